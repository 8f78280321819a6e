/*
 * Receives an action signature one element at a time. Each setAs call names a position and marks
 * it either as fixed text or as a typed parameter variable, giving its parameter index, name,
 * label and, for value types, a default.
 */
package org.syrabex.glitter.trigger;

public interface ActionSignatureUser {
	/**
	 * Called first, with the signature length and the number of parameters.
	 */
	void setSignatureSize(int signatureLength,int parameterCount);
	void setAsTextElement(int index,String text);
	void setAsStringVariable(int index,ActionParameterIndex parameterIndex,String name,String label,String defaultValue);
	void setAsIntVariable(int index,ActionParameterIndex parameterIndex,String name,String label,int defaultValue);
	void setAsDoubleVariable(int index,ActionParameterIndex parameterIndex,String name,String label,double defaultValue);
	void setAsBooleanVariable(int index,ActionParameterIndex parameterIndex,String name,String label,boolean defaultValue);
	void setAsSceneVariable(int index,ActionParameterIndex parameterIndex,String name,String label);	
}
