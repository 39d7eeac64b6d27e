package com.cytavo.official.eventbus;

/**
 * Posted after an appraisal the user received was removed, so profile screens reload.
 */
public class RefreshProfileEvent {
}
