package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * A company's reviews, interview experiences and discussions, opened as the company page's
 * tabs open them (corpId 201), their detail pages and posting new ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewScreensTest {

	private StandIn server;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1002");
		user.setT(server.store.issueTicket(1002));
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

	/** A review opened from the company's reviews: its comments, a new comment, a praise. */
	@Test
	public void aReviewShowsItsCommentsTakesACommentAndAPraise() throws Exception {
		final NoticDianPingListUI list = open(NoticDianPingListUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> list.reviews.size() >= 2);
		ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.feed_list))
				.getRefreshableView();
		int first = findReview(list, 1);
		rows.performItemClick(null, first, 0);
		Intent opened = shadowOf(list).getNextStartedActivity();
		final DianPinDetailUI detail = open(DianPinDetailUI.class, opened);
		assertEquals("Friendly team and clear goals.", detail.contentView.getText().toString());
		waitFor(() -> detail.commentLayout.getAdapter().getCount() == countComments(1));
		assertEquals("Agree about the team.", detail.comments.get(0).getContent());

		detail.findViewById(R.id.detail_send).performClick();
		assertEquals(detail.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());
		detail.editView.setText("Which team are you on?");
		detail.findViewById(R.id.detail_send).performClick();
		waitFor(() -> detail.comments.size() == 2 && detail.addedCommentCount == 1);
		assertEquals("Which team are you on?", detail.comments.get(1).getContent());
		assertEquals(2, countComments(1));

		// user 1002 praised this review already: the zan takes it back
		assertEquals("已赞 1", detail.zanView.getText().toString());
		detail.zanView.performClick();
		waitFor(() -> !detail.isPraised && "赞 0".equals(detail.zanView.getText().toString()));
		detail.finish();
		Intent result = shadowOf(detail).getResultIntent();
		assertEquals(1, result.getIntExtra("commentCount", 0));
		assertEquals(false, result.getBooleanExtra("praise", true));
	}

	/** A review, an interview experience and a discussion posted show in their lists. */
	@Test
	public void postsShowInTheirLists() throws Exception {
		PubCorpReviewCUI review = open(PubCorpReviewCUI.class, new Intent().putExtra("corpId", 201L));
		review.findViewById(R.id.pub_submit).performClick();
		assertEquals(review.getString(R.string.pub_review_empty), ShadowToast.getTextOfLatestToast());
		review.rateBar.setRating(5);
		review.findViewById(R.id.ceo_yes).performClick();
		review.editContent.setText("Great mentors.");
		review.findViewById(R.id.pub_submit).performClick();
		waitFor(review::isFinishing);
		final NoticDianPingListUI reviews = open(NoticDianPingListUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> !reviews.reviews.isEmpty());
		assertEquals("Great mentors.", reviews.reviews.get(0).getContents());
		assertEquals(1, reviews.reviews.get(0).getCeoRate());

		PubQuizUI quiz = open(PubQuizUI.class, new Intent().putExtra("corpId", 201L));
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
		assertEquals(topic.getString(R.string.pub_topic_empty), ShadowToast.getTextOfLatestToast());
		topic.titleText.setText("Car park");
		topic.findViewById(R.id.pub_submit).performClick();
		waitFor(topic::isFinishing);
		final DissListByTopicIdUI topics = open(DissListByTopicIdUI.class, new Intent().putExtra("corpId", 201L));
		waitFor(() -> !topics.topics.isEmpty());
		assertEquals("Car park", topics.topics.get(0).getTitle());
		topics.listView.getRefreshableView().performItemClick(null, 0, 0);
		Intent opened = shadowOf(topics).getNextStartedActivity();
		final DissListCommentsUI discussion = open(DissListCommentsUI.class, opened);
		assertEquals("Parking?", discussion.contentView.getText().toString());
		discussion.editView.setText("Ask at the gate.");
		discussion.findViewById(R.id.detail_send).performClick();
		waitFor(() -> discussion.comments.size() == 1);
		assertEquals("Ask at the gate.", discussion.comments.get(0).getContent());
	}

	private int findReview(NoticDianPingListUI list, int id) {
		for (int i = 0; i < list.reviews.size(); i++) {
			if (list.reviews.get(i).getId() == id) {
				return i;
			}
		}
		throw new AssertionError("no review " + id);
	}

	private int countComments(int feedId) {
		synchronized (server.store) {
			int n = 0;
			for (JsonElement e : server.store.table("feedComments")) {
				n += e.getAsJsonObject().get("feedId").getAsInt() == feedId ? 1 : 0;
			}
			return n;
		}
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
