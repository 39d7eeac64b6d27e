/*
 * Holds one RequestInfo in a public field, with no behaviour.
 */
package com.cytavo.official.http;

public class RequestParamsHolder {
	public RequestInfo requestParams;
}
