/*
 * Turns a JavaFX Rectangle into a colour swatch whose fill follows a Color held by an
 * FXColourTracker; the same tracker is wrapped in the ColourStoreRecord that is handed to the
 * picker. Users can change the colour in two ways. A primary click opens a picker popup with Use
 * and Cancel buttons, when popup changing is enabled and the pot is mutable. Dropping colour data
 * onto the swatch also changes it. Both paths update the tracker and the fill, then notify the
 * value-change watcher. Dragging from the swatch exports the colour as a web string with a solid
 * preview image, and missing or transparent colours are drawn as a background pattern.
 */
package onion.fx;

import javafx.scene.image.Image;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.stage.PopupWindow;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.solar.general.SimpleAction;

public final class FXPaintPot
{
	private static final int DRAG_PREVIEW_SIZE = 30;
	private final Rectangle base_;
	private SimpleAction valueChangeWatcher_;
	private boolean mutable_ = true;
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	private boolean isPopupChangeable_ = false;
	private FXPopup currentChangePopup_;
	private final ColourStoreRecord colourStore_;
	private FXColourTracker colourTracker_;
	private SimpleActionFX clickedHandler_;

	/**
	 * A non-Color initial paint prints a stack dump and is replaced by red, because the tracker
	 * only holds a Color. DragEntered and DragOver share one handler, so the preview fill appears
	 * as soon as a drag arrives.
	 */
	public FXPaintPot(Rectangle base, int width, int height, Paint initialPaint, FXStage parentStage,
			FXSpecs specs)
	{
		Color initial;
		if (initialPaint instanceof Color)
			initial = (Color) initialPaint;
		else
		{
			Thread.dumpStack();
			initial = Color.RED;
		}
		// The tracker is kept in a field and also wrapped by the colour store given to the picker
		// pane.
		this.colourStore_ = new ColourStoreRecord(this.colourTracker_ = new FXColourTracker(initial));
		this.base_ = base;
		this.parentStage_ = parentStage;
		this.specs_ = specs;

		base.setFill(getNormalisedPaint(initial));
		base.setWidth(width);
		base.setHeight(height);

		base.setOnDragEntered(this::setupDragOverFX);
		base.setOnDragOver(this::setupDragOverFX);
		base.setOnDragExited(this::setupDragExitedFX);
		base.setOnDragDropped(this::setupDragDroppedFX);
		base.setOnDragDetected(this::startDragActionFX);
		base.setOnMouseClicked(this::handleClickFX);
	}

	public FXPaintPot setIsUserPopupChangeable(boolean popupChangeable)
	{
		this.isPopupChangeable_ = popupChangeable;
		return this;
	}

	public FXPopup createPopupFX()
	{
		return new FXPopup(this.base_, this.parentStage_, this.specs_);
	}

	private final void handleClickFX(MouseEvent me)
	{
		// Opens at most one popup at a time. currentChangePopup_ is set here and cleared by the
		// popup's remove handler, which runs on Use, on Cancel (both through removePopupFX) and on
		// auto-hide.
		if (this.isPopupChangeable_ && this.mutable_ && me.getButton() == MouseButton.PRIMARY && this.currentChangePopup_ == null)
		{
			FXPopup pop = this.currentChangePopup_ = createPopupFX();
			pop.setOnRemoveHandlerFX(() -> this.currentChangePopup_ = null);
			FXElement chooserTarget = pop.createElementFX().setAsStackPane().setMargins(10).newElement();
			FXBorderPane layout = chooserTarget.setBorderLayout();
			layout.createCenterElement().setAsColourPickerPane(this.colourStore_);
			FXButtonBar buttons = layout.createSouthElement().setButtonBarStandardInsets();
			// Use copies the picker's colour into the pot and closes the popup before firing the
			// watcher, so the watcher reads the new value.
			buttons.addOkayButton("Use", () ->
			{
				Color result = this.colourStore_.getColour().getCurrent();
				setPaintFX(result);
				pop.removePopupFX();
				fireValueChangedFX();
			});
			buttons.addCancelButton(() -> pop.removePopupFX());

			// With zero offsets and WINDOW_TOP_LEFT anchoring, FXPopup.showFX puts the popup's
			// top-left at the swatch's top-right corner on screen.
			pop.showFX(0, 0, PopupWindow.AnchorLocation.WINDOW_TOP_LEFT);
		}
		// The click handler runs on every click, including non-primary clicks and clicks on
		// immutable pots, after any popup has been opened.
		if (this.clickedHandler_ != null)
			this.clickedHandler_.doActionFX();
	}

	private final void fireValueChangedFX()
	{
		if (this.valueChangeWatcher_ != null)
			this.valueChangeWatcher_.doAction();
	}

	/**
	 * The fill then shows the background pattern. Popup and drop changes are refused afterwards,
	 * but setPaintFX and setColorFX do not check mutable_ and can still change the colour.
	 */
	public FXPaintPot setAsFixedTransparent()
	{
		setPaintFX(Color.TRANSPARENT);
		this.mutable_ = false;
		return this;
	}

	public FXPaintPot setImmutable()
	{
		this.mutable_ = false;
		return this;
	}

	public Color getCurrentValue()
	{
		return this.colourTracker_.getCurrent();
	}

