package com.cytavo.official.bean;

/**
 * An application's feedback detail; jid is the job applied for.
 */
public class ApplyFeedDetailBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String jid;

	public String getJid() {
		return jid;
	}
}
