/*
 * Implemented by a class to give its fields a name scope; the flag picks a separate scope for
 * static final fields.
 */
package org.syrabex.bones.base;

/**
 * What a class gives its instance variables: the scope their names live in, kept apart for
 * constants.
 */
public interface InstanceVariableEnvironment {
	public NameScope getInstanceVariableNameScope(boolean isConstant);
}
