package com.cytavo.official.eventbus;

/**
 * The people search's filter, new for each search.
 */
public class PersonConnectBean {
}
