/*
 * Holds one palette GUI at a time inside a changeable FX element and forwards the PaletteGUI calls
 * to it. setIsC64Single and setIsGeneralARGB first disengage and clear the current GUI, then build
 * a fresh one in a new child element. Before either setter has run, or after disengage,
 * currentPaletteGUI_ is null, so the forwarding methods need a setter to have been called first.
 */
package org.syrabex.gamecom.palette.gui;

import onion.fx.FXChangableElement;
import onion.fx.FXElement;

import org.syrabex.gamecom.images.base.LookupColour;
import org.syrabex.gamecom.palette.base.ARGBPaletteStore;
import org.syrabex.gamecom.palette.base.PaletteTypeTarget;

public class GeneralPaletteGUI
implements PaletteGUI,PaletteTypeTarget
{
	private final FXChangableElement fxTarget_;
	private PaletteGUI currentPaletteGUI_;
	private final PaletteGUIEnvironment environment_;

	public GeneralPaletteGUI(FXElement fxTarget,PaletteGUIEnvironment environment) {
		fxTarget_=fxTarget.setAsChangable();
		environment_=environment;
	}

	@Override
	public void setIsC64Single(LookupColour spriteColour) {
		disengage();
		// The background lookup comes first, so it is index 0 and starts selected; the sprite
		// colour is index 1, and the palette is shown 4 columns wide.
		LookupColour[] lookups=new LookupColour[] {environment_.getC64BackgroundLookup(),spriteColour};
		currentPaletteGUI_=new LookupColourPaletteGUI(fxTarget_.createElement(),lookups,environment_.getC64PaletteARGBLookup(),4);				
	}
	
	@Override
	public final void setIsGeneralARGB() {
		disengage();
		// Builds a 5 by 5 store, randomises it and adds the named colour sets, with no erase cell.
		currentPaletteGUI_=new GeneralARGBPalleteGUI(fxTarget_.createElement(),new ARGBPaletteStore(5,5).randomise().includeDawnBringer(0).includeEGAX(),false);
	}

	@Override
	public void setCurrentColourFromCanvas(int canvasColourValue) {
		currentPaletteGUI_.setCurrentColourFromCanvas(canvasColourValue);
	}

	@Override
	public int getCurrentColourValue() {
		return currentPaletteGUI_.getCurrentColourValue();
	}

	@Override
	public void disengage() {
		// The null check lets disengage be called repeatedly; the element is cleared before the
		// old GUI releases its listeners.
		if (currentPaletteGUI_!=null) {
			fxTarget_.clearElement();
			currentPaletteGUI_.disengage();
			currentPaletteGUI_=null;
		}
	}
}
