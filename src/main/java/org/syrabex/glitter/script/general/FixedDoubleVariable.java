/*
 * Supplies a read-only script variable holding a constant double fixed at construction. Accessing
 * it hands the object itself to the target as a double app-space expression, and because it is
 * also its own compiled expression, blueprint evaluation simply wraps the constant in a double
 * item. Using it as a statement fails at compile time.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractSimpleScratchExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class FixedDoubleVariable extends AbstractSimpleScratchExpression
implements GeneralVariableI, AppExpressionI,CompiledAppExpressionI  {

   private final double value_;

   public FixedDoubleVariable(double value) {
      super();
      value_ = value;
   }

   public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean alwaysRequireVersionRequestedAndApp, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
      // The variable acts as its own access expression, so every access shares this instance.
      target.setAppSpace(this, StandardGTypes.DOUBLE_TYPE, usageError);
   }

   public final void queryExSpace(GSExecutionSpaceStateUser user) {
      // Always reports app space, matching the app-space access above.
      user.setIsApp();
   }

   public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
      // A plain number has no members, so member lookup gets the null access.
      return GeneralVariableSpaceAccessI.NULL_ACCESS;
   }

   public void informBeingUsedAsAppVariableBeforeBuildPass() {
      ;
   }

   public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
      ;
   }

   public void informBeingAssignedBeforeBuildPass(MacroExScopeMark myScope) {
      ;
   }

   public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
      // Prints the current stack trace to standard error and changes nothing.
      Thread.dumpStack();
   }

   public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
      return this;
   }

   public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
      // A bare constant cannot stand as a statement, so this is a compile error.
      throw GlitterCompileErrors.createExpressionCannotBeAStatement();
   }

   public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      // Already final: the same object serves as the compiled form.
      return this;
   }

   public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData data) {
      // A new double item is built per evaluation; for example a variable made with 2.5 yields a
      // DoubleExp of 2.5 every time.
      return new BPItemI.DoubleExp(value_);
   }
}
