package org.syrabex.glitter.s2script;

import org.syrabex.glitter.s2import.ImportVariableTracker;

import shell.library.SimpleJSONArrayStore;

//A block of import statements within a Script.
public class ImportStatementBlock {
    //Instructions in this block, in the order they should be executed.
    private final ImportStatementI[] statements_;

    /**
     * Entries before startIndex are skipped. For example, 5 commands with startIndex 1 give 4
     * statements, and command i goes to slot i-1. When startIndex equals the length, the block is
     * empty.
     */
    public ImportStatementBlock(final SimpleJSONArrayStore[] allCommands, final int startIndex) {
        statements_ = new ImportStatementI[allCommands.length - startIndex];
        for(int i = startIndex, allCommandslength = allCommands.length; i < allCommandslength; i += 1) {
            final SimpleJSONArrayStore commandArray = allCommands[i];
            statements_[i - startIndex] = StandardScratch2Statements.buildStatementFromScratch2(commandArray);
        }
    }

    public void buildTestLanguage(final GlitterTestPrettyPrinter target, final S2ScriptEnvironment environment) {
        // Statements render in stored order, which is execution order.
        for(final ImportStatementI statement : statements_) {
            statement.buildTestLanguage(target, environment);
        }
    }

    //This trace stage ensures the variables are known when actually doing build.
    //Also passes role information on the expressions in the statement.
    public void trace(final ImportVariableTracker variableTracker, final S2ScriptEnvironment environment) {
        for(final ImportStatementI statement : statements_) {
            statement.trace(variableTracker, environment);
        }
    }

}
