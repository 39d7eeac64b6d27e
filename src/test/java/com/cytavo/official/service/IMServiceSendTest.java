/*
 * Sends a chat text through IMService as user 1001 and receives it as user 1002, with
 * TestSession.signIn switching the signed-in user. The sending half stores an MMessage, starts
 * IMService with a send intent and waits for a MessageDeliveredStatusEvent, which the test class
 * itself receives on EventBus. The receiving half clears the DAO session, signs in as 1002 and
 * creates IMService with no intent, then waits until the message with the server's id is stored
 * under partner 1001.
 */
package com.cytavo.official.service;

import static com.cytavo.official.TestSession.signIn;
import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.http.request.TextSendRequest;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.model.MText;
import com.cytavo.official.cache.im.util.IMConstant;
import com.cytavo.official.eventbus.MessageDeliveredStatusEvent;
import com.cytavo.official.util.UserSession;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class IMServiceSendTest {

	/**
	 * Set on the main thread by onEventMainThread; non-null means IMService reported the send.
	 */
	private MessageDeliveredStatusEvent delivered;

	@After
	public void signOut() {
		// Also called between the two users below; here it keeps a DAO session from outliving the
		// test.
		DaoUtils.clearDaoSession();
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * 1001's chat stores a text and hands it to IMService, which sends it; the server's id comes
	 * back into the stored message. 1002's IMService then polls it into 1002's chat with 1001.
	 */
	@Test
	public void aSentMessageReachesThePartnersPoll() throws Exception {
		signIn(1001);
		MText text = new MText();
		text.text = "Is the Android job still open?";
		MMessage message = new MMessage();
		message.fromUid = 1001;
		message.toUid = 1002;
		message.content = text.toJsonObject();
		// Stored with status 2; after the send the row must read 0.
		message.status = 2;
		// The returned row carries the sqliteId used below to find it again, filed under 1002, the
		// key loadAll reads.
		final MMessage stored = MMessage.insert(message, 1002);
		TextSendRequest request = new TextSendRequest();
		request.text = text.text;
		Intent send = new Intent(IMConstant.ACTION_SERVICE_SEND)
				.putExtra(IMConstant.INTENT_DATA_KEY_MSG, stored)
				.putExtra(IMConstant.INTENT_DATA_KEY_REQUEST, request);

		EventBus.getDefault().register(this);
		// startCommand hands the send intent to the created service, with flags 0 and start id 1.
		ServiceController<IMService> sender = Robolectric.buildService(IMService.class, send)
				.create().startCommand(0, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return delivered != null;
			}
		});
		EventBus.getDefault().unregister(this);
		sender.destroy();
		// Stays 0 unless the stored row is found, so the assert below needs the server to have
		// written a positive id back.
		int id = 0;
		for (MMessage row : MMessageDao.getInstance().loadAll(1002)) {
			if (row.sqliteId == stored.sqliteId) {
				id = row.id;
				assertEquals(0, row.status);
			}
		}
		assertTrue(id > 0);

		// Cleared before switching users, so 1002's reads do not go through 1001's session.
		DaoUtils.clearDaoSession();
		signIn(1002);
		final int sentId = id;
		// Created with no intent, the service polls for new messages on its own.
		ServiceController<IMService> receiver = Robolectric.buildService(IMService.class).create();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The row with the server's id must appear under partner 1001.
				return MMessageDao.getInstance().isContainsByMessageId(1001, sentId);
			}
		});
		receiver.destroy();
		MMessage polled = MMessageDao.getInstance().queryLastestMessage(1001);
		assertEquals(sentId, polled.id);
		assertEquals(1001, polled.fromUid);
		assertEquals(text.text, polled.getContent(MText.class).text);
	}

	public void onEventMainThread(MessageDeliveredStatusEvent event) {
		delivered = event;
	}
}
