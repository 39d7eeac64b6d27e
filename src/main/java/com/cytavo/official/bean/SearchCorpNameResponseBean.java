package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * Company names matching a typed keyword.
 */
public class SearchCorpNameResponseBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	public ArrayList<CorpBean> data;
}
