/*
 * Request parameters to favourite an item by string id, with an int fav type and an int batch
 * flag.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class LbsAddFavReaquestBean extends CommonParams {

	/**
	 * id
	 */
	public String id;
	/**
	 * favType
	 */
	public int favType;
	/**
	 * isBatch
	 */
	public int isBatch;
}
