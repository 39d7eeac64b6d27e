/*
 * Holds one user's account and profile data, both as received and as cached locally. ORMLite
 * stores only the fields marked @DatabaseField in the User table, keyed by cacheId; the other
 * fields exist only in memory and in serialized copies. getUserValues builds a separate
 * ContentValues row from the getters, using literal keys equal to the TABLE_COLUMN constants.
 * Several ideas have two fields, such as gender and sex, id, uid and userId, name and userName, or
 * city and liveCity, and each accessor pair touches only its own field.
 */
package com.cytavo.official.bean;

import android.content.ContentValues;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "User")
public class User extends ResponseBean implements Serializable {

    public static final String TABLE_NAME = "user";

    /**
     * Column key strings. getUserValues writes its keys as literals with these same values rather
     * than using the constants, so renaming a constant does not rename the key that is written.
     */
    public static final String TABLE_COLUMN_NAME = "name";

    public static final String TABLE_COLUMN_MOBILE = "mobile";

    public static final String TABLE_COLUMN_EMAIL = "email";

    public static final String TABLE_COLUMN_PASSWORD = "password";

    public static final String TABLE_COLUMN_EMAILISVALIDATE = "emailsValidate";

    public static final String TABLE_COLUMN_MOBILEVALIDATE = "mobileValidate";

    public static final String TABLE_COLUMN_UID = "uid";

    public static final String TABLE_COLUMN_AVATAR30 = "avatar_30";

    public static final String TABLE_COLUMN_CORP_NAME = "corp_name";

    public static final String TABLE_COLUMN_PLATFORM = "platform";

    public static final String TABLE_COLUMN_LIVE_CITY = "live_city";

    public static final String TABLE_COLUMN_EXPIRES_IN = "expires_in";

    public static final String TABLE_COLUMN_BIND_PLATFORMS = "bind_platforms";

    public static final String TABLE_COLUMN_SHENFEN = "shenfen";

    public static final String TABLE_COLUMN_SCHOOL_NAME = "school_name";

    public static final String TABLE_COLUMN_MAJOR_NAME = "major_name";

    public static final String TABLE_COLUMN_MAJOR = "major";

    public static final String TABLE_COLUMN_START_DATE = "start_date";

    public static final String TABLE_COLUMN_DEGREE = "degree";

    public static final String TABLE_COLUMN_TOKEN_TYPE = "token_type";

    public static final String TABLE_COLUMN_VERIFIER = "verifier";

    public static final String TABLE_COLUMN_USERTYPE = "userType";

    /**
     * Spelled indentity; getUserValues writes the identity value under this same spelling, so
     * readers must use it too.
     */
    public static final String TABLE_COLUMN_INDENTITY = "indentity";

    public static final String TABLE_COLUMN_TOKEN_SECRET = "token_secret";

    public static final String TABLE_COLUMN_PROFILE = "profile";

    public static final String TABLE_COLUMN_BIND_SIGNATURE = "signature";

    public static final String TABLE_COLUMN_USER_ID = "user_id";

    /**
     * The key is t, and it holds the cookie string from the field of the same name.
     */
    public static final String TABLE_COLUMN_COOKIE = "t";

    public static final String TABLE_COLUMN_ACCESS_TOKEN = "access_token";

    public static final String TABLE_COLUMN_GENDER = "gender";

    public static final String TABLE_COLUMN_SEX = "sex";

    public static final String TABLE_COLUMN_DEFAULT_EMAIL = "default_email";

    public static final String TABLE_COLUMN_EMAIL_IS_VALIDATE = "email_is_validate";

    public static final String TABLE_COLUMN_POSITION_NAME = "position";

    public static final String TABLE_COLUMN_POSITION_INDUSTRY = "positionIndustry";
    public static final String TABLE_COLUMN_POSITION_INDUSTRY_NAME = "positionIndustryName";

    /**
     * Primary key of the ORMLite table; every User left at the default value of 0 maps to the same
     * row key.
     */
    @DatabaseField(id = true)
    private int cacheId;

    private int isDjUser;

    private boolean resumeOk;

