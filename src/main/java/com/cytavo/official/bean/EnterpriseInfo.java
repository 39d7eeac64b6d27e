/*
 * Holds one company's details together with one recruiting notice and strategy content, as private
 * fields behind getter and setter pairs that store values as given. Two static nested Serializable
 * types fill its lists: ImageInfo for company and strategy images, and RecrStatusInfo for
 * recruiting schedule entries, which also turns its stored millisecond times into short Chinese
 * date strings. The Id and corpId fields are separate, and nothing here keeps them equal. The
 * applyUrl accessors override those of ResponseBean.
 */
package com.cytavo.official.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Title: 公司信息类
 */
public class EnterpriseInfo extends ResponseBean implements Serializable {

    /**
     * Fixed by hand, so serialized copies stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 7764841723423919678L;
    /** 公司ID **/
    private String Id;
    /** 职位ID **/
    private String recrId;
    /** 公司ID，基础接口中的Id是该id **/
    private String corpId;
    /** 公司名称 **/
    private String corpName;
    /**
     * Carries no label; read and written only through getRecrInfo and setRecrInfo.
     */
    private String recrInfo;
    /** 公司展示logo地址 **/
    private String logo;
    /** 公司所属行业 **/
    private String industry;
    /** 公司所属地区（展示名） **/
    private String city;
    private String intro;
    /** 公司创建时间 **/
    private long createDate;
    /** 公司关注个数 **/
    private long concernNum;
    // 是否关注该公司
    private boolean isFollowed;

    // / 公司信息 START
    /** 招聘信息标题 **/
    private String recrTitle;
    /** 招聘信息行业 **/
    private String industryName;
    /** 招聘需求职位数 **/
    private int recrNum;
    /** 招聘需求需求的公司地址 **/
    private String jobCitys;
    /** 招聘策略名称 **/
    private String strategyName;
    /** 搜索类型 **/
    private String searchType;
    /**
     * An int flag kept apart from isColect and from the boolean isFollowed; each has its own
     * accessors and none is derived from another.
     */
    private int isFav;

    /** 是否已收藏 **/
    private int isColect;

    /**
     * 该职位申请的url
     */
    private String applyUrl;

    /** 最新动态数量 **/
    private int topicNum;
    /** 中间问前任数量 **/
    private int semiNum;
    /** 公司相关招聘进度信息 **/
    private ArrayList<RecrStatusInfo> projectList;
    /** 公司图片列表 */
    private ArrayList<ImageInfo> corpImgSrcs;

    /** 招聘策略相关内容，被放在此类中 */
    private String downloadUrl;
    private String tipsId;
    private ArrayList<ChapterBean> chapterInfo;
    /**
     * Strategy images use the same ImageInfo type as corpImgSrcs but are a separate list.
     */
    private ArrayList<ImageInfo> recrImgSrcs;

    /**
     * A long, so sizes beyond the int range fit.
     */
    private long fileSize;
    private String clubIndustry;

    // //////公司信息END

    public static class ImageInfo implements Serializable {

        private static final long serialVersionUID = 2441320482894634139L;
        /**
         * Package-private, so code in this package can read or set name and url without the
         * accessors.
         */
        String name;
        String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Static nested, so an entry can be built and serialized without an enclosing EnterpriseInfo;
     * instances make up projectList.
     */
    public static class RecrStatusInfo implements Serializable {

        private static final long serialVersionUID = -5653767455172378458L;

        /** 招聘进度信息 */
        /** 招聘计划是否结束 **/
        private boolean isEnd;
        /** 招聘目标人数是否达到 **/
        private boolean recrReached;
        /** 招聘开始时间 **/
        private long scheduleBegin;
        /** 招聘结束时间 **/
        private long scheduleEnd;
        /** 标签，例如：补充人员，暑期实习等 **/
        private String tag;

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public boolean isRecrReached() {
            return recrReached;
        }

        public long getScheduleBegin() {
            return scheduleBegin;
        }

        public long getScheduleEnd() {
            return scheduleEnd;
        }

        public String getTag() {
            return tag;
        }

        public void setRecrReached(boolean recrReached) {
            this.recrReached = recrReached;
        }

        public void setScheduleBegin(long scheduleBegin) {
            this.scheduleBegin = scheduleBegin;
        }

