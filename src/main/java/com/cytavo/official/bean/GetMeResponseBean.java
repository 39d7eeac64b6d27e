package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * @Title: 获取个人相关内容的返回结果
 */

@DatabaseTable(tableName = "GetMeResponseBean")
public class GetMeResponseBean extends BaseResponseBean {

    /**
     * Each count starts at -1, so a real 0 can be told apart from a value that was never filled
     * in. The fields are stored through ORMLite, and a stored -1 keeps the same meaning after
     * reload.
     */
    @DatabaseField
    public int followJobCnt = -1;// (int, optional): 关注职位(包含面试邀请过后的职位数量和未过期职位数量)
    @DatabaseField
    public int followProjectCnt = -1;// (int, optional): 关注项目数量
    @DatabaseField
    public int followCorpCnt = -1; // (int, optional): 关注数量(int,圈子，事件)
    @DatabaseField
    public int friendsCnt = -1;// (int, optional): 好友数量
    @DatabaseField
    public int unHandleFriendsCnt = -1;// (int, optional): 待处理好友数量
    @DatabaseField
    public int unHandleJobInvitationCnt = -1;// (int, optional): 待处理职位邀请数量
    @DatabaseField
    public int unHandleJobApplyFeedBack = -1;// (int, optional): 待处理职位申请数量
    @DatabaseField
    public int jobApplyFeedBackCnt = -1;// (int, optional): 职位申请反馈数量
    @DatabaseField
    public int unHandleCommentCnt = -1;// : 未读点评数量（包括与我相关的点评，点赞，与我相关的回复，大姐头回复）
    @DatabaseField
    public int recentVisitorCnt = -1;// (int, optional): 我最近的访客
    @DatabaseField
    public int totalVisitorCnt = -1;// (int, optional): 想看我的人
    /** 心有灵犀 **/
    @DatabaseField
    public int bothFeeling = -1;
    @DatabaseField
    public int subscribeCnt = -1;// (int, optional): 今日职位
    @DatabaseField
    public int unReadResumeCnt = -1;// (int, optional): 简历联系过的人
    @DatabaseField
    public int postJobCnt = -1;// (int, optional): 我发布的职位
    @DatabaseField
    public int interviewCnt = -1;// : 面试邀请（已发送或未回复这些为“待处理”，通过和拒绝不计算）

    /**
     * ORMLite fills this key on insert. Each create adds a new row rather than replacing an
     * existing one, and there is no getter for it.
     */
    @DatabaseField(generatedId = true)
    private int generatidId;

}
