/*
 * Models one declared script variable whose storage is either macro space or app space, decided
 * lazily while compiling. The space handler starts unset; analysis hooks such as out-of-scope
 * assignment, a change of execution space or a state-changing method call switch it to an app
 * handler. The first build or access call that still finds it unset fixes it to the macro handler,
 * so every such hook must run before the build pass. Build and access requests go through the
 * cardinality object, which receives the chosen handler and calls back into it to emit creator
 * statements and access expressions.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.walnut.event.event.GSExSpaceKiosk;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * Compile-time variable whose space is chosen once and then kept; the cardinality decides single
 * or list handling, the space handler decides where the value lives.
 */
public class LocalGeneralVariable implements GeneralVariableI
{
	private final String variableName_;
	private final boolean isPersistent_;
	private final boolean isNet_;
	private final VarCardinalityTypeI cardinality_;
	/**
	 * Allocated from the environment once per instance in the constructor, and passed to every
	 * declaration registration and usage registration.
	 */
	private final GlobalVariableIndex myVariableUID_;
	/**
	 * Null until a space is chosen; set at most once, either to an app handler by the inform hooks
	 * or to a macro handler by finaliseSpaceType, and never replaced afterwards.
	 */
	private VarSpaceTypeHandler spaceType_;
	private final GTypeI foundType_;
	private final CompileEnvironmentI environment_;
	/**
	 * Macro-side storage handle, shared with whichever handler is created; the app handler keeps
	 * it too so values can be moved between macro and app storage.
	 */
	private final MacroVariableAccessI macroVariableAccess_;
	/**
	 * Passed to users while the space is undecided, and fired with a set-to-app event at the
	 * moment the variable switches to app space.
	 */
	private final GSExSpaceKiosk spaceListeners_;
	private final ErrorTarget error_;
	/**
	 * Compared with the space of later app-space assignments; a different space forces the
	 * variable into app space.
	 */
	private final GExecutionSpaceType declaringExecutionSpace_;

	/**
	 * Convenience constructor that asks the environment for a new macro variable access named
	 * after the variable, then delegates to the full constructor.
	 */
	public LocalGeneralVariable(
			boolean isAppInitial,
			boolean isPersistent, boolean isNet,
			VarCardinalityTypeI cardinality,
			String variableName,
			GTypeI foundType, CompileEnvironmentI environment,
			GExecutionSpaceType declaringExecutionSpace,
			ErrorTarget error, ErrorTarget typeError)
	{
		this(
				environment.createNewMacroVariableAccess(variableName), isAppInitial,
				isPersistent, isNet,
				cardinality,
				variableName,
				foundType, environment,
				declaringExecutionSpace,
				error, typeError
		);
	}

	/**
	 * Full constructor; the caller supplies the macro access, so several objects could share one
	 * handle if the caller passes the same one.
	 */
	public LocalGeneralVariable(
			MacroVariableAccessI macroVariableAccess,
			boolean isAppInitial,
			boolean isPersistent, boolean isNet,
			VarCardinalityTypeI cardinality,
			String variableName,
			GTypeI foundType, CompileEnvironmentI environment,
			GExecutionSpaceType declaringExecutionSpace,
			ErrorTarget error, ErrorTarget typeError)
	{
		super();
		isPersistent_ = isPersistent;
		isNet_ = isNet;
		cardinality_ = cardinality;
		variableName_ = variableName;
		declaringExecutionSpace_ = declaringExecutionSpace;
		// Each construction takes a new global index from the environment, so two objects for the
		// same name still get distinct indexes.
		myVariableUID_ = environment.allocateGlobalVariableIndex();
		foundType_ = foundType;
		error_ = error;
		macroVariableAccess_ = macroVariableAccess;
		environment_ = environment;
		spaceListeners_ = new GSExSpaceKiosk();
		// Initial app variables and net variables are placed in app space at once. This runs after
		// every field the app handler reads (name, flags, macro access, environment, error target,
		// listener kiosk) has been assigned, so moving it earlier would pass nulls or fire on a
		// null kiosk.
		if(isAppInitial || isNet)
		{
			this.informBeingUsedAsAppVariableBeforeBuildPass();
		}
		// Cardinality resolution runs last, against the declared type, with type problems reported
		// to the separate type error target.
		cardinality_.resolutionPass(foundType, typeError);
	}

	public void informInstanceVariableAssigned(
			String variableName,
			MacroExScopeMark scope)
	{
		// Do nothing for the moment
	}

