package com.torlelin.ui;

/** Holds the current page of the desktop program. */
public class PageRegistry {

	private static final PageRegistry instance = new PageRegistry();

	private Page page;

	public static PageRegistry getInstance() {
		return instance;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		if (this.page != null)
			this.page.dispose();
		this.page = page;
	}
}
