/*
 * Computes statistics for a branch over the leaves that the tree flattens under it, and memoizes
 * each result in a map keyed by branch. A result is never recomputed, so later changes to the tree
 * or to leaf values are not seen by the same cache instance.
 */
package com.torlelin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Statistics of the branches of a document, computed over the leaves the tree shows. */
public class StatsCache {

	private Document context = null;
	private ProjectTree tree = null;
	private Map stats = new HashMap();

	public StatsCache(Document a_context, ProjectTree a_tree) {
		context = a_context;
		tree = a_tree;
	}

	public Stats get(Branch branch) {
		Stats result = (Stats) stats.get(branch);
		if (result == null) {
			float own = 0f;
			int valued = 0;
			int estimated = 0;
			List leaves = tree.flatten(branch);
			for (Iterator it = leaves.iterator(); it.hasNext();) {
				Leaf leaf = (Leaf) it.next();
				if (leaf.hasOwnValue()) {
					own += leaf.getOwnValue();
					valued++;
				} else {
					estimated++;
				}
			}
			// With no valued leaves the owner's spacing is used as the mean. Example: leaves
			// valued 2 and 4 plus one unvalued leaf give mean 3, total 6 + 3 × 1 = 9 and count 1.
			float mean = (valued == 0) ? branch.getOwner().getSpacing() : own / valued;
			result = new Stats(own + mean * estimated, mean, estimated);
			stats.put(branch, result);
		}
		return result;
	}
}
