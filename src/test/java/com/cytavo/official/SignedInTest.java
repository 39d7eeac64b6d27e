package com.cytavo.official;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The session a login leaves, on the server stand-in: a subclass's tests run with user 1001
 * signed in; the static members serve tests that sign in by themselves.
 */
public abstract class SignedInTest {

	protected StandIn server;

	@Before
	public void signIn() throws Exception {
		server = signIn(1001);
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/** Signs user uid in: the user and its ticket. */
	public static StandIn signIn(int uid) throws Exception {
		StandIn server = StandIn.startForApp();
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		return server;
	}

	/** Signs user uid in with the account too, as the app's preferences keep it. */
	public static StandIn signInAccount(int uid) throws Exception {
		StandIn server = signIn(uid);
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid(String.valueOf(uid));
		return server;
	}

	/**
	 * Runs the main looper, its clock 100 ms a step (a poll is posted seconds ahead), until the
	 * condition holds; answers come in on other threads.
	 */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
