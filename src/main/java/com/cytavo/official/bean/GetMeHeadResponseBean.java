/*
 * Wraps one ProfileCardInfo in a private data field with a plain getter and setter; data stays
 * null until set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * @Title: 获取用户基础信息的返回结果
 */
public class GetMeHeadResponseBean extends BaseResponseBean {

    private ProfileCardInfo data;

    public ProfileCardInfo getData() {
        return data;
    }

    public void setData(ProfileCardInfo data) {
        this.data = data;
    }

}
