package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.rvsupport.ColorCreator;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Holds the simple, single-step statements of a process. Each one evaluates its operands against
 * the current container and variables and then applies one change to a sprite, the stage or an
 * array value.
 */
public class ProcessBlock {

  /**
   * Every statement must handle both a sprite and a stage target; statements with no meaning for
   * the stage make the stage version a no-op.
   */
  private interface SimpleStatement {
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      );

    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      );

    public void prettyPrint(PrettyPrinter pp);
  }

  /**
   * Sets the pen colour from a general value converted by ColorCreator. It affects sprites only.
   */
  private static final class SetPenColour implements SimpleStatement {
    private final ProcessGeneralAccess colourValue_;

    public SetPenColour(ProcessGeneralAccess colourValue) {
      colourValue_ = colourValue;
    }

    /**
     * The stage has no pen, so this statement does nothing there.
     */
    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables) {
      // Nothing.
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setPenColour(");
      colourValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setPenPaint
        (ColorCreator.create
          (colourValue_
          .getGeneralValue(container,variables)
          )
        );
    }
  }

  /**
   * Replaces the ghost level with the evaluated value; AdjustGhost adds to it instead.
   */
  private static final class SetGhost implements SimpleStatement {
    private final ProcessDoubleAccess ghostValue_;

    public SetGhost(ProcessDoubleAccess ghostValue) {
      ghostValue_ = ghostValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setGhost(");
      ghostValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setGhosting
        (ghostValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setGhosting
        (ghostValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Replaces the brightness effect; AdjustBrightness adds to it instead.
   */
  private static final class SetBrightnessEffect
    implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetBrightnessEffect(ProcessDoubleAccess value) {
      value_ = value;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setBrightnessEffect(");
      value_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setBrightness
        (value_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setBrightness
        (value_.getDoubleValue(container,variables));
    }
  }

  /**
   * Replaces the colour effect; AdjustColourEffect adds to it instead.
   */
  private static final class SetColourEffect
    implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetColourEffect(ProcessDoubleAccess value) {
      value_ = value;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setColourEffect(");
      value_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setColourEffect
        (value_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setColourEffect
        (value_.getDoubleValue(container,variables));
    }
  }

  /**
   * Adds the evaluated value to the current ghost level, so a negative value lowers it.
   */
  private static final class AdjustGhost implements SimpleStatement {
    private final ProcessDoubleAccess ghostAdjustValue_;

    public AdjustGhost(ProcessDoubleAccess ghostAdjustValue) {
      ghostAdjustValue_ = ghostAdjustValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("adjustGhost(");
      ghostAdjustValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToGhosting
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToGhosting
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Adds the evaluated value to the current brightness.
   */
  private static final class AdjustBrightness
    implements SimpleStatement {
    private final ProcessDoubleAccess adjustValue_;

    public AdjustBrightness(ProcessDoubleAccess adjustValue) {
      adjustValue_ = adjustValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("adjustBrightness(");
      adjustValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToBrightness
        (adjustValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToBrightness
        (adjustValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Adds the evaluated value to the current colour effect. Its field name refers to ghost but it
   * holds the colour-effect delta.
   */
  private static final class AdjustColourEffect
    implements SimpleStatement {
    private final ProcessDoubleAccess ghostAdjustValue_;

    public AdjustColourEffect(ProcessDoubleAccess ghostAdjustValue) {
      ghostAdjustValue_ = ghostAdjustValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("adjustColourEffect(");
      ghostAdjustValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToColourEffect
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToColourEffect
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Appends one value to the end of an array value. The array operand is evaluated before the new
   * value.
   */
  private static final class AppendArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessGeneralAccess valueAccess_;
    private final CompileObjectMark opParseMark_;

    public AppendArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessGeneralAccess valueAccess
      ,CompileObjectMark opParseMark
      ) {
      arrayAccess_ = arrayAccess;
      valueAccess_ = valueAccess;
      opParseMark_ = opParseMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      arrayAccess_.prettyPrint(pp);
      pp.print(".appendArray(");
      valueAccess_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      GRuntimeValue newValue = valueAccess_
        .getGeneralValue(container,variables);
      arrayValue.appendArrayComponent(newValue,opParseMark_);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      GRuntimeValue newValue = valueAccess_
        .getGeneralValue(container,variables);
      arrayValue.appendArrayComponent(newValue,opParseMark_);
    }
  }

  /**
   * Inserts a value at a script-numbered position. arrayIndexStart_ is the number the script uses
   * for the first element.
   */
  private static final class InsertArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessGeneralAccess valueAccess_;
    private final ProcessIntAccess indexAccess_;
    private final int arrayIndexStart_;
    private final CompileObjectMark indexMark_;
    private final boolean boundsChecked_;

    public InsertArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessIntAccess indexAccess
      ,int arrayIndexStart
      ,boolean boundsChecked
      ,ProcessGeneralAccess valueAccess
      ,CompileObjectMark indexMark
      ) {
      arrayAccess_     = arrayAccess;
      arrayIndexStart_ = arrayIndexStart;
      boundsChecked_   = boundsChecked;
      valueAccess_     = valueAccess;
      indexAccess_     = indexAccess;
      indexMark_       = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("insertArray(");
      pp.print(")").newLine();
    }

    /**
     * Shared by both targets, since sprite and stage containers are both passed here as
     * IRProcessEnvironment.
     */
    public void doUpdate
      (ProcessControl currentRun
      ,IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      GRuntimeValue newValue =
        valueAccess_.getGeneralValue(container,variables);
      // The index arrives in the script's own numbering and is shifted to zero-based here: with
      // arrayIndexStart_ 1, a script index of 3 becomes component 2. The array and the new value
      // are both read before the index.
      int index = (int)
        (indexAccess_.getIntValue(container,variables)-
         arrayIndexStart_); 

      // When bounds checking is on, an out-of-range index is reported against indexMark_, the
      // source position of the index expression. The same insert flag (true) is passed here, to
      // the validity test and to the insert, so all three judge the index alike.
      if (boundsChecked_) {
        RuntimeErrors.checkArrayIndex
          (arrayValue,index,true,container
          ,arrayIndexStart_,indexMark_);
      }

      // The insert runs only for an index the array itself accepts, so an out-of-range index
      // leaves the array unchanged whether or not boundsChecked_ is set.
      if (arrayValue.isValidComponentIndex(index,true)) {
        arrayValue.insertAtArrayComponent
          (newValue,index,true,indexMark_);
      }
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }
  }

  /**
   * Removes the element at a script-numbered position, shifted by arrayIndexStart_.
   */
  private static final class DeleteItemArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessIntAccess indexAccess_;
    private final int arrayIndexStart_;
    private final CompileObjectMark indexMark_;
    private final boolean boundsChecked_;

    public DeleteItemArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessIntAccess indexAccess
      ,int arrayIndexStart
      ,boolean boundsChecked
      ,CompileObjectMark indexMark
      ) {
      arrayAccess_ = arrayAccess;
      indexAccess_ = indexAccess;
      arrayIndexStart_ = arrayIndexStart;
      boundsChecked_   = boundsChecked;
      indexMark_   = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("deleteItemArray(");
      pp.print(")").newLine();
    }

    private void doUpdate
      (ProcessControl currentRun
      ,IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      // Here the cast applies to the raw index before arrayIndexStart_ is subtracted. For example,
      // start 1 and script index 2 give component 1.
      int index = (int)indexAccess_
        .getIntValue(container,variables) - arrayIndexStart_ ; 

      if (boundsChecked_) {
        RuntimeErrors.checkArrayIndex
          (arrayValue,index,false,container
          ,arrayIndexStart_,indexMark_);
      }

      // Unlike insert and set, this call is made without an isValidComponentIndex test; indexMark_
      // goes along so the array can tie any report to the index expression.
      arrayValue.deleteItemAtArrayComponent(index,indexMark_);
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }
  }

  /**
   * Removes the last element of an array value. The parse mark is taken by the constructor but not
   * kept.
   */
  private static final class DeleteLastElementArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;

    public DeleteLastElementArray
      (ProcessGeneralAccess arrayAccess
      ,CompileObjectMark opParseMark
      ) {
      arrayAccess_ = arrayAccess;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("deleteLastElement(");
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.popLastElement();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.popLastElement();
    }
  }

  /**
   * Empties an array value; opParseMark_ is passed so the array can tie any report to this
   * operation.
   */
  private static final class RemoveAllArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final CompileObjectMark opParseMark_;

    public RemoveAllArray
      (ProcessGeneralAccess arrayAccess
      ,CompileObjectMark opParseMark
      ) {
      arrayAccess_ = arrayAccess;
      opParseMark_ = opParseMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("removeAllArray(");
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.removeAllArray(opParseMark_);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.removeAllArray(opParseMark_);
    }
  }

  /**
   * Replaces the element at a script-numbered position with a newly evaluated value.
   */
  private static final class SetArray implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessIntAccess indexAccess_;
    private final ProcessGeneralAccess valueAccess_;
    private final int arrayIndexStart_;
    private final CompileObjectMark indexMark_;
    private final boolean boundsChecked_;

    public SetArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessIntAccess indexAccess
      ,int arrayIndexStart
      ,boolean boundsChecked
      ,ProcessGeneralAccess valueAccess
      ,CompileObjectMark indexMark
      ) {
      arrayAccess_     = arrayAccess;
      indexAccess_     = indexAccess;
      arrayIndexStart_ = arrayIndexStart;
      boundsChecked_   = boundsChecked;
      valueAccess_     = valueAccess;
      indexMark_       = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setArray(");
      pp.print(")").newLine();
    }

    public void doUpdate
      (ProcessControl currentRun
      ,IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      // Same shift as for inserts: start 1 and script index 1 give component 0. The false flag
      // marks this as an index to an existing element.
      int index = (int)(indexAccess_
        .getIntValue(container,variables)- arrayIndexStart_); 

      if (boundsChecked_) {
        RuntimeErrors.checkArrayIndex
          (arrayValue,index,false,container
          ,arrayIndexStart_,indexMark_);
      }

      // The new value is evaluated only when the index is usable, so an out-of-range set never
      // reads valueAccess_.
      if (arrayValue.isValidComponentIndex(index,false)) {
        GRuntimeValue newValue =
          valueAccess_.getGeneralValue(container,variables);

        // If we checked the bounds above then we know the index is okay.
        // If not then we check in the set to be safe.
        arrayValue.setComponent
          (index,newValue,!boundsChecked_,indexMark_);
      }
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }
  }

  /**
   * Moves a sprite to an absolute position. x is evaluated before y.
   */
  private static final class GoTo implements SimpleStatement {
    private final ProcessDoubleAccess x_;
    private final ProcessDoubleAccess y_;

    public GoTo(ProcessDoubleAccess x,ProcessDoubleAccess y) {
      x_ = x;
      y_ = y;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goTo(");
      x_.prettyPrint(pp);
      pp.print(",");
      y_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    /**
     * The stage does not move, so this statement does nothing there.
     */
    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      // Nothing.
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.shiftTo
        (x_.getDoubleValue(container,variables)
        ,y_.getDoubleValue(container,variables)
        );
    }
  }

  /**
   * Sets only the sprite's x coordinate and leaves y unchanged.
   */
  private static final class GoX implements SimpleStatement {
    private final ProcessDoubleAccess x_;

    public GoX(ProcessDoubleAccess x) {
      x_ = x;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goX(");
      x_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    /**
     * The stage has no position, so this statement does nothing there.
     */
    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      // Nothing.
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setX(x_.getDoubleValue(container,variables));
    }
  }

  /**
   * Selects a costume by a computed index in script numbering, offset by startCostumeIndex_.
   */
  private static final class GoCostumeByIndex
    implements SimpleStatement {
    private final ProcessIntAccess x_;
    private final int startCostumeIndex_;
    private final CompileObjectMark indexMark_;

    public GoCostumeByIndex
      (ProcessIntAccess x
      ,int startCostumeIndex
      ,CompileObjectMark indexMark
      ) {
      x_ = x;
      startCostumeIndex_ = startCostumeIndex;
      indexMark_ = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goCostumeIndex(");
      x_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    private int getIndex
      (IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      // Converts the script's costume number to a zero-based index, e.g. start 1 and value 1 give
      // 0.
      int newIndex = (int)x_.getIntValue(container,variables)
        - startCostumeIndex_;

      // An invalid index is only logged, not rejected, and the unchecked index is still returned
      // to the caller.
      if (!container.isValidCostumeIndex(newIndex)) {
        container.logGeneralError
          ("Invalid costume index:"+
            (newIndex+startCostumeIndex_)
          ,indexMark_
          );
      }

      return newIndex;
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      int index = getIndex(container,variables);

      container.setCostumeIndex(index);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      // On the stage, a costume change selects a backdrop, using the same validation as for
      // sprites.
      container.setBackdropIndex(getIndex(container,variables));
    }
  }

  /**
   * Selects a costume by an index fixed when the statement is built.
   */
  private static final class GoCostumeByDirectIndex
    implements SimpleStatement {
    private final int costumeIndex_;

    public GoCostumeByDirectIndex
      (int costumeIndex
      ) {
      costumeIndex_ = costumeIndex;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goCostumeIndex(").pint(costumeIndex_);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      // The fixed index is passed through without any validity check or start-offset adjustment.
      container.setCostumeIndex(costumeIndex_);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      // The stage treats a direct costume index as a backdrop index.
      container.setBackdropIndex(costumeIndex_);
    }
  }

  /**
   * Selects a backdrop by a computed index in script numbering, offset by startCostumeIndex_.
   */
  private static final class GoBackdropByIndex
    implements SimpleStatement {
    private final ProcessIntAccess x_;
    private final int startCostumeIndex_;
    private final CompileObjectMark indexMark_;

    public GoBackdropByIndex
      (ProcessIntAccess x
      ,int startCostumeIndex
      ,CompileObjectMark indexMark
      ) {
      x_ = x;
      startCostumeIndex_ = startCostumeIndex;
      indexMark_ = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goBackdrop(");
      x_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    private int getIndex
      (IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      // Same conversion and logging as GoCostumeByIndex; the index is checked with
      // isValidCostumeIndex and returned even when that check fails.
      int newIndex = (int)x_.getIntValue(container,variables)
        - startCostumeIndex_;

      if (!container.isValidCostumeIndex(newIndex)) {
        container.logGeneralError
          ("Invalid costume index:"+
            (newIndex+startCostumeIndex_)
          ,indexMark_
          );
      }

      return newIndex;
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      // A sprite running this statement still changes the backdrop, through its own container,
      // rather than its costume.
      container.setBackdropIndex(getIndex(container,variables));
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      container.setBackdropIndex(getIndex(container,variables));
    }
  }

}
