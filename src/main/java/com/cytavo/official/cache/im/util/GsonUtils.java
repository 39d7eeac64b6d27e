package com.cytavo.official.cache.im.util;

import com.google.gson.Gson;

/**
 * JSON conversion of IM messages and their contents.
 */
public class GsonUtils {

	private static final Gson gson = new Gson();

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static <T> T parse(String json, Class<T> klass) {
		return gson.fromJson(json, klass);
	}
}
