package com.torlelin;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the cards of a workspace come from: the projects by id, the project
 * templates and the URL of the source (none for a local source). A local
 * source takes the primary template, which allows everything; the fallback
 * template allows nothing.
 */
public class Source {

	public static final Integer PRIMARY_KEY = Integer.valueOf(0);
	public static final Integer FALLBACK_KEY = Integer.valueOf(-1);

	private String url = null;
	private Map projects = new HashMap();
	private Map templates = new HashMap();

	public Source(String url) {
		this.url = url;
		templates.put(PRIMARY_KEY, new Project(PRIMARY_KEY, null, -1L, false));
		templates.put(FALLBACK_KEY, new Project(FALLBACK_KEY, null, 0L, false));
	}

	public String getUrl() {
		return url;
	}

	public Map getProjects() {
		return projects;
	}

	public Map getTemplates() {
		return templates;
	}

	public void copyFrom(Source other) {
		url = other.url;
		projects = new HashMap(other.projects);
		templates = new HashMap(other.templates);
	}
}
