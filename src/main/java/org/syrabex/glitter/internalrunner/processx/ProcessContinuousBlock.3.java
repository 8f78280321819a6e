package org.syrabex.glitter.internalrunner.processx;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Holds the simple statements that run in one continuous update. Each one exposes four entry
 * points: sprite and stage, for both the ProcessControl path and the GGThread path. Values are
 * read again on every call and never cached.
 */
public class ProcessContinuousBlock {

  // ------------------------------------------------------------------------
  // Simple statements
  // ------------------------------------------------------------------------

  private interface SimpleStatement extends ProcessStatementXContinuous {
    /**
     * Redeclares the sprite update with these checked exceptions so that every simple statement
     * shares one signature. Implementations here declare no exceptions on this method, which Java
     * allows as a narrowing.
     */
    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) throws ProcessException, AlgorithmHaltedException;
  }

  /**
   * Asks the sprite or the stage to show a speech value. Unlike the motion and pen statements, the
   * stage path does act here.
   */
  private static final class SaySimple implements SimpleStatement {
    private final ProcessStringAccess value_;

    public SaySimple (ProcessStringAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("say(");
      prettyPrinter_.print(")").newLine();
    }

    /**
     * The text is evaluated against this sprite's container and the current variables at the
     * moment of the update.
     */
    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.sayRequested(value_.getStringValue(spriteContainer_, variables_));
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      stage_.sayRequested(value_.getStringValue(stageContainer_, variables_));
    }

    /**
     * The GGThread path evaluates the text through the thread and the container, not through the
     * variables object. The request it makes is the same as in the other path.
     */
    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.sayRequested(value_.getStringValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      stage_.sayRequested(value_.getStringValue(thread_, stageContainer_));
    }
  }

  /**
   * Works like the say statement, but routes the text to thinkRequested on both the sprite and the
   * stage.
   */
  private static final class ThinkSimple implements SimpleStatement {
    private final ProcessStringAccess value_;

    public ThinkSimple (ProcessStringAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("think(");
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.thinkRequested(value_.getStringValue(spriteContainer_, variables_));
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      stage_.thinkRequested(value_.getStringValue(stageContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.thinkRequested(value_.getStringValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      stage_.thinkRequested(value_.getStringValue(thread_, stageContainer_));
    }
  }

  /**
   * Plays a sound whose index is fixed when the statement is built. No validity check or error
   * logging happens here, unlike the by-name variant.
   */
  private static final class PlaySoundSimple implements SimpleStatement {
    private final SoundIndex sound_;

    public PlaySoundSimple (SoundIndex sound_, CompileObjectMark mark_) {
      this.sound_ = sound_;
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      stageContainer_.playSound(sound_);
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      spriteContainer_.playSound(sound_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      spriteContainer_.playSound(sound_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      stageContainer_.playSound(sound_);
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      // Prints the raw index number, so a sound at index 3 appears as playSound(3).
      prettyPrinter_.print("playSound(").pint(sound_.getIndex());
      prettyPrinter_.print(")").newLine();
    }
  }

  /**
   * Plays a sound chosen by a string expression at run time, not by a fixed index. It keeps the
   * parse mark so that run-time failures can be reported at the source position of the statement.
   */
  private static final class PlaySoundSimpleByName implements SimpleStatement {
    private final ProcessStringAccess sound_;
    private final CompileObjectMark parseMark_;

    public PlaySoundSimpleByName (ProcessStringAccess sound_, CompileObjectMark mark_) {
      this.sound_ = sound_;
      this.parseMark_ = mark_;
    }

    /**
     * The name is evaluated on every run, so the clip can change as variables change. A clip that
     * is not valid is logged against the parse mark and no exception is thrown, so the process
     * keeps running. For example, a name of "pop" logs "Problems playing sound:pop", with no space
     * after the colon.
     */
    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      final String nameValue = sound_.getStringValue(stageContainer_, variables_);
      final GlitterAudioClipI clipI = stageContainer_.playSoundByName(nameValue);
      if (!clipI.isValid()) {
        stageContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    /**
     * Same rule as the stage path: evaluate the name, play it, and log an invalid clip through the
     * sprite container without interrupting the process.
     */
    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      final String nameValue = sound_.getStringValue(spriteContainer_, variables_);
      final GlitterAudioClipI clipI = spriteContainer_.playSoundByName(nameValue);
      if (!clipI.isValid()) {
        spriteContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    /**
     * This path evaluates the name through the thread instead of the variables. The play-and-log
     * behaviour is the same as in the other three paths.
     */
    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      final String nameValue = sound_.getStringValue(thread_, spriteContainer_);
      final GlitterAudioClipI clipI = spriteContainer_.playSoundByName(nameValue);
      if (!clipI.isValid()) {
        spriteContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      final String nameValue = sound_.getStringValue(thread_, stageContainer_);
      final GlitterAudioClipI clipI = stageContainer_.playSoundByName(nameValue);
      if (!clipI.isValid()) {
        stageContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    /**
     * Prints the name expression itself, not its value, because the value is only known at run
     * time.
     */
    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("playSound(");
      sound_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }
  }

  private static final class MoveForward implements SimpleStatement {
    private final ProcessDoubleAccess distance_;

    public MoveForward (ProcessDoubleAccess distance_) {
      this.distance_ = distance_;
    }

    /**
     * Moving only applies to sprites. On the stage this does nothing, and the distance expression
     * is never evaluated, so nothing inside that expression runs.
     */
    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.moveForward(distance_.getDoubleValue(spriteContainer_, variables_));
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("moveForward(");
      distance_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.moveForward(distance_.getDoubleValue(thread_, spriteContainer_));
    }

    /**
     * Same rule as the other stage path: the stage does not move and the distance is not
     * evaluated.
     */
    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Sets the pen size of a sprite. On the stage both paths are empty and the size expression is
   * not evaluated.
   */
  private static final class SetPenSize implements SimpleStatement {
    private final ProcessDoubleAccess sizeValue_;

    public SetPenSize (ProcessDoubleAccess sizeValue_) {
      this.sizeValue_ = sizeValue_;
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenSize(");
      sizeValue_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      // The evaluated size is passed on unchanged, with no range check in this class.
      sprite_.setPenSize(sizeValue_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenSize(sizeValue_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Turns the sprite toward another sprite. The target index is fixed when the statement is built,
   * so it cannot vary with variables.
   */
  private static final class PointToSprite implements SimpleStatement {
    private final BaseSpriteIndexType spriteIndex_;

    public PointToSprite (BaseSpriteIndexType spriteIndex_) {
      this.spriteIndex_ = spriteIndex_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      // Prints the numeric sprite index, for example pointToSprite(2).
      prettyPrinter_.print("pointToSprite(").pint(spriteIndex_.getValue());
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.pointToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.pointToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Moves the sprite to another sprite's position through shiftToSprite. The target index is fixed
   * when the statement is built, and the stage path is empty.
   */
  private static final class GoToSprite implements SimpleStatement {
    private final BaseSpriteIndexType spriteIndex_;

    public GoToSprite (BaseSpriteIndexType spriteIndex_) {
      this.spriteIndex_ = spriteIndex_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("goToSprite(").pint(spriteIndex_.getValue());
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.shiftToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.shiftToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Sets the pen hue on a sprite. The range and the saturation flag are fixed when the statement
   * is built, and only the hue is an expression.
   */
  private static final class SetPenHue implements SimpleStatement {
    private final ProcessDoubleAccess hueValue_;
    private final int range_;
    private final boolean fullySaturate_;

    public SetPenHue (final ProcessDoubleAccess hueValue_, final int range_, final boolean fullySaturate_) {
      this.range_ = range_;
      this.hueValue_ = hueValue_;
      this.fullySaturate_ = fullySaturate_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenHue(");
      hueValue_.prettyPrint(prettyPrinter_);
      // The range is printed as an integer after the hue expression, for example setPenHue(h, 360)
      // when the range is 360.
      prettyPrinter_.print(", ").pint(range_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      // The evaluated hue is passed together with the fixed range and flag. No scaling or wrapping
      // is done here, so any interpretation of the hue against the range happens in the sprite.
      sprite_.setPenHue(hueValue_.getDoubleValue(spriteContainer_, variables_), range_, fullySaturate_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenHue(hueValue_.getDoubleValue(thread_, spriteContainer_), range_, fullySaturate_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Sets the pen shade on sprites only. The stage paths ignore the statement and do not evaluate
   * the value.
   */
  private static final class SetPenShade implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenShade (final ProcessDoubleAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenShade(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenShade(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenShade(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Sets the pen brightness on sprites only. The value is passed on unchanged and is evaluated
   * once per update.
   */
  private static final class SetPenBrightness implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenBrightness (final ProcessDoubleAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenBrightness(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenBrightness(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenBrightness(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Passes the evaluated amount to changePenBrightness rather than setPenBrightness. It works on
   * sprites only, and the stage paths do nothing.
   */
  private static final class ChangePenBrightness implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public ChangePenBrightness (final ProcessDoubleAccess ammount_) {
      this.value_ = ammount_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("changePenBrightness(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.changePenBrightness(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.changePenBrightness(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Sets the pen transparency on sprites only. No clamping happens in this class.
   */
  private static final class SetPenTransparency implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenTransparency (final ProcessDoubleAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenTransparency(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenTransparency(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenTransparency(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Passes the evaluated adjustment to changePenTransparency. The expression is evaluated again on
   * each update, so repeated updates apply it repeatedly.
   */
  private static final class ChangePenTransparency implements SimpleStatement {
    private final ProcessDoubleAccess adjust_;

    public ChangePenTransparency (final ProcessDoubleAccess adjust_) {
      this.adjust_ = adjust_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("changePenTransparency(");
      adjust_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.changePenTransparency(adjust_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.changePenTransparency(adjust_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Sets the pen saturation on sprites only. The stage paths leave the value expression
   * unevaluated.
   */
  private static final class SetPenSaturation implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenSaturation (final ProcessDoubleAccess ammount_) {
      this.value_ = ammount_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenSaturation(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenSaturation(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenSaturation(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }
}
