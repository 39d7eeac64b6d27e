/*
 * Drives both of the app's request paths under Robolectric against a StandIn server started before
 * each test: NetworkManager.sendRequest with a ResultCallback, and the senders CytavoApp owns
 * (requestSender and HttpRequestManager.requestJson). Each test signs a user in by writing a User
 * row, UserSession.currentUser and CytavoApp.token, fires a request, then pumps the main looper
 * through waitFor until the expected state shows. Recorder logs every callback as a word, so a
 * whole callback sequence is compared as one string. The HttpRequestManager.instance static is
 * cleared before the tests that use it, so no singleton from an earlier test is reused.
 */
package com.cytavo.official.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GetMeResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.ui.CytavoLogin;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The app's two request paths (NetworkManager, and HttpRequestManager / RequestManager under
 * CytavoApp) against the server stand-in. CytavoApp is named here while the manifest does not
 * declare it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CytavoApp.class)
public class NetworkTest {

	/**
	 * Set in startServer; tests issue tickets and read rows through its store.
	 */
	StandIn server;
	CytavoApp app;
	/**
	 * JUnit builds a new test-class instance for each test, so each test starts with an empty log.
	 */
	final Recorder callback = new Recorder();

	@Before
	public void startServer() throws Exception {
		server = StandIn.startForApp();
		// The cast holds because @Config names CytavoApp as the application class.
		app = (CytavoApp) RuntimeEnvironment.getApplication();
		HttpRequestManager.instance = null;
	}

	@Test
	public void theProfileCheckReachesTheServerAndItsAnswerIsStored() throws Exception {
		// A ticket the server itself issued for uid 1001, so the profile check is accepted.
		signInAs(1001, server.store.issueTicket(1001));
		final AppPreferences prefs = AppPreferences.getInstance(app);

		app.requestCheckProfileAndResume();
		// Returns once the flag reads 1 or the waitFor limit passes; in the second case the
		// asserts below fail.
		waitFor(() -> prefs.getProfileAndResumeMerged() == 1);

		assertEquals(1, prefs.getProfileAndResumeMerged());
		assertEquals(1, prefs.getProfileAndResumeCompleted());
	}

	@Test
	public void aTicketTheServerRefusesSignsTheUserOutAndOpensTheLoginScreen() throws Exception {
		// RequestManager: the reply is posted as an event that CytavoApp handles
		signInAs(1001, "expired-ticket");
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		// The app is passed as the receiver of the reply, and sign-out is seen only through
		// UserSession.currentUser turning null.
		app.requestSender.postRequest(ApiConfig.meCountsUrl, new CommonParams(), GetMeResponseBean.class, app, options);
		waitFor(() -> UserSession.currentUser == null);

		// Sign-out also clears the stored user row, so its id reads null.
		assertNull(new DatabaseCenter(app).getUserTable().queryUser().getUserId());
		assertEquals(CytavoLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// HttpRequestManager.requestJson: TicketResponseListener broadcasts, TicketInvalidReceiver acts
		signInAs(1001, "expired-ticket");
		HttpRequestManager.instance = null;
		HttpRequestManager.getInstance().requestJson(1, ApiConfig.checkProfileAndResumeUrl,
				JsonUtil.toJson(new CommonParams()), callback);
		waitFor(() -> UserSession.currentUser == null);

		assertNull(new DatabaseCenter(app).getUserTable().queryUser().getUserId());
		assertEquals(CytavoLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The callback hears only onStart: the refused ticket goes to the broadcast path, with no
		// onSuccess, onError or onFinish.
		assertEquals("start ", callback.calls.toString());
	}

	@Test
	public void theServerAcceptsWhatTheAppSignsAndRefusesAChangedField() throws Exception {
		// Non-ASCII text and an array, so signing is checked on more than plain ASCII.
		String json = "{\"uid\":1001,\"content\":\"\u4f60\u597d \ud83d\ude00\",\"tags\":[\"a\",\"b\"]}";

		NetworkManager.getInstance(app).sendRequest(ApiConfig.ipPrefetchUrl, json, callback);
		waitFor(() -> callback.calls.indexOf("success") >= 0 || callback.calls.indexOf("error") >= 0);
		// The exact order: onStart, then onFinish before onSuccess.
		assertEquals("start finish success ", callback.calls.toString());
		assertEquals(0, JsonUtil.parseResponseBean(callback.response).getCode());

		Recorder changed = new Recorder();
		// Changes uid 1001 to 1002 after signing and runs the task on this thread; built directly,
		// not through NetworkManager, it logs no onStart.
		new RequestTask(ApiConfig.ipPrefetchUrl, HttpHelper.signJson(json).replace("1001", "1002"), null, changed).run();
		assertEquals("finish error ", changed.calls.toString());
		// The server refuses the altered body with status 403, which arrives as the exception
		// message.
		assertEquals("HTTP 403", changed.error.getMessage());
	}

	@Test
	public void offlineTheCallbackHearsOnlyThatThereIsNoNetwork() throws Exception {
		// No active network makes both paths report no network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		NetworkManager.getInstance(app).sendRequest(ApiConfig.ipPrefetchUrl, "{}", callback);
		HttpRequestManager.getInstance().requestJson(1, ApiConfig.ipPrefetchUrl, "{}", callback);

		// Each path calls onNoNetwork once and nothing else, before any looper is pumped.
		assertEquals("no-network no-network ", callback.calls.toString());
	}

	/**
	 * Writes the user in the three places the app reads; the ticket may be one the server refuses.
	 */
	void signInAs(int uid, String ticket) {
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(ticket);
		new DatabaseCenter(app).getUserTable().insertUser(user);
		UserSession.currentUser = user;
		CytavoApp.token = ticket;
	}

	/** Runs the main looper until done, for 10 s at most. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// Limit is 30000 ms; on timeout the loop just ends without failing, leaving the caller's
		// asserts to report.
		long end = System.currentTimeMillis() + 30000;
		while (!done.call() && System.currentTimeMillis() < end) {
			// Idling runs posted replies and broadcasts; the sleep gives worker threads time to
			// finish.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Writes down the calls a ResultCallback gets, in order. */
	static class Recorder implements ResultCallback {
		/**
		 * A StringBuffer, as callbacks may come on a worker thread while the test thread reads;
		 * each call adds its word and a space, e.g. "start finish success ".
		 */
		final StringBuffer calls = new StringBuffer();
		/**
		 * volatile so values set on a worker thread are seen by the test thread.
		 */
		volatile String response;
		volatile RequestException error;

		public void onStart() {
			calls.append("start ");
		}

		public void onSuccess(String response) {
			this.response = response;
			calls.append("success ");
		}

		public void onError(RequestException e) {
			error = e;
			calls.append("error ");
		}

		public void onFinish() {
			calls.append("finish ");
		}

		public void onNoNetwork() {
			calls.append("no-network ");
		}
	}
}
