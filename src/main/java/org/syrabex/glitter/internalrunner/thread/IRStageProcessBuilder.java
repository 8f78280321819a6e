/*
 * Declares a final class in this package that has no members.
 */
package org.syrabex.glitter.internalrunner.thread;

public final class IRStageProcessBuilder {}
