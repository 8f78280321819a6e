/*
 * Drives an inspector area that shows either a "Nothing selected" label or a sprite editing form,
 * each on its own card of a card layout. setCurrentPanelFX switches between them and releases the
 * outgoing panel first. SpriteUseDetails binds to one PGSpriteData at a time. Each edit is written
 * with the panel itself as source and committed. As the sprite's listener, it copies back only
 * changes from other sources, running the UI update on the FX thread. Selecting a sprite detaches
 * the panel's listeners from the previous sprite before attaching them to the new one.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;

import onion.fx.FXCardLayout;
import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXTextfield;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.controls.RestrictedTextField;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSpriteListener;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;

public final class DefaultObjectInspectorPanel {
	
	/**
	 * Do-nothing panel so currentPanel_ is never null; the first switch calls unuseCurrentFX on it
	 * harmlessly.
	 */
	private static final DetailsPanelI NULL_PANEL = new DetailsPanelI() {
		@Override
		public void unuseCurrentFX() {
		}
	};
	
	private final ObjectInSceneUseManager inUseManager_;
	

	private final FXCardLayout mainCardLayout_;
	private final FXCardLayout.CardElement spriteUseDetailsCard_, noObjectDetailsCard_;

	private final SpriteUseDetails spriteUseDetails_;
	private final NoObject noObjectPanel_;
	
	/**
	 * Compared by identity in setCurrentPanelFX to decide whether a card switch is needed.
	 */
	private DetailsPanelI currentPanel_ = NULL_PANEL;
	
	public DefaultObjectInspectorPanel(FXElement target, ApplicationHub hub, SelectionHub selectionHub, ObjectInSceneUseManager inUseManager, EditorEnvironmentI context) {
		inUseManager_ = inUseManager;
		
		// Replaces the target's content with a card layout holding exactly two cards: sprite
		// details and the empty-selection label.
		mainCardLayout_ = target.setAsCardLayout();

		spriteUseDetailsCard_ = mainCardLayout_.addNewCard();
		noObjectDetailsCard_ = mainCardLayout_.addNewCard();
		
		spriteUseDetails_ = new SpriteUseDetails(spriteUseDetailsCard_.getElement());
		noObjectPanel_ = new NoObject(noObjectDetailsCard_.getElement());

		// Since currentPanel_ is still NULL_PANEL here, this always activates the empty card and
		// makes noObjectPanel_ current.
		showNoObjectFX();
	}
	
	public void setSelectedSpriteFX(PGSpriteData sprite) {
		// The sprite is bound before the card switch; if the details card is already current, the
		// switch is skipped and only the binding changes.
		spriteUseDetails_.setSelectedSpriteFX(sprite);
		setCurrentPanelFX(spriteUseDetailsCard_, spriteUseDetails_);
	}
	
	private void setCurrentPanelFX(FXCardLayout.CardElement card, DetailsPanelI panel) {
		// Only a real change of panel triggers work. Reselecting the same panel neither releases
		// it nor re-activates its card. For example, going from sprite details to the empty card
		// runs SpriteUseDetails.unuseCurrentFX, which drops its sprite listener and disables the
		// form.
		if(currentPanel_ != panel) {
			currentPanel_.unuseCurrentFX();
			card.setActiveCardFX();
			currentPanel_ = panel;
		}
	}
	
//------------------------------------------------------------------------------------------------------------------------------------
		
	final void showNoObjectFX() {
		// Leaving the sprite card releases the sprite panel, clearing its bound sprite and
		// disabling its form.
		setCurrentPanelFX(noObjectDetailsCard_, noObjectPanel_);
	}

	
//------------------------------------------------------------------------------------------------------------------------------------

	private static final class NoObject implements DetailsPanelI {
		
		public NoObject(FXElement target) {
			// Static label only; there is no state to release.
			target.setAsLabel("Nothing selected");
		}
		
		@Override
		public void unuseCurrentFX() {
		}
	}
	
