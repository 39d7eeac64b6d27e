/*
 * Extends the cell model with an integer isSelected flag per cell.
 */
package com.cytavo.official.cache.im.gif;

public class GifCellModel4Opener extends GifCellModel {
	public int isSelected;

	public GifCellModel4Opener(String name, String desc) {
		super(name, desc);
	}
}
