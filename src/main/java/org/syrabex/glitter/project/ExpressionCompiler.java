/*
 * Parses one expression string into a GSExpressionNode using the packrat expression builder, then
 * wraps the node in a GExpressionCompiling for the later resolution and build passes. The private
 * ExpressionRoot owns the node and hands it to the parser as the target for the single parsed
 * expression. Parse errors go to the caller's SimpleErrorOutput through a GeneralErrorCatcher. If
 * the catcher saw any error, null is returned instead of a half-built expression.
 */
package org.syrabex.glitter.project;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.JSingleExpressionRootBuilderForGJava;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JSingleExpressionPatternPeer;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.SimpleErrorOutput;
import org.syrabex.solar.language.StringBasedCharacterSource;

public class ExpressionCompiler
{
  /**
   * Lexer whose parsers tokenize the text; one instance is reused across compilations, and each
   * call asks it for a fresh normal-mode parser.
   */
  private final GJavaLexParser tokenParser_;
  
  public ExpressionCompiler(GJavaLexParser tokenParser)
  {
    tokenParser_ = tokenParser;
  }
  
  public ExpressionCompiler()
  {
    this(new GJavaLexParser());
  }
  
  /**
   * Returns null when parsing reported an error; otherwise the returned object shares simpleError,
   * so later build failures are reported to the same output.
   */
  public GExpressionCompiling compileExpressionQuiet(String expressionDetails, String expressionText, ExpressionCompileEnvironmentI environment, SimpleErrorOutput simpleError)
  {
    GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(simpleError);
    ExpressionRoot expressionRoot = new ExpressionRoot(expressionDetails, simpleError);
    // The parser fills the node held by expressionRoot as a side effect, so the node must be read
    // from the root after this call rather than from a return value.
    GJavaPackrat.quickAndSimpleBuildJSingleExpression(new StringBasedCharacterSource(expressionText), 
                                                      tokenParser_.createSpecificParserForNormal(), 
                                                      expressionRoot, 
                                                      errorCatcher);
    GSExpressionNode expression = expressionRoot.getExpressionActual();
    if(errorCatcher.isInError())
      return null;
    return new GExpressionCompiling(expression, simpleError);
  }
  
  /**
   * Acts as both the root builder and the single-expression pattern peer: buildJSingleExpression
   * returns this object, and getJExpressionForExpression exposes the node the parser writes into.
   */
  private static final class ExpressionRoot implements JSingleExpressionRootBuilderForGJava, JSingleExpressionPatternPeer
  {
    private final GSExpressionNode expression_;
    
    public ExpressionRoot(String fileName, ErrorOutput baseError)
    {
      // The node is created eagerly, so getExpressionActual returns a non-null node even when
      // parsing fails.
      expression_ = new GSExpressionNode(GSSettledExecutionSpaceUser.NO_ACTION, baseError, new GExecutionSpaceType());
    }
    
    public GSExpressionNode getExpressionActual()
    {
      return expression_;
    }

    @Override
    public JSingleExpressionPatternPeer buildJSingleExpression()
    {
      return this;
    }

    @Override
    public void end()
    {
    }

    @Override
    public JExpressionPeer.Indirect getJExpressionForExpression()
    {
      return expression_;
    }
  }
}
