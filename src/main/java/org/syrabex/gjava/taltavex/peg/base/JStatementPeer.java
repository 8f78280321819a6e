/*
 * Defines the callbacks through which statements are delivered. Indirect stands for one statement
 * slot, and each create method picks a statement kind with its flags and positions. Leaf kinds
 * such as yields, simple breaks, broadcasts and scene changes return nothing. The rest return a
 * pattern peer that hands out statement, expression or type Indirects for their parts, so control
 * structures nest by re-entering Indirect. Every pattern peer declares end().
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class JStatementPeer {
	/**
	 * Boolean parameters are flags fixed at the create call. createEventBlock, createUnknownBlock,
	 * createBlock, createExpression and createExtraSemiColon take no arguments.
	 */
	public interface Indirect {
		EventBlockPatternPeer createEventBlock();
		UnknownBlockPatternPeer createUnknownBlock();
		/**
		 * Parameters are added one by one on the returned peer, each with a positioned type and
		 * name and its own default-value peer.
		 */
		BlockDefPatternPeer createBlockDef(boolean isTurboExtra,int keywordLine,int keywordCharacter,String blockName,int blockNameLine,int blockNameCharacter);
		/**
		 * This works like a block definition but has no name, and its flag is isTurbo rather than
		 * isTurboExtra.
		 */
		ConstructorDefPatternPeer createConstructorDef(boolean isTurbo,int keywordLine,int keywordCharacter);
		/**
		 * Weak, strong and sloppy blocks each have a DotDot variant with the same peer shape. The
		 * weak and strong ones hold a statements slot, and the sloppy ones a statement slot.
		 */
		WeakBlockPatternPeer createWeakBlock(int keywordLine,int keywordCharacter);
		WeakBlockDotDotPatternPeer createWeakBlockDotDot(int keywordLine,int keywordCharacter);
		StrongBlockPatternPeer createStrongBlock(int keywordLine,int keywordCharacter);
		StrongBlockDotDotPatternPeer createStrongBlockDotDot(int keywordLine,int keywordCharacter);
		void createDeleteRequest(int keywordLine,int keywordCharacter);
		/**
		 * createIfElse, createIf, createRepeat and createWhile take isStarMode at creation, and no
		 * peer method sets it later.
		 */
		IfElsePatternPeer createIfElse(boolean isStarMode,int keywordLine,int keywordCharacter);
		SloppyBlockPatternPeer createSloppyBlock(int keywordLine,int keywordCharacter);
		SloppyBlockDotDotPatternPeer createSloppyBlockDotDot(int keywordLine,int keywordCharacter);
		IfPatternPeer createIf(boolean isStarMode,int keywordLine,int keywordCharacter);
		ForeverPatternPeer createForever(int keywordLine,int keywordCharacter);
		void createGoScene(int keywordLine,int keywordCharacter,String sceneName,int sceneNameLine,int sceneNameCharacter);
		PromiseCallPatternPeer createPromiseCall(int keywordLine,int keywordCharacter);
		/**
		 * labelExtra is a string beside the keyword position. The tracked value and its type
		 * arrive through the peer.
		 */
		TrackDeclarationPatternPeer createTrackDeclaration(String labelExtra,int keywordLine,int keywordCharacter);
		RepeatPatternPeer createRepeat(boolean isStarMode,int keywordLine,int keywordCharacter);
		WhilePatternPeer createWhile(boolean isStarMode,int keywordLine,int keywordCharacter);
		RepeatUntilPatternPeer createRepeatUntil(int keywordLine,int keywordCharacter);
		void createYield(int keywordLine,int keywordCharacter);
		void createBreakSimple(int keywordLine,int keywordCharacter);
		BreakIfPatternPeer createBreakIf(int keywordLine,int keywordCharacter);
		/**
		 * Broadcasts take no keyword position. They carry only the positioned message ID, plus the
		 * isBroadcastAndWaitComplete and isNetExtra flags.
		 */
		void createBroadcast(boolean isBroadcastAndWaitComplete,boolean isNetExtra,String messageID,int messageIDLine,int messageIDCharacter);
		/**
		 * createLocalDeclaration, createLocalDeclarationWithLet and createScratchSloppyDeclaration
		 * take isArray with an int arrayStart, while the list form takes arrayStartExtra. Only the
		 * Var and sloppy peers lack a type slot.
		 */
		LocalDeclarationPatternPeer createLocalDeclaration(boolean isScratch,boolean isArray,int arrayStart,boolean isNet,String name,int nameLine,int nameCharacter);
		LocalDeclarationWithLetPatternPeer createLocalDeclarationWithLet(boolean isApp,boolean isArray,int arrayStart,boolean isNet,String name,int nameLine,int nameCharacter);
		LocalDeclarationWithVarPatternPeer createLocalDeclarationWithVar(boolean isApp,boolean isNet,String name,int nameLine,int nameCharacter);
		LocalListDeclarationPatternPeer createLocalListDeclaration(boolean isScratchExtra,int arrayStartExtra,boolean isNetExtra,String name,int nameLine,int nameCharacter);
		ScratchSloppyDeclarationPatternPeer createScratchSloppyDeclaration(boolean isArray,int arrayStart,boolean isNet,String name,int nameLine,int nameCharacter);
		void createMessageDeclaration(String scratchIDExtra,int keywordLine,int keywordCharacter,String name,int nameLine,int nameCharacter);
		/**
		 * A plain block has no keyword position. Its contents come through its statements slot.
		 */
		BlockPatternPeer createBlock();
		/**
		 * The pause-if form takes a conditional expression on its peer. createPauseDeclaration is
		 * a leaf with only its keyword position.
		 */
		PauseIfDeclarationPatternPeer createPauseIfDeclaration(int keywordLine,int keywordCharacter);
		void createPauseDeclaration(int keywordLine,int keywordCharacter);
		ExpressionPatternPeer createExpression();
		void createExtraSemiColon();
	}
	public interface BlockDefPatternPeer {
		void end();
		Indirect getJStatementForStatement();
		BlockParameterDefPatternPeer addBlockParameterDefForParameter(String type,int typeLine,int typeCharacter,String name,int nameLine,int nameCharacter);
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
		BlockParameterDefPatternPeer addBlockParameterDefForParameter(String type,int typeLine,int typeCharacter,String name,int nameLine,int nameCharacter);
	}
	/**
	 * Event and unknown blocks do not take statements directly. Their peers return a further
	 * JEventBlockPatternPeer or JUnknownBlockPatternPeer, which carries the type and statement
	 * slots.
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
	/**
	 * The false branch has its own slot next to the true branch and the condition. IfPatternPeer
	 * lacks this slot.
	 */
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
	 * A promise call exposes an expression slot plus separate then and fail statement slots.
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
