package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.AdditionPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayRefNoBoundsPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ArrayRefPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.AssignmentPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Binary1PatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Binary2PatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.BinaryTopPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.BracketedPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.DividePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.ExSpaceRefPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.FunctionCallPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.GreaterThanPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.Indirect;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.LessThanPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.MultiplicationPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NegativePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NewObjectPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.NotPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.OpAssignOperationPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.SubtractionPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer.VariableRefPatternPeer;

/*
 * Decoder classes that turn packrat parse results into Java expression peers.
 */
public final class AllDecodersGJava
{
    /**
     * Decoder for a greater-than node. It is handed sub-nodes one at a time by index and routes
     * each one into the first or second operand slot of its peer. It also appears inside its own
     * branches as the decoder for nested greater-than operands.
     */
    public static final class GreaterThanDecoder implements NodeConstruction
    {
        private final GreaterThanPatternPeer peer_;

        /**
         * Index 0 fills the first operand and index 1 the second. Any other index is dropped with
         * no error. Within each index, the child's getType() code chooses which expression form to
         * build. The two halves are identical except for the slot they ask the peer for, so a
         * change to one branch must be repeated in the other.
         */
        public final void addSubNode(int aIdx, ResolvedPackratElement aChild)
        {
            if(aIdx == 0)
            {
                int aType = aChild.getType();
                // The type checks are separate ifs, not an else chain. Only one can match because
                // aType holds a single value. If a new form reuses an existing code number, both
                // blocks run, so every code from 0 to 26 must stay unique. A code outside that
                // range is ignored without any error.
                if(aType == 0)
                {
                    // -- New_Object --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    // A null slot means the peer is not accepting this operand. The child is
                    // skipped entirely: no tokens are read and no decoder is attached, so its
                    // nested sub-nodes are never decoded.
                    if(aPeer != null)
                    {
                        // For New_Object, argument 0 is the keyword token, which supplies only a
                        // position, and argument 1 is the object name, which supplies both text
                        // and position. Swapping these indices would record the keyword position
                        // as the name position and pass the wrong text.
                        final BaseToken keywordToken = aChild.getBaseArgumentToken(0);
                        final BaseToken objectNameToken = aChild.getBaseArgumentToken(1);
                        final NewObjectPatternPeer thePeer = aPeer.createNewObject
                            (keywordToken.getLineNumber(),keywordToken.getCharacterNumber(),
                            objectNameToken.getStringValue(),objectNameToken.getLineNumber(),
                            objectNameToken.getCharacterNumber());
                        // A null peer from the factory leaves the child without a decoder. Its
                        // sub-nodes then go nowhere, and nothing signals that they were lost.
                        if(thePeer != null)
                        {
                            NewObjectDecoder newDecoder = new NewObjectDecoder(thePeer);
                            // The new decoder is handed to the child before thePeer.end() is
                            // called, so whatever the child delivers through it reaches the peer
                            // before end(). Keep end() after this call in every branch.
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 1)
                {
                    // -- Op_Assign_Operation --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        // The operator symbol's text is passed along with its position here, as it
                        // is for Binary_Top, Binary1 and Binary2. Assignment, Messy_Assignment,
                        // the comparisons and the arithmetic forms pass only the position, because
                        // the type code already fixes which operator it is.
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final OpAssignOperationPatternPeer thePeer =
                            aPeer.createOpAssignOperation(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            OpAssignOperationDecoder newDecoder =
                                new OpAssignOperationDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 2)
                {
                    // -- Assignment --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final AssignmentPatternPeer thePeer =
                            aPeer.createAssignment(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            AssignmentDecoder newDecoder =
                                new AssignmentDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 3)
                {
                    // -- Messy_Assignment --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final MessyAssignmentPatternPeer thePeer =
                            aPeer.createMessyAssignment(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            MessyAssignmentDecoder newDecoder =
                                new MessyAssignmentDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 4)
                {
                    // -- Ex_Space_Ref --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        // Only the keyword's position reaches the peer; its text is not used.
                        final BaseToken keywordToken = aChild.getBaseArgumentToken(0);
                        final ExSpaceRefPatternPeer thePeer =
                            aPeer.createExSpaceRef(keywordToken.getLineNumber(),
                            keywordToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ExSpaceRefDecoder newDecoder =
                                new ExSpaceRefDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 5)
                {
                    // -- Binary_Top --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final BinaryTopPatternPeer thePeer =
                            aPeer.createBinaryTop(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            BinaryTopDecoder newDecoder =
                                new BinaryTopDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 6)
                {
                    // -- Less_Than --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final LessThanPatternPeer thePeer =
                            aPeer.createLessThan(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            LessThanDecoder newDecoder =
                                new LessThanDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 7)
                {
                    // -- Greater_Than --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final GreaterThanPatternPeer thePeer =
                            aPeer.createGreaterThan(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            GreaterThanDecoder newDecoder =
                                new GreaterThanDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 8)
                {
                    // -- Addition --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final AdditionPatternPeer thePeer =
                            aPeer.createAddition(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            AdditionDecoder newDecoder =
                                new AdditionDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 9)
                {
                    // -- Subtraction --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final SubtractionPatternPeer thePeer =
                            aPeer.createSubtraction(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            SubtractionDecoder newDecoder =
                                new SubtractionDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 10)
                {
                    // -- Multiplication --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final MultiplicationPatternPeer thePeer =
                            aPeer.createMultiplication(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            MultiplicationDecoder newDecoder =
                                new MultiplicationDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 11)
                {
                    // -- Divide --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final DividePatternPeer thePeer =
                            aPeer.createDivide(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            DivideDecoder newDecoder =
                                new DivideDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 12)
                {
                    // -- Binary1 --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final Binary1PatternPeer thePeer =
                            aPeer.createBinary1(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            Binary1Decoder newDecoder =
                                new Binary1Decoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 13)
                {
                    // -- Binary2 --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final Binary2PatternPeer thePeer =
                            aPeer.createBinary2(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            Binary2Decoder newDecoder =
                                new Binary2Decoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 14)
                {
                    // -- Not --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final NotPatternPeer thePeer =
                            aPeer.createNot(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            NotDecoder newDecoder =
                                new NotDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 15)
                {
                    // -- Negative --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final NegativePatternPeer thePeer =
                            aPeer.createNegative(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            NegativeDecoder newDecoder =
                                new NegativeDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 16)
                {
                    // -- Array_Ref --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        // Argument 0 is read as the array mark. Its position is the location
                        // recorded for the array reference.
                        final BaseToken arrayMarkToken = aChild.getBaseArgumentToken(0);
                        final ArrayRefPatternPeer thePeer =
                            aPeer.createArrayRef(arrayMarkToken.getLineNumber(),
                            arrayMarkToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ArrayRefDecoder newDecoder =
                                new ArrayRefDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 17)
                {
                    // -- Array_Ref_No_Bounds --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken arrayMarkToken = aChild.getBaseArgumentToken(0);
                        final ArrayRefNoBoundsPatternPeer thePeer =
                            aPeer.createArrayRefNoBounds(arrayMarkToken.getLineNumber(),
                            arrayMarkToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ArrayRefNoBoundsDecoder newDecoder =
                                new ArrayRefNoBoundsDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 18)
                {
                    // -- Function_Call --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        // Argument 0 of a Function_Call child is its name token. The name text and
                        // the name position are both passed on.
                        final BaseToken functionNameToken = aChild.getBaseArgumentToken(0);
                        final FunctionCallPatternPeer thePeer =
                            aPeer.createFunctionCall(functionNameToken.getStringValue(),
                            functionNameToken.getLineNumber(),functionNameToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            FunctionCallDecoder newDecoder =
                                new FunctionCallDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 19)
                {
                    // -- Array --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken arrayMarkToken = aChild.getBaseArgumentToken(0);
                        final ArrayPatternPeer thePeer =
                            aPeer.createArray(arrayMarkToken.getLineNumber(),
                            arrayMarkToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ArrayDecoder newDecoder =
                                new ArrayDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                // Error_Variable builds no pattern peer and attaches no decoder, so this child's
                // own sub-nodes are never visited. Only its two tokens are read: the keyword for a
                // position, and the variable name for text and position.
                if(aType == 20)
                {
                    // -- Error_Variable --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken keywordToken = aChild.getBaseArgumentToken(0);
                        final BaseToken variableNameToken = aChild.getBaseArgumentToken(1);
                        // The factory's return value is not kept, so nothing further is attached
                        // to what it builds.
                        aPeer.createErrorVariable(
                            keywordToken.getLineNumber(),keywordToken.getCharacterNumber(),
                            variableNameToken.getStringValue(),variableNameToken.getLineNumber(),
                            variableNameToken.getCharacterNumber());
                    }
                }
                // Variable_Ref reads no token at all. Any position information has to arrive
                // through the child's sub-nodes, which the attached decoder receives.
                if(aType == 21)
                {
                    // -- Variable_Ref --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final VariableRefPatternPeer thePeer = aPeer.createVariableRef();
                        if(thePeer != null)
                        {
                            VariableRefDecoder newDecoder =
                                new VariableRefDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                // The literal forms Double, Integer, String and Boolean each read one value token
                // and create the literal in one call. They attach no decoder, so any sub-nodes the
                // child has are ignored.
                if(aType == 22)
                {
                    // -- Double --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        // The token's value is read as a double. The literal keeps whatever
                        // precision that accessor returns.
                        aPeer.createDouble(valueToken.getDoubleValue(),
                            valueToken.getLineNumber(),valueToken.getCharacterNumber());
                    }
                }
                if(aType == 23)
                {
                    // -- Integer --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        // Integer literals are carried as a long. A value such as 3000000000,
                        // which exceeds int range, is not narrowed at this point.
                        aPeer.createInteger(valueToken.getLongValue(),
                            valueToken.getLineNumber(),valueToken.getCharacterNumber());
                    }
                }
                if(aType == 24)
                {
                    // -- String --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        // The token's string value is passed through unchanged, including an empty
                        // string.
                        aPeer.createString(valueToken.getStringValue(),
                            valueToken.getLineNumber(),valueToken.getCharacterNumber());
                    }
                }
                if(aType == 25)
                {
                    // -- Boolean --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        // The token's boolean value is passed directly; no text comparison happens
                        // here.
                        aPeer.createBoolean(valueToken.getBooleanValue(),
                            valueToken.getLineNumber(),valueToken.getCharacterNumber());
                    }
                }
                // Bracketed takes no token. The enclosed expression arrives later through the
                // decoder attached to the child.
                if(aType == 26)
                {
                    // -- Bracketed --
                    final Indirect aPeer = peer_.getJExpressionForFirst();
                    if(aPeer != null)
                    {
                        final BracketedPatternPeer thePeer = aPeer.createBracketed();
                        if(thePeer != null)
                        {
                            BracketedDecoder newDecoder =
                                new BracketedDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
            }
            // Second operand. Every branch mirrors the index-0 block but asks for the second slot.
            // A null slot skips the child in the same way.
            if(aIdx == 1)
            {
                int aType = aChild.getType();
                // The type codes have the same meaning as in the index-0 block, so adding a new
                // form means adding a branch to both blocks with the same number.
                if(aType == 0)
                {
                    // -- New_Object --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken keywordToken = aChild.getBaseArgumentToken(0);
                        final BaseToken objectNameToken = aChild.getBaseArgumentToken(1);
                        // As in the first operand, argument 0 is the keyword, used only for its
                        // position, and argument 1 is the object name.
                        final NewObjectPatternPeer thePeer = aPeer.createNewObject
                            (keywordToken.getLineNumber(),keywordToken.getCharacterNumber(),
                            objectNameToken.getStringValue(),objectNameToken.getLineNumber(),
                            objectNameToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            // The child gets its decoder before end() is called on the new peer;
                            // keep that order.
                            NewObjectDecoder newDecoder = new NewObjectDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 1)
                {
                    // -- Op_Assign_Operation --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        // The symbol text is passed because this form is not tied to one fixed
                        // operator.
                        final OpAssignOperationPatternPeer thePeer =
                            aPeer.createOpAssignOperation(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            OpAssignOperationDecoder newDecoder =
                                new OpAssignOperationDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 2)
                {
                    // -- Assignment --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final AssignmentPatternPeer thePeer = aPeer.createAssignment(
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            AssignmentDecoder newDecoder =
                                new AssignmentDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 3)
                {
                    // -- Messy_Assignment --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final MessyAssignmentPatternPeer thePeer =
                            aPeer.createMessyAssignment(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            MessyAssignmentDecoder newDecoder =
                                new MessyAssignmentDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 4)
                {
                    // -- Ex_Space_Ref --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken keywordToken = aChild.getBaseArgumentToken(0);
                        final ExSpaceRefPatternPeer thePeer =
                            aPeer.createExSpaceRef(keywordToken.getLineNumber(),
                            keywordToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ExSpaceRefDecoder newDecoder =
                                new ExSpaceRefDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 5)
                {
                    // -- Binary_Top --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final BinaryTopPatternPeer thePeer =
                            aPeer.createBinaryTop(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            BinaryTopDecoder newDecoder =
                                new BinaryTopDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 6)
                {
                    // -- Less_Than --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final LessThanPatternPeer thePeer =
                            aPeer.createLessThan(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            LessThanDecoder newDecoder =
                                new LessThanDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 7)
                {
                    // -- Greater_Than --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final GreaterThanPatternPeer thePeer =
                            aPeer.createGreaterThan(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            GreaterThanDecoder newDecoder =
                                new GreaterThanDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 8)
                {
                    // -- Addition --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final AdditionPatternPeer thePeer =
                            aPeer.createAddition(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            AdditionDecoder newDecoder =
                                new AdditionDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 9)
                {
                    // -- Subtraction --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final SubtractionPatternPeer thePeer =
                            aPeer.createSubtraction(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            SubtractionDecoder newDecoder =
                                new SubtractionDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 10)
                {
                    // -- Multiplication --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final MultiplicationPatternPeer thePeer =
                            aPeer.createMultiplication(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            MultiplicationDecoder newDecoder =
                                new MultiplicationDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 11)
                {
                    // -- Divide --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final DividePatternPeer thePeer =
                            aPeer.createDivide(symbolToken.getLineNumber(),
                            symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            DivideDecoder newDecoder =
                                new DivideDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 12)
                {
                    // -- Binary1 --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final Binary1PatternPeer thePeer =
                            aPeer.createBinary1(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            Binary1Decoder newDecoder =
                                new Binary1Decoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 13)
                {
                    // -- Binary2 --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final Binary2PatternPeer thePeer =
                            aPeer.createBinary2(symbolToken.getStringValue(),
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            Binary2Decoder newDecoder =
                                new Binary2Decoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 14)
                {
                    // -- Not --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final NotPatternPeer thePeer = aPeer.createNot(
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            NotDecoder newDecoder =
                                new NotDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 15)
                {
                    // -- Negative --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken symbolToken = aChild.getBaseArgumentToken(0);
                        final NegativePatternPeer thePeer = aPeer.createNegative(
                            symbolToken.getLineNumber(),symbolToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            NegativeDecoder newDecoder =
                                new NegativeDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 16)
                {
                    // -- Array_Ref --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken arrayMarkToken = aChild.getBaseArgumentToken(0);
                        final ArrayRefPatternPeer thePeer =
                            aPeer.createArrayRef(arrayMarkToken.getLineNumber(),
                            arrayMarkToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ArrayRefDecoder newDecoder =
                                new ArrayRefDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 17)
                {
                    // -- Array_Ref_No_Bounds --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken arrayMarkToken = aChild.getBaseArgumentToken(0);
                        final ArrayRefNoBoundsPatternPeer thePeer =
                            aPeer.createArrayRefNoBounds(arrayMarkToken.getLineNumber(),
                            arrayMarkToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ArrayRefNoBoundsDecoder newDecoder =
                                new ArrayRefNoBoundsDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 18)
                {
                    // -- Function_Call --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken functionNameToken = aChild.getBaseArgumentToken(0);
                        final FunctionCallPatternPeer thePeer =
                            aPeer.createFunctionCall(functionNameToken.getStringValue(),
                            functionNameToken.getLineNumber(),functionNameToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            FunctionCallDecoder newDecoder =
                                new FunctionCallDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 19)
                {
                    // -- Array --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken arrayMarkToken = aChild.getBaseArgumentToken(0);
                        final ArrayPatternPeer thePeer =
                            aPeer.createArray(arrayMarkToken.getLineNumber(),
                            arrayMarkToken.getCharacterNumber());
                        if(thePeer != null)
                        {
                            ArrayDecoder newDecoder =
                                new ArrayDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                // No decoder is built and the return value is dropped, so sub-nodes of this child
                // are not decoded.
                if(aType == 20)
                {
                    // -- Error_Variable --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken keywordToken = aChild.getBaseArgumentToken(0);
                        final BaseToken variableNameToken = aChild.getBaseArgumentToken(1);
                        aPeer.createErrorVariable(
                            keywordToken.getLineNumber(),
                            keywordToken.getCharacterNumber(),
                            variableNameToken.getStringValue(), variableNameToken.getLineNumber(),
                            variableNameToken.getCharacterNumber());
                    }
                }
                // No token is read; the created reference gets its content only through the
                // decoder attached to the child.
                if(aType == 21)
                {
                    // -- Variable_Ref --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final VariableRefPatternPeer thePeer = aPeer.createVariableRef();
                        if(thePeer != null)
                        {
                            VariableRefDecoder newDecoder =
                                new VariableRefDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
                if(aType == 22)
                {
                    // -- Double --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        aPeer.createDouble(
                            valueToken.getDoubleValue(),valueToken.getLineNumber(),
                            valueToken.getCharacterNumber());
                    }
                }
                if(aType == 23)
                {
                    // -- Integer --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        // The value is read as a long, matching the first-operand branch.
                        aPeer.createInteger(
                            valueToken.getLongValue(),valueToken.getLineNumber(),
                            valueToken.getCharacterNumber());
                    }
                }
                if(aType == 24)
                {
                    // -- String --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        aPeer.createString(
                            valueToken.getStringValue(),valueToken.getLineNumber(),
                            valueToken.getCharacterNumber());
                    }
                }
                if(aType == 25)
                {
                    // -- Boolean --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BaseToken valueToken = aChild.getBaseArgumentToken(0);
                        aPeer.createBoolean(
                            valueToken.getBooleanValue(),valueToken.getLineNumber(),
                            valueToken.getCharacterNumber());
                    }
                }
                // The bracketed form gets no position argument, matching the first-operand branch.
                if(aType == 26)
                {
                    // -- Bracketed --
                    final Indirect aPeer = peer_.getJExpressionForSecond();
                    if(aPeer != null)
                    {
                        final BracketedPatternPeer thePeer = aPeer.createBracketed();
                        if(thePeer != null)
                        {
                            BracketedDecoder newDecoder =
                                new BracketedDecoder(thePeer);
                            aChild.updateConstruction(newDecoder);
                            thePeer.end();
                        }
                    }
                }
            }
        }
    }

    /**
     * Decoder for an addition node. All the extra-value callbacks shown have empty bodies, so
     * ints, errors, tokens, marks, booleans and strings sent to it change nothing on the peer.
     */
    public static final class AdditionDecoder implements NodeConstruction
    {
        /**
         * Set once in the constructor and never reassigned.
         */
        private final AdditionPatternPeer peer_;

        public AdditionDecoder(AdditionPatternPeer aPeer)
        {
            peer_ = aPeer;
        }

        /**
         * The idx argument is ignored by every one of these methods, so calls in any order or with
         * repeated indices have the same effect, which is none.
         */
        public final void addExtraInt(int idx,int aVal){}
        public final void addExtraError(int idx,ErrorInfo aError){}
        public final void addSubToken(int idx,BaseToken aToken){}
        public final void addExtraMark(int idx,BaseToken aMark){}
        public final void addExtraBoolean(int idx,boolean aVal){}
        public final void addExtraString(int idx,String aStr){}
    }
}
