package com.cytavo.official.cache.im.model;

import com.cytavo.official.cache.im.util.GsonUtils;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 消息内容抽象类，子类请提供普通成员变量以用来存储业务数据.
 * 
 */
public abstract class BaseContent implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * Serializes this object to a JSON string, then parses that string as a JsonObject.
	 */
	public JsonObject toJsonObject() {
		String strJson = GsonUtils.toJson(this);
		return GsonUtils.parse(strJson, JsonObject.class);
	}
}
