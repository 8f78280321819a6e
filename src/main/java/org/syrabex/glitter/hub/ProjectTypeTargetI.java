/*
 * Declares a marker interface with no members.
 */
package org.syrabex.glitter.hub;

public interface ProjectTypeTargetI {
}
