/*
 * Presents the editor preferences for guides, origin display and snapping in one toolbar and
 * writes edits straight back to them. The constructor reads each starting value from
 * PixelEditPrefsData within a bound and shows it in a checkbox or four-column text field. Each
 * control's change handler then sets the matching preference with this bar as source and commits.
 * Text input is read as a double, cut to an int and bounded; input that cannot be parsed leaves
 * the stored value as it was. The angle field also offers a menu of preset angles.
 */
package org.syrabex.glitter.gui.frames;

import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXMenu;
import onion.fx.FXTextfield;
import onion.fx.FXToolBar;

import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.walnut.prefs.base.PixelEditPrefsData;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleAction;

public class GuideDetailsBar {
	
	private final FXTextfield guideWidthTextField_;
	private final FXTextfield guideHeightTextField_;
	private final FXCheckBox guideEnableCheckbox_;

	private final FXCheckBox showOriginsCheckbox_;
	
	
	
	private final FXTextfield snapWidthTextField_;
	private final FXTextfield snapHeightTextField_;
	private final FXCheckBox snapEnableCheckbox_;
	
	private final FXTextfield snapAngleTextField_;
	
	/**
	 * Read once for the starting values, then used as the only store every handler writes to.
	 */
	private final PixelEditPrefsData editorPrefs_;


	public GuideDetailsBar(
			FXElement target, EditorEnvironmentI environment,
			PixelEditPrefsData editorPrefs) {
		this.editorPrefs_=editorPrefs;
		// Starting values come from the prefs already bounded: guide size within 1..100000, angle
		// 1..360, snap sizes 1..200.
		int initialGuideWidth=editorPrefs.getGuideWidthBounded(1, 100000);
		int initialGuideHeight=editorPrefs.getGuideHeightBounded(1,100000);
		boolean initialGuideActive=editorPrefs.getGuideVisibleValue();
		boolean initialOriginActive=editorPrefs.getOriginVisibleValue();
		
		boolean initialSnapActive=editorPrefs.getSnapActiveValue();
		int initialAngleSnap=editorPrefs.getAngleSnapBounded(1,360);
		int initialSnapHeight=editorPrefs.getSnapHeightBounded(1,200);
		int initialSnapWidth=editorPrefs.getSnapWidthBounded(1, 200);
		
		
		final FXToolBar gridSettings=target.setAsHorizontalToolBar();
		gridSettings.newElement().setAsLabel("Guide:");
		// Handlers are attached after the initial selection is set, so the initial value is not
		// written back to the prefs.
		guideEnableCheckbox_=gridSettings.newElement().setAsCheckBox("enable?").setIsSelectedFX(initialGuideActive,false);
		guideEnableCheckbox_.setOnSelectionChanged(this::guideEnableChangedFX);
		guideWidthTextField_=gridSettings.newElement().setTextfield(4)
			.setText(initialGuideWidth).setPromptText("guide width")
			.setTextChangedAction(this::guideWidthChangedFX);
		gridSettings.newElement().setAsLabel(", ");
		guideHeightTextField_=gridSettings.newElement().setTextfield(4)
			.setText(initialGuideHeight).setPromptText("guide height")
			.setTextChangedAction(this::guideHeightChangedFX);
		gridSettings.addSeparator();
		showOriginsCheckbox_=gridSettings.newElement().setAsCheckBox("Show origin?")
				.setIsSelectedFX(initialOriginActive,false)
				.setOnSelectionChanged(this::showOriginChangedFX);
		gridSettings.addSeparator();
		gridSettings.newElement().setAsLabel("Snap:");
		snapEnableCheckbox_=gridSettings.newElement().setAsCheckBox("enable?").setIsSelectedFX(initialSnapActive,false);
		snapEnableCheckbox_.setOnSelectionChanged(this::snapEnableChangedFX);
		snapWidthTextField_=gridSettings.newElement().setTextfield(4)
				.setText(initialSnapWidth).setPromptText("x snap")
				.setTextChangedAction(this::snapWidthChangedFX);
		gridSettings.newElement().setAsLabel(", ");
		snapHeightTextField_=gridSettings.newElement().setTextfield(4)
				.setText(initialSnapHeight).setPromptText("y snap")
				.setTextChangedAction(this::snapHeightChangedFX);
		gridSettings.newElement().setAsLabel(", angle:");
		snapAngleTextField_=gridSettings.newElement().setTextfield(4)
				.setText(initialAngleSnap).setPromptText("angle snap")
				.setTextChangedAction(this::snapAngleChangedFX);
		
		// Menu on the angle field: each item writes its number of degrees into the field.
		final FXMenu angleMenu=snapAngleTextField_.addMenuFX();
		angleMenu.addItem("1 degrees",createSetAngle(1));
		angleMenu.addItem("10 degrees",createSetAngle(10));
		angleMenu.addItem("20 degrees",createSetAngle(20));
		angleMenu.addItem("45 degrees",createSetAngle(45));
		angleMenu.addItem("90 degrees",createSetAngle(90));
	} //GuideDetailsBar
	
	
	/**
	 * Each menu item gets its own action that captures its angle, so "45 degrees" puts 45 into the
	 * field.
	 */
	private final SimpleAction createSetAngle(int angleInDegrees)
	{
		return ()->snapAngleTextField_.setText(angleInDegrees, true);
	}
	
