/*
 * Keeps one image element on the scene editor's object layer in step with a sprite use, in both
 * directions. Changes in the model reach it through a SpriteUseListener on the sprite's kiosk,
 * which moves, rotates, scales, dims or hides the element. Pivot events from the element go to a
 * PivotListenerToSpriteDataConnector built over the same sprite, and its clickedOn callback asks
 * the parent editor to select this sprite. refreshViewFX pulls the whole state from the model at
 * once. The move, rotate and rescale methods only write to the model and leave the redraw to the
 * listener.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;

import onion.fx.FXMenu;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.SimplePivotPointAccess;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.NeoSpriteDisplayInstance;
import org.syrabex.glitter.sceneaccess.SpriteUseAccess;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseListener;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.onion.event.fx.listeners.SimplePivotEventSource;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class SceneSpriteViewX implements SimplePivotEventSource, SpriteUseEventSource
{
	/**
	 * Model behind this view; every edit made through this view is written here, and the view is
	 * redrawn from it.
	 */
	private final SpriteUseAccess baseSprite_;
	private final ImageRectView spriteView_;
	/**
	 * Formed once in the constructor before the first refresh; it places the costume image into
	 * spriteView_.
	 */
	private final NeoSpriteDisplayInstance displayInstanceCreateOnDemand_;
	private final ScenePlacementEditorX parent_;
	
	private final boolean inDrag_ = false;
		
	/**
	 * Taken from the same container as spriteView_, so position, rotation and scale set here move
	 * that element.
	 */
	private final SimplePivotPointAccess spritePosition_;
	private final PivotListenerToSpriteDataConnector meAsPivotListener_;
	
	private final SpriteUseListener meAsSpriteUseListener_;	
	
	public SceneSpriteViewX(SpriteUseAccess baseSprite, FPLayerX objectLayer, ScenePlacementEditorX parent)
	{
		baseSprite_ = baseSprite;
		parent_ = parent;
		spriteView_ = objectLayer.addElement().setAsGeneral().setAsImage(); // create a dummy image at first. we will update once we connect up with sprite later
		spritePosition_ = spriteView_.getContainer().setAsSimplePivotPointAccess();		
		
		// Every handler returns IS_KEEP except spriteRemoved, which returns IS_REMOVE.
		// positionChanged ignores newX and newY and re-reads the position from the model.
		meAsSpriteUseListener_ = new SpriteUseListener(){
			@Override
			public ListenerOption positionChanged(double newX, double newY, SpriteUseEventSource source) {
				updateSpritePosition();
				// Each handler ends with updateObjectViewFX, the same closing call that
				// refreshViewFX makes after its setters.
				spritePosition_.updateObjectViewFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption directionChanged(double newClockAngle, SpriteUseEventSource source) {
				// The clock angle goes through the same clockToRadianDisplay conversion as
				// updateSpriteRotation, so both paths give the same on-screen angle.
				spritePosition_.setRotationNoEventFX(GlitterUtils.clockToRadianDisplay(newClockAngle, true));
				spritePosition_.updateObjectViewFX();
				return ListenerOption.IS_KEEP;							
			}

			@Override
			public ListenerOption scaleChanged(double newScale, SpriteUseEventSource source) {
				spritePosition_.setScaleFX(newScale, SceneSpriteViewX.this);
				spritePosition_.updateObjectViewFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption isVisibleChanged(boolean isVisible,
					SpriteUseEventSource source) {
				setVisibleFX(isVisible);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption primaryImageChanged(SpriteUseEventSource source) {
				// Queued with Platform.runLater, so the refresh runs later on the JavaFX
				// application thread, whichever thread fired the event.
				Platform.runLater(() -> refreshViewFX());
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteRemoved(SpriteUseEventSource source) {
				doBaseSpriteDeleted();
				// IS_REMOVE tells the kiosk to drop this listener, and doBaseSpriteDeleted also
				// removes it explicitly.
				return ListenerOption.IS_REMOVE;
			}

			@Override
			public ListenerOption activeStageChangedFX(boolean isActive,
					SpriteUseEventSource source) {
				setIsActiveFX(isActive);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption rotateStyleChanged(GRotateStyle rotateStyleTag,
					SpriteUseEventSource source) 
			{
				return ListenerOption.IS_KEEP;
			}			
		};
		
		meAsPivotListener_ = new PivotListenerToSpriteDataConnector(baseSprite_, this, new PivotListenerToSpriteDataConnector.User(){

			@Override
			public void representationChanged() {
			}

			@Override
			public void clickedOn() 
			{
				parent_.spriteInformsSelected(baseSprite_);
			}
			
		});
		
		// Must be set before refreshViewFX below, which uses it to place the image.
		displayInstanceCreateOnDemand_ = baseSprite.formNeoDisplayInstance();
		baseSprite_.getKiosk().addListener(meAsSpriteUseListener_, true);
		spritePosition_.setVisibleFX(true);
		spritePosition_.setAutoLinkObjectAdjuster(true);
		spritePosition_.addListener(meAsPivotListener_, true);		
		// The first refresh pulls position, rotation, visibility, active state and scale from the
		// model, so the view is correct before any event arrives.
		refreshViewFX();		
		
		// Each menu item hands reordering to the parent editor and passes this view, so the parent
		// decides the new layer order.
		FXMenu cm = spriteView_.getContainer().setContextMenuFX();
		cm.addItem("Raise up", () -> parent.internal_raiseFX(this));
		cm.addItem("Lower",	   	() -> parent.internal_lowerFX(this));
		cm.addSeparator();		
		cm.addItem("To front/top",	() -> parent.internal_toFrontFX(this));
		cm.addItem("To back/bottom",() -> parent.internal_toBackFX(this));		
	}

	/**
	 * Updates both the editor element and the model's layer index; getLayerIndex reads back the
	 * model's value.
	 */
	public void markInLayerReorderer(int newLayerIndex, FPLayerX mainObjectLayer) 
	{		
		spriteView_.getContainer().getElement().markInLayerReorderer(); // move to new layer in editor GUI
		baseSprite_.setLayerIndex(newLayerIndex); // record new layer in base data.
	}

	public int getLayerIndex() 
	{
		return baseSprite_.getLayerIndex();
	}
	
	/**
	 * An inactive sprite is hidden outright, while the visible flag only dims it (see
	 * setVisibleFX). A sprite that is invisible but active still shows faintly in the editor.
	 */
	private void setIsActiveFX(boolean isActive) 
	{
		spriteView_.setVisibleFX(isActive);
	}

	private void setVisibleFX(boolean isVisible) 
	{
		// A hidden sprite stays on the layer, drawn at HIDDEN_SPRITE_OPACITY instead of 1.0.
		spriteView_.setOpacityFX(isVisible ? 1.0 : GlitterConstants.HIDDEN_SPRITE_OPACITY);
	}
	
	/**
	 * Links the object adjuster to this element's pivot; the constructor also turns on
	 * auto-linking.
	 */
	public void selectFX()
	{
		spritePosition_.linkObjectAdjusterFX();
	}

	/**
	 * Sets the image first, then position, rotation, visibility, active state and scale, and
	 * applies them all with one updateObjectViewFX at the end.
	 */
	private final void refreshViewFX() 
	{
		// we don't actually know the image atm, so read it.
		// if image not available this will display fallback image
		// after sprite is actually loaded, we try again
		//
		// this will be used if the image was loaded before this method was called.
		
		displayInstanceCreateOnDemand_.updateImageViewFX(spriteView_, spritePosition_, baseSprite_.getCostumeRefQuiet(), true);		
		updateSpritePosition();
		updateSpriteRotation();
		setVisibleFX(baseSprite_.isVisible());
		setIsActiveFX(baseSprite_.isActive());
		// Scale is set with the NoEvent setter here, unlike scaleChanged, which calls setScaleFX
		// with this view as source.
		spritePosition_.setScaleNoEventFX(baseSprite_.getCurrentScale());
		spritePosition_.updateObjectViewFX();
	}
		
	private final void updateSpriteRotation() 
	{
		double clockAngle = baseSprite_.getCurrentDirectionClockAngle();
		spritePosition_.setRotationNoEventFX(GlitterUtils.clockToRadianDisplay(clockAngle, true));
	}

	private final void updateSpritePosition() 
	{
		double baseX = baseSprite_.getCurrentX();
		double baseY = baseSprite_.getCurrentY();
		double xInOutput = baseX;
		double yInOutput = baseY;
		// The sprite model writes its current position into the pivot access itself.
		baseSprite_.setPosition(spritePosition_);
	}		

	/**
	 * Lets the parent editor find the view for a given sprite, or for a given scene-sprite entry
	 * in the overload below.
	 */
	public boolean isViewForSprite(PGSpriteData spriteData) 
	{
		return baseSprite_.isRelatedToSprite(spriteData);
	}

	public boolean isViewForSprite(PGSceneSpriteDetailsData spriteData) 
	{
		return baseSprite_.isRelatedToSceneSprite(spriteData);
	}
	
	private NeoSpriteDisplayInstance getDisplayInstance()
	{
		return displayInstanceCreateOnDemand_;
	}

	/**
	 * The delta is a percentage change. Scale 2.0 with delta 10 gives 2.0 * 110 / 100 = 2.2; delta
	 * -50 halves it; delta -100 gives 0.
	 */
	public void rescaleSprite(double deltaScaleWith100BeingNormal) 
	{
		baseSprite_.setCurrentScale(baseSprite_.getCurrentScale() * (100.0 + deltaScaleWith100BeingNormal) / 100.0, this);
		// position gets updated indirectly via base model
	}

	public void moveSprite(double deltaX, double deltaY, boolean pixelAlign) 
	{
		double newX = baseSprite_.getCurrentX() + deltaX;
		double newY = baseSprite_.getCurrentY() + deltaY;
		
		// The int cast truncates toward zero: 10.4 + 0.3 = 10.7 becomes 10, and 0.2 - 0.9 = -0.7
		// becomes 0, not -1.
		baseSprite_.setCurrentPosition(pixelAlign ? (int)newX : newX, pixelAlign ? (int)newY : newY, this);
		
		// position gets updated indirectly via base model
	}

	public void rotateSprite(double deltaAngle) 
	{
		// The sum goes to the model as it is, with no wrapping here, and the redraw comes back
		// through directionChanged.
		baseSprite_.setCurrentDirectionClockAngle(baseSprite_.getCurrentDirectionClockAngle() + deltaAngle, this);
	}

	public SpriteUseAccess getBaseSprite()
	{
		return baseSprite_;
	}

	public void removeThisSpriteFromLayerFX()
	{
		// we call this when the user deletes this view from a scene.
		// we don't fire a delete anything event here, because the Sprite object is not going away. Just this view on the sprite and that is already known

		baseSprite_.getKiosk().removeListener(meAsSpriteUseListener_);
		// Unlike doBaseSpriteDeleted, this neither notifies the parent nor deletes the node.
		baseSprite_.accessNoLongerUsed();
		// don't fire sprite deleted here, because we may just be removing it from this scene.
	}
	
	/**
	 * Runs from the spriteRemoved handler. It detaches from the kiosk, tells the parent, and
	 * queues deletion of the container node on the JavaFX thread.
	 */
	private final void doBaseSpriteDeleted()
	{
		baseSprite_.getKiosk().removeListener(meAsSpriteUseListener_);
		parent_.notifySpriteRemoved(this);
		Platform.runLater(() -> spriteView_.getContainer().deleteNodeFX());
	}
}
