package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a company's discussion topics and their total count.
 */
public class TopicsResponseBean extends BaseResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int count;

	private ArrayList<ListTopicsBean> baseInfoList;

	public int getCount() {
		return count;
	}

	public ArrayList<ListTopicsBean> getBaseInfoList() {
		return baseInfoList;
	}
}
