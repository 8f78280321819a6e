/*
 * Builds one draggable list button for a frame and keeps it in sync with that frame. The button
 * shows the frame name and a 64-pixel-wide icon, and a click on it is sent to the selection kiosk.
 * The kiosk's selection events then set the button's highlight. A frame listener receives name and
 * image-type changes and hands them to the FX thread. The icon is owned by an ImageType handler
 * chosen through the image's requestSpecificType callback: BinaryType for bitmaps, SVGType for
 * SVGs, and NO_IMAGE until one of those runs. Call disengageFX when the button is dropped, to
 * unregister the frame, kiosk and image listeners.
 */
package org.syrabex.glitter.gui.frames;

import java.util.Map;

import javafx.application.Platform;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.input.DataFormat;
import javafx.scene.input.MouseEvent;

import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemList;
import onion.fx.FXRemoveUndoUser;

import org.syrabex.glitter.general.ListAccess;
import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.project.GlitterBitmap;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.walnut.event.event.FrameSelectionKiosk;
import org.syrabex.glitter.walnut.event.listeners.FrameEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameListener;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionListener;
import org.syrabex.glitter.walnut.event.listeners.GImageEventSource;
import org.syrabex.glitter.walnut.event.listeners.GImageListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

final public class FEFrameButtonHandler<BaseDataType> implements FEFrameRepresentationConnection {

	private final FramesList<BaseDataType> parent_;
	private final FEFrameControl<BaseDataType> control_;
	/**
	 * Set before a delete request and cleared after an undelete request, so doDeleteOrRestore
	 * alternates between the two calls to control_.
	 */
	private boolean deleted_ = false;
	private final FrameData frameData_;
	
	/**
	 * Fixed ID handed in by the creator and returned unchanged by getGlobalID.
	 */
	private final int globalFrameID_;
	/**
	 * Caller's own data for this frame, stored untouched and returned by getBaseData.
	 */
	private final BaseDataType baseData_;
	private final String parentListID_;
	private final FrameSelectionKiosk selectionKiosk_;
	/**
	 * Kept so disengageFX can remove the same instance from the kiosk.
	 */
	private final FrameSelectionListener meAsSelectionListener_;

	private final ImageView iconView_;

	/**
	 * Starts as NO_IMAGE rather than null, so removeCurrentImageHandlerFX can call disengageFX
	 * without a null check.
	 */
	private ImageType currentImageHandler_ = NO_IMAGE;
	
	private FrameListener meAsFrameListener_;
	
	private FXDragItemButton<FEFrameButtonHandler<BaseDataType>> dragItem_;
	
