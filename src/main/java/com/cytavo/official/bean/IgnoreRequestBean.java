/*
 * Request parameters naming one item to ignore, by string id and int info type.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 忽略
 */
public class IgnoreRequestBean extends CommonParams {

	public String id;

	public int infoType;

}
