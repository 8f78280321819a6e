/*
 * Describes the "addr" integer type, unlike every other type in StandardJTypes the one whose
 * isPossiblyDelayed is true. Copying a value both writes the source's current int into the target
 * and registers an AddressUintDelayedUser on the source, so the target's delayed value is set
 * again when the source calls that user's valueAvailable. Its widening rule lists the same
 * narrower types as UINT_TYPE: SHORT, USHORT, BYTE and UBYTE widen to addr, any other number wins,
 * and a non-number gives ANY_TYPE. Because addr is possibly delayed, the uint, short, ushort,
 * byte, ubyte and string types refuse it in isCanAccept.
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

class AddressUintType implements JTypeI
{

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
			return true;
		}

		@Override
		public String getTypeName()
		{
			return "addr";
		}

		@Override
		public boolean isMatchingTypeName(String query)
		{
			return query.equals("addr");
		}
				
		
		@Override
		public void instructUserOnType(TypeUserI user)
		{
			user.setIsAddress();
		}

		@Override
		public boolean isNumber() {
			return true;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Example: addr with BYTE_TYPE gives addr, addr with INT_TYPE or DOUBLE_TYPE gives
			// that other type, and addr with BOOLEAN_TYPE gives ANY_TYPE.
			if (other.isNumber()) {
				if ( (other==StandardJTypes.SHORT_TYPE)   ||
					 (other==StandardJTypes.USHORT_TYPE)  || 
					 (other==StandardJTypes.BYTE_TYPE)    ||
					 (other==StandardJTypes.UBYTE_TYPE) ) {
					return this;
				} else
					return other;
			} else
				return StandardJTypes.ANY_TYPE;
		}
		
		@Override
		public void doCopyTo(GRuntimeValue sourceValue,
				GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull) {
			// The delayed user is registered before the immediate copy; the immediate copy gives
			// the target the source's present int, and the user later rewrites it through the
			// target's delayed value.
			sourceValue.requestDelayedValue(new AddressUintDelayedUser(this, targetValue, parseMarkOrNull ));
			targetValue.setAsInt(sourceValue.getIntValue(), parseMarkOrNull);
		};

		public boolean isCanAccept(JTypeI requiredType)
		{
			if (requiredType == this)
				return true;
			else if (requiredType.isProvidesInt())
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
			throw JumbledErrors.createTypeIsNotAnArray();
		}
		
		@Override
		public ArrayBuilderI getComponentAccess(
				SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createTypeIsNotAnArray();
		}

	}
