package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * Common server reply: a result code and its message.
 */
public class ResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;

	private String msg;

	private String message;

	private String errMsg;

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
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getApplyUrl() {
		return applyUrl;
	}

	public void setApplyUrl(String applyUrl) {
		this.applyUrl = applyUrl;
	}
}
