package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * One group of the subscriptions list: a subscription type and its rows.
 */
public class SubscribeGroupBean {

	public int type;
	public ArrayList<Item> listData = new ArrayList<Item>();

	/** A row: title, subtitle and the subscription it shows. */
	public static class Item {
		public String title;
		public String content;
		public MessageIndexBean messageIndexBean;
	}
}
