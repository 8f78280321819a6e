/*
 * Builds an inspector panel that shows and edits one layout marker: its name, script variable
 * name, X and Y position and colour. setSelectedMarkerFX fills the fields from the chosen marker
 * and attaches a listener; field edits write back to the marker and commit with the panel as their
 * source. The listener copies changes made elsewhere into the fields and skips changes tagged with
 * the panel, so the panel's own edits do not loop back. The panel starts disabled and is enabled
 * only when an active marker is selected; unuseCurrentFX detaches and disables it again, and it
 * also runs when the marker is deleted.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;
import javafx.scene.paint.Color;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXPaintPot;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.controls.RestrictedTextField;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerListener;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class LayoutMarkerInspectorPanel 
{
	/**
	 * Null before the first selection and after unuseCurrentFX; whenever it is null, the panel is
	 * disabled.
	 */
	private PGLayoutMarkerData currentMarkerMaybeNull_;
	/**
	 * Supplies the stage's marker list that is used to validate variable names.
	 */
	private AppProjectData currentProjectOrNull_;
	private final FXLineBox mainLayout_;
	private final RestrictedTextField markerVariableTextField_;
	private final FXTextfield xPositionTextfield_;
	private final FXTextfield yPositionTextfield_;
	private final FXTextfield markerNameTextfield_;
	private final PGLayoutMarkerListener meAsMarkerListener_;
	private final FXPaintPot colorPaintPot_;
	
	
	public LayoutMarkerInspectorPanel(final FXElement parent,
			final ApplicationHub hub, final SelectionHub selectionHub,
			final ObjectInSceneUseManager inUseManager,
			final EditorEnvironmentI environment)
	{
		currentMarkerMaybeNull_ = null;
		currentProjectOrNull_ = null;
		
		mainLayout_ = parent.createScrolling().getContents().setVBoxStandardInsets();
		mainLayout_.newElement().setAsLabel("Layout Marker").setAsGeneralSubHeading();
		markerNameTextfield_ = mainLayout_.neverGrow().newElement().setTextfield(20).setTextChangedAction(this::nameChangedFX);
		
		
		markerVariableTextField_ = new RestrictedTextField("Variable name", "Marker variable name", "Variable must only contain letters or numbers, with no spaces, and the first character must not be a number",
			mainLayout_.newElement(), new RestrictedTextField.RestrictedTarget()
		{
			
			@Override
			public void updateCurrentValue(String value) 
			{
				// Committing with the panel as source makes variableNameChanged skip the echo.
				currentMarkerMaybeNull_.setVariableNameValueWithSource(value, LayoutMarkerInspectorPanel.this).commitWithSource(LayoutMarkerInspectorPanel.this);
				
			}
			
			@Override
			public boolean isValueValid(String query) {
				// With no marker selected, no value is accepted.
				if (currentMarkerMaybeNull_ == null)
				{
					return false;
				}
				
				final String base = query.trim();
				// Empty, non-alphanumeric or digit-led input is rejected before the name is checked
				// against the stage's markers. For example, "a b" fails here because of the space.
				if (query.length() == 0 || !StringUtils.isAlphaNumericOnly(query) || Character.isDigit(query.charAt(0)))
				{
					return false;
				}
				// The trimmed name still has to pass the check against the stage's existing
				// markers.
				return GlitterUtils.isValidMarkerVariableName(base, currentProjectOrNull_.getStage().getMarkers(true));
			}
			
			@Override
			public String getCurrentValue() {
				// With nothing selected, the field shows empty text.
				return currentMarkerMaybeNull_ == null?"" : currentMarkerMaybeNull_.getVariableNameValue();
			}
		});
		
		markerVariableTextField_.setWarningMessage("Currently refactoring not implemented so script references will not change");
		
		mainLayout_.newElement().setAsLabel("Geometry").setAsGeneralSubHeading();
		final FXLinkedItemsPanel basics = mainLayout_.newElement().setAsVerticalLinkedItems();
		
		xPositionTextfield_ = basics.createElement("X Position:").setTextfield(5);
		xPositionTextfield_.setTextChangedAction(this::xPositionChangedFX);
		
		yPositionTextfield_ = basics.createElement("Y Position:").setTextfield(5);
		yPositionTextfield_.setTextChangedAction(this::yPositionChangedFX);
		
		colorPaintPot_ = basics.createElement("Colour:").setAsPaintPot(Color.BLACK);
		colorPaintPot_.setIsUserPopupChangeable(true);
		colorPaintPot_.setValueChangeWatcher(this::colourChangedFX);
		// Starts disabled because no marker is selected yet.
		mainLayout_.setDisableFX(true);
		meAsMarkerListener_ = new PGLayoutMarkerListener() 
		{
			
			@Override
			public void pGLayoutMarkerActiveStateChanged(PGLayoutMarkerData baseData,
					boolean active, Object source) 
			{
				
			}
			
			@Override
			public void yChanged(PGLayoutMarkerData baseData, double newValue,
					Object source) 
			{
				// Edits from this panel carry getEventSource as their source and are skipped, so
				// the field being typed in is not rewritten.
				if (source != getEventSource())
				{
					FXUtil.fxRun( ()->{ yPositionTextfield_.setText(newValue, false); } );
				}
				
			}
			
			@Override
			public void xChanged(PGLayoutMarkerData baseData, double newValue,
					Object source) 
			{
				if (source != getEventSource())
				{
					FXUtil.fxRun( ()->{ xPositionTextfield_.setText(newValue, false); } );
				}
				
				
			}
			
			@Override
			public ListenerOption pGLayoutMarkerSingleRefLost(PGLayoutMarkerData baseData,
					Object reference) 
			{
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public void pGLayoutMarkerDeleted(PGLayoutMarkerData baseData, Object source) 
			{
				// Deleting the marker clears the selection and disables the panel.
				FXUtil.fxRun(LayoutMarkerInspectorPanel.this::unuseCurrentFX);
				
			}
			
			@Override
			public ListenerOption pGLayoutMarkerCommitPerformed(
					PGLayoutMarkerData baseData, Object source) 
			{
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public void idChanged(PGLayoutMarkerData baseData, String newValue,
					Object source) 
			{
				if (source != getEventSource())
				{
					FXUtil.fxRun( ()->{ markerNameTextfield_.setText(newValue, false); } );
				}
				
			}
			
			@Override
			public void variableNameChanged(PGLayoutMarkerData baseData,
					String newValue, Object source) 
			{
				
				if (source != getEventSource())
				{
					FXUtil.fxRun( ()->{ markerVariableTextField_.setCurrentValueFX(newValue); } );
				}
				
				
				
			}
			
			@Override
			public void colourChanged(PGLayoutMarkerData baseData, String newValue,
					Object source) 
			{
				Thread.dumpStack();
				
			}
		};
		
	}
	
	/**
	 * Returns the panel itself, the same object that the text handlers pass as this, so source
	 * checks and commits agree.
	 */
	private final Object getEventSource()
	{
		return this;
	}
	
	public void setSelectedMarkerFX(final PGLayoutMarkerData marker, final AppProjectData currentProject)
	{
		// Reselecting the same marker does nothing, so its listener is never registered twice.
		if (this.currentMarkerMaybeNull_ == marker)
		{
			return;
		}
		
		// The previous marker's listener is removed before switching, so its events stop updating
		// the fields.
		if (currentMarkerMaybeNull_ != null)
		{
			currentMarkerMaybeNull_.removeListener(meAsMarkerListener_);
		}
		
		currentProjectOrNull_ = currentProject;
		
		this.currentMarkerMaybeNull_ = marker;
	
		markerNameTextfield_.setText(marker.getIdValue(), false);
		markerVariableTextField_.updateValueFX(marker.getVariableNameValue());
		// Color.RED is passed to decodeColorString as the fallback colour.
		colorPaintPot_.setColorFX(FXUtil.decodeColorString(marker.getColourValue(), Color.RED));
	
		xPositionTextfield_.setText(marker.getXValue(), false);
		yPositionTextfield_.setText(marker.getYValue(), false);
		
		
		
		marker.addListener(meAsMarkerListener_, true);
		// An inactive marker is shown but cannot be edited.
		mainLayout_.setDisableFX(!marker.isActive());
	}
	
	
	private final void colourChangedFX()
	{
		if (currentMarkerMaybeNull_ != null)
		{
			currentMarkerMaybeNull_.setColourValueWithSource(colorPaintPot_.getPaintAsString(), getEventSource()).commitWithSource(getEventSource());
		}
	}

	private final void xPositionChangedFX()
	{
		try
		{
			
			// Non-numeric text such as "" or "12a" throws NumberFormatException and is ignored, so
			// the stored X stays unchanged until the text parses.
			final double xPosition = Double.parseDouble(xPositionTextfield_.getText());
			currentMarkerMaybeNull_.setXValueWithSource(xPosition, this).commitWithSource(this);
			
		}
		catch (NumberFormatException e)
		{
			
		}
	}
	
	private final void nameChangedFX()
	{
		String newName = markerNameTextfield_.getText().trim();
		
		// Blank or whitespace-only names are not committed; "  door " is stored as "door".
		if (newName.length() > 0)
		{
			currentMarkerMaybeNull_.setIdValueWithSource(newName, this).commitWithSource(this);	
		}
		
	}
	
	private final void yPositionChangedFX()
	{
		try
		{
			final double yPosition = Double.parseDouble(yPositionTextfield_.getText());
			currentMarkerMaybeNull_.setYValueWithSource(yPosition, this).commitWithSource(this);	
		}
		catch (NumberFormatException e)
		{
			
		}
	}
	
	/**
	 * Refreshes every field from the current marker; nothing is done when no marker is selected.
	 */
	private final void updateDataFX()
	{
		final PGLayoutMarkerData currentMarker = currentMarkerMaybeNull_;
		
		if (currentMarker != null)
		{
			xPositionTextfield_.setText(currentMarker.getXValue(), false);
			yPositionTextfield_.setText(currentMarker.getYValue(), false);
			markerNameTextfield_.setText(currentMarker.getIdValue(), false);
			markerVariableTextField_.setCurrentValueFX(currentMarker.getVariableNameValue());
			colorPaintPot_.setColorFX(FXUtil.decodeColorString(currentMarker.getColourValue(), Color.RED));
		}
		
		
	}
	
	private final void requestUpdate()
	{
		// Runs at once on the FX thread; from any other thread, the refresh is queued with
		// Platform.runLater.
		if (Platform.isFxApplicationThread())
		{
			updateDataFX();
		}
		else
		{
			Platform.runLater(this::updateDataFX);
		}
	}
	
	
	public void unuseCurrentFX()
	{
		// Detaches the listener before the reference is cleared; a marker must be selected when
		// this is called.
		currentMarkerMaybeNull_.removeListener(meAsMarkerListener_);
		
		mainLayout_.setDisableFX(true);
		currentMarkerMaybeNull_ = null;
		currentProjectOrNull_ = null;
	}
}
