package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Holds NodeConstruction implementations that turn resolved packrat elements into calls on
 * JExpressionPeer pattern peers. The outer class itself keeps no state.
 */
public final class AllDecodersGJava
{

    /**
     * Builds the two operands of a multiplication node. Sub-node index 0 feeds the peer's first
     * expression slot and index 1 feeds its second slot. Any other index is ignored.
     */
    public static final class MultiplicationDecoder implements NodeConstruction
    {

        /**
         * Every operand created here is obtained through this peer's first or second Indirect. The
         * Indirect is looked up again on each call and is never kept between calls.
         */
        private final JExpressionPeer.MultiplicationPatternPeer peer_;

        /**
         * Dispatches on the element's type code, 0 to 26, to choose which expression kind to
         * create in the operand slot. The checks are separate ifs, but type is read once, so at
         * most one branch runs. A code outside that range falls through with no effect. A null
         * from the peer side, either no Indirect or no pattern peer, ends the call early without
         * installing a decoder, so the element gets no construction from this class.
         */
        @Override
        public final void addSubNode(final int index, final ResolvedPackratElement element)
        {
            // First operand: every branch in this block asks peer_ for getJExpressionForFirst. The
            // index 1 block below mirrors it branch for branch.
            if (index == 0)
            {
                // The same code numbering is used in both operand blocks, so a change to one
                // mapping has to be made in both.
                final int type = element.getType();
                // NewObject has two argument tokens: the keyword at 0 and the class name at 1. The
                // node's position comes from the keyword, and the class name supplies both its
                // text and its own position.
                if (type == 0)
                {
                    // NewObject
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_new_keyword_ = element.getBaseArgumentToken(0);
                    final BaseToken child_class_name_ = element.getBaseArgumentToken(1);
                    final JExpressionPeer.NewObjectPatternPeer peer = indirect.createNewObject(child_new_keyword_.getLineNumber(), child_new_keyword_.getCharacterNumber(), child_class_name_.getStringValue(), child_class_name_.getLineNumber(), child_class_name_.getCharacterNumber());
                    // A null peer means creation was declined. Returning here skips both
                    // installing a decoder and calling end, so end is only ever called on a peer
                    // that has been handed to a decoder.
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new NewObjectDecoder(peer));
                    // end is called only after updateConstruction returns. Anything the element
                    // passes to the new decoder during that call therefore reaches a peer that has
                    // not yet been ended. The same order holds in every branch that creates a
                    // decoder.
                    peer.end();
                }
                if (type == 1)
                {
                    // OpAssignOperation
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // OpAssignOperation passes the symbol's string value as well as its position,
                    // so the peer learns which operator was matched. Assignment, at type 2, passes
                    // only the position.
                    final JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new OpAssignOperationDecoder(peer));
                    peer.end();
                }
                if (type == 2)
                {
                    // Assignment
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // Only the symbol's position is passed here; the kind alone identifies the
                    // operation.
                    final JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new AssignmentDecoder(peer));
                    peer.end();
                }
                if (type == 3)
                {
                    // MessyAssignment
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // This branch has the same shape as Assignment. The two differ only in the
                    // create method and the decoder type used.
                    final JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new MessyAssignmentDecoder(peer));
                    peer.end();
                }
                if (type == 4)
                {
                    // ExSpaceRef
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_keyword_ = element.getBaseArgumentToken(0);
                    // The keyword token supplies a position only; its text is not passed.
                    final JExpressionPeer.ExSpaceRefPatternPeer peer = indirect.createExSpaceRef(child_keyword_.getLineNumber(), child_keyword_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ExSpaceRefDecoder(peer));
                    peer.end();
                }
                if (type == 5)
                {
                    // BinaryTop
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // BinaryTop, Binary1 and Binary2 pass the symbol text, so each of these kinds
                    // can carry whichever operator was matched. The fixed kinds (LessThan,
                    // GreaterThan, Addition, Subtraction, Multiplication, Divide, Not, Negative)
                    // pass only the symbol's position.
                    final JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new BinaryTopDecoder(peer));
                    peer.end();
                }
                if (type == 6)
                {
                    // LessThan
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // Comparison kinds take their position from the symbol token at argument 0,
                    // the same as the arithmetic kinds that follow.
                    final JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new LessThanDecoder(peer));
                    peer.end();
                }
                if (type == 7)
                {
                    // GreaterThan
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new GreaterThanDecoder(peer));
                    peer.end();
                }
                if (type == 8)
                {
                    // Addition
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new AdditionDecoder(peer));
                    peer.end();
                }
                if (type == 9)
                {
                    // Subtraction
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new SubtractionDecoder(peer));
                    peer.end();
                }
                if (type == 10)
                {
                    // Multiplication
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // An operand that is itself a multiplication gets a new MultiplicationDecoder
                    // bound to its own peer. A chained product such as a*b*c therefore nests one
                    // decoder per level.
                    final JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new MultiplicationDecoder(peer));
                    peer.end();
                }
                if (type == 11)
                {
                    // Divide
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.DividePatternPeer peer = indirect.createDivide(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new DivideDecoder(peer));
                    peer.end();
                }
                if (type == 12)
                {
                    // Binary1
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new Binary1Decoder(peer));
                    peer.end();
                }
                if (type == 13)
                {
                    // Binary2
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new Binary2Decoder(peer));
                    peer.end();
                }
                if (type == 14)
                {
                    // Not
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.NotPatternPeer peer = indirect.createNot(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new NotDecoder(peer));
                    peer.end();
                }
                if (type == 15)
                {
                    // Negative
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new NegativeDecoder(peer));
                    peer.end();
                }
                if (type == 16)
                {
                    // ArrayRef
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_array_mark_ = element.getBaseArgumentToken(0);
                    // ArrayRef, ArrayRefNoBounds and Array all take their position from the array
                    // mark token at argument 0.
                    final JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(child_array_mark_.getLineNumber(), child_array_mark_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ArrayRefDecoder(peer));
                    peer.end();
                }
                if (type == 17)
                {
                    // ArrayRefNoBounds
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_array_mark_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(child_array_mark_.getLineNumber(), child_array_mark_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
                    peer.end();
                }
                if (type == 18)
                {
                    // FunctionCall
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_function_name_ = element.getBaseArgumentToken(0);
                    // Only the function name's text and position are passed at creation. After
                    // that, the FunctionCallDecoder installed below is the only route this method
                    // sets up from the element to the peer.
                    final JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(child_function_name_.getStringValue(), child_function_name_.getLineNumber(), child_function_name_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new FunctionCallDecoder(peer));
                    peer.end();
                }
                if (type == 19)
                {
                    // Array
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_array_mark_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(child_array_mark_.getLineNumber(), child_array_mark_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ArrayDecoder(peer));
                    peer.end();
                }
                if (type == 20)
                {
                    // ErrorVariable
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    // ErrorVariable has two argument tokens: the error keyword at 0 and the name
                    // at 1. The keyword gives the node's position, and the name gives its own text
                    // and position.
                    final BaseToken child_error_keyword_ = element.getBaseArgumentToken(0);
                    final BaseToken child_name_ = element.getBaseArgumentToken(1);
                    // ErrorVariable is a leaf. The create result is not kept, no decoder is
                    // installed and end is not called.
                    indirect.createErrorVariable(child_error_keyword_.getLineNumber(), child_error_keyword_.getCharacterNumber(), child_name_.getStringValue(), child_name_.getLineNumber(), child_name_.getCharacterNumber());
                }
                if (type == 21)
                {
                    // VariableRef
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    // VariableRef reads no argument token, so the peer is created without a
                    // position. Anything further reaches it only through VariableRefDecoder.
                    final JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new VariableRefDecoder(peer));
                    peer.end();
                }
                if (type == 22)
                {
                    // Double
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    // Literal leaf: the value is converted from the token here and nothing
                    // follows, so there is no decoder and no end call. Integer, String and Boolean
                    // below work the same way.
                    indirect.createDouble(child_value_.getDoubleValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 23)
                {
                    // Integer
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    // The integer literal is read as a long, so values beyond int range are passed
                    // on as they are. How the token text converts is up to BaseToken.
                    indirect.createInteger(child_value_.getLongValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 24)
                {
                    // String
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    indirect.createString(child_value_.getStringValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 25)
                {
                    // Boolean
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    indirect.createBoolean(child_value_.getBooleanValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 26)
                {
                    // Bracketed
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect == null)
                    {
                        return;
                    }
                    // Like VariableRef, Bracketed is created without any token or position. From
                    // here, its inner expression can reach it only through BracketedDecoder.
                    final JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new BracketedDecoder(peer));
                    peer.end();
                }
            }
            // Second operand: identical to the index 0 block except that each branch asks for
            // getJExpressionForSecond. Keep the two blocks in step when a kind is added or
            // changed.
            if (index == 1)
            {
                final int type = element.getType();
                if (type == 0)
                {
                    // NewObject
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_new_keyword_ = element.getBaseArgumentToken(0);
                    final BaseToken child_class_name_ = element.getBaseArgumentToken(1);
                    // This uses the same argument layout as the first block: keyword at 0, class
                    // name at 1.
                    final JExpressionPeer.NewObjectPatternPeer peer = indirect.createNewObject(child_new_keyword_.getLineNumber(), child_new_keyword_.getCharacterNumber(), child_class_name_.getStringValue(), child_class_name_.getLineNumber(), child_class_name_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new NewObjectDecoder(peer));
                    peer.end();
                }
                if (type == 1)
                {
                    // OpAssignOperation
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new OpAssignOperationDecoder(peer));
                    peer.end();
                }
                if (type == 2)
                {
                    // Assignment
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new AssignmentDecoder(peer));
                    peer.end();
                }
                if (type == 3)
                {
                    // MessyAssignment
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new MessyAssignmentDecoder(peer));
                    peer.end();
                }
                if (type == 4)
                {
                    // ExSpaceRef
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_keyword_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.ExSpaceRefPatternPeer peer = indirect.createExSpaceRef(child_keyword_.getLineNumber(), child_keyword_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ExSpaceRefDecoder(peer));
                    peer.end();
                }
                if (type == 5)
                {
                    // BinaryTop
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // Here too the operator text is passed, matching type 5 in the first block.
                    final JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new BinaryTopDecoder(peer));
                    peer.end();
                }
                if (type == 6)
                {
                    // LessThan
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new LessThanDecoder(peer));
                    peer.end();
                }
                if (type == 7)
                {
                    // GreaterThan
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new GreaterThanDecoder(peer));
                    peer.end();
                }
                if (type == 8)
                {
                    // Addition
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new AdditionDecoder(peer));
                    peer.end();
                }
                if (type == 9)
                {
                    // Subtraction
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new SubtractionDecoder(peer));
                    peer.end();
                }
                if (type == 10)
                {
                    // Multiplication
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    // This is the recursion point for the second operand, mirroring type 10 in the
                    // first block.
                    final JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new MultiplicationDecoder(peer));
                    peer.end();
                }
                if (type == 11)
                {
                    // Divide
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.DividePatternPeer peer = indirect.createDivide(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new DivideDecoder(peer));
                    peer.end();
                }
                if (type == 12)
                {
                    // Binary1
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new Binary1Decoder(peer));
                    peer.end();
                }
                if (type == 13)
                {
                    // Binary2
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(child_symbol_.getStringValue(), child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new Binary2Decoder(peer));
                    peer.end();
                }
                if (type == 14)
                {
                    // Not
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.NotPatternPeer peer = indirect.createNot(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new NotDecoder(peer));
                    peer.end();
                }
                if (type == 15)
                {
                    // Negative
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_symbol_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(child_symbol_.getLineNumber(), child_symbol_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new NegativeDecoder(peer));
                    peer.end();
                }
                if (type == 16)
                {
                    // ArrayRef
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_array_mark_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(child_array_mark_.getLineNumber(), child_array_mark_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ArrayRefDecoder(peer));
                    peer.end();
                }
                if (type == 17)
                {
                    // ArrayRefNoBounds
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_array_mark_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(child_array_mark_.getLineNumber(), child_array_mark_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
                    peer.end();
                }
                if (type == 18)
                {
                    // FunctionCall
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_function_name_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(child_function_name_.getStringValue(), child_function_name_.getLineNumber(), child_function_name_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new FunctionCallDecoder(peer));
                    peer.end();
                }
                if (type == 19)
                {
                    // Array
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_array_mark_ = element.getBaseArgumentToken(0);
                    final JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(child_array_mark_.getLineNumber(), child_array_mark_.getCharacterNumber());
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new ArrayDecoder(peer));
                    peer.end();
                }
                if (type == 20)
                {
                    // ErrorVariable
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_error_keyword_ = element.getBaseArgumentToken(0);
                    final BaseToken child_name_ = element.getBaseArgumentToken(1);
                    // ErrorVariable is a leaf here as well: no decoder is installed and end is not
                    // called.
                    indirect.createErrorVariable(child_error_keyword_.getLineNumber(), child_error_keyword_.getCharacterNumber(), child_name_.getStringValue(), child_name_.getLineNumber(), child_name_.getCharacterNumber());
                }
                if (type == 21)
                {
                    // VariableRef
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new VariableRefDecoder(peer));
                    peer.end();
                }
                if (type == 22)
                {
                    // Double
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    indirect.createDouble(child_value_.getDoubleValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 23)
                {
                    // Integer
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    // The value is passed as a long, as in the first block.
                    indirect.createInteger(child_value_.getLongValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 24)
                {
                    // String
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    indirect.createString(child_value_.getStringValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 25)
                {
                    // Boolean
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final BaseToken child_value_ = element.getBaseArgumentToken(0);
                    indirect.createBoolean(child_value_.getBooleanValue(), child_value_.getLineNumber(), child_value_.getCharacterNumber());
                }
                if (type == 26)
                {
                    // Bracketed
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect == null)
                    {
                        return;
                    }
                    final JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
                    if (peer == null)
                    {
                        return;
                    }
                    // construction
                    element.updateConstruction(new BracketedDecoder(peer));
                    peer.end();
                }
            }
        }

    }

    /**
     * Receives the callbacks for one divide node and passes none of them on. Tokens and every
     * extra value are dropped.
     */
    public static final class DivideDecoder implements NodeConstruction
    {

        /**
         * The peer this decoder was created for; each decoder is bound to exactly one peer.
         */
        private final JExpressionPeer.DividePatternPeer peer_;

        /**
         * There is no null check here. The callers in MultiplicationDecoder return before
         * constructing a decoder when the peer is null, so from those call sites the peer is
         * non-null.
         */
        public DivideDecoder(final JExpressionPeer.DividePatternPeer peer)
        {
            peer_ = peer;
        }

        /**
         * No-op. The divide symbol's position was already given to createDivide when the peer was
         * made.
         */
        @Override
        public final void addSubToken(final int index, final BaseToken token)
        {
        }

        /**
         * nest_type is ignored whatever its value. The same holds for the boolean, int, mark and
         * error callbacks below.
         */
        @Override
        public final void addExtraString(final int nest_type, final String str)
        {
        }

        @Override
        public final void addExtraBoolean(final int nest_type, final boolean bool)
        {
        }

        @Override
        public final void addExtraInt(final int nest_type, final int integer)
        {
        }

        @Override
        public final void addExtraMark(final int nest_type, final BaseToken mark)
        {
        }

        /**
         * Errors reported for this node are dropped here rather than forwarded, so they never
         * reach the peer.
         */
        @Override
        public final void addExtraError(final int nest_type, final ErrorInfo error)
        {
        }

    }

}