        public void setScheduleEnd(long scheduleEnd) {
            this.scheduleEnd = scheduleEnd;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Formats scheduleBegin, read as milliseconds since the epoch, as month and day only, with
         * no year and no zero padding. An unset time of 0 still gives a date, the epoch in the
         * device's zone, rather than an empty string.
         */
        public String getBeginTime() {
            // Locale.CHINESE affects calendar week rules only; the time zone is the device
            // default, so the same millis can give a different day in another zone.
            Calendar in = Calendar.getInstance(Locale.CHINESE);
            in.setTimeInMillis(scheduleBegin);

            // Calendar.MONTH counts from 0, hence the +1: 5 March gives MONTH 2 and prints 3月5日.
            return (in.get(Calendar.MONTH) + 1) + "月" + in.get(Calendar.DAY_OF_MONTH) + "日";
        }

        /**
         * Formats scheduleEnd as the same month-and-day text as getBeginTime, followed by a space
         * and a 24-hour clock time.
         */
        public String getEndTime() {
            Calendar in = Calendar.getInstance(Locale.CHINESE);
            in.setTimeInMillis(scheduleEnd);

            String dateS = (in.get(Calendar.MONTH) + 1) + "月" + in.get(Calendar.DAY_OF_MONTH) + "日";
            // The Calendar already holds scheduleEnd, so getTime yields that same instant for the
            // clock part.
            Date now = in.getTime();
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // threads; it uses the default time zone, the same zone as the Calendar.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String timeS = df.format(now);

            // An end at 14:30 on 5 March gives "3月5日 14:30"; HH and mm are zero padded, so 9:05
            // prints as 09:05.
            return dateS + " " + timeS;
        }

        /**
         * Lists all five fields, with the times as raw millis, not the formatted strings.
         */
        @Override
        public String toString() {
            return "RecrStatusInfo [recrReached=" + recrReached + ", scheduleBegin="
                    + scheduleBegin + ", scheduleEnd=" + scheduleEnd + ", tag=" + tag + ", isEnd="
                    + isEnd + "]";
        }
    }

    /**
     * Reads the Id field, which is separate from corpId.
     */
    public String getId() {
        return Id;
    }

    /**
     * Writes Id only; corpId is left unchanged.
     */
    public void setId(String id) {
        Id = id;
    }

    /**
     * @Description 得到industry
     */
    public String getIndustry() {
        return industry;
    }

    /**
     * @Description 设置industry
     */
    public void setIndustry(String industryName) {
        // Stores into industry even though the parameter is named industryName; the industryName
        // field is set only by setIndustryName.
        this.industry = industryName;
    }

    /**
     * @Description 得到jobCitys
     */
    public String getJobCitys() {
        return jobCitys;
    }

    /**
     * @Description 设置jobCitys
     */
    public void setJobCitys(String jobCitys) {
        this.jobCitys = jobCitys;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    /**
     * Returns the stored int as is, not a boolean; the class gives no mapping of its values to
     * true or false.
     */
    public int isColect() {
        return isColect;
    }

    public void setColect(int isColect) {
        this.isColect = isColect;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getTipsId() {
        return tipsId;
    }

    public void setTipsId(String tipsId) {
        this.tipsId = tipsId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller show here; null until set.
     */
    public ArrayList<ChapterBean> getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ArrayList<ChapterBean> chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public int getRecrNum() {
        return recrNum;
    }

    public void setRecrNum(int recrNum) {
        this.recrNum = recrNum;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getRecrTitle() {
        return recrTitle;
    }

    public void setRecrTitle(String recrTitle) {
        this.recrTitle = recrTitle;
    }

    /**
     * Both image getters return the stored lists directly, and each is null until its setter is
     * called.
     */
    public ArrayList<ImageInfo> getCorpImgSrcs() {
        return corpImgSrcs;
    }

    public ArrayList<ImageInfo> getRecrImgSrcs() {
        return recrImgSrcs;
    }

    public void setCorpImgSrcs(ArrayList<ImageInfo> corpImgSrcs) {
        this.corpImgSrcs = corpImgSrcs;
    }

    public void setRecrImgSrcs(ArrayList<ImageInfo> recrImgSrcs) {
        this.recrImgSrcs = recrImgSrcs;
    }

    /**
     * Overrides the ResponseBean accessor, so calls through a ResponseBean reference read this
     * class's applyUrl field.
     */
    @Override
    public String getApplyUrl() {
        return applyUrl;
    }

    /**
     * The matching override, so a value set through a ResponseBean reference lands in this class's
     * field.
     */
    @Override
    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public String getRecrId() {
        return recrId;
    }

    public void setRecrId(String recrId) {
        this.recrId = recrId;
    }

    public String getRecrInfo() {
        return recrInfo;
    }

    public String getSearchType() {
        return searchType;
    }

    public int getSemiNum() {
        return semiNum;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setRecrInfo(String recrInfo) {
        this.recrInfo = recrInfo;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSemiNum(int semiNum) {
        this.semiNum = semiNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getCity() {
        return city;
    }

    public String getClubIndustry() {
        return clubIndustry;
    }

    public long getConcernNum() {
        return concernNum;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returns the stored RecrStatusInfo list directly; null until setProjectList is called.
     */
    public ArrayList<RecrStatusInfo> getProjectList() {
        return projectList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClubIndustry(String clubIndustry) {
        this.clubIndustry = clubIndustry;
    }

    public void setConcernNum(long concernNum) {
        this.concernNum = concernNum;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * A boolean, unlike the int isFav and isColect flags.
     */
    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }


    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProjectList(ArrayList<RecrStatusInfo> projectList) {
        this.projectList = projectList;
    }

}
