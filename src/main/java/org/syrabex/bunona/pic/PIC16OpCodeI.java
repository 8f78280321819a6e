package org.syrabex.bunona.pic;

public interface PIC16OpCodeI
{
	/**
	 * One decoded instruction; execute applies its effect only through the given access interface.
	 */
	public void execute(final PIC16CPUAccessI access);
	/**
	 * debug method.
	 * 
	 * @return a description of this opcode
	 */
	public String getDetails();
}
