package com.cytavo.official.cache.im.model;

/**
 * Content of a meet-people interest card: who showed interest, and whether it was answered.
 */
public class MDashanInterestInfo extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String schema;

	public String objectId;

	public String name;

	public String schoolOrCorpName;

	public String majorOrPosition;

	public String city;

	public int identity;

	public String experience;

	public String degree;

	public int status;
}
