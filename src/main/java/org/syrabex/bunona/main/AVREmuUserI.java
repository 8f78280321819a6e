package org.syrabex.bunona.main;

/**
 * place holder for user of this interface.
 */
public interface AVREmuUserI
{
	
}
