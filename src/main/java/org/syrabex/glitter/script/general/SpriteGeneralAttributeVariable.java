/*
 * Exposes six sprite attributes as script variables that compile to blueprint items: x, y,
 * direction, angle, size and costume index. Each instance pairs a sprite object index with one of
 * six shared Type strategy objects, which supply the result type, the script name and the
 * blueprint builders for local reads, external reads, sets and adjustments. Access methods compare
 * the caller's execution object index with the owning sprite's. The owner gets this instance and a
 * local read, while other objects get an ExternalAccessExpression that reads through the sprite
 * index. Assignment and op-assignment return targets that wrap the right-hand value in
 * SetValueExpression or ChangeValueExpression statements, which emit commands into the current
 * immediate command set when executed.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractSimpleScratchExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * Instances come only from the createSprite factories below, because the constructor is private;
 * both fields are final, so an instance stays bound to one sprite and one attribute.
 */
public final class SpriteGeneralAttributeVariable extends AbstractGeneralExpression implements GeneralVariableI, AppExpressionI, CompiledAppExpressionI {

	/**
	 * Sprite that owns the attribute; its related object index is tested against the caller's to
	 * choose local or external access, and it is handed to the external read builder.
	 */
	private final BaseSpriteIndexType containingObjectIndex_;
	/**
	 * Strategy deciding which attribute is read, set or adjusted and what type it yields; always
	 * one of the shared static constants.
	 */
	private final Type type_;
	private SpriteGeneralAttributeVariable(BaseSpriteIndexType containingObjectIndex, Type  type) {
		containingObjectIndex_ = containingObjectIndex;
		type_ = type;
	}
	
	/**
	 * No-op, like the two notification methods after it: these notifications change nothing on
	 * this variable.
	 */
	@Override
	public void informMethodCalledOn(String methodName, MacroExScopeMark userScope) {
		
	}
	@Override
	public void informBeinAssignedInAppSpace(
			GExecutionSpaceType assignmentExecutionSpace) {
	}

