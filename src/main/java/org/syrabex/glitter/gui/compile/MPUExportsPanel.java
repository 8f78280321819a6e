/*
 * Builds a grid panel that lists a project's export entries, with an Add menu, a Remove/Return
 * toggle and an Export button, and keeps that list in step with the project by registering itself
 * as the project's exports listener. Edits made in the panel go to the project data. The project's
 * listener callbacks then refresh the list on the JavaFX thread, either appending and selecting
 * the new item or rebuilding the whole list. Exporting runs on the thread pool: it asks the user
 * object for a Blueprint, generates one from a build if none is ready, and re-enables the controls
 * through Platform.runLater when the task ends. Call disengageFX when the panel is dropped so the
 * project stops calling it.
 */
package org.syrabex.glitter.gui.compile;

import javafx.application.Platform;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXGridPaneLayout;
import onion.fx.FXLineBox;
import onion.fx.FXListView;
import onion.fx.FXMenuButton;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.blueprint.mpu.BPMPUProject;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.walnut.project.base.ExportsInMPUProjectListener;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public final class MPUExportsPanel implements ExportsInMPUProjectListener,ExportPanelI {
    private final MPUProjectData project_;
    private final FXListView<ExportItem> exportsList_;
    private final FXButton  removeRestoreButton_;
    private final FXCardLayout panelCards_;
    private final FXCardLayout.CardElement nothingSelectedCard_;
    private final FXButton exportSelectedButton_;
    private final ThreadPool threads_;
    private final SimpleLogger logger_;
    private final FXGridPaneLayout layout_;
    private final MPUExportPanelUser user_;
    public interface MPUExportPanelUser { // Supplies the exports with a Blueprint, which may first
                                          // have to be generated from a build.
        BPMPUProject getBuiltBluePrintOrNull();
        /**
         * Called on a pool thread only when getBuiltBluePrintOrNull gave null; if this also
         * returns null, the export logs "No Blueprint available" and stops.
         */
        BPMPUProject generateBlueprint(GMPUBuild build,AlgorithmCallback callback) throws AlgorithmHaltedException;
        void exportFinished();
        GMPUBuild getLastBuild();
        void exportStartingFX();
    }
    /**
     * Column 0 holds the list, the action bar and an empty third row. Column 1 holds the card
     * area, which spans those three rows and takes any spare width. The first rebuildListFX runs
     * before the selection listener is attached, and its own selectionChangedFX call sets the
     * starting button state. Registering with the project comes last, so callbacks only reach a
     * fully built panel.
     */
    public MPUExportsPanel(FXElement target,MPUProjectData project,SimpleLogger logger,ThreadPool threads,MPUExportPanelUser user) {
        project_ = project;
        logger_ = logger;
        threads_ = threads;
        user_ = user;
        this.layout_ = target.setAsGridPaneLayout().setPanelMargins(5);
        this.exportsList_ = layout_.gridPos(0,0).fillNone().neverGrow().gridHeight(1).newElement().setAsListView();
        final FXLineBox actionBar = layout_.gridPos(0,1).fillNone().neverGrow().gridHeight(1).newElement().setHBoxStandardInsets();
        this.layout_.gridPos(0,2).fillNone().neverGrow().gridHeight(1).newElement().setHBoxStandardInsets();
        this.panelCards_ = layout_.gridPos(1,0).gridHeight(3).fillBoth().colAlwaysGrow().newElement().setAsCardLayout();

        this.nothingSelectedCard_ = panelCards_.addNewCard();
        final FXBorderPane nothingLayout = nothingSelectedCard_.getElement().setBorderLayout();
        nothingLayout.createCenterElement().setAsLabel("Nothing selected").setAsGeneralSubHeading().setCentered();

        final FXMenuButton addMenu = actionBar.newElement().setAsMenuButton("Add",GameComConstants.SMALL_PLUS_IMAGE_MARKER);
        addMenu.addItem("Scratch 2",this::addScratch2FX);
        addMenu.addItem("HTML/Web", this::addHTMLFX);

        this.removeRestoreButton_ = actionBar.newElement().setAsButton("Remove", GameComConstants.CUT_ITEM_IMAGE_MARKER, this::doDeleteReturnFX);
        this.exportSelectedButton_ = actionBar.newElement().setAsButton("Export",GameComConstants.EXPORT_IMAGE_MARKER,this::exportSelectedFX);

        rebuildListFX();
        exportsList_.addSelectionListener(this::selectionChangedFX);

        project_.addExportsListener(this);
    }
    public void compileStartedFX() {
        layout_.setDisableFX(true);
    }   
    /**
     * After a failed compile the panel stays disabled, because compileStartedFX disabled it. Only
     * a successful compile makes it usable again.
     */
    public void compileFinishedFX(boolean successfulCompile) {
        layout_.setDisableFX(!successfulCompile); 
    }
    /**
     * A null build only logs and returns, so the layout is never disabled in that case. Otherwise
     * the export list is read here on the JavaFX thread, and the task captures it before the whole
     * layout is disabled.
     */
    public final void doExportAllFX(GMPUBuild build) {
        if (build==null) {
            logger_.log("No build available, so no export");
            return;
        }
        final PGExportData[] allExportData = project_.getExports(false);
        layout_.setDisableFX(true);
        threads_.doTask(new XRunnable(){
            @Override
            public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
                try {
                    BPMPUProject bp = user_.getBuiltBluePrintOrNull();
                    if (bp==null) bp=user_.generateBlueprint(build,callback);
                    if (bp==null) {
                        logger_.log("No Blueprint available, so no export");
                        return;
                    }

                    for(PGExportData exportData:allExportData) throw Debug.finishMeMarker();
                } finally {
                    user_.exportFinished();
                    Platform.runLater(()->layout_.setDisableFX(false));
                }
            }});
        
    }
    /**
     * A missing build is logged, while a missing selection returns silently; both end the call
     * before anything is disabled. Only the Export button is disabled, and it is re-enabled in the
     * task's finally block. Unlike doExportAllFX, this path calls exportStartingFX first and never
     * calls exportFinished.
     */
    public final void exportSelectedFX() {
        final ExportItem selected = exportsList_.getFirstSelected();
        final GMPUBuild build = user_.getLastBuild();
        if (build==null) {
            logger_.log("No build available, so no export");
        }
        if (selected==null || build== null) { 
            return;
        }
        exportSelectedButton_.setDisableFX(true);
        selected.getData();
        user_.exportStartingFX();
        threads_.doTask(new XRunnable(){
            @Override     
            public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
                try {
                    BPMPUProject bp = user_.getBuiltBluePrintOrNull();
                    if (bp==null) bp=user_.generateBlueprint(build,callback);
                    if (bp==null) {
                        logger_.log("No Blueprint available, so no export");
                        return;
                    }

                    Thread.dumpStack();
                } finally {
                    Platform.runLater(()->exportSelectedButton_.setDisableFX(false));
                }
            }});            
    }
    private final void setButtonToRemoveFX() {
        removeRestoreButton_.setTextFX("Remove");
        removeRestoreButton_.setGraphicFX(GameComConstants.CUT_ITEM_IMAGE_MARKER);       
    }
    private final void setButtonToReturnFX() {
        removeRestoreButton_.setTextFX("Return");
        removeRestoreButton_.setGraphicFX(GameComConstants.UNDO_IMAGE_MARKER);       
    }
    /**
     * With nothing selected it shows the "Nothing selected" card, resets the toggle to "Remove"
     * and disables both buttons. Otherwise the toggle follows the entry's flag: "Remove" for an
     * active entry and "Return" for an inactive one. The item is then asked to show itself.
     */
    private final void selectionChangedFX() {
        final ExportItem selected = exportsList_.getFirstSelected();
        if (selected==null) {
            nothingSelectedCard_.setActiveCardFX();
            setButtonToRemoveFX();        
            removeRestoreButton_.setDisableFX(true);
            exportSelectedButton_.setDisableFX(true);
        } else {
            if (selected.isActive()) setButtonToRemoveFX(); else setButtonToReturnFX();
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
     * Listener callbacks queue the rebuild with Platform.runLater, so the list is only changed on
     * the JavaFX thread, whichever thread fires the callback.
     */
    private final void rebuildListNotFX() { Platform.runLater(this::rebuildListFX); }
    /**
     * Wraps each export from getExports(true) in a new ExportItem at the same index and replaces
     * the whole list content. It then reruns selectionChangedFX so the buttons and card match
     * whatever selection remains.
     */
    private final void rebuildListFX() {
        final PGExportData[] exports = project_.getExports(true);
        final ExportItem[] items= new ExportItem[exports.length];
        for(int i=items.length-1;i>=0;i--){
            items[i] = new ExportItem(exports[i]);
        }
        exportsList_.getItemListAccess().setAll(items);
        selectionChangedFX();
    }
    /**
     * Nothing is deleted here. The selected entry's active flag is flipped and committed, and then
     * the buttons are refreshed. For example, an active entry becomes inactive and the button now
     * reads "Return"; pressing it again restores the entry.
     */
    private final void doDeleteReturnFX() {
            ExportItem selected = exportsList_.getFirstSelected(); 		
            if (selected!=null) {
                selected.switchActive();
                selectionChangedFX();
            }
    }
    
    /**
     * The new child is named and typed before doAddChild, so listeners receive an entry that is
     * already filled in. The count is read before doAddChild runs; if it returns 2, the name is
     * "HTML 2".
     */
    private final void addHTMLFX() {
        final MPUProjectData.ExportsNodeAdder delayed = project_.delayedAddExports();
        final PGExportData added = delayed.getNewChild();
        added.setNameValue("HTML "+project_.getExportsCount(true));
        added.setTypeValue("html");
        delayed.doAddChild();        
    }
    /**
     * Same sequence as addHTMLFX, but the name prefix is "Scratch2" and the type is "s2".
     */
    private final void addScratch2FX() {
        final MPUProjectData.ExportsNodeAdder delayed = project_.delayedAddExports();
        final PGExportData added = delayed.getNewChild();
        added.setNameValue("Scratch2 "+project_.getExportsCount(true));
        added.setTypeValue("s2");
        delayed.doAddChild();
    }


    @Override
    public void exportsAdded(final PGExportData child) {
        final ExportItem newItem = new ExportItem(child);
        Platform.runLater(()->{
            exportsList_.getItemListAccess().add(newItem);
            exportsList_.selectFX(newItem);
            });
    }
    @Override
    public void exportsRemoved(PGExportData child) {rebuildListNotFX(); }
    @Override
    public void exportsAddedAfter(PGExportData baseNode,PGExportData addedNode) {rebuildListNotFX();}
    @Override
    public void exportsAddedBefore(PGExportData baseNode,PGExportData addedNode) {rebuildListNotFX();}
    @Override
    public void allExportsRemoved() { rebuildListNotFX(); } 
    /**
     * Holds no state of its own: the active flag and the display name both come from the wrapped
     * export data, and toString supplies the list label.
     */
    static final class ExportItem{
        private final PGExportData data_;
        public ExportItem(PGExportData data) {
            this.data_ = data;
        }
        public PGExportData getData() { return data_; }
        /**
         * Commits right after the flag change, so the toggle takes effect in the stored data, not
         * only in this item.
         */
        public void switchActive() {
            data_.setActive(!data_.isActive());        
            data_.commit();
        }
        public boolean isActive() { return data_.isActive(); }
        public void showSelectionFX(final MPUExportsPanel exportsPanel) {
        }
        @Override
        public String toString() { return data_.getNameValue(); }
    }
}
