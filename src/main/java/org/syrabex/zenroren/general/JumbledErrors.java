/*
 * Collects the compiler's error wording in one place, so parsing and semantic checks report the
 * same text for the same problem. Two styles coexist. Methods that take an ErrorOutput record the
 * problem on it and return nothing, so checking can go on. Methods that return a ParsingException
 * leave throwing to the caller. Several problems have both forms with identical text, and a few
 * create-named methods in fact take an ErrorOutput and report through it. Expected type names
 * mostly come from ZenrorenConstants, so renaming a constant changes those messages too.
 */
package org.syrabex.zenroren.general;

import java.io.IOException;

import org.syrabex.zenroren.expression.JRegisterI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Has no fields and every member is static, so it is used only through direct calls such as
 * JumbledErrors.createVariableNotFound(name).
 */
public class JumbledErrors {

	/**
	 * This ErrorOutput form passes a second detail text to systemError, while
	 * createNoExpressionFound below carries only the short title.
	 */
	public static void setNoExpressionFound(ErrorOutput error) {
		error.systemError("Expression not set", "The given expression has not be made functional");
			}
	public static ParsingException createNoExpressionFound() {
		return ParsingException.createSystemError("Expression not set");
			}


	/**
	 * Both forms share one message, so editing one without the other makes reported and thrown
	 * errors read differently.
	 */
	public static void setExpressionHasNoVariableMembers(ErrorOutput error) {
		error.generalSemanticError("Expression cannot provide variable members");
			}
	public static ParsingException createExpressionHasNoVariableMembers() {
		return ParsingException.createGeneralSemantic("Expression cannot provide variable members");
			}

	
	/**
	 * Here the exception form comes first, but the pair still shares one message.
	 */
	public static ParsingException createExpressionCannotProvideRuntimeStringExpression() {
		return ParsingException.createGeneralSemantic("Expression cannot provide target runtime strings");
			}
	public static void setExpressionCannotProvideRuntimeStringExpression(ErrorOutput error) {
		error.generalSemanticError("Expression cannot provide target runtime strings");
			}

	
	/**
	 * This problem has only an ErrorOutput form in this class.
	 */
	public static void setExpressionCannotProvideRuntimeIntExpression(ErrorOutput error) {
		error.generalSemanticError("Expression cannot provide target runtime ints");
			}

		

	/**
	 * Reported as an invalid-type problem with the found type first and the expected type second.
	 * For availableType "double" the expected side is ZenrorenConstants.INT_TYPE_NAME, which is
	 * "int".
	 */
	public static ParsingException createExpressionCannotProvidedIntValue(String availableType) {
		return ParsingException.createInvalidType(availableType, ZenrorenConstants.INT_TYPE_NAME);
			}
	public static void setExpressionCannotProvidedIntValue(String availableType, ErrorOutput error) {
		error.invalidTypeError(availableType, ZenrorenConstants.INT_TYPE_NAME);
			}


	/**
	 * Same invalid-type shape, with DOUBLE_TYPE_NAME, "double", as the expected type.
	 */
	public static void setExpressionCannotProvidedDoubleValue(String availableType, ErrorOutput error) {
		error.invalidTypeError(availableType, ZenrorenConstants.DOUBLE_TYPE_NAME);
			}

	
	public static void setExpressionCannotProvidedBooleanValue(String availableType, ErrorOutput error) {
		error.invalidTypeError(availableType, ZenrorenConstants.BOOLEAN_TYPE_NAME);
			}

	
	/**
	 * These lookup failures differ only in the kind word passed to createObjectNotFound. For
	 * example, createLocalLabelNotFound("loop") yields a missing "local label" named loop.
	 */
	public static ParsingException createVariableNotFound(String variableName) {
		return ParsingException.createObjectNotFound("variable", variableName);
			}
	
	public static ParsingException createLocalLabelNotFound(String variableName) {
		return ParsingException.createObjectNotFound("local label", variableName);
			}
	
	/**
	 * Reports the name as a repeated object rather than a missing one, so it uses
	 * createRepeatedObject instead of createObjectNotFound.
	 */
	public static ParsingException createLocalLabelAlreadyExists(String variableName) {
		return ParsingException.createRepeatedObject("local label", variableName);
			}
	
