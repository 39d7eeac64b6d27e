package com.cytavo.official.eventbus;

/**
 * Posted when the profile is complete, so its complete button can go.
 */
public class HideCompleteProfileButtonEvent {
}
