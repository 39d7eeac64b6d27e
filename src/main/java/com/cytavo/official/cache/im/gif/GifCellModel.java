/*
 * Simple value holder pairing a name with its description text.
 */
package com.cytavo.official.cache.im.gif;

public class GifCellModel {
	public String name;
	public String desc;

	public GifCellModel(String name, String desc) {
		this.name = name;
		this.desc = desc;
	}
}
