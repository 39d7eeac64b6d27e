/*
 * Drives one image page's views while an image loads: a progress bar during loading, a failure
 * picture on error, and a zoomable view once loading finishes. On success it also saves the bitmap
 * to a file, changes the message's image url to that file path, updates the stored message under
 * the other party's uid, and posts a DownloadEvent carrying the updated message.
 */
package com.cytavo.official.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cytavo.lbs.R;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.model.MImage;
import com.cytavo.official.eventbus.DownloadEvent;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.util.ImageUtils;
import com.cytavo.official.widget.gestureimage.GestureImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.greenrobot.event.EventBus;

class PageImageLoadListener extends SimpleImageLoadingListener {

    final ImagePageFragment fragment;

    final ImageView imageView;

    final GestureImageView gestureImageView;

    final ProgressBar progressBar;

    PageImageLoadListener(ImagePageFragment fragment,ImageView imageView,GestureImageView gestureImageView,ProgressBar progressBar) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.gestureImageView = gestureImageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageView.setVisibility(View.GONE);
        gestureImageView.setVisibility(View.VISIBLE);
        gestureImageView.setImageBitmap(loadedImage);
        // Cache the downloaded image locally and point the message at the saved file
        String path = NewPrivateMessageChatUI.getImagePath()+fragment.message.createDate+".jpg";
        // The file is named from the message's createDate, so createDate 1500 gives the chat image
        // path followed by 1500.jpg.
        ImageUtils.saveBitmapToFile(loadedImage, path);
        MImage mImage = fragment.message.getContent(MImage.class);
        mImage.url = path;
        fragment.message.content = mImage.toJsonObject();
        fragment.message.newContent();
        // The second argument is the other party's uid: toUid when the message's fromUid equals
        // myUid, otherwise fromUid.
        MMessageDao.getInstance().update(fragment.message, fragment.message.fromUid==fragment.myUid?fragment.message.toUid:fragment.message.fromUid);
        DownloadEvent download = new DownloadEvent(fragment.message);
        // Posted only after the stored message holds the local path, so subscribers receive the
        // updated message.
        EventBus.getDefault().post(download);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
        gestureImageView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.chat_picture_failed);
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Keeps the gesture view's current visibility; only the progress bar and the plain image
        // change.
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }
}
