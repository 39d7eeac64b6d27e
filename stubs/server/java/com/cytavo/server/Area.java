package com.cytavo.server;

/**
 * The endpoints of one feature area; registered at start from the list in Areas.
 */
public interface Area {
	void register(StandIn server);
}
