/*
 * Supplies a constant HTTP name-value pair whose name is always fileName and whose value is always
 * head.jpg, held by a RegistBaseInfoUI.
 */
package com.cytavo.official.ui;

import org.apache.http.NameValuePair;

class AvatarFileNameParam2 implements NameValuePair {

	final RegistBaseInfoUI owner;
	
	AvatarFileNameParam2(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public String getName() {
		return "fileName";
	}

	@Override
	public String getValue() {
		return "head.jpg";
	}
	
}
