package com.cytavo.official.eventbus;

/**
 * Posted when a push tells of a new invitation, so the invitation lists reload.
 */
public class NewInviteMsgEvent {
}
