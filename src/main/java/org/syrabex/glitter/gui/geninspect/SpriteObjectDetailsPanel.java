/*
 * Builds an inspector panel that shows and edits one selected sprite's display name, class name
 * and start costume, and keeps those fields in step with the sprite data in both directions. Edits
 * made here are written back with the panel as their source and then committed. The sprite
 * listener ignores change events that carry that source, so the panel never overwrites a field the
 * user is typing in. setSelectedSpriteFX first detaches both listeners from the previous sprite
 * through doClearFX, then fills the fields, then attaches the listeners to the new sprite.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.application.Platform;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXTextfield;

import org.syrabex.glitter.gui.controls.RestrictedTextField;
import org.syrabex.glitter.gui.scene.SelectFrameControls;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSpriteListener;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;

/**
 * User interface for editing the details of a Sprite.
 *
 */
public class SpriteObjectDetailsPanel implements InspectorPanelI {
    private final FXTextfield spriteNameTextfield_;
    /**
     * Null while nothing is selected. The SelectFrameControls callbacks below dereference it
     * without a check, so they assume a sprite has been selected.
     */
    private PGSpriteData currentSpriteMaybeNull_ = null;
    private final FXLineBox mainLayout_;
    /**
     * Attached to the current sprite only. Both of its events repaint the start-frame button on
     * the JavaFX thread.
     */
    private final PGSpriteData.CurrentCostumeReferenceListener meAsCostumeRefListener_;
    private final SelectFrameControls selectFrameControls_;
    private final RestrictedTextField spriteVariableTextField_;
    /**
     * Only the base name, variable name, deletion and active-state events act. The other callbacks
     * are deliberately empty.
     */
    private final PGSpriteListener meAsSpriteListener_;

    /**
     * Controls are laid out top to bottom inside a scrolling container. Both listeners are created
     * here but are not attached to anything until setSelectedSpriteFX runs.
     */
    public SpriteObjectDetailsPanel(FXElement target) {
        mainLayout_ = target.createScrolling().getContents().setVBoxStandardInsets();

        mainLayout_.newElement().setAsLabel("Sprite Details").setAsGeneralSubHeading();

        mainLayout_.newElement().setAsLabel("Name:").setAsGeneralSubHeading();
        // Every text change runs nameChangedFX, which writes the trimmed name to the sprite at
        // once.
        spriteNameTextfield_ = mainLayout_.neverGrow().newElement().setTextfield(20).
                setTextChangedAction(this::nameChangedFX);

        mainLayout_.newElement().setAsLabel("Class name:").setAsGeneralSubHeading();
        // The anonymous target gives the restricted field its hooks for reading, checking and
        // writing the sprite's class name.
        spriteVariableTextField_ = new RestrictedTextField("Class name", "Sprite class name", "Variable must only contain letters or numbers, with no spaces, and the first character must not be a number", mainLayout_.newElement(), new RestrictedTextField.RestrictedTarget() {
            @Override
            public void updateCurrentValue(String value) {
                if (currentSpriteMaybeNull_!=null) {
                    // Passing the panel as the source lets spriteVariableNameChanged recognise
                    // this echo and skip it.
                    currentSpriteMaybeNull_.setSpriteVariableNameValueWithSource(value, SpriteObjectDetailsPanel.this).commitWithSource(SpriteObjectDetailsPanel.this);
                }
            }

            // Examples: "Hero2" passes, "2Hero" fails on the leading digit and "" fails on the
            // length test. The trimmed-length test runs first and short-circuits, so charAt(0) is
            // only reached on a non-empty string.
            @Override
            public boolean isValueValid(String query) {
                // Empty or whitespace-only input is rejected, as is any character
                // StringUtils.isAlphaNumericOnly refuses, and a leading digit.
                if (query.trim().length()>0 && StringUtils.isAlphaNumericOnly(query) && !Character.isDigit(query.charAt(0))) {
                    return true;
                }
                return false;
            }

            @Override
            public String getCurrentValue() {
                // With no sprite selected the field reads an empty string rather than null.
                return currentSpriteMaybeNull_==null?"":currentSpriteMaybeNull_.getSpriteVariableNameValue();
            }
        }).setWarningMessage("Currently refactoring not implemented so script references will not change");

        mainLayout_.newElement().setAsLabel("View").setAsGeneralSubHeading();
        // The frame picker reads and writes the sprite's current costume through these
        // SelectionUser callbacks.
        selectFrameControls_ = new SelectFrameControls("Start Frame", mainLayout_.newElement(), new SelectFrameControls.SelectionUser() {
            @Override
            public void setCurrentCostume(PGCostumeInfoData costume) {
                // Unlike the fallback in getCurrentCostume, no commit is issued here.
                currentSpriteMaybeNull_.setCurrentCostume(costume);
            }

            @Override
            public PGCostumeInfoData getCurrentCostume() {
                try {
                    return currentSpriteMaybeNull_.getCurrentCostume();
                } catch (RefIsNullException e) {
                    // No current costume set, so fall back to the first one.
                    PGCostumeInfoData firstCostume = currentSpriteMaybeNull_.getCostumes().getCostumesFirst();
                    currentSpriteMaybeNull_.setCurrentCostume(firstCostume);
                    // Committing stores the chosen default, so later reads return it instead of
                    // throwing RefIsNullException again.
                    currentSpriteMaybeNull_.commit();
                    return firstCostume;
                }
            }

            @Override
            public PGCostumeInfoData[] getAllAvailableCostumes() {
                return currentSpriteMaybeNull_.getCostumes().getCostumes(false);
            }
        });

        meAsSpriteListener_ = new PGSpriteListener() {
            @Override
            public void spriteYChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
            }

            @Override
            public void spriteXChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
            }

