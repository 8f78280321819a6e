/*
 * Lets the user choose which of several LookupColour entries is being edited and assign that entry
 * a palette index. Each lookup gets a LookupHandler row with a swatch and a label. Clicking a row
 * selects it, restyles the rows and moves the palette grid to that lookup's index. Choosing in the
 * grid writes the index into the selected lookup. Each handler listens to its lookup, recolours
 * its swatch and, for the selected row only, moves the grid without firing an event. The value
 * reported as the current colour is the selected lookup index, not a colour.
 */
package org.syrabex.gamecom.palette.gui;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import onion.fx.FXElement;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.images.base.LookupColour;
import org.syrabex.gamecom.listeners.LookupColourEventSource;
import org.syrabex.gamecom.listeners.LookupColourListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class LookupColourPaletteGUI
implements PaletteGUI
{
	private final PalettePicker palletePicker_;
	private final LookupHandler[] lookupHandlers_;
	/**
	 * Converted once and shared with every handler, so the swatches and the grid index the same
	 * colour array.
	 */
	private final Color[] palleteColoursFX_;
	/**
	 * Starts at 0, so the first lookup is selected and the lookups array must not be empty.
	 */
	private int currentSelectedLookupIndex_=0;
	private final LookupColour[] lookups_;
	
	public LookupColourPaletteGUI(FXElement target, LookupColour[] lookups, int[] palleteColoursARGB, int palleteWidth) {
		lookups_=lookups;
		FXLinkedItemsPanel linkedItems=target.setAsHorizontalLinkedItems();
		FXElement lookupElements=linkedItems.createElement("Lookup");
	
		FXLineBox lookupList=lookupElements.createScrollingFitToWidth().getContents().setVBoxStandardInsets();

		palleteColoursFX_=FXUtil.convertFromARGB(palleteColoursARGB);
		lookupHandlers_=new LookupHandler[lookups.length];
		
		for(int i=0;i<lookups.length;i++) {
			LookupColour lookup=lookups[i];
			lookupHandlers_[i]=new LookupHandler(lookupList.addNewElement(),lookup,palleteColoursFX_,i,this);
		}
		
		lookupHandlers_[currentSelectedLookupIndex_].setSelected();
		
		// The row count uses integer division: 16 colours at width 4 give 4 rows, but 18 colours
		// would also give 4 rows, and the last 2 would get no row. The erase callback is empty
		// because includeErase is false.
		palletePicker_=new PalettePicker(linkedItems.createElement("Pallete"),100,100,palleteWidth,palleteColoursARGB.length/palleteWidth,palleteColoursFX_,false,new PalettePicker.PalleteUser() {
			@Override
			public void palleteColourIndexChangedFX(int newIndex) {
				doPalleteColourIndexChangedFX(newIndex);
			}
			@Override
			public void eraseIndexSelected() {
			}
		});
	}


	@Override
	public int getCurrentColourValue() {
		return currentSelectedLookupIndex_;
	}

	@Override
	public void setCurrentColourFromCanvas(int index) {
		// The index is a lookup index, not a colour. Calls made off the FX thread are queued with
		// Platform.runLater, so the selection change always runs on the FX thread.
		if (Platform.isFxApplicationThread()) {
			lookupIndexChanged(index);
		} else {
			Platform.runLater(()-> { lookupIndexChanged(index);});
		}
	}


	@Override
	public void disengage() {
		// Removes every handler's listener so that the lookups stop calling back into this GUI.
		for(LookupHandler lh:lookupHandlers_) {
			lh.disengage();
		}
	}


	private final void doPalleteColourIndexChangedFX(int newPalleteIndex) {
		if (currentSelectedLookupIndex_>=0) {
			// Passes a null event source when writing the new palette index into the selected
			// lookup.
			lookups_[currentSelectedLookupIndex_].setCurrentPalleteIndex(newPalleteIndex,null);
		}
	}
	
	/**
	 * Only a change to the selected lookup moves the grid; changes to other lookups only recolour
	 * their own swatch.
	 */
	private final void lookupChangedExternally(int lookupIndex,int newPalleteIndex) {
		if (lookupIndex==currentSelectedLookupIndex_) {
			palletePicker_.setCurrentPalleteIndexNoEvent(newPalleteIndex);
		}
	}

	/**
	 * One row per lookup; it holds its own index so that clicks and value changes can report to
	 * the parent.
	 */
	private static final class LookupHandler
	implements LookupColourListener
	{
		private final LookupColour lookup_;
		private final Rectangle colourRect_;
		private final Color[] palleteColoursFX2_;
		private final int myLookupIndex_;
		private final LookupColourPaletteGUI parent_;
		private final ObservableList<String> styleClasses_;
		
		public LookupHandler(FXElement target,LookupColour lookup,Color[] palleteColoursFX,int myLookupIndex,LookupColourPaletteGUI parent) {
			lookup_=lookup;
			palleteColoursFX2_=palleteColoursFX;
			myLookupIndex_=myLookupIndex;
			parent_=parent;
			
			FXLineBox line=target.setHBoxStandardInsets();
			colourRect_=new Rectangle(30.0,30.0);
			colourRect_.setOnMouseClicked(this::handleClick);
			// The swatch starts at the lookup's current palette index, which must lie within the
			// colour array.
			colourRect_.setFill(palleteColoursFX[lookup.getCurrentPalleteIndex()]);
			line.neverGrow().setFillOther(true).addNewElement().setAsGeneralNode(colourRect_);
			
			FXLabel label=line.neverGrow().setFillOther(false).addNewElement().setAsLabel(lookup.getLabel());
			label.getFXBase().setOnMouseClicked(this::handleClick);
			// Clicks on the swatch, the label and the row background all select this lookup.
			line.getFXBase().setOnMouseClicked(this::handleClick);

			// Keeps the live style-class list, so setAll replaces every class with "ulookup" or
			// "slookup".
			styleClasses_=line.getFXBase().getStyleClass();
			setUnselected();
			lookup.addLookupListener(this,true);
		}

		private final void handleClick(MouseEvent e) {
			parent_.lookupIndexChanged(myLookupIndex_);
		}
		
		public final void setUnselected() {
			styleClasses_.setAll("ulookup");
		}
		public final void setSelected() {
			styleClasses_.setAll("slookup");			
		}
		
		public void disengage() {
			lookup_.removeLookupListener(this);
		}
		
		@Override
		public ListenerOption lookupValueChanged(int newPalleteIndex, LookupColourEventSource source) {
			colourRect_.setFill(palleteColoursFX2_[newPalleteIndex]);
			parent_.lookupChangedExternally(myLookupIndex_,newPalleteIndex);
			return ListenerOption.IS_KEEP;
		}
	}


	/**
	 * Does nothing when the index is already selected; the index is not range-checked against the
	 * handlers.
	 */
	private void lookupIndexChanged(int index) {
		Debug.println("Lookup index changed:",index,"  current=",currentSelectedLookupIndex_);
		if (index!=currentSelectedLookupIndex_) {
			if (currentSelectedLookupIndex_>=0) {
				lookupHandlers_[currentSelectedLookupIndex_].setUnselected();
			}
			currentSelectedLookupIndex_=index;
			lookupHandlers_[currentSelectedLookupIndex_].setSelected();
			palletePicker_.setCurrentPalleteIndexNoEvent(lookups_[index].getCurrentPalleteIndex());
		}
	}
}
