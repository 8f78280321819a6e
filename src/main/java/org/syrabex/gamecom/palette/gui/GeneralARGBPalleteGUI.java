/*
 * Pairs a colour picker with a palette grid built from an ARGBPaletteStore, and keeps both in step
 * with an int ARGB current colour. Choosing in the colour picker looks up a matching store index
 * and moves the grid selection with setCurrentPalleteIndexNoEvent. Choosing a grid cell sets the
 * picker from the stored ARGB, and the erase cell sets the colour to 0. Each of these three
 * handlers ends in informUserFX, which notifies the registered User. The instance is also the
 * store's watcher, so palleteChanged reloads the grid's colours from the store.
 */
package org.syrabex.gamecom.palette.gui;

import javafx.event.ActionEvent;
import javafx.scene.control.ColorPicker;
import javafx.scene.paint.Color;

import onion.fx.FXElement;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.palette.base.ARGBPaletteStore;

public class GeneralARGBPalleteGUI
implements PaletteGUI, ARGBPaletteStore.Watcher
{
	private ARGBPaletteStore palleteColoursARGB_;
	private PalettePicker palletePicker_;
	/**
	 * Current colour as packed ARGB: opaque white (0xFFFFFFFF) after construction, 0 after erase,
	 * otherwise taken from the picker, the grid or the canvas.
	 */
	private int currentColourARGB_;
	private final ColorPicker currentColourPicker_;
	/**
	 * Null until setPalleteUser is called; while null, informUserFX sends no notification.
	 */
	private User user_;
	
	public GeneralARGBPalleteGUI(FXElement target,ARGBPaletteStore palleteColoursARGB,boolean includeErase) {
		palleteColoursARGB_=palleteColoursARGB;
		FXLinkedItemsPanel linkedItems=target.setAsHorizontalLinkedItems();
		currentColourPicker_=new ColorPicker();
		currentColourPicker_.promptTextProperty().set("");

		currentColourPicker_.setOnAction(this::currentColourChangedFX);
		
		// Makes this instance the store's watcher; palleteChanged then pushes the store's colours
		// into the grid.
		palleteColoursARGB.setWatcher(this);
		
		linkedItems.createElement("Current").setAsGeneralNode(currentColourPicker_);
		// The grid is 100 by 100 and uses the store's column and row counts and its FX colours;
		// the anonymous callbacks only forward to the private handlers below.
		palletePicker_=new PalettePicker(linkedItems.createElement("Pallete"),100,100,palleteColoursARGB.getNumberOfColumns(),palleteColoursARGB.getNumberOfRows(),palleteColoursARGB_.getAsFXColours(),includeErase,new PalettePicker.PalleteUser() {
			@Override
			public void palleteColourIndexChangedFX(int newIndex) {
				doPalleteColourIndexChangedFX(newIndex);
			}
			@Override
			public void eraseIndexSelected() {
				doEraseSelectedFX();
			}
		});
		
		// Set after the widgets are built; the picker's own value is not set here.
		currentColourARGB_=0xFFFFFFFF;
	}
	
	private final void currentColourChangedFX(ActionEvent event) {
		Color colour=currentColourPicker_.getValue();
		currentColourARGB_=FXUtil.toARGB(colour);
		currentColourARGB_=currentColourARGB_;
		System.out.println("New Color's RGB = "+ colour.getRed()+" "+colour.getGreen()+" "+colour.getBlue()+"  ARGB:"+Integer.toHexString(currentColourARGB_));

		// The matching index goes straight to the grid without a range check, so the grid's
		// behaviour when there is no match depends on the store's return value.
		int index=palleteColoursARGB_.getMatchingIndex(currentColourARGB_);
		palletePicker_.setCurrentPalleteIndexNoEvent(index);
		informUserFX();
	}
	
	private final void informUserFX() {
		// Copies the field to a local so that the null check and the call use the same reference.
		User currentUser=user_;
		if (currentUser!=null) {
			currentUser.colourChanged(currentColourARGB_);
		} 
	}
	
	private final void doPalleteColourIndexChangedFX(int newIndex) {
		currentColourARGB_=palleteColoursARGB_.getARGB(newIndex);
		currentColourPicker_.setValue(FXUtil.convertFromARGB(currentColourARGB_));
		informUserFX();
	}


	private final void doEraseSelectedFX() {
		// An ARGB of 0 has alpha 0, which matches the transparent value given to the picker.
		currentColourARGB_=0;
		currentColourPicker_.setValue(Color.TRANSPARENT);
		informUserFX();
	}
	
	public Color getCurrentFXColour() {
		return currentColourPicker_.getValue();
	}
	public int getCurrentARGBColour() {
		return currentColourARGB_;
	}

	/**
	 * Treats the canvas value as ARGB and updates the grid selection and the picker from it; this
	 * method does not call informUserFX itself.
	 */
	@Override
	public void setCurrentColourFromCanvas(int canvasColourValue) {
		currentColourARGB_=canvasColourValue;
		int index=palleteColoursARGB_.getMatchingIndex(currentColourARGB_);
		palletePicker_.setCurrentPalleteIndexNoEvent(index);
		currentColourPicker_.setValue(FXUtil.convertFromARGB(currentColourARGB_));
	}

	@Override
	public int getCurrentColourValue() {
		return currentColourARGB_;
	}

	@Override
	public void disengage() {
	}

	public void setPalleteUser(User user) {
		user_=user;
	}
	/**
	 * Receives the new ARGB after a picker, grid or erase selection.
	 */
	public interface User {
		public void colourChanged(int colourARGB);
	}

	@Override
	public void palleteChanged() {
		palletePicker_.setColoursFX(palleteColoursARGB_.getAsFXColours());
	}
}