            @Override
            public void spriteVariableNameChanged(PGSpriteData baseData, String newValue, Object sourceMaybeNull) {
                // The identity check drops events about any sprite other than the selected one.
                // The source check drops echoes of the panel's own writes.
                if (baseData==currentSpriteMaybeNull_ && sourceMaybeNull!=SpriteObjectDetailsPanel.this) {
                    spriteVariableTextField_.setCurrentValueFX(newValue);
                }
            }

            @Override
            public void spriteBaseNameChanged(PGSpriteData baseData, String newValue, Object sourceMaybeNull) {
                if (baseData==currentSpriteMaybeNull_ && sourceMaybeNull!=SpriteObjectDetailsPanel.this) {
                    // Same filtering as for the variable name. The displayed name only follows
                    // changes made elsewhere.
                    spriteNameTextfield_.setText(newValue, false);
                }
            }

            @Override
            public void scaleChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
            }

            @Override
            public ListenerOption pGSpriteSingleRefLost(PGSpriteData baseData, Object ref) {
                // Both ListenerOption hooks return IS_KEEP.
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void pGSpriteDeleted(PGSpriteData baseData, Object source) {
                if (baseData==currentSpriteMaybeNull_) {
                    // Clearing is deferred to the JavaFX thread. doClearDataFX forgets the sprite
                    // and empties the fields but does not detach the listeners.
                    Platform.runLater(SpriteObjectDetailsPanel.this::doClearDataFX);
                }
            }

            @Override
            public ListenerOption pGSpriteCommitPerformed(PGSpriteData baseData, Object sourceMaybeNull) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void libraryIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull) {
            }

            @Override
            public void layerIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull) {
            }

            @Override
            public void isVisibleChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull) {
            }

            @Override
            public void isDraggableChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull) {
            }

            @Override
            public void clockAngleChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
            }

            @Override
            public void pGSpriteActiveStateChanged(PGSpriteData baseData, boolean newValue, Object source) {
                // The same rule is applied at selection: an inactive sprite greys out the whole
                // layout.
                mainLayout_.setDisableFX(newValue==false);
            }

            @Override
            public void spriteRotateStyleChanged(PGSpriteData baseData, String newValue, Object sourceMaybeNull) {
            }

            @Override
            public void uidChanged(PGSpriteData baseData, ShellGUID newValue, Object sourceMaybeNull) {
            }
        };

        // The method reference is captured once so that both costume callbacks post the same
        // Runnable.
        final Runnable updateButtonImageFX = this::updateSelectButtonImageFX;

        meAsCostumeRefListener_ = new PGSpriteData.CurrentCostumeReferenceListener() {
            @Override
            public void currentCostumeReferenceChanged(PGCostumeInfoData newValue) {
                Platform.runLater(updateButtonImageFX);
            }

            @Override
            public void currentCostumeReferenceRemoved() {
                Platform.runLater(updateButtonImageFX);
            }
        };
    }

    /**
     * Empties the name and class-name fields and forgets the sprite. Unlike doClearFX, it leaves
     * the listeners registered.
     */
    private final void doClearDataFX() {
        currentSpriteMaybeNull_ = null;

        spriteNameTextfield_.setText("", false);
        spriteVariableTextField_.setCurrentValueFX("");

    }

    /**
     * Leading and trailing spaces are stripped, so "  Cat " is stored as "Cat". A blank field
     * writes nothing, and the sprite keeps its last non-empty name.
     */
    private final void nameChangedFX() {
        String newName = spriteNameTextfield_.getText().trim();
        if (newName.length()>0 && currentSpriteMaybeNull_!=null) {
            currentSpriteMaybeNull_.setSpriteBaseNameValueWithSource(newName,this).commitWithSource(this);
        }
    }

    /**
     * Reselecting the same sprite returns at once, which prevents the listeners being added twice.
     * A different sprite must be non-null, because it is dereferenced straight away.
     */
    public void setSelectedSpriteFX(PGSpriteData sprite) {
        if (currentSpriteMaybeNull_==sprite) {
            return;
        }

        // Detaches the listeners from the previously selected sprite before the reference is
        // replaced.
        doClearFX();
        currentSpriteMaybeNull_ = sprite;
        spriteNameTextfield_.setText(sprite.getSpriteBaseNameValue(), false);
        spriteVariableTextField_.updateValueFX(sprite.getSpriteVariableNameValue());

        // Runs after currentSpriteMaybeNull_ is set, so the button shows the new sprite's costume.
        updateSelectButtonImageFX();

        // The listeners are attached only after the fields are filled.
        sprite.addListener(meAsSpriteListener_, true);
        sprite.addCurrentCostumeRefListener(meAsCostumeRefListener_, true);
        mainLayout_.setDisableFX(sprite.isActive()==false);
    }

    private final void updateSelectButtonImageFX() {
        // The reference passed here may be null.
        selectFrameControls_.updateGraphicFromSpriteCurrentFX(currentSpriteMaybeNull_);
    }

    @Override
    public void doClearFX() {
        if (currentSpriteMaybeNull_!=null) {
            currentSpriteMaybeNull_.removeListener(meAsSpriteListener_);
            currentSpriteMaybeNull_.removeCurrentCostumeRefListener(meAsCostumeRefListener_);
            currentSpriteMaybeNull_ = null;

        }
    }

}
