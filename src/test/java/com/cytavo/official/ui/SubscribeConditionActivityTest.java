/*
 * Drives the subscription screens against the signed-in StandIn server that SignedInTest provides.
 * The edit test goes from the subscriptions list through a row's edit button into the conditions
 * screen, picks a city with GoudaConditionsTest's helper and a company nature from the
 * single-choice dialog, saves, and reads the saved filter back from the store. The other tests
 * check that saving without a city is refused, that a work-years pick leaves the salary text
 * empty, and that the new-subscription screen shows its counts and then opens the conditions
 * screen.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.SignedInTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * A subscription's conditions as the subscriptions list's edit menu opens them (user 1001's
 * career talks subscription in Beijing), its city changed to Ningbo in the city panel and saved
 * as a talks one; and a new one without a city; the new-subscription screen's counts.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeConditionActivityTest extends SignedInTest {

	@Test
	public void anEditedSubscriptionIsSaved() throws Exception {
		final SubscribedChancesActivity list = Robolectric.buildActivity(SubscribedChancesActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// User 1001's subscriptions fall into four groups, and the wait ends once all of
				// them have loaded.
				return list.groupList.size() == 4;
			}
		});
		// the career talks' subscription (internships, talks, projects)
		ViewGroup row = (ViewGroup) list.listView.getExpandableListAdapter().getChildView(1, 0, false, null,
				list.listView);
		// content, edit, delete
		row.getChildAt(1).performClick();
		// The edit tap starts the conditions screen with the chosen subscription in its intent, so
		// building from that intent edits filter 2.
		Intent edit = shadowOf(list).getNextStartedActivity();
		SubscribeConditionActivity condition = Robolectric.buildActivity(SubscribeConditionActivity.class, edit)
				.setup().get();
		// 浙江 > 宁波
		GoudaConditionsTest.pickCity(condition.findViewById(R.id.subscribe_city), 2, 1);
		// company nature: 外资企业
		condition.findViewById(R.id.subscribe_nature).performClick();
		// Picks the second item of the single-choice list the nature control opened.
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.singledict_lv)).performItemClick(1);
		condition.findViewById(R.id.subscribe_save).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return condition.isFinishing();
			}
		});
		// Filter 2 keeps its profession and filter type; only the city and the company nature take
		// the new picks.
		JsonObject saved = server.store.find("campusFilters", "id", 2);
		assertEquals(5, saved.get("cityId").getAsInt());
		assertEquals("宁波", saved.get("cityName").getAsString());
		assertEquals("Food", saved.get("professionName").getAsString());
		assertEquals("外资企业", saved.get("companyQualityName").getAsString());
		assertEquals(2, saved.get("filterType").getAsInt());
		// After saving, the conditions screen starts the subscriptions list again.
		assertEquals(SubscribedChancesActivity.class.getName(),
				shadowOf(condition).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSubscriptionWithoutACityIsNotSent() throws Exception {
		// Built without an intent, so no subscription and no city are set.
		SubscribeConditionActivity condition = Robolectric.buildActivity(SubscribeConditionActivity.class).setup()
				.get();
		condition.findViewById(R.id.subscribe_save).performClick();
		// The refusal toast comes at once, and no request is made.
		assertEquals(condition.getString(R.string.subscribe_city_needed), ShadowToast.getTextOfLatestToast());
	}

	/** Work years picked for a subscription do not take the salary's place. */
	@Test
	public void workYearsLeaveTheSalary() throws Exception {
		SubscribeConditionActivity condition = Robolectric.buildActivity(SubscribeConditionActivity.class).setup()
				.get();
		condition.findViewById(R.id.subscribe_work_year).performClick();
		// Picks the second work-years entry in the dialog.
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.singledict_lv)).performItemClick(1);
		// The salary text stays empty after a work-years pick.
		assertEquals("", ((TextView) condition.findViewById(R.id.subscribe_salary_text)).getText().toString());
	}

	@Test
	public void aNewSubscriptionStartsFromTheCounts() throws Exception {
		final NewSubscribeActivity add = Robolectric.buildActivity(NewSubscribeActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// subscribeCount is set once the server's counts have arrived.
				return add.subscribeCount != null;
			}
		});
		assertEquals("3 subscriptions, 1 followed companies",
				((TextView) add.findViewById(R.id.new_subscribe_count)).getText().toString());
		// The jobs entry opens an empty conditions screen for the new subscription.
		add.findViewById(R.id.new_subscribe_jobs).performClick();
		assertEquals(SubscribeConditionActivity.class.getName(),
				shadowOf(add).getNextStartedActivity().getComponent().getClassName());
	}
}
