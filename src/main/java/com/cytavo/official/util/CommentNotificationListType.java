/*
 * Gson TypeToken subclass that captures ArrayList<listCommentNotificationBean>, so Gson can
 * deserialize a JSON list.
 */
package com.cytavo.official.util;

import com.cytavo.official.bean.listCommentNotificationBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommentNotificationListType extends TypeToken<ArrayList<listCommentNotificationBean>> {
}
