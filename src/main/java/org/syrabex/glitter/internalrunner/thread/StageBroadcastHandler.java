/*
 * Empty final class in the thread package, with no fields or methods.
 */
package org.syrabex.glitter.internalrunner.thread;

public final class StageBroadcastHandler {
}
