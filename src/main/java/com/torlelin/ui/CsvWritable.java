package com.torlelin.ui;

import java.io.IOException;

/**
 * A target that CSV records are written to, field by field.
 */
public interface CsvWritable {

	void writeField(String field) throws IOException;

	void newLine() throws IOException;

	void flush() throws IOException;

	void close() throws IOException;

}
