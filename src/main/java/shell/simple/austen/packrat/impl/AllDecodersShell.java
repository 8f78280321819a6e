/*
 * Turns resolved packrat parse nodes into calls on peer builders. Each nested decoder implements
 * NodeConstruction, drops all extras, and acts only on numbered sub-tokens or sub-nodes. When a
 * sub-node opens a nested structure, the decoder asks its peer for a child peer. If one comes
 * back, it passes a matching decoder to the node's updateConstruction and then calls end on that
 * child peer. Decoding recurses from blocks definer to blocks element to argument, array or sub
 * decoders, and the sub decoder leads back to blocks element, so blocks can nest to any depth.
 */
package shell.simple.austen.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.peg.base.ArgumentPatternPeer;
import shell.simple.austen.peg.base.ArgumentValuePeer;
import shell.simple.austen.peg.base.BlockElementPeer;
import shell.simple.austen.peg.base.BlocksElementPatternPeer;
import shell.simple.austen.peg.base.FilePeer;
import shell.simple.austen.peg.base.PackagePathElementPatternPeer;

public final class AllDecodersShell {
	/**
	 * Top-level decoder: sub-node 0 is an import and sub-node 1 is a blocks element.
	 */
	public static final class BlocksDefinerDecoder implements NodeConstruction {
		
		/**
		 * Receives imports and top-level block elements; it is set once in the constructor and
		 * never replaced.
		 */
		private final FilePeer.BlocksDefinerPatternPeer peer_;
		
		public BlocksDefinerDecoder(FilePeer.BlocksDefinerPatternPeer peer) {
			peer_ = peer;
		}

