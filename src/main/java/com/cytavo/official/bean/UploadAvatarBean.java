package com.cytavo.official.bean;

/**
 * Reply to an avatar upload: localUrl is where the new avatar can be loaded from.
 */
public class UploadAvatarBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String localUrl;

	public String getLocalUrl() {
		return localUrl;
	}
}
