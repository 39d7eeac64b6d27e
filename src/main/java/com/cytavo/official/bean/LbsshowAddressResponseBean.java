/*
 * Response payload whose data lists saved addresses, each with an id, address text, city name and
 * double coordinates.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class LbsshowAddressResponseBean extends BaseResponseBean {

	public Data data;

	public class Data {
		public List<CommonAddress> addressList;

	}

	public class CommonAddress {
		public String address;
		public int id;
		public String cityName;

		public double lat;

		public double lng;

	}

}
