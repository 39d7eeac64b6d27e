package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * One group of a company's employees (current or former), as shown on the employees tab.
 */
public class CorpEmployeeBean {

	public ArrayList<CorpEmployeeInfo> employeeList;
}
