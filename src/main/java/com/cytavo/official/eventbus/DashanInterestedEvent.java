package com.cytavo.official.eventbus;

/**
 * Posted when the user answered someone who is interested in them, or removed them.
 */
public class DashanInterestedEvent {
}
