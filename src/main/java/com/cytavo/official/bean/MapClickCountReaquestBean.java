/*
 * Request parameters adding a single from string to CommonParams.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class MapClickCountReaquestBean extends CommonParams{
	public String from;
}
