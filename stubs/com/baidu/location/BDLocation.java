/*
 * Read-only location: the constructor is package-private, so only package code such as
 * LocationClient creates one.
 */
package com.baidu.location;

/** Stand-in for the Baidu location SDK: one location fix. */
public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String city;
	private final String street;
	private final String addrStr;

	BDLocation(double latitude, double longitude, String city, String street, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.street = street;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getStreet() {
		return street;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
