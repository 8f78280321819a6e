/*
 * Adds indexed replacement to Source, and the value may be any subtype of the element type.
 */
package org.syrabex.solar.general;

/** A Source whose elements can also be replaced. */
public interface FullAccess<Type> extends Source<Type> {
	public <ValueType extends Type> void set(int index, ValueType value);
}
