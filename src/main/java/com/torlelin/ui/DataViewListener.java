package com.torlelin.ui;

/**
 * Hears when a data view changes or is removed.
 */
public interface DataViewListener {

	void onChanged(DataView source);

	void onRemoved(DataView source);
}
