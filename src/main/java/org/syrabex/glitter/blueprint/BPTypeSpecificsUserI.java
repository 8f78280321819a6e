/*
 * Callback handed to BPTypeI.getSpecifics, with one setter per kind of type. The byte setter also
 * takes signedness and a digit count.
 */
package org.syrabex.glitter.blueprint;

public interface BPTypeSpecificsUserI {
	void setIsByte(boolean signed, int signalDigits);
	void setIsInt();
	void setIsDouble();
	void setIsBoolean();
	void setIsString();
	void setIsAny();
	void setIsVoid();
}
