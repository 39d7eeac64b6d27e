package com.cytavo.official.eventbus;

/**
 * Resets the count of profile/resume merge prompts.
 */
public class ClearProfileAndResumeMergedCountEvent {
}
