/*
 * Hosts the frame editor: a frame list on the left, a label/variable/actions/options header on
 * top, a zoom slider at the bottom and a card area in the centre that shows exactly one of three
 * edit modes. setFramesFX installs a CurrentFramesManager for a FrameSource, and rebuildFrameData
 * gathers that source's frames on the thread pool and hands them to the list on the FX thread. The
 * list reports picks through the FrameSelectionKiosk, whose listener calls setFrameSelectedFX, and
 * that method sends each frame to the pixel or vector mode by its image type. Undo, redo,
 * clipboard and export requests, from the actions bar or the keyboard edit operator, go to
 * whichever mode is current.
 */
package org.syrabex.glitter.gui.frames;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javafx.application.Platform;
import javafx.scene.image.Image;

import onion.fx.FXBorderPane;
import onion.fx.FXCardLayout;
import onion.fx.FXEditOperator;
import onion.fx.FXElement;
import onion.fx.FXGridPaneLayout;
import onion.fx.FXLabeledSlider;
import onion.fx.FXLineBox;
import onion.fx.FXTextfield;
import onion.fx.event.FXIntValueWatcher;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.gui.imageedit2.BasicActionsControllerI;
import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;
import org.syrabex.gamecom.gui.imageedit2.ImageEditorEnvironmentI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.ResetImageOperationAWT;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.glitter.general.ListAccess;
import org.syrabex.glitter.global.origin.OriginType;
import org.syrabex.glitter.gui.controls.RestrictedTextField;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.project.FrameTarget;
import org.syrabex.glitter.project.GlitterBitmap;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.walnut.event.event.FrameSelectionKiosk;
import org.syrabex.glitter.walnut.event.listeners.FrameEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameListener;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionListener;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.glitter.walnut.prefs.base.FolderPrefsData;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.onion.event.fx.records.FreePaneLocationListener;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationReference;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleActionForDouble;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * BaseDataType is the source's own key for a frame; the editor stores it and compares it but never
 * looks inside it.
 */
public class FramesEditor<BaseDataType> implements FrameUpdaterEventSource,FrameEventSource{
    
    /**
     * Starting zoom in percent, shared by the location record and the slider so the two agree
     * before any change is made.
     */
    static final int INITIAL_VIEW_ZOOM_PERCENT = 100;

    /**
     * Picks the environment's file chooser for new frames; doFileFrameRequested calls requestFiles
     * on the type held by the current frames manager.
     */
    public static enum FramesType{
        SPRITE{
            @Override
            GlitterImage[] requestFiles(EditorEnvironmentI editorEnvironment){
                return editorEnvironment.requestSpriteFileFrames();
            }
        },
        BACKDROP{
            @Override
            GlitterImage[] requestFiles(EditorEnvironmentI editorEnvironment){
                return editorEnvironment.requestBackgroundFileFrames();
            }
        };
        
        abstract GlitterImage[] requestFiles(EditorEnvironmentI editorEnvironment);
    }
    
    /**
     * Slider limits for zoom percent; the location record only receives values chosen on this
     * slider, so a zoom set through it stays within 25 to 1500.
     */
    private static final int MINIMUM_VIEW_ZOOM_PERCENT = 25;
    private static final int MAXIMUM_VIEW_ZOOM_PERCENT = 1500;
    private final FramesList<BaseDataType> framesList_;
    /**
     * Manager for the frame source now being edited; null until the first setFramesFX, then
     * replaced on each later call.
     */
    private CurrentFramesManager<BaseDataType> currentFrames_;
    private final ThreadPool threads_;
    private final EditorEnvironmentI editorEnvironment_;
    private final FXLabeledSlider.IntegerAccess viewZoomAccess_;
    
    /** Edit mode currently active (nothing selected, pixel or vector) */
    private FE_EditMode currentEditMode_;
    private final FXCardLayout variableEditAreaCardLayout_;
    private final FE_PixelEditMode pixelEditMode_;
    private final NoEditMode nothingSelectedMode_;
    private final FE_VectorEditMode vectorEditMode_;
    /**
     * Frame shown in the header and edit area; null while nothing is selected, and the header
     * callbacks then ignore edits.
     */
    private FrameData currentFrameData_;
    /**
     * Background rebuild still running, so that a newer rebuild can stop it first; the task sets
     * it back to null when it finishes.
     */
    private TaskInterface currentUpdateTask_;
    
    private final FrameSelectionKiosk selectionKiosk_;
    private final FrameSelectionListener meAsSelectionListener_;
    private final RestrictedTextField frameVariableTextField_;
    private final FXTextfield frameDescriptionTextfield_;
    private final FrameListener meAsFrameDataListener_;
    private final FreePaneLocationRecord displayInfoRecord_;
    private final FreePaneLocationListener meAsDisplayInfoListener_;
    private final FreePaneLocationReference displayInfoReference_;
    private final FramesActionsBar actionsBar_;
    private final DrawOptionsBar2 optionsBar_;

