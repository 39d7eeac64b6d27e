/*
 * Serializable request fields: an int hostId and the scores as one string.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

import java.io.Serializable;

public class PingfenBean extends CommonParams implements Serializable{
	public int hostId;
	public String scores;
}
