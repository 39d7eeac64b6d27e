package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 设置带参数消息为已读
 * 
 */
public class UpdateNotificationsHasReadResponseBean extends BaseResponseBean {

    /**
     * 接口结果
     */
    public boolean result;

}
