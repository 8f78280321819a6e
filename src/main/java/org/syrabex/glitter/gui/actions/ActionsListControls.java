/*
 * Builds and maintains a JavaFX panel that shows the events of one scene event set, one EventGUI
 * per event, with editors for each action's parameter values. setCurrentEventSet registers a
 * single events listener on the chosen set, and every add or remove notification from that set
 * rebuilds the whole list on the FX thread through updateListFx. The nested value handlers each
 * tie one widget to one PGActionValueData in both directions: user edits are written with the
 * handler itself as source, and change notifications carrying that same source are ignored, so an
 * edit does not echo back into its own widget. ActionUseGUI asks a compiled action block for its
 * signature, creates one handler per parameter, and switches the use between active and inactive.
 * The current set and related project are shared between the FX thread and listener callbacks, and
 * the methods that swap them are synchronized.
 */
package org.syrabex.glitter.gui.actions;

import javafx.application.Platform;
import javafx.geometry.Insets;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCheckBox;
import onion.fx.FXDialogUser;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBox;
import onion.fx.FXScrollPane;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXStage;
import onion.fx.FXTextfield;
import onion.fx.FXTilePane;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.gui.util.SceneItemWrapper;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSceneEvent;
import org.syrabex.glitter.trigger.ActionParameterIndex;
import org.syrabex.glitter.trigger.ActionSignatureUser;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.EventsInPGSceneEventSetListener;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionUseListener;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGActionValueListener;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventSetData;
import org.syrabex.glitter.walnut.project.base.ScenesInAppProjectListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUIDRef;

public class ActionsListControls {
    private final FXLineBox actionsListVBox_;
    private final ApplicationHub hub_;

    /**
     * Null until setCurrentEventSet runs and again after clearCurrentActionSet. Synchronized
     * methods read it under the monitor, while doAddEventFX copies it to a local before using it.
     */
    private PGSceneEventSetData currentEventsSet_;

    /**
     * Kept as one instance so that removeEventsListener detaches the same object that
     * addEventsListener attached.
     */
    private final EventsInPGSceneEventSetListener meAsEventsListener_;
    /**
     * Holds one entry per event, in the order of the latest snapshot. updateListFx discards and
     * rebuilds it wholesale, and showEventActionFX searches it.
     */
    private final SimpleVector<EventGUI> eventGUIs_ = new SimpleVector<>();

    /**
     * Supplies the glitter handler peer to each EventGUI and to the new-action dialog. It is null
     * before the first set is chosen and after clearing, yet updateListFx (when events exist) and
     * doRequestNewActionFX dereference it.
     */
    private AppProjectData relatedProject_;
    final FXStage mainFrame_;

    /**
     * The target becomes a border pane: the centre holds the vertical list of events and the north
     * strip holds the Add Event button. The events listener is only created here and is not
     * registered until setCurrentEventSet.
     */
    public ActionsListControls(final FXElement target, final ApplicationHub hub, final FXStage mainFrame) {
        hub_ = hub;
        mainFrame_ = mainFrame;

        final FXBorderPane layout = target.setBorderLayout();
        actionsListVBox_ = layout.createCenterElement().setVBoxStandardInsets().fillHorizontal();

        final FXLineBox optionsLayout = layout.createNorthElement().setHBoxStandardInsets();
        optionsLayout.newElement().setAsButton("Add Event", GameComConstants.SMALL_PLUS_IMAGE_MARKER, this::doAddEventFX);

        meAsEventsListener_ = new EventsInPGSceneEventSetListener() {
            // Sends the rebuild through FXUtil.fxRun so the scene graph is changed from the FX
            // thread, not from the thread that delivered the notification.
            private void updateList() {
                FXUtil.fxRun(ActionsListControls.this::updateListFx);
            }

            @Override
            public void allEventsRemoved() {
                updateList();
            }

            @Override
            public void eventsRemoved(final PGSceneEventData child) {
                updateList();
            }

            @Override
            public void eventsAddedAfter(final PGSceneEventData baseNode, final PGSceneEventData addedNode) {
                updateList();
            }

            @Override
            public void eventsAdded(final PGSceneEventData child) {
                updateList();
            }

            @Override
            public void eventsAddedBefore(final PGSceneEventData baseNode, final PGSceneEventData addedNode) {
            }
        };

    }

