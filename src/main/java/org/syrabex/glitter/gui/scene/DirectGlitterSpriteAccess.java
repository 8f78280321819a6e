/*
 * Adapts one sprite's project data to the scene's sprite-use interface: getters read straight from
 * the PGSpriteData, and setters write to it with this access as the source, then commit. Two
 * listeners registered in the constructor turn data changes into kiosk events for position, rotate
 * style, scale, visibility, direction and primary image. They skip any change whose source is this
 * access, so its own writes are not echoed back. The position setters instead fire their event
 * themselves, carrying the caller's source. Both listeners stay attached to the data until
 * accessNoLongerUsed is called.
 */
package org.syrabex.glitter.gui.scene;

import javafx.scene.Node;

import onion.fx.freepane.SimplePivotPointAccess;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.NeoSpriteDisplayInstance;
import org.syrabex.glitter.sceneaccess.SpriteUseAccess;
import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.event.event.SpriteUseKiosk;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSpriteListener;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;

public class DirectGlitterSpriteAccess implements SpriteUseAccess , SpriteUseEventSource
	{
	//---------------------<Instance fields>
	private final SpriteUseKiosk  myKiosk_;
	/**
	 * Sprite data behind this access; isRelatedToSprite matches against it by reference identity.
	 */
	private final PGSpriteData    base_;	
	/**
	 * Held as a field so accessNoLongerUsed can remove the same instance that the constructor
	 * registered.
	 */
	private final PGSpriteListener                      meAsSpriteListener_;
	private final PGSpriteData.CurrentCostumeReferenceListener       meAsCostumeRefListener_;
	
	//-------------------<Constructors>		
	public DirectGlitterSpriteAccess(PGSpriteData base)
		{		
		base_ = base;
		myKiosk_ = new SpriteUseKiosk();
		
		meAsSpriteListener_ = new PGSpriteListener()
			{	
			@Override public void pGSpriteDeleted(PGSpriteData baseData, Object source)
				{
				}
			
			@Override public void spriteXChanged(PGSpriteData baseData,double newValue, Object sourceMaybeNull)
				{
				// Writes made by this access carry it as source and are skipped here. The Y half
				// of the event is read from the data at the moment the event fires.
				if (sourceMaybeNull != DirectGlitterSpriteAccess.this)
					{
						myKiosk_.firePositionChanged(newValue,
							baseData.getSpriteYValue(),DirectGlitterSpriteAccess.this);
					}				
				}
			@Override public void spriteRotateStyleChanged(PGSpriteData baseData,String newValue, Object sourceMaybeNull) 
				{	
				if (sourceMaybeNull != DirectGlitterSpriteAccess.this)
					{
					// The rotate style arrives as a string and is converted through GRotateStyle
					// before it is fired.
					myKiosk_.fireRotateStyleChanged(GRotateStyle.getRotateStyle(newValue),DirectGlitterSpriteAccess.this);
					}
				}
			@Override public void spriteYChanged(PGSpriteData baseData,double newValue, Object sourceMaybeNull)
				{
				if (sourceMaybeNull != DirectGlitterSpriteAccess.this)
					{
					myKiosk_.firePositionChanged(baseData.getSpriteXValue(),newValue,DirectGlitterSpriteAccess.this);
					}
				}
			@Override public void spriteVariableNameChanged(PGSpriteData baseData,String newValue, Object sourceMaybeNull)
				{
				}
			@Override public void spriteBaseNameChanged(PGSpriteData baseData,String newValue, Object sourceMaybeNull)
				{
				}
			@Override public void scaleChanged(PGSpriteData baseData,double newValue, Object sourceMaybeNull) 
				{
				if (sourceMaybeNull != DirectGlitterSpriteAccess.this)
					{
					myKiosk_.fireScaleChanged(newValue,DirectGlitterSpriteAccess.this);
					}
				}
			// Answers IS_KEEP both when a reference is lost and after a commit.
			@Override public ListenerOption pGSpriteSingleRefLost(PGSpriteData baseData, Object ref)
				{
				return ListenerOption.IS_KEEP;
				}		
			@Override public ListenerOption pGSpriteCommitPerformed(PGSpriteData baseData, Object sourceMaybeNull)
				{
				return ListenerOption.IS_KEEP;
				}
			@Override public void layerIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull)
				{
				}
			@Override public void libraryIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull)
				{
				}
			@Override public void isVisibleChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull)
				{
				if (sourceMaybeNull != DirectGlitterSpriteAccess.this)
					{
					myKiosk_.fireIsVisibleChanged(newValue,DirectGlitterSpriteAccess.this);
					}
				}
			@Override public void isDraggableChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull)
				{
				}
			@Override public void clockAngleChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull)
				{
				if (sourceMaybeNull != DirectGlitterSpriteAccess.this)
					{
					myKiosk_.fireDirectionChanged(newValue,DirectGlitterSpriteAccess.this);
					}
				}
			@Override public void pGSpriteActiveStateChanged(PGSpriteData baseData, boolean newValue, Object source)
				{
				Thread.dumpStack();
				}
			@Override
			public void uidChanged(PGSpriteData baseData, ShellGUID newValue, Object sourceMaybeNull)
				{
				}
			};
		meAsCostumeRefListener_ = new PGSpriteData.CurrentCostumeReferenceListener()
			{	
			@Override public void currentCostumeReferenceRemoved()
				{
				// Removal and change of the current costume are both reported as the same
				// primary-image event; the new costume value is not passed on.
				myKiosk_.firePrimaryImageChanged(DirectGlitterSpriteAccess.this);
				}
			@Override public void currentCostumeReferenceChanged(PGCostumeInfoData newValue)
				{
				myKiosk_.firePrimaryImageChanged(DirectGlitterSpriteAccess.this);
				}
			};
		
		
		// Registers both listeners; they stay attached until accessNoLongerUsed removes these same
		// instances.
		base_.addListener(meAsSpriteListener_,true);
		base_.addCurrentCostumeRefListener(meAsCostumeRefListener_, true);
		
		}

	@Override public int getLayerIndex()
		{
		return base_.getLayerIndexValue();
		}
	@Override public void setLayerIndex(int newIndex)
		{
		// An unchanged index does nothing; for example, setLayerIndex(3) when the index is already
		// 3 makes no write and no commit.
		if (base_.getLayerIndexValue() != newIndex)
			{
			// The setter returns the data, so the commit can be chained onto it; the change is
			// tagged with this access as its source.
			base_.setLayerIndexValueWithSource(newIndex,this).commitWithSource(this);
			}
		}
	@Override public void fireSelected(ItemSelectionKiosk kiosk,ItemSelectionListener toExclude, ItemSelectionEventSource eventSource)
		{
		// Selects this sprite within the project its handler peer belongs to, and passes on the
		// listener to exclude and the event source.
		kiosk.fireSpriteLayoutSelectedFXWithExclude(
			base_.getGlitterHandlerPeer().getRelatedProject(),
			base_,toExclude,eventSource);
		}
	@Override public void setPosition(SimplePivotPointAccess spritePosition)
		{
		double originX = 0.0d;
		double originY = 0.0d;
		
		try
			{
			// MAY FAIL?
			final PGCostumeInfoData currentCostume = base_.getCurrentCostume();

			originX = currentCostume.getCenterXInImageValue();
			originY = currentCostume.getCenterYInImageValue();
			}
		catch(RefIsNullException f)
			{
			}
		
		// Moves the pivot to the sprite's stored coordinates without raising an event.
		spritePosition.setPositionAtNoEvent(getCurrentX(),getCurrentY());
		}
	@Override public NeoSpriteDisplayInstance formNeoDisplayInstance()
		{
		return base_.getGlitterHandlerPeer().formNewSpriteDisplayInstance();
		}
	@Override public double getCurrentX()
		{
		return base_.getSpriteXValue();
		}
	@Override public double getCurrentY()
		{
		return base_.getSpriteYValue();
		}
	@Override  public PGCostumeInfoData getCostumeRefQuiet()
		{
		try
			{
			return base_.getCurrentCostume();
			}
		catch(RefIsNullException f)
			{
			// When there is no current costume reference, the sprite's first costume is returned
			// in its place instead of the exception being passed on.
			return base_.getCostumes().getCostumesFirst();
			}	
		}
	/**
	 * Changes requested by this access itself are ignored. The sprite data is updated and the
	 * position event is fired by hand with the caller's source.
	 */
	@Override public void setCurrentPosition(double x, double y,SpriteUseEventSource source)
		{
		// Example: a drag handler D calls setCurrentPosition(10, 20, D). The data is committed
		// with this access as source, so the sprite listener skips it, and the kiosk fires a
		// single position event (10, 20, D).
		if (source!=this)
			{
			base_.setSpriteXValueWithSource(x,this).setSpriteYValueWithSource(y,this).commitWithSource(this);
			myKiosk_.firePositionChanged(x,y,source);
			}
		}
	@Override public void setCurrentXPosition(double x,SpriteUseEventSource source)
		{
		if (source!=this)
			{
			base_.setSpriteXValueWithSource(x,this).commitWithSource(this);
			// Y is read back from the data, since this call leaves it unchanged.
			myKiosk_.firePositionChanged(x,base_.getSpriteYValue(),source);
			}
		}
	@Override public void setCurrentYPosition(double y,SpriteUseEventSource source)
		{
		if (source!=this)
			{
			base_.setSpriteYValueWithSource(y,this).commitWithSource(this);
			myKiosk_.firePositionChanged(base_.getSpriteXValue(),y,source);
			}
		}
	@Override public double getCurrentDirectionClockAngle()
		{
		return base_.getClockAngleValue();
		}
	@Override public void setCurrentDirectionClockAngle(double clockAngle,SpriteUseEventSource source)
		{
		if (source!=this)
			{
			// Only the data is updated. Because the write is tagged with this access, the sprite
			// listener does not turn it into a direction event.
			base_.setClockAngleValueWithSource(clockAngle,this).commitWithSource(this);
			}
		}
	@Override public double getCurrentScale()
		{
		return base_.getScaleValue();
		}
	@Override public void setCurrentScale(double scale,SpriteUseEventSource source)
		{
		if (source!=this)
			{
			// As with the direction setter, the write is tagged with this access, so the sprite
			// listener does not fire a scale event for it.
			base_.setScaleValueWithSource(scale,this).commitWithSource(this);
			}
		}
	@Override public boolean isVisible()
		{
		return base_.getIsVisibleValue();
		}
	@Override public boolean isActive()
		{
		return base_.isActive();
		}
	@Override public void setIsVisible(boolean isVisible,SpriteUseEventSource source)
		{
		}
	@Override public SpriteUseKiosk getKiosk()
		{
		return myKiosk_;
		}
	@Override public void accessNoLongerUsed()
		{
		// Must be called once the access is dropped; until then the sprite data keeps both
		// listeners and keeps firing into this kiosk.
		base_.removeListener(meAsSpriteListener_);
		base_.removeCurrentCostumeRefListener(meAsCostumeRefListener_);
		}
	@Override public String getSpriteBaseName()
		{
		return base_.getSpriteBaseNameValue();
		}
	@Override public void setAllGeometry(double x, double y,double directClockAngle, double scale,
			SpriteUseEventSource source)
		{
		Thread.dumpStack();
		}
	//---------------------<Type checking/identity>	
	@Override public boolean isInRelatedProject(AppProjectData project)
		{
		// Compares the project by reference identity, not by equality.
		if (base_.getGlitterHandlerPeer().getRelatedProject() == project)
			{
			return true;
			}
		return false;
		}
	@Override public boolean isRelatedToSprite(PGSpriteData sprite)
		{
		if (sprite == base_)
			{
			return true;
			}
		return false;
		}
	@Override public boolean isRelatedToSceneSprite(PGSceneSpriteDetailsData spriteData)
		{
		// Always answers false; of the sprite checks, only isRelatedToSprite can match.
		return false;
		}
	//---------------------<Visual representation>	
	@Override public GlitterSprite.SpriteDisplayInstance formDisplayInstance()
		{
		// Display instances and thumbnails are built by the sprite's handler peer; this access
		// only forwards the call to it.
		return base_.getGlitterHandlerPeer().formDefaultDisplayInstance();
		}
	@Override public Node createThumbnailFX(double iconPreferredSize)
		{
		return base_.getGlitterHandlerPeer().createThumbnailFX(iconPreferredSize);
		}
	@Override public void requestSingleSelectionFX(SelectionHub selectionHub,SceneSelectionListener excludedListener)
		{
		// Hands the sprite data itself to the hub, together with the listener that should not be
		// notified.
		selectionHub.setSingleSpriteSelectionFX(base_,excludedListener);
		}
	//-----------------<Factory>
	public static final SpriteUseFactory createFactory(final PGSpriteData base)
		{
		// The factory captures the sprite data. Each createNewAccess call builds a separate access
		// with its own kiosk and listeners, so each one needs its own accessNoLongerUsed call.
		return new SpriteUseFactory()
			{
			@Override 
			public SpriteUseAccess createNewAccess()
				{
				return new DirectGlitterSpriteAccess(base);
				}	
			};
		}
	
	
	}
// end class
