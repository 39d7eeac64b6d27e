package com.cytavo.official.bean;

/**
 * Posted when a job opened from a list was added to favourites; position is its row in that list.
 */
public class AddFavEventBusBean {

	public int position;
}
