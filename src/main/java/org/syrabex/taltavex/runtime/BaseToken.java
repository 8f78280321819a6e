/*
 * Position getters plus typed value views. getArrayElements exposes nested tokens, so one token
 * can stand for an array of tokens.
 */
package org.syrabex.taltavex.runtime;

/** A lexed token: its position and its value in each of the forms a reader may ask for. */
public interface BaseToken {
	public int getLineNumber();
	public int getCharacterNumber();
	public BaseToken[] getArrayElements();
	public int getIntValue();
	public long getLongValue();
	public String getStringValue();
	public boolean getBooleanValue();
	public double getDoubleValue();
}
