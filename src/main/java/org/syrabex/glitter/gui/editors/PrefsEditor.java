/*
 * Builds a scrolling preferences panel and keeps each of its controls in two-way sync with the
 * hub's PrefsData and that object's FolderPrefsData. The constructor first registers two anonymous
 * listeners. It then lays out headed groups of checkboxes, text fields, dropdowns and folder
 * pickers, and seeds each one from the stored value. When the user edits a control, its *ChangedFX
 * handler reads the control, writes the value with this editor as the source and commits with the
 * same source. When a value changes elsewhere, the matching listener callback pushes it back into
 * the control, but skips changes whose reference is this editor. The control fields and prefsData_
 * are the only state these two paths share.
 */
package org.syrabex.glitter.gui.editors;

import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXFileName;
import onion.fx.FXFontDetails;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXScrollPane;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXTextfield;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.prefs.base.FolderPrefsData;
import org.syrabex.glitter.walnut.prefs.base.FolderPrefsListener;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.prefs.base.PrefsListener;
import org.syrabex.solar.general.SUtils;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Owns one control per editable preference, plus the two listeners that refresh those controls.
 */
public class PrefsEditor {

    private final ApplicationHub hub_;
    /**
     * Scroll pane that fits its contents to the width; its contents become the vertical list of
     * headings and rows built in the constructor.
     */
    private final FXScrollPane paneScroller_;

    /**
     * Kept in a field so the same instance stays registered with prefsData_; its callbacks write
     * straight into the control fields declared below.
     */
    private PrefsListener meAsPrefsListener_;
    /**
     * The hub's preferences, fetched once in the constructor. Every handler writes through this
     * object and reaches folder values with a fresh getFolderPrefs() call each time.
     */
    private final PrefsData prefsData_;
    private final FXCheckBox autoGenerateByDefaultCheckbox_;
    private final FXCheckBox importOrphanS3Checkbox_;
    private final FXCheckBox pretendIsTurboCheckbox_;
    private final FXCheckBox pretendIsCompiledCheckbox_;

    private final FXCheckBox autoFlagByDefaultCheckbox_;
    private final FXCheckBox darkModeCheckbox_;
    private final FXCheckBox useLatestIRCheckbox_;
    private final FXCheckBox defaultJITSVGCheckbox_;

    /**
     * Offers the Double values 2.0 to 20.0. Its value is stored on the main pixel editor prefs
     * rather than on PrefsData itself, and no listener callback here touches it, so it changes
     * only through the user or the constructor.
     */
    private FXSimpleDropdown<Double> lineSmoothingDropdown_;
    /**
     * The integer settings are held as text: handlers parse the text, and listener callbacks write
     * ints back through setText.
     */
    private final FXTextfield maxFrameRuntimeInMillis_;
    private final FXTextfield maxBlockCycles_;
    private final FXTextfield maxLinesInConsole_;

    /**
     * Each folder picker from here down pairs with one FolderPrefsData value; scratch2MediaFolder_
     * is the exception and lives on PrefsData.
     */
    private final FXFileName appProjectFolder_;
    private final FXFileName s2ExportFolder_;
    private final FXFileName htmlExportFolder_;
    private final FXFileName htmlZipExportFolder_;
    private final FXFileName c64ProjectFolder_;
    private final FXFileName mpuProjectFolder_;


    private final FXFileName imageImportsFolder_;
    /**
     * Second listener, registered on the folder prefs rather than on PrefsData, so folder changes
     * arrive through a separate callback set.
     */
    private final FolderPrefsListener meAsFolderPrefsListener_;
    private final FXFileName openProjectFolder_;

    private final FXFileName imageExportFolder_;

    private final FXFileName spriteImportsFolder_;


    private final FXFileName spriteExportFolder_;
    private final FXFileName audioImportsFolder_;
    private final FXFileName audioExportFolder_;



