/*
 * Callback that receives an integer once a delayed integer expression has it. createDelayedVersion
 * calls it synchronously from addRequest.
 */
package org.syrabex.zenroren.build;

public interface JDelayedIntUserI {
	void intValueAvailable(long value);

}
