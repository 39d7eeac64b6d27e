/*
 * List item for one conversation row, joining conversation fields with the peer's profile and a
 * message.
 */
package com.cytavo.official.cache.im.model;

import com.cytavo.official.widget.list.ItemAdapter;

/**
 * 会话列表数据模型.
 */
public class ConversationBean extends ItemAdapter.Item {
	public String conversationId;
	public int to;
	public long time;
	public int count;
	/* item是否置顶 */
	public int setTop;

	public MProfile toUserInfo;
	public MMessage message;
}
