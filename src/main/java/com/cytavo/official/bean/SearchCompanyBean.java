package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A company found by search, with its counts of jobs, reviews, interview experiences and topics.
 */
public class SearchCompanyBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int corpId;

	public String corpName;

	public String corpLogo;

	public boolean isVip;

	public String qualityName;

	public List<String> positionIndustryNames;

	public List<String> cityNames;

	public int jobCnt;

	public int corpCommentCnt;

	public int interviewExpCnt;

	public int topicCnt;
}
