/*
 * Opens the position and internship lists the way SquareFragment launches them, with filter index
 * 1 and 3, and checks the rows each loads from the server started before every test. The helper
 * asserts which activity class the square targeted before building it from the same intent, so a
 * wrong mapping fails at once. The internship test then asks for page 2 directly and checks that
 * an empty page leaves the cached rows and hides the footer.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.fragments.SquareFragment;
import com.cytavo.server.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The position and internship lists as the square's category entries open them (filter 1 and 3).
 */
@RunWith(RobolectricTestRunner.class)
public class PositionPracticeFilterTest {

	@Before
	public void startServer() throws Exception {
		StandIn.startForApp();
	}

	/**
	 * The host is a plain Activity; only the intent SquareFragment starts from it matters.
	 */
	private static <T extends Activity> T openFromSquare(Class<T> screen, int filterIndex) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		new SquareFragment().startTargetActivity(host, 0, null, filterIndex);
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	private static String firstRow(ListView list, int id) {
		// The row is built through the adapter directly, so no layout pass is needed.
		View row = list.getAdapter().getView(0, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Full-time positions only, newest first. */
	@Test
	public void positionsListsFullTimeJobsNewestFirst() throws Exception {
		final PositionfilterUI ui = openFromSquare(PositionfilterUI.class, 1);
		waitFor(() -> ui.cachedPositionList.size() > 0);
		// Three full-time rows are expected, newest first, with neither the error view nor the
		// more footer showing.
		assertEquals(3, ui.cachedPositionList.size());
		assertEquals("Logistics Planner", firstRow(ui.listView, R.id.name));
		assertEquals(View.GONE, ui.errorLayout.getVisibility());
		assertEquals(View.GONE, ui.moreFooter.getVisibility());
	}

	/** Internships only; a page past the end keeps the rows and hides "more". */
	@Test
	public void practiceListsInternshipsAndAnEmptyPageKeepsThem() throws Exception {
		final PracticefilterUI ui = openFromSquare(PracticefilterUI.class, 3);
		waitFor(() -> ui.cachedPracticeList.size() > 0);
		assertEquals(1, ui.cachedPracticeList.size());
		assertEquals("Backend Intern", firstRow(ui.listView, R.id.name));
		assertEquals("Blue Peak Software", firstRow(ui.listView, R.id.corpName));

		// The footer is made visible first, so the later check shows the empty page hid it.
		ui.moreFooter.setVisibility(View.VISIBLE);
		ui.load(2);
		// practiceList is checked for the empty page while cachedPracticeList must keep the
		// earlier row.
		waitFor(() -> ui.practiceList != null && ui.practiceList.isEmpty());
		// Idling runs the UI updates posted after the answer before the views are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ui.cachedPracticeList.size());
		assertEquals(View.GONE, ui.moreFooter.getVisibility());
		assertEquals(View.GONE, ui.errorLayoutView.getVisibility());
	}
}
