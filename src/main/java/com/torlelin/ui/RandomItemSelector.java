/*
 * Supplies an ItemChooser with one item picked at random from the tree view's items, preferring
 * items that match ItemPredicate.
 */
package com.torlelin.ui;

import java.util.List;
import java.util.Random;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.eclipse.swt.widgets.Composite;

public class RandomItemSelector extends ItemChooser {
	public RandomItemSelector(Composite parent) {
		super(parent);
	}

	protected final static Random random = new Random();

	private final static Predicate nonBlankPredicate=new ItemPredicate();

	@Override
	protected List loadChoices() {
		List items = Workspace.getInstance().getTreeView().getAllItems();
		if (items.isEmpty())
			return items;
		// Filters only when at least one item matches, so a list with no matches keeps all its
		// items rather than becoming empty.
		if (CollectionUtils.countMatches(items, nonBlankPredicate)>0) {
			CollectionUtils.filter(items, nonBlankPredicate);
		}
		int index = pickRandomIndex(items);
		return items.subList(index, index+1);
	}

	/**
	 * The empty case has already returned, so nextInt never gets 0; for n > 1 it yields an index
	 * from 0 to n-1, and loadChoices returns that item as a one-element subList.
	 */
	private int pickRandomIndex(List items) {
		return items.size()<=1 ? 0: random.nextInt(
				items.size());
	}
}
