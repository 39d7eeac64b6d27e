package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 获得未读取消息
 * 
 */
public class SyncUnreadCountMessagesRequestBean extends CommonParams {
    /**
     * 当前uid
     */
    public int uid;
    /**
     * 消息ID
     */
    public int msgId;
}
