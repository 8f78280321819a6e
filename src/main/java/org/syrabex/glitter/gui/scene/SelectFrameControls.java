/*
 * Drives a button that shows a thumbnail of one costume and, when pressed, opens a dialog listing
 * costumes to choose from. A SelectionUser supplies the list and the current costume, and receives
 * the choice. The button graphic changes only through the updateGraphic and clearGraphic methods,
 * not through the choice itself. While a costume is shown, the control listens to it: a data
 * change rebuilds the thumbnail and a deletion clears it. currentCostume_ is the only costume
 * listened to, and disconectCurrent detaches it before another is set.
 */
package org.syrabex.glitter.gui.scene;

import javafx.scene.Node;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXDialogUser;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXStage;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.project.GlitterCostumeNode;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoListener;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;

public class SelectFrameControls 
{
	private final FXButton selectFrameButton_;
	private final SelectionUser user_;			
	/**
	 * Null when no graphic is shown; otherwise it is the one costume carrying
	 * meAsCostumeListener_.
	 */
	private PGCostumeInfoData currentCostume_;
	private final PGCostumeInfoListener meAsCostumeListener_;
	
	public SelectFrameControls(String buttonText, FXElement target,	SelectionUser user) 
	{
		user_ = user;
		// Pressing the button runs chooseStartFrameFX.
		selectFrameButton_ = target.setAsButton(buttonText, this::chooseStartFrameFX);
		// Only the deleted and data-changed callbacks do anything; the others keep the listener
		// and ignore the event.
		meAsCostumeListener_= new PGCostumeInfoListener(){

			@Override
			public ListenerOption pGCostumeInfoSingleRefLost(
					PGCostumeInfoData baseData, Object ref) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void pGCostumeInfoDeleted(PGCostumeInfoData baseData,
					Object source) 
			{
				clearGraphic();	
			}

			@Override
			public ListenerOption pGCostumeInfoCommitPerformed(
					PGCostumeInfoData baseData, Object sourceMaybeNull) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void costumeNameChanged(PGCostumeInfoData baseData,
					String newValue, Object sourceMaybeNull) {
			}

			@Override
			public void costumeVariableNameChanged(PGCostumeInfoData baseData,
					String newValue, Object sourceMaybeNull) {
			}

			@Override
			public ListenerOption costumeDataChangedEvent(
					PGCostumeInfoData relatedBlock,
					FrameUpdaterEventSource source) 
			{
				// Rebuilds from currentCostume_ rather than from relatedBlock, so the graphic
				// follows whatever costume is current when the rebuild runs.
				FXUtil.fxRun(() ->  rebuildCurrentGraphicFX());
				
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void maximumWidthChanged(PGCostumeInfoData baseData,
					int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void maximumHeightChanged(PGCostumeInfoData baseData,
					int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void centerYInImageChanged(PGCostumeInfoData baseData,
					double newValue, Object sourceMaybeNull) {
			}

			@Override
			public void centerXInImageChanged(PGCostumeInfoData baseData,
					double newValue, Object sourceMaybeNull) {
			}

			@Override
			public void uidChanged(PGCostumeInfoData baseData,
					ShellGUID newValue, Object sourceMaybeNull) {
			}			
		};
	}
	
	/**
	 * Reads the field into a local before the null check. With no current costume, it only sets
	 * the field to null.
	 */
	private final void disconectCurrent()
	{
		PGCostumeInfoData cc = currentCostume_;
		
		if(cc != null)
		{
			cc.removeListener(meAsCostumeListener_);			
		}
		
		currentCostume_ = null;
	}
	
	/**
	 * getCurrentCostume throws RefIsNullException when there is no costume; that case clears the
	 * graphic and detaches the old costume.
	 */
	public void updateGraphicFromSpriteCurrentFX(PGSpriteData currentSprite) 
	{
		try
		{
			updateGraphicFX(currentSprite.getCurrentCostume());
		}
		catch(RefIsNullException e)
		{
			clearGraphic();
		}
	}

	public void updateGraphicFromStageCurrentFX(PGStageData currentStage) 
	{
		try
		{
			updateGraphicFX(currentStage.getCurrentCostume());
		}
		catch(RefIsNullException e)
		{
			clearGraphic();
		}
	}

	public void updateGraphicFromSceneCurrentFX(PGSceneDetailsData currentScene) 
	{
		// If null the graphic is cleared
		updateGraphicFX(currentScene.getCostumeRefQuiet());
	}

	
	public void updateGraphicFromSceneSpriteCurrentFX(PGSceneSpriteDetailsData currentSprite) 
	{
		try
		{
			updateGraphicFX(currentSprite.getCostumeRef());
		}
		catch(RefIsNullException e)
		{
			clearGraphic();
		}
	}

	
	/**
	 * Detaches the previous costume first, so it no longer triggers rebuilds, then registers on
	 * the new one and draws it. A null costume clears the button without registering anything.
	 */
	public void updateGraphicFX(PGCostumeInfoData costumeOrNull)
	{
		disconectCurrent();
		
		currentCostume_ = costumeOrNull;		
		
		if(costumeOrNull == null)
		{
			selectFrameButton_.clearGraphic();
		}
		else
		{
			costumeOrNull.addListener(meAsCostumeListener_, true);
			rebuildCurrentGraphicFX();
		}			
	}
	
	private final void rebuildCurrentGraphicFX()
	{
		PGCostumeInfoData costume = currentCostume_;

		if(costume == null)
		{
			selectFrameButton_.clearGraphic();
		}
		else 
		{
			Node graphic = GlitterCostumeNode.createThumbnailFX(costume, 64);
			
			selectFrameButton_.setGraphic(graphic);
		}
	}

	public void clearGraphic() 
	{
		disconectCurrent();
		selectFrameButton_.clearGraphic();
	}
	
	/**
	 * The dialog is built only when it becomes available: a heading at the top, a scrolling flow
	 * with one button per costume in the middle, and Cancel at the bottom.
	 */
	private final void chooseStartFrameFX()
	{
		Debug.println("DOING CHOOSE START FRAME");
		FXStage parentStage =  selectFrameButton_.getParentStage();
		  
		parentStage.requestGeneralDialogFX(FXDialogUser.SIMPLE_ALWAYS_CLOSE, true)
					.available(dialogElement ->
		{
			FXBorderPane layout = dialogElement.setBorderLayout();
			layout.setChildMargins(20);
			layout.createNorthElement().setAsLabel("Select initial frame").setAsMainHeading();			
			FXFlowLayout frameListLayout = layout.createCenterElement().createScrollingFitToWidth().getContents().setFlowLayoutRightToLeftStandardInsets();
			Debug.println("Asing user for costumes:", user_);
			// The list and the current costume are fetched anew each time the dialog opens. The
			// array is read for its length, so it must not be null; an empty array leaves only the
			// heading and Cancel.
			PGCostumeInfoData costumes[] = user_.getAllAvailableCostumes();
			PGCostumeInfoData currentCostume = user_.getCurrentCostume();
			Debug.println("Costumes:" , costumes.length);
			Debug.println("Current Costume:" , currentCostume);
			for(int i = 0; i < costumes.length; i++)
			{
				// A final copy for each pass, so each button's lambda passes its own costume to
				// setCurrentCostume.
				final PGCostumeInfoData c = costumes[i];
				Node thumb = c.getRelatedCostumeNodePeer().createNormalSizeThumbnailFX();					
				FXButton frameButton = frameListLayout.newElement().setAsButton(costumes[i].getCostumeNameValue(),  thumb, () ->
					{						
						user_.setCurrentCostume(c);
						parentStage.clearGeneralDialogFX();
					}
				);
				// Matches by reference, so only the exact current object is highlighted.
				if(c == currentCostume)
				{
					frameButton.setIsHighlighted();
				}
			}
			
			layout.createSouthElement().setFlowLayoutRightToLeftStandardInsets()
				.newElement()
					.setAsButton("Cancel", () -> parentStage.clearGeneralDialogFX())
					.setIsCancel();
		});		  
	}
	
	/**
	 * Implemented by the owner of the control, which decides the available costumes and what
	 * choosing one changes.
	 */
	public static interface SelectionUser
	{
		public PGCostumeInfoData[] getAllAvailableCostumes();
		public PGCostumeInfoData getCurrentCostume();
		public void setCurrentCostume(PGCostumeInfoData newCurrentCostume);
	}
}
