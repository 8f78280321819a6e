/*
 * Lets a SimpleAction serve as a JavaFX action handler; the event itself is not passed on.
 */
package onion.fx.system;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

import org.syrabex.solar.general.SimpleAction;

public class SimpleActionToFX implements EventHandler<ActionEvent>
{
	private final SimpleAction base_;
	public SimpleActionToFX(SimpleAction base)
	{
		base_=base;
	}
	@Override
	public void handle(ActionEvent event) {
		base_.doAction();
		
	}

}
