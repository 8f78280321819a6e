/*
 * Shows the inspector for a sprite placed in a scene by switching a card layout between a "Nothing
 * selected" card and an editable details card. The constructor subscribes to the selection kiosk.
 * Sprite selections go through setSelectedSpriteFX or setSelectedSpriteWithActionFX, which attach
 * the project listener via checkProject, load the sprite into SpriteUseDetails and then activate
 * its card. SpriteUseDetails writes field edits into the sprite data with itself as the source,
 * and listens on the sprite so that changes made elsewhere refresh the fields while its own edits
 * are skipped. The shown panel keeps its listeners until setCurrentPanelFX calls unuseCurrentFX on
 * it when another card takes over.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCardLayout;
import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXTab;
import onion.fx.FXTabPane;
import onion.fx.FXTextfield;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.actions.ActionsListControls;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.util.SpriteNameListener;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.AppProjectListener;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionAdapter;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

public final class SceneSpriteInspectorPanel {

	/**
	 * Placeholder panel that keeps currentPanel_ non-null, so the first setCurrentPanelFX can call
	 * unuseCurrentFX without a null check.
	 */
	private static final DetailsPanelI NULL_PANEL = new DetailsPanelI() {
		@Override
		public void unuseCurrentFX() {
			// no-op
		}          
	};
	
	private final FXCardLayout mainCardLayout_;
	private final FXCardLayout.CardElement spriteUseDetailsCard_;
	private final FXCardLayout.CardElement noObjectDetailsCard_;
	private final SpriteUseDetails spriteUseDetails_;
	private final NoObject noObjectPanel_;
	/**
	 * The panel whose card is active. It starts as NULL_PANEL and is replaced only inside
	 * setCurrentPanelFX.
	 */
	private DetailsPanelI currentPanel_;
	private final ObjectInSceneUseManager inUseManager_;
	private final ItemSelectionKiosk selectionKiosk_;
	/**
	 * Registered with the selection kiosk at the end of the constructor and routes selections into
	 * this panel.
	 */
	private ItemSelectionAdapter meAsItemSelectionListener_;
	private AppProjectListener meAsProjectListener_;
	/**
	 * Project that meAsProjectListener_ is registered on, or null when none. checkProject and
	 * showNoObjectFX keep the two in step, so the listener sits on at most one project at a time.
	 */
	private AppProjectData currentProject_;
	
	public SceneSpriteInspectorPanel(FXElement target, ApplicationHub hub, ItemSelectionKiosk selectionKiosk, 
										SelectionHub selectionHub, ObjectInSceneUseManager inUseManager, EditorEnvironmentI environment) {
		super();
		this.currentPanel_ = NULL_PANEL;
    	this.selectionKiosk_ = selectionKiosk;
    	this.inUseManager_ = inUseManager;
    	// The target element becomes a card layout. Both cards are added before any content is
    	// built, and the empty card is activated only after its panel exists.
    	this.mainCardLayout_ = target.setAsCardLayout();
    	this.spriteUseDetailsCard_ = mainCardLayout_.addNewCard();
    	this.noObjectDetailsCard_ = mainCardLayout_.addNewCard();
    	
    	this.spriteUseDetails_ = new SpriteUseDetails(spriteUseDetailsCard_.getElement(), hub);
    	this.meAsProjectListener_ = new AppProjectListener() {
			@Override
			public ListenerOption actionsCompiledEvent(AppProjectData relatedBlock, AppProjectListener.ActionsCompiledSource source) {
	            // The actions rebuild is posted to the JavaFX application thread instead of
	            // running in the thread that delivered the compile event.
	            Platform.runLater(SceneSpriteInspectorPanel.this::rebuildActionsFX);
	            return ListenerOption.IS_KEEP;
			}

			@Override
			public void isDarkModeChanged(AppProjectData projectData, boolean newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void projectNameChanged(AppProjectData projectData, String newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void projectAuthorChanged(AppProjectData projectData, String newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void isAutoGenerateChanged(AppProjectData projectData, boolean newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void isAutoFlagChanged(AppProjectData projectData, boolean newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void targetFPSChanged(AppProjectData projectData, int newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void viewWidthChanged(AppProjectData projectData, int newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void viewHeightChanged(AppProjectData projectData, int newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void startintSceneUIDChanged(AppProjectData projectData, ShellGUIDRef newValue, Object source) {
	            // no-op
				
			}

			@Override
			public void appProjectDeleted(AppProjectData projectData, Object source) {
				// A deleted project drops the inspector back to the empty card, which also
				// unregisters this listener and clears currentProject_.
				SceneSpriteInspectorPanel.this.showNoObjectFX();
				
			}

			@Override
			public ListenerOption appProjectCommitPerformed(AppProjectData baseData, Object sourceMaybeNull) {                
                return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectSingleRefLost(AppProjectData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
			}

			@Override
			public void newCostumeMaxHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
				// no-op
				
			}

			@Override
			public void newCostumeMaxWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
				// no-op
				
			}

			@Override
			public void newBackgroundWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
                // no-op
				
			}

			@Override
			public void newBackgroundHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
                // no-op
				
			}

			@Override
			public void newCostumePixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
                // no-op
				
			}

			@Override
			public void newBackdropPixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
                // no-op
				
			}

			@Override
			public void causeErrorOnErrorVarChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {
                // no-op
				
			}

			@Override
			public void primaryActionSetScriptChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {
                // no-op
				
			}

    	};
    	
    	noObjectPanel_ = new NoObject(noObjectDetailsCard_.getElement());
    	// Must run after noObjectPanel_ is assigned, because it passes that panel to
    	// setCurrentPanelFX. On this first call currentProject_ is still null and currentPanel_ is
    	// NULL_PANEL, so nothing is released.
    	showNoObjectFX();
    	meAsItemSelectionListener_ = new ItemSelectionAdapter() {
			@Override
			public void eventDefaultHandled() {
				// Any selection the adapter does not route to a specific method clears the
				// inspector.
				showNoObjectFX();
			}

			@Override
			public BlockMpuXItemSelectionListener getMpuListenerOrNull() {
				// Block selections also clear the inspector, and null is returned, so no block
				// listener is supplied.
				eventDefaultHandled();
				return null;
			}

			@Override
			public ListenerOption sceneSpriteSelectedFX(AppProjectData project, PGSceneDetailsData scene,
					PGSceneSpriteDetailsData sprite, ItemSelectionEventSource source) {
				setSelectedSpriteFX(sprite);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneListSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				// no-op
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneSelectedFX(AppProjectData project, PGSceneDetailsData scene,
					ItemSelectionEventSource source) {
				// no-op
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneSpriteActionValueSelected(PGSceneSpriteDetailsData sprite,
					PGSceneEventData event, PGActionUseData action, PGActionValueData value,
					ItemSelectionEventSource source) {
				// Selecting an action value loads the owning sprite and then opens its Actions tab
				// at the given event, action and value.
				setSelectedSpriteWithActionFX(sprite, event, action, value);
				return ListenerOption.IS_KEEP;
			}
			
 
     	};
    	// Registered last, after every field is assigned, so any callback into this panel finds
    	// its cards and listeners in place.
    	selectionKiosk.addListener(meAsItemSelectionListener_, true);
		
	}
	
	public void rebuildActionsFX() {
		spriteUseDetails_.rebuildEventsFX();
	}

	/**
	 * Moves the project listener over to the given project if it is not already the current one.
	 */
	private final void checkProject(AppProjectData relatedProject) {
		// Identity check on the project object: repeated selections within one project leave the
		// listener registered once.
		if (this.currentProject_ == relatedProject) {
			// no-op
		} else {
			if (currentProject_ == null) {
				// no-op
			} else {
				// The listener is detached from the previous project before it is attached to the
				// new one. Selecting in project A and then project B leaves it only on B.
				currentProject_.removeListener(meAsProjectListener_);
			}
			currentProject_ = relatedProject;
			// relatedProject must be non-null, because it is dereferenced here.
			currentProject_.addListener(meAsProjectListener_, true);
		}
		
	}

	private void setSelectedSpriteFX(PGSceneSpriteDetailsData sprite) {
	    // The project is reached through the sprite's handler peer. The details panel is loaded
	    // before its card is activated.
	    AppProjectData relatedProject = sprite.getGlitterHandlerPeer().getRelatedProject();
	    
	    checkProject(relatedProject);
	    spriteUseDetails_.setSelectedSpriteFX(sprite);
		setCurrentPanelFX(spriteUseDetailsCard_, spriteUseDetails_);
	}
	
	private void setSelectedSpriteWithActionFX(PGSceneSpriteDetailsData sprite, 
										  PGSceneEventData event,
										  PGActionUseData action, PGActionValueData value) {
	    AppProjectData relatedProject = sprite.getGlitterHandlerPeer().getRelatedProject();
	    
	    checkProject(relatedProject);
	    spriteUseDetails_.setSelectedSpriteFX(sprite);
		// Runs after setSelectedSpriteFX so that the actions list already holds this sprite's
		// event set when asked to show the event.
		spriteUseDetails_.showActionFX(event, action, value);
		setCurrentPanelFX(spriteUseDetailsCard_, spriteUseDetails_);
		
	}

	private void setCurrentPanelFX(FXCardLayout.CardElement card, DetailsPanelI panel) {
		// Switching is keyed on the panel object. Choosing a second sprite while the details card
		// is shown skips unuseCurrentFX, because SpriteUseDetails.setSelectedSpriteFX moves its
		// own listeners. Only a real card change releases the old panel and flips the card.
		if (currentPanel_ != panel) {
			currentPanel_.unuseCurrentFX();
			card.setActiveCardFX();
			currentPanel_ = panel;
		}
		
	}
	
	private final void showNoObjectFX() {
		// Dropping the project here means the next sprite selection reattaches the listener
		// through checkProject.
		if (currentProject_ != null) {
			currentProject_.removeListener(meAsProjectListener_);
			currentProject_ = null;
		}
		setCurrentPanelFX(noObjectDetailsCard_, noObjectPanel_);
	}
	
	/**
	 * Contract for card contents: unuseCurrentFX is called when a different card becomes active,
	 * so the panel can release listeners or references it holds.
	 */
	private static interface DetailsPanelI {
		
		void unuseCurrentFX();
		
	}	
	
	/**
	 * Content of the empty card: a fixed label and no held state, so releasing it does nothing.
	 */
	private static final class NoObject implements DetailsPanelI {

		public NoObject(FXElement target) {
			super();
			target.setAsLabel("Nothing selected");
		}

		@Override
		public void unuseCurrentFX() {
			// no-op
			
		}
		
	}

	/**
	 * Card content with a heading for a base sprite's name and a button. setSelectedSpriteFX
	 * stores the sprite and rewrites the heading with the "Object:" prefix.
	 */
	private static final class SpriteNotInUseDetails implements DetailsPanelI {

		private final FXLabel objectNameLabel_;
		private final FXButton addToSceneButton_;
		private PGSpriteData currentSprite_;

		public SpriteNotInUseDetails(FXElement target) {
			super();
			FXFlowLayout mainLayout = target.setVerticalFlowLayoutCenterStandardInsets();
			objectNameLabel_ = mainLayout.newElement().setAsLabel(createObjectNameText("Nothing")).setAsHeading(2);
			addToSceneButton_ = mainLayout.newElement().setAsButton("Add to sceene", 
																	this::addToSceneFX);

		}

		private final void addToSceneFX() {
			
		}

		public void setSelectedSpriteFX(PGSpriteData sprite) {
			currentSprite_ = sprite;
			objectNameLabel_.setText(createObjectNameText(sprite.getSpriteBaseNameValue()));
			
		}

		@Override
		public void unuseCurrentFX() {
			// no-op
			
		}
		
	}
	
	/**
	 * Editor for one scene sprite: a heading, a Basics tab with text fields, a checkbox and
	 * start-frame controls, and an Actions tab listing events. It passes itself as the source to
	 * every setter and also listens on the sprite, which lets the change callbacks tell its own
	 * edits from outside ones.
	 */
	final static class SpriteUseDetails 
					implements DetailsPanelI, 
							   SpriteUseEventSource,
							   PGSceneSpriteDetailsListener, 
							   PGSceneSpriteDetailsData.CostumeRefReferenceListener {

		private final FXTextfield xPositionTextfield_;
		private final FXTextfield yPositionTextfield_;
		private final FXTextfield clockAngleTextfield_;
		private final FXTextfield scaleTextfield_;

		private final FXLabel baseSpriteNameLabel_; 
		private final FXCheckBox isVisibleCHeckbox_;
		/**
		 * Sprite being edited. It is null before the first selection and after unuseCurrentFX.
		 */
		PGSceneSpriteDetailsData currentSpriteMaybeNull_ = null;
		private final SelectFrameControls selectFrameControls_;
		private final FXTextfield objectNameTextfield_;
		private final SpriteNameListener mySpriteNameListener_;
		private final ActionsListControls actionsList_;
		private final FXTab basicsTab_;
		private final FXTab actionsTab_;
		private final FXBorderPane baseLayout_;
		
		public SpriteUseDetails(FXElement target, ApplicationHub hub) {
			super();
			// Kept in baseLayout_ so that setActiveStateFX can disable the heading and both tabs
			// at once.
			FXBorderPane baseLayout = baseLayout_ = target.setBorderLayout();
			FXLineBox mainLayout = baseLayout.createNorthElement().setVBoxStandardInsets();
			
			this.baseSpriteNameLabel_ = mainLayout.newElement().setAsLabel(createObjectNameText("nothing")).setAsHeading(2);
			
			FXTabPane tabs = baseLayout.createCenterElement().setAsFXTabPane();
			basicsTab_ = tabs.createFixedTab("Basics");
			FXLineBox mainLayout1 = basicsTab_.createElement().createScrolling().getContents().setVBoxStandardInsets().fillHorizontal();
			
			FXLinkedItemsPanel basics = mainLayout1.newElement().setAsHorizontalLinkedItems();
			
			// Each field is five columns wide and has a change action that writes into the current
			// sprite and commits immediately.
			objectNameTextfield_ = basics.createElement("In scene name:").setTextfield(5).setTextChangedAction(this::inSceneNameChangedFX);
			xPositionTextfield_ = basics.createElement("X Position:").setTextfield(5).setTextChangedAction(this::xPositionChangedFX);
			yPositionTextfield_ = basics.createElement("Y Position:").setTextfield(5).setTextChangedAction(this::yPositionChangedFX);
			clockAngleTextfield_ = basics.createElement("Direction:").setTextfield(5).setTextChangedAction(this::clockAngleChangedFX);
			scaleTextfield_ = basics.createElement("% Scale:").setTextfield(5).setTextChangedAction(this::scaleChangedFX);
			isVisibleCHeckbox_ = basics.createElement("Is visible:").setAsCheckBox().setOnSelectionChanged(this::isVisibleChangedFX);

			mainLayout1.newElement().setAsLabel("View").setAsGeneralSubHeading();

			// The frame selector reads and writes the current sprite's costume reference through
			// this callback object, so it always works on whichever sprite is loaded at call time.
			this.selectFrameControls_ = new 
						SelectFrameControls("Start Frame", mainLayout1.newElement(), 
								new SelectFrameControls.SelectionUser() {
	                                                        @Override
							public void setCurrentCostume(PGCostumeInfoData costume) {
								currentSpriteMaybeNull_.setCostumeRef(costume);
							}
	
							/**
							 * Falls back to the first costume of the base sprite when no costume is set.
							 */
							@Override
							public PGCostumeInfoData getCurrentCostume() {
								PGCostumeInfoData theCostume;
								try {
									theCostume = currentSpriteMaybeNull_.getCostumeRef();
								} catch (RefIsNullException e) {
									// A sprite without a costume reference signals it by throwing
									// RefIsNullException, which triggers the fallback.
									theCostume = currentSpriteMaybeNull_.getBaseSprite().getCostumes().getCostumesFirst();
								}
								return theCostume;
							}
		
							@Override
							public PGCostumeInfoData[] getAllAvailableCostumes() {
								return currentSpriteMaybeNull_.getBaseSprite().getCostumes().getCostumes(false);
								
							}
						});
			this.actionsTab_ = tabs.createFixedTab("Actions");
			FXLineBox mainLayout2 = actionsTab_.createElement().createScrollingFitToWidth().getContents().setVBoxStandardInsets().fillHorizontal();
			
			mainLayout2.newElement().setAsLabel("Actions").setAsGeneralSubHeading();
			this.actionsList_ = new ActionsListControls(mainLayout2.newElement(), hub, target.getParentStage());
			// Watches the base sprite's name. It is attached to each selected sprite's base sprite
			// in setSelectedSpriteFX and detached in removeListeners.
			this.mySpriteNameListener_ = new SpriteNameListener(this::spriteNameChanged, null);
			
		}
		
		public void rebuildEventsFX() {
			actionsList_.rebuildEventsFX();
		}
		
		private final void spriteNameChanged() {
			// The label update is posted to the FX thread. It shows the bare base name, or
			// "nothing" when the sprite has no base sprite.
			Platform.runLater(() -> {
			    PGSpriteData baseSprite = currentSpriteMaybeNull_.getBaseSprite();
			    
			    if (baseSprite == null) {
			    	baseSpriteNameLabel_.setText("nothing");
			    } else {
			    	baseSpriteNameLabel_.setText(baseSprite.getSpriteBaseNameValue());
			    }
			});
		}
		
		private final void setActiveStateFX(boolean isActive) {
			// Disabling the border pane greys out the heading and both tabs together, so an
			// inactive sprite gives an inactive editor.
			baseLayout_.setDisableFX(!isActive);
		}
		
		private final void xPositionChangedFX() {
            try {
                // Text that does not parse as a double, such as "-" part-way through typing, is
                // ignored and the sprite keeps its last X. Text "12.5" sets X to 12.5 and commits
                // with this panel as the source, so spriteXChanged leaves the field alone.
                double xPosition = Double.parseDouble(xPositionTextfield_.getText());
                
                this.currentSpriteMaybeNull_.setSpriteXValueWithSource(xPosition, this)
                                            .commitWithSource(this);
                
            } catch (NumberFormatException e) {
            }
		}

		private final void inSceneNameChangedFX() {
			// Surrounding spaces are trimmed before storing, so " Hero " is saved as "Hero". Every
			// text change commits.
			currentSpriteMaybeNull_.setSceneSpriteNameValueWithSource(objectNameTextfield_.getText().trim(), this).commitWithSource(this);
		}
		
		private final void yPositionChangedFX() {
            try {
                // Same handling as X: unparseable text is ignored, and parsed values commit with
                // this panel as the source.
                double yPosition = Double.parseDouble(yPositionTextfield_.getText());
                
                this.currentSpriteMaybeNull_.setSpriteYValueWithSource(yPosition, this)
                                            .commitWithSource(this);
                
            } catch (NumberFormatException e) {
                // no-op
            }
		}

		/**
		 * Reads the scale as a percentage, or "normal" for 100%.
		 */
		private final void scaleChangedFX() {
			// Trimmed and lower-cased first, so " Normal " also matches the keyword and sets the
			// factor to 1.
			String text = scaleTextfield_.getText().trim().toLowerCase();

			if (text.equals("normal")) {
				currentSpriteMaybeNull_.setScaleValueWithSource(1d, this).commitWithSource(this);
			} else {
				try {
					double scale = Double.parseDouble(text);
					// The field holds a percentage and the model holds a factor: "150" becomes
					// 1.5. setSelectedSpriteFX and scaleChanged multiply by 100 to go back.
					scale = scale / 100d;

					currentSpriteMaybeNull_.setScaleValueWithSource(scale, this).commitWithSource(this);

				} catch (NumberFormatException e) {
					// bad value
				}
			}

		}
		
		private final void clockAngleChangedFX() {
            // GlitterUtils parses the text, with the sprite's current angle passed as the second
            // argument. The result is committed unconditionally, even when it equals the old
            // angle.
            double newAngle = GlitterUtils.readClockAngleValue(clockAngleTextfield_.getText(), currentSpriteMaybeNull_.getClockAngleValue());
            
            currentSpriteMaybeNull_.setClockAngleValueWithSource(newAngle, this)
                                   .commitWithSource(this);
		}
		
		private final void isVisibleChangedFX() {
			// The checkbox state is written and committed straight away, with this panel as the
			// source.
			boolean isVisible = isVisibleCHeckbox_.isSelected();
			
			this.currentSpriteMaybeNull_.setIsVisibleValueWithSource(isVisible, this)
										 .commitWithSource(this);
		}

		public void setSelectedSpriteFX(PGSceneSpriteDetailsData sprite) {
			// Reselecting the same sprite does nothing. Otherwise the listeners move from the old
			// sprite to the new one. Every field is filled before the new listeners are added, and
			// the panel's enabled state is set last from the sprite's active flag.
			if (this.currentSpriteMaybeNull_ != sprite) {
				// Must run while currentSpriteMaybeNull_ still points at the old sprite, because
				// removeListeners reads that field to know what to detach from.
				removeListeners();
				currentSpriteMaybeNull_ = sprite;
				actionsList_.setCurrentEventSet(sprite.getGlitterHandlerPeer().getRelatedProject(),
												sprite.getEventSet());
				baseSpriteNameLabel_.setText((createObjectNameText(sprite.getBaseSprite().getSpriteBaseNameValue())));
				objectNameTextfield_.setText(sprite.getSceneSpriteNameValue(), false);
				xPositionTextfield_.setText(sprite.getSpriteXValue(), false);
				yPositionTextfield_.setText(sprite.getSpriteYValue(), false);
				clockAngleTextfield_.setText(sprite.getClockAngleValue(), false);
				// A stored factor of 1.5 is shown as 150.
				scaleTextfield_.setText(sprite.getScaleValue() * 100d, false);
				isVisibleCHeckbox_.setIsSelectedFX(sprite.getIsVisibleValue(), false);
				updateSelectButtonImageFX();
				sprite.addListener(this, true);
				sprite.addCostumeRefRefListener(this, true);
				// Base-sprite listener goes on the base sprite, not the scene sprite, so renaming
				// the base sprite reaches spriteNameChanged.
				sprite.getBaseSprite().addListener(mySpriteNameListener_, true);
				setActiveStateFX(sprite.isActive());
			}
		}
		
		public void showActionFX(PGSceneEventData event, PGActionUseData action, PGActionValueData value) {
			// Delegates to the actions list and then brings the Actions tab to the front.
			this.actionsList_.showEventActionFX(event, action, value);
			actionsTab_.setActiveTabFX();
		}

	    private final void updateSelectButtonImageFX() {
	    	// Refreshes the frame selector's graphic from the current sprite's costume.
	    	selectFrameControls_.updateGraphicFromSceneSpriteCurrentFX(currentSpriteMaybeNull_);
	    }
		
		private final void removeListeners() {
			// Detaches the three listeners added in setSelectedSpriteFX, and does nothing when no
			// sprite is held.
			PGSceneSpriteDetailsData current = currentSpriteMaybeNull_;
			if (current != null) {
				current.removeListener(this);
				current.removeCostumeRefRefListener(this);
				current.getBaseSprite().removeListener(mySpriteNameListener_);
			}
		}
		
		@Override
		public void unuseCurrentFX() {
			removeListeners();
			// Clearing the field means a later setSelectedSpriteFX with the same sprite passes the
			// identity check and reattaches everything.
			currentSpriteMaybeNull_ = null;
		}
		@Override
		public ListenerOption pGSceneSpriteDetailsCommitPerformed(PGSceneSpriteDetailsData baseData,
				Object sourceMaybeNull) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption pGSceneSpriteDetailsSingleRefLost(PGSceneSpriteDetailsData baseData, Object ref) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public void pGSceneSpriteDetailsDeleted(PGSceneSpriteDetailsData baseData, Object source) {
			// no-op
			
		}
		@Override
		public void spriteXChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {
			// Changes committed by this panel are skipped, so the field being typed into is not
			// rewritten by its own edit. Changes from other sources refresh the field.
			if (sourceMaybeNull != this) {
				xPositionTextfield_.setText(newValue, false);
			}
			
		}
		@Override
		public void spriteYChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {
			if (sourceMaybeNull != this) {
				yPositionTextfield_.setText(newValue, false);
			}
			
		}
		@Override
		public void scaleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {
			if (sourceMaybeNull != this) {
				// Converted back to a percentage for display, so a factor of 0.5 shows as 50.
				scaleTextfield_.setText(newValue * 100d, false);
			}
			
		}
		@Override
		public void clockAngleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {
			if (sourceMaybeNull != this) {
				clockAngleTextfield_.setText(newValue, false);
			}
			
		}
		@Override
		public void isVisibleChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) {
			if (sourceMaybeNull != this) {
				isVisibleCHeckbox_.setIsSelectedFX(newValue, false);
			}
			
		}
		@Override
		public void isDraggableChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) {
			// no-op
			
		}
		@Override
		public void costumeRefReferenceChanged(PGCostumeInfoData newValue) {
			// Both costume reference callbacks post the graphic refresh to the FX thread.
			Platform.runLater(this::updateSelectButtonImageFX);
		}
		@Override
		public void costumeRefReferenceRemoved() {
			Platform.runLater(this::updateSelectButtonImageFX);
		}

		@Override
		public void sceneSpriteNameChanged(PGSceneSpriteDetailsData baseData, String newValue, Object sourceMaybeNull) {
			// Skips this panel's own rename, as with the numeric fields.
			if (sourceMaybeNull != this) {
				this.objectNameTextfield_.setText(newValue);
			}
			
		}
		
		@Override
		public void uidChanged(PGSceneSpriteDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull) {
			// no-op
			
		}
		
		@Override
		public void pGSceneSpriteDetailsActiveStateChanged(PGSceneSpriteDetailsData baseData, boolean newValue,
				Object source) {
	        // Active-state changes are posted to the FX thread, where they enable or disable the
	        // whole editor.
	        Platform.runLater(() -> {
	            setActiveStateFX(newValue);
	        });                           
			
		}
		@Override
		public void layerIndexChanged(PGSceneSpriteDetailsData baseData, int newValue, Object sourceMaybeNull) {
			Thread.dumpStack();
			
		}
			
	}
	
	private static final String createObjectNameText(String objectName) {
		// No space follows the colon: "Hero" yields "Object:Hero".
		return "Object:" + objectName;
	}
	
}
