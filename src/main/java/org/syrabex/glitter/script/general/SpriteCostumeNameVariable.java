package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.access.AbstractAppVariable;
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
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * 
 * A variable holding the costume name of a sprite. It can be assigned either by costume name
 *  or by costume index.
 * 
 *
 */
public final class SpriteCostumeNameVariable extends AbstractAppVariable implements GeneralVariableI {
	
	/**
	 * Types an assigned value may have. isUseName must accept exactly these: a string sets the
	 * costume by name, an int sets it by index.
	 */
	static final GTypeI[] POSSIBLE_VALUE_TYPES = {
			StandardGTypes.STRING_TYPE,StandardGTypes.INT_TYPE
	};
	
	// -- Variable Members --
	
	/**
	 * The index the variable is contained within.
	 */
	private final BaseSpriteIndexType containingObjectIndex_;
	
	// -- Construction --
	
	/**
	 * Creates a new sprite costume name variable within the given object index.
	 * 
	 * @param containingObjectIndex The index containing this variable.
	 */
	public SpriteCostumeNameVariable(BaseSpriteIndexType containingObjectIndex) {
		// Reads always yield a string (the costume name), even though an int may be assigned.
		super(StandardGTypes.STRING_TYPE);
		
		containingObjectIndex_ = containingObjectIndex;
	}
	
	// -- Interface Methods --

	/**
	 * Gets this variable value using the given execution environment and passes it to the given target
	 *  as a string typed app space expression.
	 * 
	 * @param target The general expression target we are getting this expression to assign to.
	 * @param usageError The error we might use for this get operation.
	 * @param useMacroVersionIfAvailable true if we should use macro compiled versions of this value.
	 * @param variableUserMacroScope The macro scope of the user of this variable.
	 * @param executionEnvironment The current execution environment to use to resolve general targets.
	 */
	public void createAccessExpression(ExpressionTargetI target, 
			ErrorOutput usageError,
			boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope,
			GSExecutionEnvironmentI executionEnvironment) {
		// The parse mark is taken from the usage error, so later errors point at the place the
		// variable is used.
		target.setAppSpace(new AccessExpression(containingObjectIndex_,
				executionEnvironment.getExecutionObjectIndex(),
				usageError.createParseMark()), StandardGTypes.STRING_TYPE, usageError);	
	}
	
	/**
	 * Creates a general expression accessing this variable from the given execution environment.
	 * 
	 */
	public GeneralExpressionI createGeneralAccessExpression(
			MacroExScopeMark variableUserMacroScope,
			ErrorOutput usageError,
			GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
		return new AccessExpression(containingObjectIndex_,
				executionEnvironment.getExecutionObjectIndex(),
				usageError.createParseMark());
	}	
	
	// -- Inner Classes --
	
	/**
	 * Implements what takes place when we get the costume name value.
	 * 
	 * Same type as this variable.
	 */
	static final class AccessExpression extends AbstractSimpleScratchExpression implements AppExpressionI, CompiledAppExpressionI {

		/**
		 * The index we belong to
		 */
		private final BaseSpriteIndexType containingObjectIndex_;
		
		/**
		 * The object index we are accessed from
		 */
		private final ObjectIndex callerObjectIndex_;
		
		/**
		 * The parse mark for our assignment.
		 */
		private final CompileObjectMark parseMark_;
		
		// -- Construction --
		
		/** 
		 * Creates a new costume name access expression.
		 * 
		 * @param containingObjectIndex The sprite index the variable belongs to.
		 * @param callerObjectIndex The object index this expression is used from.
		 * @param parseMark Our parse mark information.
		 */
		public AccessExpression(BaseSpriteIndexType containingObjectIndex, 
				ObjectIndex callerObjectIndex,
				CompileObjectMark parseMark) {			
			containingObjectIndex_ = containingObjectIndex;
			callerObjectIndex_ = callerObjectIndex;
			parseMark_ = parseMark;
		}
		
		// -- Calculated Methods
		
		/**
		 * Returns the blueprint item we use when we are calculated in the given execution environment.
		 */
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) {

			// Identity comparison: only when the caller is the sprite's own object can the short
			// "my costume name" item be used. Any other caller needs a lookup naming the sprite.
			if (containingObjectIndex_.getRelatedObjectIndex() != callerObjectIndex_) {
				// Other object case.
				return StandardBPExpressions.createGetCostumeAttributeOfSprite(containingObjectIndex_, parseMark_);
			}  else {				
				return StandardBPExpressions.MY_COSTUME_NAME;
			}
		}			
		
		// -- AppExpressionI Methods --
		
