/*
 * Builds a JavaFX panel that lists a project's export targets and lets the user add Scratch 2 or
 * HTML exports, switch them between active and inactive, edit each one's options and run them. A
 * list and an action bar sit in the left column, and a card layout on the right shows the HTML
 * options, the Scratch 2 options or a "Nothing selected" card. The list selection decides which
 * card is shown and which buttons are enabled. Change callbacks from the project's exports update
 * the list through Platform.runLater. Exports run as tasks on the hub's thread pool and re-enable
 * their controls on the JavaFX thread when they finish. The two option panels commit each edit
 * straight to the selected export's data and first create any named entry that is missing.
 */
package org.syrabex.glitter.gui.compile;

import java.io.IOException;

import javafx.application.Platform;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXFileName;
import onion.fx.FXGridPaneLayout;
import onion.fx.FXLabeledSlider;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXListView;
import onion.fx.FXMenuButton;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXTextfield;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.HTMLExportExtra;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.ExportsInAppProjectListener;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.glitter.walnut.project.base.PGSimpleDoubleDataData;
import org.syrabex.glitter.walnut.project.base.PGSimpleStringDataData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

/**
 * Registered as an exports listener on the project in the constructor; disengageFX must be called
 * to unregister it, or the project keeps a reference to this panel.
 */
public final class AppExportsPanel implements ExportsInAppProjectListener, ExportPanelI {
	private final AppProjectData project_;
	private final FXListView<ExportItem> exportsList_;
	private final FXButton removeRestoreButton_;
	private final FXCardLayout panelCards_;
	/**
	 * Cards are added in the order HTML, nothing selected, Scratch 2; each card is made active
	 * only through setActiveCardFX calls in this class.
	 */
	private final FXCardLayout.CardElement scratch2Card_;
	/**
	 * One options panel per export type is built once and reused: selecting an item reloads it
	 * with that item's data instead of building a new panel.
	 */
	private final Scratch2OptionsPanel scratch2Panel_;
	private final FXCardLayout.CardElement htmlCard_;
	private final HTMLOptionsPanel htmlPanel_;
	private final FXCardLayout.CardElement nothingSelectedCard_;
	private final FXButton exportSelectedButton_;
	/**
	 * Both export methods run their work on this pool, off the JavaFX thread.
	 */
	private final ThreadPool threads_;
	private final SimpleLogger logger_;
	private final FXGridPaneLayout layout_;
	/**
	 * Host that supplies the last build and the blueprint, and that is told when an export starts
	 * and finishes.
	 */
	private final ExportPanelUser user_; 
	
	/**
	 * Creates a new AppExportsPanel instance.
	 * 
	 */
	 
	public AppExportsPanel(final FXElement target, final AppProjectData project, final SimpleLogger logger, final ApplicationHub hub, final ExportPanelUser user) {
		// Fields are assigned before any control is built, because the control callbacks and
		// rebuildListFX read them.
		project_ = project;
		logger_ = logger;
		threads_ = hub.getThreads();
		user_ = user;
		
		// Column 0 stacks the list, the action bar and an empty box in rows 0 to 2; the card
		// layout in column 1 spans all three rows and is the only part that grows.
		final FXGridPaneLayout layout = layout_ = target.setAsGridPaneLayout().setPanelMargins(5);
		exportsList_ = layout.gridPos(0, 0).fillNone().neverGrow().gridHeight(1).newElement().setAsListView();
		
		final FXLineBox actionBar = layout.gridPos(0, 1).fillNone().neverGrow().gridHeight(1).newElement().setHBoxStandardInsets();
		layout.gridPos(0, 2).fillNone().neverGrow().gridHeight(1).newElement().setHBoxStandardInsets();
		panelCards_ = layout.gridPos(1, 0).gridHeight(3).fillBoth().colAlwaysGrow().newElement().setAsCardLayout();
		htmlCard_ = panelCards_.addNewCard();
		nothingSelectedCard_ = panelCards_.addNewCard();
		scratch2Card_ = panelCards_.addNewCard();
		// Each options panel builds its controls inside its own card's element, and the hub
		// supplies the default folders from preferences.
		htmlPanel_ = new HTMLOptionsPanel(htmlCard_.getElement(), hub);
		scratch2Panel_ = new Scratch2OptionsPanel(scratch2Card_.getElement(), hub);
		
		final FXBorderPane nothingLayout = nothingSelectedCard_.getElement().setBorderLayout();
		nothingLayout.createCenterElement().setAsLabel("Nothing selected").setAsGeneralSubHeading().setCentered();
		
		final FXMenuButton addMenu = actionBar.newElement().setAsMenuButton("Add", GameComConstants.SMALL_PLUS_IMAGE_MARKER);
		// The Add menu only adds data to the project; the new row comes back through the
		// exportsAdded callback, not from these handlers.
		addMenu.addItem("Scratch 2", this::addScratch2FX);
		addMenu.addItem("HTML/Web", this::addHTMLFX);
		
		removeRestoreButton_ = actionBar.newElement().setAsButton("Remove", GameComConstants.CUT_ITEM_IMAGE_MARKER, this::doDeleteReturnFX);
		exportSelectedButton_ = actionBar.newElement().setAsButton("Export", GameComConstants.EXPORT_IMAGE_MARKER, this::exportSelectedFX);
		
		// rebuildListFX ends by calling selectionChangedFX itself, so the card and the button
		// states are set before the selection listener exists.
		rebuildListFX();
		exportsList_.addSelectionListener(this::selectionChangedFX);
		// Registered last, so a callback can't reach a half-built panel.
		project_.addExportsListener(this);
	}

