package org.syrabex.zenroren.appbuild;

import org.syrabex.zenroren.runtime.JProjectRuntimeEnvironment;
import org.syrabex.solar.general.SimpleLogger;

/**
* Exception that is thrown when a project execution fails. 
*/
public class JExecutionFailedException extends Exception {
	
	/**
	* Prints the error messages from this Exception to the Log.
	*/
	public void outputExecutionInfo(SimpleLogger  outputLogger) {
		// The notes come from the runtime environment of the failed run.
		projectEnvironment_.outputCompileNotes(outputLogger);
	}

	/**
	 * Package-private, so only code in this package can create it.
	 */
	JExecutionFailedException(JProjectBuild baseBuild, JProjectBuild.ExecuteResult bestAttemptResult, JProjectRuntimeEnvironment projectEnvironment) {
		baseBuild_ = baseBuild;
		bestAttemptResult_ = bestAttemptResult;
		projectEnvironment_ = projectEnvironment;
	}

	/**
	* Returns the best attempt result for this execution.
	*/
	public JProjectBuild.ExecuteResult getBestAttemptResult() {
		// Holds the data store and operations the run produced, even though errors were reported.
		return bestAttemptResult_;
	}
	
	// the basic project that we are trying to execute... 
	private final JProjectBuild baseBuild_;
	
	// the best attempt result... 
	private final JProjectBuild.ExecuteResult bestAttemptResult_;
	
	private final JProjectRuntimeEnvironment projectEnvironment_;

}
