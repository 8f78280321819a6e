/*
 * Holds the default maximum number of turbo block cycles, given at construction and returned by
 * the deprecated getter, together with entry points for reporting warnings, errors and C64 use,
 * each with or without a parse mark.
 */
package org.syrabex.glitter.internalrunner.blueprint;

import org.syrabex.solar.language.CompileObjectMark;

public class IRBlueprintEnvironment
{
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final int defaultMaxTurboBlockCycles_;

    public IRBlueprintEnvironment( int defaultMaxTurboBlockCycles )
    {
        defaultMaxTurboBlockCycles_=defaultMaxTurboBlockCycles;
    }

    @Deprecated
    public int getDefaultMaxTurboBlockCycles()
    {
        return defaultMaxTurboBlockCycles_;
    }

    public void warning( String message )
    {
        Thread.dumpStack();//TODO imp warning
    }

    public void warning( String message,CompileObjectMark parseMark )
    {
        Thread.dumpStack();//TODO imp warning
    }

    public void error( String message )
    {
        Thread.dumpStack();//TODO imp error
    }

    public void error( String message,CompileObjectMark parseMark )
    {
        Thread.dumpStack();//TODO imp error
    }

    public void notifyC64Usage( CompileObjectMark parseMark )
    {
        Thread.dumpStack();//TODO notify of requirement for C64 compilation
    }
}
