/*
 * Callbacks through which project handlers, export panels and runner panes report to the compile
 * pane; CompileMainPane implements it with an inner adapter that forwards each call to its own
 * widgets and methods.
 */
package org.syrabex.glitter.gui.compile;

import onion.base.OFileChooser;

import org.syrabex.glitter.internalrunner.DebugPanel;
import org.syrabex.glitter.internalrunner.error.RuntimeErrorPanel;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.XRunnable;

/**
 * Something that can do stuff to make the compile panel do stuff
 *
 */
public interface CompilePaneParentI {

	/**
	 * In CompileMainPane, each call halts the previous task's callback before returning a fresh
	 * one.
	 */
	AlgorithmCallback getNewTaskCallback();
	void appendMessage(String string);
	void setExportButtonsDisabledFX(boolean b);
	ErrorTracker getAsErrorTracker();
	void compileFinishedFX(boolean autoGenerateFX);
	void compileFailedFX(String disabledFX);
	SimpleLogger getLogger();
	OFileChooser requestFileChooser(String string);
	RuntimeErrorPanel getErrorPanel();
	DebugPanel getDebugPanel();
	void pauseStateChangedFX(boolean paused);
	TaskInterface doTask(XRunnable xRunnable);
}
