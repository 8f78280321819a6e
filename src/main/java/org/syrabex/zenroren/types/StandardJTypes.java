/*
 * Defines the built-in JTypeI singletons: number, string, boolean, register, address and design
 * types, their array forms built on AbstractArrayType, marker types for unset, wildcard, void and
 * r_int, and a lookup of a primitive by source name. Each type answers the same questions: which
 * names match it, which capabilities it provides, which types it accepts, what getMostExpansive
 * gives with a partner, how a GRuntimeValue is copied and which TypeUserI setter describes it.
 * Types are compared with ==, so checks succeed only for these exact constants. Array constants
 * take their element constant, so each stays below it, as static fields initialize in source
 * order.
 */
package org.syrabex.zenroren.types;

import org.syrabex.zenroren.compiling.JMemberVariableI;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.SimpleExpressionBuilderI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public class StandardJTypes 
{
	/**
	 * Marker for a type not yet determined: no source name matches it, it provides no capability,
	 * it accepts no required type, and arraying it gives NOT_SET again.
	 */
	public static final JTypeI NOT_SET = new JTypeI()
	{

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		@Override
		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "[NOT SET]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return false;
		}

		@Override
		public void instructUserOnType(TypeUserI user)
		{
			// TypeUserI learns a type only through this call, and each type here makes exactly one
			// setter call.
			user.setIsNotSet();
		}

		@Override
		public boolean isNumber()
		{
			return false;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Neutral in widening: NOT_SET.getMostExpansive(INT_TYPE) is INT_TYPE. The reverse
			// call is not neutral, since INT_TYPE sees a non-number and gives ANY_TYPE.
			return other;
		}

		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// Arraying an unset type stays unset instead of raising the not-an-array error.
			return NOT_SET;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			// Like every scalar type here, member access on build throws the no-members error.
			throw JumbledErrors.createTypeHasNoMembers();
		}
		
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull)
		{
			// The target becomes void and Thread.dumpStack prints the current call stack to
			// standard error; no exception is thrown, so the caller continues.
			targetValue.setAsVoid();
			Thread.dumpStack();
		}
		
		
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}

		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return false;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}

		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			// Every scalar type here returns null, so none of them has a parent type.
			return null;
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType)
		{
			return false;
		}

		@Override
		public boolean isAny()
		{
			return false;
		}
	};

	/**
	 * Wildcard type: it reports every capability including register, accepts any required type and
	 * absorbs any partner in getMostExpansive. No source name matches it, so it appears only as a
	 * result, such as DOUBLE_TYPE paired with STRING_TYPE.
	 */
	public static final JTypeI ANY_TYPE = new JTypeI()
	{
		@Override
		public boolean isProvidesRegister()
		{
			// ANY_TYPE is one of the two register providers, so REGISTER_TYPE accepts it and keeps
			// reg when paired with it.
			return true;
		}

		@Override
		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "[ANY]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return false;
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType)
		{
			return true;
		}

		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull)
		{
			// The type does no conversion; the source value copies itself into the target.
			sourceValue.copyTo(targetValue, parseMarkOrNull);
		}

		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsAny();
		}

		@Override
		public boolean isNumber()
		{
			return false;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			return this;
		}

		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// Arraying the wildcard keeps the wildcard rather than making an array type.
			return ANY_TYPE;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
		
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}

		@Override
		public boolean isProvidesInt()
		{
			return true;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return true;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return true;
		}

		@Override
		public boolean isAny()
		{
			return true;
		}
	};	

	/**
	 * The "double" type: a number that provides double and string but not int.
	 */
	public static final JTypeI DOUBLE_TYPE = new JTypeI() {
		public String toString()
		{
			return getTypeName();
		}
		
		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "double";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			// The match is exact and case-sensitive, as for every name here except the two
			// spellings STRING_TYPE allows.
			return query.equals("double");
		}

		@Override
		public JTypeI getNestedType(String subTypeName) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
			// The source is read with getDoubleValue whatever its own type, so a target of this
			// type always receives a double, also when the source was accepted as INT_TYPE.
			targetValue.setAsDouble(sourceValue.getDoubleValue(), parseMarkOrNull);
		}

		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsDouble();
		}

		@Override
		public boolean isNumber() {
			return true;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Any number widens to double: DOUBLE_TYPE with BYTE_TYPE, ADDRESS_UINT_TYPE or
			// REGISTER_TYPE gives DOUBLE_TYPE; with STRING_TYPE it gives ANY_TYPE.
			return (other.isNumber())?this:ANY_TYPE;
		}

		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// Arraying double gives DOUBLE_ARRAY_TYPE; the field is read at call time, so its
			// later declaration does not leave it null here.
			return DOUBLE_ARRAY_TYPE;
		}
		
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			// A scalar has no components, so component access throws the not-an-array error.
			throw JumbledErrors.createTypeIsNotAnArray();
		}

		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			// Provides a string but no int, so UINT_TYPE, SHORT_TYPE and the byte types refuse
			// double in isCanAccept because of the missing int.
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return true;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{

			throw JumbledErrors.createTypeHasNoMembers();		
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// Only double itself and INT_TYPE pass; UINT_TYPE, SHORT_TYPE and the byte types are
			// distinct instances and are refused even though they provide an int.
			if (requiredType == this)
				return true;
			if (requiredType == INT_TYPE)
				return true;
			
			return false;
		}

		@Override
		public boolean isAny() {
			return false;
		}
	};
	

	
	/**
	 * Array of DOUBLE_TYPE; the element constant is declared above, so it is already set when this
	 * initializer runs.
	 */
	public static final JTypeI DOUBLE_ARRAY_TYPE = new AbstractArrayType(DOUBLE_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("double[]");
		}

		@Override
		public String getTypeName() {
			return "double[]";
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsDoubleArray();
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Widens only with itself; any other partner, including other number arrays, gives
			// ANY_TYPE.
			return (other==DOUBLE_ARRAY_TYPE)?this:ANY_TYPE;
		}

	};
    
	/**
	 * The "design" type: it provides no int, double, string or boolean, accepts only itself, and
	 * its toString appends "[DT OLD]" to the name while name matching uses plain "design".
	 */
	public static final JTypeI DESIGN_TYPE_OLD = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName() + "[DT OLD]";
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}
		
		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("design");
		}
		
		@Override
		public String getTypeName() {
			return "design";
		}


		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsDesign();
		}
		
		@Override
		public boolean isNumber() {
			return false;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Widens only with itself; every other partner gives ANY_TYPE.
			return (other==DESIGN_TYPE_OLD)?this:ANY_TYPE;
		}
		
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			return DESIGN_ARRAY_TYPE_OLD;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType)
		{
			if (requiredType == this)
				return true;
			else
				return false;
		}

		@Override
		public boolean isAny()
		{
			return false;
		}

		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull)
		{
			// Copying is left to the source value, as for ANY_TYPE.
			sourceValue.copyTo(targetValue, parseMarkOrNull);
		}
		
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}

		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return false;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}

		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
		
	};
    
	/**
	 * Array of DESIGN_TYPE_OLD, named "design[]", widening only with itself.
	 */
	public static final JTypeI DESIGN_ARRAY_TYPE_OLD = new AbstractArrayType(DESIGN_TYPE_OLD) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "design[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("design[]");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsDesignArray();
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			return (other==DESIGN_ARRAY_TYPE_OLD)?this:ANY_TYPE;
		}
		
	};
    
    /**
     * The "int" type: a number providing int, double and string, with the strictest acceptance
     * rule of the integer types.
     */
    public static final JTypeI INT_TYPE = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
			// The source is read with getIntValue and stored as an int, whatever type the source
			// had.
			targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
		}

		@Override
		public String getTypeName() {
			return "int";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("int");
		}
		
		
		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// Only INT_TYPE itself passes, so INT_TYPE.isCanAccept with SHORT_TYPE, UINT_TYPE or
			// BYTE_TYPE is false; DOUBLE_TYPE and TARGET_RUNTIME_INT_TYPE, by contrast, accept
			// INT_TYPE.
			if (requiredType == this)
				return true;
			else
				return false;
		};
		
		@Override
		public boolean isAny() {
			return false;
		};

		@Override
		public void instructUserOnType(TypeUserI user) {
			// Passes true; UINT_TYPE passes false, and TARGET_RUNTIME_INT_TYPE also passes true,
			// so a TypeUserI cannot tell int from r_int through this call alone.
			user.setIsInt(true);
		}

		@Override
		public boolean isNumber() {
			return true;
		}

		@Override
		public boolean isProvidesInt()
		{
			return true;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return true;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Narrower integers widen to int: INT_TYPE with SHORT_TYPE, UINT_TYPE, USHORT_TYPE,
			// BYTE_TYPE or UBYTE_TYPE gives INT_TYPE. Other numbers win, so with DOUBLE_TYPE,
			// ADDRESS_UINT_TYPE or REGISTER_TYPE the partner is returned, and with itself the
			// partner is the same constant. Non-numbers such as STRING_TYPE or
			// TARGET_RUNTIME_INT_TYPE give ANY_TYPE.
			if (other.isNumber()) {
				if ((other == SHORT_TYPE) ||
					(other == UINT_TYPE) ||
					(other == USHORT_TYPE) ||
					(other == BYTE_TYPE) ||
					(other == UBYTE_TYPE))
				{
					return this;
				}
				return other;
			}
			return ANY_TYPE;
		}
		
		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// Read at call time, so INT_ARRAY_TYPE being declared further down does not matter
			// here.
			return INT_ARRAY_TYPE;
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}
	};

	
    /**
     * The "r_int" type: it reports no number flag and no capability, accepts itself and INT_TYPE,
     * and widens only with itself. Copying is left to the source value, and TypeUserI sees it
     * exactly like INT_TYPE.
     */
    public static final JTypeI TARGET_RUNTIME_INT_TYPE = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "r_int";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			// Only "r_int" matches, but this type is not in PRIMITIVES, so getPrimitiveOrNull
			// never returns it.
			return query.equals("r_int");
		}
		
		
		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			if (requiredType == this)
				return true;
			else if (requiredType == INT_TYPE)
				return true;
			else
				return false;
		};
		
		@Override
		public boolean isAny() {
			return false;
		};

		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
			sourceValue.copyTo(targetValue, parseMarkOrNull);
		}
		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsInt(true);
		}

		// Not a number, so numeric getMostExpansive calls pair it to ANY_TYPE, e.g. INT_TYPE with
		// r_int gives ANY_TYPE.
		@Override
		public boolean isNumber() {
			return false;
		}

		@Override
		public boolean isProvidesInt()
		{
			// Reports no int, so types accepting int providers, such as UINT_TYPE and
			// ADDRESS_UINT_TYPE, refuse r_int.
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return false;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			return (other==this)?this:ANY_TYPE;
		}
		
		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// r_int has no array form; arraying it raises the not-an-array error.
			throw JumbledErrors.createTypeIsNotAnArray();
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}
	};
	
	public static final JTypeI INT_ARRAY_TYPE = new AbstractArrayType(INT_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "int[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("int[]");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			// Passes true, while UINT_ARRAY_TYPE passes false to the same setter.
			user.setIsIntArray(true);
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Arrays of narrower integers widen to int[]. Any other partner is returned unchanged
			// with no number check, so int[] with DOUBLE_ARRAY_TYPE gives double[], with itself
			// gives int[], and with a scalar such as STRING_TYPE gives STRING_TYPE.
			if ((other == SHORT_ARRAY_TYPE) ||
				(other == UINT_ARRAY_TYPE) ||
				(other == USHORT_ARRAY_TYPE) ||
				(other == BYTE_ARRAY_TYPE) ||
				(other == UBYTE_ARRAY_TYPE))
			{
				return this;
			}
			return other;
		}

	};
    
    /**
     * The "addr" instance used by PRIMITIVES; its rules are in AddressUintType and compare against
     * the constants here at call time.
     */
    public static final JTypeI ADDRESS_UINT_TYPE = new AddressUintType();
	
    /**
     * The "uint" type: a number providing int, double and string, accepting any non-delayed int
     * provider.
     */
    public static final JTypeI UINT_TYPE = new JTypeI() {

  		@Override
  		public boolean isProvidesRegister()
  		{
  			return false;
  		}

  		public String toString()
		{
			// Printing this type gives "uint[DT OLD]", while getTypeName and name matching use
			// "uint".
			return getTypeName() + "[DT OLD]";
		}
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
			targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "uint";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("uint");
		}
		
		
		@Override
		public void instructUserOnType(TypeUserI user)
		{
			user.setIsInt(false);
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// Accepts any type that provides an int and is not possibly delayed: int, uint, short,
			// ushort, byte, ubyte and ANY_TYPE. ADDRESS_UINT_TYPE is refused as possibly delayed,
			// and TARGET_RUNTIME_INT_TYPE and REGISTER_TYPE because they provide no int.
			if (requiredType == this)
				return true;
			else if (requiredType.isProvidesInt() && !requiredType.isPossiblyDelayed())
				return true;
			else
				return false;
		}

		@Override
		public boolean isAny() {
			return false;
		};
		
		@Override
		public boolean isNumber() {
			return true;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other) {
			// SHORT_TYPE, USHORT_TYPE, BYTE_TYPE and UBYTE_TYPE widen to uint; INT_TYPE,
			// DOUBLE_TYPE and ADDRESS_UINT_TYPE win, so uint with int gives int, and non-numbers
			// give ANY_TYPE.
			if (other.isNumber()) {
				if ( (other==SHORT_TYPE)   ||
					 (other==USHORT_TYPE)  || 
					 (other==BYTE_TYPE)    ||
					 (other==UBYTE_TYPE) ) {
					return this;
				} else
					return other;
			} else
				return ANY_TYPE;
		}
		
		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public boolean isProvidesInt()
		{
			return true;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return true;
		}
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			return UINT_ARRAY_TYPE;
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}
	};
	
	public static final JTypeI UINT_ARRAY_TYPE = new AbstractArrayType(UINT_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "uint[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("uint[]");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsIntArray(false);
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Shorter integer arrays widen to uint[] and any other partner is returned, but only
			// if that partner reports isNumber; otherwise the result is ANY_TYPE. For array
			// partners that flag comes from AbstractArrayType.
			if (other.isNumber()) {
				if ( (other==SHORT_ARRAY_TYPE)   ||
					 (other==USHORT_ARRAY_TYPE)  || 
					 (other==BYTE_ARRAY_TYPE)    ||
					 (other==UBYTE_ARRAY_TYPE) ) {
					return this;
				} else
					return other;
			} else
				return ANY_TYPE;
		}

		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			return super.getComponentAccess(baseSource);
		}

	};
    
    /**
     * The "void" type: it provides nothing and accepts nothing.
     */
    public static final JTypeI VOID_TYPE = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "void";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			// Only "void" matches, but VOID_TYPE is not in PRIMITIVES, so getPrimitiveOrNull gives
			// null for it.
			return query.equals("void");
		}
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull)
		{
			// As for NOT_SET, the target becomes void and the stack is printed to standard error
			// without throwing.
			targetValue.setAsVoid();
			Thread.dumpStack();
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// cant be anything!
			return false;
		}

		@Override
		public boolean isAny() {
			return false;
		};

		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsVoid();
		}

		@Override
		public boolean isNumber() {
			return false;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Absorbing: void paired with any type, even ANY_TYPE, gives VOID_TYPE.
			return VOID_TYPE;
		}

		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// Arraying void gives void, not the not-an-array error.
			return VOID_TYPE;
		}
		
		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return false;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}

		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}
	};
	
	/**
	 * The "string" type: provides only string, is not a number, and accepts any required type that
	 * is not possibly delayed.
	 */
	public static final JTypeI STRING_TYPE = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "string";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			// Both spellings map to the same constant, so "String" in source resolves to
			// STRING_TYPE through getPrimitiveOrNull.
			return (
					query.equals("string") ||
					query.equals("String")
				   ); // XXX hack!
		}
		
		// Example: every type here passes, including BOOLEAN_TYPE, DOUBLE_TYPE, ANY_TYPE and the
		// array types, which all report not delayed; only ADDRESS_UINT_TYPE is refused.
		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// anything not delayed is acceptable (might even make sense?)
			return !requiredType.isPossiblyDelayed();
		}

		@Override
		public boolean isAny() {
			return false;
		};		
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
			// The source is always read with getStringValue and stored with setAsString, whatever
			// type it had.
			targetValue.setAsString(sourceValue.getStringValue(), parseMarkOrNull);
		}

		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsString();
		}
		
		@Override
		public boolean isNumber() {
			return false;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Widens only with itself; a string paired with any number gives ANY_TYPE.
			return (other==STRING_TYPE)?STRING_TYPE:ANY_TYPE;
		}
		
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// Arraying string gives STRING_ARRAY_TYPE, declared below and read at call time.
			return STRING_ARRAY_TYPE;
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}

		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}
		
		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}
	};
	
	/**
	 * Array of STRING_TYPE matching "string[]" or "String[]"; widens only with itself.
	 */
	public static final JTypeI STRING_ARRAY_TYPE = new AbstractArrayType(STRING_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "string[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return (
					query.equals("string[]") ||
					query.equals("String[]")
					); // XXX hack!
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsStringArray();
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			return (other==STRING_ARRAY_TYPE)?STRING_ARRAY_TYPE:ANY_TYPE;
		}

		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			return super.getComponentAccess(baseSource);
		}

	};
	
 /**
  * The "boolean" type: not a number, accepts only itself, and widens only with itself.
  */
 public static final JTypeI BOOLEAN_TYPE = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "boolean";
		}

		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsBoolean();
		}
		
		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("boolean");
		}
		
		@Override
		public boolean isNumber() {
			return false;
		}

		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			// Boolean provides boolean and string; ANY_TYPE is the only other boolean provider
			// here.
			return true;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}
		
		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			return (other==BOOLEAN_TYPE)?BOOLEAN_TYPE:ANY_TYPE;
		}

		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull)
		{
			// Copied through getBooleanValue, so the target always gets a boolean.
			targetValue.setAsBoolean(sourceValue.getBooleanValue(), parseMarkOrNull);
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType)
		{
			if (requiredType == this)
				return true;
			else
				return false;
		}

		@Override
		public boolean isAny()
		{
			return false;
		}

		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			return BOOLEAN_ARRAY_TYPE;
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}

		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

	};
    
 /**
  * Array of BOOLEAN_TYPE, named "boolean[]", widening only with itself.
  */
 public static final JTypeI BOOLEAN_ARRAY_TYPE = new AbstractArrayType(BOOLEAN_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "boolean[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("boolean[]");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsBooleanArray();
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			return (other==BOOLEAN_ARRAY_TYPE)?BOOLEAN_ARRAY_TYPE:ANY_TYPE;
		}

	};
    
 /**
  * The "short" type: a number providing int, double and string.
  */
 public static final JTypeI SHORT_TYPE = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "short";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("short");
		}
		
		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// Same rule as UINT_TYPE: SHORT_TYPE.isCanAccept with INT_TYPE or UINT_TYPE is true,
			// while ADDRESS_UINT_TYPE is refused as possibly delayed.
			if (requiredType == this)
				return true;
			else if (requiredType.isProvidesInt() && !requiredType.isPossiblyDelayed())
				return true;
			else
				return false;
		}

		@Override
		public boolean isAny() {
			return false;
		};	
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) 
		{
			// Copied as an int through getIntValue and setAsInt, like the other integer types;
			// this method does no narrowing to a short range.
			targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
		}

		@Override
		public void instructUserOnType(TypeUserI user) {
			// Passes true; USHORT_TYPE and REGISTER_TYPE both pass false to this setter.
			user.setIsShort(true);
		}

		@Override
		public boolean isNumber() {
			return true;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other) {
			// USHORT_TYPE, BYTE_TYPE and UBYTE_TYPE widen to short; int, uint, addr, double and
			// reg win, e.g. short with uint gives UINT_TYPE.
			if (other.isNumber()) {
				if ( (other==USHORT_TYPE)   ||
					 (other==BYTE_TYPE)    ||
					 (other==UBYTE_TYPE) ) {
					return this;
				} else
					return other;
			} else
				return ANY_TYPE;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}
		
		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}

		@Override
		public boolean isProvidesInt()
		{
			return true;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return true;
		}
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			return SHORT_ARRAY_TYPE;
		}

	};
	
 /**
  * The "reg" type: a number providing register and string but neither int nor double.
  */
 public static final JTypeI REGISTER_TYPE = new JTypeI() {

	 
		@Override
		public boolean isProvidesRegister()
		{
			return true;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "reg";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("reg");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			// Describes itself to TypeUserI with the same call and argument as USHORT_TYPE.
			user.setIsShort(false);
		}

		@Override
		public boolean isNumber() {
			return true;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other) {
			// Only register providers keep reg: reg with REGISTER_TYPE or ANY_TYPE gives
			// REGISTER_TYPE, any other type gives ANY_TYPE. The receiver matters, since
			// INT_TYPE.getMostExpansive(REGISTER_TYPE) returns REGISTER_TYPE while this side
			// returns ANY_TYPE for INT_TYPE.
			if (other.isProvidesRegister())
				return this;
			else
				return ANY_TYPE;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull)
		{
			targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// Accepts itself and any register provider, which among these constants means ANY_TYPE
			// as well.
			if (requiredType == this)
				return true;
			else if (requiredType.isProvidesRegister())
				return true;
			else
				return false;
		}

		@Override
		public boolean isAny() {
			return false;
		}

		@Override
		public boolean isProvidesInt()
		{
			// No int flag, so UINT_TYPE, SHORT_TYPE, BYTE_TYPE and ADDRESS_UINT_TYPE refuse reg in
			// isCanAccept.
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}
		
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			// reg has no array form; arraying it raises the not-an-array error.
			throw JumbledErrors.createTypeIsNotAnArray();
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}
		
		@Override
		public JTypeI getNestedType(String subTypeName) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}

	};
	
 /**
  * The "ushort" type: a number providing int, double and string.
  */
 public static final JTypeI USHORT_TYPE = new JTypeI() {

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		public String toString()
		{
			return getTypeName();
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName()
		{
			return "ushort";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("ushort");
		}
		
		@Override
		public boolean isCanAccept(JTypeI requiredType) {
			// Accepts any non-delayed int provider, as the short and uint types do.
			if (requiredType == this)
				return true;
			else if (requiredType.isProvidesInt() && !requiredType.isPossiblyDelayed())
				return true;
			else
				return false;
		}

		@Override
		public boolean isAny() {
			return false;
		}		
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
			targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
		}

		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsShort(false);
		}

		@Override
		public boolean isNumber() {
			return true;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other) {
			if (other.isNumber()) {
				// Only BYTE_TYPE and UBYTE_TYPE widen to ushort; ushort with SHORT_TYPE gives
				// SHORT_TYPE, and a non-number gives ANY_TYPE.
				if ( (other==BYTE_TYPE)    ||
					 (other==UBYTE_TYPE) ) {
					return this;
				} else
					return other;
			} else
				return ANY_TYPE;
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
				CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public boolean isProvidesInt()
		{
			return true;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return true;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return true;
		}
		
		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			return USHORT_ARRAY_TYPE;
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}
		@Override
		public JTypeI getNestedType(String subTypeName)
				throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
	};
	
