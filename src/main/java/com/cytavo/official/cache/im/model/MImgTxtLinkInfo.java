package com.cytavo.official.cache.im.model;

/**
 * Content of a link card (a job, a profile, ...). subType names the kind of card, schema the
 * command to open when it is tapped; body holds the lines of text.
 */
public class MImgTxtLinkInfo extends BaseContent {

	private static final long serialVersionUID = 1L;

	public int subType;

	public String title;

	public String body;

	public String logo;

	public String schema;

	public String objectId;

	public String code;

	public String jid;

	public int uid;
}
