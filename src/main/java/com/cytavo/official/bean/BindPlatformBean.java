package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A third-party account bound to the user.
 */
public class BindPlatformBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
