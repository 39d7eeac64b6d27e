package com.cytavo.server;

/**
 * One endpoint of the stand-in. Returns the reply: an object written as JSON, or a Reply for
 * other content.
 */
public interface Handler {
	Object handle(Req req) throws Exception;
}