    /**
     * Public FX-thread entry point that forces a full rebuild from the current set.
     */
    public void rebuildEventsFX() {
        updateListFx();
    }

    /**
     * Returns a snapshot of the set's events, or an empty array when no set is shown, so that
     * updateListFx then simply leaves the list empty.
     */
    private final synchronized PGSceneEventData[] getCurrentEvents() {
        final PGSceneEventSetData useSet = currentEventsSet_;
        if (useSet != null) {
            return useSet.getEvents(true);
        }
        return new PGSceneEventData[0];
    }

    /**
     * Common contract for the parameter editors, used by ActionUseGUI to route focus requests and
     * to detach listeners.
     */
    private static interface ValueHandlerI {
        /**
         * Returns true only if this handler matches the value and has taken the focus.
         */
        boolean checkFocusFX(final PGActionValueData valueToFocus);

        /**
         * Removes the handler's model listeners, after which the widget no longer follows changes
         * to its value.
         */
        void disengageFX();
    }

    /**
     * Edits a parameter through a TRUE/FALSE dropdown and stores the result as the text "true" or
     * "false" with type "exp".
     */
    static final class BooleanValueHandler implements ValueHandlerI, SimpleAction, PGActionValueListener {
        private final FXSimpleDropdown<Boolean> dropdown_;
        private final PGActionValueData value_;
        private final boolean defaultValue_;

        public BooleanValueHandler(final FXElement target, final PGActionValueData value, final boolean defaultValue) {
            value_ = value;
            defaultValue_ = defaultValue;

            // The type is forced to "exp" and committed before the value is read, whatever type
            // the value had before.
            value.setTypeValueWithSource("exp", this).commit();

            dropdown_ = target.setAsSimpleDropdown();
            final String valueBase = value.getValueValue();
            // Only a case-insensitive "true" or "false" is recognised. For example "TRUE" gives
            // true, while "", "1" or "yes" fall back to defaultValue.
            boolean initialValue = defaultValue;
            if (valueBase.equalsIgnoreCase("true")) {
                initialValue = true;
            } else if (valueBase.equalsIgnoreCase("false")) {
                initialValue = false;
            }

            // Writes the normalised text back, so a stored "yes" with default false becomes
            // "false" before the listener is attached.
            value.setValueValueWithSource(String.valueOf(initialValue), this).commit();
            dropdown_.setOptionValues(new Boolean[] { Boolean.TRUE, Boolean.FALSE }).setSelectedFX(initialValue, false);
            // The change action is attached only after the options and the initial selection are
            // in place.
            dropdown_.setOptionChangedAction(this::doAction);

            value.addListener(this, true);
        }

        @Override
        public boolean checkFocusFX(final PGActionValueData valueToFocus) {
            if (value_ == valueToFocus) {
                dropdown_.requestFocusFX();
                return true;
            }
            return false;
        }

        /**
         * Stores the selection's toString, which is "true" or "false", with this handler as source
         * so valueChanged skips the echo.
         */
        @Override
        public void doAction() {
            final String resultValue = dropdown_.getSelected().toString();
            Debug.println("Setting boolean:", resultValue);
            value_.setValueValueWithSource(resultValue, this).commitWithSource(this);
        }

        @Override
        public ListenerOption pGActionValueCommitPerformed(PGActionValueData baseData, Object sourceMaybeNull) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public ListenerOption pGActionValueSingleRefLost(PGActionValueData baseData, Object ref) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void pGActionValueDeleted(PGActionValueData baseData, Object source) {
            // Only prints a stack trace; the widget is left as it is.
            Thread.dumpStack();
        }

        @Override
        public void nameChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            Thread.dumpStack();
        }