    /**
     * Persisted, and written by getUserValues under the indentity key.
     */
    @DatabaseField
    private int identity;

    /**
     * isHr=1 为B端用户 isHr=0普通用户 或不存在
     */
    private int isHr;

    private int followCorpCount;

    public int getCacheId() {
        return cacheId;
    }

    public void setCacheId(int cacheId) {
        this.cacheId = cacheId;
    }

    /**
     * 名企的hr 是否显示聊天
     */
    private int showOnline;
    
    /**
     * 用户类型 1(学生），2(应届生）,3(B端用户)
     */
    @DatabaseField
    private int userType;
    /**
     * 性别
     */
    @DatabaseField
    private int sex;

    /**
     * uid
     */
    private int id;

    /**
     * 用户名
     */
    @DatabaseField
    private String userName;

    @DatabaseField
    private String shenFen;

    /**
     * 学校名称
     */
    @DatabaseField
    private String schoolName;

    /**
     * 专业ID
     */
    @DatabaseField
    private int major;

    /**
     * 专业名称
     */
    @DatabaseField
    private String majorName;

    /**
     * 入学时间
     */
    @DatabaseField
    private long startDate;

    /**
     * 个人信息同步所需
     */
    private long endDate;

    /**
     * 教育经历的id
     */
    private int educationId;

    /**
     * 学位
     */
    @DatabaseField
    private int degree;

    /**
     * Persisted string id. getUserValues puts it under both the uid key and the user_id key, so in
     * the values it builds those two entries always match.
     */
    @DatabaseField
    private String userId;

    /**
     * 操作类型（0：添加；1：编辑）
     */
    private int operationType;

    /**
     * 个人空间、应届生简历过来的时候要分开 普通简历跟应届生简历
     * 
     */
    private int profileOrResumeType;

    private String authenticode;

    /**
     * In memory only, and separate from both the persisted avatar field and avatar30.
     */
    private String avatarUrl;

    /**
     * 姓名
     */
    private String name;

    /**
     * 性别 1 ->男 ;2 ->女
     */
    private int gender;

    /**
     * Persisted. getUserValues writes this field, not liveCity, under the live_city key.
     */
    @DatabaseField
    private String city;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private String email;
    /**
     * Separate in-memory field from the persisted mobile, which is the one getUserValues writes.
     */
    private String phoneNumber;
    /**
     * 登陆后取值 第三方绑定 点击注册时 绑定第三方需要用
     */
    private String password;
    /**
     * 手机号码是否认证
     */
    private boolean mobileValidate;
    /**
     * 邮箱是否认证
     */
    private boolean emailsValidate;

    /**
     * 用户标识（邮箱/手机号码）
     */
    private String uid;
    /**
     * Cookie字符串
     */
    @DatabaseField
    private String t;
    /**
     * 是否第一次登陆
     */
    private boolean isFirstLogin;
    /**
     * 绑定过头像 则获取
     */
    @DatabaseField
    private String avatar;
    /**
     * 获取绑定过的第三方信息
     */
    private List<BindPlatformBean> bindPlatformList;
    /**
     * 学校ID
     */
    private int eid;
    /**
     * 学校对象
     */
    private EidObjectBean eidObject;
    /**
     * 第几志愿
     */
    private int projectName;
    /**
     * 0是本科一段 1是本科二段
     */
    private int type;

    private String desc;

    /**
     * 学校
     */
    private String college;

    /**
     * 院系
     */
    private String department;

    /**
     * 现居地
     */
    private String liveCity;

    /**
     * 期望
     */
    private int workId;

    /**
     * 1，应届生 2，普通用户 3，B端用户
     */
    private int computType;

    /**
     * 是否第三方登录
     */
    public boolean isCytavoUser;

    private String userIdentityType;
    /**
     * 经历id
     */
    private int workExperience;

    /**
     * 职能id
     */
    private int positionFunction;

    /**
     * 期望职位id
     */
    private int positionExperience;

    /**
     * jobKind id 求职状态
     */
    private int jobKind;

    /**
     * 职位标签
     */
    private int positionTag;

    /**
     * 职位名称
     */
    @DatabaseField
    private String position;

