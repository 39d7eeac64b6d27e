/*
 * Gson TypeToken subclass that captures ArrayList<SearchCareer2Bean> for deserializing JSON lists.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.SearchCareer2Bean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SearchCareer2ListType extends TypeToken<ArrayList<SearchCareer2Bean>> {
}
