package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the NodeConstruction decoders that turn resolved packrat elements into calls on
 * JExpressionPeer pattern peers.
 */
public final class AllDecodersZenroren
{
	/*
	 * Builds the base expression (sub-node 0) and the index expression (sub-node 1)
	 * of an array reference without bounds.
	 */
	public static final class ArrayRefNoBoundsDecoder implements NodeConstruction
	{
		/**
		 * Routes a resolved child element to the matching factory on the base (subIndex_p 0) or
		 * index (subIndex_p 1) Indirect. Any other sub-index is ignored, and so is any child type
		 * outside 0 to 30. No error is raised in either case. The type tests are separate ifs
		 * rather than else-if, but a child has one type, so at most one branch runs per call.
		 */
		@Override
		public final void addSubNode(int subIndex_p, ResolvedPackratElement subNode_p)
		{
			// Sub-node 0 is the base expression. Each branch below asks peer_ for the base
			// Indirect again, so a null Indirect skips only this child and leaves the peer
			// untouched.
			if( subIndex_p == 0 )
			{	int subNodeType = subNode_p.getType();
				// Compound kinds follow one shape: read position (and sometimes text) from base
				// argument token 0, create a pattern peer, install a decoder for it on the child,
				// then end the pattern peer. If the factory returns null, no decoder is installed
				// and the child's own parts reach nowhere.
				if( subNodeType == 0 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// updateConstruction runs before sN.end(), and end() is reached only for a
					// non-null sN. Keep this order if a branch is added, since the installed
					// decoder holds sN.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.OpAssignOperationPatternPeer sN = ind.createOpAssignOperation(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new OpAssignOperationDecoder(sN)); sN.end(); } } }
				if( subNodeType == 1 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PostIncPatternPeer sN = ind.createPostInc(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PostIncDecoder(sN)); sN.end(); } } }
				if( subNodeType == 2 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PostDecPatternPeer sN = ind.createPostDec(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PostDecDecoder(sN)); sN.end(); } } }
				if( subNodeType == 3 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.AssignmentPatternPeer sN = ind.createAssignment(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new AssignmentDecoder(sN)); sN.end(); } } }
				if( subNodeType == 4 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.MessyAssignmentPatternPeer sN = ind.createMessyAssignment(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new MessyAssignmentDecoder(sN)); sN.end(); } } }
				if( subNodeType == 5 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// Types 0, 5, 12, 13 and 20 also pass token 0's string value to the factory.
					// The other compound kinds pass only line and character.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.BinaryTopPatternPeer sN = ind.createBinaryTop(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new BinaryTopDecoder(sN)); sN.end(); } } }
				if( subNodeType == 6 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.LessThanPatternPeer sN = ind.createLessThan(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new LessThanDecoder(sN)); sN.end(); } } }
				if( subNodeType == 7 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.GreaterThanPatternPeer sN = ind.createGreaterThan(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new GreaterThanDecoder(sN)); sN.end(); } } }
				if( subNodeType == 8 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.AdditionPatternPeer sN = ind.createAddition(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new AdditionDecoder(sN)); sN.end(); } } }
				if( subNodeType == 9 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.SubtractionPatternPeer sN = ind.createSubtraction(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new SubtractionDecoder(sN)); sN.end(); } } }
				if( subNodeType == 10 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.MultiplicationPatternPeer sN = ind.createMultiplication(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new MultiplicationDecoder(sN)); sN.end(); } } }
				if( subNodeType == 11 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.DividePatternPeer sN = ind.createDivide(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new DivideDecoder(sN)); sN.end(); } } }
				if( subNodeType == 12 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// Binary1 and Binary2 take the token's string value like BinaryTop, so one
					// factory serves every operator text at that level.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.Binary1PatternPeer sN = ind.createBinary1(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new Binary1Decoder(sN)); sN.end(); } } }
				if( subNodeType == 13 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.Binary2PatternPeer sN = ind.createBinary2(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new Binary2Decoder(sN)); sN.end(); } } }
				if( subNodeType == 14 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PreIncPatternPeer sN = ind.createPreInc(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PreIncDecoder(sN)); sN.end(); } } }
				if( subNodeType == 15 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PreDecPatternPeer sN = ind.createPreDec(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PreDecDecoder(sN)); sN.end(); } } }
				if( subNodeType == 16 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.NotPatternPeer sN = ind.createNot(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new NotDecoder(sN)); sN.end(); } } }
				if( subNodeType == 17 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.NegativePatternPeer sN = ind.createNegative(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new NegativeDecoder(sN)); sN.end(); } } }
				if( subNodeType == 18 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.ArrayRefPatternPeer sN = ind.createArrayRef(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new ArrayRefDecoder(sN)); sN.end(); } } }
				if( subNodeType == 19 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// A nested array reference without bounds gets a fresh decoder of this same
					// class, so nesting depth is limited only by the element tree.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.ArrayRefNoBoundsPatternPeer sN = ind.createArrayRefNoBounds(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new ArrayRefNoBoundsDecoder(sN)); sN.end(); } } }
				if( subNodeType == 20 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// The function-call peer is handed to FunctionCallDecoder, which drops every
					// extra and sub-token. Only sub-nodes can add to a call.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.FunctionCallPatternPeer sN = ind.createFunctionCall(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new FunctionCallDecoder(sN)); sN.end(); } } }
				if( subNodeType == 21 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.ArrayPatternPeer sN = ind.createArray(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new ArrayDecoder(sN)); sN.end(); } } }
				if( subNodeType == 22 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// Leaf kinds (22 and 24 to 29) are built in one factory call. They install no
					// decoder and call no end(), so any children of such an element are not
					// forwarded.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createLocalLabelRef(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 23 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// Variable references and bracketed expressions (30) read no token and pass no
					// position. The element need not carry base argument token 0 for these types.
					if( ind != null ) { JExpressionPeer.VariableRefPatternPeer sN = ind.createVariableRef(); if( sN != null ) { subNode_p.updateConstruction(new VariableRefDecoder(sN)); sN.end(); } } }
				if( subNodeType == 24 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// The numeric value comes already converted from the token: getDoubleValue
					// here, getLongValue for type 25. This method does no parsing or range check.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createDouble(t.getDoubleValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 25 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createInteger(t.getLongValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 26 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// Hex and binary integer literals (types 26 and 27) are passed as the token's
					// raw string value. Any conversion to a number happens inside the peer.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createHexInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 27 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createBinaryInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 28 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					// String and local-label values (types 28 and 22) are passed exactly as the
					// token returns them.
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createString(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 29 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createBoolean(t.getBooleanValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 30 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
					if( ind != null ) { JExpressionPeer.BracketedPatternPeer sN = ind.createBracketed(); if( sN != null ) { subNode_p.updateConstruction(new BracketedDecoder(sN)); sN.end(); } } }
			}
			// Sub-node 1 is the index expression. This block mirrors the base block with
			// getJExpressionForIndex. The type numbers and factories must stay identical in both
			// blocks, or base and index would decode the same child type differently.
			if( subIndex_p == 1 )
			{	int subNodeType = subNode_p.getType();
				// A null index Indirect skips the index child only; a base child already delivered
				// is unaffected.
				if( subNodeType == 0 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.OpAssignOperationPatternPeer sN = ind.createOpAssignOperation(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new OpAssignOperationDecoder(sN)); sN.end(); } } }
				if( subNodeType == 1 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PostIncPatternPeer sN = ind.createPostInc(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PostIncDecoder(sN)); sN.end(); } } }
				if( subNodeType == 2 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PostDecPatternPeer sN = ind.createPostDec(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PostDecDecoder(sN)); sN.end(); } } }
				if( subNodeType == 3 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.AssignmentPatternPeer sN = ind.createAssignment(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new AssignmentDecoder(sN)); sN.end(); } } }
				if( subNodeType == 4 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.MessyAssignmentPatternPeer sN = ind.createMessyAssignment(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new MessyAssignmentDecoder(sN)); sN.end(); } } }
				if( subNodeType == 5 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.BinaryTopPatternPeer sN = ind.createBinaryTop(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new BinaryTopDecoder(sN)); sN.end(); } } }
				if( subNodeType == 6 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.LessThanPatternPeer sN = ind.createLessThan(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new LessThanDecoder(sN)); sN.end(); } } }
				if( subNodeType == 7 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.GreaterThanPatternPeer sN = ind.createGreaterThan(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new GreaterThanDecoder(sN)); sN.end(); } } }
				if( subNodeType == 8 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.AdditionPatternPeer sN = ind.createAddition(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new AdditionDecoder(sN)); sN.end(); } } }
				if( subNodeType == 9 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.SubtractionPatternPeer sN = ind.createSubtraction(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new SubtractionDecoder(sN)); sN.end(); } } }
				if( subNodeType == 10 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.MultiplicationPatternPeer sN = ind.createMultiplication(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new MultiplicationDecoder(sN)); sN.end(); } } }
				if( subNodeType == 11 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.DividePatternPeer sN = ind.createDivide(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new DivideDecoder(sN)); sN.end(); } } }
				if( subNodeType == 12 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.Binary1PatternPeer sN = ind.createBinary1(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new Binary1Decoder(sN)); sN.end(); } } }
				if( subNodeType == 13 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.Binary2PatternPeer sN = ind.createBinary2(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new Binary2Decoder(sN)); sN.end(); } } }
				if( subNodeType == 14 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PreIncPatternPeer sN = ind.createPreInc(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PreIncDecoder(sN)); sN.end(); } } }
				if( subNodeType == 15 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.PreDecPatternPeer sN = ind.createPreDec(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new PreDecDecoder(sN)); sN.end(); } } }
				if( subNodeType == 16 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.NotPatternPeer sN = ind.createNot(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new NotDecoder(sN)); sN.end(); } } }
				if( subNodeType == 17 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.NegativePatternPeer sN = ind.createNegative(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new NegativeDecoder(sN)); sN.end(); } } }
				if( subNodeType == 18 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.ArrayRefPatternPeer sN = ind.createArrayRef(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new ArrayRefDecoder(sN)); sN.end(); } } }
				if( subNodeType == 19 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.ArrayRefNoBoundsPatternPeer sN = ind.createArrayRefNoBounds(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new ArrayRefNoBoundsDecoder(sN)); sN.end(); } } }
				if( subNodeType == 20 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.FunctionCallPatternPeer sN = ind.createFunctionCall(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new FunctionCallDecoder(sN)); sN.end(); } } }
				if( subNodeType == 21 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); JExpressionPeer.ArrayPatternPeer sN = ind.createArray(t.getLineNumber(),t.getCharacterNumber()); if( sN != null ) { subNode_p.updateConstruction(new ArrayDecoder(sN)); sN.end(); } } }
				if( subNodeType == 22 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createLocalLabelRef(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 23 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { JExpressionPeer.VariableRefPatternPeer sN = ind.createVariableRef(); if( sN != null ) { subNode_p.updateConstruction(new VariableRefDecoder(sN)); sN.end(); } } }
				if( subNodeType == 24 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createDouble(t.getDoubleValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 25 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createInteger(t.getLongValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 26 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createHexInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 27 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createBinaryInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 28 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createString(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 29 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { BaseToken t = subNode_p.getBaseArgumentToken(0); ind.createBoolean(t.getBooleanValue(),t.getLineNumber(),t.getCharacterNumber()); } }
				if( subNodeType == 30 ) { JExpressionPeer.Indirect ind = peer_.getJExpressionForIndex();
					if( ind != null ) { JExpressionPeer.BracketedPatternPeer sN = ind.createBracketed(); if( sN != null ) { subNode_p.updateConstruction(new BracketedDecoder(sN)); sN.end(); } } }
			}
		}

		/**
		 * Single target for both sub-expressions. The base and index Indirects are both obtained
		 * from this peer on each call.
		 */
		private final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_;
	}


	/*
	 * A function call carries no extra values or sub-tokens of its own, so these are ignored.
	 */
	public static final class FunctionCallDecoder implements NodeConstruction
	{
		/**
		 * Stores the peer that was created and ended by the parent decoder's addSubNode.
		 */
		public FunctionCallDecoder(JExpressionPeer.FunctionCallPatternPeer peer) { peer_ = peer; }

		/**
		 * Every extra callback below has an empty body: errors, marks, ints, booleans, strings and
		 * sub-tokens delivered to this node are discarded without reaching peer_ and without
		 * raising an exception.
		 */
		@Override
		public final void addExtraError(int index, ErrorInfo error) {}
		@Override
		public final void addExtraMark(int mark, BaseToken token_p) {}
		@Override
		public final void addExtraInt(int extraIndex_p, int value_p) {}
		@Override
		public final void addExtraBoolean(int extraIndex_p, boolean value_p) {}
		@Override
		public final void addExtraString(int extraIndex_p, String value_p) {}
		@Override
		public final void addSubToken(int subIndex_p, BaseToken subToken_p) {}

		private final JExpressionPeer.FunctionCallPatternPeer peer_;
	}

}
