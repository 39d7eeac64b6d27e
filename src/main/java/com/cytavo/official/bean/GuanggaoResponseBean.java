/*
 * Response payload carrying one serializable item: an id, picture and redirect URLs, shown,
 * download and repeat flags, a start and end time, and a user id.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;

public class GuanggaoResponseBean extends BaseResponseBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public GuanggaoDataBean data;
	
	/**
	 * Static nested, so it can be created and serialized without an enclosing
	 * GuanggaoResponseBean.
	 */
	public static class GuanggaoDataBean implements Serializable{

		private static final long serialVersionUID = 1L;

		public int id;
		
		public String picUrl;

		public String redirectUrl;
		
		public boolean bShowed;
		
		public boolean bDownload;
		
		public boolean isRepeat;
		
		public long startDate;
		
		public long endDate;
		
		public long userId;
	}
}