/**
 * The "byte" type: a number providing int, double and string.
 */
public static final JTypeI BYTE_TYPE = new JTypeI() {

	@Override
	public boolean isProvidesRegister()
	{
		return false;
	}

	public String toString()
	{
		return getTypeName();
	}

	@Override
	public boolean isPossiblyDelayed()
	{
		return false;
	}

	@Override
	public String getTypeName() {
		return "byte";
	}

	@Override
	public boolean isMatchingTypeName(String query) {
		return query.equals("byte");
	}
	
	@Override
	public JTypeI getNestedType(String subTypeName)
			throws ParsingException
	{
		throw JumbledErrors.createTypeHasNoNestedTypes();
	}

	@Override
	public JTypeI getParentTypeOrNull()
	{
		return null;
	}
	
	@Override
	public boolean isCanAccept(JTypeI requiredType) {
		// Accepts any non-delayed int provider, so BYTE_TYPE.isCanAccept with INT_TYPE or
		// UINT_TYPE is true.
		if (requiredType == this)
			return true;
		else if (requiredType.isProvidesInt() && !requiredType.isPossiblyDelayed())
			return true;
		else
			return false;		
	}	
	
	@Override
	public boolean isAny() {
		return false;
	}
	
	@Override
	public void instructUserOnType(TypeUserI user) {
		// Passes true; UBYTE_TYPE passes false.
		user.setIsByte(true);
	}

	@Override
	public boolean isNumber() {
		return true;
	}

	@Override
	public JTypeI getMostExpansive(JTypeI other) {
		if (other.isNumber()) {
			// Only UBYTE_TYPE widens to byte; byte with any other number gives that number, e.g.
			// BYTE_TYPE with USHORT_TYPE gives USHORT_TYPE.
			if (other==UBYTE_TYPE) {
				return this;
			} else
				return other;
		} else
			return ANY_TYPE;
	}

	@Override
	public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
			CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
	{
			throw JumbledErrors.createTypeHasNoMembers();
	}

	@Override
	public void doCopyTo(GRuntimeValue sourceValue,
			GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
		targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
	}

	@Override
	public boolean isProvidesInt()
	{
		return true;
	}

	@Override
	public boolean isProvidesBoolean()
	{
		return false;
	}

	@Override
	public boolean isProvidesString()
	{
		return true;
	}

	@Override
	public boolean isProvidesDouble()
	{
		return true;
	}
	
	@Override
	public JTypeI getArrayed() throws ParsingException
	{
			return BYTE_ARRAY_TYPE;
	}

	@Override
	public ArrayBuilderI getComponentAccess(
			SimpleExpressionBuilderI baseSource) throws ParsingException
	{
		throw JumbledErrors.createTypeIsNotAnArray();
	}

};

	public static final JTypeI BYTE_ARRAY_TYPE = new AbstractArrayType(BYTE_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "byte[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("byte[]");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			// Passes true; UBYTE_ARRAY_TYPE passes false.
			user.setIsByteArray(true);
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// byte[] with itself or ubyte[] gives byte[]; every other partner is returned as it
			// is, e.g. byte[] with short[] gives short[].
			if ((other == BYTE_ARRAY_TYPE) ||
				(other == UBYTE_ARRAY_TYPE))
			{
				return this;
			}
			return other;
		}

	};

	public static final JTypeI USHORT_ARRAY_TYPE = new AbstractArrayType(USHORT_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "ushort[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("ushort[]");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			// Passes false; SHORT_ARRAY_TYPE passes true.
			user.setIsShortArray(false);
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// ushort[], byte[] and ubyte[] partners give ushort[]; any other partner is returned,
			// so ushort[] with short[] gives short[] and with int[] gives int[].
			if ((other == USHORT_ARRAY_TYPE) ||
				(other == BYTE_ARRAY_TYPE) ||
				(other == UBYTE_ARRAY_TYPE))
			{
				return this;
			}
			return other;
		}

	};
	
	public static final JTypeI SHORT_ARRAY_TYPE = new AbstractArrayType(SHORT_TYPE) {

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public String getTypeName() {
			return "short[]";
		}

		@Override
		public boolean isMatchingTypeName(String query) {
			return query.equals("short[]");
		}
		
		@Override
		public void instructUserOnType(TypeUserI user) {
			user.setIsShortArray(true);
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Uses the same list as USHORT_ARRAY_TYPE, so short[] with ushort[] gives short[] and
			// ushort[] with short[] also gives short[].
			if ((other == USHORT_ARRAY_TYPE) ||
				(other == BYTE_ARRAY_TYPE) ||
				(other == UBYTE_ARRAY_TYPE))
			{
				return this;
			}
			return other;
		}

	};
	
