/*
 * Declares the callback that receives one argument value: scalar kinds (string, integer, boolean,
 * double and the negative integer and double forms) arrive as one void call, while each array kind
 * returns a nested peer from ArgumentValuePeer that then takes the elements.
 */
package shell.simple.austen.peg.base;

public interface ArgumentPatternPeer
{
	void end();

	//  Value	:	String
	void addOptionStringOfArgumentValueForValue(
	String	stringValue
	);

	//  Value	:	Integer
	void addOptionIntegerOfArgumentValueForValue(
	int	integerValue
	);

	//  Value	:	NegativeInteger
	void addOptionNegativeIntegerOfArgumentValueForValue(
	int	negativeIntegerValue
	);

	//  Value	:	IntegerArray
	ArgumentValuePeer.IntegerArrayPatternPeer addOptionIntegerArrayOfArgumentValueForValue();

	//  Value	:	DoubleArray
	ArgumentValuePeer.DoubleArrayPatternPeer addOptionDoubleArrayOfArgumentValueForValue();

	//  Value	:	BooleanArray
	ArgumentValuePeer.BooleanArrayPatternPeer addOptionBooleanArrayOfArgumentValueForValue();

	//  Value	:	StringArray
	ArgumentValuePeer.StringArrayPatternPeer addOptionStringArrayOfArgumentValueForValue();

	//  Value	:	Boolean
	void addOptionBooleanOfArgumentValueForValue(
	boolean	booleanValue
	);

	//  Value	:	Double
	void addOptionDoubleOfArgumentValueForValue(
	double	doubleValue
	);

	//  Value	:	NegativeDouble
	void addOptionNegativeDoubleOfArgumentValueForValue(
	double	negativeDoubleValue
	);
}
