/*
 * A single-method sink that accepts elements one at a time.
 */
package org.syrabex.solar.general;

/** Something elements can be added to. */
public interface SimpleContainer<Type> {
	public void addContainerElement(Type element);
}
