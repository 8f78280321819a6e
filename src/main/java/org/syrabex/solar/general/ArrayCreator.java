/*
 * A single-method factory that returns an array of the requested length.
 */
package org.syrabex.solar.general;

/** Makes arrays of a given element type, for containers that cannot create generic arrays themselves. */
public interface ArrayCreator<Type> {
	public Type[] createArray(int size);
}
