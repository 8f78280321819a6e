/*
 * Shows a dialog listing the project's sprites as toggle buttons and, on "Add Selected", adds
 * every toggled sprite to one target scene. The constructor builds the whole dialog and creates
 * one SpriteHandler per sprite, each owning its button and sprite data. Nothing is added while
 * buttons are toggled; the toggle states are read only when the okay action runs, after which the
 * dialog is cleared. Cancel clears the dialog without touching the scene.
 */
package org.syrabex.glitter.gui.scene;

import onion.fx.FXBorderPane;
import onion.fx.FXButtonBar;
import onion.fx.FXDialogUser;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXStage;
import onion.fx.FXToggleButton;

import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.solar.exceptions.FailedException;

public class SpriteSelectorPanel
	{			
	/**
	 * Flow layout inside a width-fitting scroll pane; every sprite button is placed here in
	 * getSprites order.
	 */
	private final FXFlowLayout spritesLayout_;
	/**
	 * One handler per sprite, in the same order as the array from data.getSprites(false); walked
	 * only when "Add Selected" is pressed.
	 */
	private final SpriteHandler[] sprites_;
	/**
	 * Scene that receives the selected sprites when the okay action runs.
	 */
	private final PGSceneDetailsData targetScene_;
		
	public SpriteSelectorPanel(AppProjectData data, PGSceneDetailsData targetScene, FXStage stage) throws FailedException 
		{
		targetScene_= targetScene;
		
		FXElement dialog=stage.requestGeneralDialog2FX(new FXDialogUser()
			{

			@Override
			public void dialogCreatedFX()
				{
								
				}

			@Override
			public boolean dialogCloseRequest()
				{
									
				// Returning true lets the dialog close with no checks or prompts.
				return true;
				}
			}, true);
		
		FXBorderPane mainLayout=dialog.setBorderLayout();
		
		mainLayout.createNorthElement().setAsLabel("Select Sprites").setAsMainHeading().setCentered();
		
		PGSpriteData[] currentSprites=data.getSprites(false);
		
		
		spritesLayout_=
			mainLayout.createCenterElement()
				.createScrollingFitToWidth().getContents().setFlowLayoutLeftToRightStandardInsets();

		// Sized to the sprite count, so a project with no sprites gives an empty dialog and "Add
		// Selected" adds nothing.
		sprites_=new SpriteHandler[currentSprites.length];
			
		for(int i=0;i<currentSprites.length;i++)
			{
			sprites_[i]=new SpriteHandler(spritesLayout_, currentSprites[i], this);
			}
		
		FXButtonBar buttons=mainLayout.createSouthElement().setButtonBarStandardInsets();
		
		// The add runs before the dialog is cleared, so the toggle states are read while the
		// buttons still exist.
		buttons.addOkayButton("Add Selected", ()->{doAddSelectedFX(); stage.clearGeneralDialogFX();});
		
		buttons.addCancelButton(()->stage.clearGeneralDialogFX());
		
		}

	//------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------
	
	private final void doAddSelectedFX()
		{
		int length=sprites_.length;
		
		// Every handler is asked in turn, so selected sprites are added in the same order they
		// appear in the dialog.
		for(int i=0;i<length;i++)
			{
			SpriteHandler sprite=sprites_[i];

			sprite.checkIsAddFX(targetScene_);
			}
		}
	//------------------------------------------------------------------------------------------------
	
	private static final class SpriteHandler
		{
		/**
		 * Toggle button whose selected state decides, at confirm time, whether this sprite is
		 * added.
		 */
		private final FXToggleButton spriteButton_;
		private final PGSpriteData glitterSprite_;
		
		/**
		 * Owning panel, told about each click through addSelectionFX or removeSelectionFX.
		 */
		private final SpriteSelectorPanel parent_;
		
		//----------------------------------------------------------------------------------------------
		
		public SpriteHandler(FXFlowLayout spritesLayout, PGSpriteData glitterSprite, SpriteSelectorPanel parent)
			{
			glitterSprite_=glitterSprite;
			parent_=parent;
			
			// The button is labelled with the sprite's base name, with its thumbnail placed above
			// the text.
			spriteButton_=spritesLayout.newElement().
					setAsToggleButton(glitterSprite_.getSpriteBaseNameValue());
				
			spriteButton_.setGraphic(glitterSprite.getGlitterHandlerPeer().createThumbnailFX(64)).setGraphicAbove();
				
			// Each click reports the button's new state to the parent panel.
			spriteButton_.setOnClickAction(
					()->
						clickedFX()
					);
					
			}
		//----------------------------------------------------------------------------------------------
		
		public void checkIsAddFX(PGSceneDetailsData targetScene)
			{
			// The button's state at the moment of confirm is what counts; earlier clicks matter
			// only through it.
			if(spriteButton_.isSelected())
				{
				targetScene.getGlitterHandlerPeer().addNewSpriteInScene(glitterSprite_);
				}
			}
		//----------------------------------------------------------------------------------------------
		
		public void setSelectedFX(boolean selected)
			{
			spriteButton_.setSelectedFX(selected);
			}
		
		//----------------------------------------------------------------------------------------------
		
		public void disengage()
			{
			}
		
		//----------------------------------------------------------------------------------------------
	
		public PGSpriteData getBaseData()
			{
			return glitterSprite_;
			}
		//----------------------------------------------------------------------------------------------
		
		private final void clickedFX()
			{
			// Runs after the click has flipped the button, so isSelected gives the new state.
			if(spriteButton_.isSelected())
				{
				parent_.addSelectionFX(this);
				}
			else
				{
				parent_.removeSelectionFX(this);
				}
			}
		
		//----------------------------------------------------------------------------------------------
						
		public void setSelectedFX()
			{
			// Always selects; to clear the button use setSelectedFX(false).
			spriteButton_.setSelectedFX(true);
			}
		}
	//------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------
	
	public void addSelectionFX(SpriteHandler spriteHandler)
		{
		}
	//---------------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------------
	
	public void removeSelectionFX(SpriteHandler spriteHandler)
		{
		}
	//----------------------------------------------------------------------------------------------

	
	
	}
