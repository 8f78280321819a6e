/*
 * Defines the callbacks for building statement trees. An Indirect creates one statement kind at a
 * time, and the returned pattern peer hands out factories for nested statements, expressions,
 * types or data values. Control-flow peers nest further JStatementPeer.Indirect instances for
 * their bodies, so statements recurse the way expressions do in JExpressionPeer. Every pattern
 * peer here declares end() to close its node. Some pattern names repeat those in JExpressionPeer;
 * inside this class the simple names resolve to the types declared here.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class JStatementPeer {

	// ::: Abstract-JStatement:Indirect ::::::::::::::::::::::::::::::::

	public interface Indirect {

		public abstract StructDefBlockPatternPeer createStructDefBlock();

		/**
		 * An inline request carries two offset pairs: one for the whole statement and one for the
		 * inline name.
		 */
		public abstract void createInlineRequest(int offset_start, int offset_end, String nameInline, int offset_nameInline_start, int offset_nameInline_end);

		public abstract FunctionDefBlockPatternPeer createFunctionDefBlock();

		public abstract DesignBlockPatternPeer createDesignBlock();

		public abstract AdjustBlockPatternPeer createAdjustBlock();

		/**
		 * Function, struct, design and adjust blocks take no arguments and add their named entries
		 * through the returned peer, whereas a subroutine def gets its name here and its body from
		 * getJStatementForStatements.
		 */
		public abstract SubroutineDefPatternPeer createSubroutineDef(int offset_start, int offset_end, String subroutine_name, int offset_subroutine_name_start, int offset_subroutine_name_end);

		/**
		 * An extern design is a leaf carrying three names, each with its own start and end offset.
		 */
		public abstract void createExternDesignBlock(String nameDesign, int offset_nameDesign_start, int offset_nameDesign_end, String namePackage, int offset_namePackage_start, int offset_namePackage_end, String nameEntry, int offset_nameEntry_start, int offset_nameEntry_end);

		public abstract IfElsePatternPeer createIfElse(int offset_start, int offset_end);

		public abstract IfPatternPeer createIf(int offset_start, int offset_end);

		public abstract RepeatPatternPeer createRepeat(int offset_start, int offset_end);

		public abstract WhilePatternPeer createWhile(int offset_start, int offset_end);

		/**
		 * The iterator name is fixed here; the array being iterated and the loop body come from
		 * the returned peer.
		 */
		public abstract ForOverPatternPeer createForOver(int offset_start, int offset_end, String nameIterator, int offset_nameIterator_start, int offset_nameIterator_end);

		public abstract ForNormalPatternPeer createForNormal(int offset_start, int offset_end);

		public abstract OnTypePatternPeer createOnType(int offset_start, int offset_end);

		public abstract RepeatUntilPatternPeer createRepeatUntil(int offset_start, int offset_end);

		public abstract void createBreakSimple(int offset_start, int offset_end);

		/**
		 * modifier_constant carries the constant flag, and the name is fixed here; the type and
		 * initial value are supplied afterwards through the returned peer.
		 */
		public abstract LocalDeclarationPatternPeer createLocalDeclaration(boolean modifier_constant, String name_variable, int offset_name_start, int offset_name_end);

		public abstract LocalDefinePatternPeer createLocalDefine(int offset_start, int offset_end);

		/**
		 * createLocalLabelDef and createLabelDef share a signature, so only the method called
		 * tells a local label apart from an ordinary one.
		 */
		public abstract void createLocalLabelDef(String name_label, int offset_label_start, int offset_label_end);

		public abstract void createLabelDef(String name_label, int offset_label_start, int offset_label_end);

		public abstract OrgDeclarationPatternPeer createOrgDeclaration(int offset_start, int offset_end);

		/**
		 * The CPU declarations take only the span of the statement, so the method called is the
		 * whole of the information.
		 */
		public abstract void createCPU6502Declaration(int offset_start, int offset_end);

		public abstract void createCPUAVR5Declaration(int offset_start, int offset_end);

		public abstract void createCPUPIC16Declaration(int offset_start, int offset_end);

		/**
		 * Returns this class's own OpAssignOperationPatternPeer, a type separate from the one in
		 * JExpressionPeer even though the members match.
		 */
		public abstract OpAssignOperationPatternPeer createOpAssignOperation(String op, int offset_op_start, int offset_op_end);

		/**
		 * Byte, short and int data share one peer shape and differ only in the create method; each
		 * value is built through a JDataValuePeer factory.
		 */
		public abstract ByteDataPatternPeer createByteData(int offset_start, int offset_end);

		public abstract ShortDataPatternPeer createShortData(int offset_start, int offset_end);

		public abstract IntDataPatternPeer createIntData(int offset_start, int offset_end);

		public abstract StructDataPatternPeer createStructData(int offset_start, int offset_end);

		public abstract AssignmentPatternPeer createAssignment(int offset_start, int offset_end);

		/**
		 * The trap flag and the called name are fixed at creation; base and argument expressions
		 * follow through the returned peer.
		 */
		public abstract FunctionCallPatternPeer createFunctionCall(boolean trap, String name, int offset_name_start, int offset_name_end);

		public abstract MLPatternPeer createML();

		public abstract BlockPatternPeer createBlock();

		/**
		 * Takes no arguments at all, so no position is reported for an extra semicolon.
		 */
		public abstract void createExtraSemiColon();

	}

	// ::: JStatement-AdjustBlock:Pattern :::::::::::::::::::::::::::::::

	public interface AdjustBlockPatternPeer {

		public abstract void end();

		/**
		 * Adds one named design to an adjust block and returns its peer, which supplies the
		 * design-element factory.
		 */
		public abstract AdjustDesignPatternPeer addAdjustDesignForBlock(String nameDesign, int offset_nameDesign_start, int offset_nameDesign_end);

	}

	// ::: JStatement-Assignment:Pattern ::::::::::::::::::::::::::::::::

	public interface AssignmentPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

	// ::: JStatement-Block:Pattern ::::::::::::::::::::::::::::::::::::

	public interface BlockPatternPeer {

		public abstract void end();

		public abstract JStatementPeer.Indirect getJStatementForStatements();

	}

	// ::: JStatement-ByteData:Pattern ::::::::::::::::::::::::::::::::::

	public interface ByteDataPatternPeer {

		public abstract void end();

		public abstract JDataValuePeer.Indirect getJDataValueForValue();

	}

	// ::: JStatement-DesignBlock:Pattern :::::::::::::::::::::::::::::::

	public interface DesignBlockPatternPeer {

		public abstract void end();

		/**
		 * Design blocks add named designs the same way, returning a DesignPatternPeer for each
		 * added name.
		 */
		public abstract DesignPatternPeer addDesignForBlock(String nameDesign, int offset_nameDesign_start, int offset_nameDesign_end);

	}

	// ::: JStatement-ForNormal:Pattern ::::::::::::::::::::::::::::::::

	public interface ForNormalPatternPeer {

		public abstract void end();

		/**
		 * A normal for loop has four children, each fetched separately: the initialisation
		 * statement, the conditional expression, the loop-end statement and the body statements.
		 */
		public abstract JStatementPeer.Indirect getJStatementForInitialisation();

		public abstract JExpressionPeer.Indirect getJExpressionForConditonal();

		public abstract JStatementPeer.Indirect getJStatementForLoopEnd();

		public abstract JStatementPeer.Indirect getJStatementForStatements();

	}

	// ::: JStatement-ForOver:Pattern ::::::::::::::::::::::::::::::::::

	public interface ForOverPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForArraySource();

		public abstract JStatementPeer.Indirect getJStatementForStatements();

	}

	// ::: JStatement-FunctionCall:Pattern ::::::::::::::::::::::::::::

	public interface FunctionCallPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

		public abstract JExpressionPeer.Indirect getJExpressionForArgument();

	}

	// ::: JStatement-FunctionDefBlock:Pattern ::::::::::::::::::::::::::

	public interface FunctionDefBlockPatternPeer {

		public abstract void end();

		/**
		 * Each added function def gets its own span and name offsets; parameters and body are
		 * filled through the returned FunctionDefPatternPeer.
		 */
		public abstract FunctionDefPatternPeer addFunctionDefForDef(int offset_start, int offset_end, String name, int offset_name_start, int offset_name_end);

	}

	// ::: JStatement-IfElse:Pattern ::::::::::::::::::::::::::::::::::::

	public interface IfElsePatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForConditional();

		/**
		 * The true and false branches come from separate statement factories; IfPatternPeer below
		 * has only the true branch.
		 */
		public abstract JStatementPeer.Indirect getJStatementForTrueStatement();

		public abstract JStatementPeer.Indirect getJStatementForFalseStatement();

	}

	// ::: JStatement-If:Pattern :::::::::::::::::::::::::::::::::::::::

	public interface IfPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForConditional();

		public abstract JStatementPeer.Indirect getJStatementForTrueStatement();

	}

	// ::: JStatement-IntData:Pattern ::::::::::::::::::::::::::::::::::::

	public interface IntDataPatternPeer {

		public abstract void end();

		public abstract JDataValuePeer.Indirect getJDataValueForValue();

	}

	// ::: JStatement-LocalDeclaration:Pattern :::::::::::::::::::::::::

	public interface LocalDeclarationPatternPeer {

		public abstract void end();

		/**
		 * The name and constant flag were given at creation; the type and the initial value are
		 * built here.
		 */
		public abstract JTypePeer.Indirect getJTypeForType();

		public abstract JExpressionPeer.Indirect getJExpressionForInitialValue();

	}

	// ::: JStatement-LocalDefine:Pattern ::::::::::::::::::::::::::::::

	public interface LocalDefinePatternPeer {

		public abstract void end();

		/**
		 * A local define can add a named struct block, whose type comes from the returned
		 * LocalDefineStructDataPatternPeer, and it also exposes a location expression.
		 */
		public abstract LocalDefineStructDataPatternPeer addLocalDefineStructDataForStructBlock(String name, int offset_name_start, int offset_name_end);

		public abstract JExpressionPeer.Indirect getJExpressionForLocation();

	}

	// ::: JStatement-ML:Pattern :::::::::::::::::::::::::::::::::::::::

	public interface MLPatternPeer {

		public abstract void end();

		/**
		 * The nested statement is built through an MLStatementPeer factory rather than a
		 * JStatementPeer one.
		 */
		public abstract MLStatementPeer.Indirect getMLStatementForStatement();

	}

	// ::: JStatement-OnType:Pattern ::::::::::::::::::::::::::::::::::::

	public interface OnTypePatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

		/**
		 * Adds one branch keyed by a type specifier and returns
		 * OnTypeElementPeer.SpecifiedPatternPeer, whose body is a statement factory.
		 */
		public abstract OnTypeElementPeer.SpecifiedPatternPeer addOptionSpecifiedOfOnTypeElementForElement(String type_specifier, int offset_type_specifier_start, int offset_type_specifier_end);

	}

	// ::: JStatement-OpAssignOperation:Pattern :::::::::::::::::::::::::

	public interface OpAssignOperationPatternPeer {

		public abstract void end();

		public abstract VariableReferencePeer.Indirect getVariableReferenceForTarget();

		public abstract JExpressionPeer.Indirect getJExpressionForAdjustment();

	}

	// ::: JStatement-OrgDeclaration:Pattern ::::::::::::::::::::::::::::

	public interface OrgDeclarationPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

	// ::: JStatement-Repeat:Pattern ::::::::::::::::::::::::::::::::::::

	public interface RepeatPatternPeer {

		public abstract void end();

		/**
		 * The repeat count is a full expression, not a number fixed at creation.
		 */
		public abstract JExpressionPeer.Indirect getJExpressionForLoopCount();

		public abstract JStatementPeer.Indirect getJStatementForStatements();

	}

	// ::: JStatement-RepeatUntil:Pattern ::::::::::::::::::::::::::::::

	public interface RepeatUntilPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForConditional();

		public abstract JStatementPeer.Indirect getJStatementForStatement();

	}

	// ::: JStatement-ShortData:Pattern ::::::::::::::::::::::::::::::::::

	public interface ShortDataPatternPeer {

		public abstract void end();

		public abstract JDataValuePeer.Indirect getJDataValueForValue();

	}

	// ::: JStatement-StructData:Pattern ::::::::::::::::::::::::::::::::

	public interface StructDataPatternPeer {

		public abstract void end();

		/**
		 * Struct data values go through JStructDataValuePeer, whose creator takes element and
		 * value names instead of expressions.
		 */
		public abstract JStructDataValuePeer.Indirect getJStructDataValueForValue();

	}

	// ::: JStatement-StructDefBlock:Pattern :::::::::::::::::::::::::::

	public interface StructDefBlockPatternPeer {

		public abstract void end();

		/**
		 * Adds a struct def with both its whole span and its name's offsets; its fields come
		 * through JStructDefPatternPeer.
		 */
		public abstract JStructDefPatternPeer addJStructDefForDef(int offset_start, int offset_end, String nameStruct, int offset_nameStruct_start, int offset_nameStruct_end);

	}

	// ::: JStatement-SubroutineDef:Pattern :::::::::::::::::::::::::::::

	public interface SubroutineDefPatternPeer {

		public abstract void end();

		public abstract JStatementPeer.Indirect getJStatementForStatements();

	}

	// ::: JStatement-While:Pattern ::::::::::::::::::::::::::::::::::::::

	public interface WhilePatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForConditional();

		public abstract JStatementPeer.Indirect getJStatementForStatement();

	}

}
