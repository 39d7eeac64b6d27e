package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 版本更新请求
 * 
 */
public class VersionUpdateRequestBean extends CommonParams {

}