		/*
		 * Returns itself as the compiled expression.
		 */
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			// Already in compiled form, so no further conversion is needed.
			return this;
		}
		
		// -- AppStatementI Methods --
		
		/**
		 * You can't use variables as statements.
		 */
		public CompiledAppStatementI convertToCompiledScratchStatement() 
				throws ParsingException {
			
			// Reading the costume name has no effect on its own, so it cannot stand as a
			// statement.
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();	
		}		
		
		// -- Specialized Methods --
		
		/**
		 * Returns a target that turns an assigned value into a set costume statement.
		 */
		public ExpressionTargetI useAsAssignmentTargetForAppSpace(
												final ExpressionTargetI resultUser, 
												final boolean isMessy,
												final GSExecutionEnvironmentI exectutionEnvironment) throws ParsingException {
			// Assignment is refused at compile time unless the caller is the sprite's own object.
			// This matches the read path's same-object test.
			if (containingObjectIndex_.getRelatedObjectIndex() != callerObjectIndex_) {
				// Only the sprite itself can change its costume
		    	throw GlitterCompileErrors.createCannotChangeCostumeOfOtherObject();
			} else {			
				return new AbstractGeneralExpressionTarget() {
					public void setMacroSpace(
							MacroExpressionI macroResult,
							GTypeI type, ErrorTarget expressionError) {
						// Reports a disallowed type on the error target. Any type other than
						// string or int still reaches isUseName, which throws, and that is caught
						// below.
						GlitterCompileErrors.checkInvalidTypes(POSSIBLE_VALUE_TYPES, type, isMessy, expressionError, exectutionEnvironment);
						try {
							// A macro-space value must first be turned into an app expression.
							// SetValueExpression only holds compiled app expressions.
							CompiledAppExpressionI value = macroResult.convertToAppExpression(expressionError.createParseMark()).createAppExpressionFinal();
							
				            // The assignment becomes a void statement, so it yields no value to
				            // the result user.
				            resultUser.setAppSpace(new SetValueExpression(
				            		value, 
				            		isUseName(type), expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
						} catch (ParsingException pe) {
							// These target methods cannot throw ParsingException, so failures are
							// recorded on the expression's error target instead.
							pe.updateError(expressionError);
						}
					}
					public void setAppSpace(
							AppExpressionI result, GTypeI type,
							ErrorTarget expressionError) {
						// Same checks as the macro path, minus the conversion step.
						GlitterCompileErrors.checkInvalidTypes(POSSIBLE_VALUE_TYPES, type, isMessy, expressionError, exectutionEnvironment);
						try {
							CompiledAppExpressionI value = result.createAppExpressionFinal();
				            resultUser.setAppSpace(new SetValueExpression(
				            		value, 
				            		isUseName(type), expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
						} catch (ParsingException pe) {
							pe.updateError(expressionError);
						}
					}					
				};
			}
		}
	}
	
	/**
	 * Nothing needs to change when this variable is assigned, since it holds no state of its own.
	 */
	@Override
	public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
		// Ignore it.
	}
	
	// -- Value Methods --
	
	/**
	 * Returns the result type of this variable.
	 * 
	 * @return Returns the string type.
	 */
	public GTypeI getResultType() {
		return StandardGTypes.STRING_TYPE;
	}	
	
	/**
	 * Returns true if the given general type should use a name
	 * @param type The type to check against
	 * @return true if the given general type should use a name
	 */
	static final boolean isUseName(GTypeI type) throws ParsingException {
		// Compared by identity against the standard type instances.
		if (type == StandardGTypes.STRING_TYPE) {
			return true;
		} else if (type == StandardGTypes.INT_TYPE) {
			return false;
		} else {
			// Any type other than string or int is a parse error.
			throw ParsingException.createInvalidType(type.getNormalTypeName(), "string or int");
		}
	}	
	
	/**
	 * Statement that sets the sprite's costume, either by name or by index.
	 */
	static final class SetValueExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
			
		/**
		 * The value expression we change the value to.
		 */
		private final CompiledAppExpressionI value_;	
		
		/**
		 * true if we assign by name, false if we assign by number.
		 */
		private final boolean useName_;
		
		/**
		 * The mark for the value of what we assign.
		 */
		private final CompileObjectMark valueMark_;
		
		// -- Construction --
		
		/**
		 * Creates a new set costume expression.
		 * 
		 * @param value The value we change the costume to.
		 * @param useName true to set the costume by name, false to set it by index.
		 * @param valueMark The mark for the assigned value.
		 */
		public SetValueExpression(CompiledAppExpressionI value, 
				boolean useName,
				CompileObjectMark valueMark) {			
			value_ = value;
			useName_ = useName;
			valueMark_ = valueMark;
		}
		
		// -- CompiledAppStatementI --
		
		/**
		 * Returns itself as the compiled statement.
		 */
		public CompiledAppStatementI convertToCompiledScratchStatement() 
				throws ParsingException {
			return this;
		}
		
		// -- AppExpressionI - Users must throw exception, made no sense

		public CompiledAppExpressionI createAppExpressionFinal()
				throws ParsingException {
			// A costume change produces no value, so using it inside an expression is an error.
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}
		
		// -- CompiledAppStatementI - Uses whatever method lets us set a value --

		/**
		 * Adds the set costume command, by name or by index, to the current command set.
		 * 
		 * @param environment The general execute blueprint.
		 * @param algorithmCallback The current algorithm callback to pass from the expression.
		 */
		public void executeToBlueprint(ExecuteBlueprintGeneralData environment,
								AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {	
			// The value is calculated before the command set is fetched. If the callback halts the
			// algorithm, no set-costume command is added.
			if (useName_) {
				BPItemI valueItem = value_.calculateBlueprintValue(environment, algorithmCallback);

				// Lets set it.
				environment.getCurrentImmedateCommandSet().setAsGeneralAppTarget(valueMark_).addSetCostumeByName(valueItem, valueMark_);
			} else {
				BPItemI valueItem = value_.calculateBlueprintValue(environment, algorithmCallback);

				// Lets set it.
				environment.getCurrentImmedateCommandSet().setAsGeneralAppTarget(valueMark_).addSetCostumeByIndex(valueItem, 1, valueMark_);
			}
		}		
	}	
}
