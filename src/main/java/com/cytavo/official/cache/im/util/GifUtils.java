/*
 * Loads the GIF cell list for a chat type from an asset text file holding JSON and parses it with
 * Gson.
 */
package com.cytavo.official.cache.im.util;

import android.content.Context;

import com.cytavo.official.cache.im.gif.GifCellModel;
import com.cytavo.official.util.AssetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GifUtils {

	public static String ASSETS_PATH = "gif/";
	public static String SUFFIX = ".txt";
	
	/**
	 * Reads the asset gif/<type>.txt (type "a" gives gif/a.txt) and parses it as a JSON array; the
	 * TypeToken keeps the generic element type, which a plain class literal would lose.
	 */
	public static ArrayList<GifCellModel> getGifs(final Context context,final String type) {
		ArrayList<GifCellModel> list = null;
		String res = AssetUtil.readAsset(context, ASSETS_PATH + "" + type + SUFFIX);
		Type objecttype = new TypeToken<ArrayList<GifCellModel>>() {}.getType();
		Gson gson = new Gson();
		list = gson.fromJson(res, objecttype);
		return list;
	}
}
