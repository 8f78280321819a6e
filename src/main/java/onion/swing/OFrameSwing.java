/*
 * Wraps a JFrame as the OFrame container. Each set* method gives the content pane a layout manager
 * and returns an adapter that adds components to that pane. Window closing is routed to the
 * WindowWatcher, which may veto it through a callback, and an optional dimension watcher is told
 * of every move or resize. Menus, drop targets, key listeners, file choosers and compatible images
 * are all created against the underlying frame.
 */
package onion.swing;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.WindowConstants;

import onion.base.OBorderLayout;
import onion.base.OBoxLayout;
import onion.base.OCardLayout;
import onion.base.OContainer;
import onion.base.ODimensionWatcher;
import onion.base.OElement;
import onion.base.OFileChooser;
import onion.base.OFlowLayout;
import onion.base.OFrame;
import onion.base.OGridLayout;
import onion.base.OLineLayout;
import onion.base.OMenu;
import onion.base.OMenuBar;
import onion.base.OSimpleFormLayout;
import onion.base.WindowWatcher;

import org.syrabex.solar.general.SimpleVector;

public class OFrameSwing implements OFrame {
	private final JFrame baseFrame_;
	private final SwingGUIFactory parent_;
	private final WindowWatcher watcher_;
	private final SimpleVector<OElementSwing> currentElements_ = new SimpleVector<OElementSwing>();
	/**
	 * Created by the first setDimensionWatcher call and then reused, so the frame never gets a
	 * second component listener.
	 */
	private DimensionsHandler dimensionsHandler_ = null;

	public OFrameSwing(final SwingGUIFactory parent, final String frameName, final WindowWatcher watcher) {
		parent_ = parent;
		watcher_ = watcher;
		
		baseFrame_ = new JFrame(frameName);
		// Closing is decided by the watcher in windowClosing
		baseFrame_.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// windowClosing calls doClose synchronously on the event thread, so the watcher must
		// decide inside closeRequested; a later stopClosing has no effect.
		baseFrame_.addWindowListener(new WindowListener() {
			@Override public void windowOpened(final WindowEvent windowEvent) { }
			@Override public void windowClosing(final WindowEvent windowEvent) {
				if (doClose()) {
					// Hiding takes the window off screen, and dispose then releases its native
					// resources.
					baseFrame_.setVisible(false);
					baseFrame_.dispose();
				}
			}
			@Override public void windowClosed(final WindowEvent windowEvent) { }
			@Override public void windowIconified(final WindowEvent windowEvent) { }
			@Override public void windowDeiconified(final WindowEvent windowEvent) { }
			@Override public void windowActivated(final WindowEvent windowEvent) { }
			@Override public void windowDeactivated(final WindowEvent windowEvent) { }
		});
	}
	
	@Override public GraphicsConfiguration getGraphicsConfig() {
		return baseFrame_.getGraphicsConfiguration();
	}
	
	@Override public BufferedImage createBufferedImage(final int width, final int height) {
		return baseFrame_.getGraphicsConfiguration().createCompatibleImage(width, height);
	}

	JFrame getBaseFrame() {
		return baseFrame_;
	}
	
	@Override public OContainer doLayout() {
		// Only revalidates the content pane's layout and does not repaint it.
		baseFrame_.getContentPane().validate();
		return this;
	}
	
	@Override public OMenuBar createMenuBar() {
		final JMenuBar menuBar = new JMenuBar();
		// Each call installs a fresh menu bar in place of any earlier one, and menus are added to
		// it in call order.
		baseFrame_.setJMenuBar(menuBar);
		return new OMenuBar() {
			@Override public OMenu addMenu(final String name) {
				final JMenu menu = new JMenu(name);
				menuBar.add(menu);
				return new MenuImpl(menu);
			}
		};
	}
	
	@Override public void setAsDropTarget(final DropTargetListener handler) {
		new DropTarget(baseFrame_, handler);
	}
	
	/**
	 * Each request gets a new callback that starts with closing allowed, so every close attempt is
	 * decided on its own.
	 */
	private final boolean doClose() {
		final CloseCallbackImpl cb = new CloseCallbackImpl();
		watcher_.closeRequested(cb);
		return cb.isAllowClose();
	}
	
	private static final class CloseCallbackImpl implements WindowWatcher.CloseCallback {
		/**
		 * Defaults to true: the window closes unless the watcher calls stopClosing.
		 */
		private boolean allowClose_ = true;
		
		@Override public void stopClosing() {
			allowClose_ = false;
		}
		
		public boolean isAllowClose() {
			return allowClose_;
		}
	}

	@Override public void setPosition(final int x, final int y) {
		baseFrame_.setLocation(x, y);
	}
	
	@Override public void setBounds(final int x, final int y, final int width, final int height) {
		baseFrame_.setBounds(x, y, width, height);
	}

	@Override public void setDimensionWatcher(final ODimensionWatcher watcher) {
		// Example: calling this twice registers one listener, and the second watcher replaces the
		// first.
		if (dimensionsHandler_ == null) {
			dimensionsHandler_ = new DimensionsHandler(baseFrame_);
			baseFrame_.addComponentListener(dimensionsHandler_);
		}
		dimensionsHandler_.setDimensionsWatcher(watcher);
	}
	
	private static final class DimensionsHandler implements ComponentListener {
		private final JFrame baseFrame_;
		private ODimensionWatcher watcher_;
		
		public DimensionsHandler(final JFrame baseFrame) {
			baseFrame_ = baseFrame;
		}
		
		public void setDimensionsWatcher(final ODimensionWatcher watcher) {
			watcher_ = watcher;
		}
		