//------------------------------------------------------------------------------------------------------------------------------------

	static final class SpriteUseDetails implements DetailsPanelI,PGSpriteListener {
		
		private final FXTextfield xPositionTextfield_;
		private final FXTextfield yPositionTextfield_;
		private final FXTextfield clockAngleTextfield_;
		private final FXTextfield spriteNameTextfield_;
		
		private final FXTextfield scaleTextfield_;
		private final FXCheckBox isVisibleCHeckbox_;
		private final FXCheckBox isDraggableCHeckbox_;
		
		/**
		 * Null before the first selection and after unuseCurrentFX. The edit handlers dereference
		 * it without a check, so they must only fire while a sprite is bound.
		 */
		PGSpriteData currentSpriteMaybeNull_ = null;
		
		private final FXLineBox mainLayout_;
		/**
		 * Refreshes the start-frame button image whenever the sprite's current costume reference
		 * changes or is removed.
		 */
		private final PGSpriteData.CurrentCostumeReferenceListener meAsCostumeRefListener_;
						
		  private final SelectFrameControls selectFrameControls_;
		
		  private final RestrictedTextField spriteVariableTextField_;
		  private final FXSimpleDropdown<GRotateStyle> rotateStyleDropdown_;
		
		public SpriteUseDetails(FXElement target) {
			// The form lives inside a scroll container; all rows are added to the scroll's
			// contents box.
			mainLayout_ = target.createScrolling().getContents().setVBoxStandardInsets();//scrollbar::getContents too!

			mainLayout_.newElement().setAsLabel("Basics").setAsGeneralSubHeading();
			
			spriteNameTextfield_ = mainLayout_.neverGrow().newElement().setTextfield(20).setTextChangedAction(this::nameChangedFX);
			//TODO: textfield style events (ie. textfields that update every keypress), make use at least during selectall ones.
			
			spriteVariableTextField_ = new RestrictedTextField("Variable name", "Sprite variable name", "Variable must only contain letters or numbers, with no spaces, and the first character must not be a number", mainLayout_.newElement(), new RestrictedTextField.RestrictedTarget() {
				@Override
				public void updateCurrentValue(String value) {
					// Commits with this panel as source so spriteVariableNameChanged ignores the
					// resulting echo.
					currentSpriteMaybeNull_.setSpriteVariableNameValueWithSource(value, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);
				}
				
				@Override
				public boolean isValueValid(String query) {
					// Accepts only non-blank, alphanumeric text not starting with a digit; for
					// example "1a" fails the digit test and "   " fails the trim test.
					if(query.trim().length() > 0 && StringUtils.isAlphaNumericOnly(query) && !Character.isDigit(query.charAt(0))) {
						return true;
					}
					return false;
				}
				
				@Override
				public String getCurrentValue() {
					// Gives an empty string while no sprite is bound.
					return currentSpriteMaybeNull_ != null ? currentSpriteMaybeNull_.getSpriteVariableNameValue() : ""; 
				}
			}).setWarningMessage("Currently refactoring not implemented so script references will not change");
			
			mainLayout_.newElement().setAsLabel("Geometry").setAsGeneralSubHeading();
			FXLinkedItemsPanel basics = mainLayout_.newElement().setAsVerticalLinkedItems();
			xPositionTextfield_ = basics.createElement("X Position:").setTextfield(5).setTextChangedAction(this::xPositionChangedFX);
			yPositionTextfield_ = basics.createElement("Y Position:").setTextfield(5).setTextChangedAction(this::yPositionChangedFX);
			clockAngleTextfield_ = basics.createElement("Direction:").setTextfield(5).setTextChangedAction(this::clockAngleChangedFX);
			// The field shows scale as a percentage, while the sprite stores a factor (see
			// scaleChangedFX).
			scaleTextfield_ = basics.createElement("% Scale:").setTextfield(5).setTextChangedAction(this::scaleChangedFX);
			
	        
			isVisibleCHeckbox_ = basics.createElement("Is visible:").setAsCheckBox();
			isDraggableCHeckbox_ = basics.createElement("Is draggable:").setAsCheckBox();
			
			isVisibleCHeckbox_.setOnSelectionChanged(this::visibleChangedFX);
			isDraggableCHeckbox_.setOnSelectionChanged(this::draggableChangedFX);
			// Offers every GRotateStyle constant as an option.
			rotateStyleDropdown_ = basics.createElement("Rotate style:").<GRotateStyle>setAsSimpleDropdown().
					setOptionValues(GRotateStyle.values());
			rotateStyleDropdown_.setOptionChangedAction(this::rotateStyleChangedFX);
			
			mainLayout_.newElement().setAsLabel("View").setAsGeneralSubHeading();
			selectFrameControls_ = new SelectFrameControls("Start Frame", mainLayout_.newElement(), new SelectFrameControls.SelectionUser() {
				@Override
				public void setCurrentCostume(PGCostumeInfoData costume) {
					currentSpriteMaybeNull_.setCurrentCostume(costume);
				}
				
				@Override
				public PGCostumeInfoData getCurrentCostume() {
					try {
						// A sprite with no current costume reference throws here. The fallback
						// then makes the first costume current and commits it, so later calls find
						// a reference.
						return currentSpriteMaybeNull_.getCurrentCostume();
					} catch (RefIsNullException e) {
						PGCostumeInfoData firstCostume = currentSpriteMaybeNull_.getCostumes().getCostumesFirst();
						currentSpriteMaybeNull_.setCurrentCostume(firstCostume);
						// Plain commit carries no source, so this panel's own listeners do not
						// filter it out.
						currentSpriteMaybeNull_.commit();
						return firstCostume;
					}
				}
				
				@Override
				public PGCostumeInfoData[] getAllAvailableCostumes() {
					return currentSpriteMaybeNull_.getCostumes().getCostumes(false);
				}
			});
			
			// Captured once so both listener callbacks post the same refresh. They always use
			// runLater, even when already on the FX thread.
			Runnable updateButtonImageFX = this::updateSelectButtonImageFX;
			meAsCostumeRefListener_ = new PGSpriteData.CurrentCostumeReferenceListener(){
				@Override
				public void currentCostumeReferenceChanged(PGCostumeInfoData newValue) {
					Platform.runLater(updateButtonImageFX);
				}

				@Override
				public void currentCostumeReferenceRemoved() {
					Platform.runLater(updateButtonImageFX);
				}				
			};
						
			// Disabled until setSelectedSpriteFX binds a sprite and enables it according to the
			// sprite's active state.
			mainLayout_.setDisableFX(true);
		}

		private final void rotateStyleChangedFX() {
			GRotateStyle newStyle = rotateStyleDropdown_.getSelected();
			// An empty dropdown selection falls back to NORMAL; the sprite stores the style's tag
			// string, not the enum.
			if(newStyle == null) {
				newStyle = GRotateStyle.NORMAL;
			}
			currentSpriteMaybeNull_.setSpriteRotateStyleValueWithSource(newStyle.getTag(), SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);
			
		}
		
		
		private final void xPositionChangedFX() {
			try {
				// Unparseable text is ignored, so intermediate typing such as "-" on the way to
				// "-5" leaves the stored X unchanged.
				double xPosition = Double.parseDouble(xPositionTextfield_.getText());
				currentSpriteMaybeNull_.setSpriteXValueWithSource(xPosition, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);
			} catch(NumberFormatException e) {
			}

		}
		
		private final void nameChangedFX() {
			String newName = spriteNameTextfield_.getText().trim();
			// Blank names after trimming are not written, so the sprite keeps its last non-blank
			// name.
			if(newName.length() > 0) {
				currentSpriteMaybeNull_.setSpriteBaseNameValueWithSource(newName, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);
			}
		}
		
		private final void yPositionChangedFX() {
			try {
				double yPosition = Double.parseDouble(yPositionTextfield_.getText());
				// Same handling as X: text that does not parse leaves Y unchanged.
				currentSpriteMaybeNull_.setSpriteYValueWithSource(yPosition, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);
			} catch(NumberFormatException e) {
			}
		}
		
		private final void doSetCurrentScaleFX(double scale) {
			currentSpriteMaybeNull_.setScaleValueWithSource(scale, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);
		}
		
		private final void scaleChangedFX() {
			String text = scaleTextfield_.getText().trim().toLowerCase();
			// "normal" in any case means factor 1.0. Otherwise the text is a percentage, so "150"
			// becomes 1.5 and "50" becomes 0.5. Unparseable text is ignored.
			if(text.equals("normal")) {
				doSetCurrentScaleFX(1.0);
			} else {
				try {
					double scale = Double.parseDouble(text)/100.0;
					doSetCurrentScaleFX(scale);
				} catch(NumberFormatException e) {
				}
			}
		}
		
		private final void visibleChangedFX() {
			boolean value = isVisibleCHeckbox_.isSelected();
			// Every toggle, including one made by the user, is committed with this panel as
			// source.
			currentSpriteMaybeNull_.setIsVisibleValueWithSource(value, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);

		}
		
		private final void draggableChangedFX() {
			boolean value = isDraggableCHeckbox_.isSelected();
			currentSpriteMaybeNull_.setIsDraggableValueWithSource(value, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);

		}
		
		private final void clockAngleChangedFX() {
			// The current angle is handed to the parser together with the text; the result is
			// always written and committed.
			double newAngle = GlitterUtils.readClockAngleValue(clockAngleTextfield_.getText(), currentSpriteMaybeNull_.getClockAngleValue());
			currentSpriteMaybeNull_.setClockAngleValueWithSource(newAngle, SpriteUseDetails.this).commitWithSource(SpriteUseDetails.this);
		}
		
		public void setSelectedSpriteFX(PGSpriteData sprite) {
			// Returning early on the same sprite keeps listeners from being added twice.
			if(currentSpriteMaybeNull_ == sprite) {
				return;
			}
			if(currentSpriteMaybeNull_ != null) {
				// Detaching from the previous sprite first stops its changes from reaching fields
				// that now show another sprite.
				currentSpriteMaybeNull_.removeListener(SpriteUseDetails.this);
				currentSpriteMaybeNull_.removeCurrentCostumeRefListener(meAsCostumeRefListener_);
			}
			
			currentSpriteMaybeNull_ = sprite;
			spriteNameTextfield_.setText(sprite.getSpriteBaseNameValue(), false);
			spriteVariableTextField_.updateValueFX(sprite.getSpriteVariableNameValue());
			xPositionTextfield_.setText(sprite.getSpriteXValue(), false);
			yPositionTextfield_.setText(sprite.getSpriteYValue(), false);
			clockAngleTextfield_.setText(sprite.getClockAngleValue(), false);
			// The stored factor is shown as a percentage, for example 0.75 becomes 75.
			scaleTextfield_.setText(sprite.getScaleValue()*100.0, false);
			isVisibleCHeckbox_.setIsSelectedFX(sprite.getIsVisibleValue(), false);
			isDraggableCHeckbox_.setIsSelectedFX(sprite.getIsDraggableValue(), false);
			

			// The stored tag string is mapped back to the enum for the dropdown.
			GRotateStyle rotateStyle = GRotateStyle.getRotateStyle(sprite.getSpriteRotateStyleValue());
			rotateStyleDropdown_.setSelectedFX(rotateStyle, true);
			
			//now set the sprite image
			updateSelectButtonImageFX();
			
			// Listeners are attached only after every field is filled from the new sprite.
			sprite.addListener(SpriteUseDetails.this, true);
			sprite.addCurrentCostumeRefListener(meAsCostumeRefListener_, true);
			// The form is editable only for an active sprite; pGSpriteActiveStateChanged keeps
			// this in step afterwards.
			mainLayout_.setDisableFX(!sprite.isActive());
		}
		
		private final void updateSelectButtonImageFX() {
			selectFrameControls_.updateGraphicFromSpriteCurrentFX(currentSpriteMaybeNull_);
		}
		
		private final void updateDataFX() {
			// Refreshes geometry and flag fields only; name, variable name and rotate style are
			// left as they are.
			PGSpriteData s = currentSpriteMaybeNull_;
			if(s != null) {
				xPositionTextfield_.setText(s.getSpriteXValue(), false);
				yPositionTextfield_.setText(s.getSpriteYValue(), false);
				clockAngleTextfield_.setText(s.getClockAngleValue(), false);
				scaleTextfield_.setText(s.getScaleValue()*100.0, false);
				isVisibleCHeckbox_.setIsSelectedFX(s.getIsVisibleValue(), false);
				isDraggableCHeckbox_.setIsSelectedFX(s.getIsDraggableValue(), false);
			}
		}
		
		private final void requestUpdate() {
			// Runs directly on the FX thread, otherwise defers the refresh to it.
			if(Platform.isFxApplicationThread()) {
				updateDataFX();
			} else {
				Platform.runLater(this::updateDataFX);
			}
		}
		
		@Override
		public void unuseCurrentFX() {
			if(currentSpriteMaybeNull_ != null) {
				// Only the sprite listener is removed here. The field is then cleared, so the
				// handlers must not run until a new sprite is bound.
				currentSpriteMaybeNull_.removeListener(this);
			}
			mainLayout_.setDisableFX(true);
			currentSpriteMaybeNull_ = null;
		}

		//------------
		//-- PGSPRITE LISTENER
		//------------
		
		@Override
		public ListenerOption pGSpriteCommitPerformed(PGSpriteData baseData,
				Object sourceMaybeNull) {
			// Keeps this listener registered after commits.
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption pGSpriteSingleRefLost(PGSpriteData baseData,
				Object ref) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void pGSpriteDeleted(PGSpriteData baseData, Object source) {
			// Deletion may be reported from any thread, so releasing the panel is always deferred
			// to the FX thread.
			Platform.runLater(()->unuseCurrentFX());

		}

		@Override
		public void spriteBaseNameChanged(PGSpriteData baseData,
				String newValue, Object sourceMaybeNull) {
			
		}
		
		@Override
		public void spriteVariableNameChanged(PGSpriteData baseData,
				String newValue, Object sourceMaybeNull) {
			// Changes committed by this panel carry it as source and are skipped, so a field being
			// typed in is not overwritten by its own echo.
			if(sourceMaybeNull != SpriteUseDetails.this) {
				if(Platform.isFxApplicationThread()) {
					spriteVariableTextField_.updateValueFX(newValue);
				} else {
					Platform.runLater(()->spriteVariableTextField_.updateValueFX(newValue));
				}
			}
		}

		@Override
		public void spriteXChanged(PGSpriteData baseData, double newValue,
				Object sourceMaybeNull) {
			
			// Same echo filter and thread handoff as the other property callbacks.
			if(sourceMaybeNull != SpriteUseDetails.this) {
				if(Platform.isFxApplicationThread()) {
					xPositionTextfield_.setText(newValue, false);
				} else {
					Platform.runLater(()->xPositionTextfield_.setText(newValue, false));
				}
			}
		}

		@Override
		public void spriteYChanged(PGSpriteData baseData, double newValue,
				Object sourceMaybeNull) {
			if(sourceMaybeNull != SpriteUseDetails.this) {
				if(Platform.isFxApplicationThread()) {
					yPositionTextfield_.setText(newValue, false);
				} else {
					Platform.runLater(()->yPositionTextfield_.setText(newValue, false));
				}
			}

		}

		@Override
		public void scaleChanged(PGSpriteData baseData, double newValue,
				Object sourceMaybeNull) {
			if(sourceMaybeNull != SpriteUseDetails.this) {

				if(Platform.isFxApplicationThread()) {
					// Converts the stored factor back to a percentage, for example 2.0 becomes
					// 200.
					scaleTextfield_.setText(newValue*100.0, false);
				} else {
					Platform.runLater(()->scaleTextfield_.setText(newValue*100.0, false));
				}
			}

		}

		@Override
		public void clockAngleChanged(PGSpriteData baseData, double newValue,
				Object sourceMaybeNull) {
			if(sourceMaybeNull != SpriteUseDetails.this) {
				if(Platform.isFxApplicationThread()) {
					clockAngleTextfield_.setText(newValue, false);
				} else {
					Platform.runLater(()->clockAngleTextfield_.setText(newValue, false));
				}
			}
		}
		
		@Override
		public void spriteRotateStyleChanged(PGSpriteData baseData, String newValue,
				Object sourceMaybeNull) {
			
			if(sourceMaybeNull != SpriteUseDetails.this) {
				// The tag is mapped to the enum before the thread handoff, so the deferred lambda
				// captures a final value.
				final GRotateStyle rotateStyle = GRotateStyle.getRotateStyle(newValue);
				if(Platform.isFxApplicationThread()) {
					rotateStyleDropdown_.setSelectedFX(rotateStyle, true);
				} else {
					Platform.runLater(()->rotateStyleDropdown_.setSelectedFX(rotateStyle, true));
				}
			}
		}

		@Override
		public void isVisibleChanged(PGSpriteData baseData, boolean newValue,
				Object sourceMaybeNull) {
			// External visibility changes update the checkbox; draggable changes below are not
			// reflected.
			if(sourceMaybeNull != SpriteUseDetails.this) {
				if(Platform.isFxApplicationThread()) {
					isVisibleCHeckbox_.setIsSelectedFX(newValue, false);
				} else {
					Platform.runLater(()->isVisibleCHeckbox_.setIsSelectedFX(newValue, false));
				}
			}

		}

		@Override
		public void isDraggableChanged(PGSpriteData baseData, boolean newValue,
				Object sourceMaybeNull) {
		}

		@Override
		public void layerIndexChanged(PGSpriteData baseData, int newValue,
				Object sourceMaybeNull) {
		}

		@Override
		public void libraryIndexChanged(PGSpriteData baseData, int newValue,
				Object sourceMaybeNull) {
			
		}
		
		@Override
		public void pGSpriteActiveStateChanged(PGSpriteData baseData,
				boolean newValue, Object source) {
			if(Platform.isFxApplicationThread()) {
				// Enables the form while the sprite is active and disables it otherwise.
				mainLayout_.setDisableFX(!newValue);
			} else {
				Platform.runLater(()->mainLayout_.setDisableFX(!newValue));
			}
		}
		
		@Override
		public void uidChanged(PGSpriteData baseData, ShellGUID newValue,
				Object sourceMaybeNull) {
		}		
	}
	
//------------------------------------------------------------------------------------------------------------------------------------

	
	private static interface DetailsPanelI {
		/**
		 * Called when the panel stops being shown, so it can drop any model bindings.
		 */
		public void unuseCurrentFX();
	}
	

}
