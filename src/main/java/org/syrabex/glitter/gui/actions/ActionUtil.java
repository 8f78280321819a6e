/*
 * Has no state or behaviour; only a public no-argument constructor.
 */
package org.syrabex.glitter.gui.actions;

public class ActionUtil
{
	public ActionUtil() {
		super();
	}
}
