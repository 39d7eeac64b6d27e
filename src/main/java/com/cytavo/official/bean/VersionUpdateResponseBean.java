/*
 * Holds a version check reply: data carries the download link, a description, the version string
 * and a forceUpgrade int, and a nested result enum offers SUCCESS and FAILED.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 版本更新接口返回实体
 * 
 */
public class VersionUpdateResponseBean extends BaseResponseBean {

    /**
     * 版本更新结果
     * 
     */
    public enum result {
        SUCCESS, FAILED
    }

    /**
     * 返回
     */
    public VersionUpdateInternalResponseBean data;

    /**
     * 版本更新接口新返回结构
     * 
     */
    public class VersionUpdateInternalResponseBean {

        /**
         * 下载链接
         */
        public String downloadUrl;
        /**
         * 描述信息
         */
        public String descp;
        /**
         * 下载版本号
         */
        public String downloadVersion;
        /**
         * Int flag kept exactly as received; no value is checked in this class.
         */
        public int forceUpgrade;
    }
}