	/**
	 * Builds the root-level declaration with an initial value: fixes the space, records the
	 * declaration, then lets the cardinality produce the root statement through the handler.
	 */
	public RootLevelMacroStatementI buildPassRootWithInitial(
			CompiledMacroExpressionI initialValueFinal,
			GTypeI expressionType,
			ErrorTarget expressionError,
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel,
			CompileObjectMark declarationMark)
	{
		// Reading the final space here fixes macro space if nothing forced app earlier, so inform
		// hooks called after this point have no effect.
		VarSpaceTypeHandler typeHandler = this.getFinalSpaceType();
		doRegister(buildEnvironment, declarationMark);
		return cardinality_.cBuildPassRootInitialValue(
				initialValueFinal,
				expressionType,
				expressionError,
				typeHandler,
				foundType_,
				variableName_,
				buildEnvironment,
				isTopLevel
		);
	}

	/**
	 * Same sequence as the initial-value variant, but the cardinality builds a root statement with
	 * no initializer.
	 */
	public RootLevelMacroStatementI buildPassRootNoInitial(
			FileBuildEnvironmentI buildEnvironment,
			boolean isTopLevel,
			CompileObjectMark declarationMark)
	{
		VarSpaceTypeHandler typeHandler = this.getFinalSpaceType();
		doRegister(buildEnvironment, declarationMark);
		return cardinality_.cBuildPassRootNoInitial(
				typeHandler,
				foundType_,
				variableName_,
				buildEnvironment,
				isTopLevel
		);
	}

	/**
	 * Records the name, the global index and the declaration mark with the build environment;
	 * every build-pass entry point calls it after the space is fixed.
	 */
	private final void doRegister(
			FileBuildEnvironmentI buildEnvironment,
			CompileObjectMark declarationMark)
	{
		buildEnvironment.registerVariableDeclarationTrack(
				variableName_,
				getGlobalVariableIndex(),
				declarationMark
		);
	}

	/**
	 * Non-root declaration with an initial value; the cardinality writes the resulting statement
	 * into the given target instead of returning it.
	 */
	public void buildPassWithInitial(
			CompiledMacroExpressionI initialValueFinal,
			GTypeI expressionType,
			ErrorTarget expressionError,
			StatementTargetI target,
			FileBuildEnvironmentI buildEnvironment,
			CompileObjectMark declarationMark)
	{
		VarSpaceTypeHandler typeHandler = this.getFinalSpaceType();
		doRegister(buildEnvironment, declarationMark);
		cardinality_.cBuildPassValueInitial(
				initialValueFinal,
				expressionType,
				expressionError,
				typeHandler,
				target,
				foundType_,
				variableName_,
				buildEnvironment
		);
	}

	/**
	 * Non-root declaration without an initial value, written into the target through the
	 * cardinality.
	 */
	public void buildPassNoInitial(
			StatementTargetI target,
			FileBuildEnvironmentI buildEnvironment,
			CompileObjectMark declarationMark)
	{
		VarSpaceTypeHandler typeHandler = this.getFinalSpaceType();
		doRegister(buildEnvironment, declarationMark);
		cardinality_.cBuildPassNoInitial(
				typeHandler,
				target,
				foundType_,
				variableName_,
				buildEnvironment
		);
	}

	public GlobalVariableIndex getGlobalVariableIndex()
	{
		return myVariableUID_;
	}

	/**
	 * Lazily defaults to macro space; once called, the space is permanent because the app switch
	 * only acts while the field is still null.
	 */
	private VarSpaceTypeHandler finaliseSpaceType()
	{
		if(spaceType_ == null)
		{
			// Default is macro
			spaceType_ = new MacroTypeHandler(macroVariableAccess_, environment_);
		}
		return spaceType_;
	}

	public VarSpaceTypeHandler getFinalSpaceType()
	{
		return finaliseSpaceType();
	}

	/**
	 * Registers this use of the variable with the execution environment under its name, index and
	 * a parse mark, then lets the cardinality place a macro- or app-space access into the target.
	 */
	@Override
	public void createAccessExpression(
			ExpressionTargetI target,
			/* Root ( Do we have access to macro space here ) */
			ErrorOutput usageError,
			boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope,
			GSExecutionEnvironmentI environment)
	{
		environment.registerVariableUsage(variableName_, myVariableUID_, usageError.createParseMark());
		cardinality_.cCreateAccessExpression(
				this.finaliseSpaceType(),
				target,
				foundType_,
				variableName_,
				usageError,
				useMacroVersionIfAvailable,
				variableUserMacroScope,
				environment
		);
	}

