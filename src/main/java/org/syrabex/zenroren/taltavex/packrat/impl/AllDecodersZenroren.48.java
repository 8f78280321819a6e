package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * This is a holder for the decoder classes. It is final and declares no state of its own.
 */
public final class AllDecodersZenroren {

	// Turns the sub-nodes of a repeat-until statement into decoder constructions.
	public static final class RepeatUntilDecoder implements NodeConstruction {

		/**
		 * This is the peer that every decoded child of this statement is reported to. It is fixed
		 * for the decoder's lifetime.
		 */
		private final JStatementPeer.RepeatUntilPatternPeer peer_;

		/**
		 * The peer is stored without a null check. addSubNode dereferences it on every index it
		 * handles, so it must be non-null.
		 */
		public RepeatUntilDecoder(JStatementPeer.RepeatUntilPatternPeer peer_) {
			this.peer_ = peer_;
		}

		// Sub-node 0 is the conditional expression, sub-node 1 the statement.
		@Override
		public final void addSubNode(int index_, ResolvedPackratElement subNode_) {

			// Indices other than 0 and 1 match neither case and are ignored without error. Case 1
			// is listed before case 0, but the order of cases in a switch has no effect on which
			// one runs.
			switch(index_) {
				case 1:
	                // The type code picks which statement alternative this sub-node is. A code
	                // with no case here is dropped silently and gets no construction. Each number
	                // must keep matching the create call it is paired with, and any new
	                // alternative needs its own case.
	                switch(subNode_.getType()) {
	                	case 0: {
	                        // The Indirect is fetched again in every case rather than once per
	                        // call. When it is null, the sub-node is skipped: nothing is created
	                        // and no construction is set, so its own children are not decoded
	                        // through this path.
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            // This alternative reads no token. The peer is created from the
	                            // Indirect alone.
	                            final JStatementPeer.StructDefBlockPatternPeer peer_0 = indirect.createStructDefBlock();
	                            if(peer_0 != null) {
	                            	// The decoder is attached to the sub-node first and
	                            	// peer_0.end() is called second, both within this same
	                            	// addSubNode call. Every other case that gets a peer back
	                            	// keeps this same order.
	                            	NodeConstruction construction_ = new StructDefBlockDecoder(peer_0);
	                            	subNode_.updateConstruction(construction_);
	                            	peer_0.end();
	                            }
	                        }
	                		break;
	                    }
	                	case 1: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                // Token 0 supplies only a line and character position here;
	                                // its string value is never read. The token is dereferenced
	                                // with no null check, so a sub-node of this type must carry
	                                // argument token 0.
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                // Token 1 supplies both the string value and its own position.
	                                // Like token 0, it must be present, because it is dereferenced
	                                // directly.
	                                BaseToken v_0_= subNode_.getBaseArgumentToken(1);
	                                
	                                
	                                {
	                                	// An inline request returns no peer. The sub-node
	                                	// therefore gets no new construction from this method, and
	                                	// nothing below it is decoded here.
	                                	indirect.createInlineRequest(k_0_.getLineNumber(),k_0_.getCharacterNumber(),v_0_.getStringValue(), v_0_.getLineNumber(),v_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 2: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        // A function definition block reads no token. Any position is left
		                        // to what the decoder receives later.
		                        final JStatementPeer.FunctionDefBlockPatternPeer peer_0 = indirect.createFunctionDefBlock();
		                        if(peer_0 != null) {
		                        	NodeConstruction construction_ = new FunctionDefBlockDecoder(peer_0);
		                        	subNode_.updateConstruction(construction_);
		                        	peer_0.end();
		                        }
		                    }
	                		break;
	                    }
	                	case 3: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            final JStatementPeer.DesignBlockPatternPeer peer_0 = indirect.createDesignBlock();
	                            if(peer_0 != null) {
	                            	NodeConstruction construction_ = new DesignBlockDecoder(peer_0);
	                            	subNode_.updateConstruction(construction_);
	                            	peer_0.end();
	                            }
	                        }
	                		break;
	                    }
	                	case 4: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            final JStatementPeer.AdjustBlockPatternPeer peer_0 = indirect.createAdjustBlock();
	                            if(peer_0 != null) {
	                            	NodeConstruction construction_ = new AdjustBlockDecoder(peer_0);
	                            	subNode_.updateConstruction(construction_);
	                            	peer_0.end();
	                            }
	                        }
	                		break;
	                    }
	                	case 5: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                BaseToken v_0_= subNode_.getBaseArgumentToken(1);
	                                
	                                
	                                // This case uses the same token layout as case 1: the position
	                                // comes from token 0, and the value and position from token 1.
	                                // Unlike case 1, the create call returns a peer, so the
	                                // sub-node gets a SubroutineDefDecoder.
	                                final JStatementPeer.SubroutineDefPatternPeer peer_0 = indirect.createSubroutineDef(k_0_.getLineNumber(),k_0_.getCharacterNumber(),v_0_.getStringValue(), v_0_.getLineNumber(),v_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new SubroutineDefDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 6: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            
		                            BaseToken v_0_= subNode_.getBaseArgumentToken(1);
		                            
		                            
		                            // This is the only statement case that reads three argument
		                            // tokens, so indices 0, 1 and 2 must all be present on the
		                            // sub-node.
		                            BaseToken k_1_ = subNode_.getBaseArgumentToken(2);
		                            
		                            
		                            {
		                            	// All three tokens pass their string value along with
		                            	// their own position, in the order 0, 1, 2. The call
		                            	// returns nothing, so the sub-node gets no construction.
		                            	indirect.createExternDesignBlock(k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber(),v_0_.getStringValue(), v_0_.getLineNumber(),v_0_.getCharacterNumber(),k_1_.getStringValue(), k_1_.getLineNumber(),k_1_.getCharacterNumber());
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 7: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// For if-else, only the position of token 0 is passed. Its
	                                	// string value is not used.
	                                	final JStatementPeer.IfElsePatternPeer peer_0 = indirect.createIfElse(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                    if(peer_0 != null) {
	                                    	NodeConstruction construction_ = new IfElseDecoder(peer_0);
	                                    	subNode_.updateConstruction(construction_);
	                                    	peer_0.end();
	                                    }
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 8: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	// A plain if is set up the same way as if-else: position
		                            	// only, from token 0.
		                            	final JStatementPeer.IfPatternPeer peer_0 = indirect.createIf(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new IfDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 9: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	// A plain repeat uses the position of token 0 only, and
		                            	// gets a RepeatDecoder rather than this class.
		                            	final JStatementPeer.RepeatPatternPeer peer_0 = indirect.createRepeat(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new RepeatDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 10: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	// A while takes only the position of token 0.
		                            	final JStatementPeer.WhilePatternPeer peer_0 = indirect.createWhile(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new WhileDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 11: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            
		                            BaseToken v_0_= subNode_.getBaseArgumentToken(1);
		                            
		                            
		                            // A for-over reads two tokens. Token 0 gives a position, and
		                            // token 1 gives a string value plus its own position, the same
		                            // layout as case 1.
		                            final JStatementPeer.ForOverPatternPeer peer_0 = indirect.createForOver(k_0_.getLineNumber(),k_0_.getCharacterNumber(),v_0_.getStringValue(), v_0_.getLineNumber(),v_0_.getCharacterNumber());
		                            if(peer_0 != null) {
		                            	NodeConstruction construction_ = new ForOverDecoder(peer_0);
		                            	subNode_.updateConstruction(construction_);
		                            	peer_0.end();
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 12: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// A normal for loop takes only the position of token 0.
	                                	final JStatementPeer.ForNormalPatternPeer peer_0 = indirect.createForNormal(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                    if(peer_0 != null) {
	                                    	NodeConstruction construction_ = new ForNormalDecoder(peer_0);
	                                    	subNode_.updateConstruction(construction_);
	                                    	peer_0.end();
	                                    }
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 13: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	// An on-type statement takes only the position of token 0.
		                            	final JStatementPeer.OnTypePatternPeer peer_0 = indirect.createOnType(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new OnTypeDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 14: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// A nested repeat-until is decoded by this same class, so
	                                	// decoding recurses once for each level of nesting. Each
	                                	// level gets a fresh peer from createRepeatUntil and never
	                                	// shares the outer peer_.
	                                	final JStatementPeer.RepeatUntilPatternPeer peer_0 = indirect.createRepeatUntil(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                    if(peer_0 != null) {
	                                    	NodeConstruction construction_ = new RepeatUntilDecoder(peer_0);
	                                    	subNode_.updateConstruction(construction_);
	                                    	peer_0.end();
	                                    }
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 15: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// A simple break carries only its position. It creates no
	                                	// peer and sets no construction.
	                                	indirect.createBreakSimple(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 16: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	// The flag is read from general boolean slot 0, with false
		                            	// given as the second argument. Token 0 supplies both the
		                            	// declared name and its position.
		                            	final JStatementPeer.LocalDeclarationPatternPeer peer_0 = indirect.createLocalDeclaration(subNode_.getGeneralBoolean(0, false),k_0_.getStringValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new LocalDeclarationDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 17: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            // Token 0 is used only for its position; its string value is
		                            // not passed on.
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	final JStatementPeer.LocalDefinePatternPeer peer_0 = indirect.createLocalDefine(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new LocalDefineDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 18: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                {
	                                	// A local label definition passes the token's string as
	                                	// the label name. This is a leaf: no peer is returned and
	                                	// no construction is set.
	                                	indirect.createLocalLabelDef(k_0_.getStringValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 19: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            
		                            {
		                            	// A plain label definition takes the same arguments as the
		                            	// local label in case 18. Only the create call differs.
		                            	indirect.createLabelDef(k_0_.getStringValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 20: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// An org declaration takes a position only, but unlike the
	                                	// CPU declarations it returns a peer and gets a decoder.
	                                	final JStatementPeer.OrgDeclarationPatternPeer peer_0 = indirect.createOrgDeclaration(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                    if(peer_0 != null) {
	                                    	NodeConstruction construction_ = new OrgDeclarationDecoder(peer_0);
	                                    	subNode_.updateConstruction(construction_);
	                                    	peer_0.end();
	                                    }
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 21: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// This CPU declaration passes only the position of token
	                                	// 0. No value from the token is used and no construction
	                                	// is set.
	                                	indirect.createCPU6502Declaration(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 22: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// This case has the same shape as case 21: position only,
	                                	// and no construction.
	                                	indirect.createCPUAVR5Declaration(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 23: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// This case has the same shape as cases 21 and 22:
	                                	// position only, and no construction.
	                                	indirect.createCPUPIC16Declaration(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 24: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                {
	                                	// The operator text comes from token 0's string value and
	                                	// is passed with that token's position.
	                                	final JStatementPeer.OpAssignOperationPatternPeer peer_0 = indirect.createOpAssignOperation(k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                    if(peer_0 != null) {
	                                    	// The decoders ending in _1 take the statement-side
	                                    	// peers from JStatementPeer. The unsuffixed decoders
	                                    	// of the same name in case 0 take the JExpressionPeer
	                                    	// types. Swapping one for the other would not
	                                    	// type-check.
	                                    	NodeConstruction construction_ = new OpAssignOperationDecoder_1(peer_0);
	                                    	subNode_.updateConstruction(construction_);
	                                    	peer_0.end();
	                                    }
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 25: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	// The byte, short, int and struct data cases below all
		                            	// pass only the position of token 0. Each gets its own
		                            	// decoder type.
		                            	final JStatementPeer.ByteDataPatternPeer peer_0 = indirect.createByteData(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new ByteDataDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 26: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	final JStatementPeer.ShortDataPatternPeer peer_0 = indirect.createShortData(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new ShortDataDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 27: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	final JStatementPeer.IntDataPatternPeer peer_0 = indirect.createIntData(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new IntDataDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 28: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            {
		                            	final JStatementPeer.StructDataPatternPeer peer_0 = indirect.createStructData(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new StructDataDecoder(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 29: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                {
	                                	// A statement assignment passes only the position of token
	                                	// 0 and uses AssignmentDecoder_1.
	                                	final JStatementPeer.AssignmentPatternPeer peer_0 = indirect.createAssignment(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                    if(peer_0 != null) {
	                                    	NodeConstruction construction_ = new AssignmentDecoder_1(peer_0);
	                                    	subNode_.updateConstruction(construction_);
	                                    	peer_0.end();
	                                    }
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 30: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            
		                            {
		                                // The statement form of a function call passes the boolean
		                                // from general slot 0 ahead of the name. The expression
		                                // form in case 0 takes only the name and position.
		                                final JStatementPeer.FunctionCallPatternPeer peer_0 = indirect.createFunctionCall(subNode_.getGeneralBoolean(0, false),k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                                if(peer_0 != null) {
		                                	NodeConstruction construction_ = new FunctionCallDecoder_1(peer_0);
		                                	subNode_.updateConstruction(construction_);
		                                	peer_0.end();
		                                }
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 31: {
		                    final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
		                    if(indirect != null) {
		                        // This alternative reads no argument token, so the ML peer is
		                        // created with no source position.
		                        final JStatementPeer.MLPatternPeer peer_0 = indirect.createML();
		                        if(peer_0 != null) {
		                        	NodeConstruction construction_ = new MLDecoder(peer_0);
		                        	subNode_.updateConstruction(construction_);
		                        	peer_0.end();
		                        }
		                    }
	                		break;
	                    }
	                	case 32: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            // A block also reads no token and gets no position. Its children
	                            // are handed to BlockDecoder_1 through the construction set below.
	                            final JStatementPeer.BlockPatternPeer peer_0 = indirect.createBlock();
	                            if(peer_0 != null) {
	                            	NodeConstruction construction_ = new BlockDecoder_1(peer_0);
	                            	subNode_.updateConstruction(construction_);
	                            	peer_0.end();
	                            }
	                        }
	                		break;
	                    }
	                	case 33: {
	                        final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                {
	                                	// An extra semicolon carries no token and no position. The
	                                	// call returns nothing, so this sub-node is fully handled
	                                	// here.
	                                	indirect.createExtraSemiColon();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                }
					// This break keeps a statement sub-node from falling through into case 0.
					// Without it, the same sub-node would also be decoded as a conditional
					// expression against getJExpressionForConditional().
					break;
			case 0:
                switch(subNode_.getType()) {
                	case 0: {
                        // The conditional sub-node gets its Indirect from
                        // getJExpressionForConditional(). A null result skips the sub-node, just
                        // as on the statement side.
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                        if(indirect != null) {
                            // Every expression alternative below except 23 and 30 reads argument
                            // token 0. It is dereferenced without a null check, so it must be
                            // present.
                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
                            
                            {
                            	// The operator string and its position both come from token 0. The
                            	// decoder here is the expression-side OpAssignOperationDecoder,
                            	// not the _1 statement form.
                            	final JExpressionPeer.OpAssignOperationPatternPeer peer_0 = indirect.createOpAssignOperation(k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber());
                                if(peer_0 != null) {
                                	NodeConstruction construction_ = new OpAssignOperationDecoder(peer_0);
                                	subNode_.updateConstruction(construction_);
                                	peer_0.end();
                                }
                            }
                        }
                		break;
                    }
                	case 1: {
	                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                    if(indirect != null) {
	                        BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                        
	                        {
	                        	// Post-increment takes only the position of token 0.
	                        	// Post-decrement and the pre forms below follow the same pattern.
	                        	final JExpressionPeer.PostIncPatternPeer peer_0 = indirect.createPostInc(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                            if(peer_0 != null) {
	                            	NodeConstruction construction_ = new PostIncDecoder(peer_0);
	                            	subNode_.updateConstruction(construction_);
	                            	peer_0.end();
	                            }
	                        }
	                    }
	                		break;
	                    }
	                	case 2: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.PostDecPatternPeer peer_0 = indirect.createPostDec(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new PostDecDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 3: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.AssignmentPatternPeer peer_0 = indirect.createAssignment(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new AssignmentDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 4: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.MessyAssignmentPatternPeer peer_0 = indirect.createMessyAssignment(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new MessyAssignmentDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 5: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                        
		                        {
		                        	// The binary operator text is passed as token 0's string
		                        	// value. Less-than, greater-than and the arithmetic forms
		                        	// below take only a position instead.
		                        	final JExpressionPeer.BinaryTopPatternPeer peer_0 = indirect.createBinaryTop(k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            if(peer_0 != null) {
		                            	NodeConstruction construction_ = new BinaryTopDecoder(peer_0);
		                            	subNode_.updateConstruction(construction_);
		                            	peer_0.end();
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 6: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.LessThanPatternPeer peer_0 = indirect.createLessThan(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new LessThanDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 7: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.GreaterThanPatternPeer peer_0 = indirect.createGreaterThan(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new GreaterThanDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 8: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                        
		                        {
		                        	final JExpressionPeer.AdditionPatternPeer peer_0 = indirect.createAddition(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            if(peer_0 != null) {
		                            	NodeConstruction construction_ = new AdditionDecoder(peer_0);
		                            	subNode_.updateConstruction(construction_);
		                            	peer_0.end();
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 9: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                        
		                        {
		                        	final JExpressionPeer.SubtractionPatternPeer peer_0 = indirect.createSubtraction(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            if(peer_0 != null) {
		                            	NodeConstruction construction_ = new SubtractionDecoder(peer_0);
		                            	subNode_.updateConstruction(construction_);
		                            	peer_0.end();
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 10: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.MultiplicationPatternPeer peer_0 = indirect.createMultiplication(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new MultiplicationDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 11: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.DividePatternPeer peer_0 = indirect.createDivide(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new DivideDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 12: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	// The operator text is passed as a string, as in case 5.
	                            	// Binary1 and Binary2 differ only in the create call and the
	                            	// decoder used.
	                            	final JExpressionPeer.Binary1PatternPeer peer_0 = indirect.createBinary1(k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new Binary1Decoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 13: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.Binary2PatternPeer peer_0 = indirect.createBinary2(k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new Binary2Decoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 14: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.PreIncPatternPeer peer_0 = indirect.createPreInc(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new PreIncDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 15: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                        
		                        {
		                        	final JExpressionPeer.PreDecPatternPeer peer_0 = indirect.createPreDec(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            if(peer_0 != null) {
		                            	NodeConstruction construction_ = new PreDecDecoder(peer_0);
		                            	subNode_.updateConstruction(construction_);
		                            	peer_0.end();
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 16: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.NotPatternPeer peer_0 = indirect.createNot(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new NotDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 17: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.NegativePatternPeer peer_0 = indirect.createNegative(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new NegativeDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 18: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                        
		                        {
		                        	// An array reference, with or without bounds, takes only the
		                        	// position of token 0.
		                        	final JExpressionPeer.ArrayRefPatternPeer peer_0 = indirect.createArrayRef(k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            if(peer_0 != null) {
		                            	NodeConstruction construction_ = new ArrayRefDecoder(peer_0);
		                            	subNode_.updateConstruction(construction_);
		                            	peer_0.end();
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 19: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_0 = indirect.createArrayRefNoBounds(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new ArrayRefNoBoundsDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 20: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                        
		                        {
		                        	// The expression form of a function call passes the name and
		                        	// position only. It has no boolean flag, unlike the statement
		                        	// form in case 30.
		                        	final JExpressionPeer.FunctionCallPatternPeer peer_0 = indirect.createFunctionCall(k_0_.getStringValue(),k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            if(peer_0 != null) {
		                            	NodeConstruction construction_ = new FunctionCallDecoder(peer_0);
		                            	subNode_.updateConstruction(construction_);
		                            	peer_0.end();
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 21: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            {
	                            	// An array literal takes only the position of token 0. Its
	                            	// elements are handled by ArrayDecoder.
	                            	final JExpressionPeer.ArrayPatternPeer peer_0 = indirect.createArray(k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new ArrayDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 22: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                            
	                            
	                            {
	                            	// A local label reference is a leaf. It passes the label name
	                            	// and position, returns nothing and sets no construction.
	                            	indirect.createLocalLabelRef(k_0_.getStringValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                            }
	                        }
	                		break;
	                    }
	                	case 23: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        // A variable reference reads no token here. Any name or position
		                        // reaches the peer through VariableRefDecoder later.
		                        final JExpressionPeer.VariableRefPatternPeer peer_0 = indirect.createVariableRef();
		                        if(peer_0 != null) {
		                        	NodeConstruction construction_ = new VariableRefDecoder(peer_0);
		                        	subNode_.updateConstruction(construction_);
		                        	peer_0.end();
		                        }
		                    }
	                		break;
	                    }
	                	case 24: {
		                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
		                    if(indirect != null) {
		                        {
		                            
		                            
		                            BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
		                            
		                            
		                            {
		                            	// The literal arrives already converted by
		                            	// getDoubleValue(), so the peer receives a double rather
		                            	// than text.
		                            	indirect.createDouble(k_0_.getDoubleValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
		                            }
		                        }
		                    }
	                		break;
	                    }
	                	case 25: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                {
	                                	// Integer literals arrive through getLongValue(), so the
	                                	// peer receives a long even for small values.
	                                	indirect.createInteger(k_0_.getLongValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 26: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                {
	                                	// Hex literals are passed as the raw token string rather
	                                	// than a number. Any conversion is up to the peer.
	                                	indirect.createHexInt(k_0_.getStringValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 27: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                {
	                                	// Binary literals are also passed as the raw string, the
	                                	// same as hex in case 26.
	                                	indirect.createBinaryInt(k_0_.getStringValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 28: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                {
	                                	// The string literal passes the token's string value
	                                	// unchanged, together with its position.
	                                	indirect.createString(k_0_.getStringValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 29: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            {
	                                
	                                
	                                BaseToken k_0_ = subNode_.getBaseArgumentToken(0);
	                                
	                                
	                                {
	                                	// The boolean literal passes getBooleanValue() of token 0.
	                                	// This is a leaf, with no construction set.
	                                	indirect.createBoolean(k_0_.getBooleanValue(), k_0_.getLineNumber(),k_0_.getCharacterNumber());
	                                }
	                            }
	                        }
	                		break;
	                    }
	                	case 30: {
	                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
	                        if(indirect != null) {
	                            {
	                                // A bracketed expression reads no token. Its inner expression
	                                // is handed to BracketedDecoder through the construction.
	                                final JExpressionPeer.BracketedPatternPeer peer_0 = indirect.createBracketed();
	                                if(peer_0 != null) {
	                                	NodeConstruction construction_ = new BracketedDecoder(peer_0);
	                                	subNode_.updateConstruction(construction_);
	                                	peer_0.end();
	                                }
	                            }
	                        }
	                		break;
	                    }
	                }
					// This final break changes nothing today. It keeps case 0 from falling into
					// any case that might later be added after it.
					break;
			}
		}
	}
}
