/*
 * Gson type token capturing ArrayList<PostionListBean>, so JSON can be parsed into that list type.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.PostionListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PostionListTypeToken extends TypeToken<ArrayList<PostionListBean>> {
}
