/*
 * Drives AccountBindUI for a QQ login against the Store of a StandIn server. open starts the
 * server and the screen with a BindBean, bind asks for a code for a phone and submits either that
 * code or a given one, and waitForStart pumps the main looper until the screen starts another
 * activity. Tests then check rows in the binds table, the confirmation dialog shown before an
 * account's own QQ bind is replaced, and the toasts for a wrong code or a QQ account bound to
 * another user.
 */
package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.server.StandIn;
import com.cytavo.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountBindUITest {

	/**
	 * Set by open, which each test calls first.
	 */
	private Store store;

	/** The screen as the login screen opens it for a QQ account (type 2). */
	private AccountBindUI open(String tokenId) throws Exception {
		store = StandIn.startForApp().store;
		BindBean bean = new BindBean();
		bean.setType(2);
		bean.setTokenId(tokenId);
		bean.setToken("qq-token");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountBindUI.class);
		intent.putExtra("bind_bean", bean);
		return Robolectric.buildActivity(AccountBindUI.class, intent).setup().get();
	}

	/** Asks for a code for phone, types code (null: the one the server sent) and taps bind. */
	private void bind(AccountBindUI ui, String phone, String code) throws Exception {
		synchronized (store) {
			// Removes any earlier code for this phone under the store's lock, so the poll below
			// only finds the one this click makes.
			store.table("captchas").remove(store.find("captchas", "key", "login:" + phone));
		}
		((EditText) ui.findViewById(R.id.account_bind_account)).setText(phone);
		ui.findViewById(R.id.account_bind_get_code).performClick();
		JsonObject sent = null;
		// Up to 500 tries 10 ms apart, about 5 s; if no code came, sent stays null and a null code
		// then throws.
		for (int i = 0; i < 500 && sent == null; i++) {
			Thread.sleep(10);
			sent = store.find("captchas", "key", "login:" + phone);
		}
		((EditText) ui.findViewById(R.id.account_bind_code)).setText(
				code != null ? code : sent.get("code").getAsString());
		ui.findViewById(R.id.account_bind_submit).performClick();
	}

	/** Runs the main looper until the screen starts another one (or about 5 s pass). */
	private Intent waitForStart(AccountBindUI ui) throws Exception {
		Intent started = null;
		// Returns null if nothing was started within the 500 rounds.
		for (int i = 0; i < 500 && started == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			started = shadowOf(ui).getNextStartedActivity();
		}
		return started;
	}

	@Test
	public void bindsThePhoneWithTheCodeSent() throws Exception {
		AccountBindUI ui = open("qq-4711");
		bind(ui, "13800000001", null);
		Intent started = waitForStart(ui);
		// A good code opens the main screen and finishes this one.
		assertEquals(NewCytavoOfficialMainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(ui.isFinishing());
		JsonObject bound = store.find("binds", "tokenId", "qq-4711");
		// The bind row holds the uid the server chose for the phone and type 2.
		assertEquals(1001, bound.get("uid").getAsInt());
		assertEquals(2, bound.get("type").getAsInt());
	}

	@Test
	public void replacesTheAccountsOwnQqOnlyAfterConfirming() throws Exception {
		JsonObject old = new JsonObject();
		old.addProperty("uid", 1003);
		old.addProperty("type", 2);
		old.addProperty("tokenId", "qq-old");
		old.addProperty("token", "");
		AccountBindUI ui = open("qq-new");
		// Added after open started the server, so the row lands in this test's store: uid 1003
		// already has a QQ bind.
		store.table("binds").add(old);
		// 1003's own phone, so the new QQ account would replace that bind.
		bind(ui, store.find("users", "uid", 1003).get("phone").getAsString(), null);
		Dialog dialog = null;
		// Keeps the last shown PositionDetailDialog, the confirmation; other dialogs are ignored.
		for (int i = 0; i < 500 && dialog == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			for (Dialog shown : ShadowDialog.getShownDialogs()) {
				dialog = shown instanceof PositionDetailDialog ? shown : dialog;
			}
		}
		// Before confirming, the old bind is still there.
		assertEquals(1003, store.find("binds", "tokenId", "qq-old").get("uid").getAsInt());
		dialog.findViewById(R.id.tv_ok).performClick();
		waitForStart(ui);
		// After confirming, the old row is gone and the new QQ account is bound to 1003.
		assertNull(store.find("binds", "tokenId", "qq-old"));
		assertEquals(1003, store.find("binds", "tokenId", "qq-new").get("uid").getAsInt());
	}

	@Test
	public void refusesAWrongCodeAndAnAccountBoundToSomeoneElse() throws Exception {
		AccountBindUI ui = open("qq-taken");
		// A code the server did not send.
		bind(ui, "13800000002", "000000");
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());

		JsonObject other = new JsonObject();
		other.addProperty("uid", 1003);
		other.addProperty("type", 2);
		other.addProperty("tokenId", "qq-taken");
		other.addProperty("token", "");
		// qq-taken now belongs to 1003, so binding it to this phone must be refused.
		store.table("binds").add(other);
		((EditText) ui.findViewById(R.id.account_bind_code)).setText(
				store.find("captchas", "key", "login:13800000002").get("code").getAsString());
		ui.findViewById(R.id.account_bind_submit).performClick();
		// Null means waitForStart ran its full wait and nothing was started.
		assertNull(waitForStart(ui));
		assertEquals(ui.getString(R.string.bind_account_same_error), ShadowToast.getTextOfLatestToast());
		assertFalse(ui.isFinishing());
	}
}
