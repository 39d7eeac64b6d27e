/*
 * Exercises the message store's conversation bookkeeping under Robolectric, signed in as user
 * 1001. Three messages go in through MManagerDao, and the test then reads the conversation list
 * and the unread counts and clears them. The DAO session is cleared before and after each test, so
 * the store opened here is built for the user set up and is not shared with another test.
 */
package com.cytavo.official.cache.im.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.model.ConversationBean;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.model.MText;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MManagerDaoTest {

	@Before
	public void signIn() {
		// Clears any session an earlier test left, so getManagerDao below opens its store only
		// after user 1001 is set.
		DaoUtils.clearDaoSession();
		User user = new User();
		user.setUserId("1001");
		UserSession.currentUser = user;
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
	}

	@After
	public void signOut() {
		DaoUtils.clearDaoSession();
		UserSession.currentUser = null;
	}

	/**
	 * 1002 writes twice and 1001 answers: one conversation, two unread, the answer last. Reading it
	 * clears both the conversation's count and the messages' unread state, once.
	 */
	@Test
	public void arrivingMessagesStayUnreadUntilTheConversationIsRead() {
		MManagerDao store = DaoUtils.getManagerDao(CytavoApp.getInstance());
		// The two incoming messages have readStatus 0 and give the unread count of 2 asserted
		// below; the reply has readStatus 1 and adds none.
		store.insertOrReplace(message(11, 1002, 1001, "Hello", 0), 5);
		store.insertOrReplace(message(12, 1002, 1001, "Are you there?", 0), 5);
		store.insertOrReplace(message(13, 1001, 1002, "Yes", 1), 5);

		List<ConversationBean> conversations = store.queryConversation();
		assertEquals(1, conversations.size());
		ConversationBean chat = conversations.get(0);
		assertEquals("1001_1002", chat.conversationId);
		assertEquals(2, chat.count);
		assertEquals("Yes", chat.message.getContent(MText.class).text);
		assertEquals(2, MMessageDao.getInstance().queryUnreadCount(1002));

		// Returns true the first time, while there is something to clear; the repeat at the end
		// returns false because the count is already zero.
		assertTrue(store.cleanUnreadCountById("1001_1002"));
		assertEquals(0, store.queryConversation().get(0).count);
		assertEquals(0, MMessageDao.getInstance().queryUnreadCount(1002));
		assertFalse(store.cleanUnreadCountById("1001_1002"));
	}

	private static MMessage message(int id, int from, int to, String text, int readStatus) {
		MText content = new MText();
		content.text = text;
		MMessage message = new MMessage();
		message.id = id;
		message.fromUid = from;
		message.toUid = to;
		message.content = content.toJsonObject();
		message.readStatus = readStatus;
		return message;
	}
}
