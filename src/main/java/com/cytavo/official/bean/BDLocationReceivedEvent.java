package com.cytavo.official.bean;

import com.baidu.location.BDLocation;

/**
 * Posted on the EventBus with each location fix.
 */
public class BDLocationReceivedEvent {

	public BDLocation location;
}
