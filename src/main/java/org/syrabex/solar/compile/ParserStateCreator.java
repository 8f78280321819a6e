/*
 * A factory hook that turns a file name and an output flag into a parser state.
 */
package org.syrabex.solar.compile;

/** Makes the parser state for a named file. */
public interface ParserStateCreator<ParserType extends ParserStateInterface> {
	public ParserType generateParser(String fileName, boolean doOutput);
}
