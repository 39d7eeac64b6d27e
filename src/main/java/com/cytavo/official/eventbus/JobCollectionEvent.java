package com.cytavo.official.eventbus;

/**
 * Posted when a job detail favourited (collected true) or unfavourited a job.
 */
public class JobCollectionEvent {

	public String jid;
	public boolean collected;

	public JobCollectionEvent(String jid, boolean collected) {
		this.jid = jid;
		this.collected = collected;
	}
}