/**
 * The "ubyte" type: the narrowest number here, providing int, double and string.
 */
public static final JTypeI UBYTE_TYPE = new JTypeI() {

	@Override
	public boolean isProvidesRegister()
	{
		return false;
	}

	public String toString()
	{
		// Printing gives "ubyte[DT OLD]", while getTypeName and name matching use "ubyte".
		return getTypeName() + "[DT OLD]";
	}

	@Override
	public void doCopyTo(GRuntimeValue sourceValue,
			GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
		// Copied through getIntValue and setAsInt with no range adjustment in this method, as for
		// byte and short.
		targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
	}

	@Override
	public boolean isPossiblyDelayed()
	{
		return false;
	}

	@Override
	public String getTypeName() {
		return "ubyte";
	}

	@Override
	public boolean isMatchingTypeName(String query) {
		return query.equals("ubyte");
	}

	@Override
	public boolean isCanAccept(JTypeI requiredType) {
		if (requiredType == this)
			return true;
		else if (requiredType.isProvidesInt() && !requiredType.isPossiblyDelayed())
			return true;
		else
			return false;
	}

	@Override
	public boolean isAny() {
		return false;
	};	
	
	@Override
	public void instructUserOnType(TypeUserI user) {
		user.setIsByte(false);
	}

	@Override
	public boolean isNumber() {
		return true;
	}

	@Override
	public JTypeI getMostExpansive(JTypeI other) {
		// Every number wins over ubyte; even ubyte with itself returns the partner, which is the
		// same constant, and non-numbers give ANY_TYPE.
		if (other.isNumber()) {
			return other;
		} else
			return ANY_TYPE;
	}

	@Override
	public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource,
			CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
	{
		throw JumbledErrors.createTypeHasNoMembers();
	}

	@Override
	public JTypeI getNestedType(String subTypeName)
			throws ParsingException
	{
		throw JumbledErrors.createTypeHasNoNestedTypes();
	}

	@Override
	public JTypeI getParentTypeOrNull()
	{
		return null;
	}
	@Override

	public boolean isProvidesInt()
	{
		return true;
	}

	@Override
	public boolean isProvidesBoolean()
	{
		return false;
	}

	@Override
	public boolean isProvidesString()
	{
		return true;
	}

	@Override
	public boolean isProvidesDouble()
	{
		return true;
	}
	
	@Override
	public JTypeI getArrayed() throws ParsingException
	{
		return UBYTE_ARRAY_TYPE;
	}
	
	@Override
	public ArrayBuilderI getComponentAccess(
			SimpleExpressionBuilderI baseSource) throws ParsingException
	{
		throw JumbledErrors.createTypeIsNotAnArray();
	}

};

