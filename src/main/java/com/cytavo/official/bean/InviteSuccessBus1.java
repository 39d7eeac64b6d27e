/*
 * Response type with no fields of its own; it adds nothing beyond BaseResponseBean.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class InviteSuccessBus1 extends BaseResponseBean {
	public InviteSuccessBus1() {
	}
}
