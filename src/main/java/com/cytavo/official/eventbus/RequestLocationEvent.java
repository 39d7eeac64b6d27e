package com.cytavo.official.eventbus;

/**
 * Asks the application to request a fresh location.
 */
public class RequestLocationEvent {
}
