/*
 * Holds a square-notice reply: data wraps a notice id, a message code and a nested content record
 * with text, redirect settings and timestamps. Both nested classes are non-static inner classes,
 * so creating one directly in Java needs an enclosing SquareNoticeResponseBean instance.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 动态广场公告响应
 * 
 */
public class SquareNoticeResponseBean extends BaseResponseBean {

    /**
     * 内容
     */
    public SquareNotice data;

    /**
     * 公告
     */
    public class SquareNotice {
        public int noticeId;
        public int msgCode;
        public NoticeContent noticeContent;
    }

    /**
     * 公告内容
     */
    public class NoticeContent {
        public int id;
        public String content;
        /**
         * 是否跳转
         */
        public int redirectFlag;
        /**
         * 跳转类型 1 http 2 inSitecard
         */
        public int redirectType;
        /**
         * 跳转地址
         */
        public String redirectUrl;
        /**
         * 更新时间
         */
        public long updateDate;
        public long createDate;
        public long endDate;
    }
}
