/*
 * Response for a job queue: a list of GoudaJobResponseBean chances, plus counts, limits, a status
 * and the id of the filter that produced it. It is Serializable with a fixed serialVersionUID, and
 * each field is private with a getter and setter that pass values through unchanged. The class
 * never derives one field from another; for example, filterCount is not computed from the size of
 * chanceList.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GoudaJobListResponseBean extends BaseResponseBean implements
        Serializable {

    /**
     * Fixed by hand, so stored copies stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = -1596891709020807998L;
    /**
     * vip上限
     */
    private int slideLimitWithSub;
    /**
     * 非vip上限
     */
    private int slideLimitWithoutSub;
    /**
     * 初次请求总机会数
     */
    private int totalJobCount;
    /**
     * 结果状态
     */
    private int resultStatus;
    /**
     * 机会列表
     */
    private List<GoudaJobResponseBean> chanceList;
    /**
     * 现在队列中机会的个数
     */
    private int filterCount;
    /**
     * 过滤器的id
     */
    private int filterId;
    /**
     * 1表示现在队列中剩余的工作多于5个
     */
    private int isOver5;

    /**
     * The limits with and without a subscription are kept apart; choosing between them is left to
     * the caller.
     */
    public int getSlideLimitWithSub() {
        return slideLimitWithSub;
    }

    public void setSlideLimitWithSub(int slideLimitWithSub) {
        this.slideLimitWithSub = slideLimitWithSub;
    }

    public int getSlideLimitWithoutSub() {
        return slideLimitWithoutSub;
    }

    public void setSlideLimitWithoutSub(int slideLimitWithoutSub) {
        this.slideLimitWithoutSub = slideLimitWithoutSub;
    }

    public int getTotalJobCount() {
        return totalJobCount;
    }

    public void setTotalJobCount(int totalJobCount) {
        this.totalJobCount = totalJobCount;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public List<GoudaJobResponseBean> getChanceList() {
        return chanceList;
    }

    public void setChanceList(List<GoudaJobResponseBean> chanceList) {
        this.chanceList = chanceList;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    /**
     * An int, not a boolean; its note gives 1 as more than five jobs left in the queue, and no
     * other value has a meaning here.
     */
    public int getIsOver5() {
        return isOver5;
    }

    public void setIsOver5(int isOver5) {
        this.isOver5 = isOver5;
    }
}
