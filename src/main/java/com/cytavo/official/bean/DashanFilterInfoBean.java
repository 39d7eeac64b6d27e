package com.cytavo.official.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * One saved filter of the meet-people tab: its parameters, its type and the text that tells two
 * filters apart.
 */
public class DashanFilterInfoBean {

	public ArrayList<Map<String, String>> paramList;

	public int filterType;

	public String historyHash;
}
