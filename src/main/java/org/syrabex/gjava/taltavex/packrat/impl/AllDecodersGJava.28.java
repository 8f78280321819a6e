package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

public final class AllDecodersGJava
{
	//----------------------------------------------------------------------

	// Decodes a bracketed expression: builds the expression peer matching the type of its first sub-node.
	public static final class BracketedDecoder implements NodeConstruction
	{
		/**
		 * The peer whose base expression receives whatever sub-node 0 builds.
		 */
		private final JExpressionPeer.BracketedPatternPeer peer_;

		/**
		 * The peer is dereferenced whenever sub-node 0 has a known type, so a null peer fails
		 * there with a NullPointerException.
		 */
		public BracketedDecoder( final JExpressionPeer.BracketedPatternPeer peer )
		{
			peer_ = peer;
		}

		/**
		 * Extra values and sub-tokens carry nothing this decoder uses, so every one of them is
		 * dropped.
		 */
		@Override public final void addExtraInt    ( final int nr, final int value )        { }
		@Override public final void addExtraError  ( final int nr, final ErrorInfo error ) { }
		@Override public final void addExtraMark   ( final int nr, final BaseToken mark )  { }
		@Override public final void addExtraBoolean( final int nr, final boolean value )    { }
		@Override public final void addExtraString ( final int nr, final String value )    { }

		@Override public final void addSubToken( final int nr, final BaseToken token ) { }

		/**
		 * Only sub-node 0 is read, and any other index is ignored. Its type picks one of 27
		 * expression kinds, numbered 0 to 26. A type outside that range builds nothing and raises
		 * no error.
		 */
		@Override public final void addSubNode( final int nr, final ResolvedPackratElement node )
		{

			if( nr == 0 )
			{
				// The branches below are separate ifs, but type is fixed, so at most one of them
				// runs.
				final int type = node.getType();

				// Every branch first asks the peer for a parent. When that returns null the
				// sub-node is skipped silently, and neither the expression nor anything beneath it
				// is built.
				if( type == 0 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						// Types 0 and 20 read two argument tokens. Argument 0 gives the keyword
						// position, and argument 1 gives the name text and its position. The
						// tokens are used without null checks, so the node must supply both.
						final BaseToken keyword       = node.getBaseArgumentToken( 0 );
						final BaseToken name          = node.getBaseArgumentToken( 1 );
						
						final JExpressionPeer.NewObjectPatternPeer pat = parent.createNewObject( keyword.getLineNumber(),keyword.getCharacterNumber(),name.getStringValue(),name.getLineNumber(),name.getCharacterNumber() );

						// A null pattern means nothing was built. The node then keeps its current
						// construction, and its children are not decoded here.
						if( pat != null )
						{
							// The node gets its new decoder before the peer is ended. Keep that
							// order so the decoder is attached while the peer is still open.
							node.updateConstruction( new NewObjectDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 1 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						// Types 1, 5, 12 and 13 pass the symbol's text as well as its position.
						// The other operator types pass only the position.
						final JExpressionPeer.OpAssignOperationPatternPeer pat = parent.createOpAssignOperation( symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new OpAssignOperationDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 2 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.AssignmentPatternPeer pat = parent.createAssignment( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new AssignmentDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 3 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.MessyAssignmentPatternPeer pat = parent.createMessyAssignment( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new MessyAssignmentDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 4 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken keyword       = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.ExSpaceRefPatternPeer pat = parent.createExSpaceRef( keyword.getLineNumber(),keyword.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new ExSpaceRefDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 5 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.BinaryTopPatternPeer pat = parent.createBinaryTop( symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new BinaryTopDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 6 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.LessThanPatternPeer pat = parent.createLessThan( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new LessThanDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 7 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.GreaterThanPatternPeer pat = parent.createGreaterThan( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new GreaterThanDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 8 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.AdditionPatternPeer pat = parent.createAddition( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new AdditionDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 9 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.SubtractionPatternPeer pat = parent.createSubtraction( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new SubtractionDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 10 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.MultiplicationPatternPeer pat = parent.createMultiplication( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new MultiplicationDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 11 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.DividePatternPeer pat = parent.createDivide( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new DivideDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 12 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.Binary1PatternPeer pat = parent.createBinary1( symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new Binary1Decoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 13 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.Binary2PatternPeer pat = parent.createBinary2( symbol.getStringValue(),symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new Binary2Decoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 14 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.NotPatternPeer pat = parent.createNot( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new NotDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 15 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken symbol        = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.NegativePatternPeer pat = parent.createNegative( symbol.getLineNumber(),symbol.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new NegativeDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 16 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken mark          = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.ArrayRefPatternPeer pat = parent.createArrayRef( mark.getLineNumber(),mark.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new ArrayRefDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 17 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken mark          = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.ArrayRefNoBoundsPatternPeer pat = parent.createArrayRefNoBounds( mark.getLineNumber(),mark.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new ArrayRefNoBoundsDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 18 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken name          = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.FunctionCallPatternPeer pat = parent.createFunctionCall( name.getStringValue(),name.getLineNumber(),name.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new FunctionCallDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 19 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken mark          = node.getBaseArgumentToken( 0 );
						
						final JExpressionPeer.ArrayPatternPeer pat = parent.createArray( mark.getLineNumber(),mark.getCharacterNumber() );

						if( pat != null )
						{
							node.updateConstruction( new ArrayDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 20 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken keyword       = node.getBaseArgumentToken( 0 );
						final BaseToken name          = node.getBaseArgumentToken( 1 );
						
						// Types 20 and 22 to 25 are built in a single call with no decoder
						// attached, so nothing beneath the node is decoded. Any value the call
						// returns is not used.
						parent.createErrorVariable( keyword.getLineNumber(),keyword.getCharacterNumber(),name.getStringValue(),name.getLineNumber(),name.getCharacterNumber() );
					}
				}

				if( type == 21 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{
						// Types 21 and 26 take no argument token, so no source position is passed
						// for them.
						final JExpressionPeer.VariableRefPatternPeer pat = parent.createVariableRef(  );

						if( pat != null )
						{
							node.updateConstruction( new VariableRefDecoder( pat ) );
							pat.end();
						}
					}
				}

				if( type == 22 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken value         = node.getBaseArgumentToken( 0 );
						
						parent.createDouble( value.getDoubleValue(),value.getLineNumber(),value.getCharacterNumber() );
					}
				}

				if( type == 23 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken value         = node.getBaseArgumentToken( 0 );
						
						// The integer literal is read as a long, so values beyond int range are
						// passed on without narrowing.
						parent.createInteger( value.getLongValue(),value.getLineNumber(),value.getCharacterNumber() );
					}
				}

				if( type == 24 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken value         = node.getBaseArgumentToken( 0 );
						
						parent.createString( value.getStringValue(),value.getLineNumber(),value.getCharacterNumber() );
					}
				}

				if( type == 25 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{

						final BaseToken value         = node.getBaseArgumentToken( 0 );
						
						parent.createBoolean( value.getBooleanValue(),value.getLineNumber(),value.getCharacterNumber() );
					}
				}

				if( type == 26 )
				{
					final JExpressionPeer.Indirect parent = peer_.getJExpressionForBase();
					if( parent != null )
					{
						final JExpressionPeer.BracketedPatternPeer pat = parent.createBracketed(  );

						if( pat != null )
						{
							// Nested brackets recurse: a fresh BracketedDecoder handles the inner
							// expression the same way as this one.
							node.updateConstruction( new BracketedDecoder( pat ) );
							pat.end();
						}
					}
				}

			}
		}
	}

}
