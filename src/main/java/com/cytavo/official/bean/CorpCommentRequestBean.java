package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Body of a company feed page: reviews (type 5), discussions (7) or interview experiences (8).
 */
public class CorpCommentRequestBean extends CommonParams {
	public long corpId;
	public int page;
	public int pageSize;
	public int type;
}
