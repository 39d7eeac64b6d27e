package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The advantages picked for the person hostId, handed on to the rating screen.
 */
public class AdvantageBean implements Serializable {
	public int hostId;
	public List<AdvantageAppraiseBean> list;
}
