/*
 * Describes one pending friend request: who sent it, the reason and notice id, its handling status
 * and the sender's school or company details, as an IndexedList.Item that is also Serializable.
 */
package com.cytavo.official.bean;

import com.cytavo.official.widget.list.IndexedList;

import java.io.Serializable;

/**
 * 待处理好友
 */
public class UnHandleFriend extends IndexedList.Item implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable only while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 推荐人id
     */
    public int uid;
    public String name;
    public String avatar;
    public int identity;
    /**
     * 推荐理由
     */
    public String postScript;
    /**
     * 消息id
     */
    public int noticeId;
    /**
     * 事件状态 （0：未处理，１：已通过 2：已拒绝 3:被拒绝）
     */
    public int handleStatus;
    public String pinyin;

    public String corpName;
    public String positionName;
    public String schoolName;
    public String majorName;
    public String department;
}
