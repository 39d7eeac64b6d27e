package com.cytavo.official.bean;

/**
 * How many subscriptions and followed companies the user has.
 */
public class SubscribeCountBean {

	public int count;
	public int followCount;
}
