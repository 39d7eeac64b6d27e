package com.cytavo.official.cache.im.model;

/**
 * Content of an advantage-appraisal message: its text and link, and the invitation it answers.
 */
public class MAdavantageAppraiseText extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String desc;

	public String url;

	public int inviteId;

	public int uid;
}
