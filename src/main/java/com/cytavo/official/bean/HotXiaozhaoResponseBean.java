/*
 * Serializable response payload that wraps a single HotXiaozhaoBean in its data field.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;

public class HotXiaozhaoResponseBean extends BaseResponseBean implements Serializable{

	private static final long serialVersionUID = 1L;

	public HotXiaozhaoBean data;

}
