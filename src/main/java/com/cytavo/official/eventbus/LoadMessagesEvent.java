package com.cytavo.official.eventbus;

/**
 * Posted when the open chat has to load its messages again (its last one was deleted).
 */
public class LoadMessagesEvent {
}
