/*
 * Holds the reply listing appraisals for an interview pass: a result string, plus data with the
 * appraisal list, a count and a last-page flag.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * 面试通过人查看响应体
 */
public class ThroughDetailsResponseBean extends BaseResponseBean {

    /**
     * 响应结果,成功OR失败
     */
    public String result;

    /**
     * 响应内容
     */
    public Data data;

    /**
     * 单个响应内容
     */
    public class Data {
        /**
         * 评价数据列表
         */
        public List<SimpleAppraiseBean> appraiseData;

        /**
         * 数量
         */
        public int count;

        public boolean isLastPage;
    }
}
