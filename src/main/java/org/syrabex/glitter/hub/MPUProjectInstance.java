/*
 * Wraps one MPUProjectData with its owning ApplicationHub and last-access file, and answers the
 * ProjectInstanceI calls for MPU projects. Search, saved state, location and save data go to the
 * project's Glitter handler peer. A compile request goes to the hub's doCompileAVRFX, and an
 * actions compile does nothing. The last-access file is the only mutable state. Saving asks the
 * hub for a full update, then builds save data on the thread pool and writes it to the chosen file
 * from a callback.
 */
package org.syrabex.glitter.hub;

import java.io.File;
import java.io.IOException;

import onion.fx.FXStage;

import org.syrabex.glitter.global.SearchResult;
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

public final class MPUProjectInstance
	implements ProjectInstanceI {
	private final MPUProjectData data_;
	private final ApplicationHub parent_;
	/**
	 * The last file read or saved, possibly null at construction. Only updateAccessFile changes
	 * it.
	 */
	private File lastAccessFile_;
	
	public MPUProjectInstance(final MPUProjectData data,
			final ApplicationHub parent,
			final File lastAccessFile) {
		this.data_ = data;
		this.parent_ = parent;
		this.lastAccessFile_ = lastAccessFile;
	}
	
	@Override
	public File getDefaultSaveFolder(final FolderPrefsData folderPrefs) {
		return new File(folderPrefs.getMpuProjectFolderValue());
	}
	@Override
	public void requestCompileCurrentActionsFX(final ApplicationHub parent,
			final FXStage callerWindowFrame,
			final boolean debugMode) {
		//No action build for MPU
	}
	@Override
	public boolean isMatchingProject(final String filename, final File file) {
		// File.equals on the last access file decides the match, and a missing file always gives
		// false.
		return (this.lastAccessFile_ == null) 
				? false : this.lastAccessFile_.equals(file);
	}
	@Override
	public boolean isAppProject(final AppProjectData appData) {
		return false;
	}
	@Override
	public boolean isSaved() {
		return this.data_.getGlitterHandlerPeer().isSaved();
	}
	@Override
	public boolean isC64Project(final C64ProjectData query) {
		return false;
	}
	@Override
	public boolean isMPUProject(final MPUProjectData query) {
		// Identity comparison, so only the same MPUProjectData object is claimed.
		if (query == this.data_) {
			return true;
		}
		return false;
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
			final FXStage callerWindowFrame,
			final boolean debugMode) {
		
		// The hub's AVR compile receives this MPU project's data, frame and debug flag.
		parent.doCompileAVRFX(this.data_, callerWindowFrame, debugMode);
	}
	@Override
	public void nudgeCurrentProjectUpdate() {
		this.data_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
	}
	@Override
	public void closeProjectFX(final GlitterSystemEventSource source,
			final GlitterSystemKiosk listeners,
			final GlitterProjectListener meAsProjectListener) {
		// No listener is removed here. The hub is told first, then the closed event fires.
		this.parent_.projectRemovedNotifyByProject(this);
		listeners.fireMpuProjectClosedFX(this.data_, source);
	}
	@Override
	public void getCurrentProjectData(final ProjectsUserI user) {
		// Tells the user the current project through setIsAVR with this MPU data.
		user.setIsAVR(this.data_);
	}
	@Override
	public void saveProjectFX(final File f,
			final ApplicationHub parent,
			final ThreadPool threads,
			final ApplicationHub.SaveCompletedAction saveCompleteCallbackMaybeNull) {
		final MPUProjectData currentProjectMaybeNull = this.data_;
		
		// The full update is requested first, then the save data build is handed to the pool.
		parent.requestFullUpdateFX();
		
		currentProjectMaybeNull.
				getGlitterHandlerPeer().
				buildSaveDataNewThread(new SaveDataTargetI() {
					@Override
					public boolean fileBuilt(final byte[] fileData) {
						// fileData must be non-null, because its length is read before anything is
						// written.
						Debug.println("GOT FILE:",fileData.length);
						try {
							// A failed write logs, reports saveFailedFX when a callback exists and
							// returns false. saveCompletedFX follows only success.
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
						// Only logged, so the callback is told nothing on a failed build.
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
		throw Debug.finishMeMarker();
	}
	@Override
	public void doLastBuildRunInternal(final ApplicationHub parent,
			final FXStage mainFrame) {
		throw Debug.finishMeMarker();
	}
	@Override
	public boolean updateLocation(final String location) {
		final String currentLocation = this.data_.
				getGlitterHandlerPeer().getLastLocationValue();
		// location must be non-null, and a null stored value counts as a change. Example: stored
		// "p", argument "p" gives false; argument "q" stores "q" and gives true.
		if (!location.equals(currentLocation)) {
			this.data_.getGlitterHandlerPeer().setLastLocationValue(location);
			return true;
		}
		return false;
	}
	@Override
	public void startSave(final ThreadPool threads,
			final SaveDataTargetI saveTarget) {
		// The caller's target gets the built bytes directly, with no hub update first.
		this.data_.getGlitterHandlerPeer().buildSaveDataNewThread(
				saveTarget,
				threads);
	}
	@Override
	public String getProjectCurrentName() {
		return this.data_.getProjectNameValue();
	}
	@Override
	public File getLastAccessFile() {
		return this.lastAccessFile_;
	}
	@Override
	public void updateAccessFile(final File newFile) {
		this.lastAccessFile_ = newFile;
	}
	@Override
	public boolean isLastAccessGlitterProject() {
		// Constant true for MPU instances.
		return true;
	}

}
