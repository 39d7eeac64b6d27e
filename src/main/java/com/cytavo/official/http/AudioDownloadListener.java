/*
 * Handles a finished audio download by swapping in new audio content for the message, saving the
 * message, and posting a DownloadEvent.
 */
package com.cytavo.official.http;

import com.android.volley.Response;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.model.MAudio;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.eventbus.DownloadEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

class AudioDownloadListener implements Response.Listener<File> {

    final RequestManager requestManager;
    final String url;
    final MMessage message;
    final int currentUid;

    AudioDownloadListener(RequestManager requestManager, String url,
                          MMessage message, int currentUid) {
        this.requestManager = requestManager;
        this.url = url;
        this.message = message;
        this.currentUid = currentUid;
    }

    @Override
    public void onResponse(File response) {
        MAudio audio = new MAudio();
        audio.url = url;
        // Read before the content is replaced below; once it is replaced, the old duration is
        // gone.
        audio.duration = message.getContent(MAudio.class).duration;
        message.content = audio.toJsonObject();
        message.newContent();
        // The other party's uid: for a message from uid 5 to uid 9, current uid 5 gives 9 and
        // current uid 9 gives 5.
        int objId = message.fromUid == currentUid ? message.toUid : message.fromUid;
        MMessageDao.getInstance().update(message, objId);
        DownloadEvent event = new DownloadEvent(message);
        EventBus.getDefault().post(event);
    }
}
