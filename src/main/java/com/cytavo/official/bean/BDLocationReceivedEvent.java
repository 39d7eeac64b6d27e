package com.cytavo.official.bean;

import com.baidu.location.BDLocation;

/**
 * Posted with each location fix.
 */
public class BDLocationReceivedEvent {

	public BDLocation location;
}
