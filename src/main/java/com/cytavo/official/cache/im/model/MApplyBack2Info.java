package com.cytavo.official.cache.im.model;

/**
 * Content of a profile card sent with an application. status -1 waits for an answer.
 */
public class MApplyBack2Info extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String name;

	public String schoolOrCorpName;

	public String majorOrPosition;

	public String city;

	public int identity;

	public String experience;

	public String degree;

	public String schema;

	public String objectId;

	public String code;

	public String h5Url;

	public int status;
}