	/**
	 * Returns a standalone access expression built by the cardinality through the final space
	 * handler; like the other access path, this fixes macro space if nothing has forced app yet.
	 */
	@Override
	public GeneralExpressionI createGeneralAccessExpression(
			MacroExScopeMark variableUserMacroScope,
			/* Root ( Do we have access to macro space here ) */
			ErrorOutput usageError,
			GSExecutionEnvironmentI environment)
			throws ParsingException
	{
		return cardinality_.cCreateGeneralAccessExpression(
				this.finaliseSpaceType(),
				variableUserMacroScope,
				foundType_,
				variableName_,
				usageError,
				environment
		);
	}

	/**
	 * Switches the variable to APP space if its space type
	 * has not been fixed yet.
	 */
	@Override
	public void informBeingUsedAsAppVariableBeforeBuildPass()
	{
		// Only acts while undecided. Example: if a read first fixed macro space through
		// finaliseSpaceType, a later call here leaves the macro handler in place and fires
		// nothing.
		if(spaceType_ == null)
		{
			spaceType_ = new AppTypeHandler(
					variableName_,
					isPersistent_,
					isNet_,
					// TODO Remove fixed values
					100.0,
					100.0,
					macroVariableAccess_, environment_, error_.createParseMark()
			);
			// Notifies everything registered on the kiosk, for instance users handed it by
			// queryExSpace while the space was still undecided.
			spaceListeners_.fireSetToApp(null);
		}
	}

