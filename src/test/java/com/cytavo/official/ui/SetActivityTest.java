/*
 * Covers the settings screen and the screens it opens: about, log out, the blacklist, push and
 * privacy switches, feedback, bound accounts and changing the phone number. Before each test a
 * StandIn server is started and user 1001 is signed in with a ticket from its store, and after
 * each test the session and token are cleared so the next one starts signed out. Screens are built
 * from plain intents with open, or from the intent an earlier screen started. Server effects are
 * checked by polling the store's tables until the asynchronous requests have landed.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Settings as the me tab opens them (a plain intent), and the screens they open; user 1001, who
 * blocked 1901 and 1903 (seed: blocks).
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	private StandIn server;
	/**
	 * Kept so the log-out test can check that the server has forgotten this ticket.
	 */
	private String ticket;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1001");
		ticket = server.store.issueTicket(1001);
		user.setT(ticket);
		UserSession.currentUser = user;
		CytavoApp.token = ticket;
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	private static <T extends android.app.Activity> T open(Class<T> screen) {
		// Builds the screen from an explicit intent with no extras, the way the me tab starts it.
		return Robolectric.buildActivity(screen, new Intent(CytavoApp.getInstance(), screen)).setup().get();
	}

	@Test
	public void logOutDropsTheSessionAndShowsTheLoginScreen() throws Exception {
		SetActivity set = open(SetActivity.class);
		set.findViewById(R.id.set_about).performClick();
		// The about tap is only checked by the intent it started; that screen is not built here.
		assertEquals(AboutUI.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		set.findViewById(R.id.set_logout).performClick();
		// Confirms the log-out dialog by clicking its OK view.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		assertEquals(CytavoLogin.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		assertTrue(set.isFinishing());
		assertNull(UserSession.currentUser);
		assertFalse(CytavoApp.isLoggedIn());
		// The server drops the ticket in its own request after the screen has finished, so the
		// test polls rather than asserting at once.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.store.userForTicket(ticket) == null;
			}
		});
	}

	@Test
	public void theBlacklistListsBlockedUsersAndUnblocksWithTheSwipeMenu() throws Exception {
		final BlackListActivity black = open(BlackListActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// User 1001 has two blocked users in the seed, so the wait ends once both have
				// loaded.
				return black.friendList.size() == 2;
			}
		});
		assertEquals("Chen Jie", black.friendList.get(0).name);
		ListView list = (ListView) black.findViewById(R.id.black_list);
		// Tapping the first row opens a web page whose url ends in the profile path of blocked
		// user 1901.
		list.performItemClick(null, 0, 0);
		assertTrue(shadowOf(black).getNextStartedActivity().getStringExtra("url").endsWith("/profile/1901"));

		// The swipe menu's handler is called directly for position 0, the first blocked user, as
		// an unblock tap would call it.
		new BlackListMenuItemListener(black).onMenuItemClick(0, null, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return black.friendList.size() == 1;
			}
		});
		// find returns null once the server no longer has a block row naming 1901.
		assertNull(server.store.find("blocks", "blockedUid", 1901));
	}

	@Test
	public void pushSwitchesAndPrivacyAreKeptByTheServer() throws Exception {
		final PushNotificationUI push = open(PushNotificationUI.class);
		final CheckBox chances = (CheckBox) push.findViewById(R.id.push_chance);
		// The checkbox is enabled once the push settings have loaded, and its checked state is
		// read only after that.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return chances.isEnabled();
			}
		});
		assertTrue(chances.isChecked());
		// The tap is sent to the server, and the wait ends when the user's push row holds
		// newChance as true.
		chances.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				JsonObject row = server.store.find("pushSettings", "uid", 1001);
				return row.get("newChance").getAsBoolean();
			}
		});

		PrivateSetUI privacy = open(PrivateSetUI.class);
		final CheckBox profile = (CheckBox) privacy.findViewById(R.id.private_profile);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return profile.isChecked();
			}
		});
		// Turning the profile switch off is stored by the server as 0 in the user's privacy row.
		profile.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.store.find("privacySettings", "uid", 1001).get("profile").getAsInt() == 0;
			}
		});
		privacy.findViewById(R.id.private_policy).performClick();
		// The policy entry opens a web page whose address is passed in the url extra.
		assertEquals("http://m.careers.example/profile/privacy", shadowOf(privacy).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void aboutClearsTheCacheAndOpensTheWebsite() throws Exception {
		// A file in the cache folder gives the clear action something to delete.
		new java.io.File(CytavoApp.getInstance().getCacheDir(), "page.tmp").createNewFile();
		AboutUI about = open(AboutUI.class);
		about.findViewById(R.id.about_clear_cache).performClick();
		final TextView size = (TextView) about.findViewById(R.id.about_cache_size);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(CytavoApp.getInstance().getString(R.string.qingliwanbi));
			}
		});
		// After clearing, the shown size is zero with a k suffix.
		assertEquals("0k", size.getText().toString());
		// The link's ClickableSpan is taken from the first character and clicked directly, as a
		// tap on the link would.
		TextView website = (TextView) about.findViewById(R.id.about_website);
		((Spanned) website.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(website);
		assertEquals("http://m.cytavo.example/", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void feedbackIsSentAndAnEmptyOneIsNot() throws Exception {
		final FeedbackUI feedback = open(FeedbackUI.class);
		// An empty feedback is refused with a toast before any request is made.
		feedback.findViewById(R.id.feedback_send).performClick();
		assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("Please add a dark mode");
		feedback.findViewById(R.id.feedback_send).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The screen finishes only after the server has accepted the feedback, so the
				// stored content is read after that.
				return feedback.isFinishing();
			}
		});
		assertEquals("Please add a dark mode", server.store.find("feedback", "uid", 1001).get("content").getAsString());
	}

	@Test
	public void accountsShowTheBoundPhoneAndUnbindAThirdPartyAccount() throws Exception {
		// Adds a third-party bind of type 0 for user 1001, which the accounts screen reports as
		// its weibo switch being bound.
		synchronized (server.store) {
			JsonObject bind = new JsonObject();
			bind.addProperty("uid", 1001);
			bind.addProperty("type", 0);
			bind.addProperty("tokenId", "wb1001");
			bind.addProperty("token", "wbtoken");
			server.store.table("binds").add(bind);
		}
		SetActivity set = open(SetActivity.class);
		set.findViewById(R.id.set_account).performClick();
		Intent intent = shadowOf(set).getNextStartedActivity();
		// Built from the intent the settings screen started, so it is opened the same way a tap
		// opens it.
		final AccountManageUI accounts = Robolectric.buildActivity(AccountManageUI.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return accounts.weiboSwitch.bound;
			}
		});
		assertTrue(((TextView) accounts.findViewById(R.id.account_phone)).getText().toString()
				.contains(server.store.find("users", "uid", 1001).get("phone").getAsString()));
		// No QQ bind exists, so that switch is off and tapping it shows the load-failure toast.
		assertFalse(accounts.qqSwitch.bound);
		accounts.findViewById(R.id.account_qq).performClick();
		assertEquals(accounts.getString(R.string.loadfail), ShadowToast.getTextOfLatestToast());

		accounts.findViewById(R.id.account_weibo).performClick();
		// Confirms the unbind dialog; the bind row then disappears from the store.
		ShadowDialog.getLatestDialog().findViewById(R.id.account_unbind_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.store.find("binds", "tokenId", "wb1001") == null;
			}
		});
		assertFalse(accounts.weiboSwitch.bound);

		// Tapping the phone row starts the change-phone screen.
		accounts.findViewById(R.id.account_phone).performClick();
		assertEquals(ChangePhoneActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thePhoneIsChangedWithTheSmsCodeSentToTheNewNumber() throws Exception {
		final AccountManageUI accounts = open(AccountManageUI.class);
		final TextView phone = (TextView) accounts.findViewById(R.id.account_phone);
		// The seeded phone is shown once the account details have loaded.
		waitFor(() -> phone.getText().toString().contains("13800000001"));
		phone.performClick();
		final ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class,
				shadowOf(accounts).getNextStartedActivity()).setup().get();
		EditText number = (EditText) change.findViewById(R.id.change_phone_number);
		// Too short a number is refused with a toast and no code is sent.
		number.setText("139");
		change.findViewById(R.id.change_phone_get_code).performClick();
		assertEquals(change.getString(R.string.change_phone_invalid), ShadowToast.getTextOfLatestToast());
		number.setText("13900000009");
		change.findViewById(R.id.change_phone_get_code).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The server keeps the code under a key made from "phone:" and the new number, so
				// its presence shows the code was sent.
				return server.store.find("captchas", "key", "phone:13900000009") != null;
			}
		});
		EditText code = (EditText) change.findViewById(R.id.change_phone_code);
		// A code with a letter fails the format check and shows the format toast.
		code.setText("000000x");
		change.findViewById(R.id.change_phone_confirm).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(change.getString(R.string.verify_code_format_toast));
			}
		});
		// The real code is read back from the server's captcha row and entered.
		code.setText(server.store.find("captchas", "key", "phone:13900000009").get("code").getAsString());
		change.findViewById(R.id.change_phone_confirm).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return change.isFinishing();
			}
		});
		assertEquals("13900000009", server.store.find("users", "uid", 1001).get("phone").getAsString());
		// Runs pending main-looper work so the accounts screen shows the new number before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(phone.getText().toString().contains("13900000009"));
	}
}
