package com.cytavo.official.eventbus;

/**
 * Posted after the user's identity card (or avatar) was changed.
 */
public class CardTypeChangedEvent {
}
