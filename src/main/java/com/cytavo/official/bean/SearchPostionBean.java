package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A job found by search (older list form).
 */
public class SearchPostionBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
