/*
 * Minimal read access: a size plus one element per index.
 */
package org.syrabex.solar.general;

/** Indexed read access to a fixed run of elements. */
public interface SimpleElementSource<Type> {
	public int getSize();
	public Type getElement(int index);
}
