package com.cytavo.official;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cytavo.official.bean.SendHttpErrorBean.HttpErrorBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.service.HttpErrorReporter;
import com.cytavo.server.StandIn;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CytavoAppTest {

	/** A request that fails with an HTTP status is reported to the server's error log. */
	@Test
	public void aFailedRequestIsReportedToTheServer() throws Exception {
		newReporter();
		final StandIn server = StandIn.startForApp();
		final String url = ApiConfig.baseUrl + "/no/such/address";
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		CytavoApp.getInstance().requestSender.getRequest(url, new CommonParams(), BaseResponseBean.class,
				CytavoApp.getInstance(), options);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return report(server, url) != null;
			}
		});
		assertEquals("404", report(server, url).get("httpStateCode").getAsString());
	}

	/** Offline at start, the stored backlog fails to resend and stays as it was: once, not twice. */
	@Test
	public void aFailedResendAtStartKeepsTheBacklogOnce() throws Exception {
		newReporter();
		CytavoApp app = CytavoApp.getInstance();
		HttpErrorBean error = new HttpErrorBean();
		error.apiUrl = ApiConfig.baseUrl + "/no/such/address";
		error.httpStateCode = "404";
		ArrayList<HttpErrorBean> backlog = new ArrayList<HttpErrorBean>();
		backlog.add(error);
		app.getSharedPreferences("AndroidCampusPrefs", 0).edit()
				.putString(HttpErrorReporter.HTTP_ERROR_KEY, new Gson().toJson(backlog)).commit();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		// as the app's start makes it
		HttpErrorReporter reporter = HttpErrorReporter.getInstance(app);
		shadowOf(Looper.getMainLooper()).idle();

		// (the app's own start may add a report of its own meanwhile)
		int kept = 0;
		for (HttpErrorBean stored : reporter.loadErrors()) {
			if (error.apiUrl.equals(stored.apiUrl)) {
				kept++;
			}
		}
		assertEquals(1, kept);
	}

	/**
	 * The reporter is one per process; this test's application gets its own, and the one before
	 * it leaves the bus (else it would take in the new one's events too).
	 */
	private static void newReporter() {
		HttpErrorReporter before = ReflectionHelpers.getStaticField(HttpErrorReporter.class, "instance");
		if (before != null) {
			EventBus.getDefault().unregister(before);
		}
		ReflectionHelpers.setStaticField(HttpErrorReporter.class, "instance", null);
	}

	private static JsonObject report(StandIn server, String url) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table("httpErrors")) {
				if (url.equals(e.getAsJsonObject().get("apiUrl").getAsString())) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}
}
