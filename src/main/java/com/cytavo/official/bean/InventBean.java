package com.cytavo.official.bean;

/**
 * The invitation a refusal reason is given for.
 */
public class InventBean {
}
