package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.VariableReferencePeer;

/**
 * Holds the packrat node decoders. Each decoder forwards what it receives to the pattern peer it
 * was constructed with.
 */
public final class AllDecodersZenroren
{
	/**
	 * Decodes an indirect variable-reference pattern by forwarding exactly one thing, the sub node
	 * at index 0, to the base expression peer. Extras and sub tokens handed to it are dropped, so
	 * any data carried that way never reaches the peer.
	 */
	public static final class IndirectDecoder implements NodeConstruction
	{
		/**
		 * Every expression this decoder builds is created through the JExpression peer that this
		 * object returns.
		 */
		private final VariableReferencePeer.IndirectPatternPeer peer;

		public IndirectDecoder(final VariableReferencePeer.IndirectPatternPeer peer)
		{
			this.peer = peer;
		}

		/**
		 * This override and the other addExtra and addSubToken overrides are empty. Calls to them
		 * have no effect on the peer.
		 */
		@Override
		public final void addExtraInt( final int index, final int extra )
		{
		}

		@Override
		public final void addExtraError( final int index, final ErrorInfo error )
		{
		}

		@Override
		public final void addExtraMark( final int index, final BaseToken mark )
		{
		}

		@Override
		public final void addExtraBoolean( final int index, final boolean extra )
		{
		}

		@Override
		public final void addExtraString( final int index, final String extra )
		{
		}

		@Override
		public final void addSubToken( final int index, final BaseToken subToken )
		{
		}

		/*
		 * Only the first sub node is used: its type selects which expression is created
		 * through the peer. Created pattern peers get a matching decoder for their own
		 * sub nodes and are then ended.
		 */
		@Override
		public final void addSubNode( final int index, final ResolvedPackratElement subNode )
		{
		// Only the first sub node is decoded. Any later sub node of the same indirect pattern is
		// dropped without being reported.
		if (index != 0)
				return;
			final int subNodeType;
			subNodeType = subNode.getType();
		// Each type from 0 to 30 selects one expression kind. A type outside that range passes
		// every test and creates nothing, with no error. The tests are separate ifs rather than
		// else-ifs, but the type is read once, so at most one branch runs. The numbering must stay
		// aligned with whatever assigns these node types.
		if (subNodeType == 0)
			{
				// The base peer is fetched again in each branch. When it is null, the sub node is
				// dropped without any expression being created.
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						// Every branch that reads argument token 0 requires it to be present. A
						// null token would throw a NullPointerException on the very next call.
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.OpAssignOperationPatternPeer createdPeerNode;
								final OpAssignOperationDecoder createdADNode;
								// Unlike most branches, this one passes the token's text along
								// with its position, so one peer call covers every operator of
								// this kind. Types 5, 12 and 13 do the same.
								createdPeerNode = donp.createOpAssignOperation(symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber());
								// A null result means no pattern peer was created for this node.
								// No decoder is then attached, and this sub node's children are
								// not decoded at all.
								if (createdPeerNode != null) {
									createdADNode = new OpAssignOperationDecoder(createdPeerNode);
									// The decoder must be attached before end() is called, so the
									// created peer receives this sub node's own sub nodes while it
									// is being built. Calling end() first would end the peer
									// before it gets them.
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 1)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.PostIncPatternPeer createdPeerNode;
								final PostIncDecoder createdADNode;
								// Operators with a fixed symbol, such as post-increment, take only
								// the token's line and character position, not its text.
								createdPeerNode = donp.createPostInc(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new PostIncDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 2)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.PostDecPatternPeer createdPeerNode;
								final PostDecDecoder createdADNode;
								createdPeerNode = donp.createPostDec(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new PostDecDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 3)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.AssignmentPatternPeer createdPeerNode;
								final AssignmentDecoder createdADNode;
								createdPeerNode = donp.createAssignment(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new AssignmentDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 4)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.MessyAssignmentPatternPeer createdPeerNode;
								final MessyAssignmentDecoder createdADNode;
								createdPeerNode = donp.createMessyAssignment(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new MessyAssignmentDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 5)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.BinaryTopPatternPeer createdPeerNode;
								final BinaryTopDecoder createdADNode;
								createdPeerNode = donp.createBinaryTop(symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new BinaryTopDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 6)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.LessThanPatternPeer createdPeerNode;
								final LessThanDecoder createdADNode;
								createdPeerNode = donp.createLessThan(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new LessThanDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 7)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.GreaterThanPatternPeer createdPeerNode;
								final GreaterThanDecoder createdADNode;
								createdPeerNode = donp.createGreaterThan(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new GreaterThanDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 8)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.AdditionPatternPeer createdPeerNode;
								final AdditionDecoder createdADNode;
								createdPeerNode = donp.createAddition(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new AdditionDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 9)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.SubtractionPatternPeer createdPeerNode;
								final SubtractionDecoder createdADNode;
								createdPeerNode = donp.createSubtraction(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new SubtractionDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 10)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.MultiplicationPatternPeer createdPeerNode;
								final MultiplicationDecoder createdADNode;
								createdPeerNode = donp.createMultiplication(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new MultiplicationDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 11)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.DividePatternPeer createdPeerNode;
								final DivideDecoder createdADNode;
								createdPeerNode = donp.createDivide(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new DivideDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 12)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.Binary1PatternPeer createdPeerNode;
								final Binary1Decoder createdADNode;
								createdPeerNode = donp.createBinary1(symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new Binary1Decoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 13)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.Binary2PatternPeer createdPeerNode;
								final Binary2Decoder createdADNode;
								createdPeerNode = donp.createBinary2(symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new Binary2Decoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 14)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.PreIncPatternPeer createdPeerNode;
								final PreIncDecoder createdADNode;
								createdPeerNode = donp.createPreInc(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new PreIncDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 15)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.PreDecPatternPeer createdPeerNode;
								final PreDecDecoder createdADNode;
								createdPeerNode = donp.createPreDec(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new PreDecDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 16)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.NotPatternPeer createdPeerNode;
								final NotDecoder createdADNode;
								createdPeerNode = donp.createNot(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new NotDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 17)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken symbol;
						
						symbol = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.NegativePatternPeer createdPeerNode;
								final NegativeDecoder createdADNode;
								createdPeerNode = donp.createNegative(symbol.getLineNumber(),symbol.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new NegativeDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 18)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken leftArrayBracket;
						
						leftArrayBracket = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.ArrayRefPatternPeer createdPeerNode;
								final ArrayRefDecoder createdADNode;
								// Array forms take their position from the opening bracket token,
								// which is argument 0 of the sub node.
								createdPeerNode = donp.createArrayRef(leftArrayBracket.getLineNumber(),leftArrayBracket.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new ArrayRefDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 19)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken leftArrayBracket;
						
						leftArrayBracket = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.ArrayRefNoBoundsPatternPeer createdPeerNode;
								final ArrayRefNoBoundsDecoder createdADNode;
								createdPeerNode = donp.createArrayRefNoBounds(leftArrayBracket.getLineNumber(),leftArrayBracket.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new ArrayRefNoBoundsDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 20)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken name;
						
						name = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.FunctionCallPatternPeer createdPeerNode;
								final FunctionCallDecoder createdADNode;
								// The called name comes from the token's text, and the position
								// comes from the same token.
								createdPeerNode = donp.createFunctionCall(name.getStringValue(),name.getLineNumber(),name.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new FunctionCallDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 21)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken leftArrayBracket;
						
						leftArrayBracket = subNode.getBaseArgumentToken(0);
						{
								final JExpressionPeer.ArrayPatternPeer createdPeerNode;
								final ArrayDecoder createdADNode;
								createdPeerNode = donp.createArray(leftArrayBracket.getLineNumber(),leftArrayBracket.getCharacterNumber());
								if (createdPeerNode != null) {
									createdADNode = new ArrayDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
		if (subNodeType == 22)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken labelName;
						
						labelName = subNode.getBaseArgumentToken(0);
						{
								// Label references produce no child peer, and neither do the
								// literals in types 24 to 29. Nothing is attached to the sub node
								// for these types and no end() call follows.
								donp.createLocalLabelRef(labelName.getStringValue(),labelName.getLineNumber(),labelName.getCharacterNumber());
						}
					}
				}
		}
		if (subNodeType == 23)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
						{
								final JExpressionPeer.VariableRefPatternPeer createdPeerNode;
								final VariableRefDecoder createdADNode;
								// No argument token is read for this type, so this decoder passes
								// no source position to the peer. Type 30 is handled the same way.
								createdPeerNode = donp.createVariableRef();
								if (createdPeerNode != null) {
									createdADNode = new VariableRefDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		if (subNodeType == 24)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken value;
						
						value = subNode.getBaseArgumentToken(0);
						{
								// The token supplies the value already converted to a double.
								// Types 25 and 29 likewise take a long and a boolean straight from
								// the token.
								donp.createDouble(value.getDoubleValue(),value.getLineNumber(),value.getCharacterNumber());
						}
					}
				}
		}
		if (subNodeType == 25)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken value;
						
