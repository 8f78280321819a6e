/*
 * Empty marker interface that declares no methods.
 */
package org.syrabex.glitter.script;

public interface ObjectRefTargetI  {
}
