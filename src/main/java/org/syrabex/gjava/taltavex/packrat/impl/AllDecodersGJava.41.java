package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;

/**
 * Decoder classes that turn resolved packrat elements into construction
 * calls on the matching peers.
 */
public final class AllDecodersGJava
{
    /**
     * Decodes a track declaration. Sub-node 0 carries the declared type and sub-node 1 carries the
     * value. Each matched alternative becomes one construction call on the peer.
     */
    public static final class TrackDeclarationDecoder implements NodeConstruction
    {
        /**
         * Every call reaches the peer through this field. The type and value indirects are fetched
         * again for each sub-node rather than being cached here.
         */
        private final JStatementPeer.TrackDeclarationPatternPeer peer_ ;
        public TrackDeclarationDecoder( JStatementPeer.TrackDeclarationPatternPeer peer )
        {
            peer_ = peer ;
        }

        /**
         * This pattern carries no extras, so extra ints, errors, marks, booleans and strings are
         * accepted and dropped. Nothing reaches the peer through these methods.
         */
        @SuppressWarnings("unused")
        @Override
        public final void addExtraInt( int extraId , int val )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraError( int extraId , ErrorInfo errorInfo )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraMark( int extraId , BaseToken token )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraBoolean( int extraId , boolean val )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraString( int extraId , String val )
        {
        }

        /**
         * Direct sub-tokens are dropped as well. Tokens only matter here when they come in as
         * argument tokens of a sub-node.
         */
        @SuppressWarnings("unused")
        @Override
        public final void addSubToken( int subTokenId , BaseToken token )
        {
        }

