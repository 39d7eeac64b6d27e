/*
 * Holds the integer and string codes the IM code uses for message kinds, content kinds, read and
 * send states, friend relationship, blocking, time display and reply status. The codes are plain
 * ints, so the same number recurs across groups: 1 is MESSAGE_TYPE_IM, MESSAGE_READ_TYPE_YES,
 * MSG_STATUS_SEND_FAIL, RELATIONSHIP_SELF and BLOCK_BLACKED, and 0 is the value of several
 * defaults. A value therefore only has meaning next to the field it is compared with. The share
 * codes 1401 to 1403 carry the link code 14 as their leading digits.
 */
package com.cytavo.official.cache.im.util;

/**
 * IM 常量
 */
public class IMConstant {
    /**
     * Extra key under which a message is put into or read from an Intent; the sending and
     * receiving sides must use this same string or the lookup finds nothing.
     */
    public static final String INTENT_DATA_KEY_MSG = "message";
    /**
     * Extra key for a request in the same Intents; because it differs from "message", both extras
     * can sit in one Intent without overwriting each other.
     */
    public static final String INTENT_DATA_KEY_REQUEST = "request";
    /**
     * Intent action for the send service; an IntentFilter and a sending Intent match only if both
     * use exactly this string, case included.
     */
    public static final String ACTION_SERVICE_SEND = "COM.PHOTO_ME.MOBILE.ANDROID.IM.SEND";
    /**
     * 消息类型：普通消息
     */
    public static final int MESSAGE_TYPE_IM = 1;
    /**
     * 消息类型：系统消息
     */
    public static final int MESSAGE_TYPE_SYS_DEFAULT = 2;
    // 文字类型
    public static final int CONTENT_TYPE_TEXT = 11;
    // 语音消息
    public static final int CONTENT_TYPE_AUDIO = 12;
    // 图片消息
    public static final int CONTENT_TYPE_IMAGE = 13;
	// 链接消息
	public static final int CONTENT_TYPE_LINK = 14;
    // 好友申请
    public static final int CONTENT_TYPE_FRIEND_ADD = 17;

    // 系统时间提示
    public static final int MESSAGE_TYPE_SYS_TIPS = 3;
    // 系统文本消息
    public static final int CONTENT_TYPE_TIPS_TEXT = 21;
    // 链接消息(IM端中转)
    public static final int CONTENT_TYPE_CENTER_LINK = 22;
    // 屏蔽提示消息
    public static final int CONTENT_TYPE_TIPS_SHIELD = 23;
    // 用户信息更新
    public static final int CONTENT_TYPE_USER_UPDATE = 31;
    // 用户未读标签清零
    public static final int CONTENT_TYPE_CLEAR_UNREAD_COUNT = 44;
    // 消息已读
    public static final int MESSAGE_READ_TYPE_YES = 1;
    // 消息未读
    public static final int MESSAGE_READ_TYPE_NO = 0;
    // 发送成功
    public static final int MSG_STATUS_SEND_COMPLETE = 0;
    // 发送失败
    public static final int MSG_STATUS_SEND_FAIL = 1;
    // 开始发送
    public static final int MSG_STATUS_START_SEND = 2;
    // 加载中
    public static final int MSG_STATUS_LOADING = 3;

    // ------------- 关系 ---------
    public static final int RELATIONSHIP_UNFRIEND = 0;
    /**
     * 自己
     */
    public static final int RELATIONSHIP_SELF = 1;
    /**
     * 好友
     */
    public static final int RELATIONSHIP_FRIEND = 2;

    // ----------- 屏蔽 ----------
    /**
     * 无屏蔽
     */
    public static final int BLOCK_NORMAL = 0;
    /**
     * 被对方屏蔽
     */
    public static final int BLOCK_BLACKED = 1;
    /**
     * 屏蔽对方
     */
    public static final int BLOCK_BLACK = 2;
    /**
     * 互相屏蔽
     */
    public static final int BLOCK_BLACK_TWOWAY = 3;

    // 消息无时间显示
    public static final int MESSAGE_SHOW_TIME_NO = 0;
    // 消息有时间显示
    public static final int MESSAGE_SHOW_TIME_YES = 1;

    // 回复标签（默认）
    public static final int CONTENT_TYPE_STATUS_DEFAULT = 0;
    // 回复标签（已回复）
    public static final int CONTENT_TYPE_STATUS_ACCEPT = 2;
    // 回复标签（已拒绝）
    public static final int CONTENT_TYPE_STATUS_REFUSE = 3;

    // 招呼消息
    public static final int CONTENT_TYPE_OPENERS = 101;
	// 招呼消息new
	public static final int CONTENT_TYPE_OPENERS_NEW = 102;
    // 电话交换请求
    public static final int CONTENT_TYPE_PHONE_EXCHANGE = 15;
    // 电话消息
    public static final int CONTENT_TYPE_PHONE = 16;
    // 普通聊天机会
    public static final int CONTENT_TYPE_CHANCE_TALK = 32;
    // 广告
    public static final int CONTENT_TYPE_GUANGGAO = 33;
    // 用户身份信息
    public static final int CONTENT_TYPE_USERTYPE = 34;
    // 评价信息
    public static final int CONTENT_TYPE_APPRAISE = 35;
    // 优势评价信息
    public static final int CONTENT_TYPE_ADVANTAGE_APPRAISE = 36;
    // 后续消息
    public static final int CONTENT_TYPE_APPLY_BACK1 = 37;

    // gif
    public static final int CONTENT_TYPE_GIF = 38;
    // 打招呼-打了招呼认领
    public static final int CONTENT_TYPE_DASHAN_INTEREST = 39;
    /**
     * Continues the follow-up series begun by CONTENT_TYPE_APPLY_BACK1 (37), but the numbers are
     * not contiguous: 38 and 39 belong to the GIF and greeting-claim types, so a range test from
     * 37 to 41 would also catch those.
     */
    public static final int CONTENT_TYPE_APPLY_BACK2 = 40;
    /**
     * Third follow-up code; a check for any follow-up must compare against 37, 40 and 41 one by
     * one.
     */
    public static final int CONTENT_TYPE_APPLY_BACK3 = 41;
    //面试邀请
    public static final int CONTENT_TYPE_INTERVIEW_INVITE = 42;
    //系统文本消息
    public static final int CONTENT_TYPE_SYSTEM_TEXT = 43;



    //卡片分享
    public static final int CONTENT_TYPE_LINK_CARD = 1401;
    //简历分享
    public static final int CONTENT_TYPE_LINK_RESUME = 1402;
    //职位分享
    public static final int CONTENT_TYPE_LINK_JOB = 1403;

}
