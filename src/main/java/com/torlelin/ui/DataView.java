package com.torlelin.ui;

/**
 * A view of the data that reports its changes to a DataViewListener.
 */
public interface DataView {
}
