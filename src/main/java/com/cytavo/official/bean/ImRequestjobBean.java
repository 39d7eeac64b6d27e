/*
 * Request parameters adding only a job id string to CommonParams.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class ImRequestjobBean extends CommonParams {
	public String jid;
}
