package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 标签公司访问接口请求参数
 * 
 */
public class ViewRequestBean extends CommonParams {
    /**
     * 用户登陆Uid
     */
    public int fromUid;
    /**
     * 类型(0：简历访问 1：名片访问 2：工作经历 3:教育经历)
     */
    public int id;

    /**
     * A String, unlike the int ids above. It is sent as given.
     */
    public String objectId; // ID
}