		/**
		 * This decoder drops extra ints, errors, marks, booleans and strings as well as
		 * sub-tokens; only addSubNode does work.
		 */
		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			// For an import, argument tokens 0 and 1 give the namespace and file name, and the
			// reported position comes from the file-name token.
			if(nodeNumber == 0) {
				final BaseToken namespace_ = node.getBaseArgumentToken(0);
				final BaseToken fileName_ = node.getBaseArgumentToken(1);
				node.getBaseArgumentToken(2);
				peer_.addImportForImports(namespace_.getStringValue(), fileName_.getStringValue(), fileName_.getLineNumber(), fileName_.getCharacterNumber());
			}
			// A null peer means this block's contents are not decoded and end is not called for
			// it.
			if(nodeNumber == 1) {
				final BaseToken blocksName_ = node.getBaseArgumentToken(0);
				final BlocksElementPatternPeer blocksElementFactory = peer_.addBlocksElementForElements(blocksName_.getStringValue(), blocksName_.getLineNumber(), blocksName_.getCharacterNumber());
				if(blocksElementFactory != null) {
					// end runs only after updateConstruction returns, so the child peer is closed
					// after the nested decoder has been handed the node.
					node.updateConstruction(new BlocksElementDecoder(blocksElementFactory));
					blocksElementFactory.end();
				}
			}
		}
		
	}
	
	/**
	 * Passes every sub-token numbered 0 to addComponent in arrival order; other token numbers and
	 * all sub-nodes are ignored.
	 */
	public static final class PackagePathElementDecoder implements NodeConstruction {
		
		private final PackagePathElementPatternPeer peer_;
		
		public PackagePathElementDecoder(PackagePathElementPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			if(tokenNumber == 0) {
				peer_.addComponent(token.getStringValue());
			}
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			
		}
		
	}
	
	/**
	 * Decodes one blocks element: sub-node 0 is an argument and sub-node 1 is an optional
	 * sub-block.
	 */
	public static final class BlocksElementDecoder implements NodeConstruction {
		
		private final BlocksElementPatternPeer peer_;
		
		public BlocksElementDecoder(BlocksElementPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			if(nodeNumber == 0) {
				// Argument token 0 is the identifier that ArgumentReader stores with
				// addBaseArgument(0, ...), so it gives both the name and the position.
				final BaseToken argName_ = node.getBaseArgumentToken(0);
				final ArgumentPatternPeer argumentFactory = peer_.addArgumentForArgument(argName_.getStringValue(), argName_.getLineNumber(), argName_.getCharacterNumber());
				if(argumentFactory != null) {
					node.updateConstruction(new ArgumentDecoder(argumentFactory));
					argumentFactory.end();
				}
			}
			if(nodeNumber == 1) {
				// getType tells which alternative matched; only alternative 0 opens a sub-block,
				// and any other type is ignored.
				final int matchIndex_ = node.getType();
				if(matchIndex_ == 0) {
					final BlockElementPeer.SubPatternPeer subFactory = peer_.addOptionSubOfBlockElementForElements();
					if(subFactory != null) {
						node.updateConstruction(new SubDecoder(subFactory));
						subFactory.end();
					}
				}
			}
		}
		
	}
	
	/**
	 * Decodes an argument's value, which ArgumentReader attaches as sub-node 0.
	 */
	public static final class ArgumentDecoder implements NodeConstruction {
		
		private final ArgumentPatternPeer peer_;
		
		public ArgumentDecoder(ArgumentPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			if(nodeNumber == 0) {
				// The alternative index runs from 0 to 9. Indexes 0–2 and 7–9 are scalars read
				// from argument token 0, while 3–6 are arrays that get a child peer and their own
				// decoder.
				final int matchIndex_ = node.getType();
				if(matchIndex_ == 0) {
					final BaseToken value_string_ = node.getBaseArgumentToken(0);
					peer_.addOptionStringOfArgumentValueForValue(value_string_.getStringValue());
				}
				if(matchIndex_ == 1) {
					final BaseToken value_integer_ = node.getBaseArgumentToken(0);
					peer_.addOptionIntegerOfArgumentValueForValue(value_integer_.getIntValue());
				}
				if(matchIndex_ == 2) {
					final BaseToken value_negativeInteger_ = node.getBaseArgumentToken(0);
					// The token's value is passed as read; no sign change happens in this decoder,
					// and the separate peer method is the only thing that distinguishes it from
					// index 1.
					peer_.addOptionNegativeIntegerOfArgumentValueForValue(value_negativeInteger_.getIntValue());
				}
				if(matchIndex_ == 3) {
					final ArgumentValuePeer.IntegerArrayPatternPeer integerArrayFactory = peer_.addOptionIntegerArrayOfArgumentValueForValue();
					if(integerArrayFactory != null) {
						node.updateConstruction(new IntegerArrayDecoder(integerArrayFactory));
						integerArrayFactory.end();
					}
				}
				if(matchIndex_ == 4) {
					final ArgumentValuePeer.DoubleArrayPatternPeer doubleArrayFactory = peer_.addOptionDoubleArrayOfArgumentValueForValue();
					if(doubleArrayFactory != null) {
						node.updateConstruction(new DoubleArrayDecoder(doubleArrayFactory));
						doubleArrayFactory.end();
					}
				}
				if(matchIndex_ == 5) {
					final ArgumentValuePeer.BooleanArrayPatternPeer booleanArrayFactory = peer_.addOptionBooleanArrayOfArgumentValueForValue();
					if(booleanArrayFactory != null) {
						node.updateConstruction(new BooleanArrayDecoder(booleanArrayFactory));
						booleanArrayFactory.end();
					}
				}
				if(matchIndex_ == 6) {
					final ArgumentValuePeer.StringArrayPatternPeer stringArrayFactory = peer_.addOptionStringArrayOfArgumentValueForValue();
					if(stringArrayFactory != null) {
						node.updateConstruction(new StringArrayDecoder(stringArrayFactory));
						stringArrayFactory.end();
					}
				}
				// Types outside 0–9 fall through every test and add nothing to the peer.
				if(matchIndex_ == 7) {
					final BaseToken value_boolean_ = node.getBaseArgumentToken(0);
					peer_.addOptionBooleanOfArgumentValueForValue(value_boolean_.getBooleanValue());
				}
				if(matchIndex_ == 8) {
					final BaseToken value_double_ = node.getBaseArgumentToken(0);
					peer_.addOptionDoubleOfArgumentValueForValue(value_double_.getDoubleValue());
				}
				if(matchIndex_ == 9) {
					final BaseToken value_negativeDouble_ = node.getBaseArgumentToken(0);
					peer_.addOptionNegativeDoubleOfArgumentValueForValue(value_negativeDouble_.getDoubleValue());
				}
			}
		}
		
	}
	
	/**
	 * Sub-token 0 is a plain element and sub-token 1 a negative one; each is forwarded as the
	 * token's int value, in the order the calls arrive.
	 */
	public static final class IntegerArrayDecoder implements NodeConstruction {
		
		private final ArgumentValuePeer.IntegerArrayPatternPeer peer_;
		
		public IntegerArrayDecoder(ArgumentValuePeer.IntegerArrayPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			if(tokenNumber == 0) {
				peer_.addValue(token.getIntValue());
			}
			if(tokenNumber == 1) {
				peer_.addNegativeValue(token.getIntValue());
			}
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			
		}
		
	}
	
	/**
	 * Works like IntegerArrayDecoder but reads double values, again sending sub-token 1 to
	 * addNegativeValue without changing its sign.
	 */
	public static final class DoubleArrayDecoder implements NodeConstruction {
		
		private final ArgumentValuePeer.DoubleArrayPatternPeer peer_;
		
		public DoubleArrayDecoder(ArgumentValuePeer.DoubleArrayPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			if(tokenNumber == 0) {
				peer_.addValue(token.getDoubleValue());
			}
			if(tokenNumber == 1) {
				peer_.addNegativeValue(token.getDoubleValue());
			}
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			
		}
		
	}
	
	/**
	 * Only sub-token 0 is used, because boolean arrays have no negative form.
	 */
	public static final class BooleanArrayDecoder implements NodeConstruction {
		
		private final ArgumentValuePeer.BooleanArrayPatternPeer peer_;
		
		public BooleanArrayDecoder(ArgumentValuePeer.BooleanArrayPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			if(tokenNumber == 0) {
				peer_.addValue(token.getBooleanValue());
			}
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			
		}
		
	}
	
	/**
	 * Forwards each string element from sub-token 0; other token numbers are ignored.
	 */
	public static final class StringArrayDecoder implements NodeConstruction {
		
		private final ArgumentValuePeer.StringArrayPatternPeer peer_;
		
		public StringArrayDecoder(ArgumentValuePeer.StringArrayPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			if(tokenNumber == 0) {
				peer_.addValue(token.getStringValue());
			}
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			
		}
		
	}
	
	/**
	 * Decodes a sub-block and hands its named blocks element back to BlocksElementDecoder, which
	 * is what closes the recursion loop.
	 */
	public static final class SubDecoder implements NodeConstruction {
		
		private final BlockElementPeer.SubPatternPeer peer_;
		
		public SubDecoder(BlockElementPeer.SubPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(final int extraNumber, final int value) {
			
		}

		@Override
		public final void addExtraError(final int extraNumber, final ErrorInfo value) {
			
		}

		@Override
		public final void addExtraMark(final int extraNumber, final BaseToken value) {
			
		}

		@Override
		public final void addExtraBoolean(final int extraNumber, final boolean value) {
			
		}

		@Override
		public final void addExtraString(final int extraNumber, final String value) {
			
		}

		@Override
		public final void addSubToken(final int tokenNumber, final BaseToken token) {
			
		}

		@Override
		public final void addSubNode(final int nodeNumber, final ResolvedPackratElement node) {
			if(nodeNumber == 0) {
				// The block name token supplies both the element name and the position reported to
				// the peer.
				final BaseToken blockName_ = node.getBaseArgumentToken(0);
				final BlocksElementPatternPeer rightSide = peer_.addBlocksElementForSubBlock(blockName_.getStringValue(), blockName_.getLineNumber(), blockName_.getCharacterNumber());
				if(rightSide != null) {
					node.updateConstruction(new BlocksElementDecoder(rightSide));
					rightSide.end();
				}
			}
		}
		
	}
	
}
