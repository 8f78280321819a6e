package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Holds one decoder per grammar pattern. Each forwards NodeConstruction callbacks to the peer node
 * it was built with.
 */
public final class AllDecodersZenroren
{
	/**
	 * Adapts the callbacks for one for-over statement onto its peer node. Sub-node slot 0 is the
	 * array source expression and slot 1 is the statements. Each sub-node is given a node from the
	 * matching peer and, where that node has parts, a decoder for them.
	 */
	public static final class ForOverDecoder implements NodeConstruction
	{
		/**
		 * This is the for-over node itself. Both slots are resolved through it, using its
		 * array-source peer for slot 0 and its statements peer for slot 1.
		 */
		private final JStatementPeer.ForOverPatternPeer peer_;
		
		/**
		 * Type codes are numbered separately for each slot. Type 0 means OpAssignOperation in slot
		 * 0 but StructDefBlock in slot 1, so a code is meaningless without its slot. A type code
		 * that matches no branch is dropped without error, and so is any slot index other than 0
		 * or 1.
		 */
		@Override
        public final void addSubNode(int i, ResolvedPackratElement subNode)
        {
			// Slot 0 holds the array source expression. Every expression branch fetches the peer
			// again. A null peer skips the sub-node entirely, so no node is created and no decoder
			// is attached.
			if (i == 0) //sub expression
			{
				final int type = subNode.getType();
				// Each branch is a separate if, not an else-if. Because every code here is
				// distinct, at most one branch runs for a sub-node. A repeated code in a new
				// branch would make both branches run and build two nodes.
				if (type == 0) // OpAssignOperation
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            // Argument token 0 is read without a null check, so the grammar must
			            // supply it for this type. Its string value is passed as the symbol, and
			            // its line and character give the position.
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.OpAssignOperationPatternPeer node = peer.createOpAssignOperation(
			                symbolToken.getStringValue(),
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            // The decoder is attached to the sub-node before node.end() is called, so
			            // the node is ended only after updateConstruction has returned. The same
			            // order is kept in every branch. A null node leaves the sub-node without a
			            // new decoder, and end() is then never called.
			            if (node != null) {
			            	subNode.updateConstruction(new OpAssignOperationDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 1) // PostInc
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            // Only the position of token 0 is used. The operation itself is fixed by
			            // the type code, so no string value is read.
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.PostIncPatternPeer node = peer.createPostInc(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new PostIncDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 2) // PostDec
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.PostDecPatternPeer node = peer.createPostDec(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new PostDecDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 3) // Assignment
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.AssignmentPatternPeer node = peer.createAssignment(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new AssignmentDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 4) // MessyAssignment
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.MessyAssignmentPatternPeer node = peer.createMessyAssignment(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new MessyAssignmentDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 5) // BinaryTop
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            // The three Binary kinds (BinaryTop, Binary1, Binary2) pass the token
			            // string as well as its position. The operator text therefore travels with
			            // the node instead of being fixed by the type code, as it is for Addition
			            // or LessThan.
			            final JExpressionPeer.BinaryTopPatternPeer node = peer.createBinaryTop(symbolToken.getStringValue(),
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new BinaryTopDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 6) // LessThan
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.LessThanPatternPeer node = peer.createLessThan(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new LessThanDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 7) // GreaterThan
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.GreaterThanPatternPeer node = peer.createGreaterThan(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new GreaterThanDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 8) // Addition
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.AdditionPatternPeer node = peer.createAddition(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new AdditionDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 9) // Subtraction
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.SubtractionPatternPeer node = peer.createSubtraction(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new SubtractionDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 10) // Multiplication
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.MultiplicationPatternPeer node = peer.createMultiplication(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new MultiplicationDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 11) // Divide
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.DividePatternPeer node = peer.createDivide(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new DivideDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 12) // Binary1
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.Binary1PatternPeer node = peer.createBinary1(symbolToken.getStringValue(),
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new Binary1Decoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 13) // Binary2
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.Binary2PatternPeer node = peer.createBinary2(symbolToken.getStringValue(),
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new Binary2Decoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 14) // PreInc
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.PreIncPatternPeer node = peer.createPreInc(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new PreIncDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 15) // PreDec
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.PreDecPatternPeer node = peer.createPreDec(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new PreDecDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 16) // Not
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.NotPatternPeer node = peer.createNot(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new NotDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 17) // Negative
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.NegativePatternPeer node = peer.createNegative(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new NegativeDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 18) // ArrayRef
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            // ArrayRef, ArrayRefNoBounds and Array use token 0 only as a position
			            // mark. No string value is read from it.
			            final BaseToken arrayMark = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.ArrayRefPatternPeer node = peer.createArrayRef(
			                arrayMark.getLineNumber(),
			                arrayMark.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new ArrayRefDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 19) // ArrayRefNoBounds
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken arrayMark = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.ArrayRefNoBoundsPatternPeer node = peer.createArrayRefNoBounds(
			                arrayMark.getLineNumber(),
			                arrayMark.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new ArrayRefNoBoundsDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 20) // FunctionCall
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            // An expression function call passes the name and position but no flag.
			            // The statement form at type 30 in slot 1 also passes a general boolean.
			            final JExpressionPeer.FunctionCallPatternPeer node = peer.createFunctionCall(symbolToken.getStringValue(),
			            	symbolToken.getLineNumber(),
			            	symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new FunctionCallDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 21) // Array
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken arrayMark = subNode.getBaseArgumentToken(0);
			            final JExpressionPeer.ArrayPatternPeer node = peer.createArray(
			                arrayMark.getLineNumber(),
			                arrayMark.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new ArrayDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 22) // LocalLabelRef
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            // The leaf kinds (LocalLabelRef, Double, Integer, HexInt, BinaryInt,
			            // String, Boolean) keep no returned node. They therefore get no decoder
			            // and no end() call.
			            peer.createLocalLabelRef(symbolToken.getStringValue(),
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			        }
				}
				
				if (type == 23) // VariableRef
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            // No token is read here, so the peer receives no position for a variable
			            // reference from this call. Everything further is left to
			            // VariableRefDecoder.
			            final JExpressionPeer.VariableRefPatternPeer node = peer.createVariableRef();
			            if (node != null) {
			            	subNode.updateConstruction(new VariableRefDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 24) // Double
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken value = subNode.getBaseArgumentToken(0);
			            // The token value is read already converted to double. The Integer branch
			            // below reads a long instead.
			            peer.createDouble(value.getDoubleValue(),
			                value.getLineNumber(),
			                value.getCharacterNumber());
			        }
				}
				
				if (type == 25) // Integer
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken value = subNode.getBaseArgumentToken(0);
			            // The literal is read through getLongValue, so its range is that of a Java
			            // long.
			            peer.createInteger(value.getLongValue(),
			                value.getLineNumber(),
			                value.getCharacterNumber());
			        }
				}
				
