/*
 * Lets the printing of elements be supplied separately from the element type.
 */
package org.syrabex.solar.pretty;

/** Prints data elements of a type to a PrettyPrinter. */
public interface DataPrinter<Type> {
	public void outputData(Type data, PrettyPrinter pp);
}
