package com.cytavo.official.eventbus;

/**
 * Posted after the conditions of a subscription were changed.
 */
public class ConditionChangedEvent {
}
