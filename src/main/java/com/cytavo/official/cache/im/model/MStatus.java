package com.cytavo.official.cache.im.model;

/**
 * Content of a phone-exchange request: its status (2 agreed, 3 ignored, other values pending).
 */
public class MStatus extends BaseContent {

	private static final long serialVersionUID = 1L;

	public int status;
}
