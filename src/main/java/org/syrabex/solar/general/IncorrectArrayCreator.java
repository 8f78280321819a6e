/*
 * Relies on erasure: the unchecked cast only fails where code outside generics expects a real
 * Type[].
 */
package org.syrabex.solar.general;

/** Makes plain Object arrays posing as the element type; fine while nobody asks for the real array type. */
public final class IncorrectArrayCreator<Type> implements ArrayCreator<Type> {
	@SuppressWarnings("unchecked")
	@Override
	public Type[] createArray(int size) {
		return (Type[])new Object[size];
	}
}
