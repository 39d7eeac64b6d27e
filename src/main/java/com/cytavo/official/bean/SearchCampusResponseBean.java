/*
 * Response with a page of Campus entries and an isLastPage marker held as an int. Each Campus has
 * the project's title, company, city names, start and end times, detail URL and identifiers. Only
 * the outer bean declares Serializable.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class SearchCampusResponseBean extends BaseResponseBean implements
		Serializable {

	private static final long serialVersionUID = 1L;
	public String result;
	public Data data;

	public class Data {
		public int isLastPage;
		public List<Campus> list;
	}

	public class Campus {
		public String corpLogo;
		public String title;
		public List<String> cityNameList;
		public long startDate;
		public long endDate;
		public int isFav;
		public boolean isVip;
		public int sourceType;
		public int projectId;
		public String h5Url;
		public String corpName;
	}
}