        @Override
        public void valueChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            // Changes from other sources are applied on the FX thread. Boolean.valueOf maps
            // anything other than a case-insensitive "true" to false.
            if (sourceMaybeNull != this) {
                FXUtil.fxRun(() -> {
                    dropdown_.setSelectedFX(Boolean.valueOf(newValue), false);
                });
            }
        }

        @Override
        public void disengageFX() {
            value_.removeListener(this);
        }

        @Override
        public void typeChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            // A type change from another source only prints a stack trace; the dropdown is not
            // adapted.
            if (sourceMaybeNull != this) {
                Thread.dumpStack();
            }
        }

        @Override
        public void errorOrNullChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            ;
        }

    }

    /**
     * Edits a scene reference (type "ref") through a dropdown of the project's scenes, and listens
     * both to the value and to the project's scene list so the options stay current.
     */
    static final class SceneValueHandler implements ValueHandlerI, PGActionValueListener, ScenesInAppProjectListener {

        private final FXSimpleDropdown<SceneItemWrapper> dropdown_;
        private final PGActionValueData value_;
        private final AppProjectData baseProject_;
        private SceneItemWrapper[] currentItems_;

        public SceneValueHandler(final AppProjectData baseProject, final FXElement target, final PGActionValueData value) {
            baseProject_ = baseProject;
            value_ = value;

            dropdown_ = target.setAsSimpleDropdown();
            // The type is set before rebuildSceneListFX so that its selectValueFX resolves the
            // value as a reference. Listeners are added only after the first build.
            value.setTypeValueWithSource("ref", this).commit();
            rebuildSceneListFX();
            value.addListener(this, true);
            dropdown_.setOptionChangedAction(this::updateValueFX);
            baseProject.addScenesListener(this);
        }

        @Override
        public boolean checkFocusFX(PGActionValueData valueToFocus) {
            if (value_ == valueToFocus) {
                dropdown_.requestFocusFX();
                return true;
            }
            return false;
        }

        /**
         * Scans currentItems_ from the end and returns the first wrapper matching the uid, or null
         * when none matches.
         */
        private SceneItemWrapper getItem(final ShellGUIDRef uid) {
            final SceneItemWrapper[] items = currentItems_;

            for (int i = items.length - 1; i >= 0; i--) {
                if (items[i].matchesUID(uid)) {
                    return items[i];
                }
            }
            return null;
        }

        /**
         * Resolves the stored value and type against the current items. When nothing matches, for
         * example after the referenced scene was removed, the selection is cleared rather than
         * left on a stale entry.
         */
        private final void selectValueFX() {
            final String expressionValue = value_.getValueValue();
            final String expressionType = value_.getTypeValue();
            final SceneItemWrapper selected = SceneItemWrapper.getItem(expressionValue, expressionType, currentItems_);
            if (selected != null) {
                dropdown_.setSelectedFX(selected, true);
            } else {
                dropdown_.clearSelected();
            }
        }

        /**
         * Stores the selected wrapper's scene reference with this handler as source, so
         * valueChanged does not reselect it.
         */
        public void updateValueFX() {
            final SceneItemWrapper selected = dropdown_.getSelected();
            final String sceneRef = selected.getSceneRef();
            value_.setValueValueWithSource(sceneRef, this).commitWithSource(this);
        }

        @Override
        public ListenerOption pGActionValueCommitPerformed(PGActionValueData baseData, Object sourceMaybeNull) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public ListenerOption pGActionValueSingleRefLost(PGActionValueData baseData, Object ref) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void pGActionValueDeleted(PGActionValueData baseData, Object source) {
            Thread.dumpStack();
        }

        @Override
        public void nameChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            ;
        }

        @Override
        public void valueChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            // Holds because this handler is registered on exactly one value.
            assert baseData == value_;
            if (sourceMaybeNull != this) {
                FXUtil.fxRun(this::selectValueFX);
            }
        }

        @Override
        public void typeChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            ;
        }

        @Override
        public void disengageFX() {
            value_.removeListener(this);
            baseProject_.removeScenesListener(this);
        }

        /**
         * currentItems_ is replaced before the options are set, so the selectValueFX call at the
         * end searches the new array.
         */
        private final void rebuildSceneListFX() {
            final PGSceneDetailsData[] scenes = baseProject_.getScenes(false);

            final SceneItemWrapper[] items = currentItems_ = SceneItemWrapper.buildSceneData(scenes);

            dropdown_.setOptionValuesFX(items);

            selectValueFX();
        }

        /**
         * Scene-list callbacks use this to rebuild on the FX thread.
         */
        private final void rebuildSceneList() {
            FXUtil.fxRun(this::rebuildSceneListFX);
        }

        @Override
        public void scenesAdded(PGSceneDetailsData child) {
            rebuildSceneList();
        }

        @Override
        public void scenesRemoved(PGSceneDetailsData child) {
            rebuildSceneList();
        }

        @Override
        public void scenesAddedAfter(PGSceneDetailsData baseNode, PGSceneDetailsData addedNode) {
            rebuildSceneList();
        }

        @Override
        public void allScenesRemoved() {
            rebuildSceneList();
        }

        @Override
        public void scenesAddedBefore(PGSceneDetailsData baseNode, PGSceneDetailsData addedNode) {
            ;
        }

        @Override
        public void errorOrNullChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            Thread.dumpStack();
        }

    }

    /**
     * Plain text editor that stores the typed text unchanged and leaves the value's type alone;
     * getValueChecked gives new int and double values type "exp".
     */
    static final class BasicValueHandler implements ValueHandlerI, SimpleAction, PGActionValueListener {
        private final FXTextfield textField_;
        private final PGActionValueData value_;
        private final String defaultValue_;

        public BasicValueHandler(final FXElement target, final PGActionValueData value, final String defaultValue) {
            value_ = value;
            defaultValue_ = defaultValue;

            // The field starts with the stored text, and this handler is its text-changed action,
            // so every edit goes through doAction.
            textField_ = target.setTextfield(5).setText(value.getValueValue(), false).setTextChangedAction(this);
            value.addListener(this, true);
            checkError();
        }

        /**
         * Marks the field as an error when the error-or-null text is non-empty. Null or "" clears
         * the mark.
         */
        private final void checkError() {
            final String errorValue = value_.getErrorOrNullValue();
            textField_.setIsErrorValueFX(errorValue != null && errorValue.length() > 0);
        }

        @Override
        public boolean checkFocusFX(final PGActionValueData valueToFocus) {
            if (value_ == valueToFocus) {
                textField_.requestFocusInFX(300L);
                return true;
            }
            return false;
        }

        @Override
        public void doAction() {
            // Commits on every text change, with this as value source so valueChanged does not
            // rewrite the field while the user types.
            value_.setValueValueWithSource(textField_.getText(), this).commit();
        }

        @Override
        public ListenerOption pGActionValueCommitPerformed(PGActionValueData baseData, Object sourceMaybeNull) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public ListenerOption pGActionValueSingleRefLost(PGActionValueData baseData, Object ref) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void pGActionValueDeleted(PGActionValueData baseData, Object source) {
            Thread.dumpStack();
        }

        @Override
        public void nameChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            Thread.dumpStack();
        }

        @Override
        public void valueChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            if (sourceMaybeNull != this) {
                textField_.setText(newValue, false);
            }
        }

        @Override
        public void typeChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            if (sourceMaybeNull != this) {
                Thread.dumpStack();
            }
        }

        @Override
        public void disengageFX() {
            value_.removeListener(this);
        }

        @Override
        public void errorOrNullChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            // Re-evaluates the error mark whenever the model reports a new error text.
            checkError();
        }

    }

    /**
     * Text field plus an "Exp?" checkbox. Checked stores type "exp" and unchecked stores "lit",
     * and both widgets share one change action.
     */
    static final class StringValueHandler implements ValueHandlerI, PGActionValueListener {

        private final FXTextfield textField_;
        private final PGActionValueData value_;
        private final String defaultValue_;
        private final FXCheckBox isExpressionCheckbox_;

        public StringValueHandler(final FXBorderPane layout, final PGActionValueData value, final String defaultValue) {
            value_ = value;
            defaultValue_ = defaultValue;
            isExpressionCheckbox_ = layout.createEastElement().setAsCheckBox("Exp?");
            // One action serves both widgets, so toggling the checkbox or typing rewrites value
            // and type together.
            final SimpleAction changeAction = this::updateValue;
            isExpressionCheckbox_.setOnSelectionChanged(changeAction);
            textField_ = layout.createCenterElement().setTextfield(5).setTextChangedAction(changeAction);

            // Loads the widgets from the model before listening, so the first fill does not pass
            // through the listener.
            setValue(value.getValueValue(), value.getTypeValue());
            value.addListener(this, true);
            checkError();
        }

        private final void checkError() {
            final String errorValue = value_.getErrorOrNullValue();
            textField_.setIsErrorValueFX(errorValue != null && errorValue.length() > 0);
        }

        @Override
        public boolean checkFocusFX(final PGActionValueData valueToFocus) {
            if (value_ == valueToFocus) {
                textField_.requestFocusInFX(300L);
                return true;
            }
            return false;
        }

        /**
         * Trims the text and strips one pair of surrounding quotes when the text is longer than 2
         * characters. For example "\"hi\"" shows hi, while "\"\"" (length 2) stays as it is. The
         * checkbox state set in the branch is then overwritten from typeValue, so the type alone
         * decides it.
         */
        private final String setValue(String expressionValue, final String typeValue) {
            expressionValue = expressionValue.trim();
            if (expressionValue.length() > 2 && expressionValue.startsWith("\"") && expressionValue.endsWith("\"")) {
                expressionValue = expressionValue.substring(1, expressionValue.length() - 1);
                isExpressionCheckbox_.setIsSelectedFX(false, false);
            } else {
                isExpressionCheckbox_.setIsSelectedFX(true, false);
            }
            isExpressionCheckbox_.setIsSelectedFX(typeValue.equals("exp"), false);

            textField_.setText(expressionValue, false);
            return expressionValue;
        }

        private void updateValue() {
            final String text = textField_.getText();
            // Value and type are set with this handler as source and committed together, so the
            // echo is skipped for both.
            value_.setValueValueWithSource(text, this).setTypeValueWithSource(isExpressionCheckbox_.isSelected() ? "exp" : "lit", this).commit();
        }

        @Override
        public ListenerOption pGActionValueCommitPerformed(PGActionValueData baseData, Object sourceMaybeNull) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public ListenerOption pGActionValueSingleRefLost(PGActionValueData baseData, Object ref) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void pGActionValueDeleted(PGActionValueData baseData, Object source) {
            Thread.dumpStack();
        }

        @Override
        public void nameChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            Thread.dumpStack();
        }

        @Override
        public void valueChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            if (sourceMaybeNull != this) {
                // A change from elsewhere reloads the widgets, pairing the new value with the
                // value's current type.
                setValue(newValue, baseData.getTypeValue());
            }
        }

        @Override
        public void typeChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            if (sourceMaybeNull != this) {
                // A type change from elsewhere reloads with the current value, so quote stripping
                // and the checkbox are re-derived.
                setValue(baseData.getValueValue(), newValue);
            }

        }

        @Override
        public void disengageFX() {
            value_.removeListener(this);
        }

        @Override
        public void errorOrNullChanged(PGActionValueData baseData, String newValue, Object sourceMaybeNull) {
            checkError();
        }

    }

    /**
     * Get-or-create by name. A missing value is added with an empty value string and the given
     * type and committed at once. For example, the first display of an int parameter "count"
     * creates ("count", "", "exp"). An existing value is returned as is, without checking its
     * type.
     */
    static final PGActionValueData getValueChecked(final PGActionUseData use, final String valueName, final String typeName) {
        PGActionValueData value = use.getValuesByName(valueName);
        if (value == null) {
            value = use.addValues().setAllValues(valueName, "", typeName, null);
            value.commit();
        }
        return value;
    }

    /**
     * Editor for one action use: a column of parameter rows plus a delete/restore button that
     * switches the use's active flag.
     */
    static final class ActionUseGUI implements PGActionUseListener {

        final SimpleVector<ValueHandlerI> allValues_ = new SimpleVector<>();
        private final FXButton deleteRestoreButton_;
        private final FXLineBox mainLayout_;

        private final PGActionUseData useData_;
        private final GlitterProjectBundle relatedProject_;

        /**
         * isActive is read once here to choose the initial button graphic and enabled state. Later
         * changes arrive through pGActionUseActiveStateChanged.
         */
        public ActionUseGUI(final GlitterProjectBundle relatedProject, final FXElement targetX, final PGActionUseData use, final CompiledActionBlock compiled) {
            relatedProject_ = relatedProject;
            useData_ = use;
            final boolean isActive = use.isActive();

            final FXBorderPane anchorPane = targetX.setBorderLayout();
            final FXLineBox layout = mainLayout_ = anchorPane.createCenterElement().setVBox();
            anchorPane.addCSSStyleClassFX("alactionblock");

            // Without a signature only the action ID is shown as a label and no value handlers are
            // created.
            if (!compiled.isHasSignature()) {
                layout.newElement().setAsLabel(compiled.getActionID());
            } else {

                compiled.requestSignature(new ActionSignatureUser() {
                    // Adds a row to the column with the description label on the west side and a
                    // right margin of 5. The caller fills the centre, or for strings the centre
                    // and the east side.
                    private FXBorderPane createValue(final String descriptionText) {

                        final FXBorderPane myLayout = layout.newElement().setBorderLayout();
                        myLayout.setChildMargins(new Insets(0, 5, 0, 0));
                        myLayout.createWestElement().setAsLabel(descriptionText);
                        return myLayout;
                    }

                    @Override
                    public void setAsTextElement(int elementIndex, String text) {
                        layout.newElement().setAsLabel(text);
                    }

                    @Override
                    public void setAsStringVariable(int elementIndex, ActionParameterIndex parameterIndex, String variableID, String descriptionText, String defaultValue) {

                        // Parameter kinds map to initial types when the value is first created:
                        // strings use "lit", ints, doubles and booleans use "exp", and scenes use
                        // "ref". Each new handler is kept so that focus and disengage can reach
                        // it.
                        final PGActionValueData value = getValueChecked(use, variableID, "lit");
                        allValues_.addElement(new StringValueHandler(createValue(descriptionText), value, defaultValue));
                    }

                    @Override
                    public void setAsIntVariable(int elementIndex, ActionParameterIndex parameterIndex, String variableID, String descriptionText, int defaultValue) {

                        final PGActionValueData value = getValueChecked(use, variableID, "exp");
                        allValues_.addElement(new BasicValueHandler(createValue(descriptionText).createCenterElement(), value, String.valueOf(defaultValue)));
                    }

                    @Override
                    public void setAsDoubleVariable(int elementIndex, ActionParameterIndex parameterIndex, String parameterName, String descriptionText, double defaultValue) {

                        final PGActionValueData value = getValueChecked(use, parameterName, "exp");
                        allValues_.addElement(new BasicValueHandler(createValue(descriptionText).createCenterElement(), value, String.valueOf(defaultValue)));
                    }

                    @Override
                    public void setAsBooleanVariable(int elementIndex, ActionParameterIndex parameterIndex, String parameterName, String descriptionText, boolean defaultValue) {

                        final PGActionValueData value = getValueChecked(use, parameterName, "exp");
                        allValues_.addElement(new BooleanValueHandler(createValue(descriptionText).createCenterElement(), value, defaultValue));
                    }

                    @Override
                    public void setSignatureSize(int size, int numberOfParameterElements) {
                        // Nothing to do with this.
                    }

                    @Override
                    public void setAsSceneVariable(int elementIndex, ActionParameterIndex parameterIndex, String parameterName, String descriptionText) {

                        final PGActionValueData value = getValueChecked(use, parameterName, "ref");
                        allValues_.addElement(new SceneValueHandler(relatedProject.getBaseData(), createValue(descriptionText).createCenterElement(), value));
                    }

                });

            }

            // An active use shows the delete graphic and an enabled column. An inactive one shows
            // the undo graphic and a disabled column.
            deleteRestoreButton_ = anchorPane.createNorthElement().setBorderLayout().createEastElement().setAsButton(isActive ? GameComConstants.CORNER_DELETE_IMAGE_MARKER : GameComConstants.UNDO_IMAGE_MARKER, this::doDeleteOrRestoreActionFX);
            mainLayout_.setDisableFX(!isActive);

            use.addListener(this, true);
        }

        /**
         * Only flips the model's active flag, with a null source. The button and column are
         * updated afterwards by the active-state callback, not here.
         */
        private final void doDeleteOrRestoreActionFX() {
            Debug.println("CLICKED!!!");

            final boolean newActive = !useData_.isActive();

            Debug.println("Changing active:", newActive);
            useData_.setActive(newActive, null);
        }

        /**
         * Detaches each parameter handler from its value. The use listener added in the
         * constructor is not removed here.
         */
        public void disengageFX() {
            for (final ValueHandlerI value : allValues_) {
                value.disengageFX();
            }
        }

        @Override
        public ListenerOption pGActionUseCommitPerformed(PGActionUseData baseData, Object sourceMaybeNull) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public ListenerOption pGActionUseSingleRefLost(PGActionUseData baseData, Object ref) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void pGActionUseDeleted(PGActionUseData baseData, Object source) {
            return;
        }

        @Override
        public void actionIDChanged(PGActionUseData baseData, String newValue, Object sourceMaybeNull) {
            Thread.dumpStack();
        }

        @Override
        public void pGActionUseActiveStateChanged(PGActionUseData baseData, boolean newValue, Object source) {
            // Model callbacks can arrive on any thread, so the widget update is queued onto the FX
            // thread.
            Platform.runLater(() -> updateDeleteOrRestoreStateFX(newValue));
        }

        private final void updateDeleteOrRestoreStateFX(final boolean isActive) {
            Debug.println("New active:", isActive);
            if (isActive) {
                deleteRestoreButton_.setGraphicFX(GameComConstants.CORNER_DELETE_IMAGE_MARKER);
                mainLayout_.setDisableFX(false);
            } else {
                mainLayout_.setDisableFX(true);
                deleteRestoreButton_.setGraphicFX(GameComConstants.UNDO_IMAGE_MARKER);
            }
        }

        /**
         * Compares by identity, not by equals.
         */
        public boolean isMatchingActionUse(final PGActionUseData action) {
            if (useData_ == action) {
                return true;
            }
            return false;
        }

        /**
         * The first handler whose value is the same object takes focus. If none matches, nothing
         * happens.
         */
        public void setFocusToValueFX(final PGActionValueData value) {
            for (final ValueHandlerI vh : allValues_) {
                if (vh.checkFocusFX(value)) {
                    Debug.println("FOUND FOCUS:", vh);
                    break;
                }
            }

        }

    }

    /**
     * Old EventGUIs are disengaged before the list is cleared so that discarded widgets stop
     * reacting to model changes. Then a fresh snapshot is taken and one EventGUI is built per
     * event, in snapshot order. fillHorizontal is applied again after the children are removed.
     */
    public final void updateListFx() {
        for (final EventGUI e : eventGUIs_) {
            e.disengageFX();
        }
        eventGUIs_.removeAllElements();

        final PGSceneEventData[] currentEvents = getCurrentEvents();

        actionsListVBox_.removeAllChildrenFX();
        actionsListVBox_.fillHorizontal();

        for (final PGSceneEventData use : currentEvents) {
            final EventGUI gui = new EventGUI(actionsListVBox_.newElement(), use, relatedProject_.getGlitterHandlerPeer(), this);
            eventGUIs_.addElement(gui);
        }

    }

    /**
     * Does nothing when the same set object is passed again, and in that case relatedProject is
     * not updated either. The old set's listener is removed before the reference is replaced, so
     * removeListeners still sees the old set. eventSetData must not be null here;
     * clearCurrentActionSet handles the empty case.
     */
    public synchronized void setCurrentEventSet(final AppProjectData relatedProject, final PGSceneEventSetData eventSetData) {
        if (currentEventsSet_ != eventSetData) {
            relatedProject_ = relatedProject;
            removeListeners();
            currentEventsSet_ = eventSetData;
            eventSetData.addEventsListener(meAsEventsListener_);

            // The list itself is rebuilt on the FX thread, outside the monitor.
            FXUtil.fxRun(this::updateListFx);

        }
    }

    private final synchronized void removeListeners() {
        if (currentEventsSet_ != null) {
            currentEventsSet_.removeEventsListener(meAsEventsListener_);
        }
    }

    /**
     * Detaches from the set and clears both references, then queues removal of the displayed
     * children on the FX thread. The eventGUIs_ entries are not disengaged here.
     */
    public synchronized void clearCurrentActionSet() {
        removeListeners();
        currentEventsSet_ = null;
        relatedProject_ = null;
        Platform.runLater(() -> actionsListVBox_.removeAllChildrenFX());
    }

    /**
     * Does nothing when no set is shown. The set is read once into a local so the null check and
     * the use see the same reference.
     */
    private final void doAddEventFX() {
        Debug.println("Doing do add event:", currentEventsSet_);
        PGSceneEventSetData es = currentEventsSet_;
        if (es != null) {
            new GlitterSceneEvent(es);
        }

    }

    /**
     * Creates the action in the given event using GRuntimeEnvironmentI.DUMMY_ENVIRONMENT rather
     * than a live runtime environment.
     */
    private final void doAddActionToEventFX(final CompiledActionBlock actionBlock, final PGSceneEventData eventSet) {
        final GRuntimeEnvironmentI environment = GRuntimeEnvironmentI.DUMMY_ENVIRONMENT;

        actionBlock.createAction(eventSet, environment);

    }

    /**
     * Opens the general dialog with one button per compiled action block from the project's
     * current action set build. Clicking a button closes the dialog and adds that action to
     * targetEvent, while Cancel clears the dialog asynchronously. relatedProject_ must be
     * non-null.
     */
    final void doRequestNewActionFX(final PGSceneEventData targetEvent) {
        FXElement fxTarget = mainFrame_.requestGeneralDialogFX(40, false, FXDialogUser.SIMPLE_ALWAYS_CLOSE);

        final FXBorderPane baseLayout = fxTarget.setBorderLayout().setChildMargins(10);
        baseLayout.createNorthElement().setAsLabel("Select available action").setAsHeading(1);

        final GlitterActionSetBuild actionSet = relatedProject_.getGlitterHandlerPeer().getCurrentActionSetBuild();

        final FXFlowLayout layout = baseLayout.createSouthElement().setFlowLayoutRightToLeftStandardInsets();
        layout.newElement().setAsButton("Cancel", mainFrame_::clearGeneralDialogAsync);

        final FXScrollPane scroller = baseLayout.createCenterElement().createScrollingFitToWidth();

        final FXTilePane previewPane = scroller.getContents().setAsVerticalGrowingTilePane(10);
        final CompiledActionBlock[] actionBlocks = actionSet.getActionBlocks();

        final SimpleStringBuffer buffer = new SimpleStringBuffer();

        // The buffer is reused: it is cleared at the start of each pass and turned into a label
        // string before the next clear, so each button keeps its own text. Each lambda captures
        // its own block and targetEvent.
        for (final CompiledActionBlock block : actionBlocks) {
            buffer.clear();
            block.getSimpleTextRepresentation(buffer);
            previewPane.newElement().setAsButton(buffer.toString(), () -> {
                mainFrame_.clearGeneralDialogFX();
                doAddActionToEventFX(block, targetEvent);
            });

        }

    }

    /**
     * Finds the first EventGUI for the event, asks it for the matching action's GUI and moves
     * focus to the value's editor. When no event matches, nothing happens.
     */
    public void showEventActionFX(final PGSceneEventData event, final PGActionUseData action, final PGActionValueData value) {
        for (final EventGUI eg : eventGUIs_) {
            if (eg.isMatchingEvent(event)) {
                final ActionUseGUI ag = eg.getRelatedActionGUIFX(action);
                ag.setFocusToValueFX(value);
                break;
            }
        }
    }

}
