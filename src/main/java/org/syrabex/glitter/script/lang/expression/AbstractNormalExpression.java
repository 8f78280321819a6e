/*
 * Root base for general expressions that supplies failing defaults for scene and object uses.
 * Going to a scene, broadcasting, constructing a new object and converting to a scene expression
 * all throw compile errors, so subclasses override only the uses they support.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public abstract class AbstractNormalExpression implements GeneralExpressionI {

    @Override
    public void useAsGoScene(StatementTargetI target) throws ParsingException {
        // Shares the not-a-scene error with createAsSceneExpression, so both scene paths report
        // the same way.
        throw GlitterCompileErrors.createNotASceneExpression();
    }

    @Override
    public void useAsBroadcastMessage(StatementTargetI target, boolean isWaitComplete) throws ParsingException {
        throw GlitterCompileErrors.createNotSuitableForBroadcastExpression();
    }

    @Override
    public void useAsNewObjectExpression(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, GSExecutionEnvironmentI environment, ErrorOutput callError) throws ParsingException {
        throw GlitterCompileErrors.createExpressionIsNotAnObjectRef();
    }

    @Override
    public SceneExpressionI createAsSceneExpression() throws ParsingException {
        throw GlitterCompileErrors.createNotASceneExpression();
    }

}
