package com.cytavo.official.bean;

/**
 * Posted when the near-job list enters (flag 1) or leaves (flag 2) batch mode.
 */
public class LbsZhiWeiLeiXingVisEVentBus {
	public int flag;
}
