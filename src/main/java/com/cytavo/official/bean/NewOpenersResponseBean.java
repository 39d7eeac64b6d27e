/*
 * Response whose data holds a single isNeed value. The result enum lists the two outcomes, SUCCESS
 * and FAILED.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 提交新的打招呼接口类
 */
public class NewOpenersResponseBean extends BaseResponseBean{

	public enum result{
		SUCCESS,
		FAILED
	}
	
	public NewOpenersInternalResponseBean data;
	
	public class NewOpenersInternalResponseBean{
		/**
		 * Starts at 1 when the object is built through its constructor.
		 */
		public int isNeed = 1;
	}
}
