package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A skill tag on a profile with how many people endorsed it and whether the viewer did.
 */
public class SkillTagBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tagId;

	private String tag;

	private int endorseCount;

	private boolean hasEndorsed;

	public int getTagId() {
		return tagId;
	}

	public String getTag() {
		return tag;
	}

	public int getEndorseCount() {
		return endorseCount;
	}

	public boolean isHasEndorsed() {
		return hasEndorsed;
	}

	public void setEndorseCount(int endorseCount) {
		this.endorseCount = endorseCount;
	}

	public void setHasEndorsed(boolean hasEndorsed) {
		this.hasEndorsed = hasEndorsed;
	}
}
