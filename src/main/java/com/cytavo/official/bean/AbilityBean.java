package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One ability of a profile with its display index and its score.
 */
public class AbilityBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int index;

	public int score;
}
