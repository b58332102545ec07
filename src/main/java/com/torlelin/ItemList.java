/*
 * A named criterion that also holds a child list through the ChildListHolder getter and setter.
 * Its type name comes from a static string built by xorToText when the class loads. Equality
 * extends the superclass check with a comparison of the child lists.
 */
package com.torlelin;

import java.util.List;

public class ItemList extends Criterion implements ChildListHolder {
	private List items = null;

	public ItemList(String name) {
		super(name, typeName);
	}

	@Override
    public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ItemList)) {
			return false;
		}
		ItemList list = (ItemList) other;
		if (!super.equals(other)) {
			return false;
		}
		if (!Utils.equalsNullSafe(list.items, items)) {
			return false;
		}
		return true;
	}

	@Override
	public List getChildren() {
		return items;
	}
	
	@Override
	public void setChildren(List items) {
		this.items = items;
	}

	/**
	 * Each character is XORed with a key that cycles through five values by index mod 5, and the
	 * result is interned.
	 */
	private static String xorToText(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 122;
				break;
			case 1:
				key = 101;
				break;
			case 2:
				key = 30;
				break;
			case 3:
				key = 24;
				break;
			default:
				key = 6;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static String typeName = xorToText("".toCharArray());
}
