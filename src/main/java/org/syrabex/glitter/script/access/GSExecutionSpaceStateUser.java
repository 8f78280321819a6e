/*
 * Receives the execution-space verdict of a variable or type; the weak-macro case also carries a
 * GSExSpaceKiosk.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.walnut.event.event.GSExSpaceKiosk;

public interface GSExecutionSpaceStateUser extends GSSettledExecutionSpaceUser{

	public void setIsHardMacro();
	
	public void setIsGeneral();
	
	public void setIsApp();
	
	public void setIsWeakMacro(GSExSpaceKiosk weakMacro);

}
