/*
 * Exercises the seeker profile screen and what it opens: the skill tag editor, base info,
 * introduction, a web profile page, experience detail, the advantages list, and the appraisal
 * invitation popup, against the server started in @Before. Setup signs uid 1001 in through a store
 * ticket, UserSession, CytavoApp.token, AppPrefs and the local user table, drops
 * HttpRequestManager.instance, and waits until the profile content is visible. Most follow-on
 * screens are built from the intent the profile started. Some tests put changed seed rows back in
 * the store at the end for the tests that follow.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * My profile of the job seeker 1001 (seed: an education and an internship, the skills Java and
 * SQL, one appraisal by 1003), and the skill tag editor it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesActivityTest {

	StandIn server;
	ProfilesActivity profile;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		// Nulling the static instance drops whatever an earlier test left in it.
		HttpRequestManager.instance = null;
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		// The uid also goes into AppPrefs and the local user table, not only the in-memory
		// session.
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
		new DatabaseCenter(CytavoApp.getInstance()).getUserTable().insertUser(user);
		profile = Robolectric.buildActivity(ProfilesActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Content turns visible once the profile answer is shown, so every test starts
				// with the seed on screen.
				return profile.contentView.getVisibility() == View.VISIBLE;
			}
		});
	}

	@After
	public void signOut() {
		// Only the statics are cleared; the prefs and database rows written in setup stay.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	@Test
	public void profileShowsCardSkillsAppraisalsAndExperiences() throws Exception {
		assertEquals("Li Wei", text(profile, R.id.tv_name));
		assertEquals("Beijing University of Technology | Computer Science", text(profile, R.id.tv_marks));
		assertEquals("Backend intern", text(profile.workExpContainer.getChildAt(0), R.id.work_exp_position_name));
		// The count reflects the one seeded appraisal by 1003 on the internship.
		assertEquals("已有1人评价", text(profile.workExpContainer.getChildAt(0), R.id.tv_comment_count));
		assertEquals("Computer Science | Bachelor",
				text(profile.eduExpContainer.getChildAt(0), R.id.tv_edu_exp_major_name_and_degree));
		assertEquals("Zhang Min: Quick learner, careful with tests.",
				((TextView) profile.appraiseContainer.getChildAt(0)).getText().toString());
		// Only the start of the score text is compared.
		assertTrue(text(profile, R.id.tv_scores).startsWith("Scored by 1 people"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// the badge's layout shows from the start, so its count is what the answer sets
				return "1".equals(profile.newAppraiseCountText.getText().toString());
			}
		});
		assertEquals(View.VISIBLE, profile.newAppraiseLayout.getVisibility());

		// a skill's endorsers
		tagView(profile.tagLayout, "Java").performClick();
		// The endorser adapter is set only once the skill's answer arrives, so non-null marks the
		// dialog as filled.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return profile.endorserAdapter != null;
			}
		});
		// Java has two endorsers, as both the adapter count and the dialog title show.
		assertEquals(2, profile.endorserAdapter.getCount());
		assertEquals("Java: 2 endorsers", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void skillTagsAreAddedAndDeleted() throws Exception {
		profile.findViewById(R.id.tv_edit_skill).performClick();
		// The editor is opened for a result, so its intent is taken from the for-result list.
		Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
		final ProfileSkillTagsEditUI edit = Robolectric.buildActivity(ProfileSkillTagsEditUI.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The two seeded tags must load before the add is tried.
				return edit.tagLayout.getTagCount() == 2;
			}
		});
		edit.findViewById(R.id.tv_add_new).performClick();
		Dialog add = ShadowDialog.getLatestDialog();
		((TextView) add.findViewById(R.id.et_tag)).setText("Java");
		add.findViewById(R.id.tv_confirm).performClick();
		// A name already present is refused with the duplicate toast, and the dialog stays open
		// for the next try.
		assertEquals("该专长已存在,不能重复添加", ShadowToast.getTextOfLatestToast());
		((TextView) add.findViewById(R.id.et_tag)).setText("Go");
		add.findViewById(R.id.tv_confirm).performClick();
		assertEquals(3, edit.tagLayout.getTagCount());
		// Saving sends the new tag and finishes the editor; the store then holds it.
		edit.findViewById(R.id.tv_save).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return edit.isFinishing();
			}
		});
		assertNotNull(tag("Go"));

		// deleting a saved tag, in the editor opened again, asks first, then goes to the server at once
		final ProfileSkillTagsEditUI again = Robolectric.buildActivity(ProfileSkillTagsEditUI.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return again.tagLayout.getTagCount() == 3;
			}
		});
		tagView(again.tagLayout, "SQL").performClick();
		// Confirming deletes on the server without a save, so the store is polled until the row is
		// gone.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return tag("SQL") == null;
			}
		});
		assertEquals(2, again.tagLayout.getTagCount());
	}

	/**
	 * Matches on the text of each child's tvName view and fails the test if no tag matches.
	 */
	static View tagView(ViewGroup tags, String name) {
		for (int i = 0; i < tags.getChildCount(); i++) {
			if (name.equals(text(tags.getChildAt(i), R.id.tvName))) {
				return tags.getChildAt(i);
			}
		}
		throw new AssertionError("no tag " + name);
	}

	@Test
	public void baseInfoAndAvatarAreSaved() throws Exception {
		profile.findViewById(R.id.layout_profile_header).performClick();
		// Base info is opened for a result, so the intent is taken from the for-result list.
		Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
		final BaseProfileInfoUI info = Robolectric.buildActivity(BaseProfileInfoUI.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return info.baseInfo != null;
			}
		});
		assertEquals("Li Wei", info.nameEdit.getText().toString());
		// The degree choices, two here, load with the base info.
		assertEquals(2, info.degreeList.size());

		// a picture from the gallery is uploaded at once
		info.avatarView.performClick();
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		// Item 1 of the choice dialog leads to the ACTION_PICK intent asserted next.
		shadowOf(choices).performItemClick(1);
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// An 8x8 bitmap in the data extra is handed back as the picked picture; the upload follows
		// with no further tap.
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return info.avatarChanged;
			}
		});

		info.genderText.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.radio_women).performClick();
		assertEquals("Female", info.genderText.getText().toString());

		// A name of a single space is refused with the toast.
		info.nameEdit.setText(" ");
		info.addDefine.performClick();
		assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
		info.nameEdit.setText("Li Wei-Ming");
		info.addDefine.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return info.isFinishing();
			}
		});
		// the profile page reloads with the new name
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Li Wei-Ming".equals(text(profile, R.id.tv_name));
			}
		});
		// Gender 2 matches the female choice and the avatar path ends in head.jpg; name and gender
		// are then put back for the other tests.
		synchronized (server.store) {
			JsonObject user = server.store.find("users", "uid", 1001);
			assertEquals("Li Wei-Ming", user.get("name").getAsString());
			assertEquals(2, user.get("gender").getAsInt());
			assertTrue(user.get("avatar").getAsString().endsWith("head.jpg"));
			user.addProperty("name", "Li Wei");
			user.addProperty("gender", 1);
		}
	}

	@Test
	public void theIntroductionIsSavedAndShows() throws Exception {
		profile.findViewById(R.id.tv_intro).performClick();
		Intent intent = shadowOf(profile).getNextStartedActivity();
		// The profile hands its current introduction to the editor in the introduce extra.
		assertEquals("Graduating in June, looking for backend work.", intent.getStringExtra("introduce"));
		final IntroduceMyselfUI intro = Robolectric.buildActivity(IntroduceMyselfUI.class, intent).setup().get();
		// An empty text is refused with the toast.
		intro.contentEdit.setText("");
		intro.addDefine.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "The introduction is empty".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		intro.contentEdit.setText("Backend developer, Java and SQL.");
		// The 32 characters of the sentence are counted against the 200 limit as the text changes.
		assertEquals("32/200", text(intro, R.id.tv_char_count));
		intro.addDefine.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Saving updates the profile's intro text, awaited before the editor's finish is
				// checked.
				return "Backend developer, Java and SQL.".equals(text(profile, R.id.tv_intro));
			}
		});
		assertTrue(intro.isFinishing());
	}

	/** A page's avatar action: the picked picture is uploaded, saved as the avatar, and my head fetched. */
	@Test
	public void anAvatarPickedOnAProfilePageIsSaved() throws Exception {
		Intent intent = new Intent(profile, ProfileWebViewActivity.class)
				.putExtra("url", "http://m.recruit.example/resume/edit/guide?type=1");
		ProfileWebViewActivity page = Robolectric.buildActivity(ProfileWebViewActivity.class, intent).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.webview);
		// The bridge URL is given to the page's WebViewClient, which starts the photo action.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "bridge://app/submitPhoto");
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(1);
		Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
		shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The session user's avatar url appears only after the upload and save, and must
				// equal the store's value.
				return UserSession.currentUser.getAvatarUrl() != null;
			}
		});
		synchronized (server.store) {
			assertEquals(server.store.find("users", "uid", 1001).get("avatar").getAsString(),
					UserSession.currentUser.getAvatarUrl());
		}
	}

	@Test
	public void anExperienceIsPickedForAnAppraisalInvitation() throws Exception {
		// Asking for an invitation first shows a popup of the profile's experiences.
		profile.findViewById(R.id.tv_invite_appraise).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return profile.experiencePopup != null && profile.experiencePopup.isShowing();
			}
		});
		ListView exps = (ListView) profile.experiencePopup.getContentView().findViewById(R.id.suggest_listview);
		// Idling lays out the popup's list so its rows exist as children.
		shadowOf(Looper.getMainLooper()).idle();
		// both rows are laid out in the popup's panel, so they can be tapped
		assertEquals(2, exps.getChildCount());
		// Row 0 is expected to be the experience with id 2, which the new invitation row refers
		// to.
		exps.performItemClick(exps.getChildAt(0), 0, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The alert that follows marks the invitation as created.
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		synchronized (server.store) {
			assertNotNull(server.store.find("appraiseInvites", "expId", 2));
		}
	}

	@Test
	public void anExperienceShowsItsAppraisalsAndOneIsHidden() throws Exception {
		profile.workExpContainer.getChildAt(0).performClick();
		Intent intent = shadowOf(profile).getNextStartedActivity();
		final JingLiDetailUI detail = Robolectric.buildActivity(JingLiDetailUI.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The detail screen lists the one appraisal of this experience.
				return detail.appraises.size() == 1;
			}
		});
		assertEquals("Blue Peak Software", text(detail, R.id.tv_company_name));
		// Rows are read from the inner ListView of the refreshable wrapper.
		ListView list = detail.listView.getRefreshableView();
		assertEquals("评价了 Zhang Min 在“Blue Peak Software”的经历", text(detail.adapter.getView(0, null, list), R.id.tv_title));
		// Tapping the row asks to hide the appraisal; confirming sets visible to false on
		// appraisal 1 in the store.
		shadowOf(list).performItemClick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (server.store) {
					return !server.store.find("appraisals", "id", 1).get("visible").getAsBoolean();
				}
			}
		});
		synchronized (server.store) {
			// Made visible again so later tests see the seed.
			server.store.find("appraisals", "id", 1).addProperty("visible", true);
		}
	}

	@Test
	public void advantagesShowByTabWithTheirEvaluators() throws Exception {
		profile.findViewById(R.id.tv_advantages).performClick();
		Intent intent = shadowOf(profile).getNextStartedActivity();
		final AdvantagesEvaluateListActivity advantages = Robolectric.buildActivity(
				AdvantagesEvaluateListActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return advantages.percents != null;
			}
		});
		// The tab shown is index 2, whose percent is 100, while index 0 stands at 50.
		assertEquals(50, advantages.percents[0]);
		assertEquals(100, advantages.percents[2]);
		assertEquals(2, advantages.currentIndex);
		assertEquals("2人选择了这项优势", advantages.peopleCountText.getText().toString());
		// Tab index 2's list is lv_advantage_3 and its refresh layout is the visible one.
		ListView evaluators = (ListView) advantages.findViewById(R.id.lv_advantage_3);
		assertEquals(View.VISIBLE, advantages.refreshLayouts[2].getVisibility());
		assertEquals(2, evaluators.getAdapter().getCount());
		// Tapping an evaluator opens that person's profile page by url.
		shadowOf(evaluators).performItemClick(0);
		assertEquals("http://m.jobsite.example/profile/1003",
				shadowOf(advantages).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void anUnreachableServerShowsTheErrorView() throws Exception {
		String url = ApiConfig.profileDetailUrl;
		// The static url points at a port with nothing listening, and finally restores it so later
		// tests reach the server.
		ApiConfig.profileDetailUrl = "http://127.0.0.1:1/profile/detail";
		try {
			final ProfilesActivity offline = Robolectric.buildActivity(ProfilesActivity.class).setup().get();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return offline.errorView.getVisibility() == View.VISIBLE;
				}
			});
		} finally {
			ApiConfig.profileDetailUrl = url;
		}
	}

	/**
	 * Store reads go under its lock, as in the tests' own checks.
	 */
	JsonObject tag(String name) {
		synchronized (server.store) {
			return server.store.find("skillTags", "tag", name);
		}
	}

	/**
	 * Fails the test with an exception if the id is missing or not a TextView.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Same lookup within a row or child view instead of the whole activity.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
