package com.cytavo.official.eventbus;

/**
 * Posted when the number of followed companies changed.
 */
public class MeCountChangeEvent {

	public int followCorpChangeCnt;
}
