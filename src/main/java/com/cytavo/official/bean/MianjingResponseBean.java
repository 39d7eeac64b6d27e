package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a company's interview experiences and their total count.
 */
public class MianjingResponseBean extends BaseResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int count;

	private ArrayList<MianjinListBean> baseInfoList;

	public int getCount() {
		return count;
	}

	public ArrayList<MianjinListBean> getBaseInfoList() {
		return baseInfoList;
	}
}
