/*
 * Backs one entry of a RadioButtonGroup with a plain JMenuItem whose text carries one of two
 * prefixes chosen by the selected flag. Clicking the item runs checkSelectedState, which has the
 * parent group reselect by identity and then runs the attached action, if any. The group drives
 * state back through checkSelect and checkSelectByMarker, both ending in setStateImpl, which keeps
 * the flag and the text in step.
 */
package onion.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import onion.base.OCheckboxMenuItem;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public final class RadioGroupMenuItem
		implements
			OCheckboxMenuItem
{
	private final JMenuItem baseItem_;
	private final RadioButtonGroup parent_;
	private Object marker_;
	private SimpleAction action_;
	private boolean selected_ = false;
	private final String labelString_;
	private static final String CHECK_SYMBOL = "\u2612 ", UNCHECK_SYMBOL = "\u2610 ";

	public RadioGroupMenuItem(final JMenuItem baseItem, final String labelString, final RadioButtonGroup parent)
	{
		baseItem_ = baseItem;
		labelString_ = labelString;
		parent_ = parent;
		baseItem_.addActionListener(new ActionListener()
			{
				public void actionPerformed(final ActionEvent e)
				{
					checkSelectedState();
				}
			});
		// Gives the text its unselected prefix; the item arrives with the bare label.
		setStateImpl(false);
	}

	public boolean isSelected()
	{
		return selected_;
	}

	private final void checkSelectedState()
	{
		if (selected_ == false)
		{
			selected_ = true;
		}
		// The group call reaches this item too, through setStateImpl, so the text changes as well;
		// the action runs only after the new state is in place.
		parent_.selectItem(this);
		SimpleAction currentAction = action_;
		Debug.println(new Object[]{"Current actiion:", currentAction});
		if (currentAction != null)
		{
			currentAction.doAction();
		}
	}

	public void checkSelect(final RadioGroupMenuItem toSelect)
	{
		setStateImpl(toSelect == this);
	}

	public void checkSelectByMarker(final Object toSelectMarker)
	{
		// Reference comparison, so two items holding the same marker both end up selected.
		setStateImpl(toSelectMarker == marker_);
	}

	private final void setStateImpl(final boolean selected)
	{
		selected_ = selected;
		baseItem_.setText((selected_ ? CHECK_SYMBOL : UNCHECK_SYMBOL) + labelString_);
	}

	@Override
	public void setShortcut(final int keycode)
	{
		Debug.finishMeMarker();
	}

	@Override
	public void setEnabled(final boolean enabled)
	{
		baseItem_.setEnabled(enabled);
	}

	@Override
	public void setSelected(final boolean value)
	{
		// Selecting goes through the group so the others are cleared; deselecting touches only
		// this item, so the group can end with nothing selected.
		if (value)
		{
			parent_.selectItem(this);
		}
		else
		{
			setStateImpl(false);
		}
	}

	@Override
	public void setMarker(final Object marker)
	{
		marker_ = marker;
	}

	public Object getMarker()
	{
		return marker_;
	}

	@Override
	public OCheckboxMenuItem setAction(final SimpleAction action)
	{
		// Returns this so calls can be chained.
		action_ = action;
		return this;
	}
}
