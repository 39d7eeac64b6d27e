/*
 * Turns the image messages of a chat into pager pages and opens at the message that was tapped.
 * Each page fragment gets its message and the current user id. ImagePreviewPageListener writes the
 * page index into indexText.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.ImagePageFragment;
import com.cytavo.official.adapters.ImagePagerAdapter;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images of a chat, starting at the one tapped.
 */
public class ImagePreviewActivity extends BaseActivity {

	int imageCount;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_image_preview);
		// Both extras are required; the loop reads every message and compares each one with
		// current.
		List<MMessage> messages = (List<MMessage>) getIntent().getSerializableExtra("messages");
		MMessage current = (MMessage) getIntent().getSerializableExtra("cur_message");
		// The user id is parsed once and handed to each page.
		int myUid = TextUtil.parseIntSafe(CytavoApp.getCurrentUserId());
		ArrayList<ImagePageFragment> pages = new ArrayList<ImagePageFragment>();
		int currentPage = 0;
		for (MMessage message : messages) {
			// Only messages with msgType 13 become pages; others are skipped and do not count
			// toward the index.
			if (message.msgType == 13) {
				// A match needs both sqliteId and createDate; pages.size() before the add is the
				// new page's index, so the third image gives 2.
				if (message.sqliteId == current.sqliteId && message.createDate == current.createDate) {
					currentPage = pages.size();
				}
				ImagePageFragment page = new ImagePageFragment();
				page.message = message;
				page.myUid = myUid;
				pages.add(page);
			}
		}
		// The total used for the index text.
		imageCount = pages.size();
		TextView indexText = (TextView) findViewById(R.id.tv_image_index);
		ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
		pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), pages));
		ImagePreviewPageListener listener = new ImagePreviewPageListener(this, indexText);
		pager.setOnPageChangeListener(listener);
		pager.setCurrentItem(currentPage);
		// When currentPage is 0 the pager is already there and sends no selection event, so the
		// listener is called by hand to fill the index text.
		listener.onPageSelected(currentPage);
	}
}
