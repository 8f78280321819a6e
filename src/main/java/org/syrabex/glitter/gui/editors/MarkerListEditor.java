/*
 * Builds a JavaFX panel that shows the layout markers of one project's stage as toggle buttons,
 * lets the user select them and clone the selection, and keeps the list in step with marker
 * changes. refreshListFX attaches the editor to a project: it closes any previous one, registers
 * the markers listener on the new stage and rebuilds the buttons from the stage's marker list.
 * Marker events are passed to FXUtil.fxRun; a plain add appends one button, while removals,
 * inserts before or after a marker, and remove-all rebuild the whole list. The hub listener
 * registered in the constructor clears the panel when the shown project closes. Each MarkHandler
 * reports its toggle clicks back to the editor, which keeps the selected ones in selected_.
 */
package org.syrabex.glitter.gui.editors;

import javafx.scene.input.DragEvent;
import javafx.scene.shape.Ellipse;

import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXElementSource;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBox;
import onion.fx.FXScrollPane;
import onion.fx.FXToggleButton;
import onion.fx.FXToolBar;
import onion.fx.SimpleFXDragTargetHandler;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemAdapter;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.MarkersInPGStageListener;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class MarkerListEditor { 
	private final ApplicationHub hub_;
	private final FXScrollPane paneScroller_;
	private final FXFlowLayout spritesLayout_;
	private AppProjectData currentProjectData_;
	/**
	 * One handler per button currently in spritesLayout_; selected_ below holds the subset whose
	 * toggle is on.
	 */
	private final SimpleVector<MarkHandler> marks_ = new SimpleVector<>();
	private final FXButton cloneButton_;
	private final FXButton exportButton_;
	
	private final SimpleVector<MarkHandler> selected_ = new SimpleVector<>();
	private final FXToolBar controlBar_;
	private final EditorEnvironmentI environment_;
	
	public MarkerListEditor(final FXElement target, ApplicationHub hub, final EditorEnvironmentI environment) {
		super();		
		hub_=hub;
		environment_=environment;
		FXLineBox downLayout=target.setVBoxStandardInsets();
		downLayout.neverGrow().newElement().setAsLabel("All marker list").setAsGeneralSubHeading();			
		controlBar_=downLayout.newElement().setAsHorizontalToolBar();
		// Of the three tool bar buttons, only New is enabled when the panel is built.
		controlBar_.newElement().setAsButton("Library", GameComConstants.LIBRARY_IMAGE_MARKER, this::doLibraryMarkFX).setGraphicAbove().setDisableFX(true);
		controlBar_.newElement().setAsButton("New", GameComConstants.NEW_IMAGE_MARKER, this::doNewMarkerFX).setGraphicAbove().setDisableFX(false);
		controlBar_.newElement().setAsButton("Import", GameComConstants.FROM_FILE_IMAGE_MARKER, this::doFileMarkFX).setGraphicAbove().setDisableFX(true);
		paneScroller_=downLayout.alwaysGrow().newElement().createScrollingFitToWidth();
		spritesLayout_=paneScroller_.getContents()
			.setFlowLayoutLeftToRightStandardInsets();
					
		paneScroller_.setDragHandler(new SimpleFXDragTargetHandler() {
			@Override public final void doOver(DragEvent dragEvent, double objectActualX,double objectActualY) {}
			@Override public final void doDropped(DragEvent dragEvent, double objectActualX,double objectActualY) {}
		 });
		downLayout.neverGrow().newElement().setAsLabel("Actions").setAsSmallLabel();	
		FXFlowLayout actionLayout=downLayout.newElement().setFlowLayoutLeftToRightStandardInsets();		
		cloneButton_=actionLayout.newElement().setAsButton("Clone", this::doCloneFX);
		exportButton_=actionLayout.newElement().setAsButton("Export", this::doExportFX).setDisableFX(true);
		actionLayout.newElement().setAsButton("Clear Select", this::clearSelectionFX);
		// Stays registered with the hub for the editor's whole life and reacts only to project
		// close events.
		meAsSystemListener_=new GlitterSystemAdapter() {
				@Override public final ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
					// Only the close of the project shown here is handled; the listener stays
					// registered for projects shown later.
					if (closingProject==currentProjectData_) {
						FXUtil.fxRun(()->closeProjectFX(closingProject));
						return ListenerOption.IS_KEEP;
					}
					return ListenerOption.IS_KEEP;
				}				
				@Override public final void eventDefaultHandled() {}		
			};

		// any structural change other than a plain add rebuilds the whole list
		final Runnable rebuildMarkers=this::rebuildListFX;
		// Created here but attached to a stage only in refreshListFX and detached in
		// closeProjectFX, so it follows whichever project is currently shown.
		meAsMarkersListener_=new  MarkersInPGStageListener() {
			@Override public void markersAdded(final PGLayoutMarkerData child) {FXUtil.fxRun(()-> doAddMarkerFX(currentProjectData_,child));}
			@Override public void markersRemoved(final PGLayoutMarkerData child) {FXUtil.fxRun(rebuildMarkers);}
			@Override public void markersAddedAfter(final PGLayoutMarkerData baseNode, final PGLayoutMarkerData addedNode) {FXUtil.fxRun(rebuildMarkers);}
			@Override public void markersAddedBefore(final PGLayoutMarkerData baseNode, final PGLayoutMarkerData addedNode) {FXUtil.fxRun(rebuildMarkers);}
			@Override public void allMarkersRemoved() {FXUtil.fxRun(rebuildMarkers);}						
			};
		hub.addListener(meAsSystemListener_,true);
	}

	/**
	 * Declared after the constructor, but as finals they are still assigned exactly once inside
	 * it.
	 */
	private final GlitterSystemListener meAsSystemListener_;
	private final MarkersInPGStageListener meAsMarkersListener_;
	
	private final void doExportFX() {
	}
	
	private final void doCloneFX() {
		// Iterates over a snapshot, so any change to selected_ while buttons are being deselected
		// does not disturb the loop.
		final MarkHandler[] selected=selected_.copyInto(new MarkHandler[selected_.size()]);
		for (final MarkHandler sh : selected) {
			sh.setSelectedFX(false);
			// Each selected marker gets a fresh stage marker that copies all its parameters, is
			// committed, and then gets its own button appended directly to the list.
			final PGLayoutMarkerData cloneMarker=currentProjectData_.getStage().addMarkers();
			cloneMarker.copyAllParametersFrom(sh.getBaseData());
			cloneMarker.commit();
			marks_.addElement(new MarkHandler(spritesLayout_,cloneMarker,this));	
		}
		selected_.removeAllElements();
	}
	
	private final void clearSelectionFX() {
		final MarkHandler[] selected=selected_.copyInto(new MarkHandler[selected_.size()]);
		for (final MarkHandler sh : selected) {
			sh.setSelectedFX(false);
		}
		selected_.removeAllElements();
	}


	
	/**
	 * A handler that is already selected is not added twice; the stack trace is printed instead.
	 * In both cases Clone and Export become enabled.
	 */
	private void addSelectionFX(final MarkHandler spriteHandler) {
		if (selected_.containsByReference(spriteHandler)) {
			Thread.dumpStack();
		}
		else {
			selected_.add(spriteHandler);
		}
		cloneButton_.setDisableFX(false);
		exportButton_.setDisableFX(false);
	}
	
	/**
	 * Buttons are disabled only once the selection is empty. For example, with two markers
	 * selected, deselecting one leaves Clone enabled.
	 */
	public void removeSelectionFX(final MarkHandler spriteHandler) {
		if (!selected_.containsByReference(spriteHandler)) {
			Thread.dumpStack();
		}
		else {
			selected_.removeElementByReference(spriteHandler);
		}
		cloneButton_.setDisableFX(selected_.isEmpty());
		exportButton_.setDisableFX(selected_.isEmpty());
	}

	private final void handleDragOverFX(final DragEvent dragEvent) {
	}
	
	private final void handleDragDroppedFX(final DragEvent dragEvent) {
	}
	
	
	private final void disableActionsFX() {
		cloneButton_.setDisableFX(true);	
		exportButton_.setDisableFX(true);
	}
			
	/**
	 * Both lists are emptied first, then each old handler is disengaged from last to first, and
	 * only then are the buttons removed from the layout.
	 */
	private final void doClearCurrentButtonsFX() {
		final MarkHandler[] current=marks_.copyInto(new MarkHandler[marks_.size()]);
		marks_.removeAllElements();
		selected_.removeAllElements();
		for (int i=current.length-1;i>=0;i--) {
			current[i].disengage();
		}
		spritesLayout_.clearAll();
		Debug.println("DOING CLEAR MARKS");
	}
	
	public synchronized void clearAllFX() {		
		disableActionsFX();
		doClearCurrentButtonsFX();
		currentProjectData_=null;
	}
	
	private final void closeProjectFX(final AppProjectData closingProject) {
		// The null check means a close event can never match while no project is shown.
		if (closingProject==currentProjectData_ && closingProject!=null) {
			// The listener is removed before clearing, so later events from the old stage do not
			// rebuild this list.
			currentProjectData_.getStage().removeMarkersListener(meAsMarkersListener_);
			clearAllFX();
			currentProjectData_=null;
		}
	}

	private final void doNewMarkerFX() {
		if (currentProjectData_!=null) {
			// No button is added here; the list only grows when the markers listener reports the
			// add or when the list is rebuilt.
			GlitterUtils.doAddLayoutMarker(currentProjectData_);
		}
	}
	
	private final void doLibraryMarkFX() {
		Thread.dumpStack();
	}
	
	private final synchronized void doFileMarkFX() {
		environment_.requestImportSoundFX(currentProjectData_);
	}

	/**
	 * data must not be null, because its stage is used right away. The previous project is closed
	 * first so that its stage stops notifying this editor before the field is replaced.
	 */
	public void refreshListFX(final AppProjectData data) {
		if (currentProjectData_!=null) {
			closeProjectFX(currentProjectData_);
		}
		currentProjectData_=data;
		data.getStage().addMarkersListener(meAsMarkersListener_);
		rebuildListFX();
	}
	
	/**
	 * The rebuild always starts from an empty list, so a marker is never shown twice after a
	 * rebuild.
	 */
	private final void rebuildListFX() {
		doClearCurrentButtonsFX();
		readdSoundssFX();
	}
	
	private final void doAddMarkerFX(final AppProjectData project,final PGLayoutMarkerData child) {
		// A button is added only when the given project is the one currently shown.
		if (project==currentProjectData_) {
			marks_.addElement(new MarkHandler(spritesLayout_,child,this));
		}
	}
	
	
	private final void readdSoundssFX() {
		final AppProjectData data=currentProjectData_;
		if (data!=null) {
			final PGLayoutMarkerData[] currentMarks=data.getStage().getMarkers(true);
			Debug.println("ADDing sounds:",currentMarks.length);
			for (int i=0;i<currentMarks.length;i++) {
				marks_.addElement(new MarkHandler(spritesLayout_,currentMarks[i],this));		
			}
			// A rebuild also empties the selection, so the actions that need a selection are
			// turned off again.
			disableActionsFX();
		}
	}

	/**
	 * Wraps one marker as a toggle button with a coloured circle graphic. The delete and return
	 * hooks turn the marker's active flag off and on.
	 */
	static final class MarkHandler {
		private final FXToggleButton spriteButton_;
		private final MarkerListEditor parent_;
		final PGLayoutMarkerData glitterMark_;
		
		public MarkHandler(final FXFlowLayout spritesLayout,final PGLayoutMarkerData glitterMark,final MarkerListEditor parent) {
			super();
			glitterMark_=glitterMark;
			parent_=parent;
			
			final FXElementSource.ToggleButtonBuilder bb=new FXElementSource.ToggleButtonBuilder(glitterMark_.getVariableNameValue());
			// The delete and reactivate callbacks both go through setActiveFX, so the button's
			// disabled state changes together with the marker's flag.
			GlitterUtils.createWithDeleteReturn(spritesLayout.newElement(), bb,new GlitterUtils.DeleteOrReturnUser() {
				@Override public boolean isActive() {return glitterMark_.isActive();}
				@Override public void setToDelete() {MarkHandler.this.setActiveFX(false);}
				@Override public void setToReactivate() {MarkHandler.this.setActiveFX(true);}});
			spriteButton_=bb.getResult();
			final Ellipse c=new Ellipse();
			// Equal radii of 10 make a circle 20 units across, filled with the marker's decoded
			// colour string.
			c.setRadiusX(10);c.setRadiusY(10);
			c.setStroke(GlitterConstants.LAYOUT_ANCHOR_STROKE);
			c.setFill(FXUtil.decodePaintString(glitterMark.getColourValue()));
			spriteButton_.setGraphic(c).setGraphicAbove();
			spriteButton_.setOnClickAction(this::clickedFX);
			// Inactive markers start with a disabled button.
			checkActiveFX();
		}
		
		public void setSelectedFX(final boolean selected) {
			spriteButton_.setSelectedFX(selected);
		}
		
		public PGLayoutMarkerData getBaseData() {
			return glitterMark_;
		}
		
		/**
		 * Reads the toggle state after the click, so switching the button on adds this handler to
		 * the editor's selection and switching it off removes it.
		 */
		private final void clickedFX() {
			if (spriteButton_.isSelected()) parent_.addSelectionFX(this);
			else parent_.removeSelectionFX(this);
		}
		
		private final void checkActiveFX() {
			spriteButton_.setDisableFX(!glitterMark_.isActive());
		}
		
		final void setActiveFX(final boolean isActive) {
			// The button's disabled state is refreshed right after the change, so a deactivated
			// marker's button can no longer be clicked.
			glitterMark_.setActive(isActive,this);
			checkActiveFX();
		}

		private final void removeListeners() {}

		public void setSelectedFX() {
			spriteButton_.setSelectedFX(true);
		}
		
		/**
		 * doClearCurrentButtonsFX calls this for every handler before the layout is cleared.
		 */
		public void disengage() {
			removeListeners();
		}
	}
}