	public FEFrameButtonHandler(
			FXDragItemList<FEFrameButtonHandler<BaseDataType>> listBox, 
			FrameData frameData,
			FEFrameControl<BaseDataType> control, 
			FramesList<BaseDataType> parent, 
			String parentListID,
			int globalFrameID,
			BaseDataType baseData,
			FrameSelectionKiosk selectionKiosk) {

		// The item is added first because the later steps attach the graphic and handlers to the
		// button it returns; this handler is stored as the item's payload.
		dragItem_ = listBox.addItem(frameData.getFrameName(),this);
		frameData_ = frameData;
		control_ = control;
		parent_ = parent;
		globalFrameID_ = globalFrameID;
		parentListID_ = parentListID;
		baseData_ = baseData;
		
		iconView_ = new ImageView();
		// Preserving the ratio with only a fit width lets the height follow the image's aspect
		// ratio.
		iconView_.setPreserveRatio(true);
		iconView_.setFitWidth(64);
		dragItem_.setGraphicFX(iconView_);
		dragItem_.setGraphicAboveFX();
		
		dragItem_.attachSingleClick(this::doSelectedFX);
		
		selectionKiosk_ = selectionKiosk;
		
		frameData.isDeleted();

		// The remove/undo control reads and writes the active state straight on frameData;
		// toggling from true sets false and returns false.
		dragItem_.attachRemoveUndoableFX(new FXRemoveUndoUser() {

			@Override
			public void setActiveState(final boolean isActive) {
				frameData.setActiveState(isActive);
			}

			@Override
			public boolean isActive() {
				return frameData.getActiveState();
			}

			@Override
			public boolean toggleActiveState() {
				boolean newState = !frameData.getActiveState();
				setActiveState(newState);
				return newState;
			}});

		// On a change, the button is highlighted only when the selected FrameData is this same
		// object (==); IS_KEEP keeps the listener registered.
		meAsSelectionListener_ = new FrameSelectionListener() {

			@Override
			public ListenerOption selectionClearedFX(FrameSelectionEventSource source) {
				dragItem_.setSelectedFX(false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption selectionChangedFX(FrameData data, FrameSelectionEventSource source) {
				boolean selected = (data == frameData);
				dragItem_.setSelectedFX(selected);
				return ListenerOption.IS_KEEP;
			}};
			
		// Platform.runLater ensures the label and icon are changed on the FX application thread,
		// whichever thread fires the frame event.
		meAsFrameListener_ = new FrameListener() {

			@Override
			public ListenerOption frameNameChanged(FrameEventSource source) {
				Platform.runLater(() -> setNameFX(frameData_.getFrameName())); 
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption frameImageTypeChanged(FrameEventSource source) {
				Platform.runLater(() -> rebuidImageTypeFX());
				return ListenerOption.IS_KEEP;
			}
		};
				
		selectionKiosk_.addListener(meAsSelectionListener_, true);
		
		// requestSpecificType calls back setAsBinary or setAsSVG according to the image kind, and
		// the chosen handler starts drawing into iconView_.
		frameData.getCurrentFrameImage().requestSpecificType( new GlitterImage.ImageTarget() {

			@Override
			public void setAsBinary(GlitterBitmap image) {
				currentImageHandler_ = new BinaryType(image, iconView_);		
			}

			@Override
			public void setAsSVG(GlitterSVG image) {
				currentImageHandler_ =  new SVGType(image, iconView_);		
			}});
		
		frameData.addFrameListener( meAsFrameListener_ );
		
		// Disengages the handler just made and builds a fresh one for the frame's current image.
		rebuidImageTypeFX();

	}

	/**
	 * Resetting to NO_IMAGE makes a second call harmless, because NO_IMAGE's disengageFX does
	 * nothing.
	 */
	private final void removeCurrentImageHandlerFX() {
		currentImageHandler_.disengageFX();
		currentImageHandler_ = NO_IMAGE;
	}
	
	int frameCount_ = 0;
	private final void doSelectedFX() {
		frameCount_++;
		// Inactive (removed) frames cannot be selected
		if (frameData_.getActiveState()) {		
			// Fires with a null event source; the highlight itself is set by
			// meAsSelectionListener_ when the kiosk reports the change.
			selectionKiosk_.fireSelectionChangedFX(frameData_,null);		
		}
	}
	
	/**
	 * Sets the highlight directly by identity, without firing anything through the kiosk.
	 */
	public final void externalSelectedFX(FrameData frameSelected) {
		dragItem_.setSelectedFX(frameSelected==frameData_);
	}
	
	public boolean isMatchesData(FrameData frame) {
		// Identity, not equals: a different FrameData object with equal contents does not match.
		if (this.frameData_==frame) {
			return true;
		} else {
			return false;
		}
	}
	
	public BaseDataType getBaseData() {
		return baseData_;		
	}

	public int getGlobalID() {
		return globalFrameID_;
	}

	public void rebuildMeFX() {
		Debug.println("REBUILD ME TO FIX?");
	}

	/**
	 * Removes both listeners, then disengages the image handler, which for a bitmap or SVG also
	 * clears the icon.
	 */
	public void disengageFX() {
		frameData_.removeFrameListener(meAsFrameListener_);
		selectionKiosk_.removeListener(meAsSelectionListener_);
		removeCurrentImageHandlerFX();

	}

	public BaseDataType getConnectedDataForDragAndDropOrNull(
			double y,
			ListAccess<BaseDataType> baseDataItemAccess
			) {
		
		throw Debug.finishMeMarker();

	}

	@Override
	public void setNameFX(String name) {
		// Changes only the button label; the frame's stored name is left as it is.
		dragItem_.setLabelFX(name);
		
	}

	private final void startDragFX(MouseEvent me) {
		throw Debug.finishMeMarker();
	}

	private final void doDeleteOrRestore() {
		
		if (deleted_) {
			Thread.dumpStack();
			control_.requestFrameUndelete();
			deleted_ = false;		
		} else {
			deleted_=true;		
			Thread.dumpStack();
			control_.requestFrameDelete();
		}
	}

	/**
	 * Detaches the old handler from its image before a new one registers, so image updates never
	 * feed two handlers; if neither callback runs, the handler stays NO_IMAGE.
	 */
	private final void rebuidImageTypeFX() {
		removeCurrentImageHandlerFX();
		frameData_.getCurrentFrameImage().requestSpecificType( new GlitterImage.ImageTarget() {

			@Override
			public void setAsBinary(GlitterBitmap image) {
				currentImageHandler_ = new BinaryType(image, iconView_);				
			}

			@Override
			public void setAsSVG(GlitterSVG image) {
				currentImageHandler_ =  new SVGType(image, iconView_);		
			}});
	}

	// Placeholder handler used when no image is attached
	private final static ImageType NO_IMAGE = new ImageType() {

		@Override
		public void updateCurrentImageViewFX() {
			
		}

		@Override
		public void addClipboardItems(Map<DataFormat, Object> content) {
			
		}

		@Override
		public void disengageFX() {
		}

		@Override
		public Image getDragImage() {
			// Returns a new blank 20x20 image instead of null, so drag code always gets an image.
			return new WritableImage(20,20);
		}

	};

	/**
	 * Registers on its bitmap at construction and shows the current image at once; each later
	 * update event sets the icon again, and disengageFX clears the icon and unregisters.
	 */
	static final class BinaryType implements ImageType {

		private final GlitterBitmap baseBitmap_;
		private final GImageListener meAsBitmapListener_;
		private final ImageView myFramesIconView_;

		public BinaryType(final GlitterBitmap baseBitmap, ImageView myFramesIconView) {
			baseBitmap_ = baseBitmap;
			myFramesIconView_ = myFramesIconView;

			meAsBitmapListener_ = new GImageListener() {

				@Override
				public ListenerOption frameImageUpdated(GImageEventSource source) {
					updateCurrentImageViewFX();
					return ListenerOption.IS_KEEP;
				}};

			baseBitmap.addListener(meAsBitmapListener_, true);

			updateCurrentImageViewFX();

		}

		@Override
		public void addClipboardItems(Map<DataFormat, Object> content) {
			// Puts the current FX image under DataFormat.IMAGE for the clipboard.
			content.put(DataFormat.IMAGE, getCurrentImage());		
		}

		@Override
		public void updateCurrentImageViewFX() {
			myFramesIconView_.setImage(getCurrentImage());
		}

		private final Image getCurrentImage() {
			return baseBitmap_.getCurrentFXImage();
		}

		@Override
		public void disengageFX() {
			myFramesIconView_.setImage(null);
			baseBitmap_.removeListener(meAsBitmapListener_);
		}

		@Override
		public Image getDragImage() {
			return getCurrentImage();
		}
	}

	/**
	 * Works like BinaryType for an SVG image, but its constructor only registers the listener, so
	 * the icon is set once an update event arrives.
	 */
	static final class SVGType implements ImageType {

		private final GlitterSVG baseBitmap_;
		private final GImageListener meAsBitmapListener_;
		private final ImageView myFramesIconView_;

		public SVGType(final GlitterSVG baseBitmap, ImageView myFramesIconView) {
			baseBitmap_ = baseBitmap;
			myFramesIconView_ = myFramesIconView;

			meAsBitmapListener_ = new GImageListener() {

				@Override
				public ListenerOption frameImageUpdated(GImageEventSource source) {
					updateCurrentImageViewFX();
					return ListenerOption.IS_KEEP;
				}};

			baseBitmap.addListener(meAsBitmapListener_, true);
		}

		@Override
		public void addClipboardItems(Map<DataFormat, Object> content) {
			content.put(DataFormat.IMAGE, getCurrentImage());		
		}

		@Override
		public void updateCurrentImageViewFX() {
			myFramesIconView_.setImage(getCurrentImage());
		}

		private final Image getCurrentImage() {
			return baseBitmap_.getCurrentFXImage();
		}

		@Override
		public void disengageFX() {
			myFramesIconView_.setImage(null);
			baseBitmap_.removeListener(meAsBitmapListener_);
		}

		@Override
		public Image getDragImage() {
			return getCurrentImage();
		}
	}

	/**
	 * Common contract of the three icon handlers; the owner calls disengageFX before replacing a
	 * handler.
	 */
	private interface ImageType {

		void updateCurrentImageViewFX();
	
		void addClipboardItems(Map<DataFormat, Object> content);

		void disengageFX();
	
		public Image getDragImage();
		
	}
}
