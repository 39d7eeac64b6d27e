package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * The hot campus projects and how many there are in all.
 */
public class HotXiaozhaoBean {

	public int totalCnt;

	public ArrayList<SearchPro2Bean> list;
}
