package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public class BCodeBlock {

	private interface Statement {
		public void outputTo(PrettyPrinter pp, boolean allowBlocked);

		public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports);
	}

	private final void addStatement(Statement s) {
		statements_.addElement(s);
	}

	private final SimpleVector<Statement> statements_ = new SimpleVector<Statement>();

	/** @return True only if we have at least one statement to output. */
	public boolean isHasCode() {
		// An empty anchor or sub-block still counts, so this can be true while nothing visible is
		// printed.
		return !statements_.isEmpty();
	}

	/** @return True only if there is just one statement in this code block. */
	public boolean isJustOneStatement() {
		// Counts statements at this level only. An inserted or sub-block counts as one even if it
		// holds many statements or none.
		if (statements_.size() == 1) {
			return true;
		}
		return false;
	}

	public String toString() {
		return "CODE:" + statements_;
	}

	public BExpression expression() {
		BExpression expression = new BExpression();
		// The statement holds the expression itself, so content added to the returned expression
		// later still appears at this position.
		addStatement(new ExpressionStatement(expression));
		return expression;
	}

	public void addExpression(BExpression expression) {
		addStatement(new ExpressionStatement(expression));
	}

	/** Create a while block and add it at the current point. */
	public WhileBlock whileBlock() {
		WhileBlock result = new WhileBlock();
		addWhileBlock(result);
		return result;
	}

	/** Create an if block at the current point in the code block. */
	public IfBlock ifBlock() {
		IfBlock result = new IfBlock();
		addIfBlock(result);
		return result;
	}

	/** Add a while block at the current point in the code block. */
	public void addWhileBlock(final WhileBlock block) {
		addStatement(new Statement() {
			@Override
			public String toString() {
				return "WHILE:" + block;
			}

			@Override
			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				block.completeConstruction(localVariableNameScope, imports);
			}

			@Override
			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				// Loop and conditional blocks ignore allowBlocked and always print in their own
				// form.
				block.outputTo(pp);
			}
		});
	}

	/**
	 * Shared by every block because it holds no state and has nothing to complete.
	 */
	private static final Statement RETURN_SIMPLE = new Statement() {
		@Override
		public String toString() {
			return "RETURN_SIMPLE";
		}

		public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
		}

		public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
			pp.print("return;").newLine();
		}
	};

	private static final Statement EMPTY_STATEMENT = new Statement() {

		@Override
		public String toString() {
			return "EMPTY";
		}

		public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
		}

		public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
			pp.print(";").newLine();
		}
	};

	/** Output a return statement with no return value. */
	public void returnSimple() {
		addStatement(RETURN_SIMPLE);
	}

	/** Output a statement with no content. */
	public void emptyStatement() {
		addStatement(EMPTY_STATEMENT);
	}

	/** Output a return statement with normal return value. */
	public BExpression returnNormal() {
		BExpression result = new BExpression();
		addReturn(result);
		return result;
	}

	/** Output a throw statement for some exception. */
	public BExpression throwNormal() {
		BExpression result = new BExpression();
		addThrow(result);
		return result;
	}

	/** Output a return statement with given expression. */
	public void addReturn(final BExpression result) {
		addStatement(new Statement() {
			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				// Only imports are needed here; the local name scope is not consulted.
				result.completeReferenceConstruction(imports);
			}

			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				pp.print("return ");
				result.outputTo(pp);
				pp.pchar(';').newLine();
			}

			public String toString() {
				return "Return:" + result;
			}
		});
	}

	/** Output a throw statement for the given expression. */
	public void addThrow(final BExpression result) {
		addStatement(new Statement() {
			public String toString() {
				return "THROW:" + result;
			}

			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				result.completeReferenceConstruction(imports);
			}

			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				pp.print("throw ");
				result.outputTo(pp);
				pp.pchar(';').newLine();
			}
		});
	}

	/** Create a new for block at the current point and return it. */
	public ForBlock forBlock() {
		ForBlock result = new ForBlock();
		addForBlock(result);
		return result;
	}

	public SynchronizedBlock synchronizedBlock() {
		SynchronizedBlock result = new SynchronizedBlock();
		addSynchronizedBlock(result);
		return result;
	}

	public void addSynchronizedBlock(final SynchronizedBlock block) {
		addStatement(new Statement() {
			public String toString() {
				return "SYNC_BLOCK:" + block;
			}

			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				block.completeConstruction(localVariableNameScope, imports);
			}

			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				block.outputTo(pp);
			}
		});
	}

	/** Add a for block at the current point in the code block. */
	public void addForBlock(final ForBlock block) {
		addStatement(new Statement() {
			@Override
			public String toString() {
				return "FOR_BLOCK:" + block;
			}

			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				block.completeConstruction(localVariableNameScope, imports);
			}

			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				block.outputTo(pp);
			}
		});
	}

	/** Add an if block at the current point in the code block. */
	public void addIfBlock(final IfBlock block) {
		addStatement(new Statement() {
			public String toString() {
				return "IF_BLOCK:" + block;
			}

			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				block.completeConstruction(localVariableNameScope, imports);
			}

			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				block.outputTo(pp);
			}
		});
	}

	/**
	 * Declare and add a new variable to the local variable scope of this
	 * block.
	 */
	public LocalVariableDeclaration declareVariable(String nameSource) {
		LocalVariableDeclaration lv = new LocalVariableDeclaration(nameSource);
		addDeclareVariable(lv);
		return lv;
	}

	/** Add a declaration of a variable at the current point. */
	public void addDeclareVariable(final LocalVariableDeclaration declaration) {
		addStatement(new Statement() {
			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				// Passing the scope lets the declaration register its name so later statements in
				// this block can see it.
				declaration.completeDeclarationConstruction(localVariableNameScope, imports);
			}

			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				declaration.outputTo(pp);
			}

			@Override
			public String toString() {
				return "Variable Declarations:" + declaration;
			}
		});
	}

	/** Insert the given code block at this point. */
	public void insertCode(final BCodeBlock sub) {
		addStatement(new Statement() {
			@Override
			public String toString() {
				return "INSERT:" + sub;
			}

			// Inserted code passes the flag on unchanged and adds no braces, so it prints as if
			// its statements belonged to this block.
			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				sub.outputTo(pp, allowBlocked);
			}

			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				sub.completeConstruction(localVariableNameScope, imports);
			}
		});
	}

	/**
	 * Returns an empty inserted block that can be filled later. Its code still appears at this
	 * position even if more statements follow it here.
	 */
	public BCodeBlock anchor() {
		BCodeBlock sub = new BCodeBlock();
		insertCode(sub);
		return sub;
	}

	/** Create a new sub-CodeBlock at the current point and return it. */
	public BCodeBlock createSubBlock() {
		final BCodeBlock sub = new BCodeBlock();
		addStatement(new Statement() {
			public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
				// Braces are emitted only when allowed. Inside them the sub-block always gets
				// true, so its own sub-blocks are braced too. Otherwise its statements print as
				// part of the enclosing scope.
				if (allowBlocked) {
					pp.pchar('{').increaseIndent().newLine();
					sub.outputTo(pp, true);
					pp.decreaseIndent().pchar('}').newLine();
				} else {
					sub.outputTo(pp, false);
				}
			}

			public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
				sub.completeConstruction(localVariableNameScope, imports);
			}

			@Override
			public String toString() {
				return "SUB:" + sub;
			}
		});
		return sub;
	}

	/**
	 * With more than one statement, nested sub-blocks must keep their braces, or their
	 * declarations would merge with siblings. A single statement passes the caller's flag through.
	 * For example, a block holding two createSubBlock entries prints two braced groups. A block
	 * holding only one sub-block, called with false, prints that sub-block's statements bare.
	 */
	public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
		if (statements_.size() > 1) {
			allowBlocked = true;
		}
		for (Statement s : statements_) {
			s.outputTo(pp, allowBlocked);
		}
	}

	/**
	 * The same name scope and tracker reach every nested block; no new scope is opened for
	 * sub-blocks.
	 */
	public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
		for (Statement s : statements_) {
			s.completeConstruction(localVariableNameScope, imports);
		}
	}

	private static final class ExpressionStatement implements Statement {
		public ExpressionStatement(BExpression relatedExpression) {
			relatedExpression_ = relatedExpression;
		}

		@Override
		public String toString() {
			return relatedExpression_.toString();
		}

		public void outputTo(PrettyPrinter pp, boolean allowBlocked) {
			relatedExpression_.outputTo(pp);
			pp.pchar(';').newLine();
		}

		public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
			relatedExpression_.completeReferenceConstruction(imports);
		}

		private final BExpression relatedExpression_;
	}

}
