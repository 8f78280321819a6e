/*
 * Uses a single expression as a statement. The expression node receives a callback that marks the
 * statement's execution space as app space when the expression settles there. resolutionPass
 * resolves the node against the statement's compile environment. buildPass turns the built
 * expression into a macro or app statement and hands it to the statement target. buildPassRoot
 * skips the target and takes a root-level statement from the node.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * Each instance belongs to exactly one GSExpressionNode.
 */
public class GSExpressionStatement implements GSStatementI, JStatementPeer.ExpressionPatternPeer
{
	private final ErrorOutput baseError_;
	private final GSExpressionNode expression_;
	private final CompileEnvironmentI environment_;
	
	public GSExpressionStatement(final ErrorOutput baseError, final CompileEnvironmentI environment, final GExecutionSpaceType mySpace) {
		baseError_ = baseError;
		environment_ = environment;
		// The callback marks the statement's execution space as app space when the expression
		// settles there.
		expression_ = new GSExpressionNode(new GSSettledExecutionSpaceUser() {
			@Override
			public void setIsApp() {
				mySpace.setSpaceIsApp();
			}
		}, baseError, mySpace);
	}

	public String toString()
	{
		return expression_.toString();
	}
	
	public void resolutionPass() 
	{
		expression_.resolutionPass(environment_);
	}

	public void buildPass(final StatementTargetI target, FileBuildEnvironmentI buildEnvironment) 
	{	
		expression_.buildPass(new AbstractGeneralExpressionTarget() {
			public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
				// If conversion fails, the error is recorded at the expression's position and the
				// target gets nothing for this statement. The exception is not thrown on.
				try	{
					target.setMacroSpace(result.convertToMacroStatement());
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}

			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
				try	{
					target.setAppSpace(result.convertToCompiledScratchStatement());
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}
		}, false, buildEnvironment);
	}

	/**
	 * Asks the node for its root-level statement directly, without a statement target.
	 */
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
		return expression_.buildPassRootStatement(buildEnvironment);
	}

	public void end() {
		
	}

	public JExpressionPeer.Indirect getJExpressionForExpression() {
		return expression_;
	}
}
