/*
 * Groups the element peers for array values with an Indirect factory whose create methods cover
 * the same value kinds as the add options of ArgumentPatternPeer, with the same split between
 * direct scalar calls and returned array peers.
 */
package shell.simple.austen.peg.base;

public final class ArgumentValuePeer
{
	public static interface StringArrayPatternPeer
	{
		void end();

		void addValue(
		String	Value
		);

	}

	/**
	 * Integer and double elements each have a separate method for values written as negative, next
	 * to the plain addValue.
	 */
	public static interface IntegerArrayPatternPeer
	{
		void end();

		void addValue(
		int	Value
		);

		void addNegativeValue(
		int	NegativeValue
		);

	}

	public static interface BooleanArrayPatternPeer
	{
		void end();

		void addValue(
		boolean	Value
		);

	}

	public static interface DoubleArrayPatternPeer
	{
		void end();

		void addValue(
		double	Value
		);

		void addNegativeValue(
		double	NegativeValue
		);

	}

	/**
	 * Array kinds return the element peer declared above; scalar kinds take their value directly.
	 */
	public static interface Indirect
	{
		//  Value	:	String
		void createString(
		String	stringValue
		);

		//  Value	:	Integer
		void createInteger(
		int	integerValue
		);

		//  Value	:	NegativeInteger
		void createNegativeInteger(
		int	negativeIntegerValue
		);

		//  Value	:	IntegerArray
		IntegerArrayPatternPeer createIntegerArray();

		//  Value	:	DoubleArray
		DoubleArrayPatternPeer createDoubleArray();

		//  Value	:	BooleanArray
		BooleanArrayPatternPeer createBooleanArray();

		//  Value	:	StringArray
		StringArrayPatternPeer createStringArray();

		//  Value	:	Boolean
		void createBoolean(
		boolean	booleanValue
		);

		//  Value	:	Double
		void createDouble(
		double	doubleValue
		);

		//  Value	:	NegativeDouble
		void createNegativeDouble(
		double	negativeDoubleValue
		);

	}

}
