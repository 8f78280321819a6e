/*
 * Receiver for parameter declarations, one call per parameter with its position and name; only
 * byte parameters add an editable flag and a default.
 */
package org.syrabex.glitter.blueprint;

public interface BPParametersTargetI {
	void addByteParameter(int index, String parameter, boolean editable, int defaultByte);
	void addBooleanParameter(int index, String parameter);
	void addIntParameter(int index, String parameter);
	void addDoubleParameter(int index, String parameter);
	void addAnyParameter(int index, String parameter);
	void addStringParameter(int index, String parameter);
}
