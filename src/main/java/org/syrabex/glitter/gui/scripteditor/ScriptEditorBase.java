/*
 * Builds a script-editing panel: a split pane whose first side holds a text area with a line-jump
 * and find bar beneath it, and whose second side holds a CodeItemList. Edit-menu requests arrive
 * through an FXEditOperator set on the layout and are routed to the private find and go-line
 * methods, while key filters on the text area add Ctrl+/, Enter, Tab and Shift+Tab behaviour. A
 * font listener and a prefs listener are registered with the hub, and a font commit reapplies the
 * editor font on the FX thread. Text changes are forwarded to the ScriptEditorUser, and the public
 * setters come both as FX-thread methods and as variants that dispatch to the FX thread
 * themselves.
 */
package org.syrabex.glitter.gui.scripteditor;

import javafx.application.Platform;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import onion.fx.FXBorderPane;
import onion.fx.FXEditOperator;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXSplitPane2;
import onion.fx.FXTextArea;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.prefs.base.PrefsListener;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.OFontDetailsListener;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * The panel starts disabled, so callers enable it with setDisableFX(false) or
 * setEditingTextAndDisable once there is a script to edit.
 */
public class ScriptEditorBase {
    private final FXTextArea editorTextArea_;
    private final FXTextfield lineTextField_;
    private final FXTextfield findTextField_;
    private final FXBorderPane baseLayout_;
    /**
     * Scratch buffer handed to doSameIndentNewLineFX on every Enter, and reused rather than
     * reallocated; it is touched only from key handling on the FX thread.
     */
    private final SimpleStringBuffer fxThreadWorkspace_ = new SimpleStringBuffer();
    /**
     * Receives a textUpdatedFX call for every change reported by the text area.
     */
    private final ScriptEditorUser user_;
    private final CodeItemList codeItemList_;
    /**
     * The listener instances are kept in fields so the objects registered with the hub's prefs
     * stay referenced by this editor.
     */
    private PrefsListener meAsPrefsListener_;
    private final ApplicationHub hub_;
    private OFontDetailsListener meAsFontListener_;

    /**
     * Callback implemented by the owner of the editor; textChangedFX calls it directly, so it runs
     * on the FX thread.
     */
    public interface ScriptEditorUser {
        void textUpdatedFX();
    }

