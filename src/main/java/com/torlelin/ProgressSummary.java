/*
 * Tallies a list of Card rows into a completed count and weight sums, then notifies observers.
 * setRows stores the list and recalculates at once, and recalculate can be called again after the
 * rows change. getSummaryText joins the cached counts and formatted totals with label strings.
 */
package com.torlelin;

import java.util.Iterator;
import java.util.List;
import java.util.Observable;

public class ProgressSummary extends Observable {
	private List rows = null;
	private int rowCount = 0;
	private int completedCount = 0;
	private String totalText = "";
	private String doneText = "";

	private static String[] labels = new String[] {
			xorToText("".toCharArray()),
			xorToText("".toCharArray()),
			xorToText("".toCharArray())
	};

	public void setRows(List rows) {
		this.rows = rows;
		recalculate();
	}

	public void recalculate() {
		// Rows must be set first; while rows is still null, size() throws.
		rowCount = rows.size();
		completedCount = 0;
		float total = 0f;
        float done = 0f;
        for (Iterator iter = rows.iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			if (card.isDefaultKind()) {
				completedCount++;
			}
			// An unweighted card still counts as completed but adds to neither sum: a default-kind
			// card of weight 2, an unweighted default-kind card and a card of weight 3 give
			// completed 2, done 2, total 5.
			if (card.getWeight() != null) {
				total = total + card.getWeight().floatValue();
				if (card.isDefaultKind()) {
				    done = done + card.getWeight().floatValue();
				}
			}
		}

		totalText = ProjectTree.decimalFormat.format(total);
		doneText = ProjectTree.decimalFormat.format(done);

		// Observable only sends to observers after setChanged, so notifyObservers alone would
		// reach no one.
		setChanged();
		notifyObservers();
	}

	public String getSummaryText() {
        // With no rows the text is empty, not a zero ratio.
        if (rowCount == 0) {
		    return "";
		}
        return new StringBuilder(labels[2]).append(completedCount).append(labels[0]).append(rowCount).append(labels[1]).append(doneText).append(labels[0]).append(totalText).toString();
    }

	private static String xorToText(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 80;
				break;
			case 1:
				key = 15;
				break;
			case 2:
				key = 56;
				break;
			case 3:
				key = 38;
				break;
			default:
				key = 51;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
