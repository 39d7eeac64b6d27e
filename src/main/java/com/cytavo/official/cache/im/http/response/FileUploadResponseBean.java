/*
 * Upload response whose data member carries the uri and url returned for the file, with an enum
 * naming success or failure.
 */
package com.cytavo.official.cache.im.http.response;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 上传文件相应.
 * 
 */
public class FileUploadResponseBean extends BaseResponseBean {

	public enum result {
		SUCCESS, // 上传成功
		FAILED
		// 上传失败
	}

	public FileUploadInternResponseBean data;

	public class FileUploadInternResponseBean {
		public String uri;
		public String url;
	}

}
