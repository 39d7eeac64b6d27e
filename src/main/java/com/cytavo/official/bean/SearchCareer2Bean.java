package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A career talk found by search.
 */
public class SearchCareer2Bean implements Serializable {

	private static final long serialVersionUID = 1L;
}
