package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One appraisal of a user by another (fromUid about toUid). handleType 0 means it is not shown
 * on the profile yet; viewed tells whether the owner has seen it.
 */
public class SimpleAppraiseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int appraiseId;

	public int fromUid;

	public int toUid;

	public String avatar;

	public String name;

	public String relation;

	public String appraiseInfo;

	public String appraiseDateStr;

	public String targetExp;

	public String schoolOrCorp;

	public String positionOrMajor;

	public int handleType;

	public boolean viewed;
}
