package com.cytavo.official.eventbus;

/**
 * Posted when an opener tag is tapped; content is the opener's text.
 */
public class OpenersEvent {

	public String content;
}
