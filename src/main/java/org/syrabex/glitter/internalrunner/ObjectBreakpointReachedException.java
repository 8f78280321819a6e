/*
 * Checked exception that keeps the compile object mark passed to its constructor in a private
 * final field.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.solar.language.CompileObjectMark;

public class ObjectBreakpointReachedException extends Exception {

    private final CompileObjectMark parseMark_;

    public ObjectBreakpointReachedException(CompileObjectMark parseMark)
    {

        parseMark_ = parseMark;

    }
}
