package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The notifications of user 1001 as the me tab opens them (no extras): others' comments on her
 * posts and their praise; a notice opens its post, where she replies and praises.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

	private StandIn server;

	private void signIn(int uid) throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		intent.setClass(CytavoApp.getInstance(), screen);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private NotificationActivity openNotifications() throws Exception {
		final NotificationActivity notices = open(NotificationActivity.class, new Intent());
		waitFor(() -> notices.notifications.size() >= 3);
		return notices;
	}

	/**
	 * Another user's comment and praise on her review show as notices; the comment opens the
	 * review and who praised it; the praise row opens who praised, after which none is new.
	 */
	@Test
	public void othersCommentsAndPraiseShowAndOpenTheirPosts() throws Exception {
		signIn(1901);
		final NoticeDianPinDetailUI review = open(NoticeDianPinDetailUI.class, new Intent().putExtra("id", 1));
		waitFor(() -> review.dianPing != null && review.comments.size() == 1);
		review.editView.setText("Glad you like it there.");
		review.findViewById(com.cytavo.lbs.R.id.detail_send).performClick();
		review.zanView.performClick();
		waitFor(() -> review.praised && review.comments.size() == 2);

		signIn(1001);
		NotificationActivity notices = openNotifications();
		assertTrue(notices.hasZanItem);
		assertEquals(2, notices.notifications.get(0).getZanShu());
		assertEquals("Glad you like it there.", notices.notifications.get(1).getContent());
		assertEquals("Chen Jie", notices.notifications.get(1).getFromUserName());
		assertEquals(0, notices.notifications.get(1).getIsRead());

		ListView list = notices.listView.getRefreshableView();
		list.performItemClick(null, 1, 0);
		Intent opened = shadowOf(notices).getNextStartedActivity();
		assertEquals(NoticeDianPinDetailUI.class.getName(), opened.getComponent().getClassName());
		final NoticeDianPinDetailUI mine = open(NoticeDianPinDetailUI.class, opened);
		waitFor(() -> mine.comments.size() == 2);
		assertEquals("Friendly team and clear goals.", mine.contentView.getText().toString());
		mine.praiseTab.performClick();
		waitFor(() -> mine.praises != null && mine.praises.size() == 2);
		assertEquals("Chen Jie", mine.praises.get(0).getUserName());

		list.performItemClick(null, 0, 0);
		assertEquals(ZanListUI.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
		final ZanListUI zans = open(ZanListUI.class, new Intent());
		waitFor(() -> zans.items.size() == 3);
		notices = openNotifications();
		assertEquals(0, notices.notifications.get(0).getZanShu());
		assertEquals(1, notices.notifications.get(1).getIsRead());
	}

	/** A discussion comment opens the discussion, where she replies; an unknown post says so. */
	@Test
	public void aDiscussionNoticeTakesAReplyAndAnUnknownPostSaysSo() throws Exception {
		signIn(1001);
		NotificationActivity notices = openNotifications();
		int row = notices.hasZanItem ? 1 : 0;
		while (notices.notifications.get(row).getType() != 0) {
			row++;
		}
		notices.listView.getRefreshableView().performItemClick(null, row, 0);
		final NoticeCommentsUI topic = open(NoticeCommentsUI.class, shadowOf(notices).getNextStartedActivity());
		waitFor(() -> topic.comments.size() == 1);
		assertEquals("Is the night shuttle still running?", topic.titleView.getText().toString());
		topic.editView.setText("Thanks!");
		topic.findViewById(com.cytavo.lbs.R.id.detail_send).performClick();
		waitFor(() -> topic.comments.size() == 2);

		final NoticMianJinDetailUI unknown = open(NoticMianJinDetailUI.class, new Intent().putExtra("id", 999));
		waitFor(() -> "no such post".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, unknown.mianjinDetail);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
