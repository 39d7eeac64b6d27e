package com.cytavo.official.widget.adapter.model;

/**
 * Base of the server replies, which lists can also show as rows.
 */
public class ListItemBean {
}
