package com.cytavo.official.eventbus;

/**
 * A count the me tab shows (followed companies, ...) has changed.
 */
public class MeCountChangeEvent {
}
