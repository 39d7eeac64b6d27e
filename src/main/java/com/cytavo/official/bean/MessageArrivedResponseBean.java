/*
 * Response payload for arriving chat messages: a poll gap, a list of MMessage and a remaining
 * count, plus a nested result enum with two values.
 */
package com.cytavo.official.bean;

import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

public class MessageArrivedResponseBean extends BaseResponseBean {

	public MessageArrivedInternResponseBean data;
	
	public static enum result{SUCCESS, FAILED}
	
	public class MessageArrivedInternResponseBean {
		
		public int pollGap;
		public ArrayList<MMessage> chatMsgList;
		public int remaining;
	}
}
