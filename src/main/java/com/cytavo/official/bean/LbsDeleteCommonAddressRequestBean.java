/*
 * Request parameters naming one common address by its int id.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class LbsDeleteCommonAddressRequestBean extends CommonParams {
	public int id;
}
