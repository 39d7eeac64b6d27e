/*
 * Runs the square's content screens against a StandIn server started before each test. Area
 * screens are built from intents carrying squareId and name through area, and rows are read by
 * asking each list's adapter for a fresh view and then reading its text with the text helper. The
 * tests cover an ad area listing and opening its entries, and an exclusive area showing an error
 * and retrying with a changed id. They also cover a web page loading its address and a scheduled
 * script call, and the discover screen's banners, entries and paged feed with its pull-down
 * refresh.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.server.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareScreensTest {

	@Before
	public void startServer() throws Exception {
		StandIn.startForApp();
	}

	/**
	 * squareId selects the partition to load, and name is what the screen shows as its title.
	 */
	private static Intent area(Class<?> screen, int squareId, String name) {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("squareId", squareId);
		intent.putExtra("name", name);
		return intent;
	}

	private static String text(View root, int id) {
		// Casts the found view to TextView, so the id must name a text view inside the given root.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The ad area lists all five running contents of its partition as cards, newest first. */
	@Test
	public void adAreaListsThePartitionAndOpensAnEntry() throws Exception {
		final GuanggaoAreaActivity ui = Robolectric.buildActivity(GuanggaoAreaActivity.class,
				area(GuanggaoAreaActivity.class, 11, "Campus events")).setup().get();
		// Partition 11 has five running contents, and the wait ends once all of them have loaded.
		waitFor(() -> ui.contents.size() == 5);
		// The loading view is hidden once the contents are in.
		assertEquals(View.GONE, ui.loadingView.getVisibility());
		assertEquals("Campus events", text(ui.getWindow().getDecorView(), R.id.custom_title_text));
		ListView list = (ListView) ui.findViewById(R.id.square_area_list);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Startup night", text(first, R.id.contentTitle));
		assertEquals("Apr 15", text(first, R.id.timeText));

		// Tapping an entry opens a web view at that entry's address.
		list.performItemClick(first, 0, 0);
		Intent started = shadowOf(ui).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://m.portal.example/events/startup", started.getStringExtra("url"));
	}

	/** An unknown area shows the error view; tapping it asks again. */
	@Test
	public void exclusiveAreaShowsErrorAndRetries() throws Exception {
		final ExcluysiveAreaActivity ui = Robolectric.buildActivity(ExcluysiveAreaActivity.class,
				area(ExcluysiveAreaActivity.class, 99, "Gone")).setup().get();
		// Area 99 has no partition, so the screen shows its fail view.
		waitFor(() -> ui.failView.getVisibility() == View.VISIBLE);
		// The area id is changed before the retry, so the retry asks for area 12, which exists.
		ui.areaId = 12;
		ui.failView.performClick();
		// The retry shows the loading view at once, before the server answers.
		assertEquals(View.VISIBLE, ui.loadingView.getVisibility());
		waitFor(() -> ui.contents.size() == 2);
		ListView list = (ListView) ui.findViewById(R.id.square_area_list);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("First-job checklist", text(first, R.id.cardholder_name));
		// The fail view is hidden again after a successful load.
		assertEquals(View.GONE, ui.failView.getVisibility());
	}

	@Test
	public void adWebPageLoadsItsAddress() {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AdvertiseFromWebUI.class);
		intent.putExtra("url", "http://m.portal.example/apply/7");
		intent.putExtra("title", "Apply");
		AdvertiseFromWebUI ui = Robolectric.buildActivity(AdvertiseFromWebUI.class, intent).setup().get();
		// The address from the url extra is the first page loaded.
		assertEquals("http://m.portal.example/apply/7", shadowOf(ui.webView).getLastLoadedUrl());
		// scheduleWave posts its work to the main looper; idling the looper runs it, and it loads
		// the wave script call into the web view.
		new AdvertiseWaveTrigger(ui).scheduleWave();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:wave()", shadowOf(ui.webView).getLastLoadedUrl());
	}

	/** Banners, fixed entries, a first page of 20; "more" adds the last 3, pull-down starts over. */
	@Test
	public void discoverShowsBannersEntriesAndPagedFeed() throws Exception {
		final DiscoverUI ui = Robolectric.buildActivity(DiscoverUI.class).setup().get();
		// The first feed page holds 20 items, and there are two fixed info entries.
		waitFor(() -> ui.feedList.size() == 20 && ui.infoList.size() == 2);
		assertEquals(2, ui.bannerList.size());
		// One child view is added to the container for each info entry.
		assertEquals(2, ui.infoContainer.getChildCount());
		assertEquals("Company rankings", text(ui.infoContainer.getChildAt(1), R.id.discover_feed_title));
		// The "more" footer is shown while more feed pages remain.
		assertEquals(View.VISIBLE, ui.footerMoreView.getVisibility());
		assertEquals("Moving cities for a job (23)", ui.feedList.get(0).title);

		// "More" fetches page 2, which holds the last 3 items, and then hides the footer.
		ui.footerMoreView.performClick();
		waitFor(() -> ui.feedList.size() == 23);
		assertEquals(2, ui.page);
		assertEquals(View.GONE, ui.footerMoreView.getVisibility());

		// The refresh listener is called directly as a pull-down would call it; it resets the page
		// to 1 and replaces the feed with the first 20 items.
		new DiscoverRefreshListener(ui).onPullDownToRefresh(ui.refreshListView);
		waitFor(() -> ui.feedList.size() == 20);
		assertEquals(1, ui.page);

		ListView list = ui.refreshListView.getRefreshableView();
		// Position 1 of the refreshable list opens feed item 122 in a web view.
		list.performItemClick(null, 1, 0);
		Intent started = shadowOf(ui).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://m.portal.example/feed/122", started.getStringExtra("url"));

		// Type 2 entries open as ad pages.
		ui.handleInfoClick(2, 2, "http://m.portal.example/discover/fair");
		assertEquals(AdvertiseFromWebUI.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
	}
}
