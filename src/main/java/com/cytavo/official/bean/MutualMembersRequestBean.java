package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * One page of a meet-people list (pages from 1).
 */
public class MutualMembersRequestBean extends CommonParams {

	int page;

	int pageSize;

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
