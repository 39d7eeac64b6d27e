package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * The advanced filter of the near-job list (0 means not set), posted by the filter screen.
 * flag 1 marks the part-time branch.
 */
public class LbsPersonConnectBean implements Serializable {
	public int jobType;
	public int industry;
	public int experience;
	public int salarySettling;
	public int partTimeProfession;
	public int salary;
	public int salaryUnit;
	public int degree;
	public int corpQuality;
	public int flag;
}