						value = subNode.getBaseArgumentToken(0);
						{
								donp.createInteger(value.getLongValue(),value.getLineNumber(),value.getCharacterNumber());
						}
					}
				}
		}
		if (subNodeType == 26)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken value;
						
						value = subNode.getBaseArgumentToken(0);
						{
								// Hex and binary literals are handed over as the token's text. No
								// numeric conversion happens in this decoder.
								donp.createHexInt(value.getStringValue(),value.getLineNumber(),value.getCharacterNumber());
						}
					}
				}
		}
		if (subNodeType == 27)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken value;
						
						value = subNode.getBaseArgumentToken(0);
						{
								donp.createBinaryInt(value.getStringValue(),value.getLineNumber(),value.getCharacterNumber());
						}
					}
				}
		}
		if (subNodeType == 28)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken value;
						
						value = subNode.getBaseArgumentToken(0);
						{
								donp.createString(value.getStringValue(),value.getLineNumber(),value.getCharacterNumber());
						}
					}
				}
		}
		if (subNodeType == 29)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
					{
						final BaseToken value;
						
						value = subNode.getBaseArgumentToken(0);
						{
								donp.createBoolean(value.getBooleanValue(),value.getLineNumber(),value.getCharacterNumber());
						}
					}
				}
		}
		if (subNodeType == 30)
			{
				final JExpressionPeer.Indirect donp = peer.getJExpressionForBase();
				if (donp != null)
				{
						{
								final JExpressionPeer.BracketedPatternPeer createdPeerNode;
								final BracketedDecoder createdADNode;
								createdPeerNode = donp.createBracketed();
								if (createdPeerNode != null) {
									createdADNode = new BracketedDecoder(createdPeerNode);
									subNode.updateConstruction( createdADNode );
									createdPeerNode.end();
								}								
						}
					}
				}
		}
	}

}