				if (type == 26) // HexInt
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken value = subNode.getBaseArgumentToken(0);
			            // HexInt and BinaryInt pass the raw token text rather than a number, so
			            // any digit conversion and range check is left to the peer.
			            peer.createHexInt(value.getStringValue(),
			                value.getLineNumber(),
			                value.getCharacterNumber());
			        }
				}
				
				if (type == 27) // BinaryInt
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken value = subNode.getBaseArgumentToken(0);
			            peer.createBinaryInt(value.getStringValue(),
			                value.getLineNumber(),
			                value.getCharacterNumber());
			        }
				}
				
				if (type == 28) // String
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken value = subNode.getBaseArgumentToken(0);
			            peer.createString(value.getStringValue(),
			                value.getLineNumber(),
			                value.getCharacterNumber());
			        }
				}
				
				if (type == 29) // Boolean
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            final BaseToken value = subNode.getBaseArgumentToken(0);
			            peer.createBoolean(value.getBooleanValue(),
			                value.getLineNumber(),
			                value.getCharacterNumber());
			        }
				}
				
				if (type == 30) // Bracketed
				{
			        final JExpressionPeer.Indirect peer = peer_.getJExpressionForArraySource();
			        if (peer != null)
			        {
			            // Bracketed takes no token and no position. The inner expression is left
			            // to BracketedDecoder.
			            final JExpressionPeer.BracketedPatternPeer node = peer.createBracketed();
			            if (node != null) {
			            	subNode.updateConstruction(new BracketedDecoder(node));
			            	node.end();}
			        }
				}
			}
			// Slot 1 holds the statements, resolved against the statement peer rather than the
			// expression peer. As in slot 0, each branch fetches the peer again, and a null peer
			// leaves the sub-node untouched.
			if (i == 1) //sub statement
			{
				final int type = subNode.getType();
				// Several block kinds (StructDefBlock, FunctionDefBlock, DesignBlock, AdjustBlock,
				// ML, Block) read no token. They pass nothing to their create call and rely
				// entirely on their decoder.
				if (type == 0) // StructDefBlock
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final JStatementPeer.StructDefBlockPatternPeer node = peer.createStructDefBlock();
			            if (node != null) {
			            	subNode.updateConstruction(new StructDefBlockDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 1) // InlineRequest
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // Token 0 is the inline keyword and is used only for its position. Token 1
			            // is the filename, passed with its text and its own position.
			            final BaseToken inlineToken = subNode.getBaseArgumentToken(0);
			            final BaseToken filenameToken = subNode.getBaseArgumentToken(1);
			            peer.createInlineRequest(
			            		inlineToken.getLineNumber(),
			            		inlineToken.getCharacterNumber(),
			            		filenameToken.getStringValue(),
			            		filenameToken.getLineNumber(),
			            		filenameToken.getCharacterNumber());
			        }
				}
				
				if (type == 2) // FunctionDefBlock
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final JStatementPeer.FunctionDefBlockPatternPeer node = peer.createFunctionDefBlock();
			            if (node != null) {
			            	subNode.updateConstruction(new FunctionDefBlockDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 3) // DesignBlock
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final JStatementPeer.DesignBlockPatternPeer node = peer.createDesignBlock();
			            if (node != null) {
			            	subNode.updateConstruction(new DesignBlockDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 4) // AdjustBlock
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final JStatementPeer.AdjustBlockPatternPeer node = peer.createAdjustBlock();
			            if (node != null) {
			            	subNode.updateConstruction(new AdjustBlockDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 5) // SubroutineDef
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // Token 0 gives the keyword position. Token 1 gives the subroutine name
			            // together with its own position.
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final BaseToken nameToken = subNode.getBaseArgumentToken(1);
			            final JStatementPeer.SubroutineDefPatternPeer node = peer.createSubroutineDef(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber(),
			                nameToken.getStringValue(),
			                nameToken.getLineNumber(),
			                nameToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new SubroutineDefDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 6) // ExternDesignBlock
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // Three tokens are read in fixed order: type, label, then filename. Each
			            // passes its text and position, and nothing is attached because no node is
			            // kept.
			            final BaseToken typeToken = subNode.getBaseArgumentToken(0);
			            final BaseToken labelToken = subNode.getBaseArgumentToken(1);
			            final BaseToken filenameToken = subNode.getBaseArgumentToken(2);
			            peer.createExternDesignBlock(typeToken.getStringValue(),
			                typeToken.getLineNumber(),
			                typeToken.getCharacterNumber(),
			                labelToken.getStringValue(),
			                labelToken.getLineNumber(),
			                labelToken.getCharacterNumber(),
			                filenameToken.getStringValue(),
			                filenameToken.getLineNumber(),
			                filenameToken.getCharacterNumber());
			        }
				}
				
				if (type == 7) // IfElse
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.IfElsePatternPeer node = peer.createIfElse(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new IfElseDecoder(node));
			            	node.end();}
			        }
				}

				if (type == 8) // If
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.IfPatternPeer node = peer.createIf(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new IfDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 9) // Repeat
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.RepeatPatternPeer node = peer.createRepeat(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new RepeatDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 10) // While
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.WhilePatternPeer node = peer.createWhile(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new WhileDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 11) // ForOver
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // A nested for-over gets its own ForOverDecoder, so the same two-slot
			            // routing repeats at every level of nesting.
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final BaseToken nameToken = subNode.getBaseArgumentToken(1);
			            final JStatementPeer.ForOverPatternPeer node = peer.createForOver(
			            	keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber(),
			                nameToken.getStringValue(),
			                nameToken.getLineNumber(),
			                nameToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new ForOverDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 12) // ForNormal
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.ForNormalPatternPeer node = peer.createForNormal(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new ForNormalDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 13) // OnType
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.OnTypePatternPeer node = peer.createOnType(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new OnTypeDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 14) // RepeatUntil
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.RepeatUntilPatternPeer node = peer.createRepeatUntil(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new RepeatUntilDecoder(node));
			            	node.end();}
			        }
				}
				
				// BreakSimple keeps no node. Only the keyword position is passed, and nothing is
				// attached to the sub-node.
				if (type == 15) // BreakSimple
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            peer.createBreakSimple(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			        }
				}
				
				if (type == 16) // LocalDeclaration
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken nameToken = subNode.getBaseArgumentToken(0);
			            // General boolean 0 falls back to false when the sub-node carries no such
			            // flag. It is passed ahead of the name.
			            final JStatementPeer.LocalDeclarationPatternPeer node = peer.createLocalDeclaration(
			                subNode.getGeneralBoolean(0, false),
			                nameToken.getStringValue(),
			                nameToken.getLineNumber(),
			                nameToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new LocalDeclarationDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 17) // LocalDefine
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.LocalDefinePatternPeer node = peer.createLocalDefine(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new LocalDefineDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 18) // LocalLabelDef
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // Local label definitions pass only the label text and its position. No
			            // decoder is attached.
			            final BaseToken labelToken = subNode.getBaseArgumentToken(0);
			            peer.createLocalLabelDef(labelToken.getStringValue(),
			                labelToken.getLineNumber(),
			                labelToken.getCharacterNumber());
			        }
				}
				
				if (type == 19) // LabelDef
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // Label definitions mirror the local form above, passing only text and
			            // position.
			            final BaseToken labelToken = subNode.getBaseArgumentToken(0);
			            peer.createLabelDef(labelToken.getStringValue(),
			                labelToken.getLineNumber(),
			                labelToken.getCharacterNumber());
			        }
				}
				
				if (type == 20) // OrgDeclaration
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.OrgDeclarationPatternPeer node = peer.createOrgDeclaration(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new OrgDeclarationDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 21) // CPU6502Declaration
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // The three CPU declarations pass only the keyword position and keep no
			            // node.
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            peer.createCPU6502Declaration(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			        }
				}
				
				if (type == 22) // CPUAVR5Declaration
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            peer.createCPUAVR5Declaration(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			        }
				}
				
				if (type == 23) // CPUPIC16Declaration
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            peer.createCPUPIC16Declaration(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			        }
				}
				
				// Slot 1 has its own OpAssignOperation, Assignment and FunctionCall kinds built on
				// JStatementPeer node types. They use the _1 decoders because those take the
				// statement node types rather than the expression ones from slot 0.
				if (type == 24) // OpAssignOperation
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.OpAssignOperationPatternPeer node = peer.createOpAssignOperation(symbolToken.getStringValue(),
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new OpAssignOperationDecoder_1(node));
			            	node.end();}
			        }
				}
				
				if (type == 25) // ByteData
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.ByteDataPatternPeer node = peer.createByteData(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new ByteDataDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 26) // ShortData
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.ShortDataPatternPeer node = peer.createShortData(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new ShortDataDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 27) // IntData
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.IntDataPatternPeer node = peer.createIntData(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new IntDataDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 28) // StructData
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.StructDataPatternPeer node = peer.createStructData(
			                keywordToken.getLineNumber(),
			                keywordToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new StructDataDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 29) // Assignment
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            final JStatementPeer.AssignmentPatternPeer node = peer.createAssignment(
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new AssignmentDecoder_1(node));
			            	node.end();}
			        }
				}
				
				if (type == 30) // FunctionCall
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final BaseToken symbolToken = subNode.getBaseArgumentToken(0);
			            // The general boolean at index 0 defaults to false when absent. It is
			            // passed before the name, unlike the expression function call in slot 0,
			            // which has no flag.
			            final JStatementPeer.FunctionCallPatternPeer node = peer.createFunctionCall(
			                subNode.getGeneralBoolean(0, false),
			                symbolToken.getStringValue(),
			                symbolToken.getLineNumber(),
			                symbolToken.getCharacterNumber());
			            if (node != null) {
			            	subNode.updateConstruction(new FunctionCallDecoder_1(node));
			            	node.end();}
			        }
				}
				
				if (type == 31) // ML
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final JStatementPeer.MLPatternPeer node = peer.createML();
			            if (node != null) {
			            	subNode.updateConstruction(new MLDecoder(node));
			            	node.end();}
			        }
				}
				
				if (type == 32) // Block
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            final JStatementPeer.BlockPatternPeer node = peer.createBlock();
			            if (node != null) {
			            	// The statement Block uses BlockDecoder_1, which takes a
			            	// JStatementPeer block node.
			            	subNode.updateConstruction(new BlockDecoder_1(node));
			            	node.end();}
			        }
				}
				
				if (type == 33) // ExtraSemiColon
				{
			        final JStatementPeer.Indirect peer = peer_.getJStatementForStatements();
			        if (peer != null)
			        {
			            // ExtraSemiColon carries no token. The peer is told only that one
			            // occurred, with no position.
			            peer.createExtraSemiColon();
			        }
				}
			}
				
        }
    }
	
	/**
	 * Forwards construction of one ForNormal node. The node itself was created with the keyword
	 * position before this decoder was attached.
	 */
	public static final class ForNormalDecoder implements NodeConstruction
	{
		private final JStatementPeer.ForNormalPatternPeer peer_;
		/**
		 * Keeps the node that later callbacks are meant to reach.
		 */
		public ForNormalDecoder(JStatementPeer.ForNormalPatternPeer peer) {peer_ = peer;}
		
		/**
		 * Extra booleans are discarded. The same holds for ints, errors, marks and strings below,
		 * so none of them reach the peer through this decoder.
		 */
		@Override
        public final void addExtraBoolean(int i, boolean b) {/*ignore*/}
		@Override
		public final void addExtraInt(int i, int j) {/*ignore*/}
		/**
		 * Errors passed here are dropped as well, so this decoder reports none of them onward.
		 */
		@Override
        public final void addExtraError(int i, ErrorInfo e) {/*ignore*/}
        @Override
        public final void addExtraMark(int i, BaseToken mark) {/*ignore*/}
        @Override
        public final void addExtraString(int i, String s) {/*ignore*/}
		/**
		 * Plain sub-tokens are dropped too. The keyword position has already been handed over at
		 * creation.
		 */
		@Override
        public final void addSubToken(int i, BaseToken t) {/*ignore*/}
    }
	
}
