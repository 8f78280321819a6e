/*
 * Provides the system frame quantum as an INT script variable through one shared instance. Both
 * access methods return the same SimpleBPExpression wrapping SYSTEM_FRAME_QUANTUM, whatever scope,
 * error output or environment the caller passes.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.AbstractAppVariable;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class SystemFrameQuantumVariable extends AbstractAppVariable implements GeneralVariableI {
	/**
	 * The constructor is private, so this is the only instance.
	 */
	public static final SystemFrameQuantumVariable INSTANCE = new SystemFrameQuantumVariable();
	/**
	 * Built once at class initialization and shared by every read.
	 */
	private static final SimpleBPExpression ACCESS = new SimpleBPExpression(StandardBPExpressions.SYSTEM_FRAME_QUANTUM);
	private SystemFrameQuantumVariable() { super(StandardGTypes.INT_TYPE); }
	public void createAccessExpression(ExpressionTargetI target,
			ErrorOutput usageError, boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
		// The macro flag, scope and environment are ignored, so every reader gets the same
		// app-space access typed INT.
		target.setAppSpace(ACCESS, StandardGTypes.INT_TYPE, usageError);
		
	}
	public GeneralExpressionI createGeneralAccessExpression(
			MacroExScopeMark variableUserMacroScope, ErrorOutput usageError,
			GSExecutionEnvironmentI environment) throws ParsingException {
		return ACCESS;
	}
}
