/*
 * Compiles a counted repeat statement into one of four executable forms, chosen by whether the
 * loop count and the body end up in macro space or app space. The constructor gives the count
 * expression and the body block the same child space of the parent. resolutionPass then resolves
 * both, and either buildPass or buildPassRoot builds them. In buildPass, nested target callbacks
 * first receive the built count and then the built body, and they pick the wrapper class from that
 * pair. The macro-count wrappers evaluate the count once and run the body that many times, while
 * the app-count wrapper emits a single repeat block holding the body's commands.
 */
package org.syrabex.glitter.script.library.statement;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSStatementBlock;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Implement the repeat statements.
 */
public class RepeatCountStatement implements JStatementPeer.RepeatPatternPeer, GSStatementI
{
  /**
   * Only matters when the count is macro space and the body is app space: true repeats the body's
   * output count times, and false turns the count into an app expression inside one repeat block.
   */
  private final boolean isStarMode_;
  
  /**
   * Error sink for the repeat keyword, used both for the semantic error below and for the parse
   * marks stored in emitted repeat blocks.
   */
  private final ErrorOutput repeatKeywordError_;
  
  private final GSStatementBlock statements_;
  
  private final GSExpressionNode loopCountExpression_;
  
  private final CompileEnvironmentI environment_;
  
  /**
   * Passed to the count expression, so a count that needs app space switches mySpace_, the space
   * the body block also uses, to app space.
   */
  private final GSSettledExecutionSpaceUser meAsExSpaceUser_;
  /**
   * The space-type of the body statements of the repeat loop.
   */
  private GExecutionSpaceType mySpace_;
  
  public RepeatCountStatement(boolean isStarMode, ErrorOutput error, CompileEnvironmentI environment,
      GExecutionSpaceType parentSpace)
  {
    isStarMode_ = isStarMode;
    repeatKeywordError_ = error;
    environment_ = environment;
    
    // The count expression gets this same object through mySpace_, and the body gets it wrapped in
    // a box, so both see any switch to app space made by either one.
    GExecutionSpaceType childSpace = parentSpace.getChildSpace();
    mySpace_ = childSpace;
    
    GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(childSpace);
    
    meAsExSpaceUser_ = new GSSettledExecutionSpaceUser()
    {
      @Override
      public void setIsApp()
      {
        mySpace_.setSpaceIsApp();
      }
    };

    statements_ = new GSStatementBlock(error, environment, currentSpace);
    loopCountExpression_ = new GSExpressionNode(meAsExSpaceUser_, error, mySpace_);
  }
  
  /**
   * Resolves the count expression against the stored compile environment first, then resolves the
   * body block.
   */
  @Override
  public void resolutionPass()
  {
    loopCountExpression_.resolutionPass(environment_);
    statements_.resolutionPassInBlock();
  }
  
