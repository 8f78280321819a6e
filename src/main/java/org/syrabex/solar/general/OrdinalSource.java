/*
 * A single-method mapping from an element to its integer position.
 */
package org.syrabex.solar.general;

/** Gives each element its position in an ordering. */
public interface OrdinalSource<Type> {
	public int getOrdinal(Type element);
}
