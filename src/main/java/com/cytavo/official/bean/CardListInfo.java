package com.cytavo.official.bean;

/**
 * An entry of the user's card list in the base info reply.
 */
public class CardListInfo {
}
