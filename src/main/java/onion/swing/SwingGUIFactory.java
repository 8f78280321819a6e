/*
 * Creates Swing frames and keeps a list of the live ones; the constructor switches Swing to the
 * platform's system look and feel before any frame is made. Frames join the list in createFrame
 * and leave it through the package-private removeFrame, which frames call on themselves.
 */
package onion.swing;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import onion.base.GUIFactory;
import onion.base.OFrame;
import onion.base.WindowWatcher;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

/**
 * Swing GUI factory
 *
 */
public class SwingGUIFactory
	implements GUIFactory
{
	private final SimpleVector<OFrameSwing> frames_ = new SimpleVector<>();
	
	public SwingGUIFactory()
	{
		try
		{
			Debug.println("System look and feel:" + UIManager.getSystemLookAndFeelClassName());
			// If this throws one of the four caught exceptions, construction still completes.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (ClassNotFoundException e)
		{		
		}
		catch (InstantiationException e)
		{
		}
		catch (IllegalAccessException e)
		{
		}
		catch (UnsupportedLookAndFeelException e)
		{
		}
	}
		
	public OFrame createFrame(String initialName, WindowWatcher watcher)
	{
		OFrameSwing frame = new OFrameSwing(this, initialName, watcher);
		frames_.addElement(frame);
		return frame;
	}

	void removeFrame(OFrameSwing toRemove)
	{
		// Removal matches by equality, not by position in the list.
		frames_.removeElementByEquality(toRemove);
	}
}
