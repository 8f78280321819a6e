/*
 * Declares a deprecated final class with no members; it cannot be subclassed.
 */
package org.syrabex.glitter.blueprint;

@Deprecated
public final class ExecuteBlueprintStageRootData {
}
