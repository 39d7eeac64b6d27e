/*
 * Holds a company's review summary: the number of reviewers, five impression scores, a
 * satisfaction score, two CEO figures and a list of individual DianPingBean entries, on top of
 * what BaseResponseBean carries. It is Serializable with a fixed serialVersionUID, so stored
 * copies stay readable while the field layout stays compatible. Every field is private, with a
 * plain getter and setter pair that stores or returns the value as given, with no checks or
 * conversion.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 点评基础信息对象
 */
public class DianpingResponseBean extends BaseResponseBean implements
        Serializable {

    /**
     * Fixed by hand, so changing methods alone does not break reading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = -3537483891443570356L;
    /** 点评总人数 **/
    private int count;
    /** 事业印象 **/
    private double impressionCareerCount;
    /**
     * Has no label of its own; like the other impression fields it is a double and reads 0.0 until
     * set.
     */
    private double impressionSkillCount;
    /** 氛围印象 **/
    private double impressionAtmosCount;
    /** 压力印象 **/
    private double impressionPressureCount;
    /** 前景印象 **/
    private double impressionProspectCount;
    /** 点评满意度 **/
    private double scorePercent;
    /** CEO点赞数 **/
    private int ceoPraise;
    /** CEO支持比 **/
    private int ceoVoteCount;

    /**
     * Individual review entries; null until setBaseInfoList is called.
     */
    private List<DianPingBean> baseInfoList;

    /**
     * The reviewer total is an int, while the impression and score fields are doubles; ceoPraise
     * and ceoVoteCount are ints as well, and the class does no rounding or scaling.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getImpressionCareerCount() {
        return impressionCareerCount;
    }

    public void setImpressionCareerCount(double impressionCareerCount) {
        this.impressionCareerCount = impressionCareerCount;
    }

    public double getImpressionSkillCount() {
        return impressionSkillCount;
    }

    public void setImpressionSkillCount(double impressionSkillCount) {
        this.impressionSkillCount = impressionSkillCount;
    }

    public double getImpressionAtmosCount() {
        return impressionAtmosCount;
    }

    public void setImpressionAtmosCount(double impressionAtmosCount) {
        this.impressionAtmosCount = impressionAtmosCount;
    }

    public double getImpressionPressureCount() {
        return impressionPressureCount;
    }

    public void setImpressionPressureCount(double impressionPressureCount) {
        this.impressionPressureCount = impressionPressureCount;
    }

    public double getImpressionProspectCount() {
        return impressionProspectCount;
    }

    public void setImpressionProspectCount(double impressionProspectCount) {
        this.impressionProspectCount = impressionProspectCount;
    }

    public double getScorePercent() {
        return scorePercent;
    }

    public void setScorePercent(double scorePercent) {
        this.scorePercent = scorePercent;
    }

    public int getCeoPraise() {
        return ceoPraise;
    }

    public void setCeoPraise(int ceoPraise) {
        this.ceoPraise = ceoPraise;
    }

    public int getCeoVoteCount() {
        return ceoVoteCount;
    }

    public void setCeoVoteCount(int ceoVoteCount) {
        this.ceoVoteCount = ceoVoteCount;
    }

    /**
     * Returns the same list object that was set, not a copy, so a caller's edits change this bean.
     */
    public List<DianPingBean> getBaseInfoList() {
        return baseInfoList;
    }

    public void setBaseInfoList(List<DianPingBean> baseInfoList) {
        this.baseInfoList = baseInfoList;
    }
}