        /**
         * Dispatches on the sub-node id first and then on the node's type code. An id other than 0
         * or 1, or a type code without a branch, is ignored with no error. The tests are separate
         * ifs rather than else-ifs, but each compares one fixed value, so at most one branch runs
         * per call.
         */
        @Override
        public final void addSubNode( int subNodeId , ResolvedPackratElement node )
        {
            // Sub-node 0 is the type slot. Its codes 0 and 1 are separate from the value codes
            // under sub-node 1, even though both sets start at 0.
            if ( subNodeId == 0 )
            {
                final int type = node.getType();
                if ( type == 0 )
                {
                    // A null indirect means the peer wants no type. The sub-node is then skipped,
                    // and its tokens are never read.
                    final JTypePeer.Indirect jTypeIndirect = peer_.getJTypeForType();
                    if ( jTypeIndirect != null )
                    {
                        // Argument order is fixed by the alternative: the name space is at 0 and
                        // the type name at 1. Each token's text and its line and character
                        // position are passed on.
                        final BaseToken nameSpace = node.getBaseArgumentToken(0);
                        final BaseToken typeName = node.getBaseArgumentToken(1);
                        // Type leaves create their result directly. There is no nested peer, so no
                        // decoder is installed and end() is not called.
                        jTypeIndirect.createExternal( nameSpace.getStringValue() , nameSpace.getLineNumber() , nameSpace.getCharacterNumber() , typeName.getStringValue() , typeName.getLineNumber() , typeName.getCharacterNumber() ) ;
                    }
                }
                if ( type == 1 )
                {
                    final JTypePeer.Indirect jTypeIndirect = peer_.getJTypeForType();
                    if ( jTypeIndirect != null )
                    {
                        final BaseToken typeName = node.getBaseArgumentToken(0);
                        jTypeIndirect.createNormal( typeName.getStringValue() , typeName.getLineNumber() , typeName.getCharacterNumber() ) ;
                    }
                }
            }
            // Sub-node 1 is the value slot. Every branch below fetches the expression indirect the
            // same way and skips the sub-node when it is null.
            if ( subNodeId == 1 )
            {
                final int type = node.getType();
                if ( type == 0 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken newToken = node.getBaseArgumentToken(0);
                        final BaseToken objectName = node.getBaseArgumentToken(1);
                        // Only the position of the new token is used. The object name is passed
                        // with its text and its position.
                        final JExpressionPeer.NewObjectPatternPeer newObjectPatternPeer = jExpressionIndirect.createNewObject( newToken.getLineNumber() , newToken.getCharacterNumber() , objectName.getStringValue() , objectName.getLineNumber() , objectName.getCharacterNumber() ) ;
                        // A null peer means the indirect declined to build this expression. Then
                        // no decoder is installed, and the node's inner parts go nowhere.
                        if ( newObjectPatternPeer != null )
                        {
                            // end() is called only after updateConstruction has returned. Whatever
                            // the node feeds through the new decoder therefore reaches the nested
                            // peer before that peer is ended. The same order is kept in every
                            // branch that builds a nested peer.
                            node.updateConstruction( new NewObjectDecoder( newObjectPatternPeer ) ) ;
                            newObjectPatternPeer.end();
                        }
                    }
                }
                if ( type == 1 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken op = node.getBaseArgumentToken(0);
                        // The operator's text is passed so that one peer type covers every
                        // compound assignment operator.
                        final JExpressionPeer.OpAssignOperationPatternPeer opAssignOperationPatternPeer = jExpressionIndirect.createOpAssignOperation( op.getStringValue() , op.getLineNumber() , op.getCharacterNumber() ) ;
                        if ( opAssignOperationPatternPeer != null )
                        {
                            node.updateConstruction( new OpAssignOperationDecoder( opAssignOperationPatternPeer ) ) ;
                            opAssignOperationPatternPeer.end();
                        }
                    }
                }
                if ( type == 2 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken op = node.getBaseArgumentToken(0);
                        // Plain assignment needs no operator text, only where the operator sits.
                        final JExpressionPeer.AssignmentPatternPeer assignmentPatternPeer = jExpressionIndirect.createAssignment( op.getLineNumber() , op.getCharacterNumber() ) ;
                        if ( assignmentPatternPeer != null )
                        {
                            node.updateConstruction( new AssignmentDecoder( assignmentPatternPeer ) ) ;
                            assignmentPatternPeer.end();
                        }
                    }
                }
                if ( type == 3 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken op = node.getBaseArgumentToken(0);
                        // Like plain assignment, this passes only the operator position.
                        final JExpressionPeer.MessyAssignmentPatternPeer messyAssignmentPatternPeer = jExpressionIndirect.createMessyAssignment( op.getLineNumber() , op.getCharacterNumber() ) ;
                        if ( messyAssignmentPatternPeer != null )
                        {
                            node.updateConstruction( new MessyAssignmentDecoder( messyAssignmentPatternPeer ) ) ;
                            messyAssignmentPatternPeer.end();
                        }
                    }
                }
                if ( type == 4 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken ex = node.getBaseArgumentToken(0);
                        // Only the position of the first token is used. What this expression
                        // refers to arrives later through the decoder.
                        final JExpressionPeer.ExSpaceRefPatternPeer exSpaceRefPatternPeer = jExpressionIndirect.createExSpaceRef( ex.getLineNumber() , ex.getCharacterNumber() ) ;
                        if ( exSpaceRefPatternPeer != null )
                        {
                            node.updateConstruction( new ExSpaceRefDecoder( exSpaceRefPatternPeer ) ) ;
                            exSpaceRefPatternPeer.end();
                        }
                    }
                }
                if ( type == 5 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        // Types 5, 12 and 13 pass the operator's text. Types 6 to 11 pass only its
                        // position, because the operator is already fixed by which create call is
                        // made.
                        final JExpressionPeer.BinaryTopPatternPeer binaryTopPatternPeer = jExpressionIndirect.createBinaryTop( name.getStringValue() , name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( binaryTopPatternPeer != null )
                        {
                            node.updateConstruction( new BinaryTopDecoder( binaryTopPatternPeer ) ) ;
                            binaryTopPatternPeer.end();
                        }
                    }
                }
                if ( type == 6 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        // The operator is fixed by the method, so only the token's position is
                        // passed.
                        final JExpressionPeer.LessThanPatternPeer lessThanPatternPeer = jExpressionIndirect.createLessThan( name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( lessThanPatternPeer != null )
                        {
                            node.updateConstruction( new LessThanDecoder( lessThanPatternPeer ) ) ;
                            lessThanPatternPeer.end();
                        }
                    }
                }
                if ( type == 7 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        final JExpressionPeer.GreaterThanPatternPeer greaterThanPatternPeer = jExpressionIndirect.createGreaterThan( name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( greaterThanPatternPeer != null )
                        {
                            node.updateConstruction( new GreaterThanDecoder( greaterThanPatternPeer ) ) ;
                            greaterThanPatternPeer.end();
                        }
                    }
                }
                if ( type == 8 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        final JExpressionPeer.AdditionPatternPeer additionPatternPeer = jExpressionIndirect.createAddition( name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( additionPatternPeer != null )
                        {
                            node.updateConstruction( new AdditionDecoder( additionPatternPeer ) ) ;
                            additionPatternPeer.end();
                        }
                    }
                }
                if ( type == 9 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        final JExpressionPeer.SubtractionPatternPeer subtractionPatternPeer = jExpressionIndirect.createSubtraction( name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( subtractionPatternPeer != null )
                        {
                            node.updateConstruction( new SubtractionDecoder( subtractionPatternPeer ) ) ;
                            subtractionPatternPeer.end();
                        }
                    }
                }
                if ( type == 10 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        final JExpressionPeer.MultiplicationPatternPeer multiplicationPatternPeer = jExpressionIndirect.createMultiplication( name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( multiplicationPatternPeer != null )
                        {
                            node.updateConstruction( new MultiplicationDecoder( multiplicationPatternPeer ) ) ;
                            multiplicationPatternPeer.end();
                        }
                    }
                }
                if ( type == 11 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        final JExpressionPeer.DividePatternPeer dividePatternPeer = jExpressionIndirect.createDivide( name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( dividePatternPeer != null )
                        {
                            node.updateConstruction( new DivideDecoder( dividePatternPeer ) ) ;
                            dividePatternPeer.end();
                        }
                    }
                }
                if ( type == 12 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        // The operator's text goes with the position, as with type 5.
                        final JExpressionPeer.Binary1PatternPeer binary1PatternPeer = jExpressionIndirect.createBinary1( name.getStringValue() , name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( binary1PatternPeer != null )
                        {
                            node.updateConstruction( new Binary1Decoder( binary1PatternPeer ) ) ;
                            binary1PatternPeer.end();
                        }
                    }
                }
                if ( type == 13 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary2PatternPeer binary2PatternPeer = jExpressionIndirect.createBinary2( name.getStringValue() , name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( binary2PatternPeer != null )
                        {
                            node.updateConstruction( new Binary2Decoder( binary2PatternPeer ) ) ;
                            binary2PatternPeer.end();
                        }
                    }
                }
                if ( type == 14 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken not = node.getBaseArgumentToken(0);
                        // Unary operators also pass only the position of their operator token.
                        final JExpressionPeer.NotPatternPeer notPatternPeer = jExpressionIndirect.createNot( not.getLineNumber() , not.getCharacterNumber() ) ;
                        if ( notPatternPeer != null )
                        {
                            node.updateConstruction( new NotDecoder( notPatternPeer ) ) ;
                            notPatternPeer.end();
                        }
                    }
                }
                if ( type == 15 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken negative = node.getBaseArgumentToken(0);
                        final JExpressionPeer.NegativePatternPeer negativePatternPeer = jExpressionIndirect.createNegative( negative.getLineNumber() , negative.getCharacterNumber() ) ;
                        if ( negativePatternPeer != null )
                        {
                            node.updateConstruction( new NegativeDecoder( negativePatternPeer ) ) ;
                            negativePatternPeer.end();
                        }
                    }
                }
                if ( type == 16 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken arrayRef = node.getBaseArgumentToken(0);
                        // Types 16 and 17 both use only the position of their first token. Their
                        // operands arrive through their decoders.
                        final JExpressionPeer.ArrayRefPatternPeer arrayRefPatternPeer = jExpressionIndirect.createArrayRef( arrayRef.getLineNumber() , arrayRef.getCharacterNumber() ) ;
                        if ( arrayRefPatternPeer != null )
                        {
                            node.updateConstruction( new ArrayRefDecoder( arrayRefPatternPeer ) ) ;
                            arrayRefPatternPeer.end();
                        }
                    }
                }
                if ( type == 17 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken arrayRefNoBounds = node.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer arrayRefNoBoundsPatternPeer = jExpressionIndirect.createArrayRefNoBounds( arrayRefNoBounds.getLineNumber() , arrayRefNoBounds.getCharacterNumber() ) ;
                        if ( arrayRefNoBoundsPatternPeer != null )
                        {
                            node.updateConstruction( new ArrayRefNoBoundsDecoder( arrayRefNoBoundsPatternPeer ) ) ;
                            arrayRefNoBoundsPatternPeer.end();
                        }
                    }
                }
                if ( type == 18 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken name = node.getBaseArgumentToken(0);
                        // The function name is passed with its text. The arguments arrive later
                        // through the decoder.
                        final JExpressionPeer.FunctionCallPatternPeer functionCallPatternPeer = jExpressionIndirect.createFunctionCall( name.getStringValue() , name.getLineNumber() , name.getCharacterNumber() ) ;
                        if ( functionCallPatternPeer != null )
                        {
                            node.updateConstruction( new FunctionCallDecoder( functionCallPatternPeer ) ) ;
                            functionCallPatternPeer.end();
                        }
                    }
                }
                if ( type == 19 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken open = node.getBaseArgumentToken(0);
                        // The opening token gives the position. The elements arrive through the
                        // decoder.
                        final JExpressionPeer.ArrayPatternPeer arrayPatternPeer = jExpressionIndirect.createArray( open.getLineNumber() , open.getCharacterNumber() ) ;
                        if ( arrayPatternPeer != null )
                        {
                            node.updateConstruction( new ArrayDecoder( arrayPatternPeer ) ) ;
                            arrayPatternPeer.end();
                        }
                    }
                }
                if ( type == 20 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        // An error variable is a leaf with two tokens. The first gives only a
                        // position, and the name at index 1 gives its text and position. No
                        // decoder or end() follows.
                        final BaseToken str = node.getBaseArgumentToken(0);
                        final BaseToken name = node.getBaseArgumentToken(1);
                        jExpressionIndirect.createErrorVariable( str.getLineNumber() , str.getCharacterNumber() , name.getStringValue() , name.getLineNumber() , name.getCharacterNumber() ) ;
                    }
                }
                if ( type == 21 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        // This alternative has no argument tokens, so no position is passed.
                        // Everything about the reference arrives through the decoder.
                        final JExpressionPeer.VariableRefPatternPeer variableRefPatternPeer = jExpressionIndirect.createVariableRef() ;
                        if ( variableRefPatternPeer != null )
                        {
                            node.updateConstruction( new VariableRefDecoder( variableRefPatternPeer ) ) ;
                            variableRefPatternPeer.end();
                        }
                    }
                }
                if ( type == 22 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken number = node.getBaseArgumentToken(0);
                        // Number literals are leaves. The token supplies the already converted
                        // value, a double here and a long for type 23, so no parsing happens here.
                        jExpressionIndirect.createDouble( number.getDoubleValue() , number.getLineNumber() , number.getCharacterNumber() ) ;
                    }
                }
                if ( type == 23 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken integer = node.getBaseArgumentToken(0);
                        // Integers are read as long, so values wider than an int pass through
                        // without being cut.
                        jExpressionIndirect.createInteger( integer.getLongValue() , integer.getLineNumber() , integer.getCharacterNumber() ) ;
                    }
                }
                if ( type == 24 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken str = node.getBaseArgumentToken(0);
                        // A string literal passes the token's string value as is, and creates no
                        // nested peer.
                        jExpressionIndirect.createString( str.getStringValue() , str.getLineNumber() , str.getCharacterNumber() ) ;
                    }
                }
                if ( type == 25 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        final BaseToken bool = node.getBaseArgumentToken(0);
                        // The boolean value is taken from the token, and the literal has no
                        // sub-parts.
                        jExpressionIndirect.createBoolean( bool.getBooleanValue() , bool.getLineNumber() , bool.getCharacterNumber() ) ;
                    }
                }
                if ( type == 26 )
                {
                    final JExpressionPeer.Indirect jExpressionIndirect = peer_.getJExpressionForValue();
                    if ( jExpressionIndirect != null )
                    {
                        // A bracketed expression has no tokens of its own here. Its inner
                        // expression arrives through the decoder.
                        final JExpressionPeer.BracketedPatternPeer bracketedPatternPeer = jExpressionIndirect.createBracketed() ;
                        if ( bracketedPatternPeer != null )
                        {
                            node.updateConstruction( new BracketedDecoder( bracketedPatternPeer ) ) ;
                            bracketedPatternPeer.end();
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a repeat statement. Every method shown here is empty, so extras and sub-tokens sent
     * to this decoder never reach the peer.
     */
    public static final class RepeatDecoder implements NodeConstruction
    {
        private final JStatementPeer.RepeatPatternPeer peer_ ;
        public RepeatDecoder( JStatementPeer.RepeatPatternPeer peer )
        {
            peer_ = peer ;
        }

        /**
         * Extras for this pattern are accepted and dropped, like the other extra and sub-token
         * methods in this class.
         */
        @SuppressWarnings("unused")
        @Override
        public final void addExtraInt( int extraId , int val )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraError( int extraId , ErrorInfo errorInfo )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraMark( int extraId , BaseToken token )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraBoolean( int extraId , boolean val )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addExtraString( int extraId , String val )
        {
        }

        @SuppressWarnings("unused")
        @Override
        public final void addSubToken( int subTokenId , BaseToken token )
        {
        }

    }

}
