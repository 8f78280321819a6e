/*
 * Shows the sounds and synths of one project as toggle buttons, lets the user select some of them,
 * and clones or exports the selection. refreshListFX binds the editor to a project. It registers
 * the sounds and synths listeners and builds one SoundHandler per entry. Listener callbacks are
 * moved onto the FX thread with FXUtil.fxRun, and each one either appends a single button or
 * rebuilds the whole list. Each handler's click feeds selected_, which in turn decides whether
 * Clone and Export are enabled. The system listener is registered once, in the constructor, and
 * clears the editor when the shown project closes.
 */
package org.syrabex.glitter.gui.editors;

import javafx.scene.image.ImageView;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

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
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSoundNode;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemAdapter;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.base.SoundsInAppProjectListener;
import org.syrabex.glitter.walnut.project.base.SynthsInAppProjectListener;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class SoundListEditor {
	private final ApplicationHub hub_;
	private final FXScrollPane  samplesPaneScroller_;
	private final FXFlowLayout  samplesLayout_;
	/**
	 * Project whose sounds are shown, or null when none is bound. Most actions return early or do
	 * nothing while it is null.
	 */
	private AppProjectData      currentProjectData_;
	/**
	 * One handler per button in samplesLayout_, kept in the order the buttons were added. It is
	 * emptied together with the layout in doClearCurrentButtonsFX.
	 */
	private final SimpleVector<SoundHandler> sounds_      = new SimpleVector<>();
	private final FXButton cloneButton_;
	private final FXButton exportButton_;
	/**
	 * Handlers whose toggle is on, held by reference as a subset of sounds_. Clone and
	 * clearSelectionFX empty it.
	 */
	private final SimpleVector<SoundHandler> selected_    = new SimpleVector<>();
	private final FXToolBar controlBar_;
	private final EditorEnvironmentI environment_;

	private final GlitterSystemListener meAsSystemListener_;
	private final SoundsInAppProjectListener meAsSamplesListener_;
	private       SynthsInAppProjectListener meAsSynthsListener_;

	public SoundListEditor(final FXElement target, final ApplicationHub hub, final EditorEnvironmentI environment ) {
		hub_         = hub;
		environment_ = environment;
		final FXLineBox downLayout = target.setVBoxStandardInsets();

		downLayout.neverGrow().newElement().setAsLabel("All sound list").setAsGeneralSubHeading();


		controlBar_ = downLayout.newElement().setAsHorizontalToolBar();
		// The Library button starts disabled, and its action only prints a stack trace.
		controlBar_.newElement().setAsButton("Library",GameComConstants.LIBRARY_IMAGE_MARKER, this::doLibrarySoundFX ).setGraphicAbove().setDisableFX(true);
		controlBar_.newElement().setAsButton("New (Synth)", GameComConstants.NEW_IMAGE_MARKER, this::doNewSoundFX ).setGraphicAbove().setDisableFX(false);
		controlBar_.newElement().setAsButton("Import", GameComConstants.FROM_FILE_IMAGE_MARKER, this::doFileSoundFX ).setGraphicAbove();

		// Only the scroller grows, so it takes the spare height between the heading and the
		// actions row.
		samplesPaneScroller_ = downLayout.alwaysGrow().newElement().createScrollingFitToWidth();

		samplesLayout_   = samplesPaneScroller_.getContents().setFlowLayoutLeftToRightStandardInsets();

		// The drag target is the scroller rather than the flow layout, so drops anywhere in the
		// visible area are handled.
		samplesPaneScroller_.setDragHandler( new SimpleFXDragTargetHandler() {
			@Override
			public void doOver(DragEvent event, double objectActualX, double objectActualY) {
				handleDragOverFX( event );
			}
			@Override
			public void doDropped(DragEvent event, double objectActualX, double objectActualY) {
				handleDragDroppedFX(event);
			}
		} );
		downLayout.neverGrow().newElement().setAsLabel("Actions").setAsSmallLabel();

		final FXFlowLayout actionLayout = downLayout.newElement().setFlowLayoutLeftToRightStandardInsets();

		cloneButton_=actionLayout.newElement().setAsButton("Clone",this::doCloneFX );
		exportButton_=actionLayout.newElement().setAsButton("Export",this::doExportFX );
		actionLayout.newElement().setAsButton("Clear Select",this::clearSelectionFX );

		// Both branches return IS_KEEP, so one registration serves every project this editor shows
		// over its lifetime.
		meAsSystemListener_ = new GlitterSystemAdapter() {
				@Override
				public ListenerOption appProjectClosedFX(final AppProjectData closingProject, final GlitterSystemEventSource source) {
					// Only the close of the shown project is handled. The listener stays registered
					// for projects shown later.
					if (closingProject == currentProjectData_) {
						// closeProjectFX checks the project again because currentProjectData_ may
						// have changed before the queued runnable runs.
						FXUtil.fxRun(()-> closeProjectFX( closingProject ) );
						return ListenerOption.IS_KEEP;
					}
					return ListenerOption.IS_KEEP;
				}
				@Override
				public void eventDefaultHandled() {
				}
		};

		// A single Runnable is shared by every callback that needs a full rebuild.
		final Runnable rebuildSounds = this::rebuildListFX;
		meAsSamplesListener_=new SoundsInAppProjectListener(){
			@Override
			public void soundsRemoved(final PGSoundData child) {
				// Removals, positional inserts and clear-all all rebuild the whole list. Only a
				// plain add appends one button at the end.
				FXUtil.fxRun( rebuildSounds );;
			}

			@Override
			public void soundsAddedAfter(final PGSoundData baseNode, final PGSoundData addedNode) {
				FXUtil.fxRun( rebuildSounds );
			}

			@Override
			public void soundsAddedBefore(final PGSoundData baseNode, final PGSoundData addedNode) {
				FXUtil.fxRun( rebuildSounds );
			}

			@Override
			public void soundsAdded(final PGSoundData child) {
				FXUtil.fxRun(()-> doAddSoundFX( child ) );
			}

			@Override
			public void allSoundsRemoved() {
				FXUtil.fxRun( rebuildSounds );
			}
		};

		// For synths, before/after inserts append the new synth's button at the end of the layout
		// instead of at its position. Removals still rebuild.
		meAsSynthsListener_ = new SynthsInAppProjectListener() {
			@Override
			public void synthsAdded(final PGSynthData child) {
				FXUtil.fxRun(()-> doAddSynthFX( child ) );
			}

			@Override
			public void synthsRemoved(final PGSynthData child) {
				FXUtil.fxRun( rebuildSounds );
			}

			@Override
			public void synthsAddedAfter(final PGSynthData baseNode, final PGSynthData addedNode) {
				FXUtil.fxRun(()-> doAddSynthFX( addedNode ) );
			}

			@Override
			public void synthsAddedBefore(final PGSynthData baseNode, final PGSynthData addedNode) {
				FXUtil.fxRun(()-> doAddSynthFX( addedNode ) );
			}

			@Override
			public void allSynthsRemoved() {
				FXUtil.fxRun( rebuildSounds );
			}
		};

		hub.addListener( meAsSystemListener_, true );
	}

	/**
	 * Splits the selection by kind through requestData. For example, two selected samples and one
	 * synth give a sound array of 2 and a synth array of 1. The selection is left unchanged, and
	 * nothing happens when no project is shown.
	 */
	private final void doExportFX() {
		if ( currentProjectData_ != null ) {
			final SimpleVector<PGSoundData> sounds = new SimpleVector<>( selected_.size() );
			final SimpleVector<PGSynthData> synths = new SimpleVector<>( selected_.size() );
			for(final SoundHandler sh: selected_ ) {
				sh.requestData(new SoundUserI(){
					@Override
					public void setIsSample(final PGSoundData sound) {
						sounds.addElement( sound );
					}

					@Override
					public void setIsSynth(final PGSynthData sound) {
						synths.addElement( sound );
					}}
				);
			}
			environment_.requestExportSounds( currentProjectData_, sounds.copyInto( new PGSoundData[ sounds.size() ] ), synths.copyInto( new PGSynthData[ synths.size() ] ) );
		}
	}

	/**
	 * Works on a snapshot of the selection and empties selected_ at the end. Each source button is
	 * unselected, and a sample clone gets its button added here directly.
	 */
	private final void doCloneFX() {
		final SoundHandler[] selected = this.selected_.copyInto( new SoundHandler[this.selected_.size() ] );
		for(final SoundHandler sh: selected ) {
			sh.requestData(new SoundUserI(){
				@Override
				public void setIsSample(final PGSoundData sound) {
					final GlitterSoundNode cloned = sound.getRelatedSoundNodePeer().createCloneFX();
					sh.setSelectedFX( false );
					sounds_.addElement( new SoundHandler( samplesLayout_, cloned.getBaseData(), SoundListEditor.this ) );
				}

				@Override
				public void setIsSynth(final PGSynthData sound) {
					// The synths listener adds the clone's button, as it does for a new synth.
					sound.getRelatedSoundNodePeer().createCloneFX();
					sh.setSelectedFX( false );

				}}
			);
		}
		this.selected_.removeAllElements();
	}

	private final void clearSelectionFX() {
		// Unselecting each button and then emptying the list keeps button state and selected_ in
		// step.
		final SoundHandler[] selected = this.selected_.copyInto( new SoundHandler[this.selected_.size() ] );
		for(final SoundHandler sh: selected ) {
			sh.setSelectedFX( false );
		}
		this.selected_.removeAllElements();
}

	/**
	 * A handler already in the list is not added twice, and the duplicate only prints a stack
	 * trace. Both actions are enabled either way.
	 */
	private void addSelectionFX(final SoundHandler spriteHandler) {
		if ( this.selected_.containsByReference( spriteHandler ) ) {
			Thread.dumpStack();
		} else {
			this.selected_.add( spriteHandler );
		}
		cloneButton_.setDisableFX( false );
		exportButton_.setDisableFX( false );
	}

	/**
	 * Actions are disabled only when the selection becomes empty. With two selected and one
	 * cleared, they stay enabled.
	 */
	public void removeSelectionFX(final SoundHandler spriteHandler) {
		if ( !this.selected_.containsByReference( spriteHandler ) ) {
			Thread.dumpStack();
		} else {
			this.selected_.removeElementByReference( spriteHandler );
		}
		cloneButton_.setDisableFX( selected_.isEmpty() );
		exportButton_.setDisableFX( selected_.isEmpty() );
	}

	/**
	 * Accepts COPY only for a dragboard holding a sprite reference that belongs to the current
	 * project. Other references get NONE. With no project or no reference, it returns without
	 * calling acceptTransferModes.
	 */
	private final void handleDragOverFX(final DragEvent de ) {
		if ( currentProjectData_ == null ) {
			return;
		}
		final Dragboard db = de.getDragboard();
		final Object spriteRefO = db.getContent( GlitterConstants.SPRITE_DATA_REF_FORMAT );
		if (spriteRefO == null) {
			return;
		}
		final String spriteRefEncoded = spriteRefO.toString();
		if ( GlitterSprite.isRefConnectedToProject(  spriteRefEncoded, currentProjectData_ ) ) {
			de.acceptTransferModes( TransferMode.COPY );
			return;
		}
		de.acceptTransferModes( TransferMode.NONE );
	}

	private final void handleDragDroppedFX(final DragEvent de) {
		// Takes a local copy of the project so the null check and the lookup use the same value.
		final AppProjectData relatedProjectData = currentProjectData_;
		if ( relatedProjectData == null ) {
			return;
		}
		final Dragboard db = de.getDragboard();
		final Object spriteRefO = db.getContent( GlitterConstants.SPRITE_DATA_REF_FORMAT );
		if (spriteRefO != null) {
			final String spriteRefEncoded = spriteRefO.toString();
			// The result of the lookup is discarded.
			GlitterSprite.getRefSpriteQuiet( spriteRefEncoded, relatedProjectData );
		}
		// The event is consumed whenever a project is shown, even when the dragboard holds no
		// sprite reference.
		de.consume();
	}

	private final void disableActionsFX() {
		cloneButton_.setDisableFX( true );
		exportButton_.setDisableFX( true );
	}

	private final void doClearCurrentButtonsFX() {
		// Both lists are emptied before disengaging, and handlers are disengaged last-first. Then
		// every node is removed from the layout.
		final SoundHandler current[] = sounds_.copyInto( new SoundHandler[ sounds_.size() ] );
		sounds_.removeAllElements();
		selected_.removeAllElements();
		for ( int i = current.length - 1; i >= 0; i-- ) {
			current[i].disengage();
		}
		samplesLayout_.clearAll();
	}

	/**
	 * Unregisters the listeners before dropping the project, so later events from that project no
	 * longer reach this editor. It is a no-op when nothing is shown.
	 */
	public synchronized void clearAllFX() {
		if ( currentProjectData_ == null ) {
			return;
		}
		currentProjectData_.removeSoundsListener( meAsSamplesListener_ );
		currentProjectData_.removeSynthsListener( meAsSynthsListener_ );

		disableActionsFX();
		doClearCurrentButtonsFX();
		currentProjectData_ = null;
	}

/**
 * A close of any project other than the shown one is ignored.
 */
private final void  closeProjectFX(final AppProjectData closingProject) {
	if ( closingProject == currentProjectData_ ) {
		clearAllFX();
	}
}

	/**
	 * Does nothing when no project is shown.
	 */
	private final void doNewSoundFX() {
		if ( currentProjectData_ == null ) {
			return;
		}
		final GlitterProjectBundle currentProject = currentProjectData_.getGlitterHandlerPeer();
		if ( currentProject != null ) {
			currentProject.createNewSynth();
		}
	}
	private final void doLibrarySoundFX() {
		Thread.dumpStack();
	}
	private final synchronized void doFileSoundFX() {
		environment_.requestImportSoundFX( currentProjectData_ );
	}

	/**
	 * Detaches from the previous project first, otherwise both projects would feed this editor.
	 * data must be non-null, because listeners are added to it straight away. Passing the current
	 * project again clears and rebuilds the list.
	 */
	public void refreshListFX(final AppProjectData data) {
		if ( currentProjectData_ != null ) {
			closeProjectFX( currentProjectData_ );
		}
		currentProjectData_ = data;
		data.addSoundsListener( meAsSamplesListener_ );
		data.addSynthsListener( meAsSynthsListener_ );
		readdSoundssFX();
	}

	// MUST BE CALLED IN FX CONTEXT
	private final void rebuildListFX() {
		// Clearing first prevents readdSoundssFX from duplicating buttons that already exist.
		doClearCurrentButtonsFX();
		readdSoundssFX();
	}

	private final void doAddSoundFX(final PGSoundData child) {
		// Skips sounds from another project, such as a callback queued before the editor switched
		// projects.
		if ( child.getRelatedSoundNodePeer().getRelatedProject() != currentProjectData_ ) {
			return;
		}
		sounds_.addElement( new SoundHandler( samplesLayout_, child, this ) );
	}

	private final void doAddSynthFX(final PGSynthData child) {
		if ( child.getRelatedSoundNodePeer().getRelatedProject() != currentProjectData_ ) {
			return;
		}
		sounds_.addElement( new SoundHandler( samplesLayout_, child, this ) );
	}

	/**
	 * Adds samples first and then synths, so each group keeps the order the project returns it in.
	 * It does nothing with no project.
	 */
	private final void readdSoundssFX() {
		final AppProjectData data = currentProjectData_;
		if ( data != null ) {
			final PGSoundData currentSounds[] = data.getSounds( true );
			for ( int i = 0; i < currentSounds.length; i++ ) {
				sounds_.addElement( new SoundHandler( samplesLayout_, currentSounds[i], this ) );
			}
			final PGSynthData currentSounds2[] = data.getSynths( true );
			for ( int i = 0; i < currentSounds2.length; i++ ) {
				sounds_.addElement( new SoundHandler( samplesLayout_, currentSounds2[i], this ) );
			}
			// The new buttons start unselected, so the actions are disabled to match.
			disableActionsFX();
		}
	}

	/**
	 * Hides whether a button stands for a sample or a synth. requestData hands the wrapped data
	 * back through the matching SoundUserI method.
	 */
	interface SoundSpecificsI {
		public String getSoundVariableName();
		public  String getSoundLabel();
		public boolean isActive();
		public void requestData(SoundUserI user);
		public void setActive(boolean b);
		public void createIcon(ImageView play);
	}

	/**
	 * Each shown SoundSpecificsI implementation calls exactly one of these methods per
	 * requestData.
	 */
	private interface SoundUserI {
		public void setIsSample(final PGSoundData sound);
		public void setIsSynth(final PGSynthData sound);
	}

	/**
	 * Delegates every call to the wrapped synth data.
	 */
	private static final class SynthSpecific implements SoundSpecificsI {
		private final PGSynthData glitterSound_;

		public SynthSpecific(final PGSynthData glitterSound) {
			glitterSound_ = glitterSound;
		}

		@Override
		public String getSoundVariableName() {
			return glitterSound_.getSoundVariableNameValue();
		}

		@Override
		public boolean isActive() {
			return glitterSound_.isActive();
		}

		@Override
		public void requestData(final SoundUserI user) {
			user.setIsSynth( glitterSound_ );
		}

		@Override
		public void setActive(final boolean active) {
			glitterSound_.setActive( active );
		}

		@Override
		public String getSoundLabel() {
			return glitterSound_.getSoundNameValue();
		}

		@Override
		public void createIcon(final ImageView iv) {
			// The style class lets a stylesheet give synth and sample icons different looks over
			// the same play image.
			iv.getStyleClass().add( "gsynth" );
		}
	}

	/**
	 * Same delegation as SynthSpecific, but for sample data with its own style class.
	 */
	private static final class SampleSpecific implements SoundSpecificsI {
		private final PGSoundData glitterSound_;

		public SampleSpecific(final PGSoundData glitterSound) {
			glitterSound_ = glitterSound;
		}

		@Override
		public  String getSoundLabel() {
			return glitterSound_.getSoundNameValue();
		}

		@Override
		public String getSoundVariableName() {
			return glitterSound_.getSoundVariableNameValue();
		}

		@Override
		public boolean isActive() {
			return glitterSound_.isActive();
		}

		@Override
		public void requestData(final SoundUserI user) {
			user.setIsSample( glitterSound_ );
		}

		@Override
		public void createIcon(final ImageView iv) {
			iv.getStyleClass().add( "gsample" );
		}

		@Override
		public void setActive(final boolean active) {
			glitterSound_.setActive( active );
		}
	}

	/**
	 * Owns one toggle button and reports its selection changes to the parent editor.
	 */
	static final class SoundHandler {
		private final FXToggleButton spriteButton_;
		private final SoundListEditor parent_;
		final SoundSpecificsI specifics_;

		public SoundHandler(final FXFlowLayout spritesLayout, final PGSoundData glitterSound, final SoundListEditor parent) {
			this(spritesLayout,new SampleSpecific( glitterSound ), parent);
		}

		public SoundHandler(final FXFlowLayout spritesLayout, final PGSynthData glitterSound, final SoundListEditor parent) {
			this(spritesLayout,new SynthSpecific( glitterSound ), parent);
		}

		/**
		 * Builds the toggle through createWithDeleteReturn. Delete and reactivate only flip the
		 * sound's active flag, and an inactive sound's button is disabled rather than removed.
		 */
		public SoundHandler(final FXFlowLayout spritesLayout, final SoundSpecificsI specifics, final SoundListEditor parent ) {
			specifics_ = specifics;
			parent_ = parent;
			final FXElementSource.ToggleButtonBuilder bb = new FXElementSource.ToggleButtonBuilder( specifics_.getSoundLabel() );
			GlitterUtils.createWithDeleteReturn( spritesLayout.newElement(), bb, new GlitterUtils.DeleteOrReturnUser() {
				@Override
				public boolean isActive() {
					return specifics_.isActive();
				}

				@Override
				public void setToDelete() {
					setActiveFX( false );
				}

				@Override
				public void setToReactivate() {
					setActiveFX( true );
				}
			});
			final ImageView iv = bb.getResult().createGraphic().setImageView( GameComConstants.PLAY_IMAGE_MARKER );
			specifics.createIcon( iv );
			bb.getResult().setGraphicAbove();
			spriteButton_ = bb.getResult();
			spriteButton_.setOnClickAction( this::clickedFX );
			checkActiveFX();
		}

		public void setSelectedFX(final boolean selected) {
			spriteButton_.setSelectedFX( selected );
		}

		public void requestData(final SoundUserI user) {
			specifics_.requestData( user );
		}

		/**
		 * Reads the toggle's state after the click to decide whether to add itself to, or remove
		 * itself from, the parent's selection.
		 */
		private final void clickedFX() {
			if ( spriteButton_.isSelected() ) {
				parent_.addSelectionFX( this );
				return;
			}
			parent_.removeSelectionFX( this );
		}

		/**
		 * The button is enabled exactly when the sound is active.
		 */
		private final void checkActiveFX() {
			spriteButton_.setDisableFX( !specifics_.isActive() );
		}

		final void setActiveFX(final boolean isActive) {
			specifics_.setActive( isActive );
			checkActiveFX();
		}

		private final void removeListeners() {
		}

		/**
		 * Turns the toggle on without updating the parent's selection list. Callers must keep
		 * selected_ in step themselves.
		 */
		public void setSelectedFX() {
			spriteButton_.setSelectedFX( true );
		}

		public void disengage() {
			removeListeners();
		}
	}

}
