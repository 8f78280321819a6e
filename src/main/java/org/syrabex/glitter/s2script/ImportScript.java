/*
 * Holds one imported script: its type, its position and its root statement block.
 * initiateEnvironment traces the statements and then lets the type set up the environment.
 * appendTestLanguage writes a position comment and then has the type render the statements, so
 * tracing is expected to run first.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.s2import.ImportVariableTracker;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

//---------------------
//Import Script: A full script taken from a Scratch project.
//---------------------
public class ImportScript {
    private final ScriptType type_;
    private ImportStatementBlock rootStatements_;

    private double x_;
    private double y_;

    public ImportScript(final ScriptType type, final double x, final double y, final ImportStatementBlock rootStatements) {
        type_ = type;
        x_ = x;
        y_ = y;
        rootStatements_ = rootStatements;
    }

    public ImportStatementBlock getRootStatements() { return rootStatements_; }

    public void initiateEnvironment(final S2ScriptEnvironment environment, final ImportVariableTracker variableTracker) {
        // Statements are traced before the type initiates the environment.
        rootStatements_.trace(variableTracker, environment);
        type_.initiateEnvironment(environment);
    }

    public String getTestLanguage(final S2ScriptEnvironment environment, final ScratchNameTracker globalNameTracker) {
        SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
        // Renders into a new printer with the given tracker and returns only this script's text.
        GlitterTestPrettyPrinter gpp = new GlitterTestPrettyPrinter(globalNameTracker);
        appendTestLanguage(gpp, environment);
        return gpp.toString();
    }

    public void appendTestLanguage(final GlitterTestPrettyPrinter gpp, final S2ScriptEnvironment environment) {
        // Writes a comment line giving the script's X and Y position ahead of its statements.
        gpp.print("// X=").pdouble(x_).space().print("Y=").pdouble(y_).newLine();
        type_.buildTestLanguage(rootStatements_, gpp, environment);
    }
}
