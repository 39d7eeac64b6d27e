/*
 * Checks the followed companies screens against the StandIn server that TestSession.signIn
 * returns: AttentionUI2 with a tab strip of a Followed tab and industry tabs, and
 * AttentionCorpActivity with the plain followed list. Tests read the screens' fields directly
 * (tabs, adapter, displayCompanies, followedCount) and wait until they show the server's answer.
 * They then tap the follow toggle of a row rendered by follow and compare the corpFollows rows in
 * the server's store.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.signIn;
import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/**
 * Followed companies as user 1001 (who follows Blue Peak Software) sees them: on AttentionUI2 by
 * industry, opened as the company news' header opens it, and on AttentionCorpActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionUI2Test {

	@Test
	public void unfollowingOnTheFollowedTabTakesTheCompanyOffAndAnIndustryPageFollowsAnother() throws Exception {
		// 1002 follows Blue Peak Software and Red Lantern Foods
		StandIn server = signIn(1002);
		// These extras open the screen as the company news header does, on index 0.
		Intent intent = new Intent(CytavoApp.getInstance(), AttentionUI2.class);
		intent.putExtra("intent_key_attention_int_index_fragment", true);
		intent.putExtra("mIndex", 0);
		final AttentionUI2 screen = Robolectric.buildActivity(AttentionUI2.class, intent).setup().get();
		// and the followed list that selecting the first tab loads again has answered (no loading shown)
		waitFor(() -> screen.tabs.getChildCount() == 4 && screen.adapter.getCount() == 2
				&& !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Followed", ((TextView) screen.tabs.getChildAt(0)).getText().toString());
		assertEquals("Internet", ((TextView) screen.tabs.getChildAt(1)).getText().toString());

		// Toggling the first followed company unfollows it, leaving only 202.
		follow(screen, 0).performClick();
		waitFor(() -> screen.adapter.getCount() == 1);
		assertEquals(202, screen.displayCompanies.get(0).corp_id);
		// The store keeps a single follow row for 1002, for 202.
		assertEquals(202, server.store.find("corpFollows", "uid", 1002).get("corpId").getAsInt());

		// The fourth tab is an industry page whose one company, 203, is not followed yet.
		screen.tabs.getChildAt(3).performClick();
		waitFor(() -> screen.adapter.getCount() == 1 && screen.displayCompanies.get(0).corp_id == 203);
		follow(screen, 0).performClick();
		// Following 203 brings 1002's count back to 2.
		waitFor(() -> screen.followedCount == 2);
		assertEquals(1, screen.displayCompanies.get(0).isFollowed);
		// Matched against the table's JSON text, so the new row must hold exactly these two
		// fields.
		assertTrue(server.store.table("corpFollows").toString().contains("{\"uid\":1002,\"corpId\":203}"));
	}

	@Test
	public void theFollowedListOpensACompanyAndIsEmptyForSomeoneFollowingNone() throws Exception {
		signIn(1001);
		final AttentionCorpActivity screen = Robolectric.buildActivity(AttentionCorpActivity.class).setup().get();
		// 1001 follows one company.
		waitFor(() -> screen.adapter.getCount() == 1);
		ListView list = screen.refreshListView.f();
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Blue Peak Software", ((TextView) row.findViewById(R.id.name_vip)).getText().toString());
		list.performItemClick(row, 0, 0);
		Intent company = shadowOf(screen).getNextStartedActivity();
		assertEquals(CompanyIndexUI.class.getName(), company.getComponent().getClassName());
		// corpId is a long extra; 0 is only the default when it is missing.
		assertEquals(201L, company.getLongExtra("corpId", 0));

		// 1901 follows no company.
		signIn(1901);
		final AttentionCorpActivity empty = Robolectric.buildActivity(AttentionCorpActivity.class).setup().get();
		waitFor(() -> empty.emptyTextView.getText().length() > 0);
		assertEquals("抱歉，您还没有关注任何公司", empty.emptyTextView.getText().toString());
		// An empty list is not an error, so the reload view stays hidden.
		assertFalse(empty.reloadView.getVisibility() == View.VISIBLE);
	}

	/** The follow toggle of the selected page's first row. */
	static View follow(AttentionUI2 screen, int position) {
		// Renders the row through the adapter into a new ListView parent; clicking the returned
		// view runs the listener the adapter set on it.
		return screen.adapter.getView(position, null, new ListView(screen)).findViewById(R.id.attention);
	}
}
