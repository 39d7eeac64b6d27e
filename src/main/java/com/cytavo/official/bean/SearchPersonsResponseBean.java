/*
 * Response with a page of Person entries and an int isLastPage. Each Person holds uid as a String,
 * its display text, a friends count with a list of friend names, and int follow and friend
 * markers.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class SearchPersonsResponseBean extends BaseResponseBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public String result;
	public Data data;
	public class Data implements Serializable {
		public int isLastPage;
		public List<Person> list;
	}

	public class Person implements Serializable {
		public String uid;
		public String name;
		public String avatar;
		public String schoolOrCorp;
		public String majorOrPosition;
		public int friendsCount;
		public int isFollowed;
		public int isFriend;
		public List<String> friendsNameList;
	}

}
