/*
 * Opens InviteActivityNew as user 1001, on the tab chosen by "currentType" (0 project, 1 talk, 2
 * position), and reads the list inside the fragment found by tag. The list helper waits until the
 * count of data rows, which excludes header and footer views, matches the expected number; each
 * list here has a header, so the first data row is at adapter position 1. Two tests null a field
 * of an adapter item through ReflectionHelpers and redraw the same row view, checking that the
 * adapter resets the avatar or title instead of keeping the old value. The last test refuses a job
 * invitation in JobInfoActivity and reopens the list to see the new status.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.SignedInTest;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * The invitations as the messages tab opens them: user 1001's project invitations (two seed rows)
 * and career talk invitation, a project invitation opening its project, the list reloading when
 * the unread count broadcast reports more, and a job invitation opening the job detail, where
 * refusing it shows it refused in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityNewTest extends SignedInTest {

	/**
	 * Each test assigns this before calling list, which reads fragments from it.
	 */
	InviteActivityNew invites;

	/**
	 * Blocks until the list shows the expected number of data rows. With one header and no footer,
	 * an adapter count of 3 gives 2 rows.
	 */
	ListView list(String tag, int id, final int rows) throws Exception {
		final ListView list = ((PullToRefreshListView) invites.getSupportFragmentManager().findFragmentByTag(tag)
				.getView().findViewById(id)).f();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows;
			}
		});
		return list;
	}

	/**
	 * Builds a fresh view for the position with no convertView and reads the TextView's text.
	 */
	static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void aProjectInvitationOpensItsProjectAndTheListReloadsOnMoreUnread() throws Exception {
		invites = Robolectric.buildActivity(InviteActivityNew.class,
				new Intent(CytavoApp.getInstance(), InviteActivityNew.class).putExtra("currentType", 0)).setup().get();
		ListView list = list("project", R.id.invite_invite_listview, 2);
		// newest first, below the empty-list header
		assertEquals("Red Lantern Foods management trainees", text(list, 1, R.id.invite_project_position));
		assertEquals("Zhang Min(HR manager)邀请你投递", text(list, 1, R.id.invite_project_hrname));

		// Position 2 is the second data row under the header; it must open project 601 carrying
		// invitation id 1 and the fromInvite flag.
		list.performItemClick(null, 2, 2);
		Intent project = shadowOf(invites).getNextStartedActivity();
		assertEquals(ShoolProDetailUI.class.getName(), project.getComponent().getClassName());
		assertEquals("601", project.getStringExtra("school_id"));
		assertEquals(1, project.getIntExtra("invitationId", 0));
		assertTrue(project.getBooleanExtra("fromInvite", false));

		// A new unread project invitation (id 9, target 604) is added straight into the server
		// store under its lock.
		synchronized (server.store) {
			JsonObject row = new JsonObject();
			row.addProperty("id", 9);
			row.addProperty("uid", 1001);
			row.addProperty("kind", "project");
			row.addProperty("targetId", 604);
			row.addProperty("read", false);
			server.store.table("invitations").add(row);
		}
		// The broadcast reports a higher unread count, which should make the project list reload;
		// the new row is the newest, so it lands at position 1.
		invites.sendBroadcast(new Intent("updata_invite_unread_count").putExtra("projectNum", 2));
		list = list("project", R.id.invite_invite_listview, 3);
		assertEquals("Blue Peak Software summer interns", text(list, 1, R.id.invite_project_position));
	}

	@Test
	public void theTalkTabListsTalkInvitations() throws Exception {
		invites = Robolectric.buildActivity(InviteActivityNew.class,
				new Intent(CytavoApp.getInstance(), InviteActivityNew.class).putExtra("currentType", 1)).setup().get();
		ListView list = list("talk", R.id.invite_talk_listview, 1);
		assertEquals("Blue Peak Software campus talk", text(list, 1, R.id.invite_talk_position));
		// Position 1 is the only talk row, which must open CampusDetailUI for talk 401.
		list.performItemClick(null, 1, 1);
		Intent talk = shadowOf(invites).getNextStartedActivity();
		assertEquals(CampusDetailUI.class.getName(), talk.getComponent().getClassName());
		assertEquals("401", talk.getStringExtra("school_id"));
	}

	/** A row drawn again for an invitation without an avatar address shows the plain avatar, not the last one. */
	@Test
	public void aRowWithoutAnAvatarAddressDropsTheLastRowsAvatar() throws Exception {
		invites = Robolectric.buildActivity(InviteActivityNew.class,
				new Intent(CytavoApp.getInstance(), InviteActivityNew.class).putExtra("currentType", 1)).setup().get();
		ListView list = list("talk", R.id.invite_talk_listview, 1);
		View row = list.getAdapter().getView(1, null, list);
		ImageView head = (ImageView) row.findViewById(R.id.invite_talk_headpic);
		// The avatar loads asynchronously, so the test waits for a drawable and checks it is not
		// the placeholder before clearing the address.
		waitFor(() -> head.getDrawable() != null);
		assertNotEquals(R.drawable.icon_avatar, shadowOf(head.getDrawable()).getCreatedFromResId());

		// hrAvatar is cleared on the item itself, then the row is redrawn with the same view as
		// convertView, so the same ImageView must fall back to icon_avatar.
		ReflectionHelpers.setField(list.getAdapter().getItem(1), "hrAvatar", null);
		list.getAdapter().getView(1, row, list);
		assertEquals(R.drawable.icon_avatar, shadowOf(head.getDrawable()).getCreatedFromResId());
	}

	/** A row drawn again for a job invitation without the recruiter's name shows no other recruiter's title. */
	@Test
	public void aRowWithoutARecruiterNameDropsTheLastTitle() throws Exception {
		invites = Robolectric.buildActivity(InviteActivityNew.class,
				new Intent(CytavoApp.getInstance(), InviteActivityNew.class).putExtra("currentType", 2)).setup().get();
		ListView list = list("position", R.id.invite_position_listview, 1);
		View row = list.getAdapter().getView(1, null, list);
		// Same reuse pattern with hrName cleared: the title must become empty rather than keep the
		// recruiter text from the first draw.
		ReflectionHelpers.setField(list.getAdapter().getItem(1), "hrName", null);
		list.getAdapter().getView(1, row, list);
		assertEquals("", ((TextView) row.findViewById(R.id.invite_position_title)).getText().toString());
	}

	@Test
	public void aJobInvitationOpensTheJobDetail() throws Exception {
		invites = Robolectric.buildActivity(InviteActivityNew.class,
				new Intent(CytavoApp.getInstance(), InviteActivityNew.class).putExtra("currentType", 2)).setup().get();
		ListView list = list("position", R.id.invite_position_listview, 1);
		assertEquals("Backend Intern", text(list, 1, R.id.invite_position_position));
		// A job invitation opens JobInfoActivity with one-element arrays of jids and invitation
		// ids, and regetSlideCount set.
		list.performItemClick(null, 1, 1);
		Intent job = shadowOf(invites).getNextStartedActivity();
		assertEquals(JobInfoActivity.class.getName(), job.getComponent().getClassName());
		assertEquals("302", job.getStringArrayExtra("jids")[0]);
		assertEquals(4, job.getIntArrayExtra("invitationIds")[0]);
		assertTrue(job.getBooleanExtra("regetSlideCount", false));

		// refused there, the invitation shows refused when the list opens again
		Fragment page = (Fragment) Robolectric.buildActivity(JobInfoActivity.class, job).setup().get().fragments.get(0);
		waitFor(() -> page.getView() != null
				&& page.getView().findViewById(R.id.rl_gouda_detail_buttons_invite).getVisibility() == View.VISIBLE);
		page.getView().findViewById(R.id.btn_invite_refusal).performClick();
		// Picking position 1 in the reason dialog refuses the invitation; the gray button row
		// appears once the server has answered.
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(1);
		waitFor(() -> page.getView().findViewById(R.id.rl_gouda_detail_buttons_invite_gray).getVisibility() == View.VISIBLE);
		// A new list instance reloads from the server, so the refused status must come from the
		// server, not from the old adapter.
		invites = Robolectric.buildActivity(InviteActivityNew.class,
				new Intent(CytavoApp.getInstance(), InviteActivityNew.class).putExtra("currentType", 2)).setup().get();
		assertEquals("已拒绝", text(list("position", R.id.invite_position_listview, 1), 1, R.id.invite_position_status));
	}
}
