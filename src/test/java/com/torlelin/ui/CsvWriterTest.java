/*
 * Writes rows with CsvWriter, parses them back with Apache Commons CSV, and compares each field.
 * It also checks that the constructor and setters reject separator, quote and line-end settings
 * that the tests treat as unreadable.
 */
package com.torlelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.junit.Test;

/**
 * CSV files written by CsvWriter read back field by field.
 */
public class CsvWriterTest {

	/**
	 * Writes every field of a row, then a line end, and closes the writer at the end so everything
	 * written reaches the underlying stream before it is read.
	 */
	private static void write(CsvWriter writer, String[][] rows) throws Exception {
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < rows[i].length; j++) {
				writer.writeField(rows[i][j]);
			}
			writer.newLine();
		}
		writer.close();
	}

	private static List read(Reader reader, CSVFormat format) throws Exception {
		List rows = new ArrayList();
		for (Iterator it = format.parse(reader).iterator(); it.hasNext();) {
			// values() gives the parsed fields of one record, and they are compared as a List
			// against the written row.
			rows.add(Arrays.asList(((CSVRecord) it.next()).values()));
		}
		reader.close();
		return rows;
	}

	@Test
	public void fileWithQuotedFieldsReadsBackAsWritten() throws Exception {
		// The rows cover an embedded separator, leading and trailing spaces, an empty field, a
		// field starting with '#' and embedded double quotes.
		String[][] rows = {
				{ "name", "a,b", " padded", "trailing ", "" },
				{ "#not a comment", "12", "say \"hi\"" } };
		File file = File.createTempFile("csvwriter", ".csv");
		file.deleteOnExit();
		write(new CsvWriter(new FileWriter(file)), rows);

		// The parser treats '#' as a comment marker, so "#not a comment" comes back as a field
		// only if the writer quoted it.
		List read = read(new FileReader(file), CSVFormat.DEFAULT.builder().setCommentMarker('#').build());
		assertEquals(rows.length, read.size());
		for (int i = 0; i < rows.length; i++) {
			assertEquals(Arrays.asList(rows[i]), read.get(i));
		}
	}

	@Test
	public void customCharactersAndStrictQuotesReadBack() throws Exception {
		StringWriter out = new StringWriter();
		write(new CsvWriter(out, '#', '\'', ';', "\n", true, false), new String[][] { { "a", "b;c" } });
		// The expected output shows that every field, even plain "a", is quoted with ' and
		// separated by ';', with "\n" as the line end.
		assertEquals("'a';'b;c'\n", out.toString());
		CSVFormat format = CSVFormat.DEFAULT.builder().setDelimiter(';').setQuote('\'').build();
		assertEquals(Arrays.asList(Arrays.asList(new String[] { "a", "b;c" })), read(new StringReader(out.toString()), format));
	}

	@Test
	public void refusesSeparatorsAndLineEndsThatCannotBeRead() {
		try {
			// A separator that equals the quote character is refused when the writer is
			// constructed.
			new CsvWriter(new StringWriter(), '#', '"', '"');
			fail();
		} catch (InvalidSeparatorException expected) {
		}
		CsvWriter writer = new CsvWriter(new StringWriter());
		try {
			writer.setLineEnd("x");
			fail();
		} catch (InvalidLineEndException expected) {
		}
		try {
			// The default writer separates fields with ',', as the first test reads them with the
			// default format, so ',' cannot also be the quote character.
			writer.setQuoteChar(',');
			fail();
		} catch (InvalidArgumentException expected) {
		}
	}
}