	/**
	 * The checkbox state is copied to the prefs and committed at once, tagged with this bar as
	 * source.
	 */
	private final void guideEnableChangedFX()
	{
		boolean isVisible=guideEnableCheckbox_.isSelected();
		editorPrefs_.setGuideVisibleValueWithSource(isVisible, this)
			.commit();
	}
	
	private final void snapEnableChangedFX()
	{
		boolean isEnabled=snapEnableCheckbox_.isSelected();
		editorPrefs_.setSnapActiveValueWithSource(isEnabled, this)
			.commit();
	}
	
	
	private final void showOriginChangedFX()
	{
		boolean isVisible=showOriginsCheckbox_.isSelected();
		editorPrefs_.setOriginVisibleValueWithSource(isVisible, this)
			.commit();
	}
	

	
	private final void guideWidthChangedFX()
	{
		try
		{
			// The text is read as a double, cut to an int, then bounded to 1..10000: "12.7" gives
			// 12 and "0" gives 1. A NumberFormatException from unparsable text skips the write.
			int width=SUtils.getBounded((int)guideWidthTextField_.getAsDouble(),1,10000);
			editorPrefs_.setGuideWidthValueWithSource(width, this).commit();
		}
		catch(NumberFormatException e)
		{
			//unparsable input is ignored
		}
		
	}
	
	private final void guideHeightChangedFX()
	{
		try
		{
			int height=SUtils.getBounded((int)guideHeightTextField_.getAsDouble(),1,10000);
			editorPrefs_.setGuideHeightValueWithSource(height, this).commit();
		}
		catch(NumberFormatException e)
		{
			//unparsable input is ignored
		}
		
	}
	
	
	
	private final void snapWidthChangedFX()
	{
		try
		{
			// Same parse as the guide fields, but bounded to 1..300, so "500" is stored as 300.
			int width=SUtils.getBounded((int)snapWidthTextField_.getAsDouble(),1,300);
			editorPrefs_.setSnapWidthValueWithSource(width, this).commit();
		}
		catch(NumberFormatException e)
		{
			//unparsable input is ignored
		}
	}
	

	
	private final void snapHeightChangedFX()
	{
		try
		{
			int height=SUtils.getBounded((int)snapHeightTextField_.getAsDouble(),1,300);
			editorPrefs_.setSnapHeightValueWithSource(height, this).commit();
		}
		catch(NumberFormatException e)
		{
			//unparsable input is ignored
		}
	}
	
	
	private final void snapAngleChangedFX()
	{
		try
		{
			// Bounded to 1..360 degrees; "0" is stored as 1 and "720" as 360.
			int angle=SUtils.getBounded((int)snapAngleTextField_.getAsDouble(),1,360);
			editorPrefs_.setAngleSnapValueWithSource(angle, this).commit();
		}
		catch(NumberFormatException e)
		{
			//unparsable input is ignored
		}
	}
	
	
	
}
