/*
 * Compiles a promise statement: an expression followed by an optional 'then' block and an optional
 * 'fail' block. The parser peer first asks for the expression and for each block through the
 * getJ... methods, so both blocks must be requested before resolutionPass and buildPass run. Each
 * block is created on its first request, in its own child execution space of the parent, and every
 * such space is recorded so that it can be switched to App when the expression settles as App.
 * buildPass compiles the expression and, only in the App case, both blocks, then hands the target
 * a statement that emits the promise into the blueprint.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public class PromiseStatement implements GSStatementI, JStatementPeer.PromiseCallPatternPeer {
  private final ErrorOutput error_;
  private final CompileEnvironmentI environment_;
  private final GSExpressionNode expression_;
  /**
   * Null until getJStatementForThenStatement is first called; null means the statement has no
   * 'then' block, as it does for failStatementsOrNull_.
   */
  private GSStatementBlock thenStatementsOrNull_;
  private GSStatementBlock failStatementsOrNull_;
  /**
   * One child space per block that was requested, so it holds zero, one or two entries.
   */
  private final SimpleVector<GExecutionSpaceType> mySpaces_ = new SimpleVector<GExecutionSpaceType>();
  private final GSSettledExecutionSpaceUser meAsExSpaceUser_;
  private final GExecutionSpaceType parentSpace_;
  
  public PromiseStatement(ErrorOutput error, CompileEnvironmentI environment, GExecutionSpaceType parentSpace) {
    error_ = error;
    environment_ = environment;
    parentSpace_ = parentSpace;
    // Passed to the expression node; a setIsApp call marks every space recorded so far as App, and
    // a space added after that call is not marked by it.
    meAsExSpaceUser_ = new GSSettledExecutionSpaceUser() {
      @Override
      public void setIsApp() {
        for(GExecutionSpaceType e:mySpaces_) {
          e.setSpaceIsApp();
        }
      }
    };
    expression_ = new GSExpressionNode(meAsExSpaceUser_, error, parentSpace);
  }
  @Override
  public void end(){
    // Runs once the statement has been parsed; a promise that never requested either block is
    // reported as an error.
    if(thenStatementsOrNull_ == null && failStatementsOrNull_ == null) {
      GlitterCompileErrors.setPromiseHasNoThenOrFail(error_);
    }
  }
  @Override
  public JExpressionPeer.Indirect getJExpressionForExpression() {
    return expression_;
  }

  /**
   * Creates a fresh child of the parent space, records it in mySpaces_ so setIsApp can reach it,
   * and returns it boxed for the new block.
   */
  private GExecutionSpaceBox nextSpace() {
    final GExecutionSpaceType childSpace = parentSpace_.getChildSpace();
    GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(childSpace);
    mySpaces_.add(childSpace);
    Thread.dumpStack();
    return currentSpace;
  }
  @Override
  public JStatementPeer.Indirect getJStatementForFailStatement() {
    // Repeated calls return the same block, so each block gets exactly one child space.
    if(failStatementsOrNull_ == null) {
      failStatementsOrNull_ = new GSStatementBlock(error_, environment_, nextSpace());
    }
    return failStatementsOrNull_;
  }
  @Override
  public JStatementPeer.Indirect getJStatementForThenStatement() {
    if(thenStatementsOrNull_ == null) {
      thenStatementsOrNull_ = new GSStatementBlock(error_, environment_, nextSpace());
    }
    return thenStatementsOrNull_;
  }
  @Override
  public void resolutionPass() {
    expression_.resolutionPass(environment_);
    // Blocks that were never requested are skipped, so a promise with only 'fail' resolves the
    // expression and that one block.
    if(thenStatementsOrNull_ != null) {
      thenStatementsOrNull_.resolutionPassInBlock();
    }
    if(failStatementsOrNull_ != null) {
      failStatementsOrNull_.resolutionPassInBlock();
    }
  }
  @Override
  public void buildPass(StatementTargetI statementTarget,
      FileBuildEnvironmentI buildEnvironment) {
    // Only the App outcome yields a statement; integer or boolean literals are reported because a
    // bare value cannot stand as a statement.
    expression_.buildPass(new ExpressionTargetI() {
      @Override
      public void setMacroSpace(MacroExpressionI result,
          GTypeI type, ErrorTarget ignoreParseMarkIgnore) {
        GlitterCompileErrors.setNotImplementedYet(ignoreParseMarkIgnore);
      }
      @Override
      public void setIntegerPrimitive(long ignoreIgnoreValue,
          ErrorTarget expressionError) {
        GlitterCompileErrors.setExpressionCannotBeAStatement(expressionError);
      }
      @Override
      public void setDynamicSpace(DynamicExpressionI ignoreANGLRExpressionModel,
          GTypeI type, ErrorTarget ignoreParseMarkIgnore) {
        GlitterCompileErrors.setNotImplementedYet(ignoreParseMarkIgnore);
      }
      @Override
      public void setBooleanPrimitive(boolean ignoreIgnoreValue,
          ErrorTarget expressionError) {
        GlitterCompileErrors.setExpressionCannotBeAStatement(expressionError);
      }
      @Override
      public void setAppSpace(AppExpressionI result,
          GTypeI type, ErrorTarget expressionError) {
        final AppStatementBuilder builder = new AppStatementBuilder();
        
        // The block may be null here; the compiled class below treats a null result as an absent
        // block.
        CompiledAppStatementI thenStatementsBuiltOrNull =
          builder.buildStatements(thenStatementsOrNull_, "'then' block requires App statements", error_, buildEnvironment);
        
        CompiledAppStatementI failStatementsBuiltOrNull =
          builder.buildStatements(failStatementsOrNull_, "'fail' block requires App statements", error_, buildEnvironment);
          
        // A ParsingException from finishing the expression or from the target is attached to the
        // expression's error location instead of being thrown on.
        try {
          statementTarget.setAppSpace(
            new PromiseAppExpAppThenAppFail(result.createAppExpressionFinal(), thenStatementsBuiltOrNull, failStatementsBuiltOrNull, environment_.isStrongThread()
              ));
        } catch (ParsingException e) {
          e.updateError(expressionError);
        }
      }
    }, false, buildEnvironment);
  }

  /**
   * Compiled form of the promise; which blueprint call it makes depends on which blocks are
   * non-null.
   */
  private static final class PromiseAppExpAppThenAppFail implements CompiledAppStatementI {
    private final CompiledAppExpressionI expression_;
    private final CompiledAppStatementI thenOrNull_;
    private final CompiledAppStatementI failOrNull_;
    private final boolean isStrong_;
    public PromiseAppExpAppThenAppFail(
        CompiledAppExpressionI expression,
        CompiledAppStatementI thenOrNull, CompiledAppStatementI failOrNull, boolean isStrong) {
      expression_ = expression;
      thenOrNull_ = thenOrNull;
      failOrNull_ = failOrNull;
      isStrong_ = isStrong;
    }

    @Override
    public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
      // Example: with only 'then' present the second branch runs and addPromiseWithThenBlock gets
      // the value and one command set; with neither present nothing is emitted and the expression
      // is not evaluated.
      if(thenOrNull_ != null && failOrNull_ != null) {
        BCommandSet thenCommands = new BCommandSet();
        BCommandSet failCommands = new BCommandSet();
        // The expression is evaluated first, then each block writes its commands into its own
        // fresh command set, so block commands never mix with the enclosing ones.
        BPItemI expressionValue = expression_.calculateBlueprintValue(data, algorithmCallback);
        thenOrNull_.executeToBlueprint(data.createNewCommandSet(thenCommands, isStrong_), algorithmCallback);
        failOrNull_.executeToBlueprint(data.createNewCommandSet(failCommands, isStrong_), algorithmCallback);
        data.addPromiseWithThenAndFailBlock(expressionValue, thenCommands, failCommands);
      } else if (thenOrNull_ != null) {
        BCommandSet thenCommands = new BCommandSet();
        BPItemI expressionValue = expression_.calculateBlueprintValue(data, algorithmCallback);
        thenOrNull_.executeToBlueprint(data.createNewCommandSet(thenCommands, isStrong_), algorithmCallback);
        data.addPromiseWithThenBlock(expressionValue, thenCommands);
      } else if (failOrNull_ != null) {
        BCommandSet failCommands = new BCommandSet();
        BPItemI expressionValue = expression_.calculateBlueprintValue(data, algorithmCallback);
        failOrNull_.executeToBlueprint(data.createNewCommandSet(failCommands, isStrong_), algorithmCallback);
        data.addPromiseWithFailBlock(expressionValue, failCommands);
      }
    }
  }

  @Override
  public RootLevelMacroStatementI buildPassRoot(
      FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
    throw Debug.finishMeMarker();
  }
}
