/*
 * Request parameters with double coordinates, plus subway and bus responses carried as raw XML
 * strings.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class LbsTranslationBean extends CommonParams {

	public double lat;

	public double lng;

	public String subWayXmlResponseStr;

	public String busXmlResponseStr;

}
