/*
 * Builds an event type in three steps: resolution against a compile environment, registering
 * interest points in the build environment, and compiling to a GEventTypeI for an execution
 * environment. createDirect adapts an already built direct event type to this flow.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.language.CompileObjectMark;

public interface GSEventTypeBuilderI {
	void registerInterestPoints(FileBuildEnvironmentI environment);
	GEventTypeI buildCompiledEventType(GSExecutionEnvironmentI environment);
	void resolutionPass(CompileEnvironmentI baseEnvironment);
	
	/**
	 * The returned builder always yields the same result object. Registering interest points
	 * delegates to result with the captured parse mark, and resolution does nothing.
	 */
	public static GSEventTypeBuilderI createDirect(GEventTypeI.DirectGEventTypeI result, CompileObjectMark parseMark) {
		return new GSEventTypeBuilderI() {

			@Override
			public GEventTypeI buildCompiledEventType(GSExecutionEnvironmentI environment) {
				return result;
			}

			@Override
			public void registerInterestPoints(FileBuildEnvironmentI environment) {
				result.doRegisterInterestPoints(environment, parseMark);
			}

			@Override
			public void resolutionPass(CompileEnvironmentI baseEnvironment) {
				// Nothing, just an empty declaration
			}

		};
	}
}