	public FXPaintPot setValueChangeWatcher(SimpleAction changeAction)
	{
		this.valueChangeWatcher_ = changeAction;
		return this;
	}

	public String getPaintAsString()
	{
		Color p = this.colourTracker_.getCurrent();
		return FXUtil.createWebStringFromPaint(p);
	}

	// Missing or transparent paints are shown with the background pattern
	private static final Paint getNormalisedPaint(Paint p)
	{
		// This is an identity comparison, so only the Color.TRANSPARENT constant itself matches; a
		// separately created Color with equal components does not.
		if (p == null || p == Color.TRANSPARENT)
		{
			Thread.dumpStack();
			return FXUtil.createBackgroundImagePattern();
		}
		return p;
	}

	/**
	 * Only Color values are applied; any other paint leaves the pot unchanged and prints a stack
	 * dump.
	 */
	public FXPaintPot setPaintFX(Paint p)
	{
		if (p instanceof Color)
			setColorFX((Color) p);
		else
			Thread.dumpStack();
		return this;
	}

	/**
	 * Updates the tracker and the fill without notifying the value-change watcher; only popup Use
	 * and drops fire it.
	 */
	public FXPaintPot setColorFX(Color p)
	{
		this.colourTracker_.reset(p);
		this.base_.setFill(getNormalisedPaint(p));
		return this;
	}

	public FXPaintPot setPaintFromStringFX(String s)
	{
		return setPaintFX(FXUtil.decodeColorString(s, this.getCurrentPaint()));
	}

	public FXPaintPot setBorder(Paint p)
	{
		this.base_.setStroke(p);
		return this;
	}

	private Color getCurrentPaint()
	{
		return this.colourTracker_.getCurrent();
	}

	private final void startDragActionFX(MouseEvent e)
	{
		Color p = getCurrentPaint();
		// The drag offers COPY only, and the string content is the colour in web format.
		Dragboard dragboard = this.base_.startDragAndDrop(TransferMode.COPY);
		ClipboardContent content = new ClipboardContent();
		content.putString(FXUtil.createWebStringFromPaint(p));
		dragboard.setContent(content);

		content.put(OnionFXConstants.CHROME_STRING_TYPE, "Test s");

		Image i = (p instanceof Color) ? createDragImageFX(p) : createDragImageFX(Color.BEIGE);
		// The hotspot sits a quarter of the way into the image: 30 / 4 = 7.5 pixels on each axis.
		dragboard.setDragView(i, i.getWidth() / 4, i.getHeight() / 4);

		e.consume();
	}

	private Image createDragImageFX(Color clickedPaint)
	{
		WritableImage wi = new WritableImage(DRAG_PREVIEW_SIZE, DRAG_PREVIEW_SIZE);

		PixelWriter pw = wi.getPixelWriter();
		int argb = FXUtil.toARGB(clickedPaint);
		// Writes one ARGB value to every pixel of the 30x30 image, giving a solid swatch.
		for (int y = DRAG_PREVIEW_SIZE - 1; y >= 0; y--)
			for (int x = DRAG_PREVIEW_SIZE - 1; x >= 0; x--)
				pw.setArgb(x, y, argb);

		return wi;
	}

	/**
	 * Accepts any transfer mode only when the dragboard yields a paint, and shows it as a preview
	 * fill without touching the tracker.
	 */
	private final void setupDragOverFX(DragEvent de)
	{
		if (this.mutable_)
		{
			Dragboard db = de.getDragboard();
			Paint p = FXUtil.getPaintFromBoardQuiet(db);
			if (p != null)
			{
				de.acceptTransferModes(TransferMode.ANY);
				this.base_.setFill(getNormalisedPaint(p));
			}
		}
	}

	private final void setupDragExitedFX(DragEvent de)
	{
		// Redraws the fill from the tracker, which undoes a drag-over preview; if a drop has
		// already reset the tracker, the dropped colour is shown.
		this.base_.setFill(getNormalisedPaint(getCurrentPaint()));
	}

	private final void setupDragDroppedFX(DragEvent de)
	{
		if (this.mutable_)
		{
			Dragboard db = de.getDragboard();
			Color p = FXUtil.getColorFromBoardQuiet(db);
			// A drop with no readable Color is reported as not completed and leaves the pot
			// unchanged.
			if (p == null)
				de.setDropCompleted(false);
			else
			{
				this.colourTracker_.reset(p);
				this.base_.setFill(getNormalisedPaint(p));
				de.setDropCompleted(true);
				de.consume();

				fireValueChangedFX();
			}
		}
	}

	public Color getCurrentValueAsColor(Color defaultColour)
	{
		Color p = getCurrentPaint();
		// The tracker holds Colors, so the default is returned only when it yields null.
		if (p instanceof Color)
			return p;
		return defaultColour;
	}

	public int getCurrentValueARGB(Color defaultColour)
	{
		return FXUtil.toARGB(getCurrentValueAsColor(defaultColour));
	}

	public FXPaintPot setDisableFX(boolean disable)
	{
		this.base_.setDisable(disable);
		return this;
	}

	/**
	 * Unlike the value-change watcher, this handler runs on every click, whether or not the colour
	 * changed.
	 */
	public void setClickedHandler(SimpleActionFX action)
	{
		this.clickedHandler_ = action;
	}
}