    /**
     * Built from the code editor font details held by prefsData_; no handler in this class writes
     * font changes back.
     */
    private final FXFontDetails codeEditorFontDetails_;
    /**
     * Default C64 target address as text; its handler parses it and passes it to a bounded setter.
     */
    private final FXTextfield defaultTargetAddress_;
    private final FXTextfield defaultC64RunCommand_;
    private final FXCheckBox showTermsConditionsCheckbox_;

    /**
     * Stored through PrefsData's legacy Scratch media folder value, not through FolderPrefsData.
     */
    private final FXFileName scratch2MediaFolder_;

    /**
     * The two density dropdowns show String labels; selected index i stands for density i + 1, in
     * both directions.
     */
    private FXSimpleDropdown<String> defaultNewCostumePixelDensity_;
    private FXSimpleDropdown<String> defaultNewBackdropPixelDensity_;


    /**
     * The target element receives the whole layout. Both listeners are registered before any
     * control is built, and each control is seeded from prefsData before its change handler is
     * attached.
     */
    public PrefsEditor(FXElement target, final ApplicationHub hub) {
        hub_ = hub;

        // The heading row never grows and the scroller always grows, so any extra height goes to
        // the scrolling list.
        FXLineBox downLayout = target.setVBoxStandardInsets();

        downLayout.neverGrow().newElement().setAsLabel("Prefs").setAsGeneralSubHeading();

        paneScroller_ = downLayout.alwaysGrow().newElement().createScrollingFitToWidth();

        // Every heading and row created below goes into this list in call order, which is the
        // order shown on screen.
        FXLinkedItemsPanel itemList = paneScroller_.getContents().setAsVerticalLinkedItems();

        // The local and the field refer to the same object; the local is used during construction,
        // the field by the handlers afterwards.
        PrefsData prefsData = prefsData_ = hub.getPrefs();

        // Changes made by this editor itself are ignored so the controls are not updated twice
        meAsPrefsListener_ = new PrefsListener() {


            @Override
            public void s3IsTurboWarpValueChanged(PrefsData baseData, boolean val, Object ref) {
                // Identity comparison against the editor instance, which every handler passes as
                // its source; anything else, including a null ref, falls through and refreshes the
                // checkbox.
                if (ref == PrefsEditor.this) {
                    return;
                }
                // Refreshes the checkbox with the same false flag that was used when it was first
                // seeded.
                pretendIsTurboCheckbox_.setIsSelectedFX(val, false);
            }

            @Override
            public void s3IsCompiledValueChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                pretendIsCompiledCheckbox_.setIsSelectedFX(val, false);
            }

            @Override
            public void s3ImportOrphansChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                importOrphanS3Checkbox_.setIsSelectedFX(val, false);
            }

            @Override
            public ListenerOption prefsSingleRefLost(PrefsData baseData, Object ref) {
                // Answers ListenerOption.IS_KEEP whatever the reference, the same answer
                // prefsCommitPerformed gives.
                return ListenerOption.IS_KEEP;
            }

            // Nothing to undo here, because this editor holds no per-prefs state apart from its
            // controls.
            @Override
            public void prefsDeleted(PrefsData baseData, Object ref) {
            }

            @Override
            public ListenerOption prefsCommitPerformed(PrefsData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            // Left empty because this editor has no control for the last sprite or background
            // costume folders.
            @Override
            public void lastSpriteCostumeFileFolderChanged(PrefsData baseData, String val, Object ref) {
            }

            @Override
            public void lastBackgroundCostumeFileFolderChanged(PrefsData baseData, String val, Object ref) {
            }

            @Override
            public void autoGenerateByDefaultChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                autoGenerateByDefaultCheckbox_.setIsSelectedFX(val, false);
            }

