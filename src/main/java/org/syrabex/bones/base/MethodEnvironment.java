/*
 * Implemented by a class to give its methods one name scope, so their names are made unique within
 * it.
 */
package org.syrabex.bones.base;

/**
 * What a class gives its methods: the scope their names live in.
 */
public interface MethodEnvironment {
	public NameScope getMethodNameScope();
}
