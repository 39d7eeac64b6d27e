/*
 * Base adapter with three lookups that pull a name for a numeric id out of JSON text using regular
 * expressions rather than a parser. The list methods return empty defaults for subclasses to
 * override. jsonText, listJson and the static sharedJson, which every instance shares, must be set
 * before their lookup, since matching on null throws.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LookupBaseAdapter extends BaseAdapter {

	public String jsonText;

	public static String sharedJson;

	public String listJson;

	private Context context;

	public LookupBaseAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Matches only the exact form {"id":N,"name":"..."} with no spaces, where the object closes
	 * right after the name. The name may contain no lowercase ASCII letters; the first match wins,
	 * and null means no match.
	 */
	public String findNameInJsonText(int id) {
		// Find name in json text
			Pattern pattern = Pattern.compile("\\{\"id\":" + id
					+ ",\"name\":\"([^a-z]*)\"\\}");
			Matcher matcher = pattern.matcher(jsonText);
			if (matcher.find()) {
				return matcher.group(1);
			}
		return null;

	}

	/**
	 * Unlike the other lookups, the name may also be followed by a comma, so objects with more
	 * fields after the name still match.
	 */
	public String findNameInListJson(int id) {
		// Find name in values list
		Pattern pattern1 = Pattern.compile("\\{\"id\":" + id
				+ ",\"name\":\"([^a-z]*)\"[\\},]");
		Matcher matcher1 = pattern1.matcher(listJson);
		if (matcher1.find()) {
			return matcher1.group(1);
		}
		return null;
	}

	public String findNameInSharedJson(int id) {
		// Find name in shared json
		Pattern pattern = Pattern.compile("\\{\"id\":" + id
				+ ",\"name\":\"([^a-z]*)\"\\}");
		Matcher matcher = pattern.matcher(sharedJson);
		if (matcher.find()) {
			return matcher.group(1);
		}
		return null;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
