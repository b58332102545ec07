/*
 * Builds model objects directly, without a workspace, and checks their values. It covers card
 * defaults and progress totals, weight parsing, full names and copies, equality of list items and
 * named entries, the day/week scale, and five filters. Week mode is reset after each test because
 * Preferences is shared.
 */
package com.torlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Cards and their progress, the list items, the unit scale and the 004
 * filters. The kind names and the filters' parameter keys are emptied hidden
 * literals: every kind is the first one, and every parameter key is "".
 */
public class CardModelTest {

	@After
	public void resetSettings() {
		Preferences.getInstance().setValue("weekMode", "false");
	}

	@Test
	public void progressSummarySumsCompletedAndTotalWeights() throws Exception {
		Collection deck = new Collection("deck");
		Card a = new Card(deck, 1L, "a", "", "1.5", 2);
		// An unknown kind falls back to the default kind, and a null name reads back as "".
		Card b = new Card(deck, 2L, null, "no such kind", "2.25", 1);
		Card c = new Card(deck, 3L, "c", "", null, 4);
		assertTrue(b.isDefaultKind());
		assertEquals(a.getKind(), b.getKind());
		assertEquals("", b.getName());
		assertEquals("2.25", b.getWeightText());
		assertEquals(Integer.valueOf(4), c.getCount());

		ProgressSummary summary = new ProgressSummary();
		final boolean[] told = {false};
		// The observer is added before setRows, which must notify it.
		summary.addObserver((o, arg) -> told[0] = true);
		summary.setRows(Arrays.asList(a, b, c));
		assertTrue(told[0]);
		// completed, total, done weight, total weight; the labels between are hidden
		assertEquals("333.753.75", summary.getSummaryText());

		summary.setRows(Collections.emptyList());
		// An empty row list gives empty text rather than zeros.
		assertEquals("", summary.getSummaryText());
	}

	@Test
	public void cardWeightNameAndCopy() throws Exception {
		Collection deck = new Collection("deck");
		Card card = new Card(deck, null, "a", "", null, 1);
		// A card made with no weight reads back an empty weight text.
		assertEquals("", card.getWeightText());
		try {
			// A weight that is not a number must be refused with ParseException.
			card.setWeightText("heavy");
			fail();
		} catch (ParseException expected) {
		}
		assertNull(card.getFullName());
		deck.setNumber(7L);
		card.setNumber(9L);
		// The full name is null until the numbers are set. Then it is the collection's name
		// followed by the card's number: "deck" + 9 = "deck9".
		assertEquals("deck9", card.getFullName());
		assertEquals(deck, card.getParent());
		Card copy = (Card) card.clone();
		assertEquals(card, copy);
		copy.setWeightText("1");
		// The copy equals the original until its weight changes, so equality includes the weight.
		assertFalse(card.equals(copy));
	}

	@Test
	public void listItemsCompareTheirContents() {
		CardListItem tags = new CardListItem("tags");
		tags.setChildren(Arrays.asList("x"));
		CardListItem same = new CardListItem("tags");
		same.setChildren(Arrays.asList("x"));
		assertEquals(tags, same);
		same.setChildren(Arrays.asList("y"));
		assertFalse(tags.equals(same));

		ItemList list = new ItemList("tags");
		list.setChildren(Arrays.asList("x"));
		// Same name and children, but an ItemList never equals a CardListItem.
		assertFalse(list.equals(tags));
		ItemList other = new ItemList("tags");
		other.setChildren(Arrays.asList("x"));
		assertEquals(list, other);

		NamedEntry entry = new NamedEntry("e");
		entry.setTitle("  Title ");
		entry.setSubtitle(" sub");
		// Title and subtitle are trimmed on set, so only trimmed values decide equality below.
		assertEquals("Title", entry.getTitle());
		assertEquals("sub", entry.getSubtitle());
		NamedEntry twin = new NamedEntry("e");
		twin.setTitle("Title");
		// Equal titles are not enough; the subtitles must match too.
		assertFalse(entry.equals(twin));
		twin.setSubtitle("sub ");
		assertEquals(entry, twin);
	}

	@Test
	public void unitScaleTurnsDaysToWeeksInWeekMode() {
		// Outside week mode both conversions return the number unchanged.
		assertEquals(Integer.valueOf(3), UnitScale.toScaled(3));
		assertEquals(Integer.valueOf(10), UnitScale.toUnscaled(10));
		Preferences.getInstance().setValue("weekMode", "true");
		// In week mode 3 scales to 21 (3 × 7). Unscaling gives 2 for 11 and 1 for 2, so a part of
		// a week is not dropped. Null unscales to null.
		assertEquals(Integer.valueOf(21), UnitScale.toScaled(3));
		assertEquals(Integer.valueOf(2), UnitScale.toUnscaled(11));
		assertEquals(Integer.valueOf(1), UnitScale.toUnscaled(2));
		assertNull(UnitScale.toUnscaled(null));
	}

	/**
	 * Puts the name under the "" key, which is the key the filters below read.
	 */
	private static Map member(String name) {
		Map params = new HashMap();
		params.put("", name);
		return params;
	}

	@Test
	public void filtersKeepAndRefuse() {
		Collection x = new Collection("x");
		Collection blank = new Collection("");
		CardGroup group = new CardGroup("g");
		Map none = new HashMap();

		Filter exclusion = new ExclusionFilter("", "x");
		// The exclusion filter refuses only the collection named "x".
		assertFalse(exclusion.matches(x, none, null));
		assertTrue(exclusion.matches(blank, none, null));

		// the member and the subject key are both read under the one hidden key
		Filter membership = new MembershipFilter("");
		x.getSubjects().put("ann", Arrays.asList("ann"));
		blank.getSubjects().put("ann", Arrays.asList("bob"));
		assertTrue(membership.matches(x, member("ann"), null));
		assertFalse(membership.matches(blank, member("ann"), null));
		// With no member given, every collection passes.
		assertTrue(membership.matches(x, none, null));
		// A group passes the membership filter whatever its contents.
		assertTrue(membership.matches(group, member("ann"), null));

		Filter owner = new OwnerFilter("");
		x.getOwners().add("ann");
		assertTrue(owner.matches(x, member("ann"), null));
		assertFalse(owner.matches(x, member("bob"), null));
		// A group passes the owner filter even for a member who owns nothing.
		assertTrue(owner.matches(group, member("bob"), null));

		// the tag name is hidden (empty): a group holding a collection of that name, or an element of it
		Filter tag = new TagMatcher("");
		assertTrue(tag.matches(blank, none, null));
		assertFalse(tag.matches(x, none, null));
		group.addChild(x);
		// A group holding only x fails; adding the blank-named collection makes it pass.
		assertFalse(tag.matches(group, none, null));
		group.addChild(blank);
		assertTrue(tag.matches(group, none, null));

		Filter open = new TypeMatcher("");
		x.setCompleted(true);
		// A completed collection fails. A group passes while any child is open, and fails once
		// both are completed. A new collection is open and passes.
		assertFalse(open.matches(x, none, null));
		assertTrue(open.matches(group, none, null));
		blank.setCompleted(true);
		assertFalse(open.matches(group, none, null));
		assertTrue(open.matches(new Collection("y"), none, null));
	}
}
