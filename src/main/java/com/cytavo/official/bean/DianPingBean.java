package com.cytavo.official.bean;

/**
 * One company review: rate is the overall score (1..5), ceoRate -1, 0 or 1.
 */
public class DianPingBean extends CorpPostBean {

	private static final long serialVersionUID = 1L;

	private String title;

	private int rate;

	private int ceoRate;

	public String getTitle() {
		return title;
	}

	public int getRate() {
		return rate;
	}

	public int getCeoRate() {
		return ceoRate;
	}
}
