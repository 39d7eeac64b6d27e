package com.cytavo.official.cache.im.model;

/**
 * Content of an interview invitation: its description and picture.
 */
public class MInterViewInviteInfo extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String describe;

	public String picUrl;
}
