package com.cytavo.official.eventbus;

/**
 * Posted after the user's base profile was changed.
 */
public class BaseProfileModifiedEvent {
}
