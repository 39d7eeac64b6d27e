/*
 * Edits the profile experiences of user 1001 through the profile, list and edit screens under
 * Robolectric, checking each change in the server's experiences table. Each screen a list or
 * editor starts for a result is found with started() and built from its intent. Its result is then
 * handed back with receiveResult, because Robolectric never runs a started activity by itself. The
 * tests edit and add work entries, one of them with a server-suggested company. They also delete
 * and add an education and try to delete an entry the server does not know.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static com.cytavo.official.ui.ProfilesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The experiences of 1001 as his profile lists them: edit the internship, add a job with a
 * suggested company name, replace the school by another; the server holds the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceEditTest {

	/**
	 * A fresh server per test; its store is read while holding the store's lock.
	 */
	StandIn server;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		HttpRequestManager.instance = null;
		// Signs 1001 in by hand with a ticket issued by the store, set on the current user and as
		// the app token.
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	/** The experience list the profile opens from its "all" row of kind. */
	WorkOrEducationExperienceListActivity openList(int moreId) throws Exception {
		// The profile loads experiences asynchronously, so the more row is clicked only after
		// workExpList has arrived.
		final ProfilesActivity profile = Robolectric.buildActivity(ProfilesActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return profile.workExpList != null;
			}
		});
		profile.findViewById(moreId).performClick();
		Intent intent = shadowOf(profile).getNextStartedActivity();
		return Robolectric.buildActivity(WorkOrEducationExperienceListActivity.class, intent).setup().get();
	}

	/**
	 * Builds the row straight from the adapter with no recycled view, so it works even before the
	 * list lays out its children.
	 */
	static View row(WorkOrEducationExperienceListActivity list, int position) {
		ListView view = (ListView) list.listContainer;
		return view.getAdapter().getView(position, null, view);
	}

	<T extends Activity> T started(Activity from, Class<T> screen) {
		// Takes the next activity started for a result and fails unless it is the expected screen,
		// before building it from that intent.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void workExperiencesAreEditedAndAdded() throws Exception {
		WorkOrEducationExperienceListActivity list = openList(R.id.tv_work_exp_more);
		// 1001 starts with a single work entry, the Blue Peak Software one, which the later
		// lookups find under id 2.
		assertEquals(1, list.dataList.size());
		row(list, 0).findViewById(R.id.btn_modify).performClick();
		final WorkExperienceEditUI edit = started(list, WorkExperienceEditUI.class);
		assertEquals("Blue Peak Software", edit.autoCompleteInput.getText().toString());
		edit.positionInput.setText("Backend developer intern");
		// The description field opens its own screen; its saved text comes back only through the
		// receiveResult call below.
		edit.descriptionInput.performClick();
		MiaoShuActivity description = started(edit, MiaoShuActivity.class);
		description.contentEdit.setText("Wrote the billing service.");
		description.findViewById(R.id.tv_save).performClick();
		shadowOf(edit).receiveResult(description.getIntent(), Activity.RESULT_OK, shadowOf(description).getResultIntent());
		// Saving finishes the editor only after the server answers, so experience 2 is read once
		// isFinishing is true.
		edit.addDefine.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return edit.isFinishing();
			}
		});
		assertEquals("Backend developer intern", experience(2).get("position").getAsString());
		assertEquals("Wrote the billing service.", experience(2).get("descr").getAsString());

		// the add row holds its text, and the row's buttons have words
		View addRow = row(list, 0).findViewById(R.id.ll_add_new_experience);
		// The add row is looked up inside row 0's view; its label and the edit button's text are
		// checked before it is clicked.
		assertEquals("添加工作经历", text(addRow, R.id.tv_add_new));
		assertEquals("Edit", text(row(list, 0), R.id.btn_modify));
		addRow.performClick();
		final WorkExperienceEditUI add = started(list, WorkExperienceEditUI.class);
		// An empty form is refused with a toast and the editor stays open.
		add.addDefine.performClick();
		assertEquals("Enter the company", ShadowToast.getTextOfLatestToast());
		add.autoCompleteInput.setText("Harbor");
		// Typing Harbor makes the server suggest exactly one company, whose full name then
		// replaces the input.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.suggestionAdapter.getCount() == 1;
			}
		});
		add.autoCompleteInput.setText(add.suggestionAdapter.getItem(0));
		add.positionInput.setText("Data analyst");
		// the date wheels hand the picked months to these listeners
		new RegionPickerListener(add, "-", "").onScrollChanged(2016, 7, 0, 0);
		new WorkExperienceDateListener(add, "-", "").onScrollChanged(2030, 1, 0, 0);
		// After a 2016/7 start and a 2030/1 end, the end view shows this text and not a month.
		assertEquals("至今", add.endDateView.getText().toString());
		add.addDefine.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.isFinishing();
			}
		});
		Intent result = shadowOf(add).getResultIntent();
		// The result adds the new job to the list, making two entries; the first is the new one,
		// stored under the suggested name.
		shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, result);
		assertEquals(2, list.dataList.size());
		assertEquals("Harbor Logistics", experience(list.dataList.get(0).id).get("corpName").getAsString());
	}

	@Test
	public void educationsAreDeletedAndAddedAndAnUnknownOneIsRefused() throws Exception {
		// 1001's only education is experience 1, shown in row 0.
		final WorkOrEducationExperienceListActivity list = openList(R.id.tv_edu_exp_more);
		assertEquals("Beijing University of Technology", text(row(list, 0), R.id.tv_company_or_college_name));
		// an appraisal and an invitation of the experience, deleted with it
		synchronized (server.store) {
			for (String table : new String[] {"appraisals", "appraiseInvites"}) {
				JsonObject row = new JsonObject();
				row.addProperty("expId", 1);
				server.store.table(table).add(row);
			}
		}
		// Delete asks in a dialog and tv_ok confirms; the empty view becoming visible shows the
		// list is now empty.
		row(list, 0).findViewById(R.id.btn_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.emptyView.getVisibility() == View.VISIBLE;
			}
		});
		assertNull(experience(1));
		synchronized (server.store) {
			assertNull(server.store.find("appraisals", "expId", 1));
			assertNull(server.store.find("appraiseInvites", "expId", 1));
		}

		// a new school, its name as the server suggests it
		list.emptyView.performClick();
		// The empty view's click started this add screen; the school name is typed so the server
		// can suggest one.
		final EducationInfoEditUI add = started(list, EducationInfoEditUI.class);
		add.autoCompleteView.setText("Fudan");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.suggestAdapter.getCount() == 1;
			}
		});
		add.autoCompleteView.setText(add.suggestAdapter.getItem(0));
		add.majorInput.setText("Economics");
		add.degreeView.performClick();
		// Idling lets the degree dialog show before its list is clicked; item 1 stores the degree
		// name asserted below.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.singledict_lv)).performItemClick(1);
		new StartDateSelectedListener(add, "-", "").onScrollChanged(2016, 9, 0, 0);
		new EndDateSelectedListener(add, "-", "").onScrollChanged(2018, 6, 0, 0);
		add.addDefine.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.isFinishing();
			}
		});
		// savedEid is the id under which the server stored the new school.
		JsonObject saved = experience(add.savedEid);
		assertEquals("Fudan University", saved.get("schoolName").getAsString());
		assertEquals("本科", saved.get("degreeName").getAsString());

		// a toast within 2 s of the last one is dropped
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The list never got the add result, so the blank WorkAndEdu is entry 0; deleting an entry
		// the server does not know ends in the System error toast.
		list.dataList.add(new WorkAndEdu());
		list.removeItem(list.dataList.get(0), 0, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "System error".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/**
	 * Looks up an experience by id under the store lock; gives null once it has been deleted.
	 */
	JsonObject experience(int id) {
		synchronized (server.store) {
			return server.store.find("experiences", "id", id);
		}
	}
}
