package com.cytavo.official.bean;

import java.util.List;

/**
 * Subway or bus stops near a place, reported to the server as JSON.
 */
public class BaiduStation {
	public List<BaiduStationChild> stations;

	public class BaiduStationChild {
		public String stationName;
		public List<String> lines;
		public Point Point;
	}

	public class Point {
		public double lat;
		public double lng;
	}
}
