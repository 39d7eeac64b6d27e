/*
 * Holds a list of suggested companies: data carries the company cards plus a total count, and each
 * card has names, a logo, a follow flag, a city and parallel lists of industry ids and industry
 * names.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * 推荐公司响应实体类
 * 
 */
public class SuggestCorpsResponseBean extends BaseResponseBean {

    public Result data;

    public class Result {
        public List<CorpCardInfo> corps;
        /**
         * 总数量
         */
        public int total;
    }

    /**
     * Non-static inner class, like Result, so building one directly in Java needs an outer
     * instance.
     */
    public class CorpCardInfo {
        public String proId;
        public String name;
        public String logo11Large;
        public boolean isfollowed;
        public int corpId;
        /**
         * 公司规模名字
         */
        public String scaleName;
        public int quality;
        public String cityName;
        /**
         * 主营行业id
         */
        public List<Integer> positionIndustries;
        /**
         * 主营行业名字
         */
        public List<String> positionIndustryNames;
        /**
         * 被查看数
         */
        public int scorePersent;
    }

}
