/*
 * Carries a XingDataBean payload and an int resultCode alongside the inherited response fields.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 
 * 行标参数
 * 
 */
public class XingAppraiseResponseBean extends BaseResponseBean {
    public XingDataBean data;

    public int resultCode;
}
