package com.cytavo.official.bean;

/**
 * How the current user stands with another user: isInBlack 1 and 3 blocked, isTalk whether
 * they may chat, relationStatus the friendship state, isNeedPostScript whether a friend request
 * needs a note.
 */
public class OtherRelationResponselBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	public Data data;

	public class Data {
		public int isInBlack;
		public boolean isTalk;
		public boolean isNeedPostScript;
		public int relationStatus;
	}
}
