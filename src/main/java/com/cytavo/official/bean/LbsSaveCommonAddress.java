/*
 * Request parameters for saving an address, with its city name and its coordinates held as
 * BigDecimal.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

import java.math.BigDecimal;

/**
 * 保存地址接口
 */
public class LbsSaveCommonAddress extends CommonParams {
	public String address;

	public String cityName;
	
	public BigDecimal lat;
	public BigDecimal lng;
}
