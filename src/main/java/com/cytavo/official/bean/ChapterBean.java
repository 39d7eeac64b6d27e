package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One chapter of a company's introduction.
 */
public class ChapterBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
