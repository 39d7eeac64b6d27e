package com.cytavo.official.cache.im.model;

/**
 * Content of an appraisal message; the invitation apprsInvitId of kind type can be answered.
 */
public class MAppraiseText extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String desc;

	public int apprsInvitId;

	public int type;
}
