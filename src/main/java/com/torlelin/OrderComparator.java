package com.torlelin;

import java.util.Comparator;

/**
 * Orders records by their sort order.
 */
public class OrderComparator implements Comparator {

	@Override
	public int compare(Object first, Object second) {
		return ((ObservableRecord) first).getSortOrder().compareTo(
				((ObservableRecord) second).getSortOrder());
	}
}
