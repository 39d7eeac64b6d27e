package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

/**
 * One page of the followed companies' news.
 */
public class CorpDynamicsResponseBean extends BaseResponseBean {

	public CorpDynamics data;

	public static class CorpDynamics {

		/** How many companies the user follows. */
		public int followCorpCnt;

		/** 0 while more pages follow. */
		public int isLastPage;

		public ArrayList<CorpDynamicListResponseBean> list;
	}
}
