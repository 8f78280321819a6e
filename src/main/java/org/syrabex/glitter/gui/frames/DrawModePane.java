/*
 * Builds a scrolling tool pane of drawing-mode buttons, primary and secondary paint pots,
 * fill-style buttons, a stroke-width dropdown and a pixel-art checkbox, and keeps them in sync
 * with one DrawEditOptionsData in both directions. Widget change handlers write the new value into
 * the current options and commit it with this pane as the source. An options listener applies
 * changes made elsewhere on the FX thread and skips events whose source is this pane.
 * updateEditOptionsFX must run before any widget change is stored, and it swaps the listener from
 * the old options to the new.
 */
package org.syrabex.glitter.gui.frames;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.util.StringConverter;

import onion.fx.FXCheckBox;
import onion.fx.FXComboBox;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXListElementFactory;
import onion.fx.FXPaintPot;
import onion.fx.FXSelectButtonSet;
import onion.fx.FXSelectionAction;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.tool.FillType;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * A pane that shows the current mode of image-drawing, if one is active, and
 * some basic controls for certain drawing functions.
 *
 */
public class DrawModePane
{
	private FXSelectButtonSet<String> drawingButtonsSet_;
	/**
	 * Null until updateEditOptionsFX is first called, and again while that method refills the
	 * widgets; every change handler tests it and does nothing when it is null.
	 */
	private DrawEditOptionsData currentEditOptions_;
	
	private final FXPaintPot primaryPot_;
	
	private final FXPaintPot secondaryPot_;
	
	private final FXComboBox<StrokeSize> strokeDropdown_;
	
	private FXCheckBox pixelArtCheckbox_;
	
	private FXSelectButtonSet<FillType> fillTypeButtonSet_;

	/**
	 * Registered on the current options in updateEditOptionsFX and removed from the previous
	 * options when they are replaced.
	 */
	private DrawEditOptionsListener meAsDrawEditOptionsListener_;

	/**
	 * Constructor.
	 * 
	 * @param target element to work inside
	 * @param environment environment
	 */
	public DrawModePane(FXElement target, final EditorEnvironmentI environment)
	{
		// All sections below are stacked into this one vertical box, which scrolls when it is
		// taller than the pane.
		FXLineBox main = target.createScrollingFitToWidth().getContents().setVBoxStandardInsets();
		
		// Drawing mode section
		
		FXSelectButtonSet<String> drawingButtonSet = drawingButtonsSet_ = main.newSelectButtonSetFX();
		
		main.addLabel("Quick").setAsHeading(2);

		drawingButtonSet.addButtonFX(GameComConstants.FREE_DRAW_IMAGE_MARKER, "Scribble", "scribble")
			.setToolTipFX("Scribble");
		
		drawingButtonSet.addButtonFX(GameComConstants.DRAW_LINE_IMAGE_MARKER, "Line", "qline")
			.setToolTipFX("Quick line");

		drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_RECT_IMAGE_MARKER, "Rectangle", "qrect")
			.setToolTipFX("Quick rectangle");

		drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_OVAL_IMAGE_MARKER, "Oval", "qoval")
			.setToolTipFX("Quick oval");
		
		main.addLabel("Structured").setAsHeading(2);
		
		drawingButtonSet.addButtonFX(GameComConstants.STRUCTURED_LINE_IMAGE_MARKER, "Line", "sline")
			.setToolTipFX("Structured Line");

		// Rect click mode:
		drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_RECT_STRUCTURED_IMAGE_MARKER, "Rectangle", "srect")
			.setToolTipFX("Structured Rectangle");

		// Elliptical click mode:
		drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_OVAL_STRUCTURED_IMAGE_MARKER, "Oval", "soval")
			.setToolTipFX("Structured Oval");

		// General polygon click mode:
		drawingButtonSet.addButtonFX(GameComConstants.GENERAL_POLYGON_IMAGE_MARKER, "Polygon", "spoly")
			.setToolTipFX("Structured Polygon");
		
		main.addLabel("Tools").setAsHeading(2);
		
		// Rectangle select click mode:
		drawingButtonSet.addButtonFX(GameComConstants.RECTANGLE_SELECT_IMAGE_MARKER, "Select Rect", "rectselect")
			.setToolTipFX("Select Rectangle");

		// Headings are added to the box between groups, but every mode button belongs to this
		// single set, so at most one mode is selected across all groups.
		drawingButtonSet.setSelectAction(new FXSelectionAction<String>()
		{
			public void selected(String value, boolean selectedByUser)
			{
				// Programmatic selections, such as those made by updateEditOptionsFX or the
				// options listener, are not written back.
				if (selectedByUser && currentEditOptions_ != null)
				{
					currentEditOptions_.setCurrentModeValueWithSource(value, getEventSource())
						.commitWithSource(getEventSource());
				}
			}
			// Clearing the selection stores the empty string as the mode, the same value that
			// updateEditOptionsFX turns back into a cleared selection.
			public void noSelection()
			{
				if (currentEditOptions_ != null)
				{
					currentEditOptions_.setCurrentModeValueWithSource("", getEventSource())
						.commitWithSource(getEventSource());
				}
			}
		});
		
		// Paint mode section
		
		main.newElement().setAsLabel("Primary:");
		
		// Red and blue are only the starting paints; updateEditOptionsFX replaces both from the
		// options.
		primaryPot_ = main.newElement().setAsPaintPot(Color.RED); 
		primaryPot_.setIsUserPopupChangeable(true);
		
		main.newElement().setAsLabel("Secondar:");
		
		secondaryPot_ = main.newElement().setAsPaintPot(Color.BLUE); 
		secondaryPot_.setIsUserPopupChangeable(true);

		main.newElement().setAsLabel("Style:");
		
		// Style drawing mode section:  Outline, filled, etc.
		
		FXSelectButtonSet<FillType> styleButtonSet = fillTypeButtonSet_ = main.newElement().setAsHorizontalToolBar().newSelectButtonSet();
		
		// Each style button calls fillTypeChangedFX, which stores the chosen type's standard
		// identifier.
		styleButtonSet.addButtonFX(GameComConstants.OUTLINE_RECT_IMAGE_MARKER, FillType.OUTLINE, this::fillTypeChangedFX)
			.setToolTipFX("Outline rect");

		styleButtonSet.addButtonFX(GameComConstants.FILL_RECT_IMAGE_MARKER, FillType.FILLED, this::fillTypeChangedFX)
		.setToolTipFX("Fill rect");

		styleButtonSet.addButtonFX(GameComConstants.OUTLINE_FILL_RECT_IMAGE_MARKER, FillType.OUTLINE_FILL, this::fillTypeChangedFX)
		.setToolTipFX("Outline and fill rect");
		
		main.newElement().setAsLabel("Stroke:");

		final FXComboBox<StrokeSize> strokeDropdown = strokeDropdown_ = main.newElement().setAsComboBox();

		strokeDropdown.setOptionValuesFX(DOUBLE_DENSITY_STROKES); // @@@@@ Determine actual density
		// Index 1 of DOUBLE_DENSITY_STROKES is the 1 px entry.
		strokeDropdown.setSelectedIndex(1);
		
		final FXListElementFactory<StrokeSize> factory = new FXListElementFactory<StrokeSize>()
		{
			public String getLabel(StrokeSize t)
			{
				return t == null ? "?" : t.toString();
			}
			public void getGraphic(StrokeSize t, FXElement m)
			{
				if (t != null)
				{
					// Draws a black rectangle sized from 50 and the stroke size as a visual
					// preview of the width.
					Rectangle r = FXUtil.createRectangle(50, t.size_, Color.BLACK, null);
					m.setAsGeneralNode(r);
				}
			}
		};
		// Lets the user type a width; typed text is turned into a StrokeSize even if it matches no
		// listed entry.
		strokeDropdown.setEditableFX(new StringConverter<StrokeSize>()
		{
			public String toString(StrokeSize ss)
			{
				return ss.toString();
			}
			public StrokeSize fromString(String s)
			{
				try
				{
					// Only the leading numeric part (digits and at most one decimal point) is parsed
					int usefulLength;
					s = s.trim();
					int length = s.length();
					boolean foundDecimalPoint = false;
					// The scan stops at the first character that is neither a digit nor the first
					// decimal point.
					for (usefulLength = 0; usefulLength < length; usefulLength++)
					{
						char c = s.charAt(usefulLength);
						if (c == '.')
						{
							if (foundDecimalPoint)
								break;
							foundDecimalPoint = true;
						}
						else if (!Character.isDigit(c))
						{
							break;
						}
					}
					
					// For example, "2.5px" stops at index 3 and parses "2.5"; "1.2.3" stops at the
					// second point and parses "1.2"; "px" leaves an empty prefix, which fails to
					// parse.
					if (usefulLength == length)
					{
						return new StrokeSize(Double.parseDouble(s));
					}
					return new StrokeSize(Double.parseDouble(s.substring(0, usefulLength)));
				}
				catch (NumberFormatException e)
				{
					// Empty or non-numeric input, or a lone ".", falls back to the width currently
					// stored in the options, or 1.0 when there are none.
					return new StrokeSize(getCurrentStrokeLineWidthFX());
				}
			}
		}
		);
		// The same factory renders both the dropdown rows and the closed button.
		strokeDropdown.setListElementFactoryFX(factory).setButtonFactoryFX(factory);
		strokeDropdown.setOptionChangedAction(this::changeStrokeWidthFX);
		
		primaryPot_.setValueChangeWatcher(this::primaryChangedFX);
		
		secondaryPot_.setValueChangeWatcher(this::secondaryChangedFX);
		
		main.newElement().setAsLabel("Effect:");
		
		pixelArtCheckbox_ = main.newElement().setAsCheckBox("Pixel art?");
		pixelArtCheckbox_.setOnSelectionChanged(this::updatePixelArtFX);

		// Lifecycle and operation callbacks only return IS_KEEP; the value callbacks copy remote
		// changes into the matching widget.
		meAsDrawEditOptionsListener_ = new DrawEditOptionsListener()
		{
			@Override
			public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData baseData, Object ref)
			{
				return ListenerOption.IS_KEEP;
			}
			@Override
			public void drawEditOptionsDeleted(DrawEditOptionsData baseData, Object source)
			{}
			@Override
			public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData baseData, Object sourceMaybeNull)
			{
				return ListenerOption.IS_KEEP;
			}
			@Override
			public ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}
			@Override
			public ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}
			@Override
			public void currentModeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
			{
				Debug.println("Mode changed:", newValue);
				// Comparing against this pane's source drops the echo of its own commits, so a
				// widget is not reset by the change it just made.
				if (sourceMaybeNull != getEventSource())
				{
					Debug.println("Changing button:", newValue );
					// Options events may arrive off the FX thread, so widget updates are posted
					// through fxRun.
					FXUtil.fxRun( ()->drawingButtonsSet_.selectFX(newValue) );
				}
			}
			@Override
			public void currentPrimaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
			{
				if (sourceMaybeNull != getEventSource())
				{
					FXUtil.fxRun( ()->primaryPot_.setPaintFromStringFX(newValue) );
				}
			}
			@Override
			public void currentSecondaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
			{
				if (sourceMaybeNull != getEventSource())
				{
					FXUtil.fxRun( ()->secondaryPot_.setPaintFromStringFX(newValue) );
				}
			}
			@Override
			public void isPixelArtChanged(DrawEditOptionsData baseData, boolean newValue, Object sourceMaybeNull)
			{
				if (sourceMaybeNull != getEventSource())
				{
					FXUtil.fxRun( ()->pixelArtCheckbox_.setIsSelectedFX(newValue, false) );
				}
			}
			@Override
			public void currentStrokeLineWidthChanged(DrawEditOptionsData baseData, double newValue, Object sourceMaybeNull)
			{
				if (sourceMaybeNull != getEventSource())
				{
					// A new StrokeSize is matched against dropdown entries by equals, which treats
					// sizes within 0.0001 as equal.
					FXUtil.fxRun( ()->strokeDropdown_.setSelectedFX(new StrokeSize(newValue), false) );
				}
			}
			@Override
			public void fillTypeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
			{
				if (sourceMaybeNull != getEventSource())
				{
					FXUtil.fxRun( ()->fillTypeButtonSet_.selectFX(FillType.getType(newValue)) );
				}
			}
		}
				;
	}
	
	
	/**
	 * Reads the selected fill type and commits its standard identifier.
	 */
	private final void fillTypeChangedFX()
	{
		FillType type = fillTypeButtonSet_.getSelected(FillType.FILLED);
		if (currentEditOptions_ != null)
		{
			currentEditOptions_.setFillTypeValueWithSource(type.getStandardIdentifier(), getEventSource())
				.commitWithSource(getEventSource());
		}
	}
	

	
	/*
	 * Mechanics of updating components
	 */
	
	
	private final double getCurrentStrokeLineWidthFX()
	{
		// Returns 1.0 when no options are attached, matching the 1 px default used elsewhere.
		if (currentEditOptions_ == null)
			return 1.0;
		return currentEditOptions_.getCurrentStrokeLineWidthValue();
	}

	private final void primaryChangedFX()
	{
		if (currentEditOptions_ != null)
		{
			Paint newStroke = primaryPot_.getCurrentValue();
			// Paints are stored as web strings, which the listener and updateEditOptionsFX turn
			// back into paints with setPaintFromStringFX.
			currentEditOptions_.setCurrentPrimaryPaintValueWithSource(FXUtil.createWebStringFromPaint(newStroke), getEventSource())
				.commitWithSource(getEventSource());
		}
	}

	private final void secondaryChangedFX()
	{
		if (currentEditOptions_ != null)
		{
			Paint newFill = secondaryPot_.getCurrentValue();
			currentEditOptions_.setCurrentSecondaryPaintValueWithSource(FXUtil.createWebStringFromPaint(newFill), getEventSource())
				.commitWithSource(getEventSource());
		}
	}
	
	private final void updatePixelArtFX()
	{
		if (currentEditOptions_ != null)
		{
			boolean newPixelArt = pixelArtCheckbox_.isSelected();
			// Unlike the other handlers, this one commits with commitNoLockWithSource.
			currentEditOptions_.setIsPixelArtValueWithSource(newPixelArt, getEventSource())
				.commitNoLockWithSource(getEventSource());
		}
	}

	private final void changeStrokeWidthFX()
	{
		StrokeSize ss = strokeDropdown_.getSelected();
		// With nothing selected the width defaults to 1.
		double width = ss == null ? 1 : ss.size_;
		if (currentEditOptions_ != null)
		{
			// Passing this is the same object getEventSource returns, so the listener still
			// recognises the commit as its own.
			currentEditOptions_.setCurrentStrokeLineWidthValueWithSource(width, this)
				.commitWithSource(this);
		}
	}
	
	/*
	 * Strokes
	 *
	 * Provide a convenient way of putting these into a drop-down.
	 */
	
	private static final StrokeSize ss(double size)
	{
		return new StrokeSize(size);
	}
	
	/**
	 * Wraps each size in a StrokeSize; filling from the end keeps entry i equal to sizes[i], so
	 * the order given is preserved.
	 */
	private static final StrokeSize[] ssa(double...sizes)
	{
		StrokeSize[] result = new StrokeSize[sizes.length];
		for (int i = sizes.length - 1; i >= 0; i--)
			result[i] = new StrokeSize(sizes[i]);
		return result;
	}
	
	
	/**
	 * Dropdown entry holding a width in pixels and a fixed label.
	 */
	private static final class StrokeSize
	{
		private final double size_;
		private final String stringRep_;
				
		public StrokeSize(double size)
		{
			size_ = size;
			// Whole sizes drop the fraction, so 2.0 shows as "2 px" while 2.5 shows as "2.5 px".
			if ((int)size == size)
				stringRep_ = ((int)size_) + " px";
			else
				stringRep_ = size_ + " px";
		}
		
		@Override
		public boolean equals(Object other)
		{
			if (other instanceof StrokeSize)
			{
				// The tolerance lets a width read back from the options, such as 1.50000001, match
				// the listed 1.5 entry.
				if (Math.abs(((StrokeSize)other).size_ - size_) < .0001)
					return true;
				return false;
			}
			return false;
		}

		@Override
		public String toString()
		{
			return stringRep_;
		}
	}
	
	
	/**
	 * Half-pixel steps up to 8, then coarser steps up to 30; this list fills the dropdown.
	 */
	private static final StrokeSize[] DOUBLE_DENSITY_STROKES =
		ssa(.5, 1, 1.5, 2, 2.5, 3, 3.5, 4, 4.5, 5, 5.5, 6, 6.5, 7, 7.5, 8, 9, 10, 12, 15, 20, 30);
	
	private static final StrokeSize[] SINGLE_DENSITY_STROKES =
		ssa(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 20, 30);
	
	/*
	 * Accepting edit-options data.
	 */
	
	private final Object getEventSource()
	{
		// This identity is the source of every commit the pane makes and what the listener
		// compares against.
		return this;
	}
	

	public void updateEditOptionsFX(PixelEditOptionsData editOptions)
	{
		// Unwraps the current draw options and delegates to the overload below.
		updateEditOptionsFX(editOptions.getCurrentDrawOptions());
	}
	
	/**
	 * Sets the pane to edit the specified attributes.
	 * 
	 * Must be called on FX thread.
	 * @param editOptions attributes
	 */
	public void updateEditOptionsFX(DrawEditOptionsData editOptions)
	{
		// The listener is removed only when the options object changes; the same object keeps it.
		if (editOptions != currentEditOptions_ && currentEditOptions_ != null)
		{
			currentEditOptions_.removeListener(meAsDrawEditOptionsListener_);
		}
		currentEditOptions_ = null;
		String currentMode = editOptions.getCurrentModeValue();
		// An empty mode string means no drawing mode, so all mode buttons are cleared.
		if (currentMode.length() == 0)
			drawingButtonsSet_.clearSelectFX();
		else
		{
			Debug.println("Selecting>>>>>>>>>>>>>>>>", currentMode);
			drawingButtonsSet_.selectFX(currentMode);
		}
		// The stored fill type is a string identifier, converted back with FillType.getType.
		FillType ft = FillType.getType(editOptions.getFillTypeValue());
		fillTypeButtonSet_.selectFX(ft);
		
		pixelArtCheckbox_.setIsSelectedFX(editOptions.getIsPixelArtValue(), false);
		secondaryPot_.setPaintFromStringFX(editOptions.getCurrentSecondaryPaintValue());
		primaryPot_.setPaintFromStringFX(editOptions.getCurrentPrimaryPaintValue());
		strokeDropdown_.setSelectedFX(new StrokeSize(editOptions.getCurrentStrokeLineWidthValue()), false);
		
		// This is assigned only after the widgets are filled. Any change handler fired during the
		// refresh therefore sees null and commits nothing.
		currentEditOptions_ = editOptions;
		// Registration comes last, so the listener only reports changes made after the widgets
		// reflect the current values.
		editOptions.addListener(meAsDrawEditOptionsListener_, true);
	}
	
	
}
