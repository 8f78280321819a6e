/*
 * Adapts one scene sprite's detail record to the sprite-use interface, so views read geometry,
 * visibility, layer, costume and selection through it and write changes back as committed edits.
 * The constructor registers two listeners on the record: one turns record changes into kiosk
 * events, and the other re-fires the primary-image event when the costume reference changes or is
 * removed. Writes are tagged with this access as their source, and the listener skips changes
 * carrying that source, so a position set here is announced only once. accessNoLongerUsed detaches
 * both listeners, and deleting the record runs it before sprite removal is announced.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;
import javafx.scene.Node;

import onion.fx.freepane.SimplePivotPointAccess;

import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.NeoSpriteDisplayInstance;
import org.syrabex.glitter.sceneaccess.SpriteUseAccess;
import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.event.event.SpriteUseKiosk;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;

public final class InSceneGlitterSpriteAccess implements SpriteUseAccess, SpriteUseEventSource
{

	
	/**
	 * The record every getter reads and every setter writes; it is fixed for the life of the
	 * access.
	 */
	private final PGSceneSpriteDetailsData base_;
	/**
	 * Fans out position, scale, direction, visibility, image, active-state and removal events to
	 * whoever subscribed through getKiosk.
	 */
	private final SpriteUseKiosk myKiosk_;
	/**
	 * Kept as fields so accessNoLongerUsed can remove the same listener instances the constructor
	 * added.
	 */
	private final PGSceneSpriteDetailsListener meAsSpriteListener_;
	private final PGSceneSpriteDetailsData.CostumeRefReferenceListener meAsCostumeRefListener_;
	
	
	
	
	public InSceneGlitterSpriteAccess(final PGSceneSpriteDetailsData base)
	{
		base_ = base;
		myKiosk_ = new SpriteUseKiosk();
		
		meAsSpriteListener_ = new PGSceneSpriteDetailsListener()
		{
			
			@Override
			public ListenerOption pGSceneSpriteDetailsCommitPerformed(
					PGSceneSpriteDetailsData baseData, 
					Object sourceMaybeNull) {
				// Keep the registration after commits and lost references; only deletion ends this
				// access.
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption pGSceneSpriteDetailsSingleRefLost(
					PGSceneSpriteDetailsData baseData, Object ref) {
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public void pGSceneSpriteDetailsDeleted(final PGSceneSpriteDetailsData baseData, Object source)
			{
				doDelete();
			}
			
			@Override
			public void spriteXChanged(final PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) 
			{
				// Changes whose source is this access come from its own setters, which fire their
				// position event themselves, so they are skipped here.
				if (sourceMaybeNull != InSceneGlitterSpriteAccess.this)
				{
					// A lone X change is reported as a full position, with Y read back from the
					// record.
					myKiosk_.firePositionChanged(newValue, baseData.getSpriteYValue(), InSceneGlitterSpriteAccess.this);
				}
			}
			
			@Override
			public void spriteYChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) 
			{
				if (sourceMaybeNull != InSceneGlitterSpriteAccess.this)
				{
					myKiosk_.firePositionChanged(baseData.getSpriteXValue(), newValue, InSceneGlitterSpriteAccess.this);
				}
				
			}
			
			@Override
			public void scaleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) 
			{
				if (sourceMaybeNull != InSceneGlitterSpriteAccess.this)
				{
					myKiosk_.fireScaleChanged(newValue, InSceneGlitterSpriteAccess.this);
				}
				
			}
			
			@Override
			public void clockAngleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) 
			{
				if (sourceMaybeNull != InSceneGlitterSpriteAccess.this)
				{
					myKiosk_.fireDirectionChanged(newValue, InSceneGlitterSpriteAccess.this);
				}
				
			}
			
			@Override
			public void isVisibleChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) 
			{
				if (sourceMaybeNull != InSceneGlitterSpriteAccess.this)
				{
					myKiosk_.fireIsVisibleChanged(newValue, InSceneGlitterSpriteAccess.this);
				}
			}
			
			@Override
			public void isDraggableChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) 
			{
				Thread.dumpStack();
				
			}
			
			@Override
			public void sceneSpriteNameChanged(PGSceneSpriteDetailsData baseData, String newValue, Object sourceMaybeNull) 
			{
				
			}
			
			@Override
			public void pGSceneSpriteDetailsActiveStateChanged(
					PGSceneSpriteDetailsData baseData, boolean newValue, Object source) {
				// The active-state change is moved onto the JavaFX application thread before the
				// kiosk's FX event is fired.
				Platform.runLater( ()->{activeStateChangedFX(newValue);} );
			}
			
			@Override
			public void layerIndexChanged(PGSceneSpriteDetailsData baseData, int newValue, Object sourceMaybeNull) 
			{
				
			}

			@Override
			public void uidChanged(PGSceneSpriteDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull) 
			{
				
			}
			
		};
		
		meAsCostumeRefListener_ = new PGSceneSpriteDetailsData.CostumeRefReferenceListener()
		{
			

			@Override
			public void costumeRefReferenceRemoved() 
			{
				// Removal and change both fire the same event; subscribers then re-read the image,
				// for example through getCostumeRefQuiet, which falls back to the base sprite's
				// first costume once the reference is gone.
				myKiosk_.firePrimaryImageChanged(InSceneGlitterSpriteAccess.this);
				
			}
			
			@Override
			public void costumeRefReferenceChanged(
					PGCostumeInfoData newValue) 
			{
				myKiosk_.firePrimaryImageChanged(InSceneGlitterSpriteAccess.this);
				
			}
		};
		
		
		base_.addListener(meAsSpriteListener_, true);
		base_.addCostumeRefRefListener(meAsCostumeRefListener_, true);
		
	}

	@Override
	public int getLayerIndex() 
	{
		return base_.getLayerIndexValue();
	}

	@Override
	public void setLayerIndex(final int newIndex) 
	{
		// An unchanged index skips the commit, so no change event is raised.
		if (base_.getLayerIndexValue() != newIndex)
		{
			base_.setLayerIndexValueWithSource(newIndex, this).commitNoLockWithSource(this);
		}
		
	}

	
	private final void activeStateChangedFX(final boolean isActive)
	{
		myKiosk_.fireActiveStageChangedFX(isActive, this);
	}
	
	/**
	 * Detaches from the record first so no further record events reach this access, then tells
	 * kiosk subscribers the sprite is gone.
	 */
	private final void doDelete()
	{
		accessNoLongerUsed();
		myKiosk_.fireSpriteRemoved(this);
	}
	
	@Override
	public void setPosition(SimplePivotPointAccess spritePosition) 
	{
		// Copies the stored coordinates onto the pivot without making the pivot raise its own
		// event.
		spritePosition.setPositionAtNoEvent(getCurrentX(), getCurrentY());
	}

	@Override
	public void fireSelected(
			ItemSelectionKiosk kiosk,
			ItemSelectionListener toExclude,
			ItemSelectionEventSource eventSource) 
	{
		// The project and scene come from the record's handler peer; toExclude is passed through
		// so that listener is not told about its own selection request.
		kiosk.fireSceneSpriteSelectedFXWithExclude(base_.getGlitterHandlerPeer().getRelatedProject(), 
				base_.getGlitterHandlerPeer().getRelatedScene(), base_, 
				toExclude, eventSource);
	}

	@Override
	public double getCurrentX() {
		return base_.getSpriteXValue();
	}

	@Override
	public double getCurrentY() {
		return base_.getSpriteYValue();
	}

	@Override
	public PGCostumeInfoData getCostumeRefQuiet() 
	{
		try 
		{
			return base_.getCostumeRef();
		} 
		catch (RefIsNullException e) 
		{
			// With no explicit costume reference, getCostumeRef throws RefIsNullException, and the
			// base sprite's first costume is used instead.
			final PGSpriteData baseSpr = base_.getBaseSprite();
			return baseSpr.getCostumes().getCostumesFirst();
		}
	}

	@Override
	public void setCurrentPosition(double x, double y,
			SpriteUseEventSource source) 
	{
		// A call whose source is this access is ignored.
		if (source != this)
		{
			// Both coordinates are set before a single commit; the kiosk event then names the
			// caller as its source, while record-driven events name this access.
			base_.setSpriteXValueWithSource(x, this).setSpriteYValueWithSource(y, this).commitWithSource(this);
			myKiosk_.firePositionChanged(x, y, source);
		}
		
	}

	@Override
	public void setCurrentXPosition(double x, SpriteUseEventSource source) 
	{
		if (source != this)
		{
			Debug.println("DOING Set current x:", x);
			base_.setSpriteXValueWithSource(x, this).commitWithSource(this);
			// Y is taken from the record, so subscribers always receive a complete position, e.g.
			// (x, current Y).
			myKiosk_.firePositionChanged(x, base_.getSpriteYValue(), source);
		}
		
	}

	@Override
	public void setCurrentYPosition(double y, SpriteUseEventSource source) 
	{
		if (source != this)
		{
			base_.setSpriteYValueWithSource(y, this).commitWithSource(this);
			myKiosk_.firePositionChanged(base_.getSpriteXValue(), y, source);
		}
		
	}

	@Override
	public double getCurrentDirectionClockAngle() {
		return base_.getClockAngleValue();
	}

	@Override
	public void setCurrentDirectionClockAngle(double clockAngle,
			SpriteUseEventSource source) 
	{
		if (source != this)
		{
			// Unlike the position setters, only the record is updated here, and no kiosk event
			// follows from this method.
			base_.setClockAngleValueWithSource(clockAngle, this).commitWithSource(this);
		}
		
	}

	@Override
	public double getCurrentScale() {
		return base_.getScaleValue();
	}

	@Override
	public void setCurrentScale(double scale, SpriteUseEventSource source) 
	{
		if (source != this)
		{
			base_.setScaleValueWithSource(scale, this).commitWithSource(this);
		}
		
	}

	@Override
	public boolean isVisible() {
		return base_.getIsVisibleValue();
	}

	@Override
	public void setIsVisible(boolean isVisible, SpriteUseEventSource source) 
	{
		base_.setIsVisibleValueWithSource(isVisible, this).commitWithSource(this);
		
	}

	@Override
	public boolean isActive() {
		return base_.isActive();
	}

	@Override
	public SpriteUseKiosk getKiosk() {
		return myKiosk_;
	}

	@Override
	public void accessNoLongerUsed() 
	{
		// Call this once the access is dropped; until then the record keeps both listeners and
		// this access keeps firing kiosk events.
		base_.removeListener(meAsSpriteListener_);
		base_.removeCostumeRefRefListener(meAsCostumeRefListener_);
	}

	@Override
	public void setAllGeometry(double x, double y, double directClockAngle,
			double scale, SpriteUseEventSource source) 
	{
		
	}

	@Override
	public boolean isInRelatedProject(AppProjectData project) {
		
		// Project membership is decided by identity with the project held by the record's handler
		// peer.
		if (base_.getGlitterHandlerPeer().getRelatedProject() == project)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public String getSpriteBaseName() {
		return base_.getBaseSprite().getSpriteBaseNameValue();
	}

	@Override
	public boolean isRelatedToSprite(PGSpriteData sprite) {
		if (sprite == base_.getBaseSprite())
		{
			return true;
		}
		
		return false;
	}

	@Override
	public GlitterSprite.SpriteDisplayInstance formDisplayInstance() 
	{
		// Uses the scene record's handler peer, whereas formNeoDisplayInstance goes through the
		// base sprite's peer.
		return base_.getGlitterHandlerPeer().formDisplayInstance();
	}

	@Override
	public Node createThumbnailFX(double iconPreferredSize) {
		return base_.getGlitterHandlerPeer().createThumbnailFX(iconPreferredSize);
		
	}
	
	@Override
	public NeoSpriteDisplayInstance formNeoDisplayInstance()
	{
		return base_.getBaseSprite().getGlitterHandlerPeer().formNewSpriteDisplayInstance();
	}

	@Override
	public boolean isRelatedToSceneSprite(PGSceneSpriteDetailsData spriteData) 
	{
		// Compared by identity, so only this exact record counts as related.
		if (spriteData == base_)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void requestSingleSelectionFX(SelectionHub selectionHub,
			SceneSelectionListener excludedListener) 
	{
		selectionHub.setSingleSceneSpriteSelectionFX(base_, excludedListener);
	}
	
	
	/**
	 * Each createNewAccess call builds a new access with its own listeners on the same record, so
	 * each one has to be released through accessNoLongerUsed separately.
	 */
	public final static SpriteUseFactory createFactory(
			final PGSceneSpriteDetailsData base)
	{
		return new SpriteUseFactory()
		{
			

			@Override
			public SpriteUseAccess createNewAccess() 
			{
				return new InSceneGlitterSpriteAccess(base);
			}
		};
		
	}
	

}
