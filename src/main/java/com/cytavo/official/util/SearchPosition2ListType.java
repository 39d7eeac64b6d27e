/*
 * Gson TypeToken subclass that captures ArrayList<SearchPostion2Bean> for deserializing JSON
 * lists.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.SearchPostion2Bean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SearchPosition2ListType extends TypeToken<ArrayList<SearchPostion2Bean>> {
}
