/*
 * Checks the evaluations screen's two pager pages while signed in through SignedInTest. The
 * received page lists one evaluation, and its show action must set the stored row's visible flag.
 * The given page lists one evaluation. Row lookups and polling are reused from other test classes,
 * and every server store access holds the store's lock.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.ApplyBackListTest.list;
import static com.cytavo.official.ui.ApplyBackListTest.rowText;
import static com.cytavo.official.ui.ApplyBackListTest.waitForRows;
import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.SignedInTest;
import com.cytavo.official.adapters.HomePagerAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * My evaluations as the profile opens them: user 1001 received one from Zhang Min (1003) and gave
 * one to her; showing the received one on the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppraiseActivityTest extends SignedInTest {

	@Test
	public void receivedOneIsShownAndGivenOnesAreListed() throws Exception {
		final JsonObject received;
		synchronized (server.store) {
			// Appraisal 1 is forced to visible=false first, so the click's effect is seen as the
			// stored flag turning true.
			received = server.store.find("appraisals", "id", 1);
			received.addProperty("visible", false);
		}
		MyAppraiseActivity screen = Robolectric.buildActivity(MyAppraiseActivity.class,
				new Intent(CytavoApp.getInstance(), MyAppraiseActivity.class)).setup().get();
		HomePagerAdapter pages = (HomePagerAdapter) ((ViewPager) screen.findViewById(R.id.my_appraise_pager)).getAdapter();
		// Page views come from the pager adapter's fragments; item 0 is the received list.
		ListView in = list(pages.getItem(0).getView());
		waitForRows(in, 1);
		assertEquals("Zhang Min", rowText(in, 0, R.id.tv_name));
		assertEquals("我要展示", rowText(in, 0, R.id.tv_show));
		// Clicks the show view of a freshly built row 0; the change goes to the server, so the
		// stored row is polled rather than checked at once.
		in.getAdapter().getView(0, null, in).findViewById(R.id.tv_show).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (server.store) {
					// The stored row is read under the store's lock while the app's request may
					// still be updating it.
					return received.get("visible").getAsBoolean();
				}
			}
		});

		// Page 1 holds the evaluations the user gave; it is selected before its list is read.
		screen.viewPager.setCurrentItem(1);
		ListView out = list(pages.getItem(1).getView());
		waitForRows(out, 1);
		assertEquals("评价了 Zhang Min 在“Blue Peak Software”的经历", rowText(out, 0, R.id.tv_title));
	}
}
