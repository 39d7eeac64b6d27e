package com.cytavo.official.bean;

/**
 * One pickable identity card or degree: its id, label and card type.
 */
public class Degree {

	private int id;

	private String name;

	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
