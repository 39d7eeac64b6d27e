package com.cytavo.official.bean;

/**
 * Asks for one page of a list. pageNo and pageIndex name the same page for different servers.
 */
public class RequestListBean extends BaseBean {

	private int pageNo;

	private int pageIndex;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
