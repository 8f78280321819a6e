/*
 * Accepts both single generated classes and whole class stores.
 */
package org.syrabex.bones.base;

/**
 * Something classes and class stores can be added to.
 */
public interface BClassContainer {
	public void addType(BClass type);
	public void addClassStore(BClassStore classStore);
}
