package org.syrabex.gjava.taltavex.packrat.impl;

/**
 * Final holder class whose nested decoders turn resolved packrat nodes into calls on the peer
 * interfaces.
 */
public final class AllDecodersGJava
{

	// **************************************************************************************************************
	// **************************************************************************************************************
	// PEG EXPRESSION
	// **************************************************************************************************************
	// **************************************************************************************************************

		/**
		 * Builds the base expression (sub-node 0) and the value expression (sub-node 1) of a messy assignment,
		 * choosing the child decoder from the type of each sub-node.
		 */
		public static final class MessyAssignmentDecoder implements org.syrabex.taltavex.runtime.NodeConstruction {
			/**
			 * Peer that receives both the base and the value expressions. It is set once in the
			 * constructor and never replaced.
			 */
			private final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer peer_;
			/**
			 * Package-private. Instances are made by decoders inside this class, including the
			 * messyAssignment case of addSubNode itself.
			 */
			MessyAssignmentDecoder(final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer peer) { peer_=peer; }
			@Override
			public final void addSubNode(final int index, final org.syrabex.taltavex.runtime.ResolvedPackratElement node) {
				// Sub-node 0 feeds the base expression and sub-node 1 feeds the value expression.
				// Any other index passes neither test and is dropped silently.
				if (index==0) {
					// The case numbers are the node type codes and must stay aligned with the
					// numbering given to the node types. A type outside 0 to 26 matches no case,
					// and that sub-node is ignored without any error.
					switch (node.getType()) {
						case 0: { // newObject
							// The base target is fetched afresh for every sub-node. When it is
							// null the sub-node is skipped entirely: no token is read, no peer is
							// created and no decoder is attached to the node.
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								// newObject reads two tokens. The first gives only the position of
								// the construct, and the second gives a string together with its
								// own line and character position, so both tokens must be present
								// for this type.
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.taltavex.runtime.BaseToken token1=node.getBaseArgumentToken(1);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NewObjectPatternPeer create=peerIndirect.createNewObject(token0.getLineNumber(), token0.getCharacterNumber(), token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
								// When the create call returns null, the node keeps whatever
								// construction it already had and end() is not called for this
								// expression.
								if (create!=null) {
									// The child decoder is installed on the node before
									// create.end() is called on the new peer. Every case that
									// builds a pattern peer, on both sides, keeps this order, so a
									// change to it belongs in all of them.
									node.updateConstruction(new NewObjectDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 1: { // opAssignOperation
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								// Here one token supplies both the text handed to the peer and the
								// position. binaryTop, binary1, binary2 and functionCall read
								// their single token the same way.
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.OpAssignOperationPatternPeer create=peerIndirect.createOpAssignOperation(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new OpAssignOperationDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 2: { // assignment
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.AssignmentPatternPeer create=peerIndirect.createAssignment(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new AssignmentDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 3: { // messyAssignment
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer create=peerIndirect.createMessyAssignment(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									// A messy assignment can appear as the base of another one, so
									// this decoder wraps the new peer in a fresh instance of
									// itself. Nesting depth is limited only by how deep the nodes
									// go.
									node.updateConstruction(new MessyAssignmentDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 4: { // exSpaceRef
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ExSpaceRefPatternPeer create=peerIndirect.createExSpaceRef(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ExSpaceRefDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 5: { // binaryTop
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.BinaryTopPatternPeer create=peerIndirect.createBinaryTop(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new BinaryTopDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 6: { // lessThan
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.LessThanPatternPeer create=peerIndirect.createLessThan(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new LessThanDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 7: { // greaterThan
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.GreaterThanPatternPeer create=peerIndirect.createGreaterThan(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new GreaterThanDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 8: { // addition
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.AdditionPatternPeer create=peerIndirect.createAddition(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new AdditionDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 9: { // subtraction
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.SubtractionPatternPeer create=peerIndirect.createSubtraction(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new SubtractionDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 10: { // multiplication
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MultiplicationPatternPeer create=peerIndirect.createMultiplication(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new MultiplicationDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 11: { // divide
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.DividePatternPeer create=peerIndirect.createDivide(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new DivideDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 12: { // binary1
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Binary1PatternPeer create=peerIndirect.createBinary1(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new Binary1Decoder(create));
									create.end();
								}
							}
							break;
						}
						case 13: { // binary2
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Binary2PatternPeer create=peerIndirect.createBinary2(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new Binary2Decoder(create));
									create.end();
								}
							}
							break;
						}
						case 14: { // not
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NotPatternPeer create=peerIndirect.createNot(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new NotDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 15: { // negative
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NegativePatternPeer create=peerIndirect.createNegative(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new NegativeDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 16: { // arrayRef
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayRefPatternPeer create=peerIndirect.createArrayRef(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ArrayRefDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 17: { // arrayRefNoBounds
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayRefNoBoundsPatternPeer create=peerIndirect.createArrayRefNoBounds(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ArrayRefNoBoundsDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 18: { // functionCall
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.FunctionCallPatternPeer create=peerIndirect.createFunctionCall(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new FunctionCallDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 19: { // array
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayPatternPeer create=peerIndirect.createArray(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ArrayDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 20: { // errorVariable
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.taltavex.runtime.BaseToken token1=node.getBaseArgumentToken(1);
								// errorVariable and the literal cases below keep no result from
								// their create call. No decoder is installed on the node and no
								// end() is called, so these node types get no sub-node handling
								// from here.
								peerIndirect.createErrorVariable(token0.getLineNumber(), token0.getCharacterNumber(), token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
							}
							break;
						}
						case 21: { // variableRef
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								// variableRef takes no token at all, so the peer is given no
								// source position for it. The same holds for bracketed.
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.VariableRefPatternPeer create=peerIndirect.createVariableRef();
								if (create!=null) {
									node.updateConstruction(new VariableRefDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 22: { // double
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								// The double literal is passed through as read from its token,
								// together with that token's position.
								peerIndirect.createDouble(token0.getDoubleValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 23: { // int
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								// The integer literal is read through getLongValue and passed on
								// as a long. A value such as 3000000000, which does not fit in an
								// int, therefore reaches the peer without being narrowed here.
								peerIndirect.createInteger(token0.getLongValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 24: { // string
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								peerIndirect.createString(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 25: { // boolean
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								// The boolean literal is passed through as read from its token,
								// together with that token's position.
								peerIndirect.createBoolean(token0.getBooleanValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 26: { // bracketed
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForBase();
							if (peerIndirect!=null) {
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.BracketedPatternPeer create=peerIndirect.createBracketed();
								if (create!=null) {
									node.updateConstruction(new BracketedDecoder(create));
									create.end();
								}
							}
							break;
						}
					} // end switch
				}
				// This block repeats the index 0 block case for case and differs only in taking
				// its target from getJExpressionForValue, so an edit to one block has to be made
				// in the other as well. It is a separate if rather than an else-if, but an index
				// cannot equal both 0 and 1, so at most one block runs per call.
				if (index==1) {
					switch (node.getType()) {
						case 0: { // newObject
							// On the value side, a null target skips the sub-node exactly as a
							// null base target does at index 0.
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.taltavex.runtime.BaseToken token1=node.getBaseArgumentToken(1);
								// newObject on the value side likewise needs both tokens: the
								// first gives only a position, and the second gives the string
								// with its own position.
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NewObjectPatternPeer create=peerIndirect.createNewObject(token0.getLineNumber(), token0.getCharacterNumber(), token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new NewObjectDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 1: { // opAssignOperation
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.OpAssignOperationPatternPeer create=peerIndirect.createOpAssignOperation(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new OpAssignOperationDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 2: { // assignment
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.AssignmentPatternPeer create=peerIndirect.createAssignment(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new AssignmentDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 3: { // messyAssignment
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer create=peerIndirect.createMessyAssignment(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									// A messy assignment used as the value is wrapped in a fresh
									// decoder of this same class, just as on the base side.
									node.updateConstruction(new MessyAssignmentDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 4: { // exSpaceRef
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ExSpaceRefPatternPeer create=peerIndirect.createExSpaceRef(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ExSpaceRefDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 5: { // binaryTop
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.BinaryTopPatternPeer create=peerIndirect.createBinaryTop(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new BinaryTopDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 6: { // lessThan
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.LessThanPatternPeer create=peerIndirect.createLessThan(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new LessThanDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 7: { // greaterThan
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.GreaterThanPatternPeer create=peerIndirect.createGreaterThan(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new GreaterThanDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 8: { // addition
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.AdditionPatternPeer create=peerIndirect.createAddition(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new AdditionDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 9: { // subtraction
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.SubtractionPatternPeer create=peerIndirect.createSubtraction(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new SubtractionDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 10: { // multiplication
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MultiplicationPatternPeer create=peerIndirect.createMultiplication(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new MultiplicationDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 11: { // divide
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.DividePatternPeer create=peerIndirect.createDivide(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new DivideDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 12: { // binary1
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Binary1PatternPeer create=peerIndirect.createBinary1(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new Binary1Decoder(create));
									create.end();
								}
							}
							break;
						}
						case 13: { // binary2
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Binary2PatternPeer create=peerIndirect.createBinary2(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new Binary2Decoder(create));
									create.end();
								}
							}
							break;
						}
						case 14: { // not
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NotPatternPeer create=peerIndirect.createNot(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new NotDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 15: { // negative
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NegativePatternPeer create=peerIndirect.createNegative(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new NegativeDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 16: { // arrayRef
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayRefPatternPeer create=peerIndirect.createArrayRef(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ArrayRefDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 17: { // arrayRefNoBounds
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayRefNoBoundsPatternPeer create=peerIndirect.createArrayRefNoBounds(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ArrayRefNoBoundsDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 18: { // functionCall
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.FunctionCallPatternPeer create=peerIndirect.createFunctionCall(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new FunctionCallDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 19: { // array
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayPatternPeer create=peerIndirect.createArray(token0.getLineNumber(), token0.getCharacterNumber());
								if (create!=null) {
									node.updateConstruction(new ArrayDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 20: { // errorVariable
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								final org.syrabex.taltavex.runtime.BaseToken token1=node.getBaseArgumentToken(1);
								// On the value side too, the result of createErrorVariable is not
								// kept and no decoder is attached to the node.
								peerIndirect.createErrorVariable(token0.getLineNumber(), token0.getCharacterNumber(), token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
							}
							break;
						}
						case 21: { // variableRef
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								// As on the base side, variableRef reads no token and so passes no
								// position to the peer.
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.VariableRefPatternPeer create=peerIndirect.createVariableRef();
								if (create!=null) {
									node.updateConstruction(new VariableRefDecoder(create));
									create.end();
								}
							}
							break;
						}
						case 22: { // double
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								peerIndirect.createDouble(token0.getDoubleValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 23: { // int
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								// The value-side integer is also passed on as a long from
								// getLongValue, with no narrowing here.
								peerIndirect.createInteger(token0.getLongValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 24: { // string
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								peerIndirect.createString(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 25: { // boolean
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								final org.syrabex.taltavex.runtime.BaseToken token0=node.getBaseArgumentToken(0);
								peerIndirect.createBoolean(token0.getBooleanValue(), token0.getLineNumber(), token0.getCharacterNumber());
							}
							break;
						}
						case 26: { // bracketed
							final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForValue();
							if (peerIndirect!=null) {
								// bracketed reads no token either, so only the decoder installed
								// here carries its sub-nodes onward.
								final org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.BracketedPatternPeer create=peerIndirect.createBracketed();
								if (create!=null) {
									node.updateConstruction(new BracketedDecoder(create));
									create.end();
								}
							}
							break;
						}
					} // end switch
				}
			} // end method
		} // end class

	// **************************************************************************************************************
	// **************************************************************************************************************
	// PEG EXPRESSION END
	// **************************************************************************************************************
	// **************************************************************************************************************

} // end class
