/*
 * Edits a font's family and size through a dropdown and a textfield laid out in a vertical
 * linked-items panel. Every change is written into the OFontDetailsData and committed, with this
 * object given as the source. The dropdown has no options until familiesAvailble supplies them.
 */
package onion.fx;

import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.solar.general.SUtils;

public class FXFontDetails implements OFontFamilyUserI {

	private final OFontDetailsData fontDetails_;
	private final FXSimpleDropdown<String> fontFamiliyDropdown_;
	private final FXTextfield fontSize_;
	private final int minimumFontSize_;
	private final int maximumFontSize_;

	public FXFontDetails(FXElement target, OFontDetailsData fontDetails,
			int minimumFontSize, int maximumFontSize) {
		this(target.setAsVerticalLinkedItems(), fontDetails, minimumFontSize,
				maximumFontSize);
	}

	public FXFontDetails(FXLinkedItemsPanel itemList,
			OFontDetailsData fontDetails, int minimumFontSize,
			int maximumFontSize) {
		fontDetails_ = fontDetails;
		minimumFontSize_ = minimumFontSize;
		maximumFontSize_ = maximumFontSize;

		fontFamiliyDropdown_ = itemList.createElement("Font family?")
				.<String>setAsSimpleDropdown()
				.setOptionChangedAction(this::fontFamilyChangedFX);

		fontSize_ = itemList
				.createElement("Font size?")
				.setTextfield(10)
				.setText(
						fontDetails.getFontSizeBounded(minimumFontSize,
								maximumFontSize))
				.setTextChangedAction(this::fontSizeChangedFX);

	}

	private final void fontFamilyChangedFX() {
		final String value = fontFamiliyDropdown_.getSelected();
		fontDetails_.setFontFamilyValueWithSource(value, this)
				.commitWithSource(this);

	}

	/**
	 * Unparsable text and values of 1 or less are ignored, so a half-typed entry doesn't commit.
	 * Larger values go through SUtils.getBounded with the size limits before they are stored.
	 */
	private final void fontSizeChangedFX() {
		try {
			int newValue = Integer.parseInt(fontSize_.getText());

			if (newValue > 1) {
				newValue = SUtils.getBounded(newValue, minimumFontSize_,
						maximumFontSize_);

				fontDetails_.setFontSizeValueWithSource(newValue, this)
						.commitWithSource(this);
			}
		} catch (NumberFormatException nfe) {
			// dont care
		}
	}

	/**
	 * Fills in the options and then selects the family already stored in the font details.
	 */
	public void familiesAvailble(String[] families) {
		fontFamiliyDropdown_.setOptionValues(families);
		fontFamiliyDropdown_.setSelectedFX(fontDetails_.getFontFamilyValue(),
				false);
	}

}
