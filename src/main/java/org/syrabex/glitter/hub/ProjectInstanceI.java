/*
 * Declares what each loaded project type supplies to the ApplicationHub: identity checks against
 * the three project data kinds, search, saving, compiling, running, location tracking and
 * access-file bookkeeping. The static helpers search an array of instances for the one that wraps
 * a given project data object. They rely on isAppProject and isC64Project, which the
 * implementations in this package answer by reference identity.
 */
package org.syrabex.glitter.hub;

import java.io.File;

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
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.ThreadPool;

public interface ProjectInstanceI {
	public File getLastAccessFile();
	public void updateAccessFile(File newFile);
	/**
	 * The implementations here decide the match by comparing the File with the recorded
	 * last-access file.
	 */
	public boolean isMatchingProject(String filename, File file);
	public boolean isLastAccessGlitterProject();
	public boolean isAppProject(AppProjectData appData);
	public boolean isC64Project(C64ProjectData query);
	public boolean isMPUProject(MPUProjectData query);
	public void getFindInProject(String searchString,
			boolean ignoreCase,
			SimpleVector<SearchResult> resultStore);
	public void nudgeCurrentProjectUpdate();
	public void closeProjectFX(final GlitterSystemEventSource source,
			final GlitterSystemKiosk listeners,
			final GlitterProjectListener meAsProjectListener);
	public void getCurrentProjectData(final ProjectsUserI user);
	public void saveProjectFX(final File f,
			final ApplicationHub parent,
			final ThreadPool threads,
			final ApplicationHub.SaveCompletedAction saveCompleteCallbackMaybeNull);
	public void startSave(final ThreadPool threads,
			final SaveDataTargetI saveTarget);
	public void requestQuickCompileFX(final ApplicationHub parent,
			final QuickCompilationUser user,
			final ErrorTracker errorTracker,
			final AlgorithmCallback externalCallback);
	public void doLastBuildRunInternal(final ApplicationHub parent,
			final FXStage mainFrame);
	public void requestCompileCurrentFX(final ApplicationHub parent,
			final FXStage callerWindowFrame,
			final boolean debugMode);
	public void requestCompileCurrentActionsFX(final ApplicationHub parent,
			final FXStage callerWindowFrame,
			final boolean debugMode);
	public String getProjectCurrentName();
	/**
	 * Returns true only when the stored location changed, and then records the new one.
	 */
	public boolean updateLocation(String currentLocation);
	public File getDefaultSaveFolder(FolderPrefsData folderPrefs);
	public boolean isLoadedProject();
	public boolean isSaved();
	public static ProjectInstanceI getAppProjectOrNull(final ProjectInstanceI[] set,
			final AppProjectData queryData) {
		// Scans from the last element down, so with several matches the highest index wins. An
		// empty array gives null, and each element must be non-null because it is called.
		for (int i = (set.length-1) ; i >= 0 ; i--) {
			final ProjectInstanceI p = set[i];
			if (p.isAppProject(queryData)) {
				return p;
			}
		}
		return null;
	}
	public static ProjectInstanceI getC64ProjectOrNull(final ProjectInstanceI[] set,
			final C64ProjectData queryData) {
		// Same backward scan as the app lookup. It returns null when nothing matches or the array
		// is empty.
		for (int i = (set.length-1) ; i >= 0 ; i--) {
			final ProjectInstanceI p = set[i];
			if (p.isC64Project(queryData)) {
				return p;
			}
		}
		return null;
	}
}
