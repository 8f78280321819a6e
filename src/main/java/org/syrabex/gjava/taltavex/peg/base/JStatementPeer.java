package org.syrabex.gjava.taltavex.peg.base;

/**
 * These are the statement variants. As with expressions, the void methods carry everything in
 * their arguments, and the others return a peer with child slots.
 */
public final class JStatementPeer {
	public interface Indirect {
		EventBlockPatternPeer createEventBlock();
		UnknownBlockPatternPeer createUnknownBlock();
		/**
		 * BlockDef and ConstructorDef both hand out BlockParameterDefPatternPeer for parameters,
		 * so default values behave the same in both.
		 */
		BlockDefPatternPeer createBlockDef(boolean arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
		ConstructorDefPatternPeer createConstructorDef(boolean arg0,int arg1,int arg2);
		WeakBlockPatternPeer createWeakBlock(int arg0,int arg1);
		WeakBlockDotDotPatternPeer createWeakBlockDotDot(int arg0,int arg1);
		StrongBlockPatternPeer createStrongBlock(int arg0,int arg1);
		StrongBlockDotDotPatternPeer createStrongBlockDotDot(int arg0,int arg1);
		void createDeleteRequest(int arg0,int arg1);
		IfElsePatternPeer createIfElse(boolean arg0,int arg1,int arg2);
		SloppyBlockPatternPeer createSloppyBlock(int arg0,int arg1);
		SloppyBlockDotDotPatternPeer createSloppyBlockDotDot(int arg0,int arg1);
		IfPatternPeer createIf(boolean arg0,int arg1,int arg2);
		ForeverPatternPeer createForever(int arg0,int arg1);
		/**
		 * GoScene, Broadcast and MessageDeclaration take names as strings and have no child slots.
		 */
		void createGoScene(int arg0,int arg1,String arg2,int arg3,int arg4);
		PromiseCallPatternPeer createPromiseCall(int arg0,int arg1);
		TrackDeclarationPatternPeer createTrackDeclaration(String arg0,int arg1,int arg2);
		RepeatPatternPeer createRepeat(boolean arg0,int arg1,int arg2);
		WhilePatternPeer createWhile(boolean arg0,int arg1,int arg2);
		RepeatUntilPatternPeer createRepeatUntil(int arg0,int arg1);
		void createYield(int arg0,int arg1);
		void createBreakSimple(int arg0,int arg1);
		BreakIfPatternPeer createBreakIf(int arg0,int arg1);
		void createBroadcast(boolean arg0,boolean arg1,String arg2,int arg3,int arg4);
		/**
		 * The plain and let forms take an explicit type slot. The var form returns a peer with no
		 * type slot and takes fewer flags.
		 */
		LocalDeclarationPatternPeer createLocalDeclaration(boolean arg0,boolean arg1,int arg2,boolean arg3,String arg4,int arg5,int arg6);
		LocalDeclarationWithLetPatternPeer createLocalDeclarationWithLet(boolean arg0,boolean arg1,int arg2,boolean arg3,String arg4,int arg5,int arg6);
		LocalDeclarationWithVarPatternPeer createLocalDeclarationWithVar(boolean arg0,boolean arg1,String arg2,int arg3,int arg4);
		/**
		 * The list and scratch sloppy declarations take the same argument shape. Only the list
		 * form has a type slot.
		 */
		LocalListDeclarationPatternPeer createLocalListDeclaration(boolean arg0,int arg1,boolean arg2,String arg3,int arg4,int arg5);
		ScratchSloppyDeclarationPatternPeer createScratchSloppyDeclaration(boolean arg0,int arg1,boolean arg2,String arg3,int arg4,int arg5);
		void createMessageDeclaration(String arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
		BlockPatternPeer createBlock();
		PauseIfDeclarationPatternPeer createPauseIfDeclaration(int arg0,int arg1);
		void createPauseDeclaration(int arg0,int arg1);
		ExpressionPatternPeer createExpression();
		/**
		 * Takes no arguments at all, not even the int pair the other variants receive.
		 */
		void createExtraSemiColon();
	}
	public interface BlockDefPatternPeer {
		void end();
		/**
		 * Getter names in the singular (Statement) and the plural (Statements) are distinct
		 * methods. Callers must use the exact name declared on each peer.
		 */
		Indirect getJStatementForStatement();
		BlockParameterDefPatternPeer addBlockParameterDefForParameter(String arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
	}
	public interface BlockPatternPeer {
		void end();
		Indirect getJStatementForStatements();
	}
	public interface BreakIfPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForConditional();
	}
	public interface ConstructorDefPatternPeer {
		void end();
		Indirect getJStatementForStatement();
		BlockParameterDefPatternPeer addBlockParameterDefForParameter(String arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
	}
	/**
	 * Exposes no slots directly. Its contents come through the JEventBlockPatternPeer returned by
	 * the add method.
	 */
	public interface EventBlockPatternPeer {
		void end();
		JEventBlockPatternPeer addJEventBlockForBlock();
	}
	public interface ExpressionPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForExpression();
	}
	public interface ForeverPatternPeer {
		void end();
		Indirect getJStatementForStatements();
	}
	public interface IfPatternPeer {
		void end();
		Indirect getJStatementForTrueStatement();
		JExpressionPeer.Indirect getJExpressionForConditional();
	}
	public interface IfElsePatternPeer {
		void end();
		Indirect getJStatementForTrueStatement();
		Indirect getJStatementForFalseStatement();
		JExpressionPeer.Indirect getJExpressionForConditional();
	}
	public interface LocalDeclarationPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForInitialValue();
		JTypePeer.Indirect getJTypeForType();
	}
	public interface LocalDeclarationWithLetPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForInitialValue();
		JTypePeer.Indirect getJTypeForType();
	}
	public interface LocalDeclarationWithVarPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForInitialValue();
	}
	public interface LocalListDeclarationPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForInitialValue();
		JTypePeer.Indirect getJTypeForType();
	}
	public interface PauseIfDeclarationPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForConditional();
	}
	/**
	 * Besides the expression, a promise call has two statement slots, one for then and one for
	 * fail.
	 */
	public interface PromiseCallPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForExpression();
		Indirect getJStatementForThenStatement();
		Indirect getJStatementForFailStatement();
	}
	public interface RepeatPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForLoopCount();
		Indirect getJStatementForStatements();
	}
	/**
	 * The statement and condition slots are separate, so they can be filled in either order.
	 */
	public interface RepeatUntilPatternPeer {
		void end();
		Indirect getJStatementForStatement();
		JExpressionPeer.Indirect getJExpressionForConditional();
	}
	public interface ScratchSloppyDeclarationPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForInitialValue();
	}
	public interface SloppyBlockPatternPeer {
		void end();
		Indirect getJStatementForStatement();
	}
	public interface SloppyBlockDotDotPatternPeer {
		void end();
		Indirect getJStatementForStatement();
	}
	public interface StrongBlockPatternPeer {
		void end();
		Indirect getJStatementForStatements();
	}
	public interface StrongBlockDotDotPatternPeer {
		void end();
		Indirect getJStatementForStatements();
	}
	public interface TrackDeclarationPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForValue();
		JTypePeer.Indirect getJTypeForType();
	}
	/**
	 * Like EventBlockPatternPeer, this wraps another peer instead of exposing a statement slot
	 * directly.
	 */
	public interface UnknownBlockPatternPeer {
		void end();
		JUnknownBlockPatternPeer addJUnknownBlockForBlock();
	}
	public interface WeakBlockPatternPeer {
		void end();
		Indirect getJStatementForStatements();
	}
	public interface WeakBlockDotDotPatternPeer {
		void end();
		Indirect getJStatementForStatements();
	}
	public interface WhilePatternPeer {
		void end();
		Indirect getJStatementForStatement();
		JExpressionPeer.Indirect getJExpressionForConditional();
	}
}
