package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyContactsSelectActivityTest {

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * 1002 picks a contact to recommend, opened as the chat's plus menu does (no extras): a row
	 * answers with that friend; the search answers with the one found, through the picker; a name
	 * that no friend has shows the empty result.
	 */
	@Test
	public void aContactIsPickedFromTheListOrTheSearch() throws Exception {
		StandIn server = StandIn.startForApp();
		synchronized (server.store) {
			JsonObject row = new JsonObject();
			row.addProperty("id", 90001);
			row.addProperty("uid", 1002);
			row.addProperty("friendUid", 1901);
			row.addProperty("status", 1);
			row.addProperty("createDate", 1764000000000L);
			server.store.table("contacts").add(row);
		}
		User user = new User();
		user.setUserId("1002");
		user.setT(server.store.issueTicket(1002));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		final MyContactsSelectActivity select = Robolectric.buildActivity(MyContactsSelectActivity.class,
				new Intent(CytavoApp.getInstance(), MyContactsSelectActivity.class)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return select.groupTitles.size() == 2;
			}
		});
		// C, Chen Jie, L, Li Wei
		select.listView.performItemClick(null, 3, 0);
		ShadowActivity shadow = shadowOf(select);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals(1001, ((Friend) shadow.getResultIntent().getSerializableExtra("friend")).uid);
		assertTrue(select.isFinishing());

		final MyContactsSelectActivity again = Robolectric.buildActivity(MyContactsSelectActivity.class,
				new Intent(CytavoApp.getInstance(), MyContactsSelectActivity.class)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return again.groupTitles.size() == 2;
			}
		});
		again.findViewById(R.id.contacts_search).performClick();
		ShadowActivity.IntentForResult opened = shadowOf(again).getNextStartedActivityForResult();
		MyContactsSearchSelectActivity search = Robolectric.buildActivity(MyContactsSearchSelectActivity.class,
				opened.intent).setup().get();
		EditText edit = (EditText) search.findViewById(R.id.contacts_search_edit);
		edit.setText("nobody");
		assertEquals(View.VISIBLE, search.findViewById(R.id.contacts_no_result).getVisibility());
		edit.setText("chen");
		((ListView) search.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		shadowOf(again).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		assertEquals(1901, ((Friend) shadowOf(again).getResultIntent().getSerializableExtra("friend")).uid);
		assertEquals(100, opened.requestCode);
	}
}
