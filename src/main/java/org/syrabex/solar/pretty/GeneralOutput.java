/*
 * Lets an object supply its own PrettyPrinter rendering through one call.
 */
package org.syrabex.solar.pretty;

/** Something that can print itself to a PrettyPrinter. */
public interface GeneralOutput {
	public void output(PrettyPrinter pp);
}
