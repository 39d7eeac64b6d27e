/*
 * Abstract base that combines BaseAdapter with Selectable and adds no members of its own.
 */
package com.cytavo.official.adapters;

import android.widget.BaseAdapter;

public abstract class BaseSelectableAdapter extends BaseAdapter implements Selectable {

}
