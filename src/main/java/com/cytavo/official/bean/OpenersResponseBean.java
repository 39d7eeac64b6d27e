/*
 * Response whose only added field, data, carries an OpenersBean.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 获取新的打招呼接口类
 */
public class OpenersResponseBean extends BaseResponseBean {

	public OpenersBean data;

}
