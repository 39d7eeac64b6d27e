/*
 * Chat message model whose JSON content is parsed on demand into a typed object and cached until
 * newContent clears the cache. insert first sets showTime by comparing createDate with the latest
 * stored message for the given id, then stores the message through MMessageDao.
 */
package com.cytavo.official.cache.im.model;

import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.util.GsonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class MMessage implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

    /** 消息ID */
	@Expose
	public int id = 0;
	
	/** 消息类型 */
	@Expose
	public int msgType = 11;
	
	/** 消息的发出者UID */
	@Expose
	public int fromUid;
	
    /** 消息接收者UID */
	@Expose
	public int toUid;
	
    /** 消息内容 */
	@Expose
	public JsonObject content;
	
    /** 消息创建日期 */
	@Expose
	public long createDate = System.currentTimeMillis();
	
	/** 消息到达本地时间 */
	public long arrivedTime;
	
	// 缓存解析后的内容，用来减少解析次数
	private Object objContent;
	
	// 是否显示时间，0与上一条消息间隔不足1分钟，否则为1
	public int showTime = 0;
	
	// 是否阅读
	public int isRead = 0;
	
	// 发送状态
	public int status = 0;

	// 会话的index
	public String conversationId;
	// sqlite ID
	public long sqliteId;
	
	// 阅读状态
	public int readStatus;
	
	/** 每次修改 content后调用，清空content缓存 */
	public void newContent() {
		objContent = null;
	}

	/** 如果cache为空就将 Json解析成类，否则直接返回之 */
	@SuppressWarnings("unchecked")
	public <T> T getContent(Class<T> klass) {
		if (objContent == null) {
			// Once filled, the cache is returned regardless of klass, so a later call asking for a
			// different class gets the earlier object.
			objContent = GsonUtils.parse(content.toString(), klass);
		}
		return (T) objContent;
	}


	@Override
	public String toString() {
		return GsonUtils.toJson(this);
	}

	public static MMessage insert(MMessage originalMsg, int id) {
		if (originalMsg == null) {
			return null;
		}
		originalMsg.showTime = compareTime(id, originalMsg.createDate);
		MMessage message = MMessageDao.getInstance().insert(originalMsg, id);

		return message;
	}

	public static int compareTime(int id, long currentTime) {
		// When there is no earlier message for this id, the method returns 1 and the time is
		// shown.
		MMessage message = MMessageDao.getInstance().queryLastestMessage(id);

		if (message == null) {
			return 1;
		}

		// The gap is in whole minutes, truncated. For example, 90000 ms gives 1, so 1 is returned,
		// and 59000 ms gives 0, so 0 is returned; a negative gap also gives 0.
		long space = (currentTime - message.createDate) / 1000 / 60;
		if (space < 1) {
			return 0;
		} else {
			return 1;
		}
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
