/*
 * Drives the meet-people list screens under Robolectric against a StandIn server whose meet-people
 * tables are reseeded before each test. Each test builds DashanActivityNew with a currentType
 * extra, or the older DashanActivity, and finds the list fragment by its tag. It then polls with
 * waitFor until the fragment's rows have arrived and clicks row views or dialog buttons.
 * Afterwards it checks both the UI and the server's rows through DashanTestData.status. The
 * signed-in user lives in static fields, so startServer signs in before each test and signOut
 * clears that state afterwards.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.fragments.DashanFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.DashanActivity;
import com.cytavo.official.ui.DashanActivityNew;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The meet-people lists as the messages tab, the square and the me tab open them
 * (DashanActivityNew with currentType), and the older DashanActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DashanListsTest {

	/**
	 * Started afresh before each test. Its store holds the data the app's requests read and
	 * change, and the tests also inspect it directly.
	 */
	StandIn server;

	@Before
	public void startServer() throws Exception {
		server = StandIn.startForApp();
		DashanTestData.reset(server);
		// EventBus keeps its default instance in a static field. Clearing it by reflection makes
		// getDefault build a new bus, so subscribers that an earlier test's activities registered
		// do not receive this test's events.
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
		// Most tests act as user 1001, whose seeded rows give the counts asserted below.
		// anEmptyListLeadsToTheMeetPeopleTab signs in again as 1003.
		signIn(1001);
	}

	/**
	 * The ticket issued by the server's store for uid becomes both the user's t and the app token.
	 * The app's requests therefore carry a ticket that the store itself issued.
	 */
	private void signIn(int uid) {
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	/**
	 * The session is static and would otherwise survive into the next test in the same JVM.
	 * DaoUtils.clearDaoSession is called for the same reason.
	 */
	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	/**
	 * setup takes the activity through create, start and resume. currentType picks the list: 1
	 * gives the interested_in_me fragment, 2 gives my_feelings and 4 gives both_interested, as the
	 * tests below find them.
	 */
	private DashanActivityNew open(int currentType) {
		Intent intent = new Intent(CytavoApp.getInstance(), DashanActivityNew.class);
		intent.putExtra("currentType", currentType);
		return Robolectric.buildActivity(DashanActivityNew.class, intent).setup().get();
	}

	@Test
	public void interestedInMeAnswersAndRemovesMembers() throws Exception {
		DashanActivityNew activity = open(1);
		final DashanInterestedInMeListFragment list = (DashanInterestedInMeListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("interested_in_me");
		// The list fills after the activity is built, so the test polls until all three rows for
		// user 1001 are present.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.items.size() == 3;
			}
		});
		// 1001 answered 2002 already.
		assertEquals(2001, list.items.get(0).getUid());
		assertEquals(1, list.items.get(0).getFeelingStatus());
		assertEquals(2, list.items.get(2).getFeelingStatus());

		// getView with a null convertView inflates a fresh row, so clicking its buttons goes
		// through the adapter's own listeners for that position.
		View row = list.adapter.getView(0, null, null);
		assertEquals("Chen Jie", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		// Answering member 2001 sets the row's feelingStatus to 2, while the server's row from
		// 1001 to 2001 holds status 1; the local value and the server's value use different
		// numbers.
		row.findViewById(R.id.interest).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.items.get(0).getFeelingStatus() == 2;
			}
		});
		assertEquals(1, DashanTestData.status(server, 1001, 2001));

		// Ignoring row 1 stores status 3 in the row and on the server for 1001 to 2004. A freshly
		// built row 1 then shows its ignored marker.
		list.adapter.getView(1, null, null).findViewById(R.id.ignore).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.items.get(1).getFeelingStatus() == 3;
			}
		});
		assertEquals(3, DashanTestData.status(server, 1001, 2004));
		assertEquals(View.VISIBLE, list.adapter.getView(1, null, null).findViewById(R.id.ignored).getVisibility());

		// Removing the ignored member: confirm, then it leaves the list and the server's lists.
		list.showDeleteDialog(1);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.items.size() == 2;
			}
		});
		// status returns 0 once no row from 1001 to 2004 remains, and dashanRemoved gains a row
		// whose member is 2004.
		assertEquals(0, DashanTestData.status(server, 1001, 2004));
		assertTrue(server.store.find("dashanRemoved", "member", 2004) != null);
	}

	@Test
	public void myFeelingsListOpensTheProfile() throws Exception {
		DashanActivityNew activity = open(2);
		final DashanInterestedListFragment list = (DashanInterestedListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("my_feelings");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.items.size() == 2;
			}
		});
		assertEquals(2002, list.items.get(0).getUid());
		assertEquals(2003, list.items.get(1).getUid());
		// The item click listener is called directly with position 1, which is the 2003 row. The
		// started intent is read from the shadow activity, and the profile screen is never
		// actually run.
		new InterestedListItemClickListener(list).onItemClick(null, null, 1, 1);
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProfileWebViewActivity.class.getName(), profile.getComponent().getClassName());
		// The profile URL ends with the clicked member's uid.
		assertEquals("http://m.jobsite.example/profile/2003", profile.getStringExtra("url"));
	}

	@Test
	public void bothInterestedListChatsAndUndoesTheInterest() throws Exception {
		DashanActivityNew activity = open(4);
		final DashanBothInterestedListFragment list = (DashanBothInterestedListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("both_interested");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// This fragment keeps its rows in myFeelings; for user 1001 there is exactly one.
				return list.myFeelings.size() == 1;
			}
		});
		// Row 0 comes from the list view's adapter. Its chat icon starts the private chat screen
		// with the member's uid as an int extra.
		View row = ((android.widget.ListView) list.findViewById(R.id.list_view)).getAdapter().getView(0, null, null);
		assertEquals("Liu Yang", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		row.findViewById(R.id.iv_chat).performClick();
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewPrivateMessageChatUI.class.getName(), chat.getComponent().getClassName());
		assertEquals(2002, chat.getIntExtra("uid", 0));

		// Menu item 0 at position 0 asks to undo the interest. After tv_ok confirms, the list
		// empties and no row from 1001 to 2002 is left on the server.
		new DashanBothInterestedMenuItemListener(list).onMenuItemClick(0, null, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.myFeelings.isEmpty();
			}
		});
		assertEquals(0, DashanTestData.status(server, 1001, 2002));
	}

	/** With the server out of reach, the mutual-interest list shows the network-error page. */
	@Test
	public void anUnreachableBothInterestedListShowsTheNetworkError() throws Exception {
		// MUTUAL_MEMBERS is a static, non-final field, so the test points it at port 1 on the
		// local machine, where the request is expected to fail. It restores the field in finally,
		// or later tests in the same JVM would keep the failing URL.
		String url = ApiConfig.MUTUAL_MEMBERS;
		ApiConfig.MUTUAL_MEMBERS = "http://127.0.0.1:1/accost/members/mutual";
		try {
			DashanActivityNew activity = open(4);
			final DashanBothInterestedListFragment list = (DashanBothInterestedListFragment) activity
					.getSupportFragmentManager().findFragmentByTag("both_interested");
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
				}
			});
			assertEquals(activity.getString(R.string.network_error2),
					((TextView) list.findViewById(R.id.tvInfo)).getText().toString());
		} finally {
			ApiConfig.MUTUAL_MEMBERS = url;
		}
	}

	/** Nobody in the list: its button takes the user to the main screen's meet-people tab. */
	@Test
	public void anEmptyListLeadsToTheMeetPeopleTab() throws Exception {
		// User 1003 has no rows in the seeded feelings the list reads, so interested_in_me loads
		// empty and shows its empty view.
		signIn(1003);
		DashanActivityNew activity = open(1);
		final DashanInterestedInMeListFragment list = (DashanInterestedInMeListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("interested_in_me");
		final View empty = list.findViewById(R.id.empty_view);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return empty.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("Nobody is interested in you yet",
				((TextView) list.findViewById(R.id.tvInfo)).getText().toString());
		// btnEvent starts the main screen with mIndex 2 and finishes this activity, so the user
		// lands on that tab instead of returning here.
		list.findViewById(R.id.btnEvent).performClick();
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewCytavoOfficialMainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(2, main.getIntExtra("mIndex", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dashanActivitySwitchesBetweenAccostSuccessAndInterestedInMe() throws Exception {
		// The older activity opens on accost_success with its tab selected. Clicking the
		// interested tab selects that tab and its indicator and hides the success fragment.
		// interested_in_me is looked up only after the click.
		final DashanActivity activity = Robolectric.buildActivity(DashanActivity.class).setup().get();
		final DashanSuccessListFragment success = (DashanSuccessListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("accost_success");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return success.items.size() == 1;
			}
		});
		assertEquals(2002, success.items.get(0).getUid());
		assertTrue(activity.findViewById(R.id.dashan_tab_accost).isSelected());

		activity.findViewById(R.id.dashan_tab_interested).performClick();
		assertTrue(activity.findViewById(R.id.dashan_tab_interested).isSelected());
		assertTrue(activity.findViewById(R.id.dashan_indicator_interested).isSelected());
		assertTrue(success.isHidden());
		final DashanInterestedInMeListFragment interested = (DashanInterestedInMeListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("interested_in_me");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return interested.items.size() == 3;
			}
		});
	}
}
