package com.cytavo.official.adapters;

import java.util.List;

/**
 * An adapter whose whole data list is handed over at once.
 */
public interface Selectable {

	void setData(List data);
}
