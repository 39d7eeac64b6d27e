/*
 * Callback with a single method that receives a result as an untyped Object.
 */
package com.cytavo.official.fragments;

public interface ResultCallback {
	void onResult(Object object);
}