		private final void dimensionsChanged() {
			// Read once into a local, so the null check and the call use the same watcher even if
			// it is swapped meanwhile.
			final ODimensionWatcher watcher = watcher_;
			if (watcher != null) {
				final JFrame bf = baseFrame_;
				// Reports the frame's full bounds for both moves and resizes, in the same order as
				// the arguments of setBounds.
				watcher.dimensionsChanged(bf.getX(), bf.getY(), bf.getWidth(), bf.getHeight());
			}
		}
	
		@Override public void componentShown(final ComponentEvent event) { }
		@Override public void componentResized(final ComponentEvent event) { dimensionsChanged(); }
		@Override public void componentMoved(final ComponentEvent event) { dimensionsChanged(); }
		@Override public void componentHidden(final ComponentEvent event) { }
	}
	
	@Override public void setVisible(final boolean visible) {
		baseFrame_.setVisible(visible);
	}

	@Override public void setSize(final int width, final int height) {
		baseFrame_.setSize(width, height);
	}

	@Override public void close() {
		baseFrame_.setVisible(false);
		// Hides the frame and has the factory drop it.
		parent_.removeFrame(this);
	}

	@Override public OSimpleFormLayout setAsSimpleFormLayout(final int insets, final boolean leftJustifyLabels) {
		final Container contentPane = baseFrame_.getContentPane();
		// The same inset value is used on all four sides.
		return new OSimpleFormLayoutSwing(contentPane,
				new Insets(insets, insets, insets, insets), leftJustifyLabels, this);
	}

	@Override public OElement setAsSingleElement() {
		final Container contentPane = baseFrame_.getContentPane();
		contentPane.setLayout(new BorderLayout());
		final OElementSwing element = new OElementSwing(new ElementTarget() {
			@Override public void setComponent(final JComponent c, final int width, final int height) {
				// removeAll keeps the frame to one element: a later component replaces the current
				// one in the centre.
				contentPane.removeAll();
				contentPane.add(c, BorderLayout.CENTER);
				// Only this overload resizes the frame, using the width and height the element
				// asked for.
				baseFrame_.setSize(width, height);
			}
			
			@Override public void setComponent(final JComponent c) {
				contentPane.removeAll();
				contentPane.add(c, BorderLayout.CENTER);
			}
		}, this);
		return element;
	}

	@Override public OBoxLayout setBoxLayout(final boolean isHorizontal) {
		final Container contentPane = baseFrame_.getContentPane();
		// Unlike the grid, line, flow and border setters, this does not clear the pane, so
		// existing components stay and new ones follow them.
		contentPane.setLayout(new BoxLayout(contentPane, isHorizontal ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		return new OBoxLayoutSwing(isHorizontal, contentPane, this);
	}
	
	@Override public OGridLayout setGridLayout() {
		final Container contentPane = baseFrame_.getContentPane();
		contentPane.removeAll();
		contentPane.setLayout(new GridBagLayout());
		return new OGridLayoutSwing(contentPane, this);
	}

	@Override public OLineLayout setAsLineLayout(final boolean isHorizontal) {
		final Container contentPane = baseFrame_.getContentPane();
		contentPane.removeAll();
		contentPane.setLayout(new GridBagLayout());
		return new OLineLayoutSwing(contentPane, this, isHorizontal);
	}

	@Override public OCardLayout setCardLayout() {
		final Container contentPane = baseFrame_.getContentPane();
		final CardLayout cardLayout = new CardLayout();
		// The layout object is handed to the adapter too, since CardLayout's show and next calls
		// need both the layout and its container.
		contentPane.setLayout(cardLayout);
		return new OCardLayoutSwing(contentPane, cardLayout, this);
	}

	private OFlowLayout createFlowLayout(final FlowLayout layout) {
		final Container contentPane = baseFrame_.getContentPane();
		contentPane.removeAll();
		// Orientation is fixed left to right, so LEADING aligns rows to the left and TRAILING to
		// the right.
		contentPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		contentPane.setLayout(layout);
		return new OFlowLayoutSwing(contentPane, this);
	}

	@Override public OFlowLayout setFlowLayoutLeftToRight(final int hGap, final int vGap) {
		// Example: hGap 5 and vGap 10 put 5 pixels between components in a row and 10 between
		// rows.
		return createFlowLayout(new FlowLayout(FlowLayout.LEADING, hGap, vGap));
	}

	@Override public OFlowLayout setFlowLayoutRightToLeft(final int hGap, final int vGap) {
		return createFlowLayout(new FlowLayout(FlowLayout.TRAILING, hGap, vGap));
	}

	@Override public OFlowLayout setFlowLayoutCenter(final int hGap, final int vGap) {
		return createFlowLayout(new FlowLayout(FlowLayout.CENTER, hGap, vGap));
	}

	/**
	 * Clears the pane and installs a new BorderLayout, replacing whatever layout manager another
	 * setter installed.
	 */
	@Override public OBorderLayout setBorderLayout() {
		final Container contentPane = baseFrame_.getContentPane();
		contentPane.removeAll();
		contentPane.setLayout(new BorderLayout());
		return new OBorderLayoutSwing(contentPane, this);
	}
	
	@Override public OFileChooser requestFileChooser(final String chooserHeading) {
		// The frame is the dialog's parent, so the chooser opens over it and blocks input to it
		// while shown.
		return new OFileChooserSwing(baseFrame_, chooserHeading);
	}
	
	@Override public void addKeyListener(final KeyListener l) {
		baseFrame_.addKeyListener(l);
	}
}
