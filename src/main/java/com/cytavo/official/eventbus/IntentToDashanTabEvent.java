package com.cytavo.official.eventbus;

/**
 * Posted by the meet-people lists' empty state: take the user to the meet-people tab.
 */
public class IntentToDashanTabEvent {
}
