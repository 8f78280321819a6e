/*
 * Forwards "this space is an app" to a target. An app notification from the state-user side is
 * forwarded at once. For a weak macro space, the catcher registers itself on the kiosk and
 * forwards later when setToApp fires. Hard macro and general states are ignored.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.walnut.event.event.GSExSpaceKiosk;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceEventSource;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ExecutionSpaceToAppCatcher implements 
		GSExecutionSpaceStateUser,
		GSSettledExecutionSpaceUser,
		GSExSpaceListener
{
	private final GSSettledExecutionSpaceUser target_;

	public ExecutionSpaceToAppCatcher(
			GSSettledExecutionSpaceUser target
			)
	{
		target_ = target;
	}


	@Override
	public ListenerOption setToApp(GSExSpaceEventSource source)
	{
		target_.setIsApp();
		// Asks for removal, so the target is notified at most once through this listener.
		return ListenerOption.IS_REMOVE;
	}

	@Override
	public void setIsHardMacro()
	{
	}

	@Override
	public void setIsGeneral()
	{
	}

	@Override
	public void setIsApp()
	{
		target_.setIsApp();
	}

	@Override
	public void setIsWeakMacro(GSExSpaceKiosk spaceListeners)
	{
		// Subscribes this catcher to the space's listeners, so a later switch to app reaches
		// setToApp.
		spaceListeners.addListener(this, true);
	}

}
