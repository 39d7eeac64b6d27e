/*
 * Paged part-time job filter: city, salary settling and job type as int codes, plus page and page
 * size.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class FilterPartTimeJobsRequestBean extends CommonParams {

    /** 城市ID */
    public int city;
    /** 薪资结算方式 */
    public int salarySettling;
    /** 岗位类型 */
    public int partTimeProfession;
    /** 要请求的页码 */
    public int page;
    /** 每页显示的职位数 */
    public int pageSize;
}
