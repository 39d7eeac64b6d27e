/*
 * Gson TypeToken subclass that captures ArrayList<SearchPro2Bean> for deserializing JSON lists.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.SearchPro2Bean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SearchPro2ListType extends TypeToken<ArrayList<SearchPro2Bean>> {
}
