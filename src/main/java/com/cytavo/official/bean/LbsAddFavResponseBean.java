/*
 * Response type with only an explicit empty constructor and no fields of its own.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class LbsAddFavResponseBean extends BaseResponseBean{

	public LbsAddFavResponseBean() {
	}

}
