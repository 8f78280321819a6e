/*
 * Compiles one variable reference, either a bare name or a name read from a base expression. The
 * parser calls createDirect or createIndirect, and each stores an inner reference plus an error
 * output moved to the name's position. The compiler then runs resolutionPass, sends the inform*
 * notifications and builds through the endpoint that getAsExpressionEndpointAfterResolution
 * returns. Most notifications are forwarded to the stored inner reference, and instance-variable
 * queries go to the result kept from resolution.
 */
package org.syrabex.glitter.script;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.VariableReferencePeer;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.gscript.ExecutionSpaceToAppCatcher;
import org.syrabex.glitter.gscript.GSExpressionI;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSExpressionResolvedI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public class VariableReferenceBlock implements VariableReferencePeer.Indirect, GSExpressionI, GSExpressionResolvedI
{
	/**
	 * Error output that has not been moved to any position; each reference created by the parser
	 * callbacks gets its own copy adjusted from this.
	 */
	private final ErrorOutput baseError_;
	/**
	 * Null until createDirect or createIndirect runs; every forwarding method checks it first.
	 */
	private ReferenceExpressionI builtExpressionX_;
	/**
	 * Starts as the base error and becomes the position-adjusted error once a reference is stored.
	 */
	private ErrorOutput bestError_;
	/**
	 * One catcher is built per block and passed to whichever inner reference gets created.
	 */
	private final ExecutionSpaceToAppCatcher spaceCatcher_;
	private final GExecutionSpaceType spaceType_;
	/**
	 * Null before resolutionPass, and also null when the inner reference failed to resolve.
	 */
	private GSExpressionResolvedI builtResolved_;
		
	public VariableReferenceBlock(GSSettledExecutionSpaceUser spaceUser, ErrorOutput baseError, GExecutionSpaceType spaceType)
	{
		spaceType_ = spaceType;
		spaceCatcher_ = new ExecutionSpaceToAppCatcher(spaceUser);
		bestError_= baseError;
		baseError_ = baseError;	
	}
	

	/**
	 * Before any reference is created this is the base error; after that it carries the name's
	 * position.
	 */
	public ErrorOutput getBestError()
	{
		return bestError_;
	}
	
	
	
	/**
	 * A reference cannot report its type before resolution, so this always throws.
	 */
	@Override
	public GTypeI getEarlyTypeIfPossible() throws ParsingException
	{
		throw GlitterCompileErrors.createExpressionCannotProvideEarlyType();
	}


	/**
	 * Makes the same forwarded call as informBeingUsedAsAppAssignmentBeforeBuildPass below.
	 */
	public void informBeinAssignedInAppSpaceBuildPass(
			GExecutionSpaceType assignmentExecutionSpace)
	{
		if(builtExpressionX_ != null)
		{
			builtExpressionX_.informBeinAssignedInAppSpaceBeforeBuildPass(assignmentExecutionSpace);
		}
		else Debug.alert();
	}


	/**
	 * Goes through the resolution result instead of the stored reference, so it silently does
	 * nothing until resolutionPass has succeeded.
	 */
	public void informInstanceVariableAssigned(String variableName,
			MacroExScopeMark scope)
	{
		if(builtResolved_ != null) builtResolved_.getInstanceVariableSpaceAccess(variableName).informBeingAssignedBeforeBuildPass(scope);
		
	}



	public void informMethodCalled(String methodName, MacroExScopeMark myScope)
	{
		if(builtExpressionX_ != null)
		{
			builtExpressionX_.informMethodCalledInReference(methodName, myScope);
		}
		else Debug.alert();
	}


	public void informBeingAssignedAppValueBeforeBuildPass()
	{
		if(builtExpressionX_ != null)
		{
			builtExpressionX_.informBeingAssignedAppValueBeforeBuildPass();
		}
		else Debug.alert();
	}


	public void informBeingUsedAsAppAssignmentBeforeBuildPass(
			GExecutionSpaceType exSpace)
	{
		if(builtExpressionX_ != null)
		{
			builtExpressionX_.informBeinAssignedInAppSpaceBeforeBuildPass(exSpace);
		}
		else Debug.alert();
	}


	/**
	 * When no reference was built, this dumps the stack instead of calling Debug.alert.
	 */
	public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope)
	{
		if(builtExpressionX_ != null) builtExpressionX_.informBeingAssignedBeforeBuildPass(scope);
		else Thread.dumpStack();
	}


	/**
	 * Returns this block rather than the inner result, so later instance-variable queries pass
	 * through the method at the end of the class; null tells the caller resolution failed.
	 */
	@Override
	public GSExpressionResolvedI resolutionPass(ExpressionCompileEnvironmentI environment)
	{
		if(builtExpressionX_ != null) builtResolved_ = builtExpressionX_.resolutionPass(environment);
		return builtResolved_ != null ? this : null;
		
	}


	/**
	 * Both inner reference types return themselves here, so the endpoint is the stored reference.
	 */
	@Override
	public GSExpressionEndpointI getAsExpressionEndpointAfterResolution()
			throws ParsingException
	{
		if(builtExpressionX_ != null) return builtExpressionX_.getAsExpressionEndpointAfterResolution();
		else
		{
			throw ParsingException.createSystemError("Built expression not available");
		}
	}

	/**
	 * A later create call replaces both the reference and its error output.
	 */
	private final void setExpression(ReferenceExpressionI builtExpression, ErrorOutput error)
	{
		builtExpressionX_ = builtExpression;
		bestError_ = error;
	}

	/**
	 * The reference is returned so the parser can go on to fill its base expression through
	 * getJExpressionForBase.
	 */
	@Override
	public VariableReferencePeer.IndirectPatternPeer createIndirect(String variableName, int variableNameLine,
			int variableNameCharacter)
	{
		ErrorOutput error = baseError_.createAdjusted(variableNameLine, variableNameCharacter);
		IndirectVariableRef ref = new IndirectVariableRef(variableName, spaceCatcher_, error,  spaceType_);
		setExpression(ref, error);
		
		return ref;
	}

	@Override
	public void createDirect(boolean immediateMacroExtra, String name, int nameLine, int nameCharacter)
	{
		ErrorOutput error = baseError_.createAdjusted(nameLine, nameCharacter);
		setExpression(new VariableRef(name, immediateMacroExtra, spaceCatcher_, error), error);
	}
	
	
	/**
	 * Direct reference: looks its name up in the compile environment, records the macro scope
	 * found there, and later asks the found variable to produce the access expression.
	 */
	private static final class VariableRef implements
	ReferenceExpressionI, GSExpressionEndpointI, GSExpressionResolvedI
	{
		private final String name_;
		private final ErrorOutput error_;
		private GeneralVariableI foundVariable_;
		private final GSExecutionSpaceStateUser spaceUser_;

		private MacroExScopeMark myMacroSpace_;
		private final boolean isImmediateMacro_;
		// Remembers an app assignment seen before the variable was resolved
		private boolean isAssignedApp_;
		
		
		public VariableRef(String name, boolean isImmediateMacro, GSExecutionSpaceStateUser spaceUser, ErrorOutput error)
		{
			name_ = name;
			isImmediateMacro_ = isImmediateMacro;
			spaceUser_ = spaceUser;
			error_ = error;
		}
		
		
		public String toString()
		{
			return "DIRECT:"+name_;
		}

		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException
		{
			throw GlitterCompileErrors.createExpressionCannotProvideEarlyType();
		}

		/**
		 * Before resolution there is no variable to tell, so only the flag is set; resolutionPass
		 * replays it.
		 */
		@Override
		public void informBeingAssignedAppValueBeforeBuildPass()
		{
			if(foundVariable_ != null) foundVariable_.informBeingUsedAsAppVariableBeforeBuildPass();
			else isAssignedApp_ = true;
		}
		
		
		@Override
		public String getExpressionDescription()
		{
			return "VariableRef["+name_+"]";
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException
		{
			return this;
		}



		/**
		 * A ParsingException from the lookup gets this reference's error position and is not
		 * rethrown; foundVariable_ then stays null and the method returns null.
		 */
		@Override
		public GSExpressionResolvedI resolutionPass(ExpressionCompileEnvironmentI environment)
		{
			try
			{
				foundVariable_ = environment.getVariable(name_);
				foundVariable_.queryExSpace(spaceUser_);
				myMacroSpace_ = environment.getMacroExecutionScope();
				
				// Replays an app assignment reported before resolution, after the space query and
				// scope capture above.
				if(isAssignedApp_) foundVariable_.informBeingUsedAsAppVariableBeforeBuildPass();
			}
			catch (ParsingException e)
			{
				e.updateError(error_);
			}

			if(foundVariable_ != null) return this;
			else return null;

		}		
		
		/**
		 * The macro scope saved during resolution is passed on, so resolutionPass must run before
		 * this.
		 */
		@Override
		public void buildPass(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{	
			if(isImmediateMacro_)
			{
				throw Debug.finishMeMarker();
			}
			if(foundVariable_ != null)
			{
				foundVariable_.createAccessExpression(target, error_, useMacroVersionIfAvailable, myMacroSpace_, environment);
			}
			else
			{
				Debug.println("NO VARIABLE!");
				error_.systemError("Unexpected scenario", "Found variable is null in build pass");
				Thread.dumpStack();
			}


		}
		
		


		/**
		 * Ignored without a trace if the variable has not been resolved yet.
		 */
		@Override
		public void informBeingAssignedBeforeBuildPass(
				MacroExScopeMark scope)
		{
			if(foundVariable_ != null) foundVariable_.informBeingAssignedBeforeBuildPass(scope);

		}


		@Override
		public void informMethodCalledInReference(String methodName, MacroExScopeMark myScope)
		{
			if(foundVariable_ != null)
			{
				foundVariable_.informMethodCalledOn(methodName, myScope);
			}	
			else Thread.dumpStack();
			
		}


		/**
		 * Before resolution only the flag is kept, not the given space type; the replay calls
		 * informBeingUsedAsAppVariableBeforeBuildPass.
		 */
		@Override
		public void informBeinAssignedInAppSpaceBeforeBuildPass(
				GExecutionSpaceType assignmentExecutionSpace)
		{
			if(foundVariable_ != null)
			{
				foundVariable_.informBeinAssignedInAppSpace(assignmentExecutionSpace);
			}
			else
			{
				isAssignedApp_ = true;
			}
			
		}


		/**
		 * Unresolved references answer with NULL_ACCESS rather than null.
		 */
		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
				String variableName)
		{
			if(foundVariable_ != null)
			{
				return foundVariable_.getInstanceVariableSpaceAccess(variableName);
			}
			else return GeneralVariableSpaceAccessI.NULL_ACCESS;
		}

	}

	/**
	 * Notifications the outer block forwards, implemented by both the direct and the indirect
	 * reference.
	 */
	private interface ReferenceExpressionI extends GSExpressionI
	{

		void informBeinAssignedInAppSpaceBeforeBuildPass(
				GExecutionSpaceType assignmentExecutionSpace);


		void informBeingAssignedAppValueBeforeBuildPass();


		void informBeingAssignedBeforeBuildPass(
				MacroExScopeMark scope);


		void informMethodCalledInReference(String methodName,
				MacroExScopeMark myScope);

	}

	
	/**
	 * Indirect reference: reads the instance variable name_ from the value of a base expression,
	 * which the parser fills in through getJExpressionForBase.
	 */
	static final class IndirectVariableRef implements
	ReferenceExpressionI, GSExpressionEndpointI, VariableReferencePeer.IndirectPatternPeer
	{
		final String name_;
		final ErrorOutput error_;
		private final GSExpressionNode base_;
		/**
		 * Set in resolutionPass and read by the build-pass callbacks, so resolution must come
		 * first.
		 */
		ExpressionCompileEnvironmentI environment_;
		private final GSExecutionSpaceStateUser spaceUser_;
		private GSExpressionResolvedI baseResolved_;
		
		/**
		 * The base node is created empty here and is only filled in later by the parser.
		 */
		public IndirectVariableRef(String name, GSExecutionSpaceStateUser spaceUser, ErrorOutput error, GExecutionSpaceType spaceType)
		{
			name_ = name;
			spaceUser_ = spaceUser;
			error_ = error;
			
			base_ = new GSExpressionNode(spaceUser, error,  spaceType);
			
			
		}
		
		
		public String toString()
		{
			return "INDIRECT:"+base_+"."+name_;
		}
		
		
		@Override
		public GTypeI getEarlyTypeIfPossible() throws ParsingException
		{
			throw GlitterCompileErrors.createExpressionCannotProvideEarlyType();
		}


		@Override
		public String getExpressionDescription()
		{
			return "IndirectVarRef["+name_+"]";
		}

		/**
		 * An assignment to this reference is reported to the base as an assignment of its instance
		 * variable name_.
		 */
		@Override
		public void informBeingAssignedBeforeBuildPass(
				MacroExScopeMark scope)
		{
			base_.informInstanceVariableAssignedBeforeBuildPass(name_, scope);

		}


		/**
		 * Method calls on an indirect reference are not passed on.
		 */
		@Override
		public void informMethodCalledInReference(String methodName,
				MacroExScopeMark myScope)
		{
		}


		/**
		 * App-space assignment notices are not passed on for indirect references.
		 */
		@Override
		public void informBeinAssignedInAppSpaceBeforeBuildPass(
				GExecutionSpaceType assignmentExecutionSpace)
		{
		}

		@Override
		public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException
		{
			return this;
		}

		/**
		 * Resolves only the base; the returned wrapper sends every instance-variable query to the
		 * base's resolution, with the name the caller gives, not name_.
		 */
		@Override
		public GSExpressionResolvedI resolutionPass(final ExpressionCompileEnvironmentI environment)
		{			
			environment_ = environment;
			GSExpressionResolvedI baseResolved = baseResolved_ = base_.resolutionPass(environment);
			if(baseResolved == null) return null;
			
			return new GSExpressionResolvedI()
			{
				@Override
				public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName)
				{
					return baseResolved.getInstanceVariableSpaceAccess(variableName);
				}
			};
		}	

		/**
		 * Builds the base with a target that takes either a macro-space or an app-space result;
		 * both cases ask that result to access name_ as an instance variable and write into
		 * myTarget.
		 */
		@Override
		public void buildPass(ExpressionTargetI myTarget, final boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI executionEnvironment)
		{
			
			
			base_.buildPass(new AbstractGeneralExpressionTarget()
			{
				@Override
				public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError)
				{
					try
					{
						result.useAsInstanceVariableAccess(name_, myTarget, environment_, error_, type, useMacroVersionIfAvailable, executionEnvironment);
					}
					catch (ParsingException e)
					{
						// Errors get the member name's position, not the base expression's, and
						// building continues.
						e.updateError(error_);
					}
				}

				@Override
				public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError)
				{
					try
					{
						result.useAsInstanceVariableAccess(name_, myTarget, environment_, error_, type, useMacroVersionIfAvailable, executionEnvironment);
					}
					catch (ParsingException e)
					{
						e.updateError(error_);
					}
				}
			},
			useMacroVersionIfAvailable, executionEnvironment);

		}


		/**
		 * Nothing is needed when the parser ends this pattern.
		 */
		@Override
		public void end()
		{		
		}


		@Override
		public JExpressionPeer.Indirect getJExpressionForBase()
		{
			return base_;
		}


		/**
		 * Assigning an app value here is reported to the base expression.
		 */
		@Override
		public void informBeingAssignedAppValueBeforeBuildPass()
		{
			base_.informBeingAssignedAppValueBeforeBuildPass();
			
		}

	}	

	/**
	 * Falls back to a fixed marker when the parser never created a reference.
	 */
	@Override
	public String getExpressionDescription()
	{
		if(builtExpressionX_ != null) return builtExpressionX_.getExpressionDescription();
		else return "VariableRefence(UNRESOLVED)";
	}

	/**
	 * Uses the result kept from resolution, giving NULL_ACCESS before resolution or after it
	 * fails.
	 */
	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
			String variableName)
	{
		if(builtResolved_ != null) return builtResolved_.getInstanceVariableSpaceAccess(variableName);
		else return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}
}