    //=============================================================================================
    public ScriptEditorBase(FXElement target, ScriptEditorUser user, SplitDetailsData editorSplit, ApplicationHub hub) {
        user_ = user;
        hub_ = hub;

        {
            // The split direction and sizes come from editorSplit, and with children's minimum
            // sizes ignored each side can still shrink only down to 100.
            FXSplitPane2 split = target.setAsSplitX(editorSplit);
            split.setIsIgnoreChildrenMinSize().setMinElementSize(100);

            //------------------------------------------------------------------------------------------
            {
                // baseLayout_ is the node that setDisableFX toggles, so disabling covers the text
                // area and the line/find bar but not the CodeItemList on the other side.
                FXBorderPane layout = baseLayout_ = split.createFirst().setBorderLayout();

                // The code item list gets the second pane and the same hub as this editor.
                codeItemList_ = new CodeItemList(split.createSecond(), hub_);

                //------------------------------------------------------------------------------------------
                //these are the handlers for main menu items for Edit menu

                layout.setUserEditOperator(new FXEditOperator() {
                    @Override
                    public boolean isActiveEdit() {
                        // Reporting true makes this operator accept Edit-menu requests; of its
                        // callbacks, only find, find next, find previous and go line act on the
                        // editor here.
                        return true;
                    }

                    @Override
                    public void undoRequestedFX() {
                    }

                    @Override
                    public void redoRequestedFX() {
                    }

                    @Override
                    public void pasteRequestedFX() {
                    }

                    @Override
                    public void deleteRequestedFX() {
                    }

                    @Override
                    public void cutRequestedFX() {
                    }

                    @Override
                    public void copyRequestedFX() {
                    }

                    @Override
                    public void findNextRequestedFX() {
                        // Find next and find previous first pull the current selection into the
                        // find field, then search from it.
                        doFindNextRequestedFX();
                    }

                    @Override
                    public void findRequestedFX() {
                        doFindRequestedFX();
                    }

                    @Override
                    public void findPreviousRequestedFX() {
                        doFindPreviousRequestedFX();
                    }

                    @Override
                    public void goLineRequestedFX() {
                        // Go line from the menu only moves focus to the line field; the jump
                        // happens when the field or its button fires doGoLineFX.
                        doGoLineRequestedFX();
                    }
                });

                //------------------------------------------------------------------------------------------
                meAsFontListener_ = new OFontDetailsListener() {
                    @Override
                    public ListenerOption oFontDetailsSingleRefLost(OFontDetailsData baseData, Object ref) {
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public void oFontDetailsDeleted(OFontDetailsData baseData, Object source) {
                    }

                    @Override
                    public ListenerOption oFontDetailsCommitPerformed(OFontDetailsData baseData,
                                                                      Object sourceMaybeNull) {
                        // The commit may be reported off the FX thread, so the update is wrapped
                        // in fxRun; it rereads both size and family, which is why the separate
                        // size and family callbacks need no code.
                        FXUtil.fxRun(()->updateFontFX());
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public void fontSizeChanged(OFontDetailsData baseData, int newValue, Object sourceMaybeNull) {
                    }

                    @Override
                    public void fontFamilyChanged(OFontDetailsData baseData, String newValue, Object sourceMaybeNull) {
                    }
                };

                //------------------------------------------------------------------------------------------
                meAsPrefsListener_ = new PrefsListener() {
                    @Override
                    public final void autoGenerateByDefaultChanged(PrefsData baseData, boolean newValue,
                                                                   Object sourceMaybeNull) {
                    }

                    @Override
                    public final void autoFlagByDefaultChanged(PrefsData baseData, boolean newValue,
                                                               Object sourceMaybeNull) {
                    }

                    @Override
                    public final void darkModeChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
                    }

                    @Override
                    public final void maxBaseFrameRuntimeInMillisChanged(PrefsData baseData, int newValue,
                                                                         Object sourceMaybeNull) {
                    }

                    @Override
                    public final void maxTurboBlockCyclesChanged(PrefsData baseData, int newValue,
                                                                 Object sourceMaybeNull) {
                    }

                    @Override
                    public final void maxLinesConsoleOutputChanged(PrefsData baseData, int newValue,
                                                                   Object sourceMaybeNull) {
                    }

                    @Override
                    public final void defaultCreateJITAccessSVGChanged(PrefsData baseData, boolean newValue,
                                                                       Object sourceMaybeNull) {
                    }

                    @Override
                    public final void lastSpriteCostumeFileFolderChanged(PrefsData baseData, String newValue,
                                                                         Object sourceMaybeNull) {
                    }

                    @Override
                    public final void lastBackgroundCostumeFileFolderChanged(PrefsData baseData, String newValue,
                                                                             Object sourceMaybeNull) {
                    }

                    @Override
                    public final void s3ImportOrphansChanged(PrefsData baseData, boolean newValue,
                                                             Object sourceMaybeNull) {
                    }

                    @Override
                    public ListenerOption prefsCommitPerformed(PrefsData baseData, Object sourceMaybeNull) {
                        // No commit work is done for general prefs; this editor reacts only to its
                        // own font details through the font listener.
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public void defaultNewCostumePixelDensityChanged(PrefsData baseData, int newValue,
                                                                     Object sourceMaybeNull) {
                    }

                    @Override
                    public void defaultNewBackdropPixelDensityChanged(PrefsData baseData, int newValue,
                                                                      Object sourceMaybeNull) {
                    }

                    @Override
                    public void legacyScratchMediaFolderChanged(PrefsData baseData, String newValue,
                                                                Object sourceMaybeNull) {
                    }

                    @Override
                    public void defaultC64RunExternalChanged(PrefsData baseData, boolean newValue,
                                                             Object sourceMaybeNull) {
                    }

                    @Override
                    public void defaultC64TargetAddressChanged(PrefsData baseData, int newValue,
                                                               Object sourceMaybeNull) {
                    }

                    @Override
                    public void defaultC64BasicRunChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
                    }

                    @Override
                    public void defaultC64ExternalRunCommandChanged(PrefsData baseData, String newValue,
                                                                    Object sourceMaybeNull) {
                    }

                    @Override
                    public void useLatestIREngineChanged(PrefsData baseData, boolean newValue,
                                                         Object sourceMaybeNull) {
                    }

                    @Override
                    public void s3IsCompiledValueChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
                    }

                    @Override
                    public void s3IsTurboWarpValueChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
                    }

                    @Override
                    public ListenerOption prefsSingleRefLost(PrefsData baseData, Object ref) {
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public void prefsDeleted(PrefsData baseData, Object source) {
                        // With assertions enabled, deleting the prefs while this editor exists
                        // throws an AssertionError; with them disabled the call does nothing.
                        assert (false);
                    }

                    @Override
                    public void showTermsConditionsChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
                    }
                };

                // Both listeners are registered with the hub's prefs here, during construction,
                // before the text area is created.
                hub_.getPrefs().addListener(meAsPrefsListener_, true);
                hub_.getPrefs().getCodeEditorFontDetails().addListener(meAsFontListener_, true);

                //------------------------------------------------------------------------------------------
                editorTextArea_ = layout.createCenterElement().setTextArea("");
                editorTextArea_.setDialogFont();
                // Placeholder text shown until a caller sets a real script.
                editorTextArea_.setTextFX("//Nothing\n");

                {
                    // South bar of the editor holding the line-jump and find controls.
                    FXBorderPane controlLayout = layout.createSouthElement().setBorderLayout();

                    //------------------------------------------------------------------------------------------
                    FXLineBox lineJump = controlLayout.createWestElement().setHBox().insets(3);

                    lineJump.addLabel("Line:");
                    lineTextField_ = lineJump.newElement().setTextfield(5);
                    // The line field's selected action and the Go line button both run doGoLineFX,
                    // so either triggers the jump.
                    lineTextField_.setTextSelectedAction(this::doGoLineFX);
                    lineJump.newElement().setAsButton("Go line", this::doGoLineFX);

                    lineJump.addLabel("Find:");
                    findTextField_ = lineJump.newElement().setTextfield(5);
                    // Likewise the find field's selected action and the Next button both search
                    // forward with doFindTextFX.
                    findTextField_.setTextSelectedAction(this::doFindTextFX);
                    lineJump.newElement().setAsButton("Next", this::doFindTextFX);
                }

                //------------------------------------------------------------------------------------------
                editorTextArea_.addOnKeyTypedFilter(this::handleKeyTypedFX);
                editorTextArea_.addOnKeyPressedFilter(this::handleKeyPressedFX);

                // --------------------------------------
                editorTextArea_.setTextChangedAction(this::textChangedFX);

                // The font is applied once now and again on each font commit, then the whole
                // editor side is disabled until the owner enables it.
                updateFontFX();
                setDisableFX(true);
            }
        }
    }

    //=============================================================================================
    private final void updateFontFX() {
        PrefsData prefs = hub_.getPrefs();
        OFontDetailsData fontDetails = prefs.getCodeEditorFontDetails();
        // The size is clamped between the minimum and maximum font size constants, so a stored
        // size outside that range cannot produce an unusable editor.
        int fontSize = fontDetails.getFontSizeBounded(GlitterConstants.MINIMUM_FONT_SIZE,GlitterConstants.MAXIMUM_FONT_SIZE);
        String fontFamily = prefs.getCodeEditorFontDetails().getFontFamilyValue();
        // A blank family, for example "  " which trims to length 0, falls back to "System" so
        // setFont always receives a name.
        if (fontFamily.trim().length() == 0) {
            fontFamily = "System";
        }
        editorTextArea_.setFont(fontFamily, fontSize);
    }

    //=============================================================================================
    private final void textChangedFX() {
        // Every text change is passed straight through with no batching, so textUpdatedFX runs
        // once per reported change.
        user_.textUpdatedFX();
    }

    //=============================================================================================
    private final void doGoLineRequestedFX() {
        lineTextField_.requestFocusFX();
    }

    //=============================================================================================
    private final void doFindRequestedFX() {
        // A selection in the editor replaces the find field's text before focus moves there, so
        // Find starts from the highlighted word.
        setupFindTextFX();
        findTextField_.requestFocusFX();
    }

    //=============================================================================================
    private final void doCommentOutFX() {
        // Toggles "//" on the selected lines; bound to Ctrl+/ in handleKeyTypedFX.
        editorTextArea_.toggleCommentOnSelectedFX("//", false);
    }

    //=============================================================================================
    private final void doShiftTabFX() {
        // Removes one leading tab from the selection; bound to Shift+Tab.
        editorTextArea_.removeFrontSelectionFX("\t", false);
    }

    //=============================================================================================
    private final boolean doTabFX() {
        // Returns whether the tab was applied in front of the selection; when false the key event
        // is left unconsumed and the text area inserts a tab the usual way.
        return editorTextArea_.appendFrontSelectionIfMultiLineFX("\t", false);
    }

    //=============================================================================================
    private final void doEnterFX() {
        // Starts a new line with the same indentation as the current one, so Enter is always
        // consumed and the default newline is suppressed.
        editorTextArea_.doSameIndentNewLineFX(fxThreadWorkspace_, false);
    }

    //=============================================================================================
    private final void handleKeyTypedFX(KeyEvent e) {
        if (e.isControlDown()) {
            // Only the first character of the typed text is checked, and only Ctrl+'/' is acted
            // on; other Ctrl combinations pass through untouched.
            char character = e.getCharacter().charAt(0);

            switch (character) {
                case '/': {
                    doCommentOutFX();

                    e.consume();
                    break;
                }
            }
        }
    }

    //=============================================================================================
    private final void handleKeyPressedFX(KeyEvent e) {
        // Dispatch is on the physical key code, so ENTER and TAB are caught in the key-pressed
        // filter whatever character they would produce.
        switch (e.getCode()) {
            case ENTER: {
                doEnterFX();
                e.consume();
                break;
            }

            case TAB: {
                // Shift+Tab is always consumed, even when there is nothing to unindent, so focus
                // never moves away from the text area on Shift+Tab.
                if (e.isShiftDown()) {
                    doShiftTabFX();
                    e.consume();
                }
                else {
                    if (doTabFX()) {
                        e.consume();
                    }
                }

                break;
            }
        }
    }

    //===========================================================================================
    public ScriptEditorBase setDisableFX(boolean disable) {
        // Returns this so calls can be chained after construction.
        baseLayout_.setDisableFX(disable);
        return this;
    }

    //=============================================================================================
    public ScriptEditorBase setEditingTextFx(String newText) {
        editorTextArea_.setTextFX(newText, false);
        return this;
    }

    //=============================================================================================
    public ScriptEditorBase setEditPositionFX(int line, int character) {
        if ((line >= 0) && (character >= 0)) {
            editorTextArea_.jumpTo(line - 1, character - 1);
        }

        return this;
    }

    //=============================================================================================
    public ScriptEditorBase setEditingTextFx(String newText, int line, int character) {
        // Same as setEditingTextFx followed by setEditPositionFX, done in one call so the caret
        // moves within the newly set text.
        editorTextArea_.setTextFX(newText, false);
        if ((line >= 0) && (character >= 0)) {
            editorTextArea_.jumpTo(line - 1, character - 1);
        }

        return this;
    }

    //=============================================================================================
    private final void doGoLineFX() {
        try {
            String s = lineTextField_.getText();
            // The field text is parsed without trimming, so "12" jumps to index 11 while " 12" or
            // "abc" throws NumberFormatException and is ignored.
            int lineNo = Integer.parseInt(s);
            // Values below 1 are clamped, for example 0 or -3 give max(0, -1) and max(0, -4), both
            // 0, the first line.
            editorTextArea_.jumpTo(Math.max(0, lineNo - 1), 0);
        } catch (NumberFormatException e) {
            //NO-OP
        }
    }

    //=============================================================================================
    private final void doFindTextFX() {
        // The find text is trimmed, and an empty result does nothing rather than searching for an
        // empty string.
        String findText = findTextField_.getText().trim();
        if (findText.length() > 0) {
            editorTextArea_.findNext(findText, true);
        }
    }

    //=============================================================================================
    private final String setupFindTextFX() {
        String findText;
        // A selection takes priority and is copied into the find field as is, without trimming;
        // with no selection the field's trimmed text is used, which may be empty.
        if (editorTextArea_.isHasSelectedTextFX()) {
            findText = editorTextArea_.getSelectedTextFX();
            findTextField_.setText(findText, false);
        }
        else {
            findText = findTextField_.getText().trim();
        }
        return findText;
    }

    //=============================================================================================
    private final void doFindNextRequestedFX() {
        // An empty find text from setupFindTextFX means no search is run.
        String findText = setupFindTextFX();
        if (findText.length() > 0) {
            editorTextArea_.findNext(findText, true);
        }
    }

    //=============================================================================================
    private final void doFindPreviousRequestedFX() {
        // Mirrors doFindNextRequestedFX but searches backward from the caret.
        String findText = setupFindTextFX();
        if (findText.length() > 0) {
            editorTextArea_.findPrevious(findText, true);
        }
    }

    //=============================================================================================
    public String getTextFX() {
        // Reads the text area's content directly, so call it on the FX thread.
        return editorTextArea_.getText();
    }

    //=======================================================================================
    public ScriptEditorBase setEditingText(String newText) {
        // Runs immediately on the FX thread; from any other thread it is queued with runLater, so
        // the new text is not yet visible when this method returns.
        if (Platform.isFxApplicationThread()) {
            setEditingTextFx(newText);
        }
        else {
            Platform.runLater(() -> setEditingTextFx(newText));
        }
        return this;
    }

    //========================================================================================
    public ScriptEditorBase setEditingTextAndDisable(String newText, boolean isDisable) {
        // Both steps share one runnable so the new text and the disabled state are applied
        // together on the FX thread, with no frame showing one without the other.
        if (Platform.isFxApplicationThread()) {
            setEditingTextFx(newText);
            setDisableFX(isDisable);
        }
        else {
            Platform.runLater(() -> {
                setEditingTextFx(newText);
                setDisableFX(isDisable);
            });
        }
        return this;
    }

    //================================================================================================
    public void requestFocusFX() {
        // Moves keyboard focus into the script text area itself rather than to the line or find
        // fields.
        editorTextArea_.requestFocusFX();
    }
};
