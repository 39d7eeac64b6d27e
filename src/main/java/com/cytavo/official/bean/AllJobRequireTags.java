package com.cytavo.official.bean;

/**
 * One job-requirement tag of the near-job list and whether it is picked in the tag dialog.
 */
public class AllJobRequireTags {
	public boolean isChecked;
	public String JobTag;
}
