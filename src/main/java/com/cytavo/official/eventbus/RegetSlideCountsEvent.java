package com.cytavo.official.eventbus;

/**
 * Asks for the counts of the list of type countsType to be fetched again.
 */
public class RegetSlideCountsEvent {

	public int countsType;
}