    /**
     * Persisted int id. Its display name lives in positionIndustryName, which is persisted beside
     * it.
     */
    @DatabaseField
    private int positionIndustry;

    /**
     * In memory only, with accessors separate from positionIndustry; setting one does not change
     * the other.
     */
    private int industry;

    @DatabaseField
    private String positionIndustryName;
    /**
     * 人员规模名字
     */
    private String scale;

    /**
     * 头像
     */
    private String avatar30;

    /**
     * 公司名称
     */
    @DatabaseField
    private String corpName;

    /**
     * 公司行业
     */
    private String industryType;
    /**
     * 公司职位ID
     */
    private String positionType;
    /**
     * 公司职位
     */
    private String positionTitle;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;

    /**
     * @return the gender
     */
    public int getGender() {
        // Returns gender only. The persisted sex field is separate, and getUserValues reads sex,
        // not gender.
        return gender;
    }

    /**
     * @param gender
     *            the gender to set
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getComputType() {
        return computType;
    }

    public void setComputType(int computType) {
        this.computType = computType;
    }

    public int getIsHr() {
        return isHr;
    }

    public void setIsHr(int isHr) {
        this.isHr = isHr;
    }

    public int getShowOnline() {
        return showOnline;
    }

    public void setShowOnline(int showOnline) {
        this.showOnline = showOnline;
    }

    public int getIsDjUser() {
        return isDjUser;
    }

    public void setIsDjUser(int isDjUser) {
        this.isDjUser = isDjUser;
    }

    public String getShenFen() {
        return shenFen;
    }

    public void setShenFen(String shenFen) {
        this.shenFen = shenFen;
    }

    public int getPositionTag() {
        return positionTag;
    }

    public void setPositionTag(int positionTag) {
        this.positionTag = positionTag;
    }

    public boolean isResumeOk() {
        return resumeOk;
    }

    public void setResumeOk(boolean resumeOk) {
        this.resumeOk = resumeOk;
    }

    /**
     * @return the startTime
     */
    public long getStartTime() {
        // startTime and endTime sit beside the separate startDate and endDate fields; of the four,
        // only startDate is persisted and written by getUserValues.
        return startTime;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * @return the endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the positionTitle
     */
    public String getPositionTitle() {
        return positionTitle;
    }

    /**
     * @param positionTitle
     *            the positionTitle to set
     */
    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    /**
     * @return the positionType
     */
    public String getPositionType() {
        return positionType;
    }

    /**
     * @param positionType
     *            the positionType to set
     */
    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    /**
     * @return the industryType
     */
    public String getIndustryType() {
        return industryType;
    }

    /**
     * @param industryType
     *            the industryType to set
     */
    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    /**
     * @return the corpName
     */
    public String getCorpName() {
        return corpName;
    }

    /**
     * @param corpName
     *            the corpName to set
     */
    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    /**
     * @return the workId
     */
    public int getWorkId() {
        return workId;
    }

    /**
     * @param workId
     *            the workId to set
     */
    public void setWorkId(int workId) {
        this.workId = workId;
    }

    /**
     * @return the uid
     */
    public String getUid() {
        // Returns the String uid field. getUserValues does not read it and fills its uid key from
        // userId instead.
        return uid;
    }

    /**
     * @param uid
     *            the uid to set
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * @return the position
     */
    public String getPosition() {
        return position;
    }

    /**
     * @param position
     *            the position to set
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * @return the positionIndustry
     */
    public int getPositionIndustry() {
        return positionIndustry;
    }

    /**
     * @param positionIndustry
     *            the positionIndustry to set
     */
    public void setPositionIndustry(int positionIndustry) {
        this.positionIndustry = positionIndustry;
    }

    /**
     * @return the industry
     */
    public int getIndustry() {
        return industry;
    }

    /**
     * @param industry
     *            the industry to set
     */
    public void setIndustry(int industry) {
        this.industry = industry;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the positionExperience
     */
    public int getPositionExperience() {
        return positionExperience;
    }

    /**
     * @param positionExperience
     *            the positionExperience to set
     */
    public void setPositionExperience(int positionExperience) {
        this.positionExperience = positionExperience;
    }

    /**
     * @return the positionFunction
     */
    public int getPositionFunction() {
        return positionFunction;
    }

    /**
     * @param positionFunction
     *            the positionFunction to set
     */
    public void setPositionFunction(int positionFunction) {
        this.positionFunction = positionFunction;
    }

    /**
     * @return the workExperience
     */
    public int getWorkExperience() {
        return workExperience;
    }

    /**
     * @param workExperience
     *            the workExperience to set
     */
    public void setWorkExperience(int workExperience) {
        this.workExperience = workExperience;
    }

    /**
     * @return the isFirstLogin
     */
    public boolean isFirstLogin() {
        // Bean-style boolean getter, paired with setFirstLogin further down. The flag is not
        // persisted.
        return isFirstLogin;
    }

    /**
     * @return the jobKind
     */
    public int getJobKind() {
        return jobKind;
    }

    /**
     * @param jobKind
     *            the jobKind to set
     */
    public void setJobKind(int jobKind) {
        this.jobKind = jobKind;
    }

    /**
     * @param isFirstLogin
     *            the isFirstLogin to set
     */
    public void setFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    /**
     * @return the eid
     */
    public int getEid() {
        return eid;
    }

    /**
     * @param eid
     *            the eid to set
     */
    public void setEid(int eid) {
        this.eid = eid;
    }

    /**
     * @return the college
     */
    public String getCollege() {
        return college;
    }

    /**
     * @param college
     *            the college to set
     */
    public void setCollege(String college) {
        this.college = college;
    }

    /**
     * @return the department
     */
    public String getDepartment() {
        return department;
    }

    /**
     * @param department
     *            the department to set
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * @return the eidObject
     */
    public EidObjectBean getEidObject() {
        return eidObject;
    }

    /**
     * @param eidObject
     *            the eidObject to set
     */
    public void setEidObject(EidObjectBean eidObject) {
        this.eidObject = eidObject;
    }

    /**
     * @return the scale
     */
    public String getScale() {
        return scale;
    }

    /**
     * @param scale
     *            the scale to set
     */
    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getProjectName() {
        return projectName;
    }

    public void setProjectName(int projectName) {
        this.projectName = projectName;
    }

    /**
     * avatar30 is in memory only; the avatar_30 key that getUserValues writes comes from avatar.
     */
    public String getAvatar30() {
        return avatar30;
    }

    public void setAvatar30(String avatar30) {
        this.avatar30 = avatar30;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserIdentityType() {
        return userIdentityType;
    }

    public void setUserIdentityType(String userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    public String getLiveCity() {
        return liveCity;
    }

    /**
     * Sets liveCity only. The live_city entry built by getUserValues comes from city, so a value
     * set here does not reach it.
     */
    public void setLiveCity(String liveCity) {
        this.liveCity = liveCity;
    }

    public boolean isEmailsValidate() {
        return emailsValidate;
    }

    public void setEmailsValidate(boolean emailsValidate) {
        this.emailsValidate = emailsValidate;
    }

    public List<BindPlatformBean> getBindPlatformList() {
        return bindPlatformList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getBindPlatformList.
     */
    public void setBindPlatformList(List<BindPlatformBean> bindPlatformList2) {
        this.bindPlatformList = bindPlatformList2;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The parameter is named gender, but the value goes into sex; the gender field is left
     * unchanged.
     */
    public void setSex(int gender) {
        this.sex = gender;
    }

    public String getName() {
        return name;
    }

    /**
     * The parameter is named userName, but the value goes into name. The userName field, which
     * getUserValues writes under the name key, is left unchanged.
     */
    public void setName(String userName) {
        this.name = userName;
    }

    public String getCity() {
        return city;
    }

    /**
     * city is the field that getUserValues writes under the live_city key.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getAuthenticode() {
        return authenticode;
    }

    public void setAuthenticode(String authenticode) {
        this.authenticode = authenticode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * mobileValidate and emailsValidate are not persisted and are not written by getUserValues,
     * although TABLE_COLUMN key strings exist for both.
     */
    public boolean isMobileValidate() {
        return mobileValidate;
    }

    public void setMobileValidate(boolean mobileValidate) {
        this.mobileValidate = mobileValidate;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getFollowCorpCount() {
        return followCorpCount;
    }

    public void setFollowCorpCount(int followCorpCount) {
        this.followCorpCount = followCorpCount;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the cookie string, which is persisted and written by getUserValues under the key t.
     */
    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * major holds the id and majorName holds the display name; both are persisted and written
     * under the major and major_name keys.
     */
    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String uid) {
        this.userId = uid;
    }

    /**
     * Builds a ContentValues map with 21 entries, one per listed getter, for code that writes the
     * user row through the Android ContentValues API rather than ORMLite. user must be non-null,
     * because every getter is called on it. Null strings go in as null values, and primitives are
     * boxed. Fields such as password, the validation flags, gender, liveCity and avatar30 are not
     * written.
     */
    public static ContentValues getUserValues(User user) {
        ContentValues values = new ContentValues();
        // The uid key gets getUserId, not getUid; the String uid field is not stored here.
        values.put("uid", user.getUserId());
        values.put("t", user.getT());
        // The key is spelled indentity to match TABLE_COLUMN_INDENTITY.
        values.put("indentity", user.getIdentity());
        values.put("email", user.getEmail());
        // The name key takes userName, not the name field set by setName.
        values.put("name", user.getUserName());
        // The avatar_30 key takes avatar, not avatar30.
        values.put("avatar_30", user.getAvatar());
        values.put("mobile", user.getMobile());
        values.put("school_name", user.getSchoolName());
        values.put("major", user.getMajor());
        values.put("major_name", user.getMajorName());
        values.put("shenfen", user.getShenFen());
        values.put("start_date", user.getStartDate());
        values.put("degree", user.getDegree());
        // Same value as the uid entry above, since both read getUserId.
        values.put("user_id", user.getUserId());
        values.put("userType", user.getUserType());
        // Reads sex, not gender.
        values.put("sex", user.getSex());
        // The live_city key takes city, not liveCity.
        values.put("live_city", user.getCity());
        values.put("corp_name", user.getCorpName());
        values.put("position", user.getPosition());
        values.put("positionIndustry", user.getPositionIndustry());
        values.put("positionIndustryName", user.getPositionIndustryName());
        return values;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    /**
     * endDate is in memory only, unlike startDate, which is persisted and written under
     * start_date.
     */
    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getProfileOrResumeType() {
        return profileOrResumeType;
    }

    public void setProfileOrResumeType(int profileOrResumeType) {
        this.profileOrResumeType = profileOrResumeType;
    }

    /**
     * Returns the int id, which the field comment calls the uid; it is separate from the String
     * uid and the String userId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isCytavoUser is also a public field, so code can set it directly without going through
     * setCytavoUser.
     */
    public boolean isCytavoUser() {
        return isCytavoUser;
    }

    public void setCytavoUser(boolean isCytavoUser) {
        this.isCytavoUser = isCytavoUser;
    }

    /**
     * @return the positionIndustryName
     */
    public String getPositionIndustryName() {
        return positionIndustryName;
    }

    /**
     * @param positionIndustryName
     *            the positionIndustryName to set
     */
    public void setPositionIndustryName(String positionIndustryName) {
        this.positionIndustryName = positionIndustryName;
    }

    /**
     * In memory only; it is not persisted and not included in getUserValues.
     */
    private String dialogTitle;

    /**
     * @return the dialogTitle
     */
    public String getDialogTitle() {
        return dialogTitle;
    }

    /**
     * @param dialogTitle
     *            the dialogTitle to set
     */
    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    /**
     * Also in memory only, and not included in getUserValues.
     */
    private String dialogMsg;

    /**
     * @return the dialogMsg 出现在进入中间Tab弹出框里的Msg
     */
    public String getDialogMsg() {
        return dialogMsg;
    }

    /**
     * @param dialogMsg
     *            the dialogMsg to set
     */
    public void setDialogMsg(String dialogMsg) {
        this.dialogMsg = dialogMsg;
    }

}