  /**
   * Reports a type error when the count's type does not match the int type; the callers ignore the
   * outcome and go on to build the body.
   */
  private final void checkLoopCountType(GTypeI type, ErrorTarget expressionError,
      GSExecutionEnvironmentI environment)
  {
    GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, type,
        expressionError, environment);
  }
  
  /**
   * Root-level build: the count is built deep-checked into a macro-only target, and its expression
   * is read back at once; the body is built as a non-top-level root statement, and both go into
   * the root-level repeat wrapper.
   */
  @Override
  public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel)
  {
    MacroOnlyExpressionTarget loopCountResult = MacroOnlyExpressionTarget.createAsRootLevel();
    loopCountExpression_.buildPass(loopCountResult, /*isDeepCheck*/true,
        buildEnvironment);
    RootLevelMacroStatementI compiled = statements_.buildPassRoot(buildEnvironment, /*isTopLevel*/false);
    return new RepeatMacroCountMacroStatementsRootLevel(
        loopCountResult.quickGetExpression(), compiled);
  }

  /**
   * The count is built without deep check; its target callback is told whether the count is macro
   * or app, and then builds the body with a second callback that sees the body's space.
   */
  @Override
  public void buildPass(final StatementTargetI myTarget, final FileBuildEnvironmentI buildEnvironment)
  {
    loopCountExpression_.buildPass(new AbstractGeneralExpressionTarget()
    {
      @Override
      public void setMacroSpace(final MacroExpressionI loopCountResult,
          GTypeI type, final ErrorTarget loopCountError)
      {
        // The type check runs before the body is built in both count branches, so the body is
        // built even after a type error.
        checkLoopCountType(type, loopCountError, buildEnvironment);
        statements_.buildPass(new StatementTargetI()
        {
          @Override
          public void setMacroSpace(CompiledMacroStatementI statementResult)
          {
            // If finalizing the count throws ParsingException, the error is attached to the
            // count's error target and myTarget receives no statement.
            try
            {
              myTarget.setMacroSpace(new RepeatMacroCountMacroStatements(
                  loopCountResult.createMacroExpressionFinal(),
                  statementResult));
            }
            catch (ParsingException e)
            {
              e.updateError(loopCountError);
            }
          }

          // An empty body collapses the whole repeat to no statement, and the count is discarded.
          @Override
          public void setNoStatement()
          {
            myTarget.setNoStatement();
          }

          @Override
          public void setAppSpace(CompiledAppStatementI statementResult)
          {
            // Macro count with app body: star mode keeps the count as a macro value, so the body's
            // output is written count times in a row.
            if (isStarMode_)
            {
              try
              {
                myTarget.setAppSpace(new RepeatMacroCountScratchStatements(
                    loopCountResult.createMacroExpressionFinal(),
                    statementResult));
              }
              catch (ParsingException e)
              {
                e.updateError(loopCountError);
              }
            }
            else
            {
              // Otherwise the macro count is converted to an app expression tagged with the repeat
              // keyword's parse mark, and one repeat block is produced, as in the app-count case.
              try
              {
                myTarget.setAppSpace(new RepeatAppConditionalAppStatements(
                    loopCountResult.convertToAppExpression(
                        repeatKeywordError_.createParseMark()).createAppExpressionFinal(),
                        statementResult, environment_.isStrongThread(),
                        repeatKeywordError_.createParseMark()));
              }
              catch (ParsingException e)
              {
                e.updateError(loopCountError);
              }
            }
          }
        }, buildEnvironment);
      }
      
      @Override
      public void setAppSpace(final AppExpressionI loopCountResult,
          GTypeI type, final ErrorTarget loopCountError)
      {
        checkLoopCountType(type, loopCountError, buildEnvironment);
        statements_.buildPass(new StatementTargetI()
        {
          @Override
          public void setMacroSpace(CompiledMacroStatementI statementResult)
          {
            // An app-space count cannot drive a body that produces only macro-space effects, so
            // this reports an error and hands nothing to myTarget.
            repeatKeywordError_.generalSemanticError(
                "Repeat statement has scratch space conditional, "
                +"but macro space statements (which would never be seen in output)");
          }

          @Override
          public void setNoStatement()
          {
            // As in the macro-count branch, an empty body makes the repeat produce no statement.
            myTarget.setNoStatement();
          }

          @Override
          public void setAppSpace(CompiledAppStatementI statementResult)
          {
            try
            {
              // Both count and body are app space, so the count is finalized as an app expression,
              // and the strong-thread flag of the compile environment goes into the emitted block.
              myTarget.setAppSpace(new RepeatAppConditionalAppStatements(
                  loopCountResult.createAppExpressionFinal(),
                  statementResult, environment_.isStrongThread(),
                  repeatKeywordError_.createParseMark()));
            }
            catch (ParsingException e)
            {
              e.updateError(loopCountError);
            }
          }
        }, buildEnvironment);
      }
    }, /*isDeepCheck*/false, buildEnvironment);
  }
  
  @Override
  public void end() {}
  
  @Override
  public JExpressionPeer.Indirect getJExpressionForLoopCount() {return loopCountExpression_;}
  
  @Override
  public JStatementPeer.Indirect getJStatementForStatements() {return statements_;}
  
  /**
   * Macro count with macro body. Every execute method evaluates the count once in the macro
   * environment, reads it as a 32-bit int, and runs the matching body method that many times. A
   * count of 3 runs the body three times, and zero or a negative count runs it not at all.
   */
  private static final class RepeatMacroCountMacroStatements implements CompiledMacroStatementI
  {
    private final CompiledMacroExpressionI counter_;
    private final CompiledMacroStatementI statements_;
    public RepeatMacroCountMacroStatements(
        CompiledMacroExpressionI counter, CompiledMacroStatementI statements)
    {
      counter_ = counter;
      statements_ = statements;
    }

    @Override
    public void executeGeneralStage(GStageDetailsI stageDetails,
        GRuntimeEnvironmentI macroSpace, AlgorithmCallback algorithmCallback)
        throws AlgorithmHaltedException
    {
      final GRuntimeValue countValue = counter_.calculateMacroValue(macroSpace);
      final int count = countValue.getInt32Value();
      for (int i=count;i>0;i--)
      {
        // Polled before each pass so a long or huge count can be halted through
        // AlgorithmHaltedException instead of running to the end.
        algorithmCallback.queryPleaseStop();
        statements_.executeGeneralStage(stageDetails, macroSpace, algorithmCallback);
      }
    }

    @Override
    public void executeC64Stage(GRuntimeEnvironmentI macroSpace,
        AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
    {
      // The C64-stage path takes no stage details, so only the macro environment and callback are
      // passed on to the body.
      final GRuntimeValue countValue = counter_.calculateMacroValue(macroSpace);
      final int count = countValue.getInt32Value();
      for (int i=count;i>0;i--)
      {
        algorithmCallback.queryPleaseStop();
        statements_.executeC64Stage(macroSpace, algorithmCallback);
      }
    }

    @Override
    public void executeGeneralSprite(GSpriteDetailsI spriteDetails,
        GRuntimeEnvironmentI macroSpace, AlgorithmCallback algorithmCallback)
        throws AlgorithmHaltedException
    {
      final GRuntimeValue countValue = counter_.calculateMacroValue(macroSpace);
      final int count = countValue.getInt32Value();
      for (int i=count;i>0;i--)
      {
        algorithmCallback.queryPleaseStop();
        statements_.executeGeneralSprite(spriteDetails, macroSpace, algorithmCallback);
      }
    }

    @Override
    public void executeToBlueprint(
        ExecuteBlueprintRootEnvironmentI data,
        AlgorithmCallback algorithmCallback)
        throws AlgorithmHaltedException
    {
      // Blueprint execution has no direct macro space argument, so the count is evaluated in the
      // runtime environment taken from data.
      final GRuntimeValue countValue = counter_.calculateMacroValue(data.getRuntimeEnvironment());
      final int count = countValue.getInt32Value();
      for (int i=count;i>0;i--)
      {
        algorithmCallback.queryPleaseStop();
        statements_.executeToBlueprint(data, algorithmCallback);
      }
    }
  }
  
  /**
   * Root-level counterpart of the macro/macro loop; it only takes part in blueprint execution and
   * repeats the root-level body count times.
   */
  private static final class RepeatMacroCountMacroStatementsRootLevel implements RootLevelMacroStatementI
  {
    private final CompiledMacroExpressionI counter_;
    private final RootLevelMacroStatementI statements_;
    public RepeatMacroCountMacroStatementsRootLevel(
        CompiledMacroExpressionI counter, RootLevelMacroStatementI statements)
    {
      counter_ = counter;
      statements_ = statements;
    }
    
    @Override
    public void executeToBlueprint(
        ExecuteBlueprintRootEnvironmentI data,
        AlgorithmCallback algorithmCallback)
        throws AlgorithmHaltedException
    {
      final GRuntimeValue countValue = counter_.calculateMacroValue(data.getRuntimeEnvironment());
      final int count = countValue.getInt32Value();
      for (int i=count;i>0;i--)
      {
        algorithmCallback.queryPleaseStop();
        statements_.executeToBlueprint(data, algorithmCallback);
      }
    }
  }
  
  /**
   * Star-mode loop: the count is a macro value, so the app body's blueprint output is produced
   * count times in sequence. A count of 4 writes the body's commands four times into the same
   * data.
   */
  private static final class RepeatMacroCountScratchStatements implements CompiledAppStatementI
  {
    private final CompiledMacroExpressionI counter_;
    private final CompiledAppStatementI statements_;

    public RepeatMacroCountScratchStatements(
        CompiledMacroExpressionI counter, CompiledAppStatementI statements)
    {
      counter_ = counter;
      statements_ = statements;
    }

    @Override
    public void executeToBlueprint(ExecuteBlueprintGeneralData data,
        AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
    {
      // Evaluated once before the loop, in the environment carried by the blueprint data.
      final GRuntimeValue countValue = counter_.calculateMacroValue(
          data.getEnvironment());
      final int count = countValue.getInt32Value();
      for (int i=count;i>0;i--)
      {
        algorithmCallback.queryPleaseStop();
        statements_.executeToBlueprint(data, algorithmCallback);
      }
    }
  }
  
  /**
   * Loop whose count is known only in app space, so instead of repeating the body while building,
   * it emits one repeat-count block wrapping the body's commands.
   */
  private static final class RepeatAppConditionalAppStatements implements CompiledAppStatementI
  {
    private final CompiledAppStatementI statements_;

    private final CompiledAppExpressionI loopCount_;

    private final boolean isStrong_;

    private final CompileObjectMark parseMark_;

    public RepeatAppConditionalAppStatements(CompiledAppExpressionI loopCount,
        CompiledAppStatementI statements, boolean isStrong, CompileObjectMark parseMark)
    {
      loopCount_ = loopCount;
      statements_ = statements;
      isStrong_ = isStrong;
      parseMark_ = parseMark;
    }
    
    @Override
    public void executeToBlueprint(ExecuteBlueprintGeneralData data,
        AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
    {
      // The body writes into this fresh command set instead of straight into data, so its commands
      // end up inside the repeat block rather than beside it.
      final BCommandSet commands = new BCommandSet();
      // The count's blueprint value is computed before the body is executed.
      final BPItemI loopCountValue = loopCount_.calculateBlueprintValue(data, algorithmCallback);
      statements_.executeToBlueprint(data.createNewCommandSet(commands, isStrong_), algorithmCallback);
      // The block is added only after the body has filled commands, carrying the count value, the
      // strong flag and the repeat keyword's parse mark.
      data.addRepeatCountBlock(loopCountValue, commands, isStrong_, parseMark_);
    }
  }
}