            @Override
            public void autoFlagByDefaultChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                autoFlagByDefaultCheckbox_.setIsSelectedFX(val, false);
            }

            @Override
            public void darkModeChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                darkModeCheckbox_.setIsSelectedFX(val, false);
            }

            @Override
            public void maxTurboBlockCyclesChanged(PrefsData baseData, int val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                // The int is written directly through setText's int form; no range check is
                // applied on this path.
                maxBlockCycles_.setText(val, false);
            }

            @Override
            public void maxLinesConsoleOutputChanged(PrefsData baseData, int val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                // Values below 10 are shown as 10, so a stored 3 displays as "10" while a stored
                // 250 displays unchanged.
                maxLinesInConsole_.setText(Math.max(10, val), false);
            }

            @Override
            public void maxBaseFrameRuntimeInMillisChanged(PrefsData baseData, int val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                maxFrameRuntimeInMillis_.setText(val, false);
            }

            @Override
            public void defaultCreateJITAccessSVGChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                defaultJITSVGCheckbox_.setIsSelectedFX(val, false);
            }

            @Override
            public void defaultC64ExternalRunCommandChanged(PrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                // The command string is written as given, including an empty or whitespace-only
                // string, which the handler itself would never commit.
                defaultC64RunCommand_.setText(val, false);
            }

            // No control exists for the BASIC-run or run-external flags, so these two callbacks do
            // nothing.
            @Override
            public void defaultC64BasicRunChanged(PrefsData baseData, boolean val, Object ref) {
            }

            @Override
            public void defaultC64TargetAddressChanged(PrefsData baseData, int val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                defaultTargetAddress_.setText(val, false);
            }

            @Override
            public void defaultC64RunExternalChanged(PrefsData baseData, boolean val, Object ref) {
            }

            @Override
            public void useLatestIREngineChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                useLatestIRCheckbox_.setIsSelectedFX(val, false);
            }

            @Override
            public void showTermsConditionsChanged(PrefsData baseData, boolean val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                showTermsConditionsCheckbox_.setIsSelectedFX(val, false);

            }

            @Override
            public void legacyScratchMediaFolderChanged(PrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                // Folder fields are refreshed with setCurrentTextDirectNoEvent instead of a
                // setText-style call.
                scratch2MediaFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void defaultNewBackdropPixelDensityChanged(PrefsData baseData, int val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                // Maps a density to a dropdown index: a stored density of 2 selects index 1. The
                // value first goes through getValidPixelDensity, so an out-of-range stored value
                // still yields the index of a density that constant accepts.
                defaultNewBackdropPixelDensity_.setSelectedIndex(GlitterConstants.getValidPixelDensity(val) - 1);
            }

            @Override
            public void defaultNewCostumePixelDensityChanged(PrefsData baseData, int val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                defaultNewCostumePixelDensity_.setSelectedIndex(GlitterConstants.getValidPixelDensity(val) - 1);
            }
        };
        // The listener is registered here on PrefsData; the folder listener below is registered
        // separately on its FolderPrefsData.
        prefsData.addListener(meAsPrefsListener_, true);

        // Fetched once for seeding and registration; the handlers later look it up again through
        // prefsData_.
        final FolderPrefsData folderPrefs = prefsData.getFolderPrefs();
        meAsFolderPrefsListener_ = new FolderPrefsListener() {
            @Override
            public void s2ExportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                // Same self-skip rule as the PrefsData callbacks: only changes whose reference is
                // this editor are skipped.
                if (ref == PrefsEditor.this) {
                    return;
                }
                s2ExportFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void mpuProjectFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                mpuProjectFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void imageImportsFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                imageImportsFolder_.setCurrentTextDirectNoEvent(val);
            }


            @Override
            public void htmlExportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                htmlExportFolder_.setCurrentTextDirectNoEvent(val);
            }

            // Answers IS_KEEP for both a lost reference and a commit, as the PrefsData listener
            // does.
            @Override
            public ListenerOption folderPrefsSingleRefLost(FolderPrefsData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void folderPrefsDeleted(FolderPrefsData baseData, Object ref) {
            }

            @Override
            public ListenerOption folderPrefsCommitPerformed(FolderPrefsData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void c64ProjectFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                c64ProjectFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void appProjectFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                appProjectFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void projectImportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                // The project import folder value drives the "Project open" picker, and
                // openProjectFolderChangedFX writes back to that same value.
                openProjectFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void imageExportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                imageExportFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void spriteImportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                spriteImportsFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void spriteExportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                spriteExportFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void audioImportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                audioImportsFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void audioExportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                audioExportFolder_.setCurrentTextDirectNoEvent(val);
            }

            @Override
            public void htmlZipExportFolderChanged(FolderPrefsData baseData, String val, Object ref) {
                if (ref == PrefsEditor.this) {
                    return;
                }
                htmlZipExportFolder_.setCurrentTextDirectNoEvent(val);
            }
        };
        folderPrefs.addListener(meAsFolderPrefsListener_, true);

        // The order of createHeading and createElement calls from here on fixes both the grouping
        // and the on-screen order.
        itemList.createHeading("Import options");

        // Each chain creates a row, turns it into a checkbox, seeds it from the stored value and
        // attaches the handler last, so seeding cannot trigger a write back.
        importOrphanS3Checkbox_ = itemList.createElement("Import orphan code (S3)?").setAsCheckBox().setIsSelectedFX(prefsData.getS3ImportOrphansValue(), false).setOnSelectionChanged(this::importOrphanS3ChangedFX);
        pretendIsTurboCheckbox_ = itemList.createElement("Pretend Is Turbo Warp (S3-TW)?").setAsCheckBox().setIsSelectedFX(prefsData.getS3IsTurboWarpValueValue(), false).setOnSelectionChanged(this::pretendIsTurboS3ChangedFX);
        pretendIsCompiledCheckbox_ = itemList.createElement("Pretend Is Compiled (S3-TW)?").setAsCheckBox().setIsSelectedFX(prefsData.getS3IsCompiledValueValue(), false).setOnSelectionChanged(this::pretendIsCompiledS3ChangedFX);


        itemList.createHeading("Legacy support");
        // A directory-only picker in open mode; its handler writes the chosen path to PrefsData
        // rather than FolderPrefsData.
        scratch2MediaFolder_ = itemList.createElement("Scratch 2 Media Folder").setAsFileName(prefsData.getLegacyScratchMediaFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::s2MediaFolderChangedFX);

        itemList.createHeading("Compile options");
        autoGenerateByDefaultCheckbox_ = itemList.createElement("Auto generate by default?").setAsCheckBox().setIsSelectedFX(prefsData.getAutoGenerateByDefaultValue(), false).setOnSelectionChanged(this::autoGenerateChangedFX);
        autoFlagByDefaultCheckbox_ = itemList.createElement("Auto flag by default?").setAsCheckBox().setIsSelectedFX(prefsData.getAutoFlagByDefaultValue(), false).setOnSelectionChanged(this::autoFlagChangedFX);
        // Seeded through the int form of setText. Its handler ignores input that does not parse or
        // is not above 1.
        maxLinesInConsole_ = itemList.createElement("Max lines in console?").setTextfield(10).setText(prefsData.getMaxLinesConsoleOutputValue()).setTextChangedAction(this::maxLinesInConsoleChangedFX);

        itemList.createHeading("Workspace options");
        darkModeCheckbox_ = itemList.createElement("Dark mode?").setAsCheckBox().setIsSelectedFX(prefsData.getDarkModeValue(), false).setOnSelectionChanged(this::darkModeChangedFX);
        // Read here but applied only when the line smoothing dropdown is built further down.
        double lineSmoothingMaxDistanceValue = prefsData.getMainPixelEditorPrefs().getLineSmoothingMaxDistanceValue();
        showTermsConditionsCheckbox_ = itemList.createElement("Show 'Terms and Conditions' on startup?").setAsCheckBox().setIsSelectedFX(prefsData.getShowTermsConditionsValue(), false).setOnSelectionChanged(this::showTermsConditionsChangedFX);

        itemList.createHeading("Code editor options");
        // Receives the current code editor font details; the hub is then asked to supply the
        // available font families for it.
        codeEditorFontDetails_ = new FXFontDetails(itemList, prefsData_.getCodeEditorFontDetails(), 5, 300);
        hub.requestFontFamilies(codeEditorFontDetails_);

        itemList.createHeading("Image editor options");

        // The nineteen values 2.0 through 20.0 are converted by SUtils.convert into the option
        // list, and the stored distance is preselected before the change action is attached.
        lineSmoothingDropdown_ = itemList.createElement("Line simiplify max distance?").<Double>setAsSimpleDropdown().setOptionValues(SUtils.convert(new double[]{2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 10.0, 11.0, 12.0, 13.0, 14.0, 15.0, 16.0, 17.0, 18.0, 19.0, 20.0})).setSelectedFX(lineSmoothingMaxDistanceValue, false).setOptionChangedAction(this::lineSimplifyingModeChangedFX);

        itemList.createHeading("C64 Export");
        // Both C64 rows are seeded from PrefsData and report every text change to their handlers,
        // which decide whether to commit.
        defaultTargetAddress_ = itemList.createElement("Default target address?").setTextfield(10).setText(prefsData.getDefaultC64TargetAddressValue()).setTextChangedAction(this::defaultC64TargetAddressChangedFX);
        defaultC64RunCommand_ = itemList.createElement("Default external run command?").setTextfield(10).setText(prefsData.getDefaultC64ExternalRunCommandValue()).setTextChangedAction(this::defaultC64ExternalRunCommandChangedFX);

        itemList.createHeading("Internal runner options");
        // The runner limits are seeded as ints and follow the same parse-and-check rule as the
        // console line limit.
        maxFrameRuntimeInMillis_ = itemList.createElement("Default max frame runtime (in millis)?").setTextfield(10).setText(prefsData.getMaxBaseFrameRuntimeInMillisValue()).setTextChangedAction(this::maxFrameRuntimeChangedFX);
        maxBlockCycles_ = itemList.createElement("Default max block cycles?").setTextfield(10).setText(prefsData.getMaxTurboBlockCyclesValue()).setTextChangedAction(this::maxBlockCyclesChangedFX);
        useLatestIRCheckbox_ = itemList.createElement("Use experimental IR engine?").setAsCheckBox().setIsSelectedFX(prefsData.getUseLatestIREngineValue(), false).setOnSelectionChanged(this::useLatestIRChangedFX);


        itemList.createHeading("General image options");
        defaultJITSVGCheckbox_ = itemList.createElement("Use just in time SVG display by default?").setAsCheckBox().setIsSelectedFX(prefsData.getDefaultCreateJITAccessSVGValue(), false).setOnSelectionChanged(this::defautltJITSVGChangedFX);
        // Both density dropdowns share the options list built by GlitterConstants and preselect
        // index getValidPixelDensity(stored) - 1, the same mapping the listener callbacks use.
        defaultNewCostumePixelDensity_ = itemList.createElement("Default New Costume Density?").<String>setAsSimpleDropdown().setOptionValues(GlitterConstants.createPixelDensityDropDowns()).setSelectedIndex(GlitterConstants.getValidPixelDensity(prefsData.getDefaultNewCostumePixelDensityValue()) - 1).setOptionChangedAction(this::costumePixelDensityChangedFX);
        defaultNewBackdropPixelDensity_ = itemList.createElement("Default New Backdrop Density?").<String>setAsSimpleDropdown().setOptionValues(GlitterConstants.createPixelDensityDropDowns()).setSelectedIndex(GlitterConstants.getValidPixelDensity(prefsData.getDefaultNewBackdropPixelDensityValue()) - 1).setOptionChangedAction(this::backdropPixelDensityChangedFX);

        // Every picker below selects directories only, is seeded from folderPrefs and commits
        // through its own handler.
        itemList.createHeading("Default folders");
        openProjectFolder_ = itemList.createElement("Project open").setAsFileName(folderPrefs.getAppProjectFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::openProjectFolderChangedFX);
        appProjectFolder_ = itemList.createElement("App save").setAsFileName(folderPrefs.getAppProjectFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::appProjectFolderChangedFX);
        s2ExportFolder_ = itemList.createElement("Scratch2 export").setAsFileName(folderPrefs.getS2ExportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::s2ExportFolderChangedFX);
        htmlExportFolder_ = itemList.createElement("HTML Folder export").setAsFileName(folderPrefs.getHtmlExportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::htmlExportFolderChangedFX);
        htmlZipExportFolder_ = itemList.createElement("HTML Zip export").setAsFileName(folderPrefs.getHtmlZipExportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::htmlZipExportFolderChangedFX);
        c64ProjectFolder_ = itemList.createElement("C64 save").setAsFileName(folderPrefs.getC64ProjectFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::c64ProjectFolderChangedFX);
        mpuProjectFolder_ = itemList.createElement("MPU save").setAsFileName(folderPrefs.getMpuProjectFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::mpuProjectFolderChangedFX);

        imageImportsFolder_ = itemList.createElement("Image import").setAsFileName(folderPrefs.getImageImportsFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::imageImportFolderChangedFX);
        imageExportFolder_ = itemList.createElement("Image export").setAsFileName(folderPrefs.getImageExportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::imageExportFolderChangedFX);
        spriteImportsFolder_ = itemList.createElement("Sprite import").setAsFileName(folderPrefs.getSpriteImportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::spriteImportFolderChangedFX);
        spriteExportFolder_ = itemList.createElement("Sprite export").setAsFileName(folderPrefs.getSpriteExportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::spriteExportFolderChangedFX);
        audioImportsFolder_ = itemList.createElement("Audio import").setAsFileName(folderPrefs.getAudioImportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::audioImportFolderChangedFX);
        audioExportFolder_ = itemList.createElement("Audio export").setAsFileName(folderPrefs.getAudioExportFolderValue()).setIsOpen().setSelectDirectoriesOnly().setFileChangedAction(this::audioExportFolderChangedFX);
    }

    /**
     * Handler pattern shared by every folder picker: read the field's text, set the value with
     * this editor as the source, then commit with the same source. That source is what lets the
     * folder listener skip the echo of this very change.
     */
    private final void appProjectFolderChangedFX() {
        String folder = appProjectFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setAppProjectFolderValueWithSource(folder, this).commitWithSource(this);
    }

    /**
     * Writes to the project import folder value, the same value the projectImportFolderChanged
     * callback reads into this picker.
     */
    private final void openProjectFolderChangedFX() {
        String folder = openProjectFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setProjectImportFolderValueWithSource(folder, this).commitWithSource(this);
    }

    /**
     * Each folder handler below differs only in which field it reads and which FolderPrefsData
     * setter it calls; a new folder needs a field, a row, a handler and a listener callback.
     */
    private final void s2ExportFolderChangedFX() {
        String folder = s2ExportFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setS2ExportFolderValueWithSource(folder, this).commitWithSource(this);
    }

    private final void htmlExportFolderChangedFX() {
        String folder = htmlExportFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setHtmlExportFolderValueWithSource(folder, this).commitWithSource(this);
    }


    private final void htmlZipExportFolderChangedFX() {
        String folder = htmlZipExportFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setHtmlZipExportFolderValueWithSource(folder, this).commitWithSource(this);
    }


    private final void c64ProjectFolderChangedFX() {
        String folder = c64ProjectFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setC64ProjectFolderValueWithSource(folder, this).commitWithSource(this);
    }

    private final void mpuProjectFolderChangedFX() {
        String folder = mpuProjectFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setMpuProjectFolderValueWithSource(folder, this).commitWithSource(this);
    }

    private final void imageImportFolderChangedFX() {
        String folder = imageImportsFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setImageImportsFolderValueWithSource(folder, this).commitWithSource(this);
    }

    private final void imageExportFolderChangedFX() {
        String folder = imageExportFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setImageExportFolderValueWithSource(folder, this).commitWithSource(this);
    }

    private final void spriteImportFolderChangedFX() {
        String folder = spriteImportsFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setSpriteImportFolderValueWithSource(folder, this).commitWithSource(this);
    }

    private final void spriteExportFolderChangedFX() {
        String folder = spriteExportFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setSpriteExportFolderValueWithSource(folder, this).commitWithSource(this);
    }


    private final void audioImportFolderChangedFX() {
        String folder = audioImportsFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setAudioImportFolderValueWithSource(folder, this).commitWithSource(this);
    }

    /**
     * The only folder handler that writes to PrefsData directly, matching where
     * scratch2MediaFolder_ is seeded from.
     */
    private final void s2MediaFolderChangedFX() {
        String folder = scratch2MediaFolder_.getFileTextDirect();
        prefsData_.setLegacyScratchMediaFolderValueWithSource(folder, this).commitWithSource(this);
    }


    private final void audioExportFolderChangedFX() {
        String folder = audioExportFolder_.getFileTextDirect();
        prefsData_.getFolderPrefs().setAudioExportFolderValueWithSource(folder, this).commitWithSource(this);
    }

    /**
     * Parses the whole text as a decimal int. For example, "250" commits 250; "1", "0" or "-5"
     * fail the check and change nothing; "abc" or an empty field throws NumberFormatException,
     * which is swallowed so the stored value stays as it was.
     */
    private final void maxLinesInConsoleChangedFX() {
        try {
            int newValue = Integer.parseInt(maxLinesInConsole_.getText());
            if (newValue > 1) {
                prefsData_.setMaxLinesConsoleOutputValueWithSource(newValue, this).commitWithSource(this);
            }
        } catch (NumberFormatException ignoreException) {

        }
    }

    /**
     * Same rule as the console limit: only parsed values above 1 are stored and committed, and
     * anything else leaves the stored runtime unchanged.
     */
    private final void maxFrameRuntimeChangedFX() {
        try {
            int newValue = Integer.parseInt(maxFrameRuntimeInMillis_.getText());
            if (newValue > 1) {
                prefsData_.setMaxBaseFrameRuntimeInMillisValueWithSource(newValue, this).commitWithSource(this);
            }
        } catch (NumberFormatException ignoreException) {

        }
    }

    /**
     * The parsed int must exceed 1 and is then passed to the setter together with the C64 export
     * minimum and maximum constants. A hexadecimal string such as "C000" does not parse and is
     * ignored.
     */
    private final void defaultC64TargetAddressChangedFX() {
        try {
            int newValue = Integer.parseInt(defaultTargetAddress_.getText());
            if (newValue > 1) {
                prefsData_.setDefaultC64TargetAddressBounded(newValue, GlitterConstants.C64_MINIUMUM_EXPORT_ADDRESS, GlitterConstants.C64_MAXIUMUM_EXPORT_ADDRESS).commitWithSource(this);
            }
        } catch (NumberFormatException ignoreException) {

        }
    }

    /**
     * Commits only when the text has a non-whitespace character: "   " is ignored, while " x64 "
     * is stored untrimmed.
     */
    private final void defaultC64ExternalRunCommandChangedFX() {
        String newValue = defaultC64RunCommand_.getText();
        if (newValue.trim().length() > 0) {
            prefsData_.setDefaultC64ExternalRunCommandValueWithSource(newValue, this).commitWithSource(this);
        }
    }


    /**
     * Same parse-and-greater-than-1 rule as the other integer fields, applied to the turbo block
     * cycle limit.
     */
    private final void maxBlockCyclesChangedFX() {
        try {
            int newValue = Integer.parseInt(maxBlockCycles_.getText());
            if (newValue > 1) {
                prefsData_.setMaxTurboBlockCyclesValueWithSource(newValue, this).commitWithSource(this);
            }
        } catch (NumberFormatException ignoreException) {

        }
    }

    /**
     * Turns the selected index back into a density (index 0 gives 1, index 3 gives 4) and clamps
     * it with SUtils.getBounded between the minimum and maximum pixel density constants before
     * committing.
     */
    private final void costumePixelDensityChangedFX() {
        int newValue = defaultNewCostumePixelDensity_.getSelectedIndex() + 1;
        prefsData_.setDefaultNewCostumePixelDensityValueWithSource(SUtils.getBounded(newValue, GlitterConstants.MINIMUM_PIXEL_DENSITY, GlitterConstants.MAXIMUM_PIXEL_DENSITY), this).commitWithSource(this);
    }

    /**
     * Same index + 1 mapping and clamping as the costume density, written to the backdrop density
     * value instead.
     */
    private final void backdropPixelDensityChangedFX() {
        try {
            int newValue = defaultNewBackdropPixelDensity_.getSelectedIndex() + 1;
            prefsData_.setDefaultNewBackdropPixelDensityValueWithSource(SUtils.getBounded(newValue, GlitterConstants.MINIMUM_PIXEL_DENSITY, GlitterConstants.MAXIMUM_PIXEL_DENSITY), this).commitWithSource(this);
        } catch (NumberFormatException ignoreException) {

        }
    }

    /**
     * Checkbox handler pattern: read isSelected, write it with this editor as the source and
     * commit, so the matching PrefsData callback skips the echo.
     */
    private final void importOrphanS3ChangedFX() {
        boolean newValue = importOrphanS3Checkbox_.isSelected();
        prefsData_.setS3ImportOrphansValueWithSource(newValue, this).commitWithSource(this);
    }

    private final void pretendIsTurboS3ChangedFX() {
        boolean newValue = pretendIsTurboCheckbox_.isSelected();
        prefsData_.setS3IsTurboWarpValueValueWithSource(newValue, this).commitWithSource(this);
    }

    private final void pretendIsCompiledS3ChangedFX() {
        boolean newValue = pretendIsCompiledCheckbox_.isSelected();
        prefsData_.setS3IsCompiledValueValueWithSource(newValue, this).commitWithSource(this);
    }


    private final void autoGenerateChangedFX() {
        boolean newValue = autoGenerateByDefaultCheckbox_.isSelected();
        prefsData_.setAutoGenerateByDefaultValueWithSource(newValue, this).commitWithSource(this);
    }

    private final void autoFlagChangedFX() {
        boolean newValue = autoFlagByDefaultCheckbox_.isSelected();
        prefsData_.setAutoFlagByDefaultValueWithSource(newValue, this).commitWithSource(this);
    }

    /**
     * Writes the selected distance to the main pixel editor prefs and commits that object, not
     * PrefsData.
     */
    private final void lineSimplifyingModeChangedFX() {
        double value = lineSmoothingDropdown_.getSelected();
        prefsData_.getMainPixelEditorPrefs().setLineSmoothingMaxDistanceValueWithSource(value, this).commitWithSource(this);
    }

    /**
     * Stores the dark mode flag; the darkModeChanged callback refreshes this checkbox only for
     * changes made elsewhere.
     */
    private final void darkModeChangedFX() {
        boolean newValue = darkModeCheckbox_.isSelected();
        prefsData_.setDarkModeValueWithSource(newValue, this).commitWithSource(this);
    }

    private final void showTermsConditionsChangedFX() {
        boolean newValue = showTermsConditionsCheckbox_.isSelected();
        prefsData_.setShowTermsConditionsValueWithSource(newValue, this).commitWithSource(this);
    }

    /**
     * Stores whether new images get just-in-time SVG access by default;
     * defaultCreateJITAccessSVGChanged mirrors outside changes into the checkbox.
     */
    private final void defautltJITSVGChangedFX() {
        boolean newValue = defaultJITSVGCheckbox_.isSelected();
        prefsData_.setDefaultCreateJITAccessSVGValueWithSource(newValue, this).commitWithSource(this);
    }


    /**
     * Stores the experimental IR engine flag through the same set-and-commit pattern as the other
     * checkboxes.
     */
    private final void useLatestIRChangedFX() {
        boolean newValue = useLatestIRCheckbox_.isSelected();
        prefsData_.setUseLatestIREngineValueWithSource(newValue, this).commitWithSource(this);
    }


}