	@Override
	public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope)
	{
		// An assignment from a macro scope other than the environment's current one cannot use
		// macro storage, so the variable moves to app space.
		if(!(environment_.getMacroExecutionScope().isMatches(scope)))
		{
			this.informBeingUsedAsAppVariableBeforeBuildPass();
		}
	}

	@Override
	public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace)
	{
		// Reference comparison of execution-space values; assigning from any space other than the
		// declaring one forces app space.
		if(declaringExecutionSpace_ != assignmentExecutionSpace)
		{
			informBeingUsedAsAppVariableBeforeBuildPass();
		}
	}

	@Override
	public final void informMethodCalledOn(
			final String methodName,
			final MacroExScopeMark userScope)
	{
		// The environment's macro scope decides whether changing state from the user's scope
		// requires app storage; if it does, the variable moves to app space.
		if(environment_.getMacroExecutionScope().isChangeStateInForcesToApp(userScope))
		{
			informBeingUsedAsAppVariableBeforeBuildPass();
		}
	}

	@Override
	public final void queryExSpace(final GSExecutionSpaceStateUser user)
	{
		// Once decided, the handler reports its own space; otherwise the user is told the variable
		// is weakly macro and given the kiosk that fires if it later becomes app.
		if(spaceType_ != null)
		{
			spaceType_.queryExSpace(user);
		}
		else
		{
			user.setIsWeakMacro(spaceListeners_);
		}
	}

	/**
	 * Space handler for variables kept in macro space; all its declarations become general macro
	 * variable creation statements over the shared macro access.
	 */
	private static final class MacroTypeHandler implements VarSpaceTypeHandler
	{
		private final MacroVariableAccessI variableAccess_;
		private final CompileEnvironmentI environment_;

		public MacroTypeHandler(
				MacroVariableAccessI variableAccess,
				CompileEnvironmentI environment)
		{
			super();
			environment_ = environment;
			variableAccess_ = variableAccess;
		}

		@Override
		public void queryExSpace(final GSExecutionSpaceStateUser user)
		{
			// Macro-space variables are reported as general rather than specifically app.
			user.setIsGeneral();
		}

		@Override
		public String toString()
		{
			return "MACRO:" + variableAccess_;
		}

		@Override
		public RootLevelMacroStatementI buildPassRootSingleNoDefault(
				String variableName,
				GTypeI foundType,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel)
		{
			Thread.dumpStack();
			// A null initial value means the created macro variable has no initializer.
			return new CreateGeneralMacroVariableStatement(
					variableName,
					variableAccess_, foundType, null);
		}

		@Override
		public RootLevelMacroStatementI buildPassRootSingleWithDefault(
				String variableName,
				GTypeI foundType,
				CompiledMacroExpressionI initialValueFinal,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel)
		{
			return new CreateGeneralMacroVariableStatement(
					variableName,
					variableAccess_,
					foundType,
					initialValueFinal
			);
		}

		@Override
		public void buildPassSingleNoDefault(
				String variableName,
				GTypeI foundType,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			Thread.dumpStack();
			target.setMacroSpace(
					new CreateGeneralMacroVariableStatement(
							variableName,
							variableAccess_,
							foundType,
							null
					)
			);
		}

		@Override
		public void buildPassSingleDefault(
				String variableName,
				GTypeI foundType,
				CompiledMacroExpressionI initialValueFinal,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			target.setMacroSpace(
					new CreateGeneralMacroVariableStatement(
							variableName,
							variableAccess_,
							foundType,
							initialValueFinal
					)
			);
		}

		@Override
		public void createAccessExpressionSingle(
				GTypeI foundType,
				MacroExScopeMark callerMacroScope,
				ExpressionTargetI target,
				ErrorOutput usageError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment/* NOT USED */)
		{
			MacroVariableAccessExpression expression =
					new MacroVariableAccessExpression(
							foundType, variableAccess_,
							usageError.createParseMark()
					);
			// Reads from the declaring macro scope go to the macro side of the target; reads from
			// any other scope are placed in app space, still using the macro access expression.
			if(callerMacroScope.isMatches(environment_.getMacroExecutionScope()))
			{
				target.setMacroSpace(expression, foundType, usageError);
			}
			else
			{
				target.setAppSpace(expression, foundType, usageError);
			}
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpressionSingle(
				GTypeI foundType,
				MacroExScopeMark callerMacroScope,
				/* General ( Do we have access to macro space here ) */
				ErrorOutput usageError,
				GSExecutionEnvironmentI environment) throws ParsingException
		{
			return new MacroVariableAccessExpression(
					foundType,
					variableAccess_,
					usageError.createParseMark()
			);
		}

		/**
		 * The list creator is built with the base type rather than the array type, and the start
		 * index is not used.
		 */
		@Override
		public RootLevelMacroStatementI buildPassRootListNoDefault(
				String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel,
				ErrorTarget variableNameError)
		{
			return new CreateGeneralMacroVariableStatement(
					variableName,
					variableAccess_,
					foundBaseType,
					null
			);
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpressionList(
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				/* General ( Do we have access to macro space here ) */
				ErrorTarget usageError, GSExecutionEnvironmentI environment) throws ParsingException
		{
			// Unlike the single case, the access expression is typed with the array type.
			return new MacroVariableAccessExpression(
					foundArrayType,
					variableAccess_,
					usageError.createParseMark()
			);
		}

		@Override
		public void buildPassDefaultList(String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				CompiledMacroExpressionI initialValueFinal,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			target.setMacroSpace(
					new CreateGeneralMacroVariableStatement(
							variableName,
							variableAccess_,
							foundBaseType,
							initialValueFinal
					)
			);
		}

		@Override
		public void buildPassNoDefaultList(
				String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			target.setMacroSpace(
					new CreateGeneralMacroVariableStatement(
							variableName,
							variableAccess_,
							foundBaseType,
							null
					)
			);
		}

		@Override
		public RootLevelMacroStatementI buildPassRootListWithDefault(
				String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				CompiledMacroExpressionI initialValueFinal,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel,
				ErrorTarget variableNameError)
		{
			return new CreateGeneralMacroVariableStatement(
					variableName,
					variableAccess_,
					foundBaseType,
					initialValueFinal
			);
		}

		@Override
		public void createAccessExpressionList(
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				ExpressionTargetI target,
				ErrorTarget usageError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment
		)
		{
			// List reads always go to the macro side of the target, whatever the caller's scope.
			target.setMacroSpace(
					new MacroVariableAccessExpression(foundArrayType, variableAccess_, usageError.createParseMark()),
					foundArrayType,
					usageError
			);
		}

	}

	/**
	 * Space handler for variables stored in app space, backed by a file variable access plus the
	 * macro access used when reading from the declaring macro scope.
	 */
	private static final class AppTypeHandler implements VarSpaceTypeHandler
	{
		private final FileVariableAccessI variableAccess_;
		private final CompileEnvironmentI environment_;
		private final MacroVariableAccessI macroVariableAccess_;
		private final double scratchX_;
		private final double scratchY_;
		private final boolean isPersistent_;
		private final boolean isNet_;
		private final CompileObjectMark opParseMark_;

		public AppTypeHandler(
				String variableName,
				boolean isPersistent,
				boolean isNet,
				double scratchX,
				double scratchY,
				MacroVariableAccessI macroVariableAccess,
				CompileEnvironmentI environment,
				CompileObjectMark opParseMark)
		{
			super();
			isPersistent_ = isPersistent;
			isNet_ = isNet;
			scratchX_ = scratchX;
			scratchY_ = scratchY;
			macroVariableAccess_ = macroVariableAccess;
			environment_ = environment;
			opParseMark_ = opParseMark;
			// A new file variable access is created per handler, and its file variable index
			// identifies the app variable in every creator and access expression.
			variableAccess_ = environment.createNewFileVariableAccess(variableName);
		}

		@Override
		public String toString()
		{
			return "APP:" + variableAccess_ + " (M:" + macroVariableAccess_ + ")";
		}

		@Override
		public void queryExSpace(final GSExecutionSpaceStateUser user)
		{
			user.setIsApp();
		}

		/**
		 * Adds the app variable creator as a root element and a post-root transfer that links the
		 * macro access to the same file index, then returns that index for the caller's macro
		 * creator.
		 */
		private final VariableIndex addCreator(
				String variableName,
				GTypeI foundType,
				FileBuildEnvironmentI buildEnvironment)
		{
			boolean isVisible = false;
			if(variableName.equals("x4"))
			{
				Thread.dumpStack();
			}
			VariableIndex variableIndex = variableAccess_.getFileVariableIndex();
			buildEnvironment.addRootElement(
					new AppVariableCreator(
							variableName,
							foundType,
							isPersistent_,
							isNet_,
							scratchX_, scratchY_,
							variableIndex, // UID Set by us
							isVisible
					)
			);
			buildEnvironment.addPostRootElement(
					new AppVariableFinalTransferRoot(
							macroVariableAccess_,
							variableIndex)
			);
			return variableIndex;
		}

		@Override
		public RootLevelMacroStatementI buildPassRootSingleNoDefault(
				String variableName,
				GTypeI foundType,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel)
		{
			// Without an explicit initial value, the macro creator receives the type's runtime
			// default value.
			VariableIndex variableIndex = addCreator(variableName, foundType, buildEnvironment);
			return new AppVariableCreatorMacro(
					macroVariableAccess_,
					variableIndex,
					foundType.getDefaultValueRuntime(),
					opParseMark_
			);
		}

		@Override
		public RootLevelMacroStatementI buildPassRootSingleWithDefault(
				String variableName,
				GTypeI foundType,
				CompiledMacroExpressionI initialValueFinal,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel)
		{
			VariableIndex variableIndex = addCreator(variableName, foundType, buildEnvironment);
			return new AppVariableCreatorMacro(macroVariableAccess_, variableIndex, initialValueFinal, opParseMark_);
		}

		@Override
		public void buildPassSingleNoDefault(
				String variableName,
				GTypeI foundType,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			// App variables can only be declared at root level in macro space, so an error is
			// reported and an empty statement is placed to keep the target filled.
			GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(variableNameError);
			target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
		}

		@Override
		public void buildPassSingleDefault(
				String variableName,
				GTypeI foundType,
				CompiledMacroExpressionI initialValueFinal,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(variableNameError);
			target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
		}

		@Override
		public void createAccessExpressionSingle(
				GTypeI foundType,
				MacroExScopeMark callerMacroScope,
				ExpressionTargetI target,
				ErrorOutput usageError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment)
		{
			// From the declaring macro scope the value is read through the macro access; from
			// anywhere else an app access expression is built for the caller object.
			if(environment_.getMacroExecutionScope().isMatches(callerMacroScope))
			{
				target.setMacroSpace(buildMacroAccess(foundType), foundType, usageError);
			}
			else
			{
				target.setAppSpace(buildAccess(foundType, usageError, environment), foundType, usageError);
			}
		}

		/**
		 * Uses the parse mark captured when the handler was created, not the mark of the usage.
		 */
		private final MacroExpressionI buildMacroAccess(GTypeI foundType)
		{
			return new MacroVariableAccessExpression(foundType, macroVariableAccess_, opParseMark_);
		}

		public AppExpressionI buildAccess(GTypeI foundType,
				ErrorTarget usageError,
				GSExecutionEnvironmentI environment)
		{
			// The caller object's index is both stored in the expression and checked for being
			// inside the environment's container.
			ObjectIndex callerIndex = environment.getExecutionObjectIndex();
			AppVariableAccessExpression result = new AppVariableAccessExpression(
					callerIndex,
					variableAccess_,
					foundType,
					environment_.isInContainer(callerIndex)
			);
			return result;
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpressionSingle(
				GTypeI foundType,
				MacroExScopeMark callerMacroScope,
				/* General ( Do we have access to macro space here ) */
				ErrorOutput usageError,
				GSExecutionEnvironmentI environment) throws ParsingException
		{
			if(environment_.getMacroExecutionScope().isMatches(callerMacroScope))
			{
				return buildMacroAccess(foundType);
			}
			return buildAccess(foundType, usageError, environment);
		}

		/**
		 * Adds the list creator as a root element with the array type and fixed width and height;
		 * unlike addCreator, no post-root transfer element is added.
		 */
		private final VariableIndex buildListCreator(
				String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				FileBuildEnvironmentI buildEnvironment)
		{
			// TODO Finalise visual settings
			boolean isVisible = false;
			double width = 100.0;
			double height = 100.0;
			VariableIndex variableIndex = variableAccess_.getFileVariableIndex();
			buildEnvironment.addRootElement(
					new AppListVariableCreator(
							variableName,
							foundArrayType,
							isPersistent_,
							isNet_,
							scratchX_,
							scratchY_,
							width,
							height,
							variableIndex, // UID Set by us
							isVisible
					)
			);
			return variableIndex;
		}

		@Override
		public RootLevelMacroStatementI buildPassRootListNoDefault(
				String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel,
				ErrorTarget variableNameError)
		{
			// A non-top-level list declaration reports an error but still builds the creator and
			// returns the macro statement.
			if(!isTopLevel)
			{
				GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(variableNameError);
			}
			VariableIndex variableIndex = buildListCreator(variableName, foundBaseType, foundArrayType, buildEnvironment);
			return new AppListVariableCreatorMacro(variableIndex, null);
		}

		@Override
		public RootLevelMacroStatementI buildPassRootListWithDefault(
				String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				CompiledMacroExpressionI initialValueFinal,
				FileBuildEnvironmentI buildEnvironment,
				boolean isTopLevel,
				ErrorTarget variableNameError)
		{
			if(!isTopLevel)
			{
				GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(variableNameError);
			}
			VariableIndex variableIndex = buildListCreator(variableName, foundBaseType, foundArrayType, buildEnvironment);
			return new AppListVariableCreatorMacro(variableIndex, initialValueFinal);
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpressionList(
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				ErrorTarget usageError,
				GSExecutionEnvironmentI environment
		)
				throws ParsingException
		{
			// The general list access is always an app list access for the caller object, with no
			// check of the caller's macro scope.
			AppListVariableAccessExpression result = new AppListVariableAccessExpression(
					environment.getExecutionObjectIndex(),
					variableAccess_,
					foundBaseType,
					foundArrayType,
					arrayStartIndex,
					usageError.createParseMark()
			);
			return result;
		}

		@Override
		public void buildPassDefaultList(String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				CompiledMacroExpressionI initialValueFinal,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(variableNameError);
			target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
		}

		@Override
		public void buildPassNoDefaultList(
				String variableName,
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				StatementTargetI target,
				FileBuildEnvironmentI buildEnvironment,
				ErrorTarget variableNameError)
		{
			GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(variableNameError);
			target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
		}

		@Override
		public void createAccessExpressionList(
				GTypeI foundBaseType,
				GTypeI foundArrayType,
				int arrayStartIndex,
				ExpressionTargetI target,
				ErrorTarget usageError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment
		)
		{
			AppListVariableAccessExpression result = new AppListVariableAccessExpression(
					environment.getExecutionObjectIndex(),
					variableAccess_,
					foundBaseType,
					foundArrayType,
					arrayStartIndex,
					usageError.createParseMark()
			);
			// At root level the list access goes to the macro side of the target, otherwise to the
			// app side.
			if(environment.isRootLevel())
			{
				target.setMacroSpace(result, foundArrayType, usageError);
			}
			else
			{
				target.setAppSpace(result, foundArrayType, usageError);
			}
		}
	}

	/**
	 * Instance variable space lookups are delegated entirely to the declared type of this
	 * variable.
	 */
	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName)
	{
		return foundType_.getInstanceVariableSpaceAccess(variableName);
	}
}
