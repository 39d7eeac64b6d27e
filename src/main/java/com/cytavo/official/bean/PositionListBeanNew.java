package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a company's jobs and their total count.
 */
public class PositionListBeanNew extends BaseResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int count;

	private ArrayList<PostionListBean> baseInfoList;

	public int getCount() {
		return count;
	}

	public ArrayList<PostionListBean> getBaseInfoList() {
		return baseInfoList;
	}
}
