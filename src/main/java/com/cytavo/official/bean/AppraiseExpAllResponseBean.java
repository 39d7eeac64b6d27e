/*
 * Reply whose data holds the evaluator's experiences as a list of SimpleExperience entries.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * 获取评价者经验列表返回bean
 * 
 * 
 */
public class AppraiseExpAllResponseBean extends BaseResponseBean {

	public Data data;

	/**
	 * 经验列表json数据解析类
	 * 
	 * 
	 */

	public class Data {
		public List<SimpleExperience> exps;

	}

}
