/*
 * Compiles a go-scene statement by resolving the scene name as a variable and letting that
 * variable's access expression decide how to emit the switch. resolutionPass stores the variable
 * in foundVariable_ and buildPass reads it, so the passes must run in that order. Lookup and build
 * errors are reported at the scene-name location. At root level the statement is rejected because
 * it needs app space.
 */
package org.syrabex.glitter.script.library.statement;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.SimpleMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class GoSceneStatement implements GSStatementI
{
    final private CompileEnvironmentI environment_;
    final private ErrorOutput sceneNameError_;
    final private String sceneName_;
    
    private GeneralVariableI foundVariable_;
    
    public GoSceneStatement(
            String sceneName,
            ErrorOutput sceneNameError,
            CompileEnvironmentI environment)
    {
        sceneName_ = sceneName;
        sceneNameError_ = sceneNameError;
        environment_ = environment;
    }
    
    
    @Override
    public void resolutionPass()
    {
        try
        {
            foundVariable_ = environment_.getVariable(sceneName_);
        }
        catch (ParsingException e)
        {
            e.updateError(sceneNameError_);
        }
    }

    @Override
    public void buildPass(StatementTargetI target,
            FileBuildEnvironmentI buildEnvironment)
    {
        try
        {
            GeneralExpressionI sceneExpression = foundVariable_.createGeneralAccessExpression(
                    environment_.getMacroExecutionScope(),
                    sceneNameError_,
                    buildEnvironment);
            
            // The expression decides which compiled statement, if any, goes to target; a
            // ParsingException it raises is reported at the scene name.
            sceneExpression.useAsGoScene(target);
        }
        catch (ParsingException e)
        {
            e.updateError(sceneNameError_);
        }
    }

    @Override
    public RootLevelMacroStatementI buildPassRoot(
            FileBuildEnvironmentI buildEnvironment, boolean isTopLevel)
    {
        // A scene switch needs app space, so at root level an error is recorded and an empty
        // statement is returned.
        GlitterCompileErrors.setRequiresAppSpace(sceneNameError_);
        return SimpleMacroStatementI.EMPTY_STATEMENT; 
    }

}
