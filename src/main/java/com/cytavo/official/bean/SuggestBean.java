package com.cytavo.official.bean;

/**
 * One row of the search suggestions: the words it searches, and for a quick search (a whole
 * search of the typed words in one category) the text the row shows.
 */
public class SuggestBean {

	public String suggestContent;
	public boolean isQuickSearch;
	public CharSequence quickSearchWord;

	public SuggestBean(String suggestContent, boolean isQuickSearch, CharSequence quickSearchWord) {
		this.suggestContent = suggestContent;
		this.isQuickSearch = isQuickSearch;
		this.quickSearchWord = quickSearchWord;
	}
}
