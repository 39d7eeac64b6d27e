package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * Common server reply: a result code and its message ("msg", read under each of its getters).
 */
public class ResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;

	private String msg;

	private String applyUrl;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public String getMessage() {
		return msg;
	}

	public void setMessage(String message) {
		this.msg = message;
	}

	public String getErrMsg() {
		return msg;
	}

	public String getApplyUrl() {
		return applyUrl;
	}

	public void setApplyUrl(String applyUrl) {
		this.applyUrl = applyUrl;
	}
}