	public static ParsingException createFunctionNotFound(String functionName) {
		return ParsingException.createObjectNotFound("function", functionName);
			}

	
	/**
	 * The operator symbol is wrapped in single quotes, so "+" gives String arguments not supported
	 * with operation '+'. A null symbol shows up as null through string concatenation.
	 */
	public static void setStringFunctionNotSupportedWithBinary(String symbol, ErrorOutput symbolError) {
		symbolError.generalSemanticError("String arguments not supported with operation '"+symbol+"'");
			}

	
	public static void setArrayNotExpectedWithFunction(String symbol, ErrorOutput symbolError) {
		symbolError.generalSemanticError("Array not valid with operation '"+symbol+"'");
			}
	
	
	public static void setGroupRefNotExpectedWithFunction(String symbol, ErrorOutput symbolError) {
		symbolError.generalSemanticError("Group ref not valid with operation '"+symbol+"'");
			}

	public static void setRecordRefNotExpectedWithFunction(String symbol, ErrorOutput symbolError) {
		symbolError.generalSemanticError("Record ref not valid with operation '"+symbol+"'");
			}

	public static void setStructRefNotExpectedWithFunction(String symbol, ErrorOutput symbolError) {
		symbolError.generalSemanticError("Struct ref not valid with operation '"+symbol+"'");
			}

	/**
	 * The message states the rule that address values combine only with address and int operands;
	 * this method does no checking itself.
	 */
	public static void setAddressValueUsedWithWrongTypeInFunction(String symbol, ErrorOutput symbolError) {
		symbolError.generalSemanticError("Address type value used with non compatible type with operation '"+symbol+"' (only valid with address and int)");
			}
	
	
	public static void setBooleanNotExpectedWithFunction(String symbol, ErrorOutput symbolError) {		
		symbolError.generalSemanticError("Boolean not valid with operation '"+symbol+"'");
			}


	/**
	 * Only the expected count is printed. Unlike setAsIncorrectParameterCount, the count actually
	 * given is not part of the text.
	 */
	public static void setOpCodeHasWrongNumberOfArguments(String opCodeID, int expectedArgNumber, ErrorOutput error) {
		error.generalSemanticError("Use of opcode '"+opCodeID+"' with wrong number of arguments - expecting "+expectedArgNumber);
			}

	
	public static void setExpectingRegister(ErrorOutput error) {
		error.generalSemanticError("Expecting register");
			}

	
	/**
	 * Both forms quote the found register first and the expected one second. Found x and expecting
	 * y gives Unexpected register, 'x', expecting 'y'.
	 */
	public static ParsingException createUnexpectedRegister(String foundRegister, String expectingRegister) {
		return ParsingException.createGeneralSemantic("Unexpected register, '"+foundRegister+"', expecting '"+expectingRegister+"'");
			}
	public static void setAsUnexpectedRegister(ErrorOutput error, String foundRegister, String expectingRegister) {
		error.generalSemanticError("Unexpected register, '"+foundRegister+"', expecting '"+expectingRegister+"'");
			}
	
	
	/**
	 * The expected side is the literal "register", not ZenrorenConstants.REGISTER_TYPE_NAME, which
	 * is "reg".
	 */
	public static ParsingException createVariableIsNotARegister(String availableTypeName) {
		return ParsingException.createInvalidType(availableTypeName, "register");
		}

	/**
	 * This and the following fixed messages pair a source kind (design ref, register, label or
	 * external design) with a target type name. They take no arguments, so the message cannot name
	 * the offending variable.
	 */
	public static ParsingException createDesignRefCannotProvideInt() {
		return ParsingException.createInvalidType("design ref", ZenrorenConstants.INT_TYPE_NAME);
			}
	public static ParsingException createDesignRefCannotProvideBoolean() {
		return ParsingException.createInvalidType("design ref", ZenrorenConstants.BOOLEAN_TYPE_NAME);
			}

	public static ParsingException createDesignRefCannotProvideDouble() {
		return ParsingException.createInvalidType("design ref", ZenrorenConstants.DOUBLE_TYPE_NAME);
			}
	public static ParsingException createDesignRefCannotProvideString() {
		return ParsingException.createInvalidType("design ref", ZenrorenConstants.STRING_TYPE_NAME);
			}
	
