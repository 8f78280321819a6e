/*
 * Builds a horizontal JavaFX options bar for drawing tools, with primary and secondary paint pots,
 * fill-type buttons, a preview rectangle, a stroke-width combo box and a pixel-art checkbox. When
 * the user edits a control, its handler writes the value into the attached DrawEditOptionsData
 * with this bar as the source, commits it, and fires a user-changed event. In the other direction,
 * an inner listener copies outside value changes back into the controls on the FX thread. It skips
 * changes whose source is this bar, so the bar's own writes do not echo back. No data object is
 * attached until updateEditOptionsFX is called, and before that only the fill-type handler has a
 * visible effect, which is the preview.
 */
package org.syrabex.glitter.gui.frames;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeType;
import javafx.util.StringConverter;

import onion.fx.FXCheckBox;
import onion.fx.FXComboBox;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXListElementFactory;
import onion.fx.FXPaintPot;
import onion.fx.FXSelectButtonSet;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.tool.FillType;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class DrawOptionsBar2 implements DrawOperatorStarterEventSource {
	/**
	 * Stays null until updateEditOptionsFX runs, so every handler that writes options first checks
	 * for null.
	 */
	private DrawEditOptionsData currentEditOptions_;
	/**
	 * Built once in the constructor so the same instance can be removed from an old options object
	 * and added to a new one.
	 */
	private final DrawEditOptionsListener meAsPixelEditOptionsListener_;
	private final FXPaintPot primaryPot_;
	private final FXPaintPot secondaryPot_;
	private final FXComboBox<StrokeSize> strokeDropdown_;
	private FXCheckBox pixelArtCheckbox_;
	private FXSelectButtonSet<FillType> fillTypeButtonSet_;
	private Rectangle previewRectangle_;

	/**
	 * These are the dropdown's options, in half-pixel steps up to 8 px and coarser steps above
	 * that.
	 */
	private static final StrokeSize[] DOUBLE_DENSITY_STROKES = ssa(	0.5,
																	1,
																	1.5,
																	2,
																	2.5,
																	3,
																	3.5,
																	4,
																	4.5,
																	5,
																	5.5,
																	6,
																	6.5,
																	7,
																	7.5,
																	8,
																	9,
																	10,
																	12,
																	15,
																	20,
																	30);

	/**
	 * Whole-pixel variant of the stroke list, from 1 to 15 px and then 20 and 30 px.
	 */
	private static final StrokeSize[] SINGLE_DENSITY_STROKES = ssa(	1,
																	2,
																	3,
																	4,
																	5,
																	6,
																	7,
																	8,
																	9,
																	10,
																	11,
																	12,
																	13,
																	14,
																	15,
																	20,
																	30);

	
	public DrawOptionsBar2(final FXElement target, final EditorEnvironmentI environment) {
		FXLineBox main = target.setHBox();
		main.narrowInsets().alignCenterLeft();
	
		main.newElement().setAsLabel("Prime:");
		primaryPot_ = main.newElement().setAsPaintPot(Color.RED);
		primaryPot_.setIsUserPopupChangeable(true);

		main.newElement().setAsLabel("Sub:");
		secondaryPot_ = main.newElement().setAsPaintPot(Color.BLUE);
		secondaryPot_.setIsUserPopupChangeable(true);		

		main.newElement().setAsLabel("Style:");
		
		// Fill buttons
		final FXSelectButtonSet<FillType> styleButtonSet = fillTypeButtonSet_ 
				= main.newElement().setAsHorizontalToolBar().newSelectButtonSet();

		// Each button carries its FillType value and shares one handler, which reads the current
		// selection rather than the clicked button.
		styleButtonSet.addButtonFX(GameComConstants.OUTLINE_RECT_IMAGE_MARKER, FillType.OUTLINE, this::fillTypeChangedFX)
			.setToolTipFX("Outline rect");
		styleButtonSet.addButtonFX(GameComConstants.FILL_RECT_IMAGE_MARKER, FillType.FILLED, this::fillTypeChangedFX)
			.setToolTipFX("Fill rect");
		styleButtonSet.addButtonFX(GameComConstants.OUTLINE_FILL_RECT_IMAGE_MARKER, FillType.OUTLINE_FILL, this::fillTypeChangedFX)
			.setToolTipFX("Outline and fill rect");
		styleButtonSet.addButtonFX(GameComConstants.ERASER_IMAGE_MARKER, FillType.ERASE, this::fillTypeChangedFX)
			.setToolTipFX("Erase (fill)");
		
		// Preview rectangle
		final Rectangle rectangle = previewRectangle_ = new Rectangle();
		rectangle.setWidth(25);
		rectangle.setHeight(25);
		rectangle.setStrokeWidth(3);
		// An INSIDE stroke keeps the 3 px outline within the 25×25 bounds, so the node's size
		// stays the same when the stroke is switched on or off.
		rectangle.setStrokeType(StrokeType.INSIDE);
		
		// These starting colours last only until updateEditOptionsFX or a fill-type click
		// recomputes the preview.
		rectangle.setFill(Color.GREEN);
		rectangle.setStroke(Color.RED);
		
		main.newElement().setAsGeneralNode(rectangle);
				
		main.newElement().setAsLabel("Stroke:");
		final FXComboBox<StrokeSize> strokeDropdown = strokeDropdown_ = main.newElement().setAsComboBox();
		strokeDropdown.setOptionValuesFX(DOUBLE_DENSITY_STROKES);
		// Index 1 is the 1 px entry in DOUBLE_DENSITY_STROKES.
		strokeDropdown.setSelectedIndex(1);
		
		
		// The same factory draws both the list rows and the button cell, as a black rectangle made
		// from width 50 and the stroke size; a null item gets the label "?" and no graphic.
		FXListElementFactory<StrokeSize> factory = new FXListElementFactory<StrokeSize>() {
			@Override
			public String getLabel(final StrokeSize t) {
				return (t == null) ? "?" : t.toString();
			}

			@Override
			public void getGraphic(final StrokeSize t, FXElement target) {
				if (t != null) {
					final Rectangle r = FXUtil.createRectangle(50, t.size_, Color.BLACK, null);	
					target.setAsGeneralNode(r);
					
				}
			}
		};
		
		strokeDropdown.setEditableFX(new StringConverter<StrokeSize>() {

			@Override
			public String toString(final StrokeSize ss) {
				return ss.toString();
			}

			@Override
			public StrokeSize fromString(String s) {
				try {
					// Parses only the leading numeric part: digits and at most one '.', stopping
					// at any other character. For example "2.5 px" stops at the space
					// (usefulLength 3) and gives 2.5, and "1.2.3" stops at the second dot and
					// gives 1.2.
					s = s.trim();
					final int length = s.length();
					int usefulLength;
					boolean foundDecimalPoint = false;
					for (usefulLength = 0; usefulLength < length; ++usefulLength) {
						final char c = s.charAt(usefulLength);
						if (c == '.') {
							if (foundDecimalPoint) {
								break;
							}
							foundDecimalPoint = true;
						} else if (!Character.isDigit(c)) {
							break;
						}
					}

					// When every character is numeric, the whole trimmed string is parsed
					// directly.
					if (usefulLength == length) {
						return new StrokeSize(Double.parseDouble(s));
					}
					
					return new StrokeSize(Double.parseDouble(s.substring(0, usefulLength)));
				} catch (final NumberFormatException nfe) {
					// Covers input with no numeric prefix, such as "", "px", "-3" (the '-' stops
					// the scan at 0) or ".", where parseDouble throws; the value then falls back
					// to the attached options' width, or 1 if none are attached.
					return new StrokeSize(getCurrentStrokeLineWidthFX());
				}
			}
			
		});
		
		strokeDropdown.setListElementFactoryFX(factory).setButtonFactoryFX(factory);
		// Fires on each selection change, including values typed into the editor.
		strokeDropdown.setOptionChangedAction(this::changeStrokeWidthFX);

		primaryPot_.setValueChangeWatcher(this::primaryChangedFX);
		secondaryPot_.setValueChangeWatcher(this::secondaryChangedFX);
	
		pixelArtCheckbox_ = main.newElement().setAsCheckBox("Pixel art?");
		pixelArtCheckbox_.setOnSelectionChanged(this::updatePixelArtFX);
		
		// Each value callback compares the event source by identity with this bar and applies only
		// outside changes. It hands the control update to FXUtil.fxRun because the event may
		// arrive off the FX thread. The non-value events are ignored and return
		// ListenerOption.IS_KEEP.
		meAsPixelEditOptionsListener_ = new DrawEditOptionsListener() {

			@Override
			public void currentModeChanged(final DrawEditOptionsData baseData,
					final String newValue, final Object sourceMaybeNull) {
					// ignore
			}

			@Override
			public void currentPrimaryPaintChanged(
					final DrawEditOptionsData baseData, final String newValue,
					final Object sourceMaybeNull) {
				
				if (sourceMaybeNull != getEventSource()) {
					FXUtil.fxRun(() -> primaryPot_.setPaintFromStringFX(newValue));
				}
			}

			@Override
			public ListenerOption newOperationStartedEvent(
					final DrawEditOptionsData relatedBlock,
					final DrawOperatorStarterEventSource source) {
				return ListenerOption.IS_KEEP;	// ignore
			}

			@Override
			public void currentSecondaryPaintChanged(
					final DrawEditOptionsData baseData, final String newValue,
					final Object sourceMaybeNull) {
				
				if (sourceMaybeNull != getEventSource()) {
					FXUtil.fxRun(() -> secondaryPot_.setPaintFromStringFX(newValue));
				}
			}

			@Override
			public void isPixelArtChanged(
					final DrawEditOptionsData baseData, final boolean newValue,
					final Object sourceMaybeNull) {
				
				if (sourceMaybeNull != getEventSource()) {
					FXUtil.fxRun(() -> pixelArtCheckbox_.setIsSelectedFX(newValue, false));
				}
			}

			@Override
			public void currentStrokeLineWidthChanged(
					final DrawEditOptionsData baseData, final double newValue,
					final Object sourceMaybeNull) {
				
				if (sourceMaybeNull != getEventSource()) {
					// A fresh StrokeSize can select an existing list entry only because
					// StrokeSize.equals compares sizes within a tolerance.
					FXUtil.fxRun(() -> strokeDropdown_.setSelectedFX(new StrokeSize(newValue), false));
				}
			}

			@Override
			public void fillTypeChanged(
					final DrawEditOptionsData baseData, final String newValue,
					final Object sourceMaybeNull) {
				
				if (sourceMaybeNull != getEventSource()) {
					FXUtil.fxRun(() -> {
						// FillType.getType maps the stored string identifier back to the enum
						// constant.
						fillTypeButtonSet_.selectFX(FillType.getType(newValue));
					});
				}
			}

			@Override
			public ListenerOption drawEditOptionsCommitPerformed(
					final DrawEditOptionsData baseData, final Object sourceMaybeNull) {
				// Only value changes are of interest here
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void drawEditOptionsDeleted(final DrawEditOptionsData baseData, final Object source) {
				// ignore
			}

			@Override
			public ListenerOption drawEditOptionsSingleRefLost(
					final DrawEditOptionsData baseData, final Object ref) {
				// ignore
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption userChangedOptionsEvent(
					final DrawEditOptionsData relatedBlock,
					final DrawOperatorStarterEventSource source) {
				// ignore
				return ListenerOption.IS_KEEP;
			}
			
		};
		
	}
	
	//
	// Listeners
	//

	private final void fillTypeChangedFX() {
		// FILLED is passed as the fallback when no button is selected. The preview is updated even
		// when no options are attached.
		final FillType type = fillTypeButtonSet_.getSelected(FillType.FILLED);
		if (currentEditOptions_ != null) {
			// The setter's return value is then committed, with this bar as the source, before the
			// user-changed event is fired.
			currentEditOptions_.setFillTypeValueWithSource(type.getStandardIdentifier(),
					getEventSource()).commitWithSource(getEventSource());
			currentEditOptions_.fireUserChangedOptionsExternalEvent(this);
		}
		updatePreviewRectangleFX(type);
	}
	
	private final void updatePreviewRectangleFX() {
		final FillType type = fillTypeButtonSet_.getSelected(FillType.FILLED);
		updatePreviewRectangleFX(type);
	}

	/**
	 * FILLED shows only a primary-coloured fill. OUTLINE shows only a primary stroke. OUTLINE_FILL
	 * shows a primary stroke with a secondary fill. ERASE shows an empty rectangle. Any other
	 * constant turns the whole rectangle red.
	 */
	private final void updatePreviewRectangleFX(final FillType type) {
		switch (type) {
			case FILLED:
				previewRectangle_.setStroke(null);
				previewRectangle_.setFill(primaryPot_.getCurrentValue());
				break;
			case OUTLINE:
				previewRectangle_.setStroke(primaryPot_.getCurrentValue());
				previewRectangle_.setFill(null);
				break;
			case OUTLINE_FILL:
				previewRectangle_.setStroke(primaryPot_.getCurrentValue());
				previewRectangle_.setFill(secondaryPot_.getCurrentValue());
				break;
			case ERASE:
				previewRectangle_.setStroke(null);
				previewRectangle_.setFill(null);
				break;
			default:
				previewRectangle_.setStroke(Color.RED);
				previewRectangle_.setFill(Color.RED);
				break;
		}
	}

	private final double getCurrentStrokeLineWidthFX() {
		if (currentEditOptions_ == null) {
			// One pixel is the fallback when no options are attached, and the stroke text parser
			// uses it too.
			return 1d;
		} else {
			return currentEditOptions_.getCurrentStrokeLineWidthValue();
		}
	}
	
	private final void primaryChangedFX() {
		if (currentEditOptions_ != null) {
			final Paint newStroke = primaryPot_.getCurrentValue();
			// The options data stores paints as web strings, the same form that
			// setPaintFromStringFX reads back in the listener and in updateEditOptionsFX.
			currentEditOptions_.setCurrentPrimaryPaintValueWithSource(FXUtil.createWebStringFromPaint(newStroke), getEventSource())
				.commitWithSource(getEventSource());
			currentEditOptions_.fireUserChangedOptionsExternalEvent(this);
			// Unlike fill-type changes, the preview is refreshed only while options are attached.
			updatePreviewRectangleFX();
		}
	}
	

	private final void secondaryChangedFX() {
		if (currentEditOptions_ != null) {
			final Paint newFill = secondaryPot_.getCurrentValue();
			currentEditOptions_.setCurrentSecondaryPaintValueWithSource(FXUtil.createWebStringFromPaint(newFill), getEventSource())
				.commitWithSource(getEventSource());
			currentEditOptions_.fireUserChangedOptionsExternalEvent(this);
			// The secondary colour is visible in the preview only in OUTLINE_FILL mode, but the
			// preview is refreshed for every mode.
			updatePreviewRectangleFX();
		}
	}
	
	private final void updatePixelArtFX() {
		if (currentEditOptions_ != null) {
			final boolean newPixelArt = pixelArtCheckbox_.isSelected();
			// This handler commits with commitNoLockWithSource, while the other handlers use
			// commitWithSource.
			currentEditOptions_.setIsPixelArtValueWithSource(newPixelArt, getEventSource())
				.commitNoLockWithSource(getEventSource());
			currentEditOptions_.fireUserChangedOptionsExternalEvent(this);
		}
	}
	
	private final void changeStrokeWidthFX() {
		final StrokeSize ss = strokeDropdown_.getSelected();
		// A null selection is written as 1 px.
		final double width = (ss == null) ? 1d : ss.size_;
	
		if (currentEditOptions_ != null) {
			// Passing this is equivalent to getEventSource(), so the listener still recognises the
			// change as its own.
			currentEditOptions_.setCurrentStrokeLineWidthValueWithSource(width, this).commitWithSource(this);
			currentEditOptions_.fireUserChangedOptionsExternalEvent(this);
		}
	}
	
	private static final StrokeSize ss(final double size) {
		return new StrokeSize(size);
	}

	private static final StrokeSize[] ssa(final double...sizes) {
		// Fills the array from the end toward the start, and each index gets the StrokeSize for
		// the same index in sizes, so the order matches the arguments.
		StrokeSize[] result = new StrokeSize[sizes.length];
		for (int i = sizes.length - 1; i >= 0; --i) {
			result[i] = new StrokeSize(sizes[i]);
		}
		
		return result;
	}

	private final Object getEventSource() {
		// This is the single identity that all writes pass as their source and that the listener
		// compares against to skip its own echoes.
		return this;
	}
	
	public void updateEditOptionsFX(final PixelEditOptionsData editOptions) {
		// Unwraps the draw options held by the pixel options and attaches them through the
		// overload below.
		updateEditOptionsFX(editOptions.getCurrentDrawOptions());
	}
	
	/** Updates all controls from the given DrawEditOptionsData and starts listening to it. */
	public void updateEditOptionsFX(final DrawEditOptionsData editOptions) {
		// The listener is removed from the old object only when a different object is being
		// attached.
		if (editOptions != currentEditOptions_) {
			if (currentEditOptions_ != null) {
				currentEditOptions_.removeListener(meAsPixelEditOptionsListener_);
			}
		}

		// Show the stored fill state so the colour pots and preview match it
		final FillType ft = FillType.getType(editOptions.getFillTypeValue());
		// The controls are refreshed before currentEditOptions_ is reassigned and before the
		// listener is re-added. The secondary paint is set before the primary paint.
		fillTypeButtonSet_.selectFX(ft);
		
		pixelArtCheckbox_.setIsSelectedFX(editOptions.getIsPixelArtValue(), false);
		secondaryPot_.setPaintFromStringFX(editOptions.getCurrentSecondaryPaintValue());
		primaryPot_.setPaintFromStringFX(editOptions.getCurrentPrimaryPaintValue());
		// The stored width selects a matching list entry by the tolerant StrokeSize.equals.
		strokeDropdown_.setSelectedFX(new StrokeSize(editOptions.getCurrentStrokeLineWidthValue()), false);
		// Update the preview
		updatePreviewRectangleFX();
		
		currentEditOptions_ = editOptions;
		// The listener is registered last, after the field points at the new object.
		editOptions.addListener(meAsPixelEditOptionsListener_, true);
	}
	
	//
	// SubClasses
	//
	
	private static final class StrokeSize {
		/**
		 * Width in pixels, used for the row graphic, for equality and for writing the stroke
		 * value.
		 */
		private final double size_;
		private final String stringRep_;

		public StrokeSize(final double size) {
			size_ = size;
			// Whole numbers are shown without a fraction, so 3.0 becomes "3 px" while 2.5 stays
			// "2.5 px".
			if (((int) size) == size) {
				stringRep_ = ((int)size_) + " px";
			} else {
				stringRep_ = size_ + " px";
			}
		}

		@Override
		public boolean equals(final Object other) {
			if (other instanceof StrokeSize) {
				// Sizes within 0.0001 of each other count as equal, so 2.50000001 matches the 2.5
				// entry.
				if (Math.abs(((StrokeSize) other).size_ - size_) < 0.0001) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		
		@Override
		public String toString() {
			// Returns the label built in the constructor, which is also what the editable combo
			// box shows through its converter.
			return stringRep_;
		}
	}
}
