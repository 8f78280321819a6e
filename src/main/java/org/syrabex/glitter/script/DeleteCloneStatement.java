/*
 * A statement that is valid only in app space. buildPass gives the target a shared compiled
 * statement that adds a delete-clone step to the blueprint. Used at macro root level, the
 * statement instead reports a requires-app-space error and yields
 * RootLevelMacroStatementI.EMPTY_STATEMENT.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.ErrorOutput;

public class DeleteCloneStatement implements GSStatementI
{
    /**
     * Error target for this statement's keyword, used only when the statement appears at macro
     * root level.
     */
    private final ErrorOutput keywordError_;


    public DeleteCloneStatement(ErrorOutput keywordError)
    {
        keywordError_ = keywordError;
    }



    @Override
    public void resolutionPass()
    {
    }
    


    @Override
    public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment)
    {
        // Every instance passes the same stateless constant, since the statement carries no
        // operands.
        target.setAppSpace(DELETE_CLONE_STATEMENT);
    }

    

    @Override
    public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment,
        boolean isTopLevel)
    {
        // The isTopLevel flag is not consulted; any root-level use gets the same error and an
        // empty statement.
        GlitterCompileErrors.setRequiresAppSpace(keywordError_);
        return RootLevelMacroStatementI.EMPTY_STATEMENT;
    }




    // Adds a delete-clone step to the blueprint.
    private static final CompiledAppStatementI DELETE_CLONE_STATEMENT 
        = new CompiledAppStatementI()
    {
        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, 
            AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            data.addDeleteClone();
        }
    };
}
