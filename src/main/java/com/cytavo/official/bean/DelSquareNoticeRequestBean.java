/*
 * Request body naming one square notice and the user's action on it.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 删除广场公告请求: status 1 ignored, 2 clicked.
 */
public class DelSquareNoticeRequestBean extends CommonParams {
	public int noticeId;
	public int status;
}
