/*
 * A ProcessException subtype with no fields, so only its type carries meaning.
 */
package org.syrabex.glitter.internalrunner.process;

public class StopScriptException extends ProcessException {
}
