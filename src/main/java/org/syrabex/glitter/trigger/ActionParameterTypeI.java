/*
 * Lets a parameter type report one signature position to an ActionSignatureUser.
 */
package org.syrabex.glitter.trigger;

public interface ActionParameterTypeI {
	void informSignatureUserOfParameter(int signaturePosition,ActionParameterIndex parameterIndex,String typename,String name,ActionSignatureUser user);
}
