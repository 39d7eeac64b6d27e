/*
 * Tests a company's review, interview and discussion screens and the me tab's notifications
 * against a StandIn server. signIn puts a ticket from the server's store into UserSession and
 * CytavoApp.token, and signOut clears both after each test. Screens are opened from the intents
 * the app itself starts, captured with shadowOf, and the tests wait on their lists with
 * TestSession.waitFor. Posts and comments are checked both in screen fields and by counting rows
 * in the server's tables under the store's lock.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A company's reviews, interview experiences and discussions (corpId 201) as the company page's
 * tabs open them, their pages and posting new ones (user 1901); the notifications of user 1001
 * as the me tab opens them (no extras): others' comments and praise of her posts, opening them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewScreensTest {

	private StandIn server;

	/**
	 * Starts the server on every call. The notifications test calls it twice and still expects
	 * what user 1901 posted to be visible to 1001.
	 */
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

	/**
	 * setClass aims the intent at the screen, whether the intent was built empty or captured from
	 * a click.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		intent.setClass(CytavoApp.getInstance(), screen);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A review opened from the company's reviews: its comments, a new comment, a praise. */
	@Test
	public void aReviewShowsItsCommentsTakesACommentAndAPraise() throws Exception {
		signIn(1901);
		// corpId is passed as a long (201L); the screens read it as a long extra.
		final NoticDianPingListUI list = open(NoticDianPingListUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> list.reviews.size() >= 2);
		ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.feed_list))
				.getRefreshableView();
		// The review with id 2 is found by id rather than by list position; the click passes a
		// null view.
		rows.performItemClick(null, findReview(list, 2), 0);
		final DianPinDetailUI detail = open(DianPinDetailUI.class, shadowOf(list).getNextStartedActivity());
		assertEquals("Long hours before releases.", detail.contentView.getText().toString());
		// Sending with an empty box only shows the comment_empty toast.
		detail.findViewById(R.id.detail_send).performClick();
		assertEquals(detail.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());
		detail.editView.setText("Which team are you on?");
		detail.findViewById(R.id.detail_send).performClick();
		// Waits for both the shown comment and the added-comment counter, which later becomes the
		// result's commentCount.
		waitFor(() -> detail.comments.size() == 1 && detail.addedCommentCount == 1);
		assertEquals("Which team are you on?", detail.comments.get(0).getContent());
		// The server's feedComments table must now hold exactly one row for feed 2.
		assertEquals(1, countComments(2));
		assertEquals("赞 0", detail.zanView.getText().toString());
		detail.zanView.performClick();
		// The praise label changes from its zero-count text to its praised text with a count of 1.
		waitFor(() -> detail.isPraised && "已赞 1".equals(detail.zanView.getText().toString()));
		detail.praiseTab.performClick();
		waitFor(() -> detail.praiseList != null && detail.praiseList.size() == 1);
		assertEquals("Chen Jie", detail.praiseList.get(0).getUserName());
		// On finish the screen's result carries the new comment count and the praise flag back to
		// the list that opened it.
		detail.finish();
		Intent result = shadowOf(detail).getResultIntent();
		assertEquals(1, result.getIntExtra("commentCount", 0));
		assertEquals(true, result.getBooleanExtra("praise", false));
	}

	/** The company page's reviews tab lists the reviews; a row opens one, its bar the review form. */
	@Test
	public void theCompanyPageReviewsTabOpensAReviewAndTheForm() throws Exception {
		signIn(1901);
		final CompanyIndexUI company = open(CompanyIndexUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> company.pagerAdapter != null);
		// Page 4 of the company pager is the reviews tab; its fragment view holds corp_comment_lv.
		company.viewPager.setCurrentItem(4);
		final ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) company.pagerAdapter.pages[4].fragment
				.getView().findViewById(R.id.corp_comment_lv)).getRefreshableView();
		waitFor(() -> rows.getAdapter().getCount() >= 4);
		// List position 1 opens the review at index 0, so the list has one position ahead of its
		// data.
		rows.performItemClick(null, 1, 0);
		Intent review = shadowOf(company).getNextStartedActivity();
		assertEquals(DianPinDetailUI.class.getName(), review.getComponent().getClassName());
		assertEquals(0, review.getIntExtra("index", -1));
		// The publish button in extraViewContainer opens the review form with the same corpId.
		company.extraViewContainer.findViewById(R.id.btn_pub).performClick();
		Intent form = shadowOf(company).getNextStartedActivity();
		assertEquals(PubCorpReviewCUI.class.getName(), form.getComponent().getClassName());
		assertEquals(201L, form.getLongExtra("corpId", 0));
	}

	/** A review, an interview experience and a discussion posted show in their lists. */
	@Test
	public void postsShowInTheirLists() throws Exception {
		signIn(1901);
		PubCorpReviewCUI review = open(PubCorpReviewCUI.class, new Intent().putExtra("corpId", 201L));
		// Submitting with no rating shows the pub_review_empty toast.
		review.findViewById(R.id.pub_submit).performClick();
		assertEquals(review.getString(R.string.pub_review_empty), ShadowToast.getTextOfLatestToast());
		review.rateBar.setRating(5);
		// Choosing ceo_yes is stored as a CEO rate of 1, as read back below.
		review.findViewById(R.id.ceo_yes).performClick();
		review.editContent.setText("Great mentors.");
		review.findViewById(R.id.pub_submit).performClick();
		// The form finishes only after the server accepts the post, so finishing marks the post as
		// stored.
		waitFor(review::isFinishing);
		final NoticDianPingListUI reviews = open(NoticDianPingListUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> !reviews.reviews.isEmpty());
		assertEquals("Great mentors.", reviews.reviews.get(0).getContents());
		assertEquals(1, reviews.reviews.get(0).getCeoRate());

		PubQuizUI quiz = open(PubQuizUI.class, new Intent().putExtra("corpId", 201L));
		// Picks the position through the screen's select callback directly, without opening the
		// picker.
		new PubQuizSelectCallback(quiz).onItemSelected(new DictItem(5, "Tester", 0, 0));
		quiz.findViewById(R.id.say_yes_yes).performClick();
		quiz.editContent.setText("One written test.");
		quiz.findViewById(R.id.pub_submit).performClick();
		waitFor(quiz::isFinishing);
		final MianJinListUI quizzes = open(MianJinListUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> !quizzes.items.isEmpty());
		assertEquals("One written test.", quizzes.items.get(0).getContents());

		DissCUI topic = open(DissCUI.class, new Intent().putExtra("corpId", 201L));
		topic.editText.setText("Parking?");
		topic.findViewById(R.id.pub_submit).performClick();
		// A body without a title is refused with pub_topic_empty.
		assertEquals(topic.getString(R.string.pub_topic_empty), ShadowToast.getTextOfLatestToast());
		topic.titleText.setText("Car park");
		topic.findViewById(R.id.pub_submit).performClick();
		waitFor(topic::isFinishing);
		final DissListByTopicIdUI topics = open(DissListByTopicIdUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> !topics.topics.isEmpty());
		assertEquals("Car park", topics.topics.get(0).getTitle());
		// Row 0 is the newest topic, the one just posted; its intent opens the discussion screen.
		topics.listView.getRefreshableView().performItemClick(null, 0, 0);
		Intent opened = shadowOf(topics).getNextStartedActivity();
		final DissListCommentsUI discussion = open(DissListCommentsUI.class, opened);
		assertEquals("Parking?", discussion.contentView.getText().toString());
		discussion.editView.setText("Ask at the gate.");
		discussion.findViewById(R.id.detail_send).performClick();
		waitFor(() -> discussion.comments.size() == 1);
		assertEquals("Ask at the gate.", discussion.comments.get(0).getContent());
	}

	private NotificationActivity openNotifications() throws Exception {
		final NotificationActivity notices = open(NotificationActivity.class, new Intent());
		// At least three notices: the praise summary row and the comments the tests read.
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
		// As user 1901, opens review 1 and comments on it and praises it, so its owner gets
		// notices.
		final NoticeDianPinDetailUI review = open(NoticeDianPinDetailUI.class, new Intent().putExtra("id", 1));
		waitFor(() -> review.dianPing != null && review.comments.size() == 1);
		review.editView.setText("Glad you like it there.");
		review.findViewById(com.cytavo.lbs.R.id.detail_send).performClick();
		review.zanView.performClick();
		waitFor(() -> review.praised && review.comments.size() == 2);

		signIn(1001);
		NotificationActivity notices = openNotifications();
		// With a praise item, row 0 is the praise summary and the comments start at row 1.
		assertTrue(notices.hasZanItem);
		assertEquals(2, notices.notifications.get(0).getZanShu());
		assertEquals("Glad you like it there.", notices.notifications.get(1).getContent());
		assertEquals("Chen Jie", notices.notifications.get(1).getFromUserName());
		// The comment notice is unread (0) until it is opened.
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

		// The praise row opens ZanListUI; the test then opens that screen itself, since it needs
		// no extras.
		list.performItemClick(null, 0, 0);
		assertEquals(ZanListUI.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
		final ZanListUI zans = open(ZanListUI.class, new Intent());
		waitFor(() -> zans.items.size() == 3);
		notices = openNotifications();
		// After the praise list and the comment have been opened, the praise count reads 0 and the
		// comment is marked read.
		assertEquals(0, notices.notifications.get(0).getZanShu());
		assertEquals(1, notices.notifications.get(1).getIsRead());
	}

	/** A discussion comment opens the discussion, where she replies; an unknown post says so. */
	@Test
	public void aDiscussionNoticeTakesAReplyAndAnUnknownPostSaysSo() throws Exception {
		signIn(1001);
		NotificationActivity notices = openNotifications();
		// Skips the praise row if present, then walks to the first notice whose type is 0, the
		// discussion comment here.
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

		// Id 999 has no post: the screen shows the server's "no such post" message and keeps
		// mianjinDetail null.
		final NoticMianJinDetailUI unknown = open(NoticMianJinDetailUI.class, new Intent().putExtra("id", 999));
		waitFor(() -> "no such post".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, unknown.mianjinDetail);
	}

	private int findReview(NoticDianPingListUI list, int id) {
		for (int i = 0; i < list.reviews.size(); i++) {
			if (list.reviews.get(i).getId() == id) {
				return i;
			}
		}
		// Fails the test when no loaded review has the id.
		throw new AssertionError("no review " + id);
	}

	private int countComments(int feedId) {
		// Counts under the store's lock, since server threads may be writing the table.
		synchronized (server.store) {
			int n = 0;
			for (JsonElement e : server.store.table("feedComments")) {
				n += e.getAsJsonObject().get("feedId").getAsInt() == feedId ? 1 : 0;
			}
			return n;
		}
	}
}
