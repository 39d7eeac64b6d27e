package com.cytavo.official.bean;

/**
 * One of the user's cards (a school or a company) in the base info reply.
 */
public class CardListInfo {

	public int cardId;

	public int cardType;

	public String schoolOrCorp;

	public String majorOrPosition;
}
