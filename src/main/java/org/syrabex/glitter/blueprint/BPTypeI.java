/*
 * Describes a blueprint type through name and kind queries. getSpecifics reports the type by
 * calling back a BPTypeSpecificsUserI. addBPBlockParameter adds a parameter of this type to a
 * target.
 */
package org.syrabex.glitter.blueprint;

public interface BPTypeI {
	String getNormalTypeName();
	boolean isArrayType();
	boolean isArithmeticType();
	void getSpecifics(BPTypeSpecificsUserI specificsUser);
	void addBPBlockParameter(int parameterScratchID, String parameterName, BPParametersTargetI target);
	boolean isByteType();
	boolean isShortype();
	boolean isSigned();
}
