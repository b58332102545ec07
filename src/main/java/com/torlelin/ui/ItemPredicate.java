package com.torlelin.ui;

import org.apache.commons.collections.Predicate;

import com.torlelin.ProjectCard;

/**
 * Accepts the cards worth choosing: those that are not blank placeholders.
 */
class ItemPredicate implements Predicate {
	public boolean evaluate(Object item) {
		return !((ProjectCard) item).isBlank();
	}
}
