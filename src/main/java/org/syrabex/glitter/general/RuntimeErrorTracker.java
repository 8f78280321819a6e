/*
 * Receives runtime error messages tied to a CompileObjectMark; createLoggerBased adapts a
 * SimpleLogger by logging one line for each error.
 */
package org.syrabex.glitter.general;

import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.CompileObjectMark;

public interface RuntimeErrorTracker
{
	public void logError(String error, CompileObjectMark errorMark);

    public static RuntimeErrorTracker createLoggerBased(final SimpleLogger logger)
    {
        return new RuntimeErrorTracker() {
				public void logError(String error, CompileObjectMark errorMark)
				{
					// The logged line is the mark's simple string, a colon, then the message; a
					// null errorMark throws NullPointerException.
					logger.log(errorMark.toSimpleString() + ":" + error);
				}
			};
	}
}
