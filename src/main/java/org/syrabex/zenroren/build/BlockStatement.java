package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public final class BlockStatement implements JBStatementI {
	private final JBStatementI[] base_;
	
	public BlockStatement(JBStatementI[] base) {
		base_ = base;
	}
	
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		// TODO: in actual interpreter, can defer schedule all statements and call the next directly?
		
		int length = base_.length;
		// Children run strictly in array order, so each sees what earlier ones set; an empty block
		// does nothing.
		for(int i = 0; i < length; i++) {
			base_[i].execute(environment, variables);
		}
	}
}
