package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * Greeting texts offered for a new chat.
 */
public class OpenersBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
