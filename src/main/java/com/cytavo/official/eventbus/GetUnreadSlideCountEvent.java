package com.cytavo.official.eventbus;

/**
 * Posted to have the tabs fetch their unread counts again.
 */
public class GetUnreadSlideCountEvent {
}
