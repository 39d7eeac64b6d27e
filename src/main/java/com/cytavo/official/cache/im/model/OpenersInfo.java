package com.cytavo.official.cache.im.model;

import java.util.List;

/**
 * Content of an openers message: the suggested first lines the user can tap to send.
 */
public class OpenersInfo extends BaseContent {

	private static final long serialVersionUID = 1L;

	public List<String> openers;
}
