/*
 * Implemented by whatever holds a class declaration; it supplies the name scope that class names
 * are made unique in and the output placed before the class name in a reference to it.
 */
package org.syrabex.bones.impl;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.base.NameScope;
import org.syrabex.solar.pretty.GeneralOutput;

/**
 * Where a class is declared: the scope its name is taken from, and the prefix a reference to it
 * needs (the enclosing classes, for a nested class).
 */
public interface TypeContainer {
	public GeneralOutput createPrefixOutput(ImportTracker imports);
	public NameScope getTypeNameScope();
}
