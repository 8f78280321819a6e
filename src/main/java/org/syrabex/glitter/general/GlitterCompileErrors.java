/*
 * Builds the error messages used while checking Glitter scripts, in two shapes. Most create
 * methods return a ParsingException without throwing it, picking a category through
 * createInvalidUsage, createGeneralSemantic, createObjectNotFound or createSystemError. Most set
 * methods instead report the text directly into an ErrorTarget or ErrorOutput through
 * generalSemanticError, generalSyntaxError or invalidTypeError and return nothing. The
 * checkInvalidTypes overloads are the only ones with logic: they ask GTypeI.isCanSupply whether
 * the given type fits, and they report only on a mismatch unless sloppy or messy checking turns
 * them off. All methods are static and the class keeps no state.
 */
package org.syrabex.glitter.general;

import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

import shell.base.ShellGUIDRef;

public class GlitterCompileErrors
{
    /**
     * The exception is returned, not thrown, like every create method here that returns a
     * ParsingException; it uses the invalid-usage category, as the array and object-reference
     * errors further down also do.
     */
    public static final ParsingException createNotASceneExpression()
    {
        return ParsingException.createInvalidUsage("Expression is not a scene reference");
    }

    public static final ParsingException createNotSuitableForBroadcastExpression()
    {
        return ParsingException.createInvalidUsage("Expression is not suitable for broadcast statement");
    }


    /**
     * Reports straight into the ErrorTarget rather than returning an exception; argumentName
     * appears between single quotes in the text.
     */
    public static final void setRequiresMarcoSpaceArgument(String argumentName, ErrorTarget error)
    {
        error.generalSemanticError("Require macro space value for argument '" + argumentName + "'");
    }

    public static final void setRequiresMarcoSpaceValueForAssignment(ErrorTarget error)
    {
        error.generalSemanticError("Require macro space value for assignment");
    }

    public static final void setRequiresMarcoSpaceOnlyForRootLevelStatements(ErrorTarget error)
    {
        error.generalSemanticError("Require macro space statements only at root level");
    }

    public static final void setRequiresMarcoSpaceRootLevel(ErrorTarget error)
    {
        error.generalSemanticError("Requires root level context");
    }

    /**
     * Its message refers to an unblocked context, while the two root-level methods above report
     * with their own separate wording.
     */
    public static final void setRequiresMarcoSpaceTopLevel(ErrorTarget error)
    {
        error.generalSemanticError("Requires top level (unblocked) context");
    }


    public static final ParsingException createExpressionCannotBeAStatement()
    {
        return ParsingException.createGeneralSemantic("Expression cannot be used as a statement");
    }

    public static final ParsingException createTypeCannotBeAnArray()
    {
        return ParsingException.createGeneralSemantic("Type cannot be an array");
    }

    /**
     * Same text as createExpressionCannotBeAStatement, but delivered through the ErrorTarget
     * rather than returned as an exception; the two strings are separate literals, so editing one
     * does not change the other.
     */
    public static final void setExpressionCannotBeAStatement(ErrorTarget error)
    {
    	error.generalSemanticError("Expression cannot be used as a statement");
    }

    public static final ParsingException createExpressionMustBeAStatement()
    {
        return ParsingException.createGeneralSemantic("Expression must be used as a statement");
    }

    public static final ParsingException createExpressionNotDirectAccess()
    {
        return ParsingException.createGeneralSemantic("Expression cannot be directly used (use instance variables/methods)");
    }

    /**
     * functionName is placed between single quotes; for example, draw gives: Function 'draw'
     * cannot be used as an expression.
     */
    public static final ParsingException createFunctionCannotBeAnExpression(final String functionName)
    {
        return ParsingException.createGeneralSemantic("Function '" + functionName + "' cannot be used as an expression");
    }

    public static final ParsingException createFunctionCannotBeAStatement(final String functionName)
    {
        return ParsingException.createGeneralSemantic("Function '" + functionName + "' cannot be used as an statement");
    }

    public static final ParsingException createVariableCannotBeAStatement(final String variableName)
    {
        return ParsingException.createGeneralSemantic("Variable '" + variableName + "' cannot be used as an statement");
    }

    /**
     * opSymbol is quoted as given, so + gives: Invalid left or right type for '+'. The message
     * does not say which side failed.
     */
    public static final ParsingException createInvalidBinaryOpTypes(final String opSymbol)
    {
        return ParsingException.createGeneralSemantic("Invalid left or right type for '" + opSymbol + "'");
    }

