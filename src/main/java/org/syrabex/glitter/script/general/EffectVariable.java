/*
 * Exposes a script object whose named members are sprite graphic effects, usable only in app space
 * and only as write targets or through a clear method. Member lookup in
 * useAsInstanceVariableAccess picks an entry from a fixed table and returns an EffectExpression
 * typed as double. Assigning to that member produces a SimpleSetValue statement, and an
 * op-assignment produces a SimpleAdjustValue statement. At blueprint execution those statements
 * evaluate their value and pass it to the entry's EffectOperation, which appends a set or change
 * command to the current immediate command set. Reading the object or any member as a value is
 * rejected at compile time.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.DoubleValueAdjuster;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public final class EffectVariable extends AbstractGeneralExpression
   implements AppExpressionI, GeneralVariableI, GeneralExpressionI {

   /**
    * Pair of blueprint writers for one effect: the first is used by plain assignment with the
    * evaluated value, the second by op-assignment with the already adjusted amount. Both receive a
    * value item that was computed before the call.
    */
   interface EffectOperation {
      void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem);
      void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem);
   }

   /**
    * Effect table consulted by member-name lookup; each entry binds a script name to the operation
    * that emits that effect's commands. Every operation targets the current immediate command set
    * as a general app target with the null mark, and they differ only in which set or change
    * command they add.
    */
   private final static EffectInstanceVariable[] EFFECT_VARIABLES = {
      new EffectInstanceVariable("color", new EffectOperation() {
         public void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetColourEffect(valueItem);
         }

         public void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeColourEffect(valueItem);
         }
      }),
      new EffectInstanceVariable("fisheye", new EffectOperation() {
         public void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetFisheyeEffect(valueItem);
         }

         public void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeFisheyeEffect(valueItem);
         }
      }),
      new EffectInstanceVariable("whirl", new EffectOperation() {
         public void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetWhirlEffect(valueItem);
         }

         public void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeWhirlEffect(valueItem);
         }
      }),
      new EffectInstanceVariable("pixelate", new EffectOperation() {
         public void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPixelateEffect(valueItem);
         }

         public void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePixelateEffect(valueItem);
         }
      }),
      new EffectInstanceVariable("mosaic", new EffectOperation() {
         public void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetMosaicEffect(valueItem);
         }

         public void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeMosaicEffect(valueItem);
         }
      }),
      new EffectInstanceVariable("brightness", new EffectOperation() {
         public void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetBrightnessEffect(valueItem);
         }

         public void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeBrightnessEffect(valueItem);
         }
      }),
      new EffectInstanceVariable("ghost", new EffectOperation() {
         public void executeSetToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetGhostEffect(valueItem);
         }

         public void executeAdjustToBlueprint(ExecuteBlueprintGeneralData data, BPItemI valueItem) {
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeGhostEffect(valueItem);
         }
      }),
   };

   private final ObjectIndex containingObjectIndex_;

   public EffectVariable(ObjectIndex containingObjectIndex) {
      containingObjectIndex_ = containingObjectIndex;
   }

   /**
    * The object lives only in app space, so the execution-space query always reports app.
    */
   public final void queryExSpace(GSExecutionSpaceStateUser user) {
      user.setIsApp();
   }

   public void informBeingUsedAsAppVariableBeforeBuildPass() {
      ;
   }

   public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
      ;
   }

   public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
      ;
   }

   /**
    * Prints the current thread's stack trace to standard error and changes no state.
    */
   public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
      Thread.dumpStack();
   }

   public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
      // Hands this object to the target typed as the effect type, so later member or method access
      // on the result reaches useAsInstanceVariableAccess and useAsInstanceMethodAccess below.
      target.setAppSpace(this, StandardGTypes.EFFECT_TYPE, usageError);
   }

   public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      // Using the object itself as a value fails at compile time; only its members and clear are
      // usable.
      throw GlitterCompileErrors.createEffectVariableCannotBeDirectlyAccessed();
   }

   public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
      return this;
   }

   /**
    * No variable space is offered; member names are resolved by useAsInstanceVariableAccess
    * instead.
    */
   public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
      return GeneralVariableSpaceAccessI.NULL_ACCESS;
   }

   public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
      boolean variableFound = false;
      // Scans the table from last entry to first and stops at the first name match, so a
      // duplicated name would resolve to the later entry. For example "ghost" matches the last
      // entry at once and yields an expression bound to the ghost operation, typed double so that
      // assigned values are checked as numbers.
      for (int i = EFFECT_VARIABLES.length - 1; i >= 0; i--) {
         if (EFFECT_VARIABLES[i].isMatchingName(variableName)) {
            resultUser.setAppSpace(EFFECT_VARIABLES[i].formExpression(), StandardGTypes.DOUBLE_TYPE, usageError);
            variableFound = true;
            break;
         }
      }

      // Names are matched exactly, case included, so for example "Color" or "colour" reaches this
      // error.
      if (!variableFound) {
         throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
      }
   }

   public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
      // Only clear is supported; the argument count is checked against functionError before the
      // call is bound to the shared clear statement, typed void.
      if (functionName.equals("clear")) {
         arguments.checkNoArguments(functionError);
         methodCallTarget.setAppSpace(ClearEffectsFunction.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
      }
      else {
         throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
      }
   }

   static final class EffectExpression extends AbstractGeneralExpression implements AppExpressionI {
      final EffectOperation operation_;

      public EffectExpression(EffectOperation operation) {
         super();
         operation_ = operation;
      }

      /**
       * Plain assignment: the returned target accepts the right-hand side, checks it against
       * double, and passes a set statement, typed void, on to resultUser.
       */
      @Override
      public ExpressionTargetI useAsAssignmentTargetForAppSpace(final ExpressionTargetI resultUser, final boolean isMessy, final GSExecutionEnvironmentI environment) throws ParsingException {
         return new AbstractGeneralExpressionTarget() {

            @Override
            public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
               GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE, type, isMessy, expressionError, environment);
               try {
                  // Macro-space values are first converted to app expressions at the expression's
                  // parse mark and then routed through setAppSpace below, so both paths build the
                  // same statement; conversion failures are attached to expressionError rather
                  // than propagated.
                  setAppSpace(result.convertToAppExpression(expressionError.createParseMark()), type, expressionError);
               }
               catch (ParsingException e) {
                  e.updateError(expressionError);
               }
            }

            @Override
            public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
               GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE, type, isMessy, expressionError, environment);
               try {
                  // The value is compiled now through createAppExpressionFinal, so a value that
                  // cannot be compiled is reported here against the right-hand side instead of at
                  // execution.
                  resultUser.setAppSpace(new EffectVariable.SimpleSetValue(result.createAppExpressionFinal(), operation_), StandardGTypes.VOID_TYPE, expressionError);
               }
               catch (ParsingException e) {
                  e.updateError(expressionError);
               }
            }

         };
      }

      /**
       * Op-assignment such as += or -=: the handler supplies an adjuster that turns the right-hand
       * value into the amount to add, and the result handed on is a void adjust statement.
       */
      @Override
      public ExpressionTargetI useAsOpAssignmentTargetForScratch(final OpAssignmentHandler handler,
                                                                 final ExpressionTargetI resultUser,
                                                                 final GSExecutionEnvironmentI environment,
                                                                 final ErrorTarget operationError) {
         return new AbstractGeneralExpressionTarget() {
            public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
               // Unlike the plain assignment path, this type check is made without the messy flag.
               GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE, type, expressionError, environment);
               try {
                  setAppSpace(result.convertToAppExpression(expressionError.createParseMark()), type, expressionError);
               }
               catch (ParsingException e) {
                  e.updateError(expressionError);
               }
            }

            public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
               GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE, type, expressionError, environment);
               try {
                  DoubleValueAdjuster createToAdditionAdjuster;
                  // Failure to build the adjuster belongs to the operator, so the outer catch
                  // reports it against operationError, while the inner catch reports a value
                  // compilation failure against the value's expressionError.
                  createToAdditionAdjuster = handler.createToAdditionAdjuster();

                  try {
                     // Besides the adjuster and the compiled value, the statement is given the
                     // execution environment's object index.
                     resultUser.setAppSpace(new EffectVariable.SimpleAdjustValue(createToAdditionAdjuster, environment.getExecutionObjectIndex(), result.createAppExpressionFinal(), operation_), StandardGTypes.VOID_TYPE, expressionError);
                  }
                  catch (ParsingException e) {
                     e.updateError(expressionError);
                  }
               }
               catch (ParsingException e) {
                  e.updateError(operationError);
               }
            }
         };
      }

      /**
       * Reading an effect member, for example inside an arithmetic expression, is rejected;
       * members are write-only.
       */
      public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
         throw GlitterCompileErrors.createEffectVariableCannotBeDirectlyAccessed();
      }
   }

   /**
    * Statement built by plain assignment; it cannot be used as an expression, and converting it to
    * a compiled statement returns the same object.
    */
   static final class SimpleSetValue extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {

      private final CompiledAppExpressionI assignedValue_;
      private final EffectOperation operation_;

      public SimpleSetValue(CompiledAppExpressionI assignedValue, EffectOperation operation) {
         super();
         assignedValue_ = assignedValue;
         operation_ = operation;
      }

      // AppExpressionI, CompiledAppStatementI
      public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
         throw GlitterCompileErrors.createExpressionMustBeAStatement();
      }

      public CompiledAppStatementI convertToCompiledScratchStatement() {
         return this;
      }

      public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
         BPItemI valueItem;
         // The right-hand value is evaluated each time the statement runs, and the resulting item
         // is handed to the effect's set command.
         valueItem = assignedValue_.calculateBlueprintValue(data, algorithmCallback);
         operation_.executeSetToBlueprint(data, valueItem);
      }

   }

   /**
    * Op-assignment statement. At execution the evaluated value, turned by the operator's adjuster
    * into the amount to add (negated for -=), goes to the effect's change command.
    */
   static final class SimpleAdjustValue extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {

      private final CompiledAppExpressionI assignedValue_;
      private final EffectOperation operation_;
      private final ObjectIndex callerObjectIndex_;
      private final DoubleValueAdjuster valueToAdditionAdjuster_;
      
      public SimpleAdjustValue(DoubleValueAdjuster valueToAdditionAdjuster, ObjectIndex callerObjectIndex,CompiledAppExpressionI assignedValue, EffectOperation operation) {
         super();
         valueToAdditionAdjuster_=valueToAdditionAdjuster;
         callerObjectIndex_ = callerObjectIndex;
         assignedValue_ = assignedValue;
         operation_ = operation;
      }

      // AppExpressionI, CompiledAppStatementI
      public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
         throw GlitterCompileErrors.createExpressionMustBeAStatement();
      }

      public CompiledAppStatementI convertToCompiledScratchStatement() {
         return this;
      }

      public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
         BPItemI valueItem;
         valueItem = assignedValue_.calculateBlueprintValue(data, algorithmCallback);
         // The adjuster wraps the evaluated item into the amount to add, and that wrapped item,
         // not the raw value, goes to the change command.
         operation_.executeAdjustToBlueprint(data, valueToAdditionAdjuster_.createBPAdjuster(valueItem));
      }

   }

   /**
    * One table row: an exact script name and the operation that a member of that name writes
    * through. formExpression creates a new EffectExpression on each lookup, while the operation
    * object is shared.
    */
   private static final class EffectInstanceVariable {
      private final String variableName_;
      private final EffectOperation operation_;

      public EffectInstanceVariable(String variableName, EffectOperation operation) {
         super();
         variableName_ = variableName;
         operation_ = operation;
      }

      public boolean isMatchingName(String name) {
         return variableName_.equals(name);
      }

      public AppExpressionI formExpression() {
         return new EffectExpression(operation_);
      }
   }

   /**
    * Zero-argument clear(): a statement-only function shared through a single instance, since it
    * holds no state.
    */
   private static final class ClearEffectsFunction extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {

      public final static ClearEffectsFunction INSTANCE = new ClearEffectsFunction();

      // AppExpressionI
      public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
         throw GlitterCompileErrors.createExpressionMustBeAStatement();
      }

      // CompiledAppStatementI
      public CompiledAppStatementI convertToCompiledScratchStatement() {
         return this;
      }

      public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
         // Appends one clear-effects command to the current immediate command set, using the same
         // target and null mark as the per-effect operations.
         data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addClearEffects();
      }
   }
}
