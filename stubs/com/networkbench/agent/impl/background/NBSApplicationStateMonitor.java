package com.networkbench.agent.impl.background;

/** Stand-in for the NetworkBench APM agent's application-state monitor: the calls do nothing. */
public class NBSApplicationStateMonitor {

	private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

	public static NBSApplicationStateMonitor getInstance() {
		return INSTANCE;
	}

	public void activityStarted(String name) {
	}

	public void activityStopped(String name) {
	}
}
