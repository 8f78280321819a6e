/*
 * Handles a macro-level local declaration whose type is inferred from its required initial value.
 * The parser gets the initial-value expression node from getJExpressionForInitialValue.
 * resolutionPass resolves that expression, takes its early type, picks list or singleton
 * cardinality, and creates and registers a LocalGeneralVariable. A build pass then compiles the
 * expression into a final macro expression and hands it to that variable, which yields either a
 * root-level statement or output written into a statement target. resolutionPass must run before
 * either build pass, because both read the variable it stores.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class MacroAutoLocalVariableBlock
                implements GSStatementI,
                        JStatementPeer.LocalDeclarationWithVarPatternPeer
{

	private final String variableName_;
	private final ErrorOutput variableNameError_;
	/**
	 * Stays null until the parser asks for an initial-value expression; every later pass treats
	 * null here as a declaration without an initial value.
	 */
	private GSExpressionNode defaultValueMaybeNull_;
	private final CompileEnvironmentI environment_;
	/**
	 * Set only in resolutionPass, and only when an initial value exists and the early type lookup
	 * did not throw; until then, app-use notices go into isAppInitial_ instead.
	 */
	private LocalGeneralVariable meAsVariableCreatedInResolution_;

	/**
	 * Not final because the initial-value callback can switch it to true before resolutionPass
	 * copies it into the variable.
	 */
	private boolean isAppInitial_;
	private final boolean isPersistent_;
	private final boolean isNet_;
	private final GExecutionSpaceType declaringExecutionSpace_;

	public MacroAutoLocalVariableBlock(
			boolean isAppInitial,
			boolean isPersistent,
			boolean isNet,
			final String variableName,
			GExecutionSpaceType declaringExecutionSpace,
			final ErrorOutput variableNameError,
			final CompileEnvironmentI environment)
	{
		this.isAppInitial_ = isAppInitial;
		this.isPersistent_ = isPersistent;
		this.isNet_ = isNet;
		this.variableName_ = variableName;
		this.declaringExecutionSpace_ = declaringExecutionSpace;
		this.variableNameError_ = variableNameError;
		this.environment_ = environment;
	}

	public void setIsScratchGeneral()
	{
	}

	@Override
	public JExpressionPeer.Indirect getJExpressionForInitialValue()
	{
		// The expression node calls setIsApp at some point that may come before or after
		// resolutionPass has built the variable, so the callback checks which state applies.
		@SuppressWarnings("synthetic-access")
		GSSettledExecutionSpaceUser spaceUser = new GSSettledExecutionSpaceUser()
		{

			@Override
			public void setIsApp()
			{
				if (meAsVariableCreatedInResolution_ != null)
				{
					// Defer to build pass
					meAsVariableCreatedInResolution_.informBeingUsedAsAppVariableBeforeBuildPass();
				}
				else
				{
					// Build order will cause the value to be set
					isAppInitial_ = true;
				}
			}
		};

		// Storing the node as well as returning it is what tells resolutionPass and the build
		// passes that an initial value was given.
		return this.defaultValueMaybeNull_
				= new GSExpressionNode(
						spaceUser, this.variableNameError_,
						this.declaringExecutionSpace_);

	}

	@Override
	public void end()
	{
		// No action
	}

	@Override
	public void resolutionPass()
	{

		if (this.defaultValueMaybeNull_ != null)
		{
			this.defaultValueMaybeNull_.resolutionPass(this.environment_);

			try
			{
				//TODO: Inference with cyclic dependencies?!

				GTypeI foundType = this.defaultValueMaybeNull_.getEarlyTypeIfPossible();

				VarCardinalityTypeI cardinality = foundType.isArray() ?
						new VarCardinalityTypeI.ListType(0, this.variableNameError_) :
						new VarCardinalityTypeI.SingletonType(this.variableNameError_);

				this.meAsVariableCreatedInResolution_
						= new LocalGeneralVariable(
								this.isAppInitial_,
								this.isPersistent_,
								this.isNet_,
								cardinality,
								this.variableName_,
								foundType,
								this.environment_,
								this.declaringExecutionSpace_,
								this.variableNameError_,
								this.variableNameError_);

				this.environment_.registerVariable(
						this.variableName_,
						this.meAsVariableCreatedInResolution_);
			}
			catch (ParsingException e)
			{
				// A failure from the type lookup, the variable construction or the registration is
				// attached to the variable-name error output; if it happens before the assignment,
				// the variable stays null.
				e.updateError(this.variableNameError_);
			}

		}
		else
		{
			// With no initial value there is nothing to infer a type from, so this is reported and
			// no variable is created or registered.
			GlitterCompileErrors.setVarDeclarationRequiresInitialValueForType(
					this.variableNameError_,
					this.variableName_);
		}

	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel)
	{
		// The mark is taken from the variable-name position first, so every branch that reaches
		// the variable hands it the same declaration mark.
		CompileObjectMark declarationMark = this.variableNameError_.createParseMark();
		if (this.defaultValueMaybeNull_ == null)
		{
			if (this.meAsVariableCreatedInResolution_ == null)
			{
				// The missing initial value was already reported in resolutionPass
				return RootLevelMacroStatementI.EMPTY_STATEMENT;
			}
			return this.meAsVariableCreatedInResolution_
					.buildPassRootNoInitial(buildEnvironment, isTopLevel, declarationMark);

		}
		else
		{
			MacroOnlyExpressionTarget expressionHolder
					= MacroOnlyExpressionTarget
							.createAsRootLevel();

			// The expression is compiled into a fresh root-level holder, not into a target; the
			// holder then reports whether a valid expression was produced, along with its type and
			// error output.
			this.defaultValueMaybeNull_.buildPass(
					expressionHolder,
					true,
					buildEnvironment);

			// An invalid or missing compiled expression produces only a debug print and an empty
			// statement, so nothing is declared at build time.
			if (expressionHolder.isFoundAndValid())
			{
				try
				{
					CompiledMacroExpressionI initialValueFinal
							= expressionHolder.getExpression()
									.createMacroExpressionFinal();

					return this.meAsVariableCreatedInResolution_
							.buildPassRootWithInitial(
									initialValueFinal,
									expressionHolder.getType(),
									expressionHolder.getError(),
									buildEnvironment,
									isTopLevel,
									declarationMark);
				}
				catch (ParsingException e)
				{
					// A failure to finalise is reported against the expression's own error output,
					// not the variable name, and the declaration collapses to an empty statement.
					e.updateError(expressionHolder.getError());
					return RootLevelMacroStatementI.EMPTY_STATEMENT;
				}
			}
			else
			{
				Debug.println("DEFAULT VALUE NOT VALID:",
						this.defaultValueMaybeNull_);

				return RootLevelMacroStatementI.EMPTY_STATEMENT;
			}
		}
	}

	@Override
	public void buildPass(
			StatementTargetI target,
			FileBuildEnvironmentI buildEnvironment)
	{
		// Same flow as buildPassRoot, but the result is written into the given target; the failure
		// paths write nothing to it.
		CompileObjectMark declarationMark = this.variableNameError_.createParseMark();
		if (this.defaultValueMaybeNull_ == null)
		{
			// TODO: Check that some initial value is mandatory
			// or that type implies initial?

			if (this.meAsVariableCreatedInResolution_ != null)
			{
				this.meAsVariableCreatedInResolution_
						.buildPassNoInitial(
								target,
								buildEnvironment,
								declarationMark);
			}
		}
		else
		{
			MacroOnlyExpressionTarget expressionHolder
					= MacroOnlyExpressionTarget
							.createAsRootLevel();

			this.defaultValueMaybeNull_.buildPass(
					expressionHolder,
					true,
					buildEnvironment);

			if (expressionHolder.isFoundAndValid())
			{
				try
				{
					CompiledMacroExpressionI initialValueFinal
							= expressionHolder.getExpression()
									.createMacroExpressionFinal();

					this.meAsVariableCreatedInResolution_
							.buildPassWithInitial(
									initialValueFinal,
									expressionHolder.getType(),
									expressionHolder.getError(),
									target,
									buildEnvironment,
									declarationMark);
				}
				catch (ParsingException e)
				{
					e.updateError(expressionHolder.getError());
				}

			}
		}

	}

}
