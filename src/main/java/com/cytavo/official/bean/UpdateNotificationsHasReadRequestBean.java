package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 设置带参数消息为已读
 * 
 */
public class UpdateNotificationsHasReadRequestBean extends CommonParams {
    /**
     * 消息ID列表 ,号分割
     */
    public String invitationIds;
    /**
     * 消息类型 51：面试 52：电话 54：邮件
     */
    public int type;
}
