/*
 * Compiled sound entry holding the sound's display name, script variable name, sound data and
 * index. formBPSound packs these into the runtime BPSound. getAccessExpression gives scripts an
 * expression for the sound whose instance methods play and playAndWait compile to app-level call
 * expressions with a void result. At blueprint time those calls add play commands keyed by the
 * sound index, and the sound cannot be used as a plain macro value.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPSound;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractNormalExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SoundAccessExpressionI;
import org.syrabex.glitter.script.library.StandardGSFunctions;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class GSoundBuild {
  private final String name_;
  private final GlitterSoundI sound_;
  private final SoundIndex index_;
  private final String variableName_;

  public GSoundBuild(String name,String variableName,GlitterSoundI sound,SoundIndex index) {
    name_=name;
    variableName_=variableName;
    sound_=sound;
    index_=index;
  }

  public BPSound formBPSound() {
    return new BPSound(name_,variableName_,sound_,index_);
  }

  public SoundIndex getSoundIndex() {
    return index_;
  }

  public MacroExpressionI getAccessExpression() {
    return new Access(index_);
  }

  public GTypeI getType() {
    return StandardGTypes.SOUND_TYPE;
  }

  public GeneralExpressionI getGeneralExpression() {
    throw Debug.finishMeMarker();
  }

  /**
   * Script-side reference to one sound, carrying only its index.
   */
  private static final class Access extends AbstractNormalExpression implements MacroExpressionI,SoundAccessExpressionI {
    private final SoundIndex index_;

    public Access(SoundIndex index) {
      index_=index;
    }

    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget,String functionName,FunctionArgumentValueAccessI arguments,ErrorOutput functionError,boolean useMacroVersionIfAvailable,GTypeI expressionResultType,GSExecutionEnvironmentI environment) throws ParsingException {
      // Method names are matched exactly; any name other than the two below raises an
      // instance-method-not-found compile error.
      if(functionName.equals("playAndWait")) {
        // Both methods take no arguments, and this is checked through functionError before the
        // call expression is made.
        arguments.checkNoArguments(functionError);
        AppExpressionI expression=new StandardGSFunctions.PlaySoundAndWaitCall(this,functionError.createParseMark());
        methodCallTarget.setAppSpace(expression,StandardGTypes.VOID_TYPE,functionError);
      } else if(functionName.equals("play")) {
        arguments.checkNoArguments(functionError);
        AppExpressionI expression=new StandardGSFunctions.PlaySoundCall(this,functionError.createParseMark());
        methodCallTarget.setAppSpace(expression,StandardGTypes.VOID_TYPE,functionError);
      } else
        throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
    }

    @Override
    public SoundAccessExpressionI convertToSoundAccessExpression(CompileObjectMark parseMark) throws ParsingException {
      return this;
    }

    @Override
    public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
      // Using the sound itself as a macro value always raises a compile error.
      throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
    }

    @Override
    public void createPlayAndWaitSound(ExecuteBlueprintGeneralData data,CompileObjectMark parseMark) {
      // A waiting play is added directly to the blueprint data.
      data.addPlaySoundAndWait(index_,parseMark);
    }

    @Override
    public void createPlaySound(ExecuteBlueprintGeneralData data,CompileObjectMark parseMark) {
      // A plain play is added through the current immediate command set, after
      // setAsGeneralAppTarget(parseMark) is called on that set.
      data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark).addPlaySound(index_,parseMark);
    }

  }


}
