package com.cytavo.official.eventbus;

/**
 * Asks the received-appraisals list to reload from page 1.
 */
public class RefreshMyReceived {
}
