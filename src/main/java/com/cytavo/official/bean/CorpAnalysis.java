package com.cytavo.official.bean;

/**
 * One row of a company's staff analysis: what it counts, its share (0..1) and the head count.
 */
public class CorpAnalysis {

	public String description;
	public double percent;
	public int count;
}
