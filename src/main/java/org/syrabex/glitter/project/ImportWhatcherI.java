package org.syrabex.glitter.project;

/**
 * Declares an empty interface with no methods.
 */
public interface ImportWhatcherI {
}
