/*
 * Handles macro-level local declarations with a declared type, for single values or lists, with or
 * without an initial value. The parser fills in the type through getJTypeForType and, when there
 * is an initial value, the expression node from getJExpressionForInitialValue. resolutionPass
 * looks up the type, falling back to the any type, then always creates and registers a
 * LocalGeneralVariable. A build pass then either declares the variable bare or compiles the
 * initial value into a final macro expression for it. Both paths dereference the variable stored
 * by resolutionPass, so that pass has to come first.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.TypeBlock;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class MacroLocalVariableBlock
                implements GSStatementI,
                        JStatementPeer.LocalDeclarationWithLetPatternPeer,
                        JStatementPeer.LocalDeclarationPatternPeer,
                        JStatementPeer.LocalListDeclarationPatternPeer,
                        JStatementPeer.ScratchSloppyDeclarationPatternPeer
{

	private final String variableName_;
	private final ErrorOutput variableNameError_;
	/**
	 * Type syntax node handed to the parser through getJTypeForType; it also holds the
	 * scratch-general flag.
	 */
	private final TypeBlock variableType_;
	/**
	 * Filled in by resolutionPass and never left null there, because an unresolved type becomes
	 * ANY_TYPE.
	 */
	private GTypeI foundType_;
	private GSExpressionNode defaultValueMaybeNull_;
	private final CompileEnvironmentI environment_;
	/**
	 * Fixed by the factory that was used: SingletonType, or ListType with the caller's start
	 * index.
	 */
	private final VarCardinalityTypeI cardinality_;
	private LocalGeneralVariable meAsVariableCreatedInResolution_;

	private boolean isAppInitial_;
	private final boolean isPersistent_;
	private final boolean isNet_;
	private final GExecutionSpaceType declaringExecutionSpace_;

	/**
	 * Private so that callers go through createAsSingleton or createAsList, the only places where
	 * a cardinality is chosen.
	 */
	private MacroLocalVariableBlock(
			boolean isAppInitial,
			boolean isPersistent,
			boolean isNet,
			final VarCardinalityTypeI cardinality,
			final String variableName,
			GExecutionSpaceType declaringExecutionSpace,
			final ErrorOutput variableNameError,
			final CompileEnvironmentI environment)
	{
		this.isAppInitial_ = isAppInitial;
		this.isPersistent_ = isPersistent;
		this.isNet_ = isNet;
		this.variableName_ = variableName;
		this.cardinality_ = cardinality;
		this.declaringExecutionSpace_ = declaringExecutionSpace;
		this.variableNameError_ = variableNameError;
		// The type block starts out with the variable-name error output; the parser fills in its
		// contents later.
		this.variableType_ = new TypeBlock(variableNameError);
		this.environment_ = environment;
	}

	public static final MacroLocalVariableBlock createAsSingleton(
			boolean isAppInitial,
			boolean isPersistent,
			boolean isNet,
			final String variableName,
			GExecutionSpaceType declaringExecutionSpace,
			final ErrorOutput variableNameError,
			final CompileEnvironmentI environment)
	{
		final VarCardinalityTypeI.SingletonType type = new VarCardinalityTypeI.SingletonType(variableNameError);

		return new MacroLocalVariableBlock(
				isAppInitial,
				isPersistent,
				isNet,
				type,
				variableName,
				declaringExecutionSpace,
				variableNameError,
				environment);
	}

	public static final MacroLocalVariableBlock createAsList(
			boolean isAppInitial,
			boolean isPersistent,
			boolean isNet,
			final String variableName,
			int arrayStartIndex,
			GExecutionSpaceType declaringExecutionSpace,
			final ErrorOutput variableNameError,
			final CompileEnvironmentI environment)
	{
		// The caller's arrayStartIndex is passed straight to ListType, whereas the inferred
		// declaration always passes 0.
		final VarCardinalityTypeI.ListType type = new VarCardinalityTypeI.ListType(arrayStartIndex, variableNameError);

		return new MacroLocalVariableBlock(
				isAppInitial,
				isPersistent,
				isNet,
				type,
				variableName,
				declaringExecutionSpace,
				variableNameError,
				environment);
	}

	public void setIsScratchGeneral()
	{
		// Only the type block records the scratch-general flag; this class keeps no copy of it.
		this.variableType_.setIsScratchGeneral();
	}

	@Override
	public JTypePeer.Indirect getJTypeForType()
	{
		return this.variableType_;
	}

	@Override
	public JExpressionPeer.Indirect getJExpressionForInitialValue()
	{
		// Same deferral as in the inferred declaration: before resolutionPass the app flag is
		// stored for the variable's constructor, and afterwards the existing variable is told
		// directly.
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

		// Keeping the node makes later passes treat the declaration as initialised; if this is
		// never called, the field stays null and the build passes take the no-initial route.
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

		// A null result is not reported here; it is handled below by falling back to ANY_TYPE.
		this.foundType_ = this.variableType_.findTypeQuiet(this.environment_);

		if (this.defaultValueMaybeNull_ != null)
		{
			// The initial value is resolved even though its type plays no part in choosing the
			// variable's type.
			this.defaultValueMaybeNull_.resolutionPass(this.environment_);
		}

		// When the lookup gives null, the variable is still created, with ANY_TYPE as its type.
		if (this.foundType_ == null)
		{
			this.foundType_ = StandardGTypes.ANY_TYPE;

			//TODO: Inference?!
		}

		this.meAsVariableCreatedInResolution_
				= new LocalGeneralVariable(
						this.isAppInitial_,
						this.isPersistent_,
						this.isNet_,
						this.cardinality_,
						this.variableName_,
						this.foundType_,
						this.environment_,
						this.declaringExecutionSpace_,
						this.variableNameError_,
						this.variableType_.getBestError());

		try
		{
			this.environment_.registerVariable(
					this.variableName_,
					this.meAsVariableCreatedInResolution_);
		}
		catch (ParsingException e)
		{
			// Only registration is guarded; the variable is already stored by then, so the build
			// passes still use it even if registering it failed.
			e.updateError(this.variableNameError_);
		}

	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel)
	{
		CompileObjectMark declarationMark = this.variableNameError_.createParseMark();
		if (this.defaultValueMaybeNull_ == null)
		{
			// No null check is needed because resolutionPass always sets the variable, provided it
			// ran first.
			return this.meAsVariableCreatedInResolution_
					.buildPassRootNoInitial(buildEnvironment, isTopLevel, declarationMark);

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

			// As in the inferred declaration, an invalid compiled initial value turns the whole
			// declaration into an empty statement.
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
					// A finalisation failure is reported on the expression's error output, and
					// nothing is declared.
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
		// Same flow as buildPassRoot, but the result goes into the given target, and the failure
		// paths write nothing to it.
		CompileObjectMark declarationMark = this.variableNameError_.createParseMark();
		if (this.defaultValueMaybeNull_ == null)
		{
			// TODO: Check that some initial value is mandatory
			// or that type implies initial?

			this.meAsVariableCreatedInResolution_
					.buildPassNoInitial(
							target,
							buildEnvironment,
							declarationMark);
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
