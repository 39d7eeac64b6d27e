/*
 * Describes one part-time job as public fields on a BaseResponseBean: ids, names, salary and
 * requirements as strings, work cities as a list, and booleans for VIP, fresh graduates and job
 * type.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * The full-time, part-time and intern booleans are independent fields, so more than one can be
 * true at once.
 */
public class FilterPartTimeJobsResponseBean extends BaseResponseBean {

    /** 岗位id */
    public String jid;
    /** 公司logo */
    public String corpLogo;
    /** 企业名称 */
    public String corpName;
    /** 兼职岗位名称 */
    public String name;
    /** 工作地点 */
    public List<String> jobCities;
    /** 薪资 */
    public String salary;
    /** 岗位类型名字 */
    public String partTimeProfessionName;
    /** 是否是vip岗位 */
    public boolean isVip;
    /** 是否接受应届生 */
    public boolean acceptFreshGraduate;
    /** 是否是全职 */
    public boolean isFullTime;
    /** 是否是兼职 */
    public boolean isPartTime;
    /** 是否是实习 */
    public boolean isIntern;
    /** 学历要求 */
    public String degree;
    /** 经验要求 */
    public String experience;
}
