/*
 * A do-nothing SimpleContainer, with OBJECT_INSTANCE as one shared instance for callers that want
 * elements discarded.
 */
package org.syrabex.solar.general;

/** A container that drops whatever is added to it. */
public final class NullContainer<Type> implements SimpleContainer<Type> {
	public static final NullContainer<Object> OBJECT_INSTANCE = new NullContainer<Object>();

	@Override
	public void addContainerElement(Type element) {
	}
}
