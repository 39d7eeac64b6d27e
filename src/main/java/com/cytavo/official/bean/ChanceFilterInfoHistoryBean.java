package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * The filters last used on the chance tab, kept per user with the app version that wrote them.
 */
public class ChanceFilterInfoHistoryBean {

	public int versionCode;

	public ArrayList<FilterInfoBean> filterInfos;
}