	@Override
	public void compileStartedFX() {
		// The whole grid is locked while a compile runs, so no export can start during it.
		layout_.setDisableFX(true);
	}

	@Override
	public void compileFinishedFX(boolean successfulCompile) {
		// After a failed compile the grid stays disabled; only a successful compile unlocks it.
		layout_.setDisableFX(!successfulCompile);
	}

	public final void doExportAllFX(final GAppBuild build) {
		// With no build this only logs: nothing is disabled and no task is queued.
		if (build == null) {
			logger_.log("No build available, so no export");
		}
		else {
			// The array is taken on the calling thread before the task is queued, so exports added
			// while it runs aren't part of this batch.
			final PGExportData allExportData[] = project_.getExports(false);
			
			// The layout stays locked until the task's finally block queues its unlock back onto
			// the JavaFX thread.
			layout_.setDisableFX(true);
			threads_.doTask(new XRunnable() {
				@Override
				public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
					try {
						// A blueprint the host has already built is reused; otherwise one is
						// generated from the build, and the callback lets that work be halted.
						BPProject bp = user_.getBuiltBluePrintOrNull();
						if (bp == null) {
							bp = user_.generateBlueprint(build, callback);
						}
						
						if (bp == null) {
							logger_.log("No Blueprint available, so no export");
						}
						else {
							try {
								// The catch sits outside the loop, so the first IOException ends
								// the batch and any exports after it are skipped.
								for (final PGExportData exportData : allExportData) {
									GlitterUtils.startExport(bp, exportData, logger_, callback);
								}
							}
							catch (final IOException e) {
								logger_.logException("IO problems", e);
							}
						}
					}
					finally {
						// The finally block runs after success, an IOException or a halt, so the
						// host is always told and the layout always unlocked; the unlock goes
						// through runLater because this runs on a pool thread.
						user_.exportFinished();
						Platform.runLater(() -> {
							layout_.setDisableFX(false);
						});
					}
				}
			});
		}
	}
	
	public final void exportSelectedFX() {
		final ExportItem selected = exportsList_.getFirstSelected();
		final GAppBuild build = user_.getLastBuild();
		// Falls through after logging; the check below also needs a build, so nothing else
		// happens.
		if (build == null) {
			logger_.log("No build available, so no export");
		}

		if (selected != null && build != null) {
			// Only the Export button is locked here, not the whole layout, so the user can still
			// edit other exports while this one runs.
			exportSelectedButton_.setDisableFX(true);
			
			// The export data is read on the JavaFX thread before the task starts, so changing the
			// selection later doesn't change which export runs.
			final PGExportData exportData = selected.getData();
			// The host hears about the start on the JavaFX thread; exportFinished comes later from
			// the pool thread.
			user_.exportStartingFX();
			
			threads_.doTask(new XRunnable() {
				@Override
				public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
					try {
						BPProject bp = user_.getBuiltBluePrintOrNull();
						if (bp == null) {
							bp = user_.generateBlueprint(build, callback);
						}
						
						if (bp == null) {
							logger_.log("No Blueprint available, so no export");
						}
						else {
							try {
								GlitterUtils.startExport(bp, exportData, logger_, callback);
							}
							catch (final IOException e) {
								logger_.logException("IO problems", e);
							}
						}
					}
					finally {
						// Same cleanup contract as the batch export: the host is notified and the
						// button is re-enabled whatever the outcome.
						user_.exportFinished();
						Platform.runLater(() -> {
							exportSelectedButton_.setDisableFX(false);
						});
					}
				}
			});
		}	
	}
	
	/**
	 * The button has two modes that share one action: Remove for an active export and Return for
	 * an inactive one.
	 */
	private final void setButtonToRemoveFX() {
		removeRestoreButton_.setTextFX("Remove");
		removeRestoreButton_.setGraphicFX(GameComConstants.CUT_ITEM_IMAGE_MARKER);
	}
	
	private final void setButtonToReturnFX() {
		removeRestoreButton_.setTextFX("Return");
		removeRestoreButton_.setGraphicFX(GameComConstants.UNDO_IMAGE_MARKER);
	}
	
	/**
	 * Recomputes the card, the button label and the enabled states from the current selection; it
	 * is called after every change that can affect them.
	 */
	private final void selectionChangedFX() {
		final ExportItem selected = exportsList_.getFirstSelected();
		if (selected == null) {
			// With no selection the button falls back to Remove and both buttons are disabled, so
			// doDeleteReturnFX and exportSelectedFX are never started from a button press without
			// an item.
			nothingSelectedCard_.setActiveCardFX();
			setButtonToRemoveFX();
			removeRestoreButton_.setDisableFX(true);
			exportSelectedButton_.setDisableFX(true);
		}
		else {
			if (selected.isActive()) {
				setButtonToRemoveFX();
			}
			else {
				setButtonToReturnFX();
			}
			// The item picks the HTML or Scratch 2 card and loads its data, which also disables
			// that panel when the export is inactive.
			selected.showSelectionFX(this);
			removeRestoreButton_.setDisableFX(false);
			exportSelectedButton_.setDisableFX(false);
		}
	}
	
	@Override
	public final void disengageFX() {
		project_.removeExportsListener(this);
	}

	/**
	 * For project callbacks that may arrive off the JavaFX thread; the rebuild is queued on that
	 * thread instead of touching the list directly.
	 */
	private final void rebuildListNotFX() {
		Platform.runLater(this::rebuildListFX);
	}
	
	/**
	 * Replaces every row with new wrappers; getExports(true) here differs from the
	 * getExports(false) used by doExportAllFX.
	 */
	private final void rebuildListFX() {
		final PGExportData exports[] = project_.getExports(true);
		final ExportItem items[] = new ExportItem[exports.length];
		
		// Filled from the end, but each items[i] wraps exports[i], so the list keeps the project's
		// order.
		for (int i = items.length - 1; i >= 0; i--) {
			items[i] = new ExportItem(exports[i]);
		}
		exportsList_.getItemListAccess().setAll(items);
		
		// setAll can change what is selected, so the card and button state is worked out again.
		selectionChangedFX();
	}
	
	/**
	 * Removing doesn't delete anything: it flips the export's active flag and commits it, and the
	 * item stays in the list with its button now reading Return.
	 */
	private final void doDeleteReturnFX() {
		final ExportItem selected = exportsList_.getFirstSelected();
		if (selected != null) {
			selected.switchActive();
			// Refreshing the selection swaps the button label and reloads the options panel, which
			// greys out for an export that is now inactive.
			selectionChangedFX();
		}
	}
	
	private final void addHTMLFX() {
		final AppProjectData.ExportsNodeAdder delayed = project_.delayedAddExports();
		// The count is read before adding, so a project with 2 exports gets "HTML 2"; name and
		// type are set on the child before doAddChild, so it is added fully filled in.
		delayed.getNewChild().setNameValue("HTML " + project_.getExportsCount(true)).setTypeValue("html");
		delayed.doAddChild();
	}

	private final void addScratch2FX() {
		final AppProjectData.ExportsNodeAdder delayed = project_.delayedAddExports();
		// Same pattern as addHTMLFX, with type "s2"; with 0 exports the new one is named "Scratch2
		// 0".
		delayed.getNewChild().setNameValue("Scratch2 " + project_.getExportsCount(true)).setTypeValue("s2");
		delayed.doAddChild();
	}

	@Override
	public void exportsAdded(PGExportData child) {
		// The wrapper is made on the calling thread, then appended and selected on the JavaFX
		// thread, so a new export opens straight into its options card.
		final ExportItem newItem = new ExportItem(child);
		Platform.runLater(() -> {
			exportsList_.getItemListAccess().add(newItem);
			exportsList_.selectFX(newItem);
		});
	}

	@Override
	public void exportsRemoved(PGExportData child) {
		// Removals, inserts at a position and clear-all don't patch the list; each one queues a
		// full rebuild from the project.
		rebuildListNotFX();
	}

	@Override
	public void exportsAddedAfter(PGExportData baseNode, PGExportData addedNode) {
		rebuildListNotFX();
	}

	@Override
	public void exportsAddedBefore(PGExportData baseNode, PGExportData addedNode) {
		rebuildListNotFX();
	}

	@Override
	public void allExportsRemoved() {
		rebuildListNotFX();
	}
	
	/**
	 * Details are loaded before the card is shown, so the card never shows the previously selected
	 * export's values.
	 */
	public void showHTMLFX(final PGExportData data) {
		htmlPanel_.updateDetailsFX(data);
		htmlCard_.setActiveCardFX();
	}
	
	public void showScratchFX(final PGExportData data) {
		scratch2Panel_.updateDetails(data);
		scratch2Card_.setActiveCardFX();
	}

	/**
	 * List row wrapper around one export's data; toString returns the export's name value.
	 */
	static final class ExportItem {
		private final PGExportData data_;
		
		public ExportItem(final PGExportData data) {
			data_ = data;
		}
		
		public PGExportData getData() {
			return data_;
		}
		
		/**
		 * Flips the flag and commits at once; there is no separate save step.
		 */
		public void switchActive() {
			data_.setActive(!data_.isActive());
			data_.commit();
		}

		public boolean isActive() {
			return data_.isActive();
		}
		
		/**
		 * Only the type "html" picks the HTML card; every other type, such as "s2", opens the
		 * Scratch 2 panel.
		 */
		public void showSelectionFX(final AppExportsPanel exportsPanel) {
			final String type = data_.getTypeValue();
			if (type.equals("html")) {
				exportsPanel.showHTMLFX(data_);
			}
			else {
				exportsPanel.showScratchFX(data_);
			}
		}
		
		@Override
		public String toString() {
			return data_.getNameValue();
		}
	}
	
	/**
	 * Edits one export's "filename" string entry and shows a fixed notice about the limits on
	 * uploading the exported files.
	 */
	private final static class Scratch2OptionsPanel {
		private final FXFileName fileNameControl_;
		/**
		 * Null until updateDetails first runs; until then fileChangedFX drops edits because there
		 * is no entry to write to.
		 */
		private PGSimpleStringDataData currentFileNameData_;
		private final FXLineBox layout_;
		
		public Scratch2OptionsPanel(final FXElement target, final ApplicationHub hub) {
			final FXLineBox layout = layout_ = target.setVBoxStandardInsets();
			layout.addLabel("Scratch 2");
			
			final FXLinkedItemsPanel items = layout.newElement().setAsVerticalLinkedItems();
			// The picker starts at the Scratch 2 export folder from preferences plus
			// "/ScratchThing.sb2", and works as a save dialog.
			fileNameControl_ = items.createElement("Target file:").setAsFileName(hub.getPrefs().getFolderPrefs().getS2ExportFolderValue() + "/ScratchThing.sb2").setIsSave();
			
			fileNameControl_.setFileChangedAction(this::fileChangedFX);
			
			layout.addLabel("Warning").setGraphicFX(GameComConstants.WARNING_SIGN_IMAGE_MARKER);
			layout.alwaysGrow().fillHorizontal();
			
			layout.newElement().createScrollingFitToWidth().getContents()
					.setAsLabel("The terms and conditions of official Scratch website does not permit uploading files created by non-Scratch applications (including Glitter IDE).  The Scratch exporter is provided for personal use on local versions of Scratch, or possibly for websites that do permit third-party application files.\n\n"
							+ "A possible work-around could be to upload first to a local (on device) version of Scratch 2 or 3, and export from that application to upload to the website, but the author of Glitter IDE does not endorse this.\n\n"
							+ "Used the Scratch exporter responsibly.").setWordWrapFX(true);
		}
		
		/**
		 * Commits the typed or picked path to the entry of the export that was last loaded.
		 */
		private final void fileChangedFX() {
			final String fileName = fileNameControl_.getFileTextDirect();
			if (currentFileNameData_ != null) {
				currentFileNameData_.setValueValue(fileName).commit();
			}
		}
		
		/**
		 * If the export has no "filename" entry, one is created with an empty value and committed,
		 * so later edits always have a node to write to.
		 */
		public void updateDetails(final PGExportData exportData) {
			PGSimpleStringDataData fileName = exportData.getStringDataByName("filename");
			if (fileName == null) {
				fileName = exportData.addStringData().setAllValues("filename", "");
				fileName.commit();
			}	

			currentFileNameData_ = fileName;

			fileNameControl_.setCurrentTextDirect(fileName.getValueValue());

			// An inactive export's settings are shown but can't be edited.
			layout_.setDisableFX(!exportData.isActive());
		}
	}

	/**
	 * Binds its controls to the current export's "outputtype", "folder", "zip", "templatetype" and
	 * "scale" entries, plus a rerun count and a frame load percent read and written through
	 * GlitterUtils.
	 */
	private final static class HTMLOptionsPanel {
		private final FXFileName folderNameControl_;
		/**
		 * Null until updateDetailsFX runs; the two text field handlers do nothing while it is
		 * null.
		 */
		private PGExportData currentData_;
		private PGSimpleStringDataData currentFolderNameData_;
		private PGSimpleStringDataData currentZipFileNameData_;
		private final FXLineBox layout_;
		private final FXTextfield rerunCountTextField_;
		private final FXTextfield workLoadTextField_;
		private final FXFileName zipFileNameControl_;
		private final FXSimpleDropdown<HTMLExportExtra.HTMLOutputType> outputTypeDropDown_;
		private final FXSimpleDropdown<HTMLExportExtra.HTMLTemplateTypeI> templateTypeDropDown_;
		/**
		 * outputTypeChangedFX, templateTypeChangedFX and displayScaleChangedFX write through these
		 * entry fields without a null check, so they depend on updateDetailsFX having run first.
		 */
		private PGSimpleStringDataData currentTemplateTypeIDData_;
		private PGSimpleStringDataData currentOutputTypeIDData_;
		private final FXLabeledSlider.DoubleAccess displayScaleSlider_;
		private PGSimpleDoubleDataData currentDisplayScaleData_;

		public HTMLOptionsPanel(final FXElement target, final ApplicationHub hub) {
			final FXLineBox layout = layout_ = target.setVBoxStandardInsets();
			layout.addLabel("HTML");
			
			final FXLinkedItemsPanel items = layout.newElement().setAsVerticalLinkedItems();
			outputTypeDropDown_ = items.createElement("Output type:").setAsSimpleDropdown();
			outputTypeDropDown_.setOptionValues(HTMLExportExtra.HTMLOutputType.values());
			outputTypeDropDown_.setOptionChangedAction(this::outputTypeChangedFX);
			
			folderNameControl_ = items.createElement("Target folder:").setAsFileName(hub.getPrefs().getFolderPrefs().getHtmlExportFolderValue()).setIsSave();
			// The folder picker only accepts directories; the zip picker below picks a file.
			folderNameControl_.setSelectDirectoriesOnly();
			
			zipFileNameControl_ = items.createElement("Target zip file:").setAsFileName(hub.getPrefs().getFolderPrefs().getHtmlZipExportFolderValue()).setIsSave();
			
			templateTypeDropDown_ = items.createElement("Template type:").setAsSimpleDropdown();
			templateTypeDropDown_.setOptionValues(HTMLExportExtra.ALL_TEMPLATES);
			templateTypeDropDown_.setOptionChangedAction(this::templateTypeChangedFX);
			
			// The slider spans 0.5 to 5 and starts at 1; it moves in steps of 0.1, and a menu
			// offers the preset values 0.5, 1, 2, 3 and 4.
			displayScaleSlider_ = items.createElement("Window Scale:").setAsLabeledSlider(0.5, 5, 1, null).setAsDouble();
			displayScaleSlider_.setStepAdjustment(.1);
			final FXLabeledSlider.DoubleValueAdder scaleSize = displayScaleSlider_.createDefaultValuesButton(GameComConstants.BURGER_MENU_IMAGE_MARKER);
			scaleSize.newValue("0.5", .5);
			scaleSize.newValue("1 (Normal)", 1D);
			scaleSize.newValue("2", 2D);
			scaleSize.newValue("3", 3D);
			scaleSize.newValue("4", 4D);
			displayScaleSlider_.setOnValueChanged(this::displayScaleChangedFX);
			
			folderNameControl_.setFileChangedAction(this::folderChangedFX);
			zipFileNameControl_.setFileChangedAction(this::zipFileChangedFX);
			
			rerunCountTextField_ = items.createElement("Strong rerun count:").setTextfield(4);
			rerunCountTextField_.setTextChangedAction(this::rerunCountChangedFX);
			
			workLoadTextField_ = items.createElement("Frame work load (%):").setTextfield(4);
			workLoadTextField_.setTextChangedAction(this::loadPercentChangedFX);
		}

		/**
		 * No selection counts as FOLDER_ONLY; the folder and zip pickers are enabled only for the
		 * outputs the chosen type produces, and its ID is stored.
		 */
		private final void outputTypeChangedFX() {
			HTMLExportExtra.HTMLOutputType type = outputTypeDropDown_.getSelected();
			if (type == null) {
				type = HTMLExportExtra.HTMLOutputType.FOLDER_ONLY;
			}
			
			folderNameControl_.setDisableFX(!type.isOutputsFolder());
			
			zipFileNameControl_.setDisableFX(!type.isOutputsZip());
			
			currentOutputTypeIDData_.setValueValue(type.getID()).commit();
		}
		
		private final void displayScaleChangedFX(double newValue) {
			Debug.println("SETTING SCALE:", newValue);
			// Every slider change commits straight away to the current export's "scale" entry.
			currentDisplayScaleData_.setValueValue(newValue).commit();
		}

		private final void templateTypeChangedFX() {
			HTMLExportExtra.HTMLTemplateTypeI type = templateTypeDropDown_.getSelected();
			// No selection counts as SIMPLE_TEMPLATE, so an ID is always stored.
			if (type == null) {
				type = HTMLExportExtra.SIMPLE_TEMPLATE;
			}
			
			currentTemplateTypeIDData_.setValueValue(type.getID()).commit();
		}
		
		/**
		 * The stored value is read and passed to getAsInt, and a commit happens only when the
		 * result differs, so retyping 80 over a stored 80 writes nothing.
		 */
		private final void loadPercentChangedFX() {
			PGExportData ed = currentData_;
			if (ed != null) {
				int currentValue = GlitterUtils.getHTMLExportMaxFrameLoadPercent(ed);
				
				int newValue = workLoadTextField_.getAsInt(currentValue);
				if (newValue != currentValue) {
					GlitterUtils.setHTMLExportMaxFrameLoadPercent(ed, newValue);
					ed.commit();
				}
			}
		}
		
		/**
		 * Same compare-before-commit rule as the load percent, applied to the strong rerun count.
		 */
		private final void rerunCountChangedFX() {
			PGExportData ed = currentData_;
			if (ed != null) {
				int currentValue = GlitterUtils.getHTMLExportStrongRerunCount(ed);
				
				int newValue = rerunCountTextField_.getAsInt(currentValue);
				if (newValue != currentValue) {
					GlitterUtils.setHTMLExportStrongRerunCount(ed, newValue);
					ed.commit();
				}
			}
		}
		
		private final void folderChangedFX() {
			final String folderName = folderNameControl_.getFileTextDirect();
			if (currentFolderNameData_ != null) {
				currentFolderNameData_.setValueValue(folderName).commit();
			}
		}
		
		/**
		 * Unlike the folder handler, a missing entry is reported through Debug as well as ignored.
		 */
		private final void zipFileChangedFX() {
			final String fileName = zipFileNameControl_.getFileTextDirect();
			if (currentZipFileNameData_ != null) {
				currentZipFileNameData_.setValueValue(fileName).commit();
			}
			else {
				Debug.println("NO Zip file data found");	
			}
		}
		
		/**
		 * For each named entry it looks it up, creates it with a default and commits it if it is
		 * missing, remembers the node for the change handlers, and then pushes the value into the
		 * control.
		 */
		public void updateDetailsFX(final PGExportData exportData) {
			currentData_ = exportData;
			
			PGSimpleStringDataData folderName = exportData.getStringDataByName("folder");
			if (folderName == null) {
				folderName = exportData.addStringData().setAllValues("folder", "");
				folderName.commit();
			}	

			currentFolderNameData_ = folderName;

			folderNameControl_.setCurrentTextDirect(folderName.getValueValue());
			
			PGSimpleDoubleDataData displayScale = exportData.getDoubleDataByName("scale");
			if (displayScale == null) {
				// A missing scale gets the default from GlitterConstants instead of the slider's
				// starting value.
				displayScale = exportData.addDoubleData().setAllValues("scale", GlitterConstants.DEFAULT_HTML_DISPLAY_SCALE);
				displayScale.commit();
			}	
			
			Debug.println("GETTING SCALE:", displayScale.getValueValue());
			
			currentDisplayScaleData_ = displayScale;
			displayScaleSlider_.setValue(displayScale.getValueValue());
			
			PGSimpleStringDataData zipName = exportData.getStringDataByName("zip");
			if (zipName == null) {
				zipName = exportData.addStringData().setAllValues("zip", "");
				zipName.commit();
			}
			
			currentZipFileNameData_ = zipName;

			zipFileNameControl_.setCurrentTextDirect(zipName.getValueValue());
			
			PGSimpleStringDataData outputTypeID = exportData.getStringDataByName("outputtype");
			if (outputTypeID == null) {
				outputTypeID = exportData.addStringData().setAllValues("outputtype", HTMLExportExtra.HTMLOutputType.FOLDER_ONLY.getID());
				outputTypeID.commit();
			}
			
			// Assigned before the dropdown is set below, so a change action raised by that call
			// writes to this export's entry and not to the previous one's.
			currentOutputTypeIDData_ = outputTypeID;
			
			// The stored ID is turned back into an output type, and the two pickers are enabled to
			// match it, as outputTypeChangedFX does.
			final HTMLExportExtra.HTMLOutputType type = HTMLExportExtra.HTMLOutputType.getType(outputTypeID.getValueValue());
			outputTypeDropDown_.setSelectedFX(type, true);
			
			folderNameControl_.setDisableFX(!type.isOutputsFolder());
			
			zipFileNameControl_.setDisableFX(!type.isOutputsZip());
			
			PGSimpleStringDataData templateTypeID = exportData.getStringDataByName("templatetype");
			if (templateTypeID == null) {
				templateTypeID = exportData.addStringData().setAllValues("templatetype", HTMLExportExtra.SIMPLE_TEMPLATE.getID());
				templateTypeID.commit();
			}
			
			templateTypeDropDown_.setSelectedFX(HTMLExportExtra.getTemplate(templateTypeID.getValueValue(), true), true);
			
			currentTemplateTypeIDData_ = templateTypeID;
			
			// The counts come through GlitterUtils instead of a named entry, so their defaults are
			// decided there.
			int strongRerunCount = GlitterUtils.getHTMLExportStrongRerunCount(exportData);
			int maxLoadPercent = GlitterUtils.getHTMLExportMaxFrameLoadPercent(exportData);
			rerunCountTextField_.setText(String.valueOf(strongRerunCount), false);
			workLoadTextField_.setText(String.valueOf(maxLoadPercent), false);
			
			// Done last, after every control holds this export's values; an inactive export's
			// whole panel is disabled.
			layout_.setDisableFX(!exportData.isActive());
		}
	}
	
	/**
	 * Host contract: it supplies the last build and either a built blueprint or a way to generate
	 * one, and it hears about exports; exportStartingFX is called only by exportSelectedFX on the
	 * JavaFX thread, while exportFinished is called from a pool thread after every export task.
	 */
	public static interface ExportPanelUser {
		public BPProject getBuiltBluePrintOrNull();
		
		public BPProject generateBlueprint(GAppBuild build, AlgorithmCallback callback) throws AlgorithmHaltedException;
		
		public void exportFinished();
		
		public GAppBuild getLastBuild();
		
		public void exportStartingFX();
		
	}
}
