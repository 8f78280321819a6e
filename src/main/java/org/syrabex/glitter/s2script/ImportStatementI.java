package org.syrabex.glitter.s2script;

import org.syrabex.glitter.s2import.ImportVariableTracker;

//---------------------
//Import Statement interface:
// An individual statement found in Scratch project and imported.
//---------------------
public interface ImportStatementI {
    //Renders the statement in the test language.
    void buildTestLanguage(final GlitterTestPrettyPrinter target, final S2ScriptEnvironment environment);

    //Checks expected types to work out variable types.
    void trace(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment);
}
