/*
 * Shows one detail panel at a time in the inspector's card layout, picked by item selections,
 * build events and direct calls from elsewhere in the program. The constructor builds every card
 * and its panel, shows a plain label card, and then registers two listeners. Selection events
 * route sprites, sounds, synths, scenes and projects to their panels. Build and error events
 * switch to a tabbed code-aspects card. The currentPanel_ field records which panel is shown so
 * that it can be cleared before the next switch. The nested QuickCompilePanel runs a quick compile
 * or export through the hub, refuses overlapping runs, and hands the collected issues to the hub
 * when a run ends.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.application.Platform;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXTab;
import onion.fx.FXTabPane;
import onion.fx.FXTextArea;
import onion.fx.SimpleActionFX;
import onion.fx.support.FXMessageListTool;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.SimpleAppError;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.gui.general.ProjectManageConnectionI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.QuickCompilationUser;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.Message;
import org.syrabex.solar.language.SimpleErrorTracker;
import org.syrabex.solar.language.ToSimpleErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Inspector that shows a card for the currently selected item
 * 
 *
 */
public class GeneralInspectorPanel {
    /**
     * All cards belong to the one card layout set on the target. Each select or show method fills
     * the card's panel and then calls setActiveCardFX on that card.
     */
    private final FXCardLayout.CardElement nothingSelectedCard_;
    private final FXCardLayout.CardElement spriteDetailsCard_;
    private final FXCardLayout.CardElement soundDetailsCard_;
    private final FXCardLayout.CardElement spriteDataCard_;
    private final SpriteObjectDetailsPanel spriteDetailsPanel_;
    private final SpriteObjectDataPanel spriteDataPanel_;

    /**
     * Both anonymous listeners are created in the constructor and handed to the hub and the
     * selection kiosk respectively.
     */
    private final ItemSelectionListener meAsSelectionListener_;
    private final GlitterSystemListener meAsSystemListener_;
    
    private final FXCardLayout.CardElement codeAspectsCard_;
    private final FXCardLayout.CardElement sceneDetailsCard_;
    private final ApplicationHub hub_;
    
    private final CodeAspectsTabPanel codeAspectsPanel_;
    private final SceneBasicDetailsPanel sceneDetailsPanel_;

    private final ProjectOperationsPanel projectOpPanel_;
    private final FXCardLayout.CardElement projectOpCard_;
    
    private final ProjectManageConnectionI projectSaver_;
    
    private final SoundObjectDetailsPanel soundDetailsPanel_;
    private final SynthObjectDetailsPanel synthDetailsPanel_;
    /**
     * Holds the panel last given something to show, or NULL_PANEL. clearCurrentFX calls its
     * doClearFX and resets it, and most select and show methods call clearCurrentFX before filling
     * a new panel.
     */
    private InspectorPanelI currentPanel_ = InspectorPanelI.NULL_PANEL;
    private FXCardLayout.CardElement synthDetailsCard_;

