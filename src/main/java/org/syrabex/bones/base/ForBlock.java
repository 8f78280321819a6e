package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Builds a Java for statement. Initialisers are kept in a linked list with the newest at the head.
 * Output and completion walk to the oldest first, so initialisers appear in the order they were
 * added.
 */
public class ForBlock {
	private final BCodeBlock codeBlock_;

	private final BExpression terminateConditional_;

	private final BExpression loopConditional_;

	private Handler initials_;

	public ForBlock() {
		this(new BExpression(), new BExpression(), new BCodeBlock());
	}

	public ForBlock(BExpression terminateConditional, BExpression loopConditional, BCodeBlock codeBlock) {
		terminateConditional_ = terminateConditional;
		loopConditional_ = loopConditional;
		codeBlock_ = codeBlock;
	}

	public BExpression getTerminateConditional() {
		return terminateConditional_;
	}

	public BExpression getLoopConditional() {
		return loopConditional_;
	}

	public BCodeBlock getMainCode() {
		return codeBlock_;
	}

	/**
	 * Add the given variable to the per-loop initialisation of variables. Variables in initialisation are output as full declaration heads (including type) and are separated by the for loops
	 * own commas.
	 */
	public void addInitialVariable(LocalVariableDeclaration variable) {
		initials_ = new LocalVariableHandler(variable, initials_);
	}

	/**
	 * Add an expression to the per-loop initialisation of variables.
	 * NOTE: Cannot be variable declaration.
	 */
	public void addInitialExpression(BExpression expression) {
		initials_ = new ExpressionHandler(expression, initials_);
	}

	/**
	 * Create a variable according to the specified name and add to the per-loop initialisation of variables. Variables in initialisation are output as full declaration heads (including type) and
	 * are separated by the for loops own commas.
	 */
	public LocalVariableDeclaration initialVariable(String name) {
		LocalVariableDeclaration variable = new LocalVariableDeclaration(name);
		addInitialVariable(variable);
		return variable;
	}

	/**
	 * Add an expression to the per-loop initialisation of variables.
	 * NOTE: Cannot be variable declaration.
	 */
	public BExpression initialExpression() {
		BExpression expression = new BExpression();
		addInitialExpression(expression);
		return expression;
	}

	/**
	 * Completes construction of the initialisers, conditionals and loop body.
	 */
	public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
		// Initialisers are completed before the conditions and the body, all in the caller's
		// scope. Loop variables are therefore named in the same scope as the body's locals.
		if (initials_ != null) {
			initials_.completeConstruction(localVariableNameScope, imports);
		}
		terminateConditional_.completeReferenceConstruction(imports);
		loopConditional_.completeReferenceConstruction(imports);
		codeBlock_.completeConstruction(localVariableNameScope, imports);
	}

	/**
	 * Outputs the for loop, indenting the loop body.
	 */
	public final void outputTo(PrettyPrinter pp) {
		pp.print("for(");
		if (initials_ != null) {
			initials_.outputTo(pp);
		}
		// Both " ; " separators are always written, so with no initialisers the result is "for( ;
		// cond ; step)". An empty expression leaves its slot blank.
		pp.print(" ; ");
		terminateConditional_.outputTo(pp);
		pp.print(" ; ");
		loopConditional_.outputTo(pp);
		pp.print(") {").increaseIndent().newLine();
		codeBlock_.outputTo(pp, false);
		pp.decreaseIndent().pchar('}').newLine();
	}

	private static interface Handler {
		void completeConstruction(NameScope localVariableNameScope, ImportTracker imports);

		void outputTo(PrettyPrinter pp);
	}

	private static abstract class AbstractHandler implements Handler {
		private final Handler next_;

		public AbstractHandler(Handler next) {
			next_ = next;
		}

		/**
		 * Recursing into next_ first completes the handlers in the order they were added, which
		 * matches the output order.
		 */
		@Override
		public final void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
			if (next_ != null) {
				next_.completeConstruction(localVariableNameScope, imports);
			}
			completeConstructionImpl(localVariableNameScope, imports);
		}

		@Override
		public final void outputTo(PrettyPrinter pp) {
			// A ", " comes after every earlier handler, so adding expressions x then y prints "x,
			// y".
			if (next_ != null) {
				next_.outputTo(pp);
				pp.print(", ");
			}
			outputToImpl(pp);
		}

		public abstract void outputToImpl(PrettyPrinter pp);

		public abstract void completeConstructionImpl(NameScope localVariableNameScope, ImportTracker imports);
	}

	private static final class LocalVariableHandler extends AbstractHandler implements Handler {
		private final LocalVariableDeclaration base_;

		public LocalVariableHandler(LocalVariableDeclaration base, Handler next) {
			super(next);
			base_ = base;
		}

		@Override
		public void completeConstructionImpl(NameScope localVariableNameScope, ImportTracker imports) {
			base_.completeDeclarationConstruction(localVariableNameScope, imports);
		}

		@Override
		public void outputToImpl(PrettyPrinter pp) {
			// The declaration is printed without its own semicolon, because the ';' separators
			// come from ForBlock.outputTo.
			base_.outputToWithoutSemicolonBit(pp);
		}
	}

	private static final class ExpressionHandler extends AbstractHandler implements Handler {
		private final BExpression base_;

		public ExpressionHandler(BExpression base, Handler next) {
			super(next);
			base_ = base;
		}

		@Override
		public void completeConstructionImpl(NameScope localVariableNameScope, ImportTracker imports) {
			base_.completeReferenceConstruction(imports);
		}

		@Override
		public void outputToImpl(PrettyPrinter pp) {
			base_.outputTo(pp);
		}
	}

}
