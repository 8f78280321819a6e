/*
 * A statement wrapping one event block. The parser creates the block through
 * addJEventBlockForBlock, which must happen before resolutionPass or either build pass uses it. At
 * root level the block is built as a script statement inside a scratch-block child environment.
 * Elsewhere the block is flagged as not used at root, and the target receives an empty macro
 * statement.
 */
package org.syrabex.glitter.script;

import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.gscript.GSEventBlock;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.language.ErrorOutput;

public class EventBlockStatement implements JStatementPeer.EventBlockPatternPeer, GSStatementI {
	private final ErrorOutput error_;
	private GSEventBlock eventBlock_;
	private final CompileEnvironmentI environment_;
	private final GExecutionSpaceType parentSpace_;

	public EventBlockStatement(ErrorOutput error, CompileEnvironmentI parentEnvironment,
			GExecutionSpaceType parentSpace) {
		parentSpace_ = parentSpace;
		// The block compiles in its own macro scope, which shares variables with the enclosing
		// environment.
		environment_ = parentEnvironment.createNewMacroScopeSubEnvironmentWithSharedVariables();
		error_ = error;
	}

	@Override
	public String toString() {
		return "EVENT_BLOCK_STATEMENT:[" + eventBlock_ + "]";
	}

	@Override
	public void resolutionPass() {
		eventBlock_.resolutionPass();
	}

	@Override
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment) {
		// Reached when the event block is not at the root level
		eventBlock_.markNotUsedAtRootError();
		target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
		// The scratch-block child makes isRootLevel report false for everything built inside the
		// block.
		buildEnvironment = buildEnvironment.getScratchBlockChild();
		return eventBlock_.buildScriptStatement(buildEnvironment);
	}

	@Override
	public void end() {
	}

	@Override
	public JEventBlockPatternPeer addJEventBlockForBlock() {
		// Each call replaces any earlier block. The block runs in the child execution space of the
		// parent space.
		return eventBlock_ = new GSEventBlock(100, 100, error_, environment_, parentSpace_.getChildSpace());
	}
}
