/*
 * Groups menu items so that picking one clears the others. addItem records a handler and appends
 * the Swing item to whichever JMenu or JPopupMenu the MenuType wraps. Selection goes by identity
 * of the handler or of its marker object: every item is told the target and sets its own state.
 */
package onion.swing;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import onion.base.OCheckboxMenuItem;
import onion.base.ORadioButtonGroup;

import org.syrabex.solar.general.SimpleVector;

/**
 * Swing implmentation of radio button group
 *
 */
public final class RadioButtonGroup
	implements ORadioButtonGroup
{
	private final MenuType type_;
	private final SimpleVector<RadioGroupMenuItem> items_ = new SimpleVector<>();

	public RadioButtonGroup(JMenu type)
	{
		this(new JMenuType(type));
	}

	public RadioButtonGroup(JPopupMenu type)
	{
		this(new JPopupMenuType(type));
	}

	public RadioButtonGroup(MenuType type)
	{
		type_ = type;
	}

	/**
	 * Hides whether items go into a JMenu or a JPopupMenu.
	 */
	private interface MenuType
	{
		public void addItem(JMenuItem me);
	}

	private static final class JMenuType
			implements
			MenuType
	{
		private JMenu base_;

		public JMenuType(final JMenu base)
		{
			base_ = base;
		}

		public void addItem(final JMenuItem me)
		{
			base_.add(me);
		}
	}

	private static final class JPopupMenuType
			implements
			MenuType
	{
		private JPopupMenu base_;

		public JPopupMenuType(final JPopupMenu base)
		{
			base_ = base;
		}

		public void addItem(final JMenuItem me)
		{
			base_.add(me);
		}
	}

	@Override
	public OCheckboxMenuItem addItem(final String label)
	{
		JMenuItem me = new JMenuItem(label);
		RadioGroupMenuItem itemHandler = new RadioGroupMenuItem(me, label, this);
		items_.addElement(itemHandler);
		type_.addItem(me);
		return itemHandler;
	}

	/**
	 * Called when an item is picked; each item compares itself with toSelect by reference, so the
	 * picked one is marked and the rest cleared.
	 */
	final void selectItem(final RadioGroupMenuItem toSelect)
	{
		for (RadioGroupMenuItem i : items_)
			i.checkSelect(toSelect);
	}

	/**
	 * Markers compare with ==, so the argument must be the very object given to setMarker; items
	 * with no marker match a null argument.
	 */
	public void selectByMarker(final Object marker)
	{
		for (RadioGroupMenuItem i : items_)
			i.checkSelectByMarker(marker);
	}

	/**
	 * Returns the first selected item's marker, or null if none is selected or the selected one
	 * has no marker.
	 */
	public Object getSelectedMarker()
	{
		for (RadioGroupMenuItem i : items_)
		{
			if (i.isSelected())
				return i.getMarker();
		}
		return null;
	}
}
