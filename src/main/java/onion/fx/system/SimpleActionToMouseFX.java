/*
 * Runs the wrapped action for each mouse event delivered, after printing a debug line; the event's
 * type and position are not looked at.
 */
package onion.fx.system;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class SimpleActionToMouseFX implements EventHandler<MouseEvent>
{
	private final SimpleAction base_;
	public SimpleActionToMouseFX(SimpleAction base)
	{
		base_=base;
	}
	@Override
	public void handle(MouseEvent event) {
		Debug.println("Button event handled!");
		base_.doAction();	
	}
}
