package com.cytavo.official.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * One meet-people filter in the history: its type, its parameters and the hash that tells it
 * from the others.
 */
public class DashanFilterInfoBean {

	public int filterType;

	public ArrayList<Map<String, String>> paramList;

	public String historyHash;
}
