/*
 * Holds the text of one search history entry; the setter returns this so calls can be chained.
 */
package com.jx.app.gym.user.ui.search;

/**
 * 一条搜索历史
 */
public class SearchData {

	private String content;

	public String getContent() {
		return content;
	}

	public SearchData setContent(String content) {
		this.content = content;
		return this;
	}
}
