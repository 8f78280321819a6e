package org.syrabex.bunona.pic;

/**
 * place holder for user of this interface.
 */
public interface PIC16EmuUserI
{
	
}
