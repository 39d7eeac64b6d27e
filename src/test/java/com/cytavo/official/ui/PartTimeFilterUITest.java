/*
 * Drives the part-time job list through Robolectric. Setup lets SquareFragment launch the screen
 * with filter index 2 from a bare host activity, then waits until one job has loaded. Each test
 * works on that ui instance: one clicks the first row and checks the intent sent to
 * JobInfoActivity, the other picks the city at position 2 from the city dialog and checks that the
 * list and the id array end up empty.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The part-time list as the square's category entry opens it (filter 2): a row opens the job, a
 * city without part-time jobs empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PartTimeFilterUITest {

	private PartTimeFilterUI ui;

	@Before
	public void openFromSquare() throws Exception {
		StandIn.startForApp();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The launch goes through SquareFragment so the intent carries the extras the square puts
		// on it; the class assertion that follows fails early if index 2 maps elsewhere.
		new SquareFragment().startTargetActivity(host, 0, null, 2);
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(PartTimeFilterUI.class.getName(), started.getComponent().getClassName());
		ui = Robolectric.buildActivity(PartTimeFilterUI.class, started).setup().get();
		// The list fills after setup returns, so waitFor polls until the single job the tests rely
		// on has arrived.
		waitFor(() -> ui.jobList.size() == 1);
	}

	@Test
	public void aRowOpensThePartTimeJob() throws Exception {
		// The row is built through the adapter directly, so it exists even without a layout pass
		// on the list.
		View row = ui.listView.getAdapter().getView(0, null, ui.listView);
		assertEquals("Part-time Cashier", ((TextView) row.findViewById(R.id.tv_position_name)).getText().toString());
		assertEquals("Catering", ((TextView) row.findViewById(R.id.tv_part_time_profession_name)).getText().toString());
		ui.listView.performItemClick(row, 0, 0);
		Intent job = shadowOf(ui).getNextStartedActivity();
		assertEquals(JobInfoActivity.class.getName(), job.getComponent().getClassName());
		// The job screen gets the whole list's id array plus the tapped position; with one row
		// that is one id and index 0.
		assertArrayEquals(new String[] { "304" }, job.getStringArrayExtra("jids"));
		assertEquals(0, job.getIntExtra("clickIndex", -1));
	}

	@Test
	public void aCityWithoutPartTimeJobsEmptiesTheList() throws Exception {
		ui.cityView.performClick();
		// Idling the main looper runs any work the click posted before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		// Position 2 in the dictionary list is the city whose id and label are asserted below.
		shadowOf((ListView) picker.findViewById(R.id.singledict_lv)).performItemClick(2);
		waitFor(() -> ui.jobList.isEmpty());
		assertEquals(2, ui.cityId);
		assertEquals("上海", ui.cityView.getText().toString());
		assertEquals(0, ui.jids.length);
	}
}
