package com.cytavo.official;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.service.HttpErrorReporter;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CytavoAppTest {

	/** A request that fails with an HTTP status is reported to the server's error log. */
	@Test
	public void aFailedRequestIsReportedToTheServer() throws Exception {
		// The reporter is one per process; this test's application gets its own.
		ReflectionHelpers.setStaticField(HttpErrorReporter.class, "instance", null);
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
