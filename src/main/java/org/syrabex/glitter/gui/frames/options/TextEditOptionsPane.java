/*
 * Edits the text, font and bold/italic settings of a shared PETextOptionsData. The constructor
 * fills each control from the data's current values and attaches a handler. Each handler writes
 * one value with this pane as the source and commits at once. The pane does not listen for outside
 * changes, so the controls show only the values read at construction plus the user's own edits.
 */
package org.syrabex.glitter.gui.frames.options;

import javafx.geometry.HPos;

import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXFontDetails;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXTextArea;
import onion.fx.OFontFamilySourceI;

import org.syrabex.gamecom.walnut.base.PETextOptionsData;

public class TextEditOptionsPane extends AbstractPixelEditOptions implements PixelEditOptionHandlerI {

	private final FXFontDetails fontDetails_ ;
	private final FXTextArea textValueArea_;
	/**
	 * The model each control writes back to. It is read only once, for the initial values.
	 */
	private final PETextOptionsData currentEditOptions_ ;
	private final FXCheckBox isBoldCheckbox_;
	private final FXCheckBox isItalicsCheckbox_;
	
	public TextEditOptionsPane(final FXElement target, final PETextOptionsData currentEditOptions, final OFontFamilySourceI fontSource) {
		currentEditOptions_ = currentEditOptions;
		final FXLinkedItemsPanel itemList = target.setAsVerticalLinkedItems(4, HPos.LEFT) ;
		itemList.createHeading("Text") ;
		textValueArea_ = itemList.createUnlinkedElement().setTextArea(20, 4).setTextFX(currentEditOptions.getTextValue(), false) ;
		// Set after the initial text is placed, as the field order in the constructor shows.
		textValueArea_.setTextChangedAction(this::textValueChangedFX) ;
		
		itemList.createHeading("Font") ;
		fontDetails_ = new FXFontDetails(itemList, currentEditOptions.getFontDetails(), 5, 300) ;
		
		// Passes the font details control to the font source, which is given the job of supplying
		// the font families.
		fontSource.requestFontFamilies(fontDetails_);

		final FXLineBox options = itemList.createElement("Options:").setHBoxStandardInsets() ;
		isBoldCheckbox_ = options.newElement().setAsCheckBox("Bold")
				.setIsSelectedFX(currentEditOptions.getIsBoldValue(), false)
				.setOnSelectionChanged(this::isBoldChangedFX) ;
		
		isItalicsCheckbox_ = options.newElement().setAsCheckBox("Italics")
				.setIsSelectedFX(currentEditOptions.getIsItalicsValue(), false)
				.setOnSelectionChanged(this::isItalicsChangedFX) ;
	}

	/**
	 * Reads the whole current text and commits it as one value on each change.
	 */
	private final void textValueChangedFX() {
		final String newText = textValueArea_.getText() ;

		currentEditOptions_.setTextValueWithSource(newText, this)
				.commitWithSource(this);
	}

	/**
	 * The checkbox's current state, not a toggle, is what gets written, so repeated events store
	 * the same value.
	 */
	private final void isBoldChangedFX() {
		final boolean isBold = isBoldCheckbox_.isSelected() ;
		
		currentEditOptions_.setIsBoldValueWithSource(isBold, this)
				.commitWithSource(this);
	}

	private final void isItalicsChangedFX() {
		final boolean isItalics = isItalicsCheckbox_.isSelected() ;
		
		currentEditOptions_.setIsItalicsValueWithSource(isItalics, this)
				.commitWithSource(this);
	}
	

	@Override
	public PixelEditOptionHandlerI disengageFX() {
		return PixelEditOptionHandlerI.NOTHING ;
	}

}
