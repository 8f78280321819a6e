/*
 * Wraps one AppProjectData with the ApplicationHub that owns it and the file last read or saved,
 * and answers the ProjectInstanceI calls for app projects. Most calls go to the project's Glitter
 * handler peer: search, saved state, sprites, actions, location and save data. Compile, quick
 * compile and run requests go back to the hub with the data attached. The last-access file and the
 * glitter-project flag are the only mutable state, and updateAccessFile sets both. A save first
 * asks the hub for a full update, then builds the save data through the thread pool, and a
 * callback writes the bytes to the target file.
 */
package org.syrabex.glitter.hub;

import java.io.File;
import java.io.IOException;

import onion.fx.FXStage;

import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.project.BitmapEditMatchup;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.SaveDataTargetI;
import org.syrabex.glitter.walnut.event.event.GlitterSystemKiosk;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectListener;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.prefs.base.FolderPrefsData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.ThreadPool;

public final class AppProjectInstance
	implements ProjectInstanceI {
	private final AppProjectData data_;
	private final ApplicationHub parent_;
	private File lastAccessFile_;
	/**
	 * Taken from the constructor argument and forced to true by updateAccessFile.
	 * isLastAccessGlitterProject reports it as stored.
	 */
	private boolean lastAccessWasGlitterProject_ = false;
	
	public AppProjectInstance(final AppProjectData data,
			final ApplicationHub parent,
			final File lastAccessFile,
			final boolean lastAccessWasGlitterProject) {
		this.data_ = data;
		this.lastAccessFile_ = lastAccessFile;
		this.parent_ = parent;
		this.lastAccessWasGlitterProject_ = lastAccessWasGlitterProject;
	}
	@Override
	public File getDefaultSaveFolder(final FolderPrefsData folderPrefs) {
		return new File(folderPrefs.getAppProjectFolderValue());
	}
	@Override
	public boolean isLastAccessGlitterProject() {
		return this.lastAccessWasGlitterProject_;
	}
	@Override
	public boolean isAppProject(final AppProjectData appData) {
		// Identity comparison, so only the very same AppProjectData object matches, never an equal
		// copy.
		if (appData == this.data_) {
			return true;
		}
		return false;
	}
	@Override
	public boolean isSaved() {
		return this.data_.getGlitterHandlerPeer().isSaved();
	}
	@Override
	public boolean isMatchingProject(final String filename, final File file) {
		// Matching uses File.equals on the last access file. While no file is recorded, every
		// query gives false.
		return (this.lastAccessFile_ == null) 
				? false : this.lastAccessFile_.equals(file);
	}
	@Override
	public boolean isLoadedProject() {
		return true;
	}
	@Override
	public void getFindInProject(final String searchString,
			final boolean ignoreCase,
			final SimpleVector<SearchResult> resultStore) {
		this.data_.getGlitterHandlerPeer().getFindInProject(
				searchString, ignoreCase, resultStore);
	}
	@Override
	public void requestCompileCurrentFX(final ApplicationHub parent,
			FXStage callerWindowFrame,
			boolean debugMode) {
		// The compile runs in the hub, which gets this project's data along with the frame and
		// debug flag.
		parent.doCompileAppFX(this.data_, callerWindowFrame, debugMode);
	}
	@Override
	public void requestCompileCurrentActionsFX(final ApplicationHub parent,
			final FXStage callerWindowFrame,
			final boolean debugMode) {
		parent.doCompileActionsAppFX(this.data_);
	}
	public GlitterSprite createNewSprite(final String spriteName,
			final GlitterImage[] images) {
		return this.data_.getGlitterHandlerPeer().createNewSprite(
				spriteName,
				images);
	}
	public GlitterActionSetBuild getCurrentCompiledActionBlocks() {
		return this.data_.getGlitterHandlerPeer().getCurrentActionSetBuild();
	}
	@Override
	public void nudgeCurrentProjectUpdate() {
		this.data_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
	}
	@Override
	public void closeProjectFX(final GlitterSystemEventSource source,
			final GlitterSystemKiosk listeners,
			final GlitterProjectListener meAsProjectListener) {
		// Order: detach the given listener, drop this instance from the hub, then fire the closed
		// event, so listeners that rebuild from the hub's projects no longer see it.
		this.data_.getGlitterHandlerPeer().removeProjectListener(meAsProjectListener);
		this.parent_.projectRemovedNotifyByProject(this);
		listeners.fireAppProjectClosedFX(this.data_, source);
	}
	@Override
	public void getCurrentProjectData(final ProjectsUserI user) {
		user.setIsApp(this.data_);
	}
	public AppProjectData getBaseData() {
		return this.data_;
	}
	@Override
	public File getLastAccessFile() {
		return this.lastAccessFile_;
	}
	@Override
	public void updateAccessFile(final File newFile) {
		this.lastAccessFile_ = newFile;
		// Any new access file counts as a Glitter project file, whatever the constructor was
		// given.
		this.lastAccessWasGlitterProject_ = true;
	}
	@Override
	public void saveProjectFX(final File f,
			final ApplicationHub parent,
			final ThreadPool threads,
			final ApplicationHub.SaveCompletedAction saveCompleteCallbackMaybeNull) {
		final AppProjectData currentProjectMaybeNull = this.data_;
		// The hub's full update is requested on the calling thread before the save data build is
		// handed to the thread pool.
		parent.requestFullUpdateFX();
		currentProjectMaybeNull.
				getGlitterHandlerPeer().
				buildSaveDataNewThread(new SaveDataTargetI() {
					@Override
					public boolean fileBuilt(final byte[] fileData) {
						try {
							// The callback hears saveCompletedFX only after the write succeeds. An
							// IOException instead logs, reports saveFailedFX when a callback
							// exists, and returns false.
							IOTools.writeFile(f,fileData);
							Debug.println("Save completed");
						} catch (IOException e) {
							Debug.println("IO PROBLEMS SAVING:"+e);
							if (saveCompleteCallbackMaybeNull != null) {
								saveCompleteCallbackMaybeNull.saveFailedFX("IO problems saving");
							}
							return false;
						}
						Debug.println("Save completed:",
								saveCompleteCallbackMaybeNull);
						if (saveCompleteCallbackMaybeNull != null) {
							saveCompleteCallbackMaybeNull.saveCompletedFX(f);
						}
						return true;
					}
					@Override
					public void buildFailed(final String reason) {
						// A build failure is only logged, and the callback gets neither
						// saveFailedFX nor saveCompletedFX.
						Debug.println("BUILD FAILED:"+reason);
					}
				} , threads
				);
	}
	@Override
	public void requestQuickCompileFX(final ApplicationHub parent,
			final QuickCompilationUser user,
			final ErrorTracker errorTracker,
			final AlgorithmCallback externalCallback) {
		parent.doQuickCompileAppFX(this.data_, user, errorTracker, externalCallback);
	}
	public BitmapEditMatchup getCurrentProjectBinaryEditMatchup() {
		return this.data_.getGlitterHandlerPeer().getBinaryEditMatchup();
	}
	
	@Override
	public void doLastBuildRunInternal(final ApplicationHub parent,
			FXStage mainFrame) {
		final GAppBuild lastBuild = this.data_.
				getGlitterHandlerPeer().
				getLastBuildIfSuccessfulCompilation();
		// When the peer returns null, the message is logged and nothing runs. Otherwise the hub
		// runs the build with the main frame.
		if (lastBuild != null) {
			parent.doRunAppInternal(mainFrame, lastBuild);
		} else {
			Debug.println("NO BUILD AVAILABLE");
		}
	}
	@Override
	public boolean updateLocation(final String location) {
		final String currentLocation = this.data_.
				getGlitterHandlerPeer().getLastLocationValue();
		// location must be non-null, and a null stored value counts as different. Example: with
		// "a" stored, passing "a" writes nothing and returns false, while passing "b" stores "b"
		// and returns true.
		if (!location.equals(currentLocation)) {
			this.data_.getGlitterHandlerPeer().setLastLocationValue(location);
			return true;
		}
		return false;
	}
	@Override
	public void startSave(final ThreadPool threads,
			final SaveDataTargetI saveTarget) {
		// Unlike saveProjectFX, no full update is requested and the caller's target receives the
		// built bytes directly.
		this.data_.getGlitterHandlerPeer().buildSaveDataNewThread(
				saveTarget,
				threads);
	}
	@Override
	public String getProjectCurrentName() {
		return this.data_.getProjectNameValue();
	}
	@Override
	public boolean isC64Project(final C64ProjectData data) {
		// An app instance never claims a C64 or MPU project.
		return false;
	}
	@Override
	public boolean isMPUProject(final MPUProjectData query) {
		return false;
	}

}