    public GeneralInspectorPanel(final FXElement target,
            final ItemSelectionKiosk selectionKiosk,
            final ApplicationHub hub,
            final ProjectManageConnectionI projectSaver) {
       hub_ = hub;
       projectSaver_ = projectSaver;
       final FXCardLayout cardLayout = target.setAsCardLayout();
       // This card only holds a label. It is made visible at the end of the constructor and stays
       // so until the first selection or build event.
       nothingSelectedCard_ = cardLayout.addNewCard();
       nothingSelectedCard_.getElement().setAsLabel("Inspector");
       spriteDetailsCard_ = cardLayout.addNewCard();
       soundDetailsCard_ = cardLayout.addNewCard();
       synthDetailsCard_ = cardLayout.addNewCard();
       spriteDataCard_ = cardLayout.addNewCard();
       codeAspectsCard_ = cardLayout.addNewCard();
       sceneDetailsCard_ = cardLayout.addNewCard();
       projectOpCard_ = cardLayout.addNewCard();
       
       // Each panel draws into its own card's element. The code-aspects panel also receives the
       // kiosk, and the project panel receives the hub, the project saver and this inspector.
       codeAspectsPanel_ = new CodeAspectsTabPanel(codeAspectsCard_.getElement(),
               selectionKiosk,
               hub);
       spriteDetailsPanel_ = new SpriteObjectDetailsPanel(spriteDetailsCard_.getElement());
       soundDetailsPanel_ = new SoundObjectDetailsPanel(soundDetailsCard_.getElement());
       synthDetailsPanel_ = new SynthObjectDetailsPanel(synthDetailsCard_.getElement(),
    		   hub.getThreads());
       spriteDataPanel_ = new SpriteObjectDataPanel(spriteDataCard_.getElement(), hub);
       sceneDetailsPanel_ = new SceneBasicDetailsPanel(sceneDetailsCard_.getElement(), hub);
       projectOpPanel_ = new ProjectOperationsPanel(projectOpCard_.getElement(),
               hub,
               projectSaver_,
               this);
       // The inspector starts on the label card while currentPanel_ is still NULL_PANEL, so the
       // first clearCurrentFX has no real panel to clear.
       nothingSelectedCard_.setActiveCardFX();
       
	   // Only successful app and C64 builds and error-list changes cause any work here. Every
	   // handler, including the empty ones, returns IS_KEEP.
	   meAsSystemListener_ = new GlitterSystemListener() {
		@Override
		public ListenerOption mpuCompileFinished(
				GMPUBuild buildIfSuccessful,
				GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}   
	   
		@Override
		public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption compileStarted(GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption compileFinished(final GAppBuild buildIfSuccessful,
				GlitterSystemEventSource source) {
			// A null build is skipped. A non-null one goes to doShowInterests, which wraps the
			// card switch in FXUtil.fxRun.
			if (null != buildIfSuccessful) {
			   doShowInterests(buildIfSuccessful);
			}
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption c64CompileFinished(final GC64Build buildIfSuccessful,
				GlitterSystemEventSource source) {
			if (null != buildIfSuccessful) {
			   doShowInterests(buildIfSuccessful);
			} 
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source) {
		   // Refreshes the Errors tab, and when the hub reports compile errors it also brings the
		   // code-aspects card forward.
		   GeneralInspectorPanel.this.doCheckUpdateErrors();
		   return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption appProjectAddedFX(AppProjectData newProject,
				GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption appProjectClosedFX(AppProjectData closingProject,
				GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption c64ProjectAddedFX(C64ProjectData newProject,
				GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject,
				GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption mpuProjectAddedFX(MPUProjectData newProject,
				GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject,
				GlitterSystemEventSource source) {
			return ListenerOption.IS_KEEP;
		}
	};
       
	hub.addListener(meAsSystemListener_, true);
    
    // Maps selections to cards. Sprite layout and general selections both show sprite details, and
    // direct and indirect scene selections both show the scene card. App and C64 project
    // selections share the project card, and last-position code selections show matching errors.
    // All other selections leave the current card unchanged.
    meAsSelectionListener_ = new ItemSelectionListener() {

    	@Override
    	public BlockMpuXItemSelectionListener getMpuListenerOrNull() {
    		Debug.println("EH WHAT");
    		return null;
    	}
    	
		@Override
		public ListenerOption stageSelectedFX(AppProjectData project,
				PGStageData stage, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption stageCostumesSelectedFX(AppProjectData project,
				PGStageData stage, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption prefsSelectedFX(
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption stageCodeSelectedLastPositionFX(
				AppProjectData project, PGStageData stage,
				ItemSelectionEventSource source) {
			// The card switches only if the errors pane finds stage errors to highlight; see
			// showErrorsStageFX.
			GeneralInspectorPanel.this.showErrorsStageFX();
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteListSelectedFX(AppProjectData project,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteLayoutSelectedFX(AppProjectData project,
				PGSpriteData sprite, ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectSpriteFX(sprite);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteGeneralSelectedFX(AppProjectData project,
				PGSpriteData sprite, ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectSpriteFX(sprite);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteCostumesSelectedFX(AppProjectData project,
				PGSpriteData sprite, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteCodeSelectedLastPositionFX(
				AppProjectData project, PGSpriteData sprite,
				ItemSelectionEventSource source) {
			// As in the stage case, the card changes only when this sprite has errors to
			// highlight.
			GeneralInspectorPanel.this.showErrorsSpriteFX(sprite);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption sceneSpriteSelectedFX(AppProjectData project,
				PGSceneDetailsData scene, PGSceneSpriteDetailsData sprite,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption sceneSelectedFX(AppProjectData project,
				PGSceneDetailsData scene, ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectSceneFX(scene, project);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption indirectSceneSelectedFX(AppProjectData project,
				PGSceneDetailsData scene, ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectSceneFX(scene, project);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption sceneListSelectedFX(AppProjectData project,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption projectSelectedFX(AppProjectData project,
				ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectProjectFX(project);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption defaultLayoutSelectedFX(AppProjectData project,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption actionsDefSelectedLastPositionFX(
				AppProjectData project, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteCostumeSelectedFX(AppProjectData project,
				PGSpriteData sprite, PGCostumeInfoData costume,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption stageCostumeSelectedFX(AppProjectData project,
				PGStageData sprite, PGCostumeInfoData costume,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteCodeSelectedFX(AppProjectData project,
				PGSpriteData sprite, int line, int character,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption stageCodeSelectedFX(AppProjectData project,
				PGStageData stage, int line, int character,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption actionsDefSelectedFX(AppProjectData project,
				int line, int character, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption spriteDataSelectedFX(final AppProjectData project,
				PGSpriteData sprite, ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectSpriteDataFX(sprite);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption stageDataSelectedFX(AppProjectData project,
				PGStageData stage, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption c64StageCodeSelectedLastPositionFX(
				C64ProjectData project, C64StageData stage,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption c64StageCodeSelectedFX(C64ProjectData project,
				C64StageData stage, int line, int character,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption c64StageSelectedFX(C64ProjectData project,
				C64StageData stage, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption c64ProjectSelectedFX(C64ProjectData project,
				ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectProjectFX(project);
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption mpuProjectSelectedFX(MPUProjectData project,
				ItemSelectionEventSource source) {
			   Debug.println("EH WHAT");
			  return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption soundSelectedFX(AppProjectData project, PGSoundData sample,
				ItemSelectionEventSource source) {
			GeneralInspectorPanel.this.selectSoundFX(project, sample);
			return ListenerOption.IS_KEEP;
		}
		
		@Override
		public ListenerOption allSoundsSelectedFX(AppProjectData project,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption layoutMarkerSelected(AppProjectData project,
				PGLayoutMarkerData marker, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption allLayoutMarkersSelectedFX(
				AppProjectData project, ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption sceneSpriteActionValueSelected(
				PGSceneSpriteDetailsData sprite, PGSceneEventData event,
				PGActionUseData action, PGActionValueData value,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption sceneStageActionValueSelected(
				PGSceneDetailsData scene, PGSceneEventData event,
				PGActionUseData action, PGActionValueData value,
				ItemSelectionEventSource source) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public ListenerOption synthSelectedFX(AppProjectData project,
				PGSynthData synth, ItemSelectionEventSource source) {
				 GeneralInspectorPanel.this.selectSynthFX(project, synth);
				return ListenerOption.IS_KEEP;
		}
		
		@Override
		public ListenerOption spriteCostumeToolsSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
			 return ListenerOption.IS_KEEP;
		}
		
		@Override
		public ListenerOption spriteSheetToolSelectedFX(SpriteSheetData sheet, ItemSelectionEventSource source) {
			 return ListenerOption.IS_KEEP;
		}
		
	   };

       // Registered after every card and panel field has been assigned, so any selection callback
       // can rely on all of them existing.
       selectionKiosk.addListener(meAsSelectionListener_, true);
    }
    
    /**
     * Quick-compile tab
     */
    
    private static final QCProjectHandlerI QC_NO_PROJECT = new QCProjectHandlerI() {
		
		// This is the default handler until a project is set. It starts nothing and calls
		// compilationHalted at once. Pressing Quick compile with no project therefore logs and
		// pops up Compile halted, and compilationEnded re-enables the buttons.
		@Override
		public void doQuickCompileFX(ApplicationHub hub,
				GeneralCompilationUser compilationUser,
				ErrorTracker errorTracker, AlgorithmCallback callback) {
			compilationUser.compilationHalted();
		}
	};
    
    /**
     * Binds an app project to the hub's app quick compile, so QuickCompilePanel can run whichever
     * project was last set without checking its type.
     */
    private static final class QCAppProject implements QCProjectHandlerI {
    	private final AppProjectData data_;
    	
    	public QCAppProject(final AppProjectData data) {
    		data_ = data;
    	}
    	@Override
    	public final void doQuickCompileFX(ApplicationHub hub,
    	        GeneralCompilationUser compilationUser,
    	        ErrorTracker errorTracker,
    	        AlgorithmCallback callback) {
    		hub.doQuickCompileAppFX(data_, compilationUser, errorTracker, callback);
    	}
    }
    
    /**
     * Binds a C64 project to the hub's C64 quick compile, in the same way as QCAppProject does for
     * app projects.
     */
    private static final class QCC64Project implements QCProjectHandlerI {
    	private final C64ProjectData data_;
    	
    	public QCC64Project(final C64ProjectData data) {
    		data_ = data;
    	}
    	@Override
    	public final void doQuickCompileFX(ApplicationHub hub,
    	        GeneralCompilationUser compilationUser,
    	        ErrorTracker errorTracker,
    	        AlgorithmCallback callback) {
    		hub.doQuickCompileC64FX(data_, compilationUser, errorTracker, callback);
    	}
    }
    
    /**
     * Content of the Compile tab: a read-only log area plus Quick compile and Stop buttons. It
     * acts as the error tracker and halt callback for each run it starts. It counts errors,
     * collects every issue, and publishes the collected list to the hub when the run ends.
     */
    static final class QuickCompilePanel implements SimpleErrorTracker,
            AlgorithmCallback {
        private final FXMessageListTool statusText_;
        private final ApplicationHub hub_;
        /**
         * errorCount_ counts only issues flagged as errors, while errors_ also keeps warnings.
         * Both are reset at the start of each run.
         */
        private int errorCount_ = 0;
        private final FXButton compileButton_;
        private final FXButton stopButton_;
        /**
         * Set by the Stop button and checked in queryPleaseStop. It is cleared again by setup, so
         * a stop never carries over into the next run.
         */
        private boolean isStopped_ = false;
        private final SimpleVector<SimpleAppError> errors_ = new SimpleVector<SimpleAppError>();
        /**
         * True from setup until the deferred reset in compilationEnded runs. While it is true,
         * further compile and export requests are ignored.
         */
        private boolean inCompileFXT_ = false;
        
        /**
         * Starts as QC_NO_PROJECT and is replaced by setCurrentProject. It keeps the last project
         * after a run ends, so the button compiles that same project again.
         */
        private QCProjectHandlerI currentProject_ = QC_NO_PROJECT;
        
        public QuickCompilePanel(final FXElement target,
                final ApplicationHub hub) {
            hub_ = hub;
            final FXBorderPane main = target.setBorderLayout();
            final FXTextArea st = main.createCenterElement().setTextArea("");
            st.setEditable(false);
            statusText_ = new FXMessageListTool(st, hub.getPrefs().getMaxLinesConsoleOutputValue(), false, SimpleActionFX.NO_ACTION);
            final FXFlowLayout buttons = main.createSouthElement()
                    .setButtonBarFlowLayout();
            compileButton_ = buttons.newElement().setAsButton("Quick compile",
                    this::doQuickCompileFX);
            stopButton_ = buttons.newElement().setAsButton("Stop",
                    this::doStopCompileFX);
            // Stop starts disabled because nothing is running. Setup enables it, and both Stop
            // itself and compilationEnded disable it again.
            stopButton_.setEnabled(false);
        }
        
        /**
         * Each call wraps the project in a new handler; the two overloads let app and C64 projects
         * share one compile path.
         */
        public void setCurrentProject(final AppProjectData project) {
        	currentProject_ = new QCAppProject(project);
        }
        
        public void setCurrentProject(final C64ProjectData project) {
        	currentProject_ = new QCC64Project(project);
        }
        
        /**
         * Adapts the log area to SimpleLogger for export, never with a popup. Plain lines pass
         * through unchanged, errors get an Error: prefix, and exceptions add their toString in
         * brackets. For example, logException("x", e) appends Error:x (followed by e.toString() in
         * brackets).
         */
        private final SimpleLogger toLogger() {
            return new SimpleLogger() {

                @Override
                public void log(final String toLog) {
                    message(toLog, false);
                }

                @Override
                public void logError(final String message) {
                    message("Error:" + message, false);
                }

                @Override
                public void logException(final String message, final Exception e) {
                    message("Error:" + message + " (" + e.toString() + ")",
                            false);
                }
            };
        }

        /**
         * Only raises the flag. The running compile halts at its next queryPleaseStop, and the
         * Quick compile button comes back once a GeneralCompilationUser end callback calls
         * compilationEnded.
         */
        private final void doStopCompileFX() {
            isStopped_ = true;
            stopButton_.setEnabled(false);
        }
        
        /**
         * The current project is replaced before the compile attempt, even when a run is already
         * active and setup then refuses the request.
         */
        public void externalRequestCompileFX(final AppProjectData project) {
        	setCurrentProject(project);
        	doQuickCompileFX();
        }
        
        public void externalRequestCompileFX(final C64ProjectData project) {
        	setCurrentProject(project);
        	doQuickCompileFX();
        }
        
        /**
         * Forwards to export, which is ignored while a compile or export from this panel is
         * running.
         */
        public void externalRequestQuickExportFX() {
        	   doQuickExportFX();
        }

        /**
         * Runs only when setup succeeds. Each run gets a fresh GeneralCompilationUser with no
         * success action. This panel is passed both as the error tracker, wrapped in
         * ToSimpleErrorTracker, and as the halt callback.
         */
        private final void doQuickCompileFX() {
        	if (doQuickCompileSetupFX()) {
	            currentProject_.doQuickCompileFX(hub_,
	            		new GeneralCompilationUser(this, SimpleAction.NO_ACTION, hub_),
			            new ToSimpleErrorTracker(this),
			            this);
        	} 
        }

        /**
         * Guard and reset in one step. It returns false if a run is in progress. Otherwise it
         * marks a run as started, clears the previous issues and stop flag, and swaps which button
         * is enabled. Callers start work only on true.
         */
        private final boolean doQuickCompileSetupFX() {
        	if (!inCompileFXT_) {
        		inCompileFXT_ = true;
	            errors_.removeAllElements();
	            errorCount_ = 0;
	            isStopped_ = false;
	            compileButton_.setEnabled(false);
	            stopButton_.setEnabled(true);
	            return true;
        	}
        	return false;
        }

		/**
		 * Shares the compile guard, so an export and a compile from this panel cannot run at once.
		 * The handler starts its compile in its own constructor, and this panel keeps no reference
		 * to it.
		 */
		private final void doQuickExportFX() {
        	if (doQuickCompileSetupFX()) {
        		new ExportHandler(hub_, this);
        	}
        }

        /**
         * Couples a compile to an export. The handler is the success action of its own
         * GeneralCompilationUser, so a successful build calls doAction, which exports the stored
         * result. A failed, halted or erroneous build never reaches doAction.
         */
        private static final class ExportHandler implements
                SimpleAction {
            private final GeneralCompilationUser compilationUser_;
            private final ApplicationHub hub_;
            private final QuickCompilePanel parent_;

            public ExportHandler(final ApplicationHub hub,
                    final QuickCompilePanel parent) {
                hub_ = hub;
                parent_ = parent;
                compilationUser_ = new GeneralCompilationUser(parent, this, hub);

                // Asks the hub for a quick compile without naming a project, unlike
                // doQuickCompileFX, which goes through currentProject_.
                hub.requestQuickCompileFX(compilationUser_, new ToSimpleErrorTracker(
                        parent), parent);
            }

            @Override
            public void doAction() {
                // Reads the field directly. Both success callbacks set it before calling this
                // action, so it is non-null whenever doAction is reached that way.
                final CompilationResultI result = compilationUser_.result_;
                if (null != result) {
                    result.doExport(hub_, parent_.toLogger(), this::exportFinished);
                    // The popup is raised as soon as doExport returns, and only when a result
                    // existed.
                    hub_.generalPopupMessage("Export completed");
                }
            }

            private final void exportFinished() {

            }
            
        }

        @Override
        public int getErrorCount() {
            return errorCount_;
        }

        /**
         * Each issue becomes a SimpleAppError holding the message's verbose text and its parse
         * mark. For two errors and one warning, errors_ ends with three entries and getErrorCount
         * returns 2.
         */
        @Override
        public void trackIssue(final boolean isError,
                final Message m,
                final String typeText,
                final CompileObjectMark parseMark) {
            
            if (isError) {
                errorCount_++;
            }
            
            final SimpleAppError error = new SimpleAppError(
                    isError,
                    m.getVerboseDescription(),
                    parseMark);
            
            errors_.add(error);
        }

        /**
         * Throwing AlgorithmHaltedException is how a Stop press reaches the running compile.
         * Without Stop in the current run it returns normally.
         */
        @Override
        public void queryPleaseStop() throws AlgorithmHaltedException {
            if (isStopped_) {
                AlgorithmHaltedException.halt();
            }
        }

        /**
         * Appends the text as a new line in the log. With doPopup set, the same text also goes to
         * the hub's popup.
         */
        final void message(final String text, final boolean doPopup) {
            statusText_.appendTextNL(text);
            if (doPopup) {
                hub_.generalPopupMessage(text);
            }
        }

        /**
         * Hands the hub an array copy of every collected issue, warnings included. It then posts
         * the button reset and the guard release with Platform.runLater. Until that runnable
         * executes, new compile and export requests are still refused.
         */
        private final void compilationEnded() {
        	hub_.setLastAppCompileErrors(errors_.copyInto(new SimpleAppError[errors_.size()]));
            Platform.runLater(() -> {
                compileButton_.setEnabled(true);
                stopButton_.setEnabled(false);
                inCompileFXT_ = false;
            });
        }

        @Override
        public void newIteration() throws AlgorithmHaltedException {
            // n/a
        }
    }

    /**
     * Receives the progress and outcome of one quick compile and writes them to the panel's log.
     * Every end callback (failure, success, halt, build errors, exception) calls compilationEnded,
     * which releases the panel's guard. On success it also stores an exportable result and runs
     * the success action.
     */
    static final class GeneralCompilationUser implements QuickCompilationUser {
        private final QuickCompilePanel parent_;
        private final SimpleAction successAction_;
        /**
         * Null until a successful app or C64 build. It then holds a closure over that project and
         * build, which is also what getCompilationResultOrNull returns.
         */
        private CompilationResultI result_;
        private final ApplicationHub hub_;

        public GeneralCompilationUser(final QuickCompilePanel parent,
                final SimpleAction successAction,
                final ApplicationHub hub) {
            parent_ = parent;
            successAction_ = successAction;
            hub_ = hub;
        }

        public CompilationResultI getCompilationResultOrNull() {
            return result_;
        }

        /**
         * Logs the message with a popup and ends the run, leaving result_ null.
         */
        @Override
        public void compileFailed(final String errorMessage) {
            parent_.message("Compile failed:" + errorMessage, true);
            parent_.compilationEnded();
        }

        @Override
        public void appendMessage(final String text) {
            parent_.message(text, false);
        }

        @Override
        public void compilationStarted() {
            parent_.message("Compile started", false);
        }

        /**
         * compilationEnded is called before result_ is set, but its button reset is deferred. The
         * result is stored before successAction_ runs because ExportHandler.doAction skips the
         * export while the result is null.
         */
        @Override
        public void compilationFinishedApp(final AppProjectData project, final GAppBuild build) {
            parent_.message("Compile sucessful", true);
            parent_.compilationEnded();
            result_ = new CompilationResultI() {
                @Override
                public void doExport(final ApplicationHub hub,
                        final SimpleLogger logger,
                        final SimpleAction action) {
                    hub.doExport(project, build, logger, action);
                }
            };
            
            successAction_.doAction();
        }

        /**
         * Same sequence as the app case, but the closure captures the C64 project and build for
         * the hub's matching doExport overload.
         */
        @Override
        public void compilationFinishedC64(final C64ProjectData project, final GC64Build build) {
            parent_.message("Compile sucessful", true);
            parent_.compilationEnded();
            result_ = new CompilationResultI() {
                @Override
                public void doExport(final ApplicationHub hub,
                        final SimpleLogger logger,
                        final SimpleAction action) {
                    hub.doExport(project, build, logger, action);
                }
            };
            
            successAction_.doAction();
        }

        @Override
        public void compilationHalted() {
            parent_.message("Compile halted", true);
            parent_.compilationEnded();
        }

        @Override
        public void buildErrorsFound() {
            parent_.message("Errors found", true);
            parent_.compilationEnded();
        }

        @Override
        public void compilationInitialised(final TaskInterface taskInterface) {
        }

        /**
         * Same as compileFailed, with the message built from the exception's toString.
         */
        @Override
        public void compilationFailed(final Exception e) {
            parent_.message("Compile failed:" + e.toString(), true);
            parent_.compilationEnded();
        }
    }

    /**
     * Defers the export of one finished build. Implementations capture the project and build, so a
     * caller needs only a hub, a logger and a completion action.
     */
    interface CompilationResultI {
        public void doExport(ApplicationHub hub,
                SimpleLogger logger,
                SimpleAction action);
    }

    /**
     * Multi-tab panel
     * 
     */
    private static final class CodeAspectsTabPanel implements InspectorPanelI {
        /**
         * Four fixed tabs in the order Compile, Reference, Search and Errors. Each request below
         * fills one tab and makes it the active one.
         */
        private final FXTabPane tabs_;
        private final FXTab codeInterestsTab_;
        private final FXTab quickCompileTab_;
        private final CodeInterestPointsPane codeInterestsPanel_;
        private final FXTab searchResultsTab_;
        private final FXTab codeErrorsTab_;
        private final SearchResultsPane searchResultsPanel_;
        private final CodeErrorsDetailPane codeErrorsPanel_;

        private final ApplicationHub hub_;
        private final QuickCompilePanel quickCompilesPanel_;

        public CodeAspectsTabPanel(final FXElement target,
                final ItemSelectionKiosk selectionKiosk,
                final ApplicationHub hub) {
            hub_ = hub;
            final FXTabPane tabs = tabs_ = target.setAsFXTabPane();
            quickCompileTab_ = tabs.createFixedTab("Compile");
            codeInterestsTab_ = tabs.createFixedTab("Reference");
            searchResultsTab_ = tabs.createFixedTab("Search");
            codeErrorsTab_ = tabs.createFixedTab("Errors");

            codeInterestsPanel_ = new CodeInterestPointsPane(hub, selectionKiosk,
                    codeInterestsTab_.createElement());
            searchResultsPanel_ = new SearchResultsPane(
                    selectionKiosk,
                    searchResultsTab_.createElement());
            codeErrorsPanel_ = new CodeErrorsDetailPane(hub, selectionKiosk,
                    codeErrorsTab_.createElement());
            // The compile panel is created last, although its tab is the first one; each pane is
            // tied only to its own tab element.
            quickCompilesPanel_ = new QuickCompilePanel(
                    quickCompileTab_.createElement(),
                    hub);
        }

        /**
         * Brings the Compile tab forward before starting, so the tab shows even when the request
         * is refused because a run is active.
         */
        public final void doQuickCompileFX(final AppProjectData project) {
            quickCompileTab_.setActiveTabFX();
            quickCompilesPanel_.externalRequestCompileFX(project);
        }

        public final void doQuickCompileFX(final C64ProjectData project) {
            quickCompileTab_.setActiveTabFX();
            quickCompilesPanel_.externalRequestCompileFX(project);
        }

        public final void doQuickExportFX() {
            quickCompileTab_.setActiveTabFX();
            quickCompilesPanel_.externalRequestQuickExportFX();
        }
        
        /**
         * Nothing is cleared, so the tab contents stay as they were when another card is shown.
         */
        @Override
        public void doClearFX() {
        }

        /**
         * Loads the build's interests into the Reference tab and activates that tab.
         */
        private final void doShowInterestsFX(final GAppBuild build) {
            codeInterestsPanel_.doUpdateInterestsFX(build.getInterestsBuild());
            codeInterestsTab_.setActiveTabFX();
        }

        private final void doShowInterestsFX(final GC64Build build) {
            codeInterestsPanel_.doUpdateInterestsFX(build.getInterestsBuild());
            codeInterestsTab_.setActiveTabFX();
        }

        /**
         * Reached from the hub's error-change callback. The list is refreshed with the non-FX
         * update. The switch to the Errors tab is posted with Platform.runLater, and only when the
         * hub reports compile errors.
         */
        private final void doCheckUpdateErrors() {
            codeErrorsPanel_.doUpdateErrorList();
            if (hub_.isHasAppCompileErrors()) {
                Platform.runLater(codeErrorsTab_::setActiveTabFX);
            }
        }

        public final void showErrorsFX() {
            codeErrorsPanel_.doUpdateErrorListFX();
            codeErrorsTab_.setActiveTabFX();
        }

        /**
         * Returns whether the errors pane found errors to highlight for this sprite, and activates
         * the Errors tab only in that case. The caller uses the result to decide whether to show
         * the card.
         */
        public final boolean showErrorsSpriteFX(final PGSpriteData relatedData) {
            if (codeErrorsPanel_.doUpdateErrorListHighlightSpriteFX(relatedData)) {
                codeErrorsTab_.setActiveTabFX();
                return true;
            }
            return false;
        }

        public final boolean showErrorsStageFX() {
            if (codeErrorsPanel_.doUpdateErrorListHighlightStageFX()) {
                codeErrorsTab_.setActiveTabFX();
                return true;
            }
            return false;
        }

        public void showGlobalSearchResultsFX(final SearchResult[] results) {
            searchResultsPanel_.updateResultsFX(results);
            searchResultsTab_.setActiveTabFX();
        }
    }
    
    private final void selectSpriteDataFX(final PGSpriteData sprite) {
        spriteDataPanel_.setSelectedSpriteFX(sprite);
        currentPanel_ = spriteDataPanel_;
        spriteDataCard_.setActiveCardFX();
    }
    
    /**
     * Lets the shown panel clear itself, then resets to NULL_PANEL. A second call in a row
     * therefore clears NULL_PANEL rather than the same panel twice.
     */
    private final void clearCurrentFX() {
        currentPanel_.doClearFX();
        currentPanel_ = InspectorPanelI.NULL_PANEL;
    }
    
    /**
     * Order is clear, fill, record, show, so the panel holds the new sprite before its card
     * becomes visible.
     */
    private final void selectSpriteFX(final PGSpriteData sprite) {
        clearCurrentFX();
        spriteDetailsPanel_.setSelectedSpriteFX(sprite);
        currentPanel_ = spriteDetailsPanel_;
        spriteDetailsCard_.setActiveCardFX();
    }
    
    private final void selectSoundFX(AppProjectData project,final PGSoundData sample)
    {
    	clearCurrentFX();
    	soundDetailsPanel_.setSelectedSoundFX(sample);
        currentPanel_ = soundDetailsPanel_;
        soundDetailsCard_.setActiveCardFX();
    }
    
    private final void selectSynthFX(AppProjectData project,final PGSynthData sample)
    {
    	clearCurrentFX();
    	synthDetailsPanel_.setSelectedSoundFX(sample);
        currentPanel_ = synthDetailsPanel_;
        synthDetailsCard_.setActiveCardFX();
    }
    
    private final void selectSceneFX(PGSceneDetailsData scene, AppProjectData appData) {
        clearCurrentFX();
        sceneDetailsPanel_.setSelectedSceneFX(scene, appData);
        currentPanel_ = sceneDetailsPanel_;
        sceneDetailsCard_.setActiveCardFX();
    }
    
    private final void selectProjectFX(final AppProjectData data) {
        clearCurrentFX();
        projectOpPanel_.setSelectedProjectFX(data);
        currentPanel_ = projectOpPanel_;
        projectOpCard_.setActiveCardFX();
    }
    
    private final void selectProjectFX(final C64ProjectData data) {
        clearCurrentFX();
        projectOpPanel_.setSelectedProjectFX(data);
        currentPanel_ = projectOpPanel_;
        projectOpCard_.setActiveCardFX();
    }

    /**
     * Wraps the card switch in FXUtil.fxRun. The hub listener calls this variant, and the
     * FX-suffixed overloads below do the actual work.
     */
    private final void doShowInterests(final GAppBuild build) {
        FXUtil.fxRun(() -> {
            doShowInterestsFX(build);
        });
    }

    private final void doShowInterests(final GC64Build build) {
        FXUtil.fxRun(() -> {
            doShowInterestsFX(build);
        });
    }

    /**
     * Fills the Reference tab from the build's interests and makes the code-aspects card both
     * visible and current.
     */
    private final void doShowInterestsFX(final GAppBuild build) {
        clearCurrentFX();
        codeAspectsPanel_.doShowInterestsFX(build);
        currentPanel_ = codeAspectsPanel_;
        codeAspectsCard_.setActiveCardFX();
    }

    private final void doShowInterestsFX(final GC64Build build) {
        clearCurrentFX();
        codeAspectsPanel_.doShowInterestsFX(build);
        currentPanel_ = codeAspectsPanel_;
        codeAspectsCard_.setActiveCardFX();
    }

    /**
     * The card switch is posted with Platform.runLater, like the Errors tab switch inside, and
     * only when the hub reports compile errors. currentPanel_ is left unchanged here.
     */
    private final void doCheckUpdateErrors() {
        codeAspectsPanel_.doCheckUpdateErrors();
        if (hub_.isHasAppCompileErrors()) {
            Platform.runLater(codeAspectsCard_::setActiveCardFX);
        }
    }

    public final void showErrorsFX() {
        clearCurrentFX();
        codeAspectsPanel_.showErrorsFX();
        currentPanel_ = codeAspectsPanel_;
        codeAspectsCard_.setActiveCardFX();
    }

    /**
     * After clearCurrentFX, the card changes only if the sprite has errors to highlight. Otherwise
     * the previous card stays visible and currentPanel_ stays NULL_PANEL.
     */
    public final void showErrorsSpriteFX(final PGSpriteData relatedData) {
        clearCurrentFX();
        if (codeAspectsPanel_.showErrorsSpriteFX(relatedData)) {
            currentPanel_ = codeAspectsPanel_;
            codeAspectsCard_.setActiveCardFX();
        }
    }

    /**
     * Same rule as the sprite case: the code-aspects card appears only when stage errors are
     * found.
     */
    public final void showErrorsStageFX() {
        clearCurrentFX();
        if (codeAspectsPanel_.showErrorsStageFX()) {
            currentPanel_ = codeAspectsPanel_;
            codeAspectsCard_.setActiveCardFX();
        }
    }

    /**
     * Called when a global search is requested.
     * 
     * @param results the results
     */
    public void showGlobalSearchResultsFX(final SearchResult[] results) {
        // Fills the Search tab with the results and shows the code-aspects card.
        clearCurrentFX();
        codeAspectsPanel_.showGlobalSearchResultsFX(results);
        currentPanel_ = codeAspectsPanel_;
        codeAspectsCard_.setActiveCardFX();
    }

    /**
     * Called when a quick compile is requested.
     * 
     * @param project the project to compile
     */
    public void doQuickComplieFX(final AppProjectData project) {
        // The card is shown and recorded before the compile starts, so the Compile tab is visible
        // while its log fills. If a run is already active, only the view changes and the given
        // project becomes the Compile tab's current one.
        clearCurrentFX();
        codeAspectsCard_.setActiveCardFX();
        currentPanel_ = codeAspectsPanel_;
        codeAspectsPanel_.doQuickCompileFX(project);
    }

    /**
     * Called when a quick compile is requested.
     * 
     * @param project the project to compile
     */
    public void doQuickComplieFX(final C64ProjectData project) {
        clearCurrentFX();
        codeAspectsCard_.setActiveCardFX();
        currentPanel_ = codeAspectsPanel_;
        codeAspectsPanel_.doQuickCompileFX(project);
    }

    /**
     * Called when a quick export is requested.
     */
    public void doQuickExportFX() {
        // The export compile is requested from the hub without a project. It does not use the
        // project last set in the Compile tab.
        clearCurrentFX();
        codeAspectsCard_.setActiveCardFX();
        currentPanel_ = codeAspectsPanel_;
        codeAspectsPanel_.doQuickExportFX();
    }

    /**
     * Starts a quick compile for one kind of project. The panel's guard is released only through
     * compilationEnded, which is reached only from a compilation user's end callbacks. An
     * implementation must therefore end with one of those callbacks, as QC_NO_PROJECT does with
     * compilationHalted, or further compiles stay refused.
     */
    private interface QCProjectHandlerI {
       public void doQuickCompileFX(ApplicationHub hub, 
			GeneralCompilationUser compilationUser,
			ErrorTracker errorTracker,
			AlgorithmCallback callback);
    }
};
