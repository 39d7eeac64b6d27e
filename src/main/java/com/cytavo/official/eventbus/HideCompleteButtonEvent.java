package com.cytavo.official.eventbus;

/**
 * Posted when the resume is complete, so its complete button can go.
 */
public class HideCompleteButtonEvent {
}
