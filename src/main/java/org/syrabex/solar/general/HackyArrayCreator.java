/*
 * Builds arrays through java.lang.reflect.Array, so the runtime array type matches the component
 * class given at construction rather than Object.
 */
package org.syrabex.solar.general;

import java.lang.reflect.Array;

/** Makes arrays of the given component class through reflection. */
public final class HackyArrayCreator<Type> implements ArrayCreator<Type> {
	private final Class<?> componentClass_;

	public HackyArrayCreator(Class<?> componentClass) {
		this.componentClass_ = componentClass;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Type[] createArray(int size) {
		// The cast is unchecked, so callers must pass a component class that matches Type.
		return (Type[])Array.newInstance(componentClass_, size);
	}
}
