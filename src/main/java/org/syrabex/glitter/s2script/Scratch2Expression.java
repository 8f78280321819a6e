/*
 * Declares what every imported expression must do. It writes itself into a
 * GlitterTestPrettyPrinter and reports its variables and their uses to a UsageTracker. It also
 * traces itself against an expected type so variable types can be worked out before rendering.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.s2import.ImportVariableTracker;

//--------------------
//S2Expression
//--------------------
public interface Scratch2Expression {

    //------------
    interface UsageTracker {
        /**
         * Callbacks an expression uses to report how a value is used: as one fixed type, as any
         * type, or together with another named variable.
         */
        void usedAsBoolean(final ImportVariableTracker variableTracker);

        void usedAsInt(final ImportVariableTracker variableTracker);

        void usedAsDouble(final ImportVariableTracker variableTracker);

        void usedAsString(final ImportVariableTracker variableTracker);

        void usedAsAny(final ImportVariableTracker variableTracker);

        void usedWithVariable(final String otherVarName, final ImportVariableTracker variableTracker);
    }

    //Adds the expression to the test build.
    void addToTestBuild(final GlitterTestPrettyPrinter target);

    /**
     * By default an expression written as an ID looks the same as when written normally.
     */
    default void addToTestBuildAsID(final GlitterTestPrettyPrinter target) {
        addToTestBuild(target);
    }

    //Let the expression inform the tracker of its variables and their usage restrictions
    void informUsage(final UsageTracker tracker, final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment);

    //------
    //Methods for the tracing system.
    void traceAsInt(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment);

    void traceAsDoubleOrInt(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment);

    void traceAsBoolean(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment);

    void traceAsString(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment);

    /**
     * Both defaults do nothing, so an expression reacts to these traces only if it overrides them.
     */
    default void traceAsAny(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment) { }

    default void traceAsNotDefinedYet(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment) { }
}
