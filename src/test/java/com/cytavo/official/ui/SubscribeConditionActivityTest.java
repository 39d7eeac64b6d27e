package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * A subscription's conditions as the subscriptions list's edit menu opens them (user 1001's
 * internship subscription in Beijing), changed to Hangzhou and saved; and a new one without a
 * city; the new-subscription screen's counts.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeConditionActivityTest {

	StandIn server;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	@Test
	public void anEditedSubscriptionIsSaved() throws Exception {
		final SubscribedChancesActivity list = Robolectric.buildActivity(SubscribedChancesActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.groupList.size() == 4;
			}
		});
		ViewGroup row = (ViewGroup) list.listView.getExpandableListAdapter().getChildView(0, 0, false, null,
				list.listView);
		// content, edit, delete
		row.getChildAt(1).performClick();
		Intent edit = shadowOf(list).getNextStartedActivity();
		SubscribeConditionActivity condition = Robolectric.buildActivity(SubscribeConditionActivity.class, edit)
				.setup().get();
		// as the city panel does when Hangzhou is picked
		condition.findViewById(R.id.subscribe_city).performClick();
		condition.onItemSelected(new DictItem(3, "Hangzhou", 3000, 0));
		condition.findViewById(R.id.subscribe_save).performClick();
		final JsonObject[] saved = new JsonObject[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (server.store) {
					saved[0] = server.store.find("campusFilters", "id", 3);
					return saved[0].get("cityId").getAsInt() == 3;
				}
			}
		});
		assertEquals("Hangzhou", saved[0].get("cityName").getAsString());
		assertEquals("Software", saved[0].get("professionName").getAsString());
		assertEquals(1, saved[0].get("filterType").getAsInt());
		assertEquals(SubscribedChancesActivity.class.getName(),
				shadowOf(condition).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSubscriptionWithoutACityIsNotSent() throws Exception {
		SubscribeConditionActivity condition = Robolectric.buildActivity(SubscribeConditionActivity.class).setup()
				.get();
		condition.findViewById(R.id.subscribe_save).performClick();
		assertEquals(condition.getString(R.string.subscribe_city_needed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewSubscriptionStartsFromTheCounts() throws Exception {
		final NewSubscribeActivity add = Robolectric.buildActivity(NewSubscribeActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.subscribeCount != null;
			}
		});
		assertEquals("3 subscriptions, 1 followed companies",
				((TextView) add.findViewById(R.id.new_subscribe_count)).getText().toString());
		add.findViewById(R.id.new_subscribe_jobs).performClick();
		assertEquals(SubscribeConditionActivity.class.getName(),
				shadowOf(add).getNextStartedActivity().getComponent().getClassName());
	}
}
