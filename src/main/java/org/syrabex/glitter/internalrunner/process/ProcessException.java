/*
 * Abstract base of the checked exceptions that statement updates may throw.
 */
package org.syrabex.glitter.internalrunner.process;

public abstract class ProcessException extends Exception {
	private static final long serialVersionUID = 4689363227088293324L;
}
