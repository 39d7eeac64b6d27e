/*
 * Supplies the item text for a wheel picker from a list of objects whose class depends on a type
 * constant chosen at construction. getItemText casts the item at index i according to that type
 * and returns its name or label. A type with no branch, such as TYPE_NONE, yields an empty string.
 * The constructor copies the given items into an internal list, so later changes to the caller's
 * list are not seen.
 */
package com.cytavo.official.adapters;

import android.content.Context;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CertificateBean;
import com.cytavo.official.bean.Degree;
import com.cytavo.official.bean.Industries;
import com.cytavo.official.bean.ItemBean;
import com.cytavo.official.bean.SubClass;
import com.cytavo.official.widget.PickerItem;
import com.cytavo.official.widget.wheelview.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelTextAdapter<T> extends WheelAdapter {

	private Context context;
	private final String logTag = "DegreeAdapter";
	public static final int TYPE_NONE = -1;
	// Degree
	public static final int TYPE_DEGREE = 1;
	// item
	public static final int TYPE_ITEM = 2;
	// sub Class
	public static final int TYPE_SUB_CLASS = 3;
	// String
	public static final int TYPE_STRING = 4;

	public static final int TYPE_INDUSTRY_NAME = 5;

	public static final int TYPE_DEGREE_NAME = 6;

	public static final int TYPE_INDUSTRY_ALT = 7;

	public static final int TYPE_ITEM_NAME = 8;

	public static final int TYPE_INDUSTRY_SUB = 9;

	public static final int TYPE_CERTIFICATE = 10;

	public static final int TYPE_SUB_CLASS_NAME = 11;

	public static final int TYPE_INDUSTRY_LIST = 12;

	public static final int TYPE_INDUSTRY_NAME_2 = 13;

	// PickerItem
	public static final int TYPE_BL_ITEM = 14;

	public static final int TYPE_SUB_CLASS_LIST = 15;
	
	public static final int TYPE_LAST = 16;
	/**
	 * Internal copy of the constructor's items; getItemsCount reports its size.
	 */
	private List<Object> items = new ArrayList<Object>();
	private int type;

	/**
	 * Uses the layout_station_wheel_text row layout, and each row's text goes into the
	 * station_wheel_textView view.
	 */
	public WheelTextAdapter(Context context, ArrayList<Object> items, int type) {
		super(context, R.layout.layout_station_wheel_text);
		this.items.addAll(items);
		setItemTextResource(R.id.station_wheel_textView);
		this.type = type;
	}
	/**
	 * Same as the first constructor but with the layout_mapsfit_wheel_text row layout; the Boolean
	 * is not read and serves only to select this overload.
	 */
	public WheelTextAdapter(Context context, ArrayList<Object> items, int type,Boolean temp) {
		super(context,R.layout.layout_mapsfit_wheel_text);
		this.items.addAll(items);
		setItemTextResource(R.id.station_wheel_textView);
		this.type = type;
		
	}
	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int i) {
		// The type must match the actual class of the items, since each branch casts without
		// checking and a mismatch throws ClassCastException. Many industry and list types share
		// the Industries name field.
		if (type == TYPE_DEGREE || type == TYPE_DEGREE_NAME) {
			return ((Degree) items.get(i)).getName();
		} else if (type == TYPE_ITEM) {
			return ((ItemBean) items.get(i)).getName();
		} else if (type == TYPE_SUB_CLASS) {
			return ((SubClass) items.get(i)).getName();
		} else if (type == TYPE_STRING) {
			return ((String) items.get(i));
		} else if (type == TYPE_INDUSTRY_NAME || type == TYPE_INDUSTRY_LIST) {
			return ((Industries) items.get(i)).name;
		} else if (type == TYPE_INDUSTRY_ALT || type == TYPE_ITEM_NAME
				|| type == TYPE_INDUSTRY_SUB || type == TYPE_SUB_CLASS_NAME
				|| type == TYPE_INDUSTRY_NAME_2 || type == TYPE_LAST) {
			return ((Industries) items.get(i)).name;
		} else if (type == TYPE_CERTIFICATE) {
			return ((CertificateBean) items.get(i)).name;
		} else if(type == TYPE_BL_ITEM){
			return ((PickerItem) items.get(i)).label;
		} else if(type == TYPE_SUB_CLASS_LIST){
			return ((SubClass) items.get(i)).name;
		}
		return "";
	}
}
