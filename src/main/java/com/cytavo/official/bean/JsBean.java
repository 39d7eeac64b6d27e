package com.cytavo.official.bean;

/**
 * The page's answer to whether its screen shows the share button.
 */
public class JsBean {
	public boolean isShow;
}
