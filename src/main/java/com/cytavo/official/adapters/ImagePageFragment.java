/*
 * Shows one chat message's image: the shared ImageLoader loads it into the gesture view, a
 * PageImageLoadListener also gets the plain image view and the progress bar, and a tap on the page
 * goes to an ImagePageClickListener holding this fragment.
 */
package com.cytavo.official.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cytavo.lbs.R;
import com.cytavo.official.cache.im.model.MImage;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.widget.gestureimage.GestureImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * One page of the chat image preview: the message's image, from its local file or downloaded.
 */
public class ImagePageFragment extends Fragment {

	/**
	 * Must be set before the view is created; onCreateView reads it with no null check.
	 */
	public MMessage message;

	public int myUid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_page, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_default);
		GestureImageView gestureImageView = (GestureImageView) view.findViewById(R.id.image_gesture);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.image_progress);
		view.setOnClickListener(new ImagePageClickListener(this));
		MImage image = message.getContent(MImage.class);
		String url = image == null ? null : image.url;
		if (url != null && new File(url).exists()) {
			url = "file://" + url;
		}
		ImageLoader.getInstance().displayImage(url, gestureImageView,
				new PageImageLoadListener(this, imageView, gestureImageView, progressBar));
		return view;
	}
}
