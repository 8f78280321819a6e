/*
 * Builds AWT-backed elements for one placement target. Each setAs call creates an AWT component,
 * has the shared ElementTargetAWT place it, and returns a wrapper that the caller uses to drive
 * it. The canvas calls delegate to OCanvasAWT and ODBCanvasAWT, whose constructors register
 * themselves with the target and set their own size. setAsButton registers a java.awt.Button and
 * wraps it in ButtonHandler, which both listens for the button's actions and serves as the
 * returned OButton.
 */
package onion.awt;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import onion.base.OButton;
import onion.base.OCanvas;
import onion.base.OColourChooser;
import onion.base.ODBCanvas;
import onion.base.OElement;
import onion.base.OFileName;
import onion.base.OHorizontalSplit;
import onion.base.OLabel;
import onion.base.OList;
import onion.base.OPanel;
import onion.base.ORenderer;
import onion.base.OScrolling;
import onion.base.OScrollingCanvas;
import onion.base.OSimpleDropdown;
import onion.base.OTextArea;
import onion.base.OTextField;
import onion.base.OToggleButton;
import onion.base.OToggleButtonGroup;
import onion.base.OVerticalSplit;
import onion.base.OViewportRenderer;
import onion.base.SelectionAction;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

public class OElementAWT implements OElement
{
/**
 * Serves both as the AWT action listener of its button and as the OButton handed back to the
 * caller.
 */
private static final class ButtonHandler implements ActionListener,OButton
	{
	private final Button base_;
	private SimpleAction action_;
	
	public ButtonHandler(Button base, SimpleAction action)
		{
		base_ = base;
		action_ = action;
		// Registering in the constructor means the action runs as soon as the button fires, with
		// no further setup by the caller.
		base.addActionListener(this);
		}

	@Override
	public void actionPerformed(ActionEvent event)
		{
		// A null action is allowed, and clicks are then ignored.
		if (action_ != null)
			{
			action_.doAction();
			}
		}
		
	@Override
	public OButton setEnabled(boolean enabled)
		{
		base_.setEnabled(enabled);
		// Returns itself so that calls can be chained.
		return this;
		}
		
	@Override
	public OButton setToolTip(String tip)
		{
		Debug.finishMeMarker();
		return this;
		}
	}

/**
 * Every element created through this instance is placed through this one target.
 */
private final ElementTargetAWT target_;

public OElementAWT(ElementTargetAWT target)
	{
	target_ = target;
	}

public OCanvas setAsCanvas(int width, int height)
	{
	// The canvas constructor itself registers the canvas with the target and sets its size.
	return new OCanvasAWT(width,height,target_);
	}

public ODBCanvas setAsDBCanvas(int width, int height)
	{
	// A null callback means the double-buffered canvas never sends its one-time availability
	// notice.
	return setAsDBCanvas(width,height,null);
	}

public ODBCanvas setAsDBCanvas(int width, int height, AvailableCallback callback)
	{
	return new ODBCanvasAWT(width,height,target_,callback);
	}

@Override
public OColourChooser setAsColourChooser()
	{
	throw Debug.finishMeMarker();
	}

@Override
public OButton setAsButton(String text, final SimpleAction action)
	{
	Button button = new Button(text);
	// Unlike the canvas calls, no size is passed to the target, so the button's size is left to
	// the target and the layout.
	target_.setComponent(button);
	
	return new ButtonHandler(button,action);
	}

@Override
public OFileName setAsFileName(String fileNameLabel)
	{
	Debug.finishMeMarker();
	throw Debug.finishMeMarker();
	}

@Override
public OPanel setAsPanel()
	{
	Debug.finishMeMarker();
	return null;
	}

@Override
public <DataType> OList<DataType> setAsList(SimpleVector<DataType> baseData)
	{
	Debug.finishMeMarker();
	return null;
	}

@Override
public OLabel setAsLabel(String text)
	{
	Debug.finishMeMarker();
	return null;
	}

@Override
public OTextField setAsTextfield(int numberOfColumns)
	{
	Debug.finishMeMarker();
	return null;
	}

@Override
public OTextArea setAsTextArea(int numberOfColumns, int numberOfRows)
	{
	Debug.finishMeMarker();
	return null;
	}

@Override
public OHorizontalSplit setAsHorizontalSplit(int dividerLocation)
	{
	Debug.finishMeMarker();
	return null;
	}

@Override
public OElement setAsScrolling()
	{
	Debug.finishMeMarker();
	return null;
	}
	
@Override
public OScrolling setAsScrollingX()
	{
	Debug.finishMeMarker();
	return null;
	}

@Override
public OCanvas setAsCanvas(ORenderer renderer, int width, int height)
	{
	return null;
	}

@Override
public ODBCanvas setAsDBCanvas(ORenderer renderer, int width, int height)
	{
	return null;
	}

@Override
public ODBCanvas setAsDBCanvas(ORenderer renderer, int width, int height, AvailableCallback callback)
	{
	return null;
	}

@Override
public OScrollingCanvas setAsScrollingDBCanvas(ORenderer renderer, int width, int height, AvailableCallback callback)
	{
	return null;
	}
	
@Override
public OScrollingCanvas setAsScrollingCanvas(OViewportRenderer renderer, int width, int height, AvailableCallback callback)
	{
	return null;
	}

@Override
public OToggleButton setAsToggleButton(String text, SimpleAction action)
	{
	return null;
	}

@Override
public <TagType> OToggleButtonGroup<TagType> setAsToggleButtonGroup(SelectionAction<TagType> action)
	{
	return null;
	}

@Override
public OFileName setAsSimpleFileName(String browseName)
	{
	return null;
	}

@Override
public void setAsVerticalDivider()
	{
	}

@Override
public void setAsHorizontalDivider()
	{
	}

@Override
public OVerticalSplit setAsVerticalSplit(int dividerLocation)
	{
	return null;
	}

@Override
public <Type> OSimpleDropdown<Type> setAsSimpleDropdown()
	{
	return null;
	}

@Override
public OElement createWithLoweredBevelBorder()
	{
	return null;
	}

@Override
public OElement createWithLoweredBevelBorderAndTitle(String title)
	{
	return null;
	}

@Override
public OElement createWithLoweredBevelBorderAndTitle(String title, int insets)
	{
	return null;
	}
}