    public static final ParsingException createAppNotNegatable(String type)
    {
        return ParsingException.createGeneralSemantic("The type '" + type + "' is not negatable for app values");
    }


    /**
     * Macro-space counterpart of createAppNotNegatable; only the space word in the message
     * differs.
     */
    public static final ParsingException createMacroNotNegatable(String type)
    {
        return ParsingException.createGeneralSemantic("The type '" + type + "' is not negatable for macro values");
    }

    public static final ParsingException createMacroNotNotable(String type)
    {
        return ParsingException.createGeneralSemantic("The macro type '" + type + "' cannot have the 'not' operator used on it");
    }

    /**
     * App-space counterpart of createMacroNotNotable, with the same single-quoted type name.
     */
    public static final ParsingException createAppNotNotable(String type)
    {
        return ParsingException.createGeneralSemantic("The app type '" + type + "' cannot have the 'not' operator used on it");
    }



    /**
     * Reports without any check, applying neither isCanSupply nor the sloppy or messy switch;
     * invalidTypeError receives the given type name first and the required name second.
     */
    public static void setInValidTypes(GTypeI requiredType, GTypeI givenType, ErrorTarget error)
    {
        error.invalidTypeError(givenType.getNormalTypeName(), requiredType.getNormalTypeName());
    }

    /**
     * Reports only when the environment is not sloppy and givenType cannot supply requiredType; in
     * sloppy mode every pairing passes silently.
     */
    public static void checkInvalidTypes(GTypeI requiredType, GTypeI givenType, ErrorTarget error, GSExecutionEnvironmentI environment)
    {
        if (!environment.isSloppy()) {
            if (!givenType.isCanSupply(requiredType)) {
                error.invalidTypeError(givenType.getNormalTypeName(), requiredType.getNormalTypeName());
            }
        }
    }

    /**
     * When isMessy is true, all checking is skipped; otherwise the call falls through to the
     * environment-based overload, so both isMessy and isSloppy must be false for an error to
     * appear.
     */
    public static void checkInvalidTypes(GTypeI requiredType, GTypeI givenType, boolean isMessy, ErrorTarget error, GSExecutionEnvironmentI environment)
    {
        if (!isMessy) {
            checkInvalidTypes(requiredType, givenType, error, environment);
        }
    }

