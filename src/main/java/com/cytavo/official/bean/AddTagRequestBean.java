/*
 * Request that sends tags as one comma-separated string built by parseAddedTagsList.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

import java.util.ArrayList;

public class AddTagRequestBean extends CommonParams {

	String tags;

	/**
	 * 拼接每个tag,逗号为分割
	 * @param addedTags
	 */
	public void parseAddedTagsList(ArrayList<String> addedTags) {
		if (addedTags != null && addedTags.size() > 0) {
			String tagStr = "";
			for (String tag : addedTags) {
				tagStr += tag + ",";
			}
			// Drops the trailing comma the loop always leaves, so [a, b] becomes "a,b"; a null or
			// empty list leaves tags unchanged.
			if (tagStr.endsWith(",")) {
				tagStr = tagStr.substring(0, tagStr.length() - 1);
			}
			tags = tagStr;

		}
	}
}
