package com.cytavo.official.eventbus;

/**
 * Posted when the first-run dialog was closed, so the screen behind can show its own.
 */
public class ShowDialogEvent {
}