    public FramesEditor(FXElement target, ThreadPool threads, 
                         EditorEnvironmentI editorEnvironment, ListAccess<BaseDataType> indexListAccess,
                         final PrefsData prefsData){
        threads_ = threads;
        editorEnvironment_ = editorEnvironment;
        FXBorderPane middleLayout = target.setBorderLayout();
        
        selectionKiosk_ = new FrameSelectionKiosk();
        
        // Shared view position and zoom; the same record is given to the pixel edit mode, so
        // slider changes reach its canvas.
        displayInfoRecord_ = new FreePaneLocationRecord(0, 0, INITIAL_VIEW_ZOOM_PERCENT);
        
        framesList_ = new FramesList<BaseDataType>(middleLayout.createWestElement(), 
                                             new FEFramesUser<BaseDataType>(){

                        @Override
                        public void newFrameRequestedFX(){
                            FramesEditor.this.doNewFrameRequested();
                        }

                        @Override
                        public void libraryFrameRequested(){
                            FramesEditor.this.doLibraryFrameRequested();
                        }

                        @Override
                        public void fileFrameRequested(){
                            FramesEditor.this.doFileFrameRequested();
                        }

                        @Override
                        public void cloneCurrentFX(){
                            FramesEditor.this.doCloneCurrentRequestedFX();
                        }

                        @Override
                        public void rearrangementRequested(int[] newToOldLookup){
                            // Read once into a local so a concurrent setFramesFX cannot swap the
                            // manager between the null check and the call.
                            CurrentFramesManager<BaseDataType> frames = currentFrames_;
                            if (frames != null){
                                frames.rearrangementRequested(newToOldLookup);
                            }
                        }

                        @Override
                        public void requestInsertFrame(Image i, PointInImage centerInImage,
                                                       int pixelDensity, OriginType type,
                                                       BaseDataType frameToInsertAfter){
                            FramesEditor.this.doInsertFrameRequested(i, centerInImage, pixelDensity, type, frameToInsertAfter);
                        }

                        @Override
                        public void frameShiftRequested(Object baseData, Object insertionPoint){
                            Thread.dumpStack();
                        }
        }, indexListAccess,selectionKiosk_);
        
        // Listens on whichever FrameData is current; setCurrentFrameDataFX attaches it and
        // deselectCurrentEditingFX detaches it.
        meAsFrameDataListener_ = new FrameListener(){

            @Override
            public ListenerOption frameNameChanged(FrameEventSource source){
                // Name changes made by this editor carry this as source and are skipped, so text
                // typed into the label field is not written back into the field while typing.
                if (source != FramesEditor.this){
                    // Deferred to the FX thread and the current frame is read when it runs, so a
                    // frame swapped in meanwhile supplies the shown name.
                    Platform.runLater(()->{
                        final FrameData frame = FramesEditor.this.currentFrameData_;
                        if (frame != null){
                            FramesEditor.this.frameDescriptionTextfield_.setText(frame.getFrameName());
                        }
                    });
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption frameImageTypeChanged(FrameEventSource source){
                if (source != FramesEditor.this){
                    // A changed image type can mean bitmap versus SVG, so the frame is reselected
                    // with forceReload true to rebuild the edit mode from scratch.
                    FXUtil.fxRun(()->{FramesEditor.this.reloadFrameFX();});
                }
                return ListenerOption.IS_KEEP;
            }
        };

        FXLineBox topBar = middleLayout.createNorthElement().createScrollingFitToHeight().getContents().setVBox();

        FXGridPaneLayout layout = topBar.newElement().setAsGridPaneLayout();
        {
            layout.gridY(0).gridX(0);
            
            layout.neverGrow().insets(5,0).fillNone().newElement().setAsLabel("Frame label:");
            // Every text change calls handleDescriptionChangedFX, which writes the name into the
            // current frame.
            frameDescriptionTextfield_ = layout.sometimesGrow().fillHorizontal().increaseGridX().newElement().setTextField("").setPromptText("description");
            frameDescriptionTextfield_.setTextChangedAction(this::handleDescriptionChangedFX);
            
            layout.increaseGridX().neverGrow().fillNone().newElement().setAsLabel("Frame variable:");
            final FXElement frameVariableElement = layout.increaseGridX().neverGrow().newElement();
            
            frameVariableTextField_ = new RestrictedTextField("Variable name", "Frame variable name", 
                                                   "Variable must only contain letters or numbers, with no spaces, and the first character must not be a number", 
                                                   frameVariableElement, new RestrictedTextField.RestrictedTarget(){
                @Override
                public void updateCurrentValue(String value){
                    // Writes go through this editor as source; with no current frame the value is
                    // dropped.
                    final FrameData current = currentFrameData_;
                    if (current != null){
                        current.setFrameVariableName(value, FramesEditor.this);
                    }
                }
                    
                @Override
                public boolean isValueValid(String query){
                    // Accepts only non-blank text made of letters and digits, not starting with a digit.
                    if (query.trim().length() > 0 && StringUtils.isAlphaNumericOnly(query) && !Character.isDigit(query.charAt(0))){
                        return true;
                    } else {
                        return false;
                    }
                }
                    
                @Override
                public String getCurrentValue(){
                    final FrameData frame = currentFrameData_;
                    if (frame != null){
                        return frame.getFrameVariableName();
                    } else {
                        // Placeholder returned when no frame is selected.
                        return "x";
                    }
                }
            }).setWarningMessage("Currently refactoring not implemented so script references will not change");

        }

        FolderPrefsData folderPrefs = editorEnvironment.getApplicationHub().getPrefs().getFolderPrefs();
        actionsBar_ = new FramesActionsBar(topBar.newElement(), editorEnvironment, 
                                    new FramesActionsBar.ActionsUser(){
                @Override
                 public void requestUndoFX(){
                     // Undo passes false and redo passes true for the mode's updateDrawOptions
                     // flag; the keyboard operator and doUndoFX/doRedoFX use the same values.
                     FramesEditor.this.currentEditMode_.requestUndoFX(false);
                 }

                 @Override
                 public void requestRedoFX(){
                     FramesEditor.this.currentEditMode_.requestRedoFX(true);
                 }

                @Override
                public void requestCopyObjectFX(){
                    FramesEditor.this.currentEditMode_.requestCopyObjectFX();
                }

                @Override
                public void requestCutObjectFX(){
                    FramesEditor.this.currentEditMode_.requestCutObjectFX();
                }

                @Override
                public void requestPasteObjectFX(){
                    FramesEditor.this.currentEditMode_.requestPasteObjectFX();
                }

                @Override
                public void requestExportPNGFX(){
                    // Export takes two steps: the environment asks for a target file, and only
                    // when one is chosen is the current mode asked to write it and report success
                    // or an IO error as a popup.
                    EditorEnvironmentI.FileUserI exportHandler = new EditorEnvironmentI.FileUserI(){
                        @Override
                        public void fileAvailable(File f){
                            FramesEditor.this.currentEditMode_.requestExportPNGModeFX(f, new FE_EditMode.ExportUserI(){

                                @Override
                                public void exportSuccessful(){
                                    editorEnvironment.addPopupMessage("Export PNG successful to '"+f.getName()+"'");
                                }

                                @Override
                                public void exportIOError(IOException e){
                                    editorEnvironment.addPopupError("Export failed - IO error:"+e);
                                }
                            });
                        }
                    };
                    // The chooser starts in the image export folder from the folder preferences;
                    // the JPEG export below uses the same folder.
                    editorEnvironment.requestExportFile(".png", exportHandler, "Export frame as PNG", folderPrefs.getImageExportFolderValue());
                }

                @Override
                public void requestExportJPEGFX(){
                    EditorEnvironmentI.FileUserI exportHandler = new EditorEnvironmentI.FileUserI(){
                        @Override
                        public void fileAvailable(File f){
                            FramesEditor.this.currentEditMode_.requestExportJPEGModeFX(f, new FE_EditMode.ExportUserI(){
                                @Override
                                public void exportSuccessful(){
                                    editorEnvironment.addPopupMessage("Export JPG successful to '"+f.getName()+"'");
                                }

                                @Override
                                public void exportIOError(IOException e){
                                    editorEnvironment.addPopupError("Export failed - IO error:"+e);
                                }
                            });
                        }
                    };
                    editorEnvironment.requestExportFile(".jpg", exportHandler, "Export frame as JPEG", folderPrefs.getImageExportFolderValue());
                }

                    @Override
                    public BasicActionsControllerI getBasicActions(){
                        // Read on every call, so the actions bar always gets the controller of the
                        // mode current at that moment, a null controller when nothing is selected.
                        return FramesEditor.this.currentEditMode_.getActionsController();
                    }
        });
        
        optionsBar_ = new DrawOptionsBar2(topBar.newElement(), editorEnvironment);

        
        // Bottom layout with Zoom slider to show current scale for zoom functions
        FXElement zoomLayoutArea = middleLayout.createSouthElement();
        // Carries zoom changes from the shared record back to the slider; position changes need no
        // slider update and are ignored.
        meAsDisplayInfoListener_  = new FreePaneLocationListener(){

            @Override public void zoomGroupChanged(){
                // Record zoom is fractional and is truncated to fit the integer slider, so 137.8
                // shows as 137.
                FramesEditor.this.viewZoomAccess_.setValue((int)displayInfoReference_.getZoom());
            }
            @Override public void positionGroupChanged(){}

            @Override public void allChanged(){
                FramesEditor.this.viewZoomAccess_.setValue((int)displayInfoReference_.getZoom());
            }
        };
        // Created before the slider; the watcher below and this listener both refer to this
        // reference.
        displayInfoReference_ = displayInfoRecord_.createReference(meAsDisplayInfoListener_, true);
        
        // Quadratic slider over 25 to 1500 starting at 100; each new integer value is written to
        // the record, so moving it to 250 sets zoom 250 for every reference on that record.
        viewZoomAccess_ = zoomLayoutArea.setAsLabeledSlider(MINIMUM_VIEW_ZOOM_PERCENT, MAXIMUM_VIEW_ZOOM_PERCENT, 
                                                            INITIAL_VIEW_ZOOM_PERCENT, null).setValuePrefColumnCount(3)
                                                            .setAsIntegerQuadtratic().setOnValueChanged(new FXIntValueWatcher(){

            @Override public void newIntValue(int value){
                displayInfoReference_.setZoom(value);
            }
        });

        // One card per mode: nothing selected, pixel and vector; switchEditMode decides which card
        // is active.
        variableEditAreaCardLayout_ = middleLayout.createCenterElement().setAsCardLayout();
        nothingSelectedMode_ = new NoEditMode(variableEditAreaCardLayout_.addNewCard(), threads);
        pixelEditMode_ = new FE_PixelEditMode(variableEditAreaCardLayout_.addNewCard(), displayInfoRecord_, editorEnvironment, prefsData.getMainPixelEditorPrefs());
        vectorEditMode_ = new FE_VectorEditMode(variableEditAreaCardLayout_.addNewCard(), editorEnvironment, threads);
        // Starts with the empty mode so currentEditMode_ is never null once construction ends.
        currentEditMode_ = nothingSelectedMode_;
        currentEditMode_.activateMode();
        
        meAsSelectionListener_  = new FrameSelectionListener(){
            @Override
            public ListenerOption selectionClearedFX(FrameSelectionEventSource source){
                FramesEditor.this.setNothingSelectedFX();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption selectionChangedFX(FrameData data, FrameSelectionEventSource source){
                FramesEditor.this.setFrameSelectedFX(data, false);
                return ListenerOption.IS_KEEP;
            }
        };
        // Selection events are the only path by which list picks reach the editor: a cleared
        // selection shows the empty mode and a new selection loads the frame without a forced
        // reload.
        selectionKiosk_.addListener(meAsSelectionListener_, true);
        
        // Keyboard edit commands go to the current mode; delete, find and go-to-line do nothing
        // here.
        middleLayout.setUserEditOperator(new FXEditOperator(){
            @Override public void undoRequestedFX(){FramesEditor.this.currentEditMode_.requestUndoFX(false);}

            @Override public void redoRequestedFX(){FramesEditor.this.currentEditMode_.requestRedoFX(true);}
            @Override public void pasteRequestedFX(){FramesEditor.this.currentEditMode_.requestPasteObjectFX();}
            @Override public boolean isActiveEdit(){return true;}

            @Override public void deleteRequestedFX(){}

            @Override
            public void cutRequestedFX(){
                FramesEditor.this.currentEditMode_.requestCutObjectFX();
            }

            @Override public void copyRequestedFX(){FramesEditor.this.currentEditMode_.requestCopyObjectFX();}

            @Override public void findNextRequestedFX(){}
            @Override public void findRequestedFX(){}
            @Override public void findPreviousRequestedFX(){}
            @Override public void goLineRequestedFX(){}
        });
    }
    
    public final FrameSelectionKiosk getSelectionKiosk(){return selectionKiosk_;}

    public void requestFocusFX(){
        currentEditMode_.requestFocusFX();
    }
        
    /**
     * Disables the outgoing mode before activating the new one; choosing the mode already active
     * does nothing, so it is not activated twice.
     */
    private final void switchEditMode(FE_EditMode newMode){
        if (newMode != currentEditMode_){
            currentEditMode_.setDisableFX(true);
            currentEditMode_ = newMode;
            newMode.activateMode();
        }
    }
    
    /**
     * Falls back to 1 when no frame is selected.
     */
    private final int getCurrentBitmapResolution(){
        FrameData fd = currentFrameData_;
        if (fd != null){
            return fd.getResolution();
        } else {
            return 1;
        }
    }
    
    /**
     * With no current frame the typed text is not stored anywhere.
     */
    private final void handleDescriptionChangedFX(){
        String newText = frameDescriptionTextfield_.getText();
        final FrameData frame = currentFrameData_;
        if (frame != null){
            frame.setFrameName(newText, this);
        }
        // else we haven't got a data yet
    }

    public FrameData getCurrentFrameDataOrNull(){
        return currentFrameData_;
    }

    /**
     * Detaches the listener from the previous frame before attaching to the new one, so only one
     * frame at a time reports name and type changes here; the header fields are refreshed from the
     * new frame.
     */
    private final void setCurrentFrameDataFX(FrameData newFrame){
        deselectCurrentEditingFX();
        currentFrameData_ = newFrame;

        frameDescriptionTextfield_.setText(newFrame.getFrameName());
        frameVariableTextField_.setCurrentValueFX(newFrame.getFrameVariableName());

        newFrame.addFrameListener(meAsFrameDataListener_);
    }
    
    /**
     * Does nothing when no frame is selected.
     */
    private final void reloadFrameFX(){
        final FrameData frame = currentFrameData_;
        if (frame != null){
            setFrameSelectedFX(frame, true);
        }
    }

    private FE_ImageEnvironmentI createImageEnvironment(){
        return new ImageEnvironment(this);
    }
    
    /**
     * Gives the pixel edit mode one callback back into this editor, copying hit data to the other
     * frames.
     */
    private static final class ImageEnvironment implements FE_ImageEnvironmentI{
        
        private final FramesEditor<?> parent_;
        
        public ImageEnvironment(FramesEditor<?> parent){
            parent_ = parent;
        }

        @Override
        public void copyHitsToOthers(GCHitsData sourceHits){
            parent_.doCopyHitsToAll(sourceHits);
        }
    }
    
    /**
     * Copying is asked of the frame source; with no frames loaded the request is dropped.
     */
    private final void doCopyHitsToAll(GCHitsData sourceHits){
        CurrentFramesManager<BaseDataType> currentFrames = currentFrames_;
        if (currentFrames != null){
            currentFrames.source_.requestCopyHitsToAll(sourceHits);
        }
    }

    /**
     * The image decides which branch runs: a bitmap goes to the pixel editor and an SVG to the
     * vector editor, each receiving the forceReload flag.
     */
    public void setFrameSelectedFX(final FrameData frame, final boolean forceReload){
        
        GlitterImage currentImage = frame.getCurrentFrameImage();
        currentImage.requestSpecificType(new GlitterImage.ImageTarget(){
            @Override
            public void setAsBinary(GlitterBitmap image){
                FramesEditor.this.setAsBinaryEditFX(frame, image, forceReload);
            }

            @Override
            public void setAsSVG(GlitterSVG image){
                FramesEditor.this.setAsSVGEditFX(frame, image, forceReload);
            }
        });
    }
        
    /**
     * Stops the current manager from reacting to source changes but leaves currentFrames_ set, so
     * later frame requests still go to that source; then drops the current frame, shows the empty
     * card and disables it.
     */
    public void setNothingSelectedFX(){
        if (currentFrames_ != null){
            currentFrames_.disengage();
        }
        deselectCurrentEditingFX();
        switchEditMode(nothingSelectedMode_);
        setDisableFX(true);
    }
    
    /**
     * Synchronized with setFramesFX, so a rebuild and a manager swap never overlap; any earlier
     * rebuild is stopped first so only the newest can fill the list.
     */
    synchronized final void rebuildFrameData(final FrameSource<BaseDataType> frameSource, 
                                                         final BaseDataType initialSelectedFrameDataOrNull,
                                                         final CurrentFramesManager<BaseDataType> target,
                                                         final boolean includeInactive){
        TaskInterface currentUpdater = currentUpdateTask_;
        if (currentUpdater != null){
            currentUpdater.stopTask();
        }
        currentUpdateTask_ = threads_.doTask(callback->{
            // Frames are gathered into a buffer on the worker thread; nothing on screen changes
            // until the FX step below.
            final FramesBuffer<BaseDataType> buffer = new FramesBuffer<BaseDataType>(FramesEditor.this);
            frameSource.getAllFrames(buffer, includeInactive);
            
            // Placed after gathering and before the FX update is queued, so a stop from a newer
            // rebuild is checked before stale frames reach the list.
            callback.queryPleaseStop();
            
            // List replacement and selection run on the FX thread in that order, so the selection
            // searches the frames just loaded; a null initial frame selects the first.
            Platform.runLater(()->{
                target.updateFrameListFromBufferFX(buffer);
                target.selectFX(initialSelectedFrameDataOrNull, selectionKiosk_);
            });
            
            currentUpdateTask_ = null;
        });
    }
    
    /**
     * Replaces the frame source: the old manager is disengaged, editing is enabled again, and the
     * new manager registers with the source before the first rebuild.
     */
    public synchronized void setFramesFX(final FrameSource<BaseDataType> frameSource, 
                                         final BaseDataType initialSelectedFrameDataOrNull,
                                         final FramesType framesType,
                                         final boolean includeInactive){
        if (currentFrames_ != null){
            currentFrames_.disengage();
        }
        setDisableFX(false);
        
        CurrentFramesManager<BaseDataType> target = 
                new CurrentFramesManager<BaseDataType>(FramesEditor.this, framesList_, frameSource, framesType);
        currentFrames_ = target;
        
        rebuildFrameData(frameSource, initialSelectedFrameDataOrNull, currentFrames_, includeInactive);
    }
    
    /** <p>Enable or suspend all interaction with the current edit mode */
    public void setDisableFX(boolean disable){
        currentEditMode_.setDisableFX(disable);
    }
    
    private void doNewFrameRequested(){
        CurrentFramesManager<BaseDataType> currentFrames = currentFrames_;
        if (currentFrames != null){
            currentFrames.source_.requestNewBitmapFrame();
        }
    }
    
    /**
     * The manager is captured when the request is made, so a library image picked later is
     * appended to that source even if another has been set since.
     */
    private void doLibraryFrameRequested(){
        final CurrentFramesManager<BaseDataType> currentFrames = currentFrames_;
        if (currentFrames != null){
            editorEnvironment_.requestBackgroundLibraryFrame(i-> 
                    {currentFrames.source_.requestAppendNewBitmap(i.getImageName(), i.getImage(), 
                              i.getCenterXInImage(),i.getCenterYInImage(), i.getOriginType(), i.getPixelDensity());});
        }
    }
    
    /**
     * Cloning needs both a loaded source and a selected frame; otherwise only a debug line is
     * printed.
     */
    private final void doCloneCurrentRequestedFX(){
        CurrentFramesManager<BaseDataType> currentFrames = currentFrames_;
        FrameData currentFrameData = currentFrameData_;
        if (currentFrames != null && currentFrameData != null){
            Debug.println("REQUESTING CLONE");
            currentFrames.cloneFX(currentFrameData);
        } else {
            Debug.println("NO DATA");
        }
    }
    
    /**
     * The frames type picks the chooser, sprite or backdrop; each returned image is appended as a
     * new bitmap under its own default name, in the order returned.
     */
    private void doFileFrameRequested(){
        CurrentFramesManager<BaseDataType> currentFrames = currentFrames_;
        if (currentFrames == null){
            return;
        }
        GlitterImage[] result = currentFrames.getFramesType().requestFiles(editorEnvironment_);
        if (result.length > 0){
            for (GlitterImage i:result){
                currentFrames.source_.requestAppendNewBitmap(i.getImageDefaultName(), i);
            }
        }
    }
    
    /**
     * The new frame is named "Insert" and placed after the given frame by the source.
     */
    private final void doInsertFrameRequested(Image i, PointInImage centerInImage, int pixelDensity,
                                              OriginType originType, BaseDataType nodeIndexToInsertAfter){
        CurrentFramesManager<BaseDataType> currentFrames = currentFrames_;
        if (currentFrames != null){
            currentFrames.source_.requestInsertNewBitmap("Insert", i, centerInImage, originType, nodeIndexToInsertAfter, pixelDensity);
        }
    }
    
    public final void doUndoFX(){
        currentEditMode_.requestUndoFX(false);
    }
    
    public final void doRedoFX(){
        currentEditMode_.requestRedoFX(true);
    }

    /**
     * Detaches the frame listener before clearing the field, so the previous frame no longer calls
     * back into this editor.
     */
    private final void deselectCurrentEditingFX(){
        // Drop any current editing data
        if (currentFrameData_ != null){
            currentFrameData_.removeFrameListener(meAsFrameDataListener_);
            currentFrameData_ = null;
        }
    }
    
    /**
     * Reselecting the frame already shown does nothing unless forced, which keeps the canvas and
     * its undo history intact on repeat clicks.
     */
    final void setAsBinaryEditFX(final FrameData data, GlitterBitmap baseImageData, boolean forceReload){
        if (forceReload || data != currentFrameData_){
            // Setting the current frame also refreshes the header fields and attaches the frame
            // listener.
            FE_ImageEnvironmentI imageEnvironment = createImageEnvironment();
            deselectCurrentEditingFX();
            setCurrentFrameDataFX(data);

            final int resolution = data.getResolution();

            final int virtualPixelWidth = data.getEditEffectiveImageWidth();

            final int virtualPixelHeight = data.getEditEffectiveImageHeight();
            // Bitmap access tied to this frame's data, handed to the pixel editor as the image
            // being edited.
            final BitmapConnectionI bitmaConnection = baseImageData.toGCBitmapConnectionWithFrameData(data);
            
            // Base operation of a new undo stack: it rebuilds the canvas at the frame's effective
            // edit size, centre and resolution from the current bitmap.
            ResetImageOperationAWT resetOperation = new ResetImageOperationAWT(data.getEditEffectiveImageWidth(), 
                                                               data.getEditEffectiveImageHeight(), 
                                                               data.getEffectiveCenterXInImage(), data.getEffectiveCenterYInImage(), 
                                                               data.getResolution(),
                                                               baseImageData.buildCurrentAWTImage());

            PixelEditOptionsData editOptions = data.getEditOptions();
            // A stack already linked to the edit options is reused, so undo history survives
            // switching to another frame and back; a new stack starts from the reset operation.
            ImageOperationStack currentStack = editOptions.getRelatedStackPeer();
            ImageOperationStack operationStack = currentStack != null? currentStack : new ImageOperationStack(resetOperation, editOptions);
            final double topLeftX = FrameData.getEditLeftX(data);
            final double topLeftY = FrameData.getEditTopY(data);

            final GCHitsData hitsAccessMaybeNull = data.getHitsAccessMaybeNull();

            // Hit editing is offered only when the frame has hit data.
            final boolean hasHits = hitsAccessMaybeNull != null;
            actionsBar_.setCanEditHitsFX(hasHits);
            // The pixel mode is loaded before it is switched in, so its card becomes active
            // showing this frame rather than the previous one.
            pixelEditMode_.setBaseDataFX(bitmaConnection, data.getEditOptions(), 
                    resolution, virtualPixelWidth, virtualPixelHeight, 
                    data.getHitsAccessMaybeNull(), operationStack, topLeftX, topLeftY, imageEnvironment);
            // Both bars read the same edit options object that the pixel mode received.
            actionsBar_.updateEditOptionsFX(data.getEditOptions());
            optionsBar_.updateEditOptionsFX(data.getEditOptions());
            switchEditMode(pixelEditMode_);
        }
   }

    /**
     * Reset operation holding the frame's edit size, resolution and an FX snapshot of the bitmap;
     * the top-left offset is the negated centre, so a centre at (16, 8) gives (-16, -8).
     */
    private static final class ResetImageOperationFX implements ImageOperationI{
        private final int requiredPixelWidth_;
        private final int requiredPixelHeight_;
        private final int resolution_;
        private final double topLeftX_;
        private final double topLeftY_;
        private final Image initialFXImage_;

        public ResetImageOperationFX(GlitterBitmap baseImageData, FrameData data){
            requiredPixelWidth_ = data.getEditEffectiveImageWidth();
            requiredPixelHeight_ = data.getEditEffectiveImageHeight();
            topLeftX_ = -data.getEffectiveCenterXInImage();
            topLeftY_ = -data.getEffectiveCenterYInImage();
            initialFXImage_ = baseImageData.getCurrentFXImage();
            resolution_ = data.getResolution();
        }

        @Override
        public String getTextDescription(){
            return "Reset Image";
        }

        @Override
        public OperationSet getOperationSetOrNull(){
            return null;
        }

        @Override
        public boolean isImageChangingOperation(){
            return true;
        }

        @Override
        public void doImageOperation(CanvasTargetI canvas){
            throw Debug.finishMeMarker();
        }

        @Override
        public boolean isOptionsUpdating(){
            return false;
        }

        @Override
        public boolean canDoQuickUndo(ImageEditorEnvironmentI canvas){
            return false;
        }

        @Override
        public void setupOperationFX(ImageEditorEnvironmentI environment){
        }

        @Override
        public ImageOperationI createUpdatedOrNull(ImageOperationI current, boolean drawOptionsUnchanged){
            return null;
        }
    }

    /**
     * AWT version of the reset: it fixes the size, offset, resolution and a rebuilt AWT image when
     * constructed, and replays them onto the canvas when run.
     */
    private static final class ResetImageOperationAWTOld implements ImageOperationI{
        private final int requiredPixelWidth_;
        private final int requiredPixelHeight_;
        private final int resolution_;
        private final double topLeftX_;
        private final double topLeftY_;
        private final BufferedImage initialImage_;
        private final int pixelDensity_;

        public ResetImageOperationAWTOld(GlitterBitmap baseImageData, FrameData data){
            requiredPixelWidth_ = data.getEditEffectiveImageWidth();
            requiredPixelHeight_ = data.getEditEffectiveImageHeight();
            topLeftX_ = -data.getEffectiveCenterXInImage();
            topLeftY_ = -data.getEffectiveCenterYInImage();
            pixelDensity_ = baseImageData.getPixelDensity();
            initialImage_ = baseImageData.buildCurrentAWTImage();
            resolution_ = data.getResolution();
        }

        @Override
        public String getTextDescription(){
            return "Reset Image";
        }

        @Override
        public boolean isImageChangingOperation(){
            return true;
        }

        @Override
        public void setupOperationFX(ImageEditorEnvironmentI environment){
        }

        @Override
        public ImageOperationI createUpdatedOrNull(ImageOperationI current, boolean drawOptionsUnchanged){
            return null;
        }

        @Override
        public void doImageOperation(CanvasTargetI canvas){
            // Clears the canvas and redraws the captured image with the negated centre as
            // top-left, so the frame centre lands at the canvas origin.
            canvas.clearAndSetImageAWT(requiredPixelWidth_, requiredPixelHeight_, initialImage_, topLeftX_, topLeftY_, resolution_);
        }

        @Override
        public OperationSet getOperationSetOrNull(){
            return null;
        }

        @Override
        public boolean isOptionsUpdating(){
            return false;
        }

        @Override
        public boolean canDoQuickUndo(ImageEditorEnvironmentI canvas){
            return false;
        }
    }

    /**
     * Tracks one frame source for the editor: it keeps the FL_Frame entries shown in the list,
     * passes frame requests to the source and rebuilds when the source adds or removes frames,
     * until disengage is called.
     */
    static final class CurrentFramesManager<BaseDataType>{
        private final SimpleVector<FL_Frame<BaseDataType>> frames_ = new SimpleVector<FL_Frame<BaseDataType>>();
        final FramesEditor<BaseDataType> parent_;
        final FrameSource<BaseDataType> source_;
        /**
         * Cleared by disengage; after that, source events no longer trigger rebuilds.
         */
        boolean inUse_ = true;
        private final FramesList<BaseDataType> framesList_;
        private final FramesType framesType_;
        private final FrameSourceListener meAsFrameSourceListener_;


        public CurrentFramesManager(FramesEditor<BaseDataType> parent, FramesList<BaseDataType> framesList,
                                    FrameSource<BaseDataType> source,FramesType framesType){
            parent_ = parent;
            framesList_ = framesList;
            source_ = source;
            framesType_ = framesType;
            
            meAsFrameSourceListener_ = new FrameSourceListener(){
                @Override
                public ListenerOption framesAddedOrRemoved(FrameSourceEventSource source){
                    // A rebuild caused by the source passes null as the selection, so the first
                    // frame is selected afterwards.
                    if (inUse_){
                        parent_.rebuildFrameData(source_, null, CurrentFramesManager.this, true);
                    }
                    // Tells the source to keep this listener while the manager is in use and to
                    // drop it once disengaged.
                    return ListenerOption.getSimple(inUse_);
                }
                
                @Override
                public ListenerOption currentPrimaryFrameImageChanged(FrameUpdaterEventSource source){
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public ListenerOption currentPrimaryFrameDataChanged(FrameUpdaterEventSource source){
                    return ListenerOption.IS_KEEP;
                }
            };
            source.addFrameSourceListener(meAsFrameSourceListener_, true);
        }
        
        /**
         * Looks up the list entry for the frame and asks the source to clone its base data; the
         * popup is shown whether or not a match was found.
         */
        public void cloneFX(FrameData requestedFrameData){
            FL_Frame<BaseDataType> frame = getRelatedFLFrameOrNull(requestedFrameData);
            if (frame != null){
                source_.requestCloneBitmap(frame.getBaseData());
            }
            parent_.editorEnvironment_.addPopupMessage("Cloned");
        }
        
        public FramesType getFramesType(){
            return framesType_;
        }

        public void rearrangementRequested(int[] newToOldLookup){
            source_.rearrangeFrames(newToOldLookup);
        }

        /**
         * An empty list clears the selection; otherwise the first entry selects itself through the
         * kiosk.
         */
        private final void selectFirstFX(FrameSelectionKiosk selectionKiosk){
            if (frames_.isEmpty()){
                selectionKiosk.fireSelectionClearedFX(null);
            } else {
                FL_Frame<BaseDataType> first = frames_.firstElement();
                if (first != null){
                    first.makeSelected(selectionKiosk);
                }
            }
        }
        
        /**
         * Matches by reference and scans from the end, so with duplicates the last entry wins.
         */
        private FL_Frame<BaseDataType> getFrameByData(BaseDataType data){
            for (int i=frames_.size()-1;i>=0;i--){
                FL_Frame<BaseDataType> frame = frames_.get(i);
                if (frame.getBaseData() == data){
                    return frame;
                }
            }
            return null;
        }
        
        /**
         * Scans from the start and returns the first entry matching the frame data, or null.
         */
        public FL_Frame<BaseDataType> getRelatedFLFrameOrNull(FrameData relatedData){
            for (FL_Frame<BaseDataType> frame : frames_){
                if (frame.isMatchFrameData(relatedData)){
                    return frame;
                }
            }
            return null;
        }
        
        /**
         * Scans from the end, so with duplicates the last matching index is returned; -1 when none
         * match.
         */
        public int getRelatedFLFrameIndexOrNegative(FrameData relatedData){
            for (int i=frames_.size()-1;i>=0;i--){
                FL_Frame<BaseDataType> frame = frames_.get(i);
                if (frame.isMatchFrameData(relatedData)){
                    return i;
                }
            }
            return -1;
        }

        /**
         * The chosen frame falls back to the first one when the wanted one is gone, so a rebuild
         * always leaves a frame selected unless the list is empty.
         */
        private final void selectFX(BaseDataType dataOrNull, FrameSelectionKiosk selectionKiosk){
            if (dataOrNull == null){
               selectFirstFX(selectionKiosk);
            } else {
                if (frames_.isEmpty()){
                    selectionKiosk.fireSelectionClearedFX(null);
                } else {
                    FL_Frame<BaseDataType> selected = getFrameByData(dataOrNull);
                    if (selected == null){
                        selected = frames_.firstElement();
                    }

                    if (selected != null){
                        selected.makeSelected(selectionKiosk);
                    }
                }
            }
        }
            
        /**
         * The list widget is emptied first, then refilled from the buffer along with this
         * manager's entries.
         */
        private void updateFrameListFromBufferFX(FramesBuffer<BaseDataType> buffer){
            framesList_.clearFramesFX();
            buffer.transferToFX(frames_, framesList_);
        }
        
        /**
         * Unregisters from the source and disengages every list entry; the manager is not reused
         * afterwards.
         */
        public void disengage(){
            inUse_ = false;
            source_.removeFrameSourceListener(meAsFrameSourceListener_);

            for (FL_Frame<BaseDataType> f : frames_){
                f.disengageFX();
            }
        }
    }
        
    /**
     * Mode for the empty state: every edit, export and focus request does nothing, and its actions
     * controller is the null controller.
     */
    private static final class NoEditMode implements FE_EditMode{
        
        private final FXCardLayout.CardElement myCard_;

        public NoEditMode(FXCardLayout.CardElement myCard, ThreadPool threads){
            myCard_ = myCard;
            myCard.getElement().setAsLabel("NOTHING SELECTED");
        }

        @Override
        public void setDisableFX(boolean disable){
        }

        @Override
        public void requestCutObjectFX(){
        }

        @Override
        public void requestPasteObjectFX(){
        }

        @Override
        public void requestRedoFX(boolean updateDrawOptions){
        }

        @Override
        public void requestUndoFX(boolean updateDrawOptions){
        }

        @Override
        public void requestCopyObjectFX(){
        }

        @Override
        public void requestGoToDrawModeFX(){
        }

        @Override
        public void requestEditCollidersModeFX(){
        }

        @Override
        public void requestExportPNGModeFX(File outputFile, ExportUserI user){
        }

        @Override
        public void requestExportJPEGModeFX(File outputFile, ExportUserI user){
        }

        @Override
        public void activateMode(){
            // Showing the card is the only visible effect of this mode.
            myCard_.setActiveCardFX();
        }

        @Override
        public void requestFocusFX(){
        }

        @Override
        public void setUnadjustedScalePercentWatcher(SimpleActionForDouble watcher){
        }

        @Override
        public BasicActionsControllerI getActionsController(){
            return BasicActionsControllerI.NULL_CONTROLLER;
        }
    }

    /**
     * Collects frames sent by the source on the worker thread; bitmap and SVG frames are stored
     * alike, since the image type is decided later on selection.
     */
    private static final class FramesBuffer<BaseDataType> implements FrameTarget<BaseDataType>{
        private final SimpleVector<SingleFrameStore<BaseDataType>> frames_ = new SimpleVector<SingleFrameStore<BaseDataType>>();
        private final FramesEditor<BaseDataType> parent_;
        
        public FramesBuffer(FramesEditor<BaseDataType> parent){
            parent_ = parent;
        }
        
        @Override
        public void addFrameAsBitmap(GlitterBitmap base, FrameData data, BaseDataType indexData){
            SingleFrameStore<BaseDataType> fs = new SingleFrameStore<BaseDataType>(data, indexData, parent_, parent_.threads_);
            frames_.addElement(fs);
        }
        @Override
        public void addFrameAsSVG(GlitterSVG base, FrameData data, BaseDataType indexData){
            SingleFrameStore<BaseDataType> fs = new SingleFrameStore<BaseDataType>(data, indexData, parent_, parent_.threads_);
            frames_.addElement(fs);
        }
        
        /**
         * Run on the FX thread: the target vector is emptied, each store is added to the list
         * widget in gathering order, and the same stores become the manager's entries.
         */
        public void transferToFX(SimpleVector<FL_Frame<BaseDataType>> targetFrames, FramesList<BaseDataType> framesList){
            targetFrames.removeAllElements();
            for (final SingleFrameStore<BaseDataType> fs:frames_){
                fs.addToFramesListFX(framesList);
            }
            targetFrames.addFrom(frames_);
        }
    }

    /**
     * Maps editor FrameData back to the source's own key through the current manager; null when no
     * manager is set or nothing matches.
     */
    public BaseDataType getRelatedFrameData(FrameData requestedFrame){
        if (currentFrames_ != null){
            FL_Frame<BaseDataType> frame = currentFrames_.getRelatedFLFrameOrNull(requestedFrame);
            if (frame != null){
                return frame.getBaseData();
            }
        }
        return null;
    }


    /**
     * Like the bitmap path, reselecting the shown frame is skipped unless forced; the vector mode
     * receives its data before it is switched in.
     */
    public void setAsSVGEditFX(final FrameData data, GlitterSVG baseData, boolean forceReload){
        if (forceReload || data != currentFrameData_){
            deselectCurrentEditingFX();
            vectorEditMode_.setCurrentData(data, baseData);
            switchEditMode(vectorEditMode_);
            // The header and frame listener are set after the mode switch.
            setCurrentFrameDataFX(data);
            currentFrameData_ = data;
        }
    }
}
