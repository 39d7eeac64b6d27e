/*
 * Gson TypeToken subclass that captures a single DianpingDetailBean, not a list.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.DianpingDetailBean;
import com.google.gson.reflect.TypeToken;

final class DianPingDetailType extends TypeToken<DianpingDetailBean> {
}
