package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * The filters last used on the meet-people tab, kept per user with the app version that wrote
 * them.
 */
public class DashanFilterInfoHistoryBean {

	public int versionCode;

	public ArrayList<DashanFilterInfoBean> filterInfos;
}
