/*
 * Gson TypeToken subclass that captures ArrayList<GoudaPartTimeItemBean>, so Gson can deserialize
 * a JSON list.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.GoudaPartTimeItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class GoudaPartTimeItemListType extends TypeToken<ArrayList<GoudaPartTimeItemBean>> {
}
