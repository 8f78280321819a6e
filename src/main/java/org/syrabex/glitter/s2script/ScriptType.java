package org.syrabex.glitter.s2script;

/**
 * Lets each kind of script render its root statements and set up the environment.
 */
public interface ScriptType {
    void buildTestLanguage(final ImportStatementBlock rootStatements, final GlitterTestPrettyPrinter target, final S2ScriptEnvironment environment);

    void initiateEnvironment(final S2ScriptEnvironment environment);
}
