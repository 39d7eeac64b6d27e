/*
 * Gson TypeToken subclass that captures ArrayList<ListTopicsBean> for deserializing JSON lists.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.ListTopicsBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ListTopicsListType extends TypeToken<ArrayList<ListTopicsBean>> {
}