	public static ParsingException createRegisterCannotProvideInt() {
		return ParsingException.createInvalidType("register", ZenrorenConstants.INT_TYPE_NAME);
			}
	public static ParsingException createRegisterCannotProvideDouble() {
		return ParsingException.createInvalidType("register", ZenrorenConstants.DOUBLE_TYPE_NAME);
			}	
	
	public static ParsingException createRegisterCannotProvideBoolean() {
		return ParsingException.createInvalidType("register", ZenrorenConstants.BOOLEAN_TYPE_NAME);
			}
	public static ParsingException createRegisterCannotProvideGeneral() {
		// "general" has no matching constant in ZenrorenConstants, so it is written as a literal.
		return ParsingException.createInvalidType("register", "general");
			}	


	public static ParsingException createRegisterCannotProvideString() {
		return ParsingException.createInvalidType("register", ZenrorenConstants.STRING_TYPE_NAME);
			}	
	
	public static ParsingException createLabelCannotProvideBoolean() {
		return ParsingException.createInvalidType("label", ZenrorenConstants.BOOLEAN_TYPE_NAME);
			}
	/**
	 * Unlike its neighbours this is a general semantic error rather than an invalid-type one, and
	 * its text adds that only an address is available.
	 */
	public static ParsingException createLabelCannotProvideGeneral() {
		return ParsingException.createGeneralSemantic("label cannot provide general value, only address");
			}

	public static ParsingException createExternDesignCannotProvideBoolean() {
		return ParsingException.createInvalidType("external design", ZenrorenConstants.BOOLEAN_TYPE_NAME);
			}
	public static ParsingException createExternDesignCannotProvideInt() {
		return ParsingException.createInvalidType("external design", ZenrorenConstants.INT_TYPE_NAME);
			}	
	public static ParsingException createExternDesignCannotProvideArray() {
		return ParsingException.createInvalidType("external design", "array");
			}
	
	public static ParsingException createExternDesignCannotProvideAddress() {
		return ParsingException.createInvalidType("external design", "address");
			}
	
	public static ParsingException createLabelCannotProvideArray() {
		return ParsingException.createInvalidType("label", "array");
			}
	public static ParsingException createExternDesignCannotProvideDouble() {
		return ParsingException.createInvalidType("external design", ZenrorenConstants.DOUBLE_TYPE_NAME);
			}
	public static ParsingException createExternDesignCannotProvideString() {
		return ParsingException.createInvalidType("external design", ZenrorenConstants.STRING_TYPE_NAME);
			}
	
	/**
	 * details does not appear in the text, so every call gives the same fixed message.
	 */
	public static void setRegisterNotExpectedInContext(JRegisterI details, ErrorOutput error) {
		error.generalSemanticError("Register not expected");
			}
	/**
	 * Only isPost chooses between the two messages; isInc does not change the text.
	 */
	public static void setRegisterNotAbleToPrePost(boolean isPost, boolean isInc, ErrorOutput error) {
		if (isPost)
			error.generalSemanticError("Post operation on register not expected");
		else
			error.generalSemanticError("Pre operation on register not expected");
			}


	public static void setIllegalIndexingMode(ErrorOutput error) {
		error.generalSemanticError("Illegal indexing mode");
			}

	
	/**
	 * Both counts are printed. For function f expecting 2 and given 3, the message ends expecting
	 * 2 arguments, but given 3.
	 */
	public static void setAsIncorrectParameterCount(String functionName, int requiredParameterCount, int givenParameterCount, ErrorOutput error) {
		error.generalSemanticError("Incorrect argument count for call to function '"+functionName+"', expecting "+requiredParameterCount+" arguments, but given "+givenParameterCount);
			}

	/**
	 * Despite the create prefix, this records on error and returns nothing. It uses the general
	 * semantic category with a single type name, rather than invalidTypeError with found and
	 * expected names.
	 */
	public static void createInvalidType(String typeName, ErrorOutput error) {
		error.generalSemanticError("Invalid type '"+typeName+"'");
			}


	public static void createOperandsDoNotProvideNumbers(ErrorOutput error) {
		error.generalSemanticError("One or both perands do not provide numbers'");
			}


	/**
	 * The two data statement messages below are fixed texts; the caller decides when a double or a
	 * register is out of place.
	 */
	public static void setNotExpectedDoubleInData(ErrorOutput error) {
		error.generalSemanticError("Not expected double in data statement");
			}

