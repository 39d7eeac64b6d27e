package com.cytavo.official.bean;

/**
 * Adds or removes a favourite: favType 0 a job, 1 a campus project.
 */
public class CollectionRequest extends BaseBean {

	public String id;

	public int favType;
}
