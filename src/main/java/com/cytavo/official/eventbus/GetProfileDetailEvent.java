package com.cytavo.official.eventbus;

/**
 * Posted when a chat card asks for the partner's profile details.
 */
public class GetProfileDetailEvent {
}
