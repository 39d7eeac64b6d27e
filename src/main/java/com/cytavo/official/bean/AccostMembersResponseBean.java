/*
 * Reply listing members that can be accosted: data carries the isLastPage paging flag, countOfExp,
 * a resultStatus and the members list, and each Member carries profile text, tags and a
 * commonBuddies list of CommonBuddy entries with only a uid and an avatar.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 搭讪 可以搭讪的好友 返回数据
 * 
 * 
 */
public class AccostMembersResponseBean extends BaseResponseBean implements
        Serializable {

    /**
     * serialVersionUID is fixed at 1L; changing it makes instances serialized before the change
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 结果
     */
    public String result;

    /**
     * 返回数据
     */
    public Data data;

    /**
     * Data, Member and CommonBuddy are non-static inner classes, so each instance is bound to an
     * enclosing AccostMembersResponseBean.
     */
    public class Data {

        public boolean isLastPage;

        public int countOfExp;
        /**
         * 正在搜索中
         */
        public int resultStatus;

        /**
         * 返回多个成员数据
         */
        public List<Member> members;

    }

    /**
     * Member also extends BaseResponseBean, so each member entry carries whatever fields that base
     * class defines in addition to its own.
     */
    public class Member extends BaseResponseBean{

        /**
         * 大街的用户ID
         */
        public int uid;

        /**
         * 大街的用户名
         */
        public String name;

        /**
         * 大街的用户头像
         */
        public String avatar;

        /**
         * 性别：1-男，2-女，0-保密
         */
        public int gender;

        /**
         * 标签
         */
        public List<String> tags;

        public int identity;

        /**
         * 学校、专业、公司名称
         */
        public String schoolOrCorp;

        /**
         * 当前状态 一句话描述
         */
        public String desc;

        /**
         * 专业、职位名称
         */
        public String majorOrPosition;

        /**
         * 学历、行业、入学时间、经验（年）
         */
        public String degreeOrIndustry;

        /**
         * 入学时间/经验（年）
         */
        public String startOrExperience;

        /**
         * 所在城市名称
         */
        public String cityName;

        public List<CommonBuddy> commonBuddies;

    }

    /**
     * 共同好友
     */
    public class CommonBuddy {

        /*
         * 共同好友的ID
         */
        public int uid;
        /*
         * 共同好友的头像
         */
        public String avatar;

    }
}
