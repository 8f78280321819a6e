/*
 * App-space scene switch to a scene index known at compile time, usable only as a statement.
 * Converting it to a statement returns the object itself, while asking for a value raises a
 * compile error. When the blueprint is generated, it adds a go-scene command for the stored index,
 * tagged with the parse mark.
 */
package org.syrabex.glitter.script.library.statement;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public final class GoSceneAppExpression extends AbstractGeneralExpression
    implements AppExpressionI, CompiledAppStatementI
{
    final private SceneIndex sceneIndex_;
    final private CompileObjectMark parseMark_;
    
    public GoSceneAppExpression(SceneIndex sceneIndex, CompileObjectMark parseMark)
    {
        super();
        sceneIndex_ = sceneIndex;
        parseMark_ = parseMark;
    }

    @Override
    public CompiledAppStatementI convertToCompiledScratchStatement()
            throws ParsingException
    {
        return this;
    } 

    @Override
    public CompiledAppExpressionI createAppExpressionFinal()
            throws ParsingException
    {
        // A scene switch yields no value, so using it where a value is expected is a compile
        // error.
        throw GlitterCompileErrors.createExpressionMustBeAStatement();
    }

    @Override
    public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
    {
        data.addGoScene(sceneIndex_, parseMark_);
    }
}