public static final JTypeI UBYTE_ARRAY_TYPE = new AbstractArrayType(UBYTE_TYPE) {

	@Override
	public boolean isPossiblyDelayed()
	{
		return false;
	}

	@Override
	public String getTypeName() {
		return "ubyte[]";
	}

	@Override
	public boolean isMatchingTypeName(String query) {
		return query.equals("ubyte[]");
	}

	@Override
	public void instructUserOnType(TypeUserI user) {
		user.setIsByteArray(false);
	}

	@Override
	public JTypeI getMostExpansive(JTypeI other)
	{
		// Widens only with itself; ubyte[] with byte[] gives ANY_TYPE, though byte[] with ubyte[]
		// gives byte[].
		return (other == UBYTE_ARRAY_TYPE)?UBYTE_ARRAY_TYPE:ANY_TYPE;
	}

};

	/**
	 * Scalar types that getPrimitiveOrNull can find by name. Array types and the marker types
	 * NOT_SET, ANY_TYPE, VOID_TYPE, DESIGN_TYPE_OLD and TARGET_RUNTIME_INT_TYPE are absent, so
	 * their names are not resolved here. This is the last field, so every element is already set
	 * when the array is built.
	 */
	public static final JTypeI[] PRIMITIVES = new JTypeI[] {
		DOUBLE_TYPE,
		INT_TYPE,
		UINT_TYPE,
		ADDRESS_UINT_TYPE,
		STRING_TYPE,
		BOOLEAN_TYPE,
		SHORT_TYPE,
		USHORT_TYPE,
		BYTE_TYPE,
		UBYTE_TYPE,
		REGISTER_TYPE
	};
	/**
	 * Returns the primitive whose isMatchingTypeName accepts the name, comparing case-sensitively
	 * apart from the two spellings STRING_TYPE allows; for example "uint" gives UINT_TYPE, while
	 * "int[]" and "Int" give null.
	 */
	public static final JTypeI getPrimitiveOrNull(String typeName)
	{
		JTypeI h;
		// The scan runs from the last entry down; the listed names are all distinct, so order only
		// changes which type is asked first. A null name throws NullPointerException at
		// REGISTER_TYPE, the first one asked.
		for (int i = PRIMITIVES.length - 1; i >= 0; i--)
		{
			h = PRIMITIVES[i];
			if (h.isMatchingTypeName(typeName))
			{
				return h;
			}
		}
		// No match gives null rather than throwing.
		return null;
	}

}
