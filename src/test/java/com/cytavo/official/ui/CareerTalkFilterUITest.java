/*
 * Opens the career talk list without signing in, against a server from StandIn.startForApp, and
 * checks the rows, the city filter and the Intent a row starts. The list loads three talks, the
 * city picker narrows them to one, and a click on that row hands its id to the campus detail
 * screen.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.server.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The career talk list as the square's category entry opens it (no extras): all talks soonest
 * first, narrowed by a city picked in the city filter; a row opens the talk.
 */
@RunWith(RobolectricTestRunner.class)
public class CareerTalkFilterUITest {

	@Test
	public void aCityFilterNarrowsTheTalksAndARowOpensTheTalk() throws Exception {
		StandIn server = StandIn.startForApp();
		// Each table the list reads is touched through table() while holding the store's lock,
		// before the screen is built.
		synchronized (server.store) {
			for (String table : new String[] { "talks", "schools", "companies", "talkSignups" }) {
				server.store.table(table);
			}
		}
		Intent intent = new Intent(CytavoApp.getInstance(), CareerTalkFilterUI.class);
		final CareerTalkFilterUI screen = Robolectric.buildActivity(CareerTalkFilterUI.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.careerTalkList.size() == 3;
			}
		});
		ListView list = screen.pullListView.getRefreshableView();
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Blue Peak Software campus talk", ((TextView) first.findViewById(R.id.title)).getText().toString());
		// The address line joins the school name and the sign-up count with four spaces.
		assertEquals("Zhejiang University    1人报名", ((TextView) first.findViewById(R.id.address)).getText().toString());

		screen.cityText.performClick();
		// Runs queued main-thread work so the city picker dialog is showing before it is looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		ListView cities = (ListView) picker.findViewById(R.id.singledict_lv);
		shadowOf(cities).performItemClick(1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.careerTalkList.size() == 1;
			}
		});
		// Picking item 1 sets cityId to 1000 and the label 北京, and leaves only talk 402.
		assertEquals(1000, screen.cityId);
		assertEquals("北京", screen.cityText.getText().toString());
		assertEquals(402, screen.careerTalkList.get(0).getScheduleId());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent talk = shadowOf(screen).getNextStartedActivity();
		assertEquals(CampusDetailUI.class.getName(), talk.getComponent().getClassName());
		// The row passes school_id as an int, read here with getIntExtra.
		assertEquals(402, talk.getIntExtra("school_id", 0));
	}
}
