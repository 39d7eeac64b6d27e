package com.cytavo.official.eventbus;

/**
 * Posted after the signed-in user's information was changed.
 */
public class UpdateUserInfoEvent {
}
