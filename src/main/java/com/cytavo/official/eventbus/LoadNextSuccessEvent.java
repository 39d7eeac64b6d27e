package com.cytavo.official.eventbus;

/**
 * A LoadNextEvent's list (simple class name classname) loaded its next page, whose job ids are jids.
 */
public class LoadNextSuccessEvent {
	public String classname;
	public String[] jids;
}
