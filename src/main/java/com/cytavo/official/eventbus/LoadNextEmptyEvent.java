package com.cytavo.official.eventbus;

/**
 * A LoadNextEvent's list has no further page.
 */
public class LoadNextEmptyEvent {
}
