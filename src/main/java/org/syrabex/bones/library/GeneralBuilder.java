/*
 * Implemented by a generator that adds its classes to the package tree it is given.
 */
package org.syrabex.bones.library;

import org.syrabex.bones.base.BPackage;

/**
 * Something that generates classes into a package tree.
 */
public interface GeneralBuilder {
	public void constructPackage(BPackage packageAccess);
}
