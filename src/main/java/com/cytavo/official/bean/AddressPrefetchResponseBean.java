/*
 * Reply to an address prefetch: data holds the current IP and a dns list, where each
 * DNSInternResponseBean pairs a domain with a list of IP entries.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class AddressPrefetchResponseBean extends BaseResponseBean {


	/**
	 * 结果
	 */
	public enum result {
		SUCCESS, FAILED
	}

	public AddressPrefetchInternResponseBean data;

	public class AddressPrefetchInternResponseBean {

		/**
		 * 当前正在使用的ip
		 */
		public String curIp;

		/**
		 * 域名数据
		 */
		public List<DNSInternResponseBean> dns;

	}

	public class DNSInternResponseBean {

		/**
		 * 域名url
		 */
		public String domain;

		/**
		 * 域名url对应的ip数据
		 */
		public List<AddressesInternResponseBean> ips;
	}
}
