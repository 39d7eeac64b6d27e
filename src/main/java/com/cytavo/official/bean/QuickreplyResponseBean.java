/*
 * Response whose data field carries a QuickreplyBean.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 获取快速回复
 */
public class QuickreplyResponseBean extends BaseResponseBean {
	public QuickreplyBean data;
}
