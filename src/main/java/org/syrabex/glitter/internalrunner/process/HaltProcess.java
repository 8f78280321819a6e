/*
 * Stateless halt signal; a thread handler catching it just ends that thread.
 */
package org.syrabex.glitter.internalrunner.process;

public class HaltProcess extends ProcessException {
	private static final long serialVersionUID = 9179466604396799132L;
}
