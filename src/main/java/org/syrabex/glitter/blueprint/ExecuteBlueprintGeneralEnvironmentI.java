/*
 * Declares a public interface that has no methods, so any class can implement it.
 */
package org.syrabex.glitter.blueprint;

public interface ExecuteBlueprintGeneralEnvironmentI {
}
