package com.cytavo.official.network;

/**
 * A request that failed on the way: no connection to the server, an HTTP error status or an
 * unreadable reply.
 */
public class RequestException extends Exception {

	public RequestException(String message) {
		super(message);
	}
}
