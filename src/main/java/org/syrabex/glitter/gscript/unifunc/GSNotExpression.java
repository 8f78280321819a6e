/*
 * Represents a logical not applied to one operand held in its own GSExpressionNode, built from the
 * same space user, error output and execution space. resolutionPass delegates to that node and
 * yields this object only if the operand resolved, and the early type is the operand's type
 * unchanged. During buildPass the operand builds into an anonymous target that rewrites each
 * result before passing it to the caller's target. Macro and app results are wrapped with the
 * type's not adjusters, dynamic results go through the app path, and constants are folded
 * directly.
 */
package org.syrabex.glitter.gscript.unifunc;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.glitter.gscript.GSExpressionI;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSExpressionResolvedI;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.MacroAdjusterExpression;
import org.syrabex.glitter.script.access.MacroAdjusterI;
import org.syrabex.glitter.script.access.ScratchAdjusterExpression;
import org.syrabex.glitter.script.access.ScratchAdjusterI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicToAppExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * The same object acts as peer, resolved expression and endpoint, which is why the resolution and
 * endpoint methods return this.
 */
public class GSNotExpression implements JExpressionPeer.NotPatternPeer, GSExpressionI, GSExpressionEndpointI, GSExpressionResolvedI
{
	private final ErrorOutput symbolError_;
	private final GSExpressionNode baseNode_;
	/**
	 * Only checked for null after resolution, to report whether the operand resolved.
	 */
	private GSExpressionResolvedI baseResolved_;

	public GSNotExpression( GSSettledExecutionSpaceUser spaceUser,
			ErrorOutput symbolError,
			GExecutionSpaceType myExSpace
		)
	{
		symbolError_ = symbolError;
		baseNode_ = new GSExpressionNode( spaceUser, symbolError, myExSpace );
	}

	@Override
	public GSExpressionResolvedI resolutionPass( ExpressionCompileEnvironmentI environment )
	{
		baseResolved_ = baseNode_.resolutionPass( environment );
		// An unresolved operand makes the whole not expression unresolved.
		return baseResolved_ != null ? this : null;
	}
	
	@Override
	public GTypeI getEarlyTypeIfPossible()
		throws ParsingException
	{
		// The reported type is the operand's type; no boolean conversion is introduced here.
		return baseNode_.getEarlyTypeIfPossible();
	}

	@Override
	public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
		throws ParsingException
	{ 
		return this;
	}

	@Override
	public String getExpressionDescription()
	{
		// Gives the operand's text with a leading "!", e.g. "!x" for an operand printed as "x".
		return "!" + baseNode_.toString();
	}

	

	@Override
	public void buildPass( final ExpressionTargetI myTarget, boolean useMacroVersionIfAvailable,
			GSExecutionEnvironmentI environment )
	{
		// The caller's target is wrapped so that whatever space the operand builds into, the not
		// is applied before the value reaches myTarget.
		baseNode_.buildPass( new ExpressionTargetI() {


			@Override
			public void setDynamicSpace( DynamicExpressionI result, GTypeI type, ErrorTarget expressionError )
			{
				Debug.finishMeMarker();
				// The dynamic result becomes an app expression carrying a parse mark and then
				// takes the app branch below, so it is wrapped with the scratch not adjuster.
				setAppSpace( new DynamicToAppExpression( result, expressionError.createParseMark() ), type, expressionError );
			}

			@Override
			public void setMacroSpace( MacroExpressionI result, GTypeI type, ErrorTarget expressionError )
			{
				try
				{
					// The not adjuster for macro space is supplied by the operand's type.
					MacroAdjusterI not = type.getMacroNotable();
					
					myTarget.setMacroSpace( new MacroAdjusterExpression( result, not ), type, expressionError );
				}
				catch ( ParsingException e )
				{
					// If the type cannot supply the adjuster, the error goes to the expression's
					// error target and myTarget is left unset.
					e.updateError( expressionError );
				}
				
			}

			@Override
			public void setAppSpace( AppExpressionI result, GTypeI type, ErrorTarget expressionError )
			{
				try
				{
					ScratchAdjusterI negator = type.getScratchNotable();
					myTarget.setAppSpace( new ScratchAdjusterExpression( result, negator ), type, expressionError );
				}
				catch ( ParsingException e )
				{
					// As in the macro branch, a failure records the error and nothing reaches
					// myTarget.
					e.updateError( expressionError );
				}
			}

			@Override
			public void setBooleanPrimitive( boolean value, ErrorTarget expressionError )
			{
				
				// Constant folding: false is delivered as true.
				myTarget.setBooleanPrimitive( ! value, expressionError );
			}

			@Override
			public void setIntegerPrimitive( long value, ErrorTarget expressionError )
			{
				// An integer constant is passed on arithmetically negated, so 3 becomes -3.
				myTarget.setIntegerPrimitive( -value, expressionError );
			}
			
		}, useMacroVersionIfAvailable, environment );
	}

	// *******************************************************************

	@Override
	public void end()
	{
		// Nothing to do
	}

	// ******************************************************************

	@Override
	public JExpressionPeer.Indirect getJExpressionForBase()
	{
		// Gives the peer interface the operand node as the base of the not pattern.
		return baseNode_;
	}

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess( String variableName )
	{
		// A not expression exposes no instance variables, so every name gets the shared null
		// access.
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}

}
