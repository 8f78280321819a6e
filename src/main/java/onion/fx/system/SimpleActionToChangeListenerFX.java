/*
 * Runs the wrapped action on every change notification, ignoring the observable and both the old
 * and new values.
 */
package onion.fx.system;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import org.syrabex.solar.general.SimpleAction;

public class SimpleActionToChangeListenerFX<Type> implements ChangeListener<Type>
{
	private final SimpleAction base_;
	public SimpleActionToChangeListenerFX(SimpleAction base)
	{
		base_=base;
	}
	@Override
	public void changed(ObservableValue<? extends Type> observable,	Type oldValue, Type newValue) {
		base_.doAction();
	}
}
