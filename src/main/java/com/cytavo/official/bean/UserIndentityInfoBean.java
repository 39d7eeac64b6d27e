package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One identity (school or company card) of the user.
 */
public class UserIndentityInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
