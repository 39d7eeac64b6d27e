/*
 * Gson TypeToken subclass that captures ArrayList<AttentionCompanyBean>, the same type as
 * AttentionCompanyListType.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.AttentionCompanyBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class AttentionCompanyListType2 extends TypeToken<ArrayList<AttentionCompanyBean>> {
}
