package com.cytavo.official;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.network.NetworkIdle;
import com.cytavo.official.util.SingleThreadRunner;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The session a login leaves, on the server stand-in; and the wait for the answers that come in
 * on other threads.
 */
public final class TestSession {

	private TestSession() {
	}

	/** Signs user uid in, as the login screen leaves it: the user, its ticket and the account. */
	public static StandIn signIn(int uid) throws Exception {
		StandIn server = signInUser(uid);
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid(String.valueOf(uid));
		return server;
	}

	/** Signs user uid in with its ticket, the app's account left as it is. */
	public static StandIn signInUser(int uid) throws Exception {
		StandIn server = StandIn.startForApp();
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		return server;
	}

	/**
	 * Closes the signed-in user's message store once what still runs has ended: the requests, the
	 * store's queue and the main thread's work on their answers, which runMain does. A store
	 * opened after the close would be the next test's.
	 */
	public static void closeStore(Callable<?> runMain) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		do {
			while (!NetworkIdle.idle(CytavoApp.getInstance()) && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			CountDownLatch drained = new CountDownLatch(1);
			SingleThreadRunner.execute(drained::countDown);
			drained.await(5, TimeUnit.SECONDS);
			runMain.call();
		} while (!NetworkIdle.idle(CytavoApp.getInstance()) && System.currentTimeMillis() < end);
		DaoUtils.clearDaoSession();
	}

	/**
	 * Runs the main looper, its clock 100 ms a step (a poll is posted seconds ahead), until the
	 * condition holds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
