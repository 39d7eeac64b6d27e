/*
 * Describes one work, education or project experience of a user, chosen by tagIndex, with company,
 * position, school, major and timing fields. It extends CommonParams, so it can be sent as request
 * parameters, and ORMLite also stores it in the WorkAndEdu table keyed by id. Fields without
 * @DatabaseField, such as workId, educationId, corpLogo, hasAppraised and appraiseCount, are not
 * stored.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 获取工作和学习经
 * 
 */
@DatabaseTable(tableName = "WorkAndEdu")
public class WorkAndEdu extends CommonParams implements Serializable {

    /**
     * Primary key; every object left at the default value of 0 shares one key.
     */
    @DatabaseField(id = true)
    public int id;

    @DatabaseField
    public int uid;

    /**
     * 类型[0:工作经历,1：教育经历,2:项目经历]
     */
    @DatabaseField
    public int tagIndex;

    /**
     * 公司名称
     */
    @DatabaseField
    public String corpName;

    /**
     * 职位名称
     */
    @DatabaseField
    public String position;

    /**
     * 开始时间
     */
    @DatabaseField
    public long startDate;

    /**
     * 结束时间
     */
    @DatabaseField
    public long endDate;

    /**
     * 所在城市
     */
    @DatabaseField
    public int jobCity;

    /**
     * 企业行业
     */
    @DatabaseField
    public int industry;

    /**
     * 职位行业
     */
    @DatabaseField
    public int positionIndustry;

    /**
     * 工作描述
     */
    @DatabaseField
    public String descr;

    /**
     * 是第一个经历[0:否,1：是]
     */
    @DatabaseField
    public int isFirst;

    @DatabaseField
    public int isLast;

    /**
     * 指定职位tag,8位二进制，左1-左5表示[当前职位,管理者职位[1:管理者职位,2:非管理职位],带班</br>
     * 人数[0:不带班人,1:<=10,2:11-50,3:>50],直接下属人数[0:无下属,1:1-10,2:11-30,3:30以
     * 上]]]
     */
    @DatabaseField
    public int positionTag;

    /**
     * 上级领导职位
     */
    @DatabaseField
    public String leaderPosition;

    /**
     * 下级个数
     */
    @DatabaseField
    public int subordinateCnt;

    /**
     * 是否已确认[0:未确认,1已经确认]
     */
    @DatabaseField
    public int isConfirm;

    /**
     * 操作类型[0:添加,1：编辑]
     */
    @DatabaseField
    public int operationType;

    /**
     * 新增，保存到在线简历
     */
    @DatabaseField
    public boolean sync2Resume;

    @DatabaseField
    public boolean empty;

    @DatabaseField
    public String corpWebsite;

    /**
     * salary is a string, while isSalaryShow holds the 0/1 choice of whether to display it.
     */
    @DatabaseField
    public String salary;

    @DatabaseField
    public int positionFunction;

    @DatabaseField
    public int positionExperience;

    /**
     * Not persisted, unlike the other ids here, so a row read back from the table has it at 0.
     */
    public int workId;

    /**
     * 学历[1:高中以下,2:高中,3:大专,4:本科,5:硕士,6:博士]
     */
    @DatabaseField
    public int degree;

    /**
     * 学位名称[高中，高中以下等]
     */
    @DatabaseField
    public String degreeName;

    /**
     * 学历认证邮箱后缀（名企才有）
     */
    @DatabaseField
    public String corpEmailSuffix;

    /**
     * 学历认证id（名企才有）
     */
    @DatabaseField
    public String cid;

    /**
     * A separate column from majorDescr below. The two spellings are distinct fields, so a value
     * set on one is not visible through the other.
     */
    @DatabaseField
    public String majorDesrc;

    /**
     * 专业ID
     */
    @DatabaseField
    public int major;

    /**
     * 专业名称
     */
    @DatabaseField
    public String majorName;

    /**
     * 是否显示薪水[0:不显示,1:显示]
     */
    @DatabaseField
    public int isSalaryShow;

    public int educationId;

    /**
     * 专业描述
     */
    @DatabaseField
    public String majorDescr;

    /**
     * 职位分类求职状态
     */
    @DatabaseField
    public int jobKind;

    /**
     * Starts as an empty string, so a newly constructed object has a non-null jobKindName while
     * its other String fields are null.
     */
    @DatabaseField
    public String jobKindName = "";

    /**
     * 学校名称
     */
    @DatabaseField
    public String schoolName;

    /**
     * 院系名称
     */
    @DatabaseField
    public String college;

    /**
     * 班级名称
     */
    @DatabaseField
    public String department;

    /**
     * 班级人数
     */
    @DatabaseField
    public String classNum;

    /**
     * 专业排名
     */
    @DatabaseField
    public int classRank;

    /**
     * 学校级别id
     */
    @DatabaseField
    public int schoolLevel;

    /**
     * 专业认证</br>0：无需认证</br>1：党政机关、事业单位</br>2：国有企业</br>3：外资（欧美）500强、上市公司</br>4：外资（非欧美）</br>5：合资</br>6：私营</br>7：教育/科研机构
     */
    @DatabaseField
    public int profession;

    /**
     * Not persisted; it exists only in memory and in serialized copies.
     */
    public String corpLogo;

    /**
     * 公司规模
     */
    @DatabaseField
    public int corpScale;

    /**
     * 公司质量
     */
    @DatabaseField
    public int corpQuality;

    /**
     * 经历提交的时间
     */
    @DatabaseField
    public long createDate;

    /**
     * 经历更新的时间
     */
    @DatabaseField
    public long updateDate;

    /**
     * hasAppraised and appraiseCount are in memory only and are not stored in the table.
     */
    public boolean hasAppraised;

    public int appraiseCount;
}
