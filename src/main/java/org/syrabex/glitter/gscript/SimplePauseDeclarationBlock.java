/*
 * Compiles a simple pause keyword. Resolution has nothing to do; buildPass takes a parse mark from
 * the keyword's error output and hands the target a compiled App statement that, when executed
 * into a blueprint, adds a simple pause at that mark. At root level it builds the empty statement,
 * so nothing is emitted there.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class SimplePauseDeclarationBlock implements GSStatementI {
  private final ErrorOutput keywordError_;
  private final CompileEnvironmentI environment_;
  public SimplePauseDeclarationBlock(ErrorOutput keywordError, CompileEnvironmentI environment) {
    keywordError_ = keywordError;
    environment_ = environment;
  }
  /**
   * Holds only the keyword's parse mark, so the blueprint can tie the pause back to its place in
   * the source.
   */
  public static final class PauseDeclarationStatement implements CompiledAppStatementI {
    private final CompileObjectMark parseMark_;
    public PauseDeclarationStatement(CompileObjectMark parseMark) {
      parseMark_ = parseMark;
    }
    @Override
    public void executeToBlueprint(
        ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)
        throws AlgorithmHaltedException {
      data.addSimplePause(parseMark_);
    }
  }
  @Override
  public void resolutionPass() {
  }

  @Override
  public void buildPass(StatementTargetI target,
      FileBuildEnvironmentI buildEnvironment) {
    // The mark is taken at build time, once per buildPass call, and kept by the compiled statement
    // for every later execution.
    final CompileObjectMark keywordParseMark = keywordError_.createParseMark();
    
    target.setAppSpace(new PauseDeclarationStatement(keywordParseMark));
  }

  @Override
  public RootLevelMacroStatementI buildPassRoot(
      FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
    // At root level the keyword yields the empty root statement, so it adds nothing there.
    return RootLevelMacroStatementI.EMPTY_STATEMENT;
  }
}
