package com.cytavo.official.eventbus;

/**
 * Asks the page whose simple class name is classname to load its next page.
 */
public class LoadNextEvent {

	public String classname;
}