	@Override
	public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
	}
	/**
	 * Reports app execution space; setIsApp is the only call made on the user.
	 */
	@Override
	public final void queryExSpace(GSExecutionSpaceStateUser user) {
		user.setIsApp();
	}
	/**
	 * Each factory call builds a new instance, so two variables for the same sprite and attribute
	 * are distinct objects, while the Type constant they hold is shared.
	 */
	public static final SpriteGeneralAttributeVariable createSpriteX(BaseSpriteIndexType containingObjectIndex) {
		return new SpriteGeneralAttributeVariable(containingObjectIndex, X_POS_TYPE);
	}
	public static final SpriteGeneralAttributeVariable createSpriteY(BaseSpriteIndexType containingObjectIndex) {
		return new SpriteGeneralAttributeVariable(containingObjectIndex, Y_POS_TYPE);
	}
	public static final SpriteGeneralAttributeVariable createSpriteHeading(BaseSpriteIndexType containingObjectIndex) {
		return new SpriteGeneralAttributeVariable(containingObjectIndex, HEADING_TYPE);
	}
	public static final SpriteGeneralAttributeVariable createSpriteAngle(BaseSpriteIndexType containingObjectIndex) {
		return new SpriteGeneralAttributeVariable(containingObjectIndex, ANGLE_TYPE);
	}
	public static final SpriteGeneralAttributeVariable createSpriteSize(BaseSpriteIndexType containingObjectIndex) {
		return new SpriteGeneralAttributeVariable(containingObjectIndex, SIZE_TYPE);
	}
	public static final SpriteGeneralAttributeVariable createSpriteCostumeIndex(BaseSpriteIndexType containingObjectIndex) {
		return new SpriteGeneralAttributeVariable(containingObjectIndex, COSTUME_INDEX_TYPE);
	}
	
	/**
	 * X position, read as DOUBLE: local reads reuse the shared SPRITE_X item, while external reads
	 * build a getter for the given sprite index.
	 */
	private static final Type X_POS_TYPE = new Type() {
		public String getGlitterVariableName() {
			return "spriteX";
		}
		public GTypeI getResultType() {
			return StandardGTypes.DOUBLE_TYPE;
		}
		// External reads pass NULL_MARK instead of a source mark, as every external builder in
		// this class does.
		public BPItemI createExternalBlueprint(BaseSpriteIndexType myObjectIndex) {
			return StandardBPExpressions.createGetObjectSpriteX(myObjectIndex, CompileObjectMark.NULL_MARK);
		}

		@Override
		public BPItemI createLocalBlueprint() {
			return StandardBPExpressions.SPRITE_X;
		}

		@Override
		public void createSetLocalBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem,
				CompileObjectMark valueMark) {
			// setAsGeneralAppTarget receives the value's mark before the set command is added to
			// the chained result.
			commandSet.setAsGeneralAppTarget(valueMark).addSetSpriteX(valueItem);
		}

		@Override
		public void createChangeLocalBlueprint(BPImmediateCommandSetTargetI commandSet, OpAssignmentHandler handler,
				BPItemI valueItem) {
			// The handler chooses how to build the adjustment from the value item; this constant
			// only picks the x-specific entry point on it.
			handler.createBPAdjustSpriteX(commandSet, valueItem);
		}
	};
	/**
	 * Heading is the attribute scripts see under the name direction, as a DOUBLE.
	 */
	private static final Type HEADING_TYPE = new Type() {
		public String getGlitterVariableName() {
			return "direction";
		}
		public GTypeI getResultType() {
			return StandardGTypes.DOUBLE_TYPE;
		}
		@Override
		public void createSetLocalBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem,
				CompileObjectMark valueMark) {
			commandSet.setAsGeneralAppTarget(valueMark).addSetHeading(valueItem);
		}
		@Override
		public void createChangeLocalBlueprint(BPImmediateCommandSetTargetI commandSet, OpAssignmentHandler handler,
				BPItemI valueItem) {
			handler.createBPAdjustSpriteHeading(commandSet, valueItem);
		}
		public BPItemI createExternalBlueprint(BaseSpriteIndexType myObjectIndex) {
			return StandardBPExpressions.createGetObjectHeading(myObjectIndex, CompileObjectMark.NULL_MARK);
		}

		@Override
		public BPItemI createLocalBlueprint() {
			return StandardBPExpressions.SPRITE_HEADING;
		}
	};
	/**
	 * Angle has its own set, adjust and getter builders, separate from heading.
	 */
	private static final Type ANGLE_TYPE = new Type() {
		public String getGlitterVariableName() {
			return "angle";
		}
		public GTypeI getResultType() {
			return StandardGTypes.DOUBLE_TYPE;
		}
		@Override
		public void createSetLocalBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem,
				CompileObjectMark valueMark) {
			commandSet.setAsGeneralAppTarget(valueMark).addSetAngle(valueItem);			
		}
		@Override
		public void createChangeLocalBlueprint(BPImmediateCommandSetTargetI commandSet, OpAssignmentHandler handler,
				BPItemI valueItem) {
			handler.createBPAdjustSpriteAngle(commandSet, valueItem);
		}

		public BPItemI createExternalBlueprint(BaseSpriteIndexType myObjectIndex) {

			return StandardBPExpressions.createGetObjectAngle(myObjectIndex, CompileObjectMark.NULL_MARK);
		}

		@Override
		public BPItemI createLocalBlueprint() {
			return StandardBPExpressions.SPRITE_ANGLE;
		}
	};
	private static final Type SIZE_TYPE = new Type() {
		public String getGlitterVariableName() {
			return "size";
		}
		public GTypeI getResultType() {
			return StandardGTypes.DOUBLE_TYPE;
		}

		@Override
		public void createSetLocalBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem,
				CompileObjectMark valueMark) {
			commandSet.setAsGeneralAppTarget(valueMark).addSetSize(valueItem);
		}
		@Override
		public void createChangeLocalBlueprint(BPImmediateCommandSetTargetI commandSet, OpAssignmentHandler handler,
				BPItemI valueItem) {
			handler.createBPAdjustSpriteSize(commandSet, valueItem);
		}
		public BPItemI createExternalBlueprint(BaseSpriteIndexType myObjectIndex) {
			return StandardBPExpressions.createGetObjectSize(myObjectIndex, CompileObjectMark.NULL_MARK);
		}

		@Override
		public BPItemI createLocalBlueprint() {
			return StandardBPExpressions.SPRITE_SIZE;
		}
	};
	/**
	 * Costume index is the only attribute typed INT; its set, external read and local read
	 * builders all pass the constant 1 with the value or index.
	 */
	private static final Type COSTUME_INDEX_TYPE = new Type() {
		public String getGlitterVariableName() {
			return "costumeIndex";
		}
		public GTypeI getResultType() {
			return StandardGTypes.INT_TYPE;
		}
		@Override
		public void createSetLocalBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem,
				CompileObjectMark valueMark) {
			commandSet.setAsGeneralAppTarget(valueMark).addSetCostumeByIndex(valueItem, 1, valueMark);
		}
		@Override
		public void createChangeLocalBlueprint(BPImmediateCommandSetTargetI commandSet, OpAssignmentHandler handler,
				BPItemI valueItem) {
			handler.createBPAdjustCostumeIndex(commandSet, valueItem);
		}
		public BPItemI createExternalBlueprint(BaseSpriteIndexType myObjectIndex) {
			return StandardBPExpressions.createGetObjectCostumeIndexOfSprite(myObjectIndex, 1, CompileObjectMark.NULL_MARK);
		}

		@Override
		public BPItemI createLocalBlueprint() {
			Debug.println("DOING CREATE GET MY COSTUME INDEX");
			return StandardBPExpressions.createGetMyCostumeIndexIndex(1, CompileObjectMark.NULL_MARK);
		}
	};
	private static final Type Y_POS_TYPE = new Type() {
		public String getGlitterVariableName() {
			return "spriteY";
		}
		public GTypeI getResultType() {
			return StandardGTypes.DOUBLE_TYPE;
		}
		public BPItemI createExternalBlueprint(BaseSpriteIndexType myObjectIndex) {
			return StandardBPExpressions.createGetObjectSpriteY(myObjectIndex, CompileObjectMark.NULL_MARK);
		}

		@Override
		public BPItemI createLocalBlueprint() {
			return StandardBPExpressions.SPRITE_Y;
		}

		@Override
		public void createSetLocalBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI valueItem,
				CompileObjectMark valueMark) {
			commandSet.setAsGeneralAppTarget(valueMark).addSetSpriteY(valueItem);
		}

		@Override
		public void createChangeLocalBlueprint(BPImmediateCommandSetTargetI commandSet, OpAssignmentHandler handler,
				BPItemI valueItem) {
			handler.createBPAdjustSpriteY(commandSet, valueItem);
		}
	};
	
	/**
	 * Strategy contract for one sprite attribute. Only createExternalBlueprint takes an object
	 * index; the local read, set and change builders take none, and the callers here use them only
	 * for the owning sprite.
	 */
	private static interface Type {
		GTypeI getResultType();
		String getGlitterVariableName();
		BPItemI createExternalBlueprint(BaseSpriteIndexType myObjectIndex);
		BPItemI createLocalBlueprint();

		void createSetLocalBlueprint(BPImmediateCommandSetTargetI commandSet,
				BPItemI valueItem, CompileObjectMark valueMark);
		void createChangeLocalBlueprint(BPImmediateCommandSetTargetI commandSet,
				OpAssignmentHandler handler, BPItemI valueItem);
	}
	/**
	 * Resolves a read and hands the target an app-space expression with the attribute's result
	 * type: ExternalAccessExpression for any other executing object, or this instance for the
	 * owner. The macro-version flag and macro scope are not consulted.
	 */
	@Override
	public void createAccessExpression(ExpressionTargetI target,
			ErrorOutput usageError, boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope,
			GSExecutionEnvironmentI environment) {
		// Object indices are compared with != on references, not with equals.
		if (environment.getExecutionObjectIndex() != containingObjectIndex_.getRelatedObjectIndex()) {
			target.setAppSpace(new ExternalAccessExpression(type_, containingObjectIndex_), type_.getResultType(), usageError);
		} else {
			target.setAppSpace(this, type_.getResultType(), usageError);
		}
	}
	/**
	 * Always builds the local read. createGeneralAccessExpression returns this instance only to
	 * the owning object.
	 */
	@Override
	public BPItemI calculateBlueprintValue(
			ExecuteBlueprintGeneralData environment,
			AlgorithmCallback callback) {
		return type_.createLocalBlueprint();
	}
	/**
	 * Read path for non-owner objects. It only reads, and all its state is fixed at construction,
	 * so it can be built fresh on every access.
	 */
	private static final class ExternalAccessExpression extends AbstractSimpleScratchExpression implements AppExpressionI, CompiledAppExpressionI {
		private final BaseSpriteIndexType containingObjectIndex_;
		private final Type type_;
		public ExternalAccessExpression(Type type, BaseSpriteIndexType containingObjectIndex) {
			type_ = type;
			containingObjectIndex_ = containingObjectIndex;
		}
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) {
			// Builds a new external getter for the captured sprite index on each evaluation.
			return type_.createExternalBlueprint(containingObjectIndex_);
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal()
				throws ParsingException {
			// Already in final compiled form, so it returns itself.
			return this;
		}
		
	}
	@Override
	public void informBeingUsedAsAppVariableBeforeBuildPass() { }
	@Override
	public GeneralExpressionI createGeneralAccessExpression(
			MacroExScopeMark variableUserMacroScope, ErrorOutput usageError,
			GSExecutionEnvironmentI environment) throws ParsingException {
		// Same owner test as createAccessExpression, so both read paths choose local and external
		// access alike.
		if (environment.getExecutionObjectIndex() != containingObjectIndex_.getRelatedObjectIndex()) {
			return new ExternalAccessExpression(type_, containingObjectIndex_);
		}
		return this;
	}
	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {  throw GlitterCompileErrors.createExpressionCannotBeAStatement(); }
	@Override
	public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
		return this;
	}
	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
		// Sprite attributes have no members of their own, so every member lookup gets NULL_ACCESS.
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}
	@Override
	public ExpressionTargetI useAsAssignmentTargetForAppSpace(final ExpressionTargetI resultUser, final boolean isMessy, final GSExecutionEnvironmentI exectutionEnvironment) throws ParsingException {
		ObjectIndex callerObjectIndex = exectutionEnvironment.getExecutionObjectIndex();
		if (callerObjectIndex != containingObjectIndex_.getRelatedObjectIndex()) {
			throw GlitterCompileErrors.createObjectVariablesNotAssignableInContext(type_.getGlitterVariableName());
		}
		return new AbstractGeneralExpressionTarget() {
			public void setMacroSpace(MacroExpressionI macroResult,
					GTypeI type, ErrorTarget expressionError) {
				// The isMessy flag takes part in the type check here; the op-assignment target
				// calls the overload without it.
				GlitterCompileErrors.checkInvalidTypes(type_.getResultType(), type, isMessy, expressionError, exectutionEnvironment);
				try {
					// Macro values are first converted to app form at a parse mark from
					// expressionError, then finalized; a ParsingException at either step is
					// written to expressionError instead of propagating.
					CompiledAppExpressionI value = macroResult.convertToAppExpression(expressionError.createParseMark()).createAppExpressionFinal();					
					resultUser.setAppSpace (new SetValueExpression(value, type_, expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}
			
			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type,
					ErrorTarget expressionError) {
				GlitterCompileErrors.checkInvalidTypes(type_.getResultType(), type, isMessy, expressionError, exectutionEnvironment);
				try {
					// App values only need finalizing; the same catch reports a failure on
					// expressionError.
					CompiledAppExpressionI value = result.createAppExpressionFinal();
					resultUser.setAppSpace(new SetValueExpression(value, type_, expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
				
			}
		};
	}
	@Override
	public ExpressionTargetI useAsOpAssignmentTargetForScratch(final OpAssignmentHandler handler, final ExpressionTargetI resultUser, final GSExecutionEnvironmentI exectutionEnvironment, ErrorTarget operationError) {
		// Captured as final so that each ChangeValueExpression the target builds receives it.
		final ObjectIndex callerObjectIndex = exectutionEnvironment.getExecutionObjectIndex();
		if (callerObjectIndex != containingObjectIndex_.getRelatedObjectIndex()) {
			GlitterCompileErrors.createObjectVariablesNotAssignableInContext(type_.getGlitterVariableName()).updateError(operationError);
		}
		return new AbstractGeneralExpressionTarget() {
			public void setMacroSpace(MacroExpressionI macroResult,
					GTypeI type, ErrorTarget expressionError) {
				GlitterCompileErrors.checkInvalidTypes(type_.getResultType(), type, expressionError, exectutionEnvironment);
				try {
					// As in plain assignment, macro values are converted to app form and
					// finalized, and parse failures are reported on expressionError.
					CompiledAppExpressionI value = macroResult.convertToAppExpression(expressionError.createParseMark()).createAppExpressionFinal();
					resultUser.setAppSpace(new ChangeValueExpression(callerObjectIndex, handler, value, type_), StandardGTypes.VOID_TYPE, expressionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}
			
			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type,
					ErrorTarget expressionError) {
				GlitterCompileErrors.checkInvalidTypes(type_.getResultType(), type, expressionError, exectutionEnvironment);
				try {
					CompiledAppExpressionI value = result.createAppExpressionFinal();
					resultUser.setAppSpace(new ChangeValueExpression(callerObjectIndex, handler, value, type_), StandardGTypes.VOID_TYPE, expressionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}
		};
	}	
	/**
	 * Statement form of plain assignment: convertToCompiledScratchStatement returns itself, while
	 * createAppExpressionFinal always throws, so it cannot be used where a value is expected.
	 */
	private static final class SetValueExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI value_;
		private final Type type_;
		private final CompileObjectMark valueMark_;
		public SetValueExpression(CompiledAppExpressionI value, Type type, CompileObjectMark valueMark) {
			value_ = value;
			type_ = type;
			valueMark_ = valueMark;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal()	throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// The value's blueprint is computed first so the set command gets a finished item; the
			// command lands in whichever immediate command set data holds at execution time.
			BPItemI valueItem = value_.calculateBlueprintValue(data, algorithmCallback);
			
			type_.createSetLocalBlueprint(data.getCurrentImmedateCommandSet(), valueItem, valueMark_);
		}
		
	}
	/**
	 * Statement form of compound assignment, with the same statement-only rule as
	 * SetValueExpression; the Type forwards the adjustment to its attribute's method on the stored
	 * handler.
	 */
	private static final class ChangeValueExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI value_;
		private final OpAssignmentHandler handler_;
		private final ObjectIndex callerObjectIndex_;
		private final Type type_;
		public ChangeValueExpression(ObjectIndex callerObjectIndex, OpAssignmentHandler handler, CompiledAppExpressionI value, Type type) {
			callerObjectIndex_ = callerObjectIndex;
			handler_ = handler;
			value_ = value;
			type_ = type;
		}
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// Same order as SetValueExpression: the value item first, then the adjust command on
			// the current command set.
			BPItemI valueItem = value_.calculateBlueprintValue(data, algorithmCallback);
			
			type_.createChangeLocalBlueprint (data.getCurrentImmedateCommandSet(), handler_, valueItem);
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
	}
}
