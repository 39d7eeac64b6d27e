package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * Quick reply texts offered in a chat.
 */
public class QuickreplyBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
