package com.cytavo.official.eventbus;

/**
 * Posted after a work or education entry was added, changed or removed.
 */
public class ExperinceChangedEvent {
}
