package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

/**
 * A company's employees tab: some current and former employees, and how its staff splits by
 * position, degree and previous company.
 */
public class CorpEmployeeResponseBean extends BaseResponseBean {

	public CorpEmployeeBean curEmployee;
	public CorpEmployeeBean exEmployee;
	public ArrayList<CorpAnalysis> positionAnalysis;
	public ArrayList<CorpAnalysis> degreeAnalysis;
	public ArrayList<CorpAnalysis> prevCorpAnalysis;
}
