package com.torlelin;

/**
 * Values of the leaves of a branch: the leaves with a value of their own give
 * the mean value; the others (count) take that mean; total is the sum of both.
 */
public class Stats {

	private float total = 0f;
	private float value = 0f;
	private int count = 0;

	Stats(float a_total, float a_value, int a_count) {
		total = a_total;
		value = a_value;
		count = a_count;
	}

	public float getTotal() { return total; }

	public float getValue() { return value; }

	public int getCount() { return count; }
}