	public static void setNotExpectedRegisterInData(ErrorOutput error) {
		error.generalSemanticError("Not expected register in data statement");
			}
	
	
	public static void setExpressionCannotProvideRegister(ErrorOutput error) {
		error.generalSemanticError("Expression cannot provide register");
		}


	public static void setArgumentNotAvailableYetInFunction(String functionName, ErrorOutput error) {
		error.generalSemanticError("Function argument not availble yet, in function '"+functionName+"' (and needs to be)");
		}


	public static void createOnlyOneDimensionalArraysAllowed(ErrorOutput error) {
		error.generalSemanticError("Only one dimensional arrays allowed for now");
			}


	public static void setAsCannotFindRelatedDesignBlock(String blockName, ErrorOutput error) {
		error.generalSemanticError("Cannot find related design block '"+blockName+"'");
			}


	/**
	 * The exceptions from here to createVariableNotArray take no arguments, so their messages
	 * carry no name or type.
	 */
	public static ParsingException createRegistersCannotBeArrayed() {
		return ParsingException.createGeneralSemantic("Resisters be arrayed");		
			}


	public static ParsingException createExpressionIsNotAnArray() {
		return ParsingException.createGeneralSemantic("Expression is not an array");
			}


	public static ParsingException createTypeIsNotAnArray() {
		return ParsingException.createGeneralSemantic("Type is not an array");
			}


	public static ParsingException createTypeHasNoMembers() {
		return ParsingException.createGeneralSemantic("Type is has no members");
			}


	public static ParsingException createVariableNotArray() {
		return ParsingException.createGeneralSemantic("Variable referenced is not an array");
			}


	/**
	 * These four helpers call getTypeName, so typeProvided must be non-null. They pass literal
	 * type names rather than ZenrorenConstants, so renaming a constant does not change these
	 * messages.
	 */
	public static ParsingException createIntNotProvided(JTypeI typeProvided) {
		// The found side is the provided type's own name and the expected side is "int". A type
		// named "uint" yields an invalid-type exception with found uint and expected int.
		return ParsingException.createInvalidType(typeProvided.getTypeName(), "int");
			}

	public static ParsingException createDoubleNotProvided(JTypeI typeProvided) {
		return ParsingException.createInvalidType(typeProvided.getTypeName(), "double");
			}
	public static ParsingException createStringNotProvided(JTypeI typeProvided) {
		// "String" here equals ZenrorenConstants.ALT_STRING_TYPE_NAME, whereas
		// createRegisterCannotProvideString uses STRING_TYPE_NAME, "string".
		return ParsingException.createInvalidType(typeProvided.getTypeName(), "String");
			}

	public static ParsingException createBooleanNotProvided(JTypeI typeProvided) {
		return ParsingException.createInvalidType(typeProvided.getTypeName(), "boolean");
			}


	/**
	 * The kind word "variable member" tells a missing member apart from a missing variable, which
	 * createVariableNotFound reports.
	 */
	public static ParsingException createVariableMemberNotFound(String variableName) {
		return ParsingException.createObjectNotFound("variable member", variableName);
			}


	public static ParsingException createNotAValidAssignmentTarget() {
		return ParsingException.createGeneralSemantic("Not a valid assignment target");		 
			}


	public static void createRootDeclarationNotValidInAdjustBlock(ErrorOutput error) {
		error.generalSemanticError("Root declaration not valid in adjust block");		
			}


	/**
	 * Reported through error, not thrown, with the record name in single quotes.
	 */
	public static void createRecordNotFoundInDesign(String recordName,
			ErrorOutput error) {
		error.generalSemanticError("Record '"+recordName+"' not found in design");
		
	}


	/**
	 * memberName appears in parentheses after the fixed text, so "size" gives Groups have no
	 * direct members (size).
	 */
	public static ParsingException createGroupsHaveNoDirectMembers(String memberName) {
		return ParsingException.createGeneralSemantic("Groups have no direct members ("+memberName+")");		
	}


	public static ParsingException createUsingGroupAsARecord(String groupName) {
		return ParsingException.createGeneralSemantic("Using group as a record ("+groupName+")");		
	}


	public static ParsingException createExpressionCannotProvidedGroupValue() {
		return ParsingException.createGeneralSemantic("Expression cannot provide a group value");		
	}


