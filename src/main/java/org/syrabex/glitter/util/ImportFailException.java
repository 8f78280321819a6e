/*
 * Unchecked exception carrying only a message, so throwers need no throws clause.
 */
package org.syrabex.glitter.util;

public class ImportFailException extends RuntimeException {
	public ImportFailException(String message) {
		super(message);
	}
}