    /**
     * Accepts givenType if it can supply any one of possibleTypes; in this overload only isMessy
     * gates the check.
     */
    public static void checkInvalidTypes(GTypeI[] possibleTypes, GTypeI givenType, boolean isMessy, ErrorTarget error, GSExecutionEnvironmentI environment)
    {
        if (!isMessy) {
            // Scans from the last element down and returns at the first match, so element order
            // decides only which match ends the loop, not whether the check passes.
            for (int i = possibleTypes.length - 1; i >= 0; i--) {
                if (givenType.isCanSupply(possibleTypes[i])) {
                    return;
                }
            }

            // Reached only when nothing matched; an empty possibleTypes array always lands here
            // and produces a report.
            SimpleStringBuffer sb = new SimpleStringBuffer();
            sb.append("any of: ");
            for (int i = possibleTypes.length - 1; i >= 0; i--) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(possibleTypes[i].getNormalTypeName());
            }

            // Passes the given type name as the offending value and the built candidate list as
            // the required text.
            error.invalidTypeError(givenType.getNormalTypeName(), sb.toString());
        }
    }


    public static void setMessageDeclarationsNotValidInSprite(ErrorTarget error)
    {
    	error.generalSemanticError("Message declarations are not valid in a sprite file (see stage)");
    }



    public static void setMissingParameter(String parameterName, int paramterIndex, ErrorTarget error)
    {
        error.generalSemanticError("Paramter '" + parameterName + "' missing");
    }

    public static void setExpressionRequiresMarcoSpace(ErrorTarget expressionError)
    {
        expressionError.generalSemanticError("Require macro space value for expression");
    }

    /**
     * The message text says app space is required; setRequiresAppSpaceIfNotInStage below adds a
     * stage exception to the wording.
     */
    public static void setRequiresAppSpace(ErrorTarget error)
    {
        error.generalSemanticError("Requires app space");
    }

    public static void setRequiresAppSpaceIfNotInStage(ErrorTarget error)
    {
        error.generalSemanticError("Requires app space if not in stage");
    }

    public static void setDynamicSpaceExpressionNotAllowed(ErrorTarget error)
    {
        error.generalSemanticError("Expressions is dynamic in context where not allowed");
    }

    
    /**
     * Exception forms of the space requirements; createRequiresAppSpace has the same text as
     * setRequiresAppSpace.
     */
    public static ParsingException createRequiresAppSpace()
    {
        return ParsingException.createGeneralSemantic("Requires app space");
    }

    public static ParsingException createRequiresMacroSpace()
    {
        return ParsingException.createGeneralSemantic("Requires macro space");
    }

    public static ParsingException createTypeNotSuitableForAppBlockParameter()
    {
        return ParsingException.createGeneralSemantic("Type not suitable for app block parameter");
    }



    /**
     * Uses the object-not-found category with the kind label "instance variable" and the given
     * name, so the final wording comes from ParsingException.createObjectNotFound.
     */
    public static ParsingException createInstanceVariableNotFound(String variableName)
    {
        return ParsingException.createObjectNotFound("instance variable", variableName);
    }

    public static ParsingException createInstanceMethodNotFound(String functionName)
    {
        return ParsingException.createObjectNotFound("instance method", functionName);
    }

    

    /**
     * The direct-access family from here to createNetVariableCannotBeDirectlyAccessed differs only
     * in the noun (Stage, Effect, Glitter, Net), and all of them use the general-semantic
     * category.
     */
    public static final ParsingException createStageVariableCannotBeDirectlyAccessed()
    {
        return ParsingException.createGeneralSemantic("Stage variable cannot be directly accessed");
    }

    

    public static final ParsingException createEffectVariableCannotBeDirectlyAccessed()
    {
        return ParsingException.createGeneralSemantic("Effect variable cannot be directly accessed");
    }

    public static final ParsingException createGlitterAccessVariableCannotBeDirectlyAccessed()
    {
        return ParsingException.createGeneralSemantic("Glitter variable cannot be directly accessed");
    }

    public static final ParsingException createNetVariableCannotBeDirectlyAccessed()
    {
        return ParsingException.createGeneralSemantic("Net variable cannot be directly accessed");
    }

    /**
     * ErrorTarget form of createEffectVariableCannotBeDirectlyAccessed, with identical text.
     */
    public static final void setEffectVariableCannotBeDirectlyAccessed(ErrorTarget error)
    {
        error.generalSemanticError("Effect variable cannot be directly accessed");
    }

    

    public static ParsingException createExpectingNoArguments()
    {
        return ParsingException.createGeneralSemantic("Expecting no arguments");
    }

    /**
     * Always uses the plural form, so 1 gives "Expecting 1 arguments";
     * setExpectingExactlyArguments below handles the singular case.
     */
    public static ParsingException createExpectingXArguments(int expectedNumber)
    {
        return ParsingException.createGeneralSemantic("Expecting " + expectedNumber + " arguments");
    }

    /**
     * expectedNumber is printed as given; for example, 2 gives: Expecting at least 2 arguments.
     */
    public static void setExpectingAtLeastArguments(int expectedNumber, ErrorTarget usageError)
    {
        usageError.generalSemanticError("Expecting at least " + expectedNumber + " arguments");
    }
    /**
     * Only a count of 1 takes the singular: 1 gives "Expecting exactly 1 argument", while 0 and 3
     * give "Expecting exactly 0 arguments" and "Expecting exactly 3 arguments".
     */
    public static void setExpectingExactlyArguments(int expectedNumber, ErrorTarget usageError)
    {
        usageError.generalSemanticError("Expecting exactly " + (expectedNumber == 1 ? "1 argument" : expectedNumber + " arguments"));
    }

    

    public static void setBlockParametersCannotBeIndirectlyAccessed(ErrorTarget usageError)
    {
        usageError.generalSemanticError("Block Parameters Cannot Be Indirectly Accessed");
    }

    /**
     * Reports through usageError with the function name between single quotes.
     */
    public static void setFunctionNeedsToBeCalledInDefiningObject(String functionName, ErrorTarget usageError)
    {
        usageError.generalSemanticError("Function '" + functionName + "' needs to be accessed in defining object");
    }

    

    /**
     * spriteName is single-quoted inside the sentence; for example, Cat gives: Sprite variable for
     * sprite 'Cat' cannot be directly accessed.
     */
    public static ParsingException createSpriteVariableCannotBeDirectlyAccessed(String spriteName)
    {
        return ParsingException.createGeneralSemantic("Sprite variable for sprite '" + spriteName +"' cannot be directly accessed");
    }

    public static ParsingException createObjectVariablesNotAssignableInContext(String variableName)
    {
        return ParsingException.createGeneralSemantic("Object variable '" + variableName +"'cannot be altered in this context");
    }

    /**
     * Returned-exception form of a costume restriction; setOtherObjectCostumeCannotBeSwitched
     * further down reports related wording through an ErrorTarget.
     */
    public static ParsingException createCannotChangeCostumeOfOtherObject()
    {
        return ParsingException.createGeneralSemantic("Cannot directly change costume of other sprite");
    }

    

    /**
     * The trigger-block trio places the offending name in parentheses at the end of the message;
     * for example, score gives: ... trigger definitions (score).
     */
    public static final ParsingException createFileVariablesNotAllowedInTriggerBlock(final String variableName)
    {
        return ParsingException.createGeneralSemantic("File variables not currently allowed in trigger definitions (" + variableName +")");
    }

    public static final ParsingException createBlockVariablesNotAllowedInTriggerBlock(final String variableName)
    {
        return ParsingException.createGeneralSemantic("Block variables not currently allowed in trigger definitions (" + variableName +")");
    }

    public static final ParsingException createBlocksNotAllowedInTriggerBlock(final String blockName)
    {
        return ParsingException.createGeneralSemantic("Blocks not currently allowed in trigger definitions (" + blockName +")");
    }

    /**
     * Reports, rather than returns, the case of a trigger block that has no target space commands.
     */
    public static void setTriggerRequiresTargetCommands(ErrorTarget error)
    {
        error.generalSemanticError("Trigger block requires some target space commands");
    }

    

    public static ParsingException createTypeNotSuitableForActionBlockParameter()
    {
        return ParsingException.createGeneralSemantic("Type not suitable for action block parameter");
    }

    public static ParsingException createExpressionCannotProvideSprite()
    {
        return ParsingException.createGeneralSemantic("Expression cannot provide Sprite reference");
    }

    public static ParsingException createExpressionCannotProvideSound()
    {
        return ParsingException.createGeneralSemantic("Expression cannot provide Sound reference");
    }

    /**
     * Uses the invalid-usage category; the hint to check the sprite name is part of the message
     * text.
     */
    public static ParsingException createExpressionIsNotAnObjectRef()
    {
        return ParsingException.createInvalidUsage("Expression is not an object/sprite reference (check Sprite name)");
    }

    public static ParsingException createArrayRefNoMethodAccess()
    {
        return ParsingException.createInvalidUsage("Methods cannot be called on array references");
    }

    /**
     * Produces the same message as createArrayRefNoMethodAccess; the two literals are separate, so
     * a change to one text does not update the other.
     */
    public static ParsingException createArrayDefineNoMethodAccess()
    {
        return ParsingException.createInvalidUsage("Methods cannot be called on array references");
    }

    public static ParsingException createArrayHasNoElements()
    {
        return ParsingException.createInvalidUsage("Array has no elements");
    }


    public static ParsingException createExpressionHasNoInstanceMethods()
    {
        return ParsingException.createInvalidUsage("Expression no instance methods");
    }

    public static ParsingException createExpressionHasNoInstanceVariables()
    {
        return ParsingException.createInvalidUsage("Expression no instance variables");
    }

    public static ParsingException createInvalidArrayFunctionCall()
    {
        return ParsingException.createInvalidUsage("Invalid array call");
    }

    /**
     * The constructor errors use the system-error category, unlike the semantic and usage errors
     * elsewhere in this class.
     */
    public static ParsingException createConstructorAlreadyDefined()
    {
        return ParsingException.createSystemError("Constructor already defined for object");
    }

    /**
     * Names both the sprite type and its general name; for example, Enemy and Bat give: ... not
     * defined in sprite 'Enemy' (Bat).
     */
    public static ParsingException createNoConstructorDefinedForSprite(String spriteTypeName, String spriteGeneralName)
    {
        return ParsingException.createSystemError("Use of 'new' invalid, as constructor not defined in sprite '" + spriteTypeName + "' (" + spriteGeneralName + ")");
    }

    public static ParsingException createConstructorNotAllowed()
    {
        return ParsingException.createSystemError("Constructor not allowed for object");
    }

    public static void setInvalidArrayFunctionCall(ErrorTarget error)
    {
        error.generalSemanticError("Invalid array call");
    }



    public static void setOtherObjectCostumeCannotBeSwitched(ErrorTarget usageError)
    {
        usageError.generalSemanticError("Costumes of other object (sprite) cannot be switched here");
    }

    

    /**
     * Reports into usageError and returns nothing, as the set methods do.
     */
    public static void createCannotBroadcastNetAndWait(ErrorTarget usageError)
    {
        usageError.generalSemanticError("Cannot currently broadcast and wait on net message - non-waiting only");
    }

    

    public static void setPromiseHasNoThenOrFail(ErrorTarget error)
    {
        error.generalSemanticError("Promise statement must have at least a 'then' or a 'fail' block");
    }

    

    /**
     * The value-expectation family uses generalSyntaxError rather than generalSemanticError; given
     * is quoted, so abc gives: Expecting double/float value, but received 'abc'.
     */
    public static void setExpectingDoubleValue(ErrorTarget error, String given)
    {
        error.generalSyntaxError("Expecting double/float value, but received '" + given + "'");
    }

    /**
     * Fixed-text variant for a boolean supplied where a double is expected.
     */
    public static void setExpectingDoubleValueGivenBoolean(ErrorTarget error)
    {
        error.generalSyntaxError("Expecting double/float value, but received 'boolean'");
    }

    public static void setExpectingIntValue(ErrorTarget error, String given)
    {
        error.generalSyntaxError("Expecting integer value, but received '" + given + "'");
    }

    public static void setExpectingBooleanValue(ErrorTarget error, String given)
    {
        error.generalSyntaxError("Expecting boolean value, but received '" + given + "'");
    }

    

    public static void setExpectingColourValue(ErrorTarget error, String given)
    {
        error.generalSyntaxError("Expecting color value, but received '" + given + "'");
    }

    public static void setNotImplementedYet(ErrorTarget error)
    {
        error.generalSemanticError("Not implemented yet");
    }

    public static ParsingException createNotImplementedYet()
    {
        return ParsingException.createGeneralSemantic("Not implemented yet");
    }

    /**
     * Object-not-found error with kind "backdrop", following the same pattern as the instance
     * lookups above.
     */
    public static ParsingException createBackdropNotFound(final String backdropName)
    {
        return ParsingException.createObjectNotFound("backdrop", backdropName);
    }

    /**
     * Takes an ErrorOutput rather than an ErrorTarget, as
     * setVarDeclarationRequiresInitialValueForType also does; the C64 and MPU variants differ only
     * in the target name.
     */
    public static void setInvalidExpressionForC64(ErrorOutput error)
    {
        error.generalSyntaxError("Invalid expression for C64 compilation");
    }

    public static void setInvalidExpressionForMPU(ErrorOutput error)
    {
        error.generalSyntaxError("Invalid expression for MPU compilation");
    }



    /**
     * Reports through an ErrorTarget despite the create prefix; isRepeatUntil selects the block
     * word (true gives repeat, false gives while), and the message suggests the starred inline
     * form.
     */
    public static void createWhileRepeatWithMacroSpaceConditional(ErrorTarget error, boolean isRepeatUntil)
    {
        error.generalSyntaxError("Conditional is macro space in " + (isRepeatUntil ? "repeat" : "while") + " block. To convert to inline block use '*' version (while*() {}, repeat until*() {})");
    }

    /**
     * variableName is single-quoted, and the message lists likely causes after it.
     */
    public static void setIsInvalidVariablInImport(ErrorTarget error, String variableName)
    {
        error.generalSyntaxError("Variable '" + variableName + "' not understood in import (possible cause is removed block parameter, or use of mods)");
    }

    /**
     * uid is joined by string concatenation, so its toString supplies the text, and a null uid
     * prints as null.
     */
    public static ParsingException createCouldNotResolveSceneRef(ShellGUIDRef uid)
    {
        return ParsingException.createGeneralSemantic("Could not resolve uid:" + uid);
    }

    /**
     * The variable name is quoted, and the message explains that a var declaration needs an
     * initial value to infer its type.
     */
    public static void setVarDeclarationRequiresInitialValueForType(ErrorOutput error, String variableName)
    {
        error.generalSyntaxError("Variable '" + variableName + "', defined as 'var', requires an initial value in declaration to obtain type information");
    }

    /**
     * Exception form of the same type-inference problem reported by the method above.
     */
    public static ParsingException createExpressionCannotProvideEarlyType()
    {
        return ParsingException.createGeneralSemantic("Expression cannot provide early type (for variable type inference)");
    }

    /**
     * Returns an exception instead of reporting into a target, in the same way the create methods
     * do.
     */
    public static ParsingException setRequiresAppProject()
    {
        return ParsingException.createGeneralSemantic("App Project Required");
    }

    /**
     * nameValue is wrapped in double quotes, so Cat gives: Sprite not found by name lookup
     * ("Cat").
     */
    public static ParsingException createSpriteNotFoundByName(String nameValue)
    {
        return ParsingException.createGeneralSemantic("Sprite not found by name lookup (\"" + nameValue + "\")");
    }
}