	public static ParsingException createVariableCannotProvidedGroupValue(
			String varName) {
		return ParsingException.createGeneralSemantic("Variable '"+varName+"' cannot provide a group value");		
	}


	/**
	 * register does not appear in the text, so every register gives the same message.
	 */
	public static ParsingException createRegisterCannotProvidedGroupValue(JRegisterI register) {
		return ParsingException.createGeneralSemantic("Register cannot provide a group value");		
	}


	public static ParsingException createLabelVariableCannotProvidedGroupValue(
			String varName) {
		return ParsingException.createGeneralSemantic("Label variable '"+varName+"' cannot provide a group value");		
	}


	public static void setGroupClassMissing(String groupClassName, ErrorOutput error) {
		error.generalSemanticError("No definition for group class '"+groupClassName+"' found in group use");
	}


	public static ParsingException createNotAGroupType() {
		return ParsingException.createGeneralSemantic("Expression/type cannot provide a group value");
	}


	public static ParsingException createGroupClassNotFound(String className) {
		return ParsingException.createObjectNotFound("group class", className);
	}


	public static ParsingException createTypeHasNoNestedTypes() {
		return ParsingException.createGeneralSemantic("Type has no nested types");
	}


	/**
	 * Each return-type check quotes the function name and names the missing kind of value.
	 * setFunctionNotReturnValue covers a function that gives no value at all.
	 */
	public static void setFunctionNot1ReturnInt(ErrorOutput error, String functionName) {
		error.generalSemanticError("Function '"+functionName+"' does not return an integer value");
	}

	public static void setFunctionNotReturnValue(ErrorOutput error, String functionName) {
		error.generalSemanticError("Function '"+functionName+"' does not return value");
	}

	public static void setFunctionNot1ReturnDouble(ErrorOutput error, String functionName) {
		error.generalSemanticError("Function '"+functionName+"' does not return a double value");
	}

	public static void setFunctionNotReturnRuntimeString(ErrorOutput error, String functionName) {
		error.generalSemanticError("Function '"+functionName+"' does not return a target runtime string value");
	}

	public static void setFunctionNot1ReturnBoolean(ErrorOutput error, String functionName) {
		error.generalSemanticError("Function '"+functionName+"' does not return a boolean value");
	}

	public static void setFunctionNot1ReturnString(ErrorOutput error, String functionName) {
		error.generalSemanticError("Function '"+functionName+"' does not return a string value");
	}


	public static void createFunctionCannotBeUsedAsAStatement(String functionName, ErrorOutput error) {
		error.generalSemanticError("Function '"+functionName+"' can not be used as a standalone statement");
	}


	/**
	 * e.getMessage() is called, so e must be non-null. A null message is concatenated as the text
	 * null. The result is classed as general syntax, not semantic.
	 */
	public static ParsingException createInlineFileIOError(String fileName, IOException e) {
		return ParsingException.createGeneralSyntax("Problems reading inline file '"+fileName+"' - error is:"+e.getMessage());
	}


	/**
	 * Uses the object-not-found category with the kind word "field type", not a semantic text like
	 * the methods around it.
	 */
	public static void setAsFieldTypeUnknown(ErrorOutput error, String typeName) {
		error.objectNotFoundError("field type", typeName);
	}

	/**
	 * This and createStructNotFound are also classed as general syntax errors.
	 */
	public static ParsingException createMemberNotDirectlyReadable(String memberName) {
		return ParsingException.createGeneralSyntax("Member '"+memberName+"' not directly readable");
	}


	public static ParsingException createStructNotFound(String structName) {
		return ParsingException.createGeneralSyntax("Struct '"+structName+"' not found in scope");
	}


	public static void setExpectingStructType(ErrorOutput error) {
		error.generalSemanticError("Expecting struct type");
	}


	public static void createNotExpectingParameters(ErrorOutput error) {
		error.generalSemanticError("Not expecting any parameters");
	}


	public static void setExpectingOneParameters(ErrorOutput error) {
		error.generalSemanticError("Expecting one and only one parameter");
	}


	public static void createExpectingTwoOrThreeParameters(ErrorOutput error) {
		error.generalSemanticError("Expecting two or three parameters only");
	}


	public static void setFunctionOnlyProvidesTargetInt(String functionName, ErrorOutput error) {
		error.generalSemanticError("Function '"+functionName+" only provides target runtime int value");
	}


	public static void createIntOrAddressNotProvided(ErrorOutput error) {
		error.generalSemanticError("Expecting int or address value");
	}


	public static void createStackPointerCannotBeUsedAsIndex(ErrorOutput error) {
		error.generalSemanticError("Stack pointer cannot be used as index");
	}


	public static void createStatusRegisterCannotBeUsedAsIndex(ErrorOutput error) {
		error.generalSemanticError("Status register cannot be used as index");
	}


	public static void createAccumulatorCannotBeUsedAsIndex(ErrorOutput error) {
		error.generalSemanticError("Accumulator, a, cannot be used as index");
	}


	/**
	 * Two wordings cover immediate values: this one says a value may not be available at once, and
	 * the next says an expression in an immediate int context could be delayed.
	 */
	public static void createCannotAlwaysProvideImmediateInt(ErrorOutput error) {
		error.generalSemanticError("Expression may not return a value immediately as required");
	}


	public static void setPossiblyDelayedExpressionProvidingInt(ErrorOutput error) {
		error.generalSemanticError("Expression being used in an immediate int context, but could possibly be delayed");
	}


	/**
	 * The arguments arrive as required then found, but invalidTypeError receives the found name
	 * first, the same order as setExpressionCannotProvidedIntValue. getTypeName is called on both,
	 * so neither may be null.
	 */
	public static void setAsIncompatibleTypeForInitialValue(JTypeI required, JTypeI initialValueType, ErrorOutput error) {
		error.invalidTypeError(initialValueType.getTypeName(), required.getTypeName());
	}

	/**
	 * Same swap as above: the value's name goes first and the required name second.
	 */
	public static void setAsIncompatibleTypeForValue(JTypeI required, JTypeI value, ErrorOutput error) {
		error.invalidTypeError(value.getTypeName(), required.getTypeName());
	}


	/**
	 * Same argument swap as setAsIncompatibleTypeForValue, with both types required to be
	 * non-null.
	 */
	public static void setAsIncompatibleTypeForVParameter(JTypeI required, JTypeI value, ErrorOutput error) {
		error.invalidTypeError(value.getTypeName(), required.getTypeName());
	}


	/**
	 * getTypeName is called on valueType, so it must be non-null; its name is quoted as the
	 * rejected type.
	 */
	public static void setStructFieldRequiredIntegerAssignment(JTypeI valueType, ErrorOutput valueError) {
		valueError.generalSemanticError("Struct field required integer value assignment (for memory store) - '"+valueType.getTypeName()+"' not valid");
	}

	
	/**
	 * details must be non-null because its getTypeName result is quoted in the text.
	 */
	public static void setAsNotExpectingIndexRegister(JRegisterI details, ErrorOutput error) {
		error.generalSemanticError("Not expected index register '"+details.getTypeName()+"'");
	}


	/**
	 * Uses the system-error category with a fixed title and detail, like setNoExpressionFound.
	 */
	public static void illegalUseSystemError(ErrorOutput error) {
		error.systemError("Illegal use", "compiler error contact author");
	}


	/**
	 * Unlike the next method, this reports unconditionally; the range test is up to the caller.
	 */
	public static void setRegisterNumberMustBeBetween16And31(ErrorOutput error) {
		error.generalSemanticError("Register in this context must be between r16 and including r31'");
	}


	/**
	 * The bounds are inclusive at both ends. 16 and 23 pass silently, while 15 or 24 record the
	 * error. Nothing is returned, so callers learn of a failure only through error.
	 */
	public static void checkRegisterNumberMustBeBetween16And23(int registerNumber, ErrorOutput error) {
		if ((registerNumber<16) || (registerNumber>23)) {
			error.generalSemanticError("Register in this context must be between r16 and including r23'");
		}
	}


	public static void setAsDestinationNotValid(ErrorOutput error) {
		error.generalSemanticError("Destination is not valid");
	}


	/**
	 * The rejected size is appended right after the colon, so 3 gives Data byte size is not
	 * valid:3.
	 */
	public static void setAsInvalidByteSize(ErrorOutput error, int elementByteSize) {
		error.generalSemanticError("Data byte size is not valid:"+elementByteSize);
	}


	public static void setAsUnknownBinary(String symbol, ErrorOutput error) {
		error.generalSemanticError("Unknown binary operator '"+symbol+"'");
	}	
}
