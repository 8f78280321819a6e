package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * AllDecodersGJava groups NodeConstruction implementations that turn matched packrat nodes into
 * calls on gjava peers. Each decoder wraps one pattern peer. For each sub-node it recognises, it
 * asks that peer for the right child peer, wraps the child in its own decoder and hands that
 * decoder back to the node. The outer class holds no state; everything lives in the nested
 * decoders, and each decoder keeps only the peer it was built with.
 */
public final class AllDecodersGJava {

        /**
         * Decoder for an event block statement. Its only meaningful input is sub-node index 0, the
         * block body. Every extra-value and token callback is empty, so anything the node reports
         * through them is dropped without error, whatever the index.
         */
        public static final class EventBlockDecoder implements NodeConstruction {
                /**
                 * Set once by the statement decoder that created this block and never replaced.
                 * Every sub-peer for the block body is requested from it.
                 */
                private final JStatementPeer.EventBlockPatternPeer peer_;

                public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer) {
                        peer_ = peer;
                }

                /**
                 * This pattern keeps no extras or tokens, so this callback and the five after it
                 * ignore their arguments for every index. They exist only to satisfy
                 * NodeConstruction. Adding real handling here would need the matching index
                 * numbers from the node producer.
                 */
                public final void addExtraInt(int i, int value_) {

                }

                public final void addExtraError(int i, ErrorInfo error) {

                }

                public final void addExtraMark(int i, BaseToken token) {

                }

                public final void addExtraBoolean(int i, boolean value_) {

                }

                public final void addExtraString(int i, String value_) {

                }

                public final void addSubToken(int i, BaseToken token) {

                }

                /**
                 * Only index 0 is handled. Any other index falls out of the switch without a
                 * default, so the sub-node is skipped rather than rejected.
                 */
                public final void addSubNode(int i, ResolvedPackratElement node) {
                        switch (i) {
                        case 0:
                                // The body's sub-peer is requested only when index 0 actually
                                // arrives. A block with no body node therefore never asks the peer
                                // for one.
                                JEventBlockPatternPeer jEventBlockForBlockSubPeer =
                                        peer_.addJEventBlockForBlock();

                                // A null sub-peer means the peer declines to build this body. The
                                // node is then neither given a decoder nor ended, so nothing
                                // inside it is decoded.
                                if (jEventBlockForBlockSubPeer != null) {
                                        // updateConstruction comes before end(), so the sub-peer
                                        // is still open while the node is being decoded into it.
                                        // The same order is kept for every pattern peer created in
                                        // this file.
                                        node.updateConstruction(new JEventBlockDecoder(jEventBlockForBlockSubPeer));
                                        jEventBlockForBlockSubPeer.end();
                                }
                        }
                }
        }

        /**
         * Decoder for a repeat statement. Sub-node 0 is the loop-count expression and sub-node 1
         * is a statement of the body. Each is dispatched on node.getType() to the matching create
         * call on the peer, and the new peer gets its own decoder. Token, extra and error
         * callbacks are all ignored.
         */
        public static final class RepeatDecoder implements NodeConstruction {
                /**
                 * The repeat pattern peer made by the statement branch for type 17 below, or by
                 * whichever decoder matched the repeat. Both the loop count and the body
                 * statements are requested from it.
                 */
                private final JStatementPeer.RepeatPatternPeer peer_;

                public RepeatDecoder(JStatementPeer.RepeatPatternPeer peer) {
                        peer_ = peer;
                }

                /**
                 * Repeat nodes carry nothing in extras or direct tokens that this decoder uses, so
                 * this callback and the five after it discard their input for every index.
                 */
                public final void addExtraInt(int i, int value_) {

                }

                public final void addExtraError(int i, ErrorInfo error) {

                }

                public final void addExtraMark(int i, BaseToken token) {

                }

                public final void addExtraBoolean(int i, boolean value_) {

                }

                public final void addExtraString(int i, String value_) {

                }

                public final void addSubToken(int i, BaseToken token) {

                }

                /**
                 * Dispatch on sub-node index: 0 is the loop count, 1 is a statement. Any other
                 * index reaches neither case and the node is ignored.
                 */
                public final void addSubNode(int i, ResolvedPackratElement node) {
                        switch (i) {
                        case 0:
                                // The node type says which expression alternative matched. The
                                // codes 0 to 26 are fixed by whatever produces the nodes, so the
                                // branches below must stay aligned with that numbering. A type
                                // outside 0 to 26 matches no branch, and the loop count is then
                                // left unbuilt without any error.
                                int nodeType = node.getType();

                                // This switch holds only case 0. Types 1 to 26 are handled by the
                                // if chain that follows it. There is no break after case 0, but
                                // nodeType holds a single value, so none of the later conditions
                                // can also be true. At most one branch runs per node.
                                switch (nodeType) {
                                case 0:
                                        // The Indirect slot is fetched inside each branch rather
                                        // than once above the dispatch. A node whose type matches
                                        // no branch therefore never asks the peer for a loop-count
                                        // slot.
                                        JExpressionPeer.Indirect loopCountExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        // A null Indirect means the peer takes no loop count at
                                        // this point. The node's tokens are then not read at all,
                                        // and nothing is attached to the node.
                                        if (loopCountExpressionPeer != null) {
                                                // New-object nodes carry two tokens. Token 0
                                                // supplies only the start position. Token 1 supplies
                                                // the class name and a second position. Both pairs
                                                // of line and character numbers are forwarded, in
                                                // that order, ahead of and after the name.
                                                BaseToken t1 = node.getBaseArgumentToken(0);
                                                BaseToken t2 = node.getBaseArgumentToken(1);
                                                int lineNumber = t1.getLineNumber();
                                                int characterNumber = t1.getCharacterNumber();
                                                String className = t2.getStringValue();
                                                int lineNumber2 = t2.getLineNumber();
                                                int characterNumber2 = t2.getCharacterNumber();
                                                JExpressionPeer.NewObjectPatternPeer newObjectPatternPeer =
                                                        loopCountExpressionPeer.createNewObject(lineNumber,
                                                        characterNumber, className, lineNumber2, characterNumber2);

                                                // A null result from a create call means nothing is
                                                // built for this node. end() is only ever called on
                                                // a peer that exists; every branch below follows the
                                                // same rule.
                                                if (newObjectPatternPeer != null) {
                                                        // The decoder is attached before end(), so the
                                                        // new-object peer is still open while the node's
                                                        // remaining parts are decoded into it.
                                                        node.updateConstruction(new NewObjectDecoder(newObjectPatternPeer));
                                                        newObjectPatternPeer.end();
                                                }
                                        }
                                }

                                // Types 1, 5, 12 and 13 read the operator text from token 0 as
                                // well as its position. The other single-token expression types
                                // use token 0 for its position alone.
                                if (nodeType == 1) {
                                        JExpressionPeer.Indirect loopCount1ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount1ExpressionPeer != null) {
                                                // Token 0's string is the operator symbol. It goes
                                                // to createOpAssignOperation unchanged, ahead of the
                                                // position taken from the same token.
                                                BaseToken t3 = node.getBaseArgumentToken(0);
                                                String symbol = t3.getStringValue();
                                                int lineNumber3 = t3.getLineNumber();
                                                int characterNumber3 = t3.getCharacterNumber();
                                                JExpressionPeer.OpAssignOperationPatternPeer opAssignOperationPatternPeer =
                                                        loopCount1ExpressionPeer.createOpAssignOperation(symbol,
                                                        lineNumber3, characterNumber3);

                                                if (opAssignOperationPatternPeer != null) {
                                                        node.updateConstruction(new OpAssignOperationDecoder(opAssignOperationPatternPeer));
                                                        opAssignOperationPatternPeer.end();
                                                }
                                        }
                                }

                                // An assignment takes only a position from token 0. Anything
                                // beyond that position is left to AssignmentDecoder once the node
                                // is handed over.
                                if (nodeType == 2) {
                                        JExpressionPeer.Indirect loopCount2ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount2ExpressionPeer != null) {
                                                BaseToken t4 = node.getBaseArgumentToken(0);
                                                int lineNumber4 = t4.getLineNumber();
                                                int characterNumber4 = t4.getCharacterNumber();
                                                JExpressionPeer.AssignmentPatternPeer assignmentPatternPeer =
                                                        loopCount2ExpressionPeer.createAssignment(lineNumber4,
                                                        characterNumber4);

                                                if (assignmentPatternPeer != null) {
                                                        node.updateConstruction(new AssignmentDecoder(assignmentPatternPeer));
                                                        assignmentPatternPeer.end();
                                                }
                                        }
                                }

                                // Same shape as the assignment branch: position from token 0, with
                                // the rest left to MessyAssignmentDecoder.
                                if (nodeType == 3) {
                                        JExpressionPeer.Indirect loopCount3ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount3ExpressionPeer != null) {
                                                BaseToken t5 = node.getBaseArgumentToken(0);
                                                int lineNumber5 = t5.getLineNumber();
                                                int characterNumber5 = t5.getCharacterNumber();
                                                JExpressionPeer.MessyAssignmentPatternPeer messyAssignmentPatternPeer =
                                                        loopCount3ExpressionPeer.createMessyAssignment(lineNumber5,
                                                        characterNumber5);

                                                if (messyAssignmentPatternPeer != null) {
                                                        node.updateConstruction(new MessyAssignmentDecoder(messyAssignmentPatternPeer));
                                                        messyAssignmentPatternPeer.end();
                                                }
                                        }
                                }

                                // An ExSpaceRef reads only token 0's position. The reference's
                                // parts are decoded through ExSpaceRefDecoder.
                                if (nodeType == 4) {
                                        JExpressionPeer.Indirect loopCount4ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount4ExpressionPeer != null) {
                                                BaseToken t6 = node.getBaseArgumentToken(0);
                                                int lineNumber6 = t6.getLineNumber();
                                                int characterNumber6 = t6.getCharacterNumber();
                                                JExpressionPeer.ExSpaceRefPatternPeer exSpaceRefPatternPeer =
                                                        loopCount4ExpressionPeer.createExSpaceRef(lineNumber6,
                                                        characterNumber6);

                                                if (exSpaceRefPatternPeer != null) {
                                                        node.updateConstruction(new ExSpaceRefDecoder(exSpaceRefPatternPeer));
                                                        exSpaceRefPatternPeer.end();
                                                }
                                        }
                                }

                                // BinaryTop passes the operator text from token 0, so one pattern
                                // covers several operators. The symbol is whatever the token
                                // holds; it is not checked here.
                                if (nodeType == 5) {
                                        JExpressionPeer.Indirect loopCount5ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount5ExpressionPeer != null) {
                                                BaseToken t7 = node.getBaseArgumentToken(0);
                                                String symbol2 = t7.getStringValue();
                                                int lineNumber7 = t7.getLineNumber();
                                                int characterNumber7 = t7.getCharacterNumber();
                                                JExpressionPeer.BinaryTopPatternPeer binaryTopPatternPeer =
                                                        loopCount5ExpressionPeer.createBinaryTop(symbol2,
                                                        lineNumber7, characterNumber7);

                                                if (binaryTopPatternPeer != null) {
                                                        node.updateConstruction(new BinaryTopDecoder(binaryTopPatternPeer));
                                                        binaryTopPatternPeer.end();
                                                }
                                        }
                                }

                                // LessThan and GreaterThan (types 6 and 7) each stand for one
                                // fixed comparison, so only a position is read. Their operands
                                // come through the new decoders.
                                if (nodeType == 6) {
                                        JExpressionPeer.Indirect loopCount6ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount6ExpressionPeer != null) {
                                                BaseToken t8 = node.getBaseArgumentToken(0);
                                                int lineNumber8 = t8.getLineNumber();
                                                int characterNumber8 = t8.getCharacterNumber();
                                                JExpressionPeer.LessThanPatternPeer lessThanPatternPeer =
                                                        loopCount6ExpressionPeer.createLessThan(lineNumber8,
                                                        characterNumber8);

                                                if (lessThanPatternPeer != null) {
                                                        node.updateConstruction(new LessThanDecoder(lessThanPatternPeer));
                                                        lessThanPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType == 7) {
                                        JExpressionPeer.Indirect loopCount7ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount7ExpressionPeer != null) {
                                                BaseToken t9 = node.getBaseArgumentToken(0);
                                                int lineNumber9 = t9.getLineNumber();
                                                int characterNumber9 = t9.getCharacterNumber();
                                                JExpressionPeer.GreaterThanPatternPeer greaterThanPatternPeer =
                                                        loopCount7ExpressionPeer.createGreaterThan(lineNumber9,
                                                        characterNumber9);

                                                if (greaterThanPatternPeer != null) {
                                                        node.updateConstruction(new GreaterThanDecoder(greaterThanPatternPeer));
                                                        greaterThanPatternPeer.end();
                                                }
                                        }
                                }

                                // Addition, Subtraction, Multiplication and Divide (types 8 to 11)
                                // each name a fixed operator, so unlike Binary1 and Binary2 no
                                // symbol string is read from the token, only its position.
                                if (nodeType == 8) {
                                        JExpressionPeer.Indirect loopCount8ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount8ExpressionPeer != null) {
                                                BaseToken t10 = node.getBaseArgumentToken(0);
                                                int lineNumber10 = t10.getLineNumber();
                                                int characterNumber10 = t10.getCharacterNumber();
                                                JExpressionPeer.AdditionPatternPeer additionPatternPeer =
                                                        loopCount8ExpressionPeer.createAddition(lineNumber10,
                                                        characterNumber10);

                                                if (additionPatternPeer != null) {
                                                        node.updateConstruction(new AdditionDecoder(additionPatternPeer));
                                                        additionPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType == 9) {
                                        JExpressionPeer.Indirect loopCount9ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount9ExpressionPeer != null) {
                                                BaseToken t11 = node.getBaseArgumentToken(0);
                                                int lineNumber11 = t11.getLineNumber();
                                                int characterNumber11 = t11.getCharacterNumber();
                                                JExpressionPeer.SubtractionPatternPeer subtractionPatternPeer =
                                                        loopCount9ExpressionPeer.createSubtraction(lineNumber11,
                                                        characterNumber11);

                                                if (subtractionPatternPeer != null) {
                                                        node.updateConstruction(new SubtractionDecoder(subtractionPatternPeer));
                                                        subtractionPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType == 10) {
                                        JExpressionPeer.Indirect loopCount10ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount10ExpressionPeer != null) {
                                                BaseToken t12 = node.getBaseArgumentToken(0);
                                                int lineNumber12 = t12.getLineNumber();
                                                int characterNumber12 = t12.getCharacterNumber();
                                                JExpressionPeer.MultiplicationPatternPeer multiplicationPatternPeer =
                                                        loopCount10ExpressionPeer.createMultiplication(lineNumber12,
                                                        characterNumber12);

                                                if (multiplicationPatternPeer != null) {
                                                        node.updateConstruction(new MultiplicationDecoder(multiplicationPatternPeer));
                                                        multiplicationPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType == 11) {
                                        JExpressionPeer.Indirect loopCount11ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount11ExpressionPeer != null) {
                                                BaseToken t13 = node.getBaseArgumentToken(0);
                                                int lineNumber13 = t13.getLineNumber();
                                                int characterNumber13 = t13.getCharacterNumber();
                                                JExpressionPeer.DividePatternPeer dividePatternPeer =
                                                        loopCount11ExpressionPeer.createDivide(lineNumber13,
                                                        characterNumber13);

                                                if (dividePatternPeer != null) {
                                                        node.updateConstruction(new DivideDecoder(dividePatternPeer));
                                                        dividePatternPeer.end();
                                                }
                                        }
                                }

                                // Binary1 carries its operator as text from token 0, like
                                // BinaryTop and Binary2. The three differ only in which create
                                // call receives the symbol.
                                if (nodeType == 12) {
                                        JExpressionPeer.Indirect loopCount12ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount12ExpressionPeer != null) {
                                                BaseToken t14 = node.getBaseArgumentToken(0);
                                                String symbol3 = t14.getStringValue();
                                                int lineNumber14 = t14.getLineNumber();
                                                int characterNumber14 = t14.getCharacterNumber();
                                                JExpressionPeer.Binary1PatternPeer binary1PatternPeer =
                                                        loopCount12ExpressionPeer.createBinary1(symbol3,
                                                        lineNumber14, characterNumber14);

                                                if (binary1PatternPeer != null) {
                                                        node.updateConstruction(new Binary1Decoder(binary1PatternPeer));
                                                        binary1PatternPeer.end();
                                                }
                                        }
                                }

                                // Binary2 reads the operator text from token 0, the same way as
                                // Binary1.
                                if (nodeType == 13) {
                                        JExpressionPeer.Indirect loopCount13ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount13ExpressionPeer != null) {
                                                BaseToken t15 = node.getBaseArgumentToken(0);
                                                String symbol4 = t15.getStringValue();
                                                int lineNumber15 = t15.getLineNumber();
                                                int characterNumber15 = t15.getCharacterNumber();
                                                JExpressionPeer.Binary2PatternPeer binary2PatternPeer =
                                                        loopCount13ExpressionPeer.createBinary2(symbol4,
                                                        lineNumber15, characterNumber15);

                                                if (binary2PatternPeer != null) {
                                                        node.updateConstruction(new Binary2Decoder(binary2PatternPeer));
                                                        binary2PatternPeer.end();
                                                }
                                        }
                                }

                                // Not takes only the position of token 0. Its operand is decoded
                                // through NotDecoder.
                                if (nodeType == 14) {
                                        JExpressionPeer.Indirect loopCount14ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount14ExpressionPeer != null) {
                                                BaseToken t16 = node.getBaseArgumentToken(0);
                                                int lineNumber16 = t16.getLineNumber();
                                                int characterNumber16 = t16.getCharacterNumber();
                                                JExpressionPeer.NotPatternPeer notPatternPeer =
                                                        loopCount14ExpressionPeer.createNot(lineNumber16,
                                                        characterNumber16);

                                                if (notPatternPeer != null) {
                                                        node.updateConstruction(new NotDecoder(notPatternPeer));
                                                        notPatternPeer.end();
                                                }
                                        }
                                }

                                // Negative takes only the position of token 0. Its operand is
                                // decoded through NegativeDecoder.
                                if (nodeType == 15) {
                                        JExpressionPeer.Indirect loopCount15ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount15ExpressionPeer != null) {
                                                BaseToken t17 = node.getBaseArgumentToken(0);
                                                int lineNumber17 = t17.getLineNumber();
                                                int characterNumber17 = t17.getCharacterNumber();
                                                JExpressionPeer.NegativePatternPeer negativePatternPeer =
                                                        loopCount15ExpressionPeer.createNegative(lineNumber17,
                                                        characterNumber17);

                                                if (negativePatternPeer != null) {
                                                        node.updateConstruction(new NegativeDecoder(negativePatternPeer));
                                                        negativePatternPeer.end();
                                                }
                                        }
                                }

                                // ArrayRef and ArrayRefNoBounds (types 16 and 17) read the same
                                // single position. They differ only in the create call and decoder
                                // used.
                                if (nodeType == 16) {
                                        JExpressionPeer.Indirect loopCount16ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount16ExpressionPeer != null) {
                                                BaseToken t18 = node.getBaseArgumentToken(0);
                                                int lineNumber18 = t18.getLineNumber();
                                                int characterNumber18 = t18.getCharacterNumber();
                                                JExpressionPeer.ArrayRefPatternPeer arrayRefPatternPeer =
                                                        loopCount16ExpressionPeer.createArrayRef(lineNumber18,
                                                        characterNumber18);

                                                if (arrayRefPatternPeer != null) {
                                                        node.updateConstruction(new ArrayRefDecoder(arrayRefPatternPeer));
                                                        arrayRefPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType == 17) {
                                        JExpressionPeer.Indirect loopCount17ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount17ExpressionPeer != null) {
                                                BaseToken t19 = node.getBaseArgumentToken(0);
                                                int lineNumber19 = t19.getLineNumber();
                                                int characterNumber19 = t19.getCharacterNumber();
                                                JExpressionPeer.ArrayRefNoBoundsPatternPeer arrayRefNoBoundsPatternPeer =
                                                        loopCount17ExpressionPeer.createArrayRefNoBounds(lineNumber19,
                                                        characterNumber19);

                                                if (arrayRefNoBoundsPatternPeer != null) {
                                                        node.updateConstruction(new ArrayRefNoBoundsDecoder(arrayRefNoBoundsPatternPeer));
                                                        arrayRefNoBoundsPatternPeer.end();
                                                }
                                        }
                                }

                                // A function call takes its name from token 0's string together
                                // with that token's position. Arguments, if any, come through
                                // FunctionCallDecoder.
                                if (nodeType == 18) {
                                        JExpressionPeer.Indirect loopCount18ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount18ExpressionPeer != null) {
                                                BaseToken t20 = node.getBaseArgumentToken(0);
                                                String functionName = t20.getStringValue();
                                                int lineNumber20 = t20.getLineNumber();
                                                int characterNumber20 = t20.getCharacterNumber();
                                                JExpressionPeer.FunctionCallPatternPeer functionCallPatternPeer =
                                                        loopCount18ExpressionPeer.createFunctionCall(functionName,
                                                        lineNumber20, characterNumber20);

                                                if (functionCallPatternPeer != null) {
                                                        node.updateConstruction(new FunctionCallDecoder(functionCallPatternPeer));
                                                        functionCallPatternPeer.end();
                                                }
                                        }
                                }

                                // An array literal reads only the position of token 0. Its
                                // elements are decoded through ArrayDecoder.
                                if (nodeType == 19) {
                                        JExpressionPeer.Indirect loopCount19ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount19ExpressionPeer != null) {
                                                BaseToken t21 = node.getBaseArgumentToken(0);
                                                int lineNumber21 = t21.getLineNumber();
                                                int characterNumber21 = t21.getCharacterNumber();
                                                JExpressionPeer.ArrayPatternPeer arrayPatternPeer =
                                                        loopCount19ExpressionPeer.createArray(lineNumber21,
                                                        characterNumber21);

                                                if (arrayPatternPeer != null) {
                                                        node.updateConstruction(new ArrayDecoder(arrayPatternPeer));
                                                        arrayPatternPeer.end();
                                                }
                                        }
                                }

                                // Error variable is a leaf: whatever createErrorVariable returns
                                // is not kept, so no decoder is attached and the node's children
                                // are not walked. Token 0 gives one position, and token 1 gives
                                // the variable name plus a second position.
                                if (nodeType == 20) {
                                        JExpressionPeer.Indirect loopCount20ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount20ExpressionPeer != null) {
                                                BaseToken t22 = node.getBaseArgumentToken(0);
                                                BaseToken t23 = node.getBaseArgumentToken(1);
                                                int lineNumber22 = t22.getLineNumber();
                                                int characterNumber22 = t22.getCharacterNumber();
                                                String variableName = t23.getStringValue();
                                                int lineNumber23 = t23.getLineNumber();
                                                int characterNumber23 = t23.getCharacterNumber();
                                                loopCount20ExpressionPeer.createErrorVariable(lineNumber22,
                                                        characterNumber22, variableName, lineNumber23, characterNumber23);
                                        }
                                }

                                // A variable reference reads no token here, so createVariableRef
                                // receives no position. Everything about the variable is decoded
                                // through VariableRefDecoder.
                                if (nodeType == 21) {
                                        JExpressionPeer.Indirect loopCount21ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount21ExpressionPeer != null) {
                                                JExpressionPeer.VariableRefPatternPeer variableRefPatternPeer =
                                                        loopCount21ExpressionPeer.createVariableRef();

                                                if (variableRefPatternPeer != null) {
                                                        node.updateConstruction(new VariableRefDecoder(variableRefPatternPeer));
                                                        variableRefPatternPeer.end();
                                                }
                                        }
                                }

                                // Numeric leaf read as a double from token 0. No decoder is
                                // attached, so only the value and its position reach the peer.
                                if (nodeType == 22) {
                                        JExpressionPeer.Indirect loopCount22ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount22ExpressionPeer != null) {
                                                BaseToken t24 = node.getBaseArgumentToken(0);
                                                double numericValue = t24.getDoubleValue();
                                                int lineNumber24 = t24.getLineNumber();
                                                int characterNumber24 = t24.getCharacterNumber();
                                                loopCount22ExpressionPeer.createDouble(numericValue,
                                                        lineNumber24, characterNumber24);
                                        }
                                }

                                // The integer literal is read and passed as a long, so a value
                                // past the int range is not narrowed at this point. For example,
                                // 3000000000 exceeds 2147483647 but still reaches createInteger
                                // intact.
                                if (nodeType == 23) {
                                        JExpressionPeer.Indirect loopCount23ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount23ExpressionPeer != null) {
                                                BaseToken t25 = node.getBaseArgumentToken(0);
                                                long numericValue2 = t25.getLongValue();
                                                int lineNumber25 = t25.getLineNumber();
                                                int characterNumber25 = t25.getCharacterNumber();
                                                loopCount23ExpressionPeer.createInteger(numericValue2,
                                                        lineNumber25, characterNumber25);
                                        }
                                }

                                // String leaf: the token's string value goes to createString as
                                // given, with its position. No decoder is attached.
                                if (nodeType == 24) {
                                        JExpressionPeer.Indirect loopCount24ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount24ExpressionPeer != null) {
                                                BaseToken t26 = node.getBaseArgumentToken(0);
                                                String string = t26.getStringValue();
                                                int lineNumber26 = t26.getLineNumber();
                                                int characterNumber26 = t26.getCharacterNumber();
                                                loopCount24ExpressionPeer.createString(string, lineNumber26,
                                                        characterNumber26);
                                        }
                                }

                                // Boolean leaf: the value comes from token 0 via getBooleanValue,
                                // with its position. No decoder is attached.
                                if (nodeType == 25) {
                                        JExpressionPeer.Indirect loopCount25ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount25ExpressionPeer != null) {
                                                BaseToken t27 = node.getBaseArgumentToken(0);
                                                boolean booleanVal = t27.getBooleanValue();
                                                int lineNumber27 = t27.getLineNumber();
                                                int characterNumber27 = t27.getCharacterNumber();
                                                loopCount25ExpressionPeer.createBoolean(booleanVal, lineNumber27,
                                                        characterNumber27);
                                        }
                                }

                                // A bracketed expression reads no token. Its inner expression is
                                // decoded through BracketedDecoder.
                                if (nodeType == 26) {
                                        JExpressionPeer.Indirect loopCount26ExpressionPeer =
                                                peer_.getJExpressionForLoopCount();

                                        if (loopCount26ExpressionPeer != null) {
                                                JExpressionPeer.BracketedPatternPeer bracketedPatternPeer =
                                                        loopCount26ExpressionPeer.createBracketed();

                                                if (bracketedPatternPeer != null) {
                                                        node.updateConstruction(new BracketedDecoder(bracketedPatternPeer));
                                                        bracketedPatternPeer.end();
                                                }
                                        }
                                }
                                // This break ends the loop-count case. Without it, control would
                                // run into case 1 and test the same node type against the
                                // statement codes. For example, an expression node of type 0 would
                                // then also be built as an event block statement.
                                break;
                        // Sub-node 1 is one statement of the repeat body. nodeType1 picks among
                        // statement forms numbered 0 to 34.
                        case 1:
                                // As with the loop count, these codes belong to the node producer.
                                // A code outside 0 to 34 matches no branch and adds nothing to the
                                // body.
                                int nodeType1 = node.getType();

                                if (nodeType1 == 0) {
                                        // getJStatementForStatements is called once for each
                                        // statement node that matches a branch. A null result
                                        // drops that one statement and leaves the node without a
                                        // decoder.
                                        JStatementPeer.Indirect jStatementForStatementsPeer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatementsPeer != null) {
                                                // Event blocks take no tokens or flags at this
                                                // level. The body is decoded later through
                                                // EventBlockDecoder's index 0.
                                                JStatementPeer.EventBlockPatternPeer eventBlock =
                                                        jStatementForStatementsPeer.createEventBlock();

                                                if (eventBlock != null) {
                                                        node.updateConstruction(new EventBlockDecoder(eventBlock));
                                                        eventBlock.end();
                                                }
                                        }
                                }

                                if (nodeType1 == 1) {
                                        JStatementPeer.Indirect jStatementForStatements1Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements1Peer != null) {
                                                // An unknown block also reads nothing from the node
                                                // before creation. Its content goes through
                                                // UnknownBlockDecoder.
                                                JStatementPeer.UnknownBlockPatternPeer unknownBlockPatternPeer =
                                                        jStatementForStatements1Peer.createUnknownBlock();

                                                if (unknownBlockPatternPeer != null) {
                                                        node.updateConstruction(new UnknownBlockDecoder(unknownBlockPatternPeer));
                                                        unknownBlockPatternPeer.end();
                                                }
                                        }
                                }

                                // Block definition: flag 0 is read as isShort with false passed as
                                // the fallback. Token 0 gives the definition's position, and token
                                // 1 gives the function name plus its own position. Swapping the
                                // two token indexes would put the keyword's text in the name.
                                if (nodeType1 == 2) {
                                        JStatementPeer.Indirect jStatementForStatements2Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements2Peer != null) {
                                                boolean isShort = node.getGeneralBoolean(0, false);
                                                BaseToken t261 = node.getBaseArgumentToken(0);
                                                BaseToken t28 = node.getBaseArgumentToken(1);
                                                int lineNumber261 = t261.getLineNumber();
                                                int characterNumber261 = t261.getCharacterNumber();
                                                String functionName2 = t28.getStringValue();
                                                int lineNumber28 = t28.getLineNumber();
                                                int characterNumber28 = t28.getCharacterNumber();
                                                JStatementPeer.BlockDefPatternPeer blockDefPatternPeer =
                                                        jStatementForStatements2Peer.createBlockDef(isShort,
                                                        lineNumber261, characterNumber261, functionName2,
                                                        lineNumber28, characterNumber28);

                                                if (blockDefPatternPeer != null) {
                                                        node.updateConstruction(new BlockDefDecoder(blockDefPatternPeer));
                                                        blockDefPatternPeer.end();
                                                }
                                        }
                                }

                                // Constructor definition: flag 0 is passed as isVarient, falling
                                // back to false. Token 0 gives the only position.
                                if (nodeType1 == 3) {
                                        JStatementPeer.Indirect jStatementForStatements3Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements3Peer != null) {
                                                boolean isVarient = node.getGeneralBoolean(0, false);
                                                BaseToken t262 = node.getBaseArgumentToken(0);
                                                int lineNumber262 = t262.getLineNumber();
                                                int characterNumber262 = t262.getCharacterNumber();
                                                JStatementPeer.ConstructorDefPatternPeer constructorDefPatternPeer =
                                                        jStatementForStatements3Peer.createConstructorDef(isVarient,
                                                        lineNumber262, characterNumber262);

                                                if (constructorDefPatternPeer != null) {
                                                        node.updateConstruction(new ConstructorDefDecoder(constructorDefPatternPeer));
                                                        constructorDefPatternPeer.end();
                                                }
                                        }
                                }

                                // Types 4, 5, 6, 7, 10 and 11 are the weak, strong and sloppy
                                // blocks and their DotDot forms. All six read only token 0's
                                // position and hand the rest to their decoders.
                                if (nodeType1 == 4) {
                                        JStatementPeer.Indirect jStatementForStatements4Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements4Peer != null) {
                                                BaseToken t263 = node.getBaseArgumentToken(0);
                                                int lineNumber263 = t263.getLineNumber();
                                                int characterNumber263 = t263.getCharacterNumber();
                                                JStatementPeer.WeakBlockPatternPeer weakBlockPatternPeer =
                                                        jStatementForStatements4Peer.createWeakBlock(lineNumber263,
                                                        characterNumber263);

                                                if (weakBlockPatternPeer != null) {
                                                        node.updateConstruction(new WeakBlockDecoder(weakBlockPatternPeer));
                                                        weakBlockPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType1 == 5) {
                                        JStatementPeer.Indirect jStatementForStatements5Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements5Peer != null) {
                                                BaseToken t264 = node.getBaseArgumentToken(0);
                                                int lineNumber264 = t264.getLineNumber();
                                                int characterNumber264 = t264.getCharacterNumber();
                                                JStatementPeer.WeakBlockDotDotPatternPeer weakBlockDotDotPatternPeer =
                                                        jStatementForStatements5Peer.createWeakBlockDotDot(lineNumber264, 
                                                        characterNumber264);

                                                if (weakBlockDotDotPatternPeer != null) {
                                                        node.updateConstruction(new WeakBlockDotDotDecoder(weakBlockDotDotPatternPeer));
                                                        weakBlockDotDotPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType1 == 6) {
                                        JStatementPeer.Indirect jStatementForStatements6Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements6Peer != null) {
                                                BaseToken t265 = node.getBaseArgumentToken(0);
                                                int lineNumber265 = t265.getLineNumber();
                                                int characterNumber265 = t265.getCharacterNumber();
                                                JStatementPeer.StrongBlockPatternPeer strongBlockPatternPeer =
                                                        jStatementForStatements6Peer.createStrongBlock(lineNumber265,
                                                        characterNumber265);

                                                if (strongBlockPatternPeer != null) {
                                                        node.updateConstruction(new StrongBlockDecoder(strongBlockPatternPeer));
                                                        strongBlockPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType1 == 7) {
                                        JStatementPeer.Indirect jStatementForStatements7Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements7Peer != null) {
                                                BaseToken t266 = node.getBaseArgumentToken(0);
                                                int lineNumber266 = t266.getLineNumber();
                                                int characterNumber266 = t266.getCharacterNumber();
                                                JStatementPeer.StrongBlockDotDotPatternPeer strongBlockDotDotPatternPeer =
                                                        jStatementForStatements7Peer.createStrongBlockDotDot(lineNumber266,
                                                        characterNumber266);

                                                if (strongBlockDotDotPatternPeer != null) {
                                                        node.updateConstruction(new StrongBlockDotDotDecoder(strongBlockDotDotPatternPeer));
                                                        strongBlockDotDotPatternPeer.end();
                                                }
                                        }
                                }

                                // Delete request is a leaf: the create call's result is not kept
                                // and no decoder is attached. Only token 0's position is passed.
                                if (nodeType1 == 8) {
                                        JStatementPeer.Indirect jStatementForStatements8Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements8Peer != null) {
                                                BaseToken t267 = node.getBaseArgumentToken(0);
                                                int lineNumber267 = t267.getLineNumber();
                                                int characterNumber267 = t267.getCharacterNumber();
                                                jStatementForStatements8Peer.createDeleteRequest(lineNumber267, 
                                                        characterNumber267);
                                        }
                                }

                                // IfElse reads flag 0 as isShort with false as the fallback. If,
                                // Repeat and While (types 12, 17 and 18) use the same flag slot
                                // and default.
                                if (nodeType1 == 9) {
                                        JStatementPeer.Indirect jStatementForStatements9Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements9Peer != null) {
                                                boolean isShort1 = node.getGeneralBoolean(0, false);
                                                BaseToken t268 = node.getBaseArgumentToken(0);
                                                int lineNumber268 = t268.getLineNumber();
                                                int characterNumber268 = t268.getCharacterNumber();
                                                JStatementPeer.IfElsePatternPeer ifElsePatternPeer =
                                                        jStatementForStatements9Peer.createIfElse(isShort1,
                                                        lineNumber268, characterNumber268);

                                                if (ifElsePatternPeer != null) {
                                                        node.updateConstruction(new IfElseDecoder(ifElsePatternPeer));
                                                        ifElsePatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType1 == 10) {
                                        JStatementPeer.Indirect jStatementForStatements10Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements10Peer != null) {
                                                BaseToken t269 = node.getBaseArgumentToken(0);
                                                int lineNumber269 = t269.getLineNumber();
                                                int characterNumber269 = t269.getCharacterNumber();
                                                JStatementPeer.SloppyBlockPatternPeer sloppyBlockPatternPeer =
                                                        jStatementForStatements10Peer.createSloppyBlock(lineNumber269,
                                                        characterNumber269);

                                                if (sloppyBlockPatternPeer != null) {
                                                        node.updateConstruction(new SloppyBlockDecoder(sloppyBlockPatternPeer));
                                                        sloppyBlockPatternPeer.end();
                                                }
                                        }
                                }

                                if (nodeType1 == 11) {
                                        JStatementPeer.Indirect jStatementForStatements11Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements11Peer != null) {
                                                BaseToken t2610 = node.getBaseArgumentToken(0);
                                                int lineNumber2610 = t2610.getLineNumber();
                                                int characterNumber2610 = t2610.getCharacterNumber();
                                                JStatementPeer.SloppyBlockDotDotPatternPeer sloppyBlockDotDotPatternPeer =
                                                        jStatementForStatements11Peer.createSloppyBlockDotDot(lineNumber2610, 
                                                        characterNumber2610);

                                                if (sloppyBlockDotDotPatternPeer != null) {
                                                        node.updateConstruction(new SloppyBlockDotDotDecoder(sloppyBlockDotDotPatternPeer));
                                                        sloppyBlockDotDotPatternPeer.end();
                                                }
                                        }
                                }

                                // Plain If uses the same flag 0 and position layout as IfElse. It
                                // builds a different pattern peer.
                                if (nodeType1 == 12) {
                                        JStatementPeer.Indirect jStatementForStatements12Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements12Peer != null) {
                                                boolean isShort2 = node.getGeneralBoolean(0, false);
                                                BaseToken t2611 = node.getBaseArgumentToken(0);
                                                int lineNumber2611 = t2611.getLineNumber();
                                                int characterNumber2611 = t2611.getCharacterNumber();
                                                JStatementPeer.IfPatternPeer ifPatternPeer =
                                                        jStatementForStatements12Peer.createIf(isShort2,
                                                        lineNumber2611, characterNumber2611);

                                                if (ifPatternPeer != null) {
                                                        node.updateConstruction(new IfDecoder(ifPatternPeer));
                                                        ifPatternPeer.end();
                                                }
                                        }
                                }

                                // Forever takes only a position. Its body comes through
                                // ForeverDecoder.
                                if (nodeType1 == 13) {
                                        JStatementPeer.Indirect jStatementForStatements13Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements13Peer != null) {
                                                BaseToken t2612 = node.getBaseArgumentToken(0);
                                                int lineNumber2612 = t2612.getLineNumber();
                                                int characterNumber2612 = t2612.getCharacterNumber();
                                                JStatementPeer.ForeverPatternPeer foreverPatternPeer =
                                                        jStatementForStatements13Peer.createForever(lineNumber2612, 
                                                        characterNumber2612);

                                                if (foreverPatternPeer != null) {
                                                        node.updateConstruction(new ForeverDecoder(foreverPatternPeer));
                                                        foreverPatternPeer.end();
                                                }
                                        }
                                }

                                // GoScene is a leaf with two tokens. Token 0 gives the statement's
                                // position, and token 1 gives the scene name and its own position.
                                // Nothing is attached to the node.
                                if (nodeType1 == 14) {
                                        JStatementPeer.Indirect jStatementForStatements14Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements14Peer != null) {
                                                BaseToken t2613 = node.getBaseArgumentToken(0);
                                                BaseToken t2614 = node.getBaseArgumentToken(1);
                                                int lineNumber2613 = t2613.getLineNumber();
                                                int characterNumber2613 = t2613.getCharacterNumber();
                                                String sceneName = t2614.getStringValue();
                                                int lineNumber2614 = t2614.getLineNumber();
                                                int characterNumber2614 = t2614.getCharacterNumber();
                                                jStatementForStatements14Peer.createGoScene(lineNumber2613, characterNumber2613,
                                                        sceneName, lineNumber2614, characterNumber2614);
                                        }
                                }

                                // A promise call reads token 0's position only. Its content is
                                // decoded through PromiseCallDecoder.
                                if (nodeType1 == 15) {
                                        JStatementPeer.Indirect jStatementForStatements15Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements15Peer != null) {
                                                BaseToken t2615 = node.getBaseArgumentToken(0);
                                                int lineNumber2615 = t2615.getLineNumber();
                                                int characterNumber2615 = t2615.getCharacterNumber();
                                                JStatementPeer.PromiseCallPatternPeer promiseCallPatternPeer =
                                                        jStatementForStatements15Peer.createPromiseCall(lineNumber2615,
                                                        characterNumber2615);

                                                if (promiseCallPatternPeer != null) {
                                                        node.updateConstruction(new PromiseCallDecoder(promiseCallPatternPeer));
                                                        promiseCallPatternPeer.end();
                                                }
                                        }
                                }

                                // Track declaration takes its class name from general string slot
                                // 0, not from a token. The fallback is null, and that null is
                                // passed straight to createTrackDeclaration when the slot holds
                                // nothing.
                                if (nodeType1 == 16) {
                                        JStatementPeer.Indirect jStatementForStatements16Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements16Peer != null) {
                                                String className1 = node.getGeneralString(0, null);
                                                BaseToken t2616 = node.getBaseArgumentToken(0);
                                                int lineNumber2616 = t2616.getLineNumber();
                                                int characterNumber2616 = t2616.getCharacterNumber();
                                                JStatementPeer.TrackDeclarationPatternPeer trackDeclarationPatternPeer =
                                                        jStatementForStatements16Peer.createTrackDeclaration(className1,
                                                        lineNumber2616, characterNumber2616);

                                                if (trackDeclarationPatternPeer != null) {
                                                        node.updateConstruction(new TrackDeclarationDecoder(trackDeclarationPatternPeer));
                                                        trackDeclarationPatternPeer.end();
                                                }
                                        }
                                }

                                // A nested repeat builds another RepeatDecoder. Repeat statements
                                // therefore decode recursively, to whatever depth the parse tree
                                // has.
                                if (nodeType1 == 17) {
                                        JStatementPeer.Indirect jStatementForStatements17Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements17Peer != null) {
                                                boolean isShort3 = node.getGeneralBoolean(0, false);
                                                BaseToken t2617 = node.getBaseArgumentToken(0);
                                                int lineNumber2617 = t2617.getLineNumber();
                                                int characterNumber2617 = t2617.getCharacterNumber();
                                                JStatementPeer.RepeatPatternPeer repeatPatternPeer =
                                                        jStatementForStatements17Peer.createRepeat(isShort3,
                                                        lineNumber2617, characterNumber2617);

                                                if (repeatPatternPeer != null) {
                                                        node.updateConstruction(new RepeatDecoder(repeatPatternPeer));
                                                        repeatPatternPeer.end();
                                                }
                                        }
                                }

                                // While reads the isShort flag from slot 0 like If and Repeat,
                                // then decodes its parts through WhileDecoder.
                                if (nodeType1 == 18) {
                                        JStatementPeer.Indirect jStatementForStatements18Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements18Peer != null) {
                                                boolean isShort4 = node.getGeneralBoolean(0, false);
                                                BaseToken t2618 = node.getBaseArgumentToken(0);
                                                int lineNumber2618 = t2618.getLineNumber();
                                                int characterNumber2618 = t2618.getCharacterNumber();
                                                JStatementPeer.WhilePatternPeer whilePatternPeer =
                                                        jStatementForStatements18Peer.createWhile(isShort4,
                                                        lineNumber2618, characterNumber2618);

                                                if (whilePatternPeer != null) {
                                                        node.updateConstruction(new WhileDecoder(whilePatternPeer));
                                                        whilePatternPeer.end();
                                                }
                                        }
                                }

                                // RepeatUntil has no isShort flag, unlike Repeat. Only token 0's
                                // position is read.
                                if (nodeType1 == 19) {
                                        JStatementPeer.Indirect jStatementForStatements19Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements19Peer != null) {
                                                BaseToken t2619 = node.getBaseArgumentToken(0);
                                                int lineNumber2619 = t2619.getLineNumber();
                                                int characterNumber2619 = t2619.getCharacterNumber();
                                                JStatementPeer.RepeatUntilPatternPeer repeatUntilPatternPeer =
                                                        jStatementForStatements19Peer.createRepeatUntil(lineNumber2619,
                                                        characterNumber2619);

                                                if (repeatUntilPatternPeer != null) {
                                                        node.updateConstruction(new RepeatUntilDecoder(repeatUntilPatternPeer));
                                                        repeatUntilPatternPeer.end();
                                                }
                                        }
                                }

                                // Yield is a leaf with only a position. Break (type 21) has the
                                // same shape; neither attaches a decoder.
                                if (nodeType1 == 20) {
                                        JStatementPeer.Indirect jStatementForStatements20Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements20Peer != null) {
                                                BaseToken t2620 = node.getBaseArgumentToken(0);
                                                int lineNumber2620 = t2620.getLineNumber();
                                                int characterNumber2620 = t2620.getCharacterNumber();
                                                jStatementForStatements20Peer.createYield(lineNumber2620, 
                                                        characterNumber2620);
                                        }
                                }

                                if (nodeType1 == 21) {
                                        JStatementPeer.Indirect jStatementForStatements21Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements21Peer != null) {
                                                BaseToken t2621 = node.getBaseArgumentToken(0);
                                                int lineNumber2621 = t2621.getLineNumber();
                                                int characterNumber2621 = t2621.getCharacterNumber();
                                                jStatementForStatements21Peer.createBreakSimple(lineNumber2621,
                                                        characterNumber2621);
                                        }
                                }

                                // BreakIf, unlike plain break, gets a decoder, so the condition
                                // can be decoded into its peer.
                                if (nodeType1 == 22) {
                                        JStatementPeer.Indirect jStatementForStatements22Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements22Peer != null) {
                                                BaseToken t2622 = node.getBaseArgumentToken(0);
                                                int lineNumber2622 = t2622.getLineNumber();
                                                int characterNumber2622 = t2622.getCharacterNumber();
                                                JStatementPeer.BreakIfPatternPeer breakIfPatternPeer =
                                                        jStatementForStatements22Peer.createBreakIf(lineNumber2622, 
                                                        characterNumber2622);

                                                if (breakIfPatternPeer != null) {
                                                        node.updateConstruction(new BreakIfDecoder(breakIfPatternPeer));
                                                        breakIfPatternPeer.end();
                                                }
                                        }
                                }

                                // Broadcast is a leaf with two flags: slot 0 is isNetworked and
                                // slot 1 is isOnlyServer, each false when absent. Token 0 gives
                                // the message ID text and its position. No decoder is attached, so
                                // any sub-parts the node holds are not decoded here.
                                if (nodeType1 == 23) {
                                        JStatementPeer.Indirect jStatementForStatements23Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements23Peer != null) {
                                                boolean isNetworked = node.getGeneralBoolean(0, false);
                                                boolean isOnlyServer = node.getGeneralBoolean(1, false);
                                                BaseToken t2623 = node.getBaseArgumentToken(0);
                                                String messageID = t2623.getStringValue();
                                                int lineNumber2623 = t2623.getLineNumber();
                                                int characterNumber2623 = t2623.getCharacterNumber();
                                                jStatementForStatements23Peer.createBroadcast(isNetworked,
                                                        isOnlyServer, messageID, lineNumber2623, characterNumber2623);
                                        }
                                }

                                // Local declaration slot layout: 0 is isStrong, 1 is isConst, 2 is
                                // the array int and 3 is isWeak. The create call takes them in
                                // that same order, followed by the type name from token 0.
                                if (nodeType1 == 24) {
                                        JStatementPeer.Indirect jStatementForStatements24Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements24Peer != null) {
                                                boolean isStrong = node.getGeneralBoolean(0, false);
                                                boolean isConst = node.getGeneralBoolean(1, false);
                                                // The array slot is read with -1 as its fallback
                                                // rather than 0. A missing value therefore stays
                                                // distinct from an explicit 0.
                                                int array = node.getGeneralInt(2, -1);
                                                boolean isWeak = node.getGeneralBoolean(3, false);
                                                BaseToken t2624 = node.getBaseArgumentToken(0);
                                                String typeName = t2624.getStringValue();
                                                int lineNumber2624 = t2624.getLineNumber();
                                                int characterNumber2624 = t2624.getCharacterNumber();
                                                JStatementPeer.LocalDeclarationPatternPeer localDeclarationPatternPeer =
                                                        jStatementForStatements24Peer.createLocalDeclaration(isStrong,
                                                        isConst, array, isWeak, typeName, lineNumber2624, characterNumber2624);

                                                if (localDeclarationPatternPeer != null) {
                                                        node.updateConstruction(new LocalDeclarationDecoder(localDeclarationPatternPeer));
                                                        localDeclarationPatternPeer.end();
                                                }
                                        }
                                }

                                // The let form uses exactly the same four slots and defaults as
                                // type 24. Token 0 supplies the first name instead of a type name.
                                if (nodeType1 == 25) {
                                        JStatementPeer.Indirect jStatementForStatements25Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements25Peer != null) {
                                                boolean isStrong1 = node.getGeneralBoolean(0, false);
                                                boolean isConst1 = node.getGeneralBoolean(1, false);
                                                int array1 = node.getGeneralInt(2, -1);
                                                boolean isWeak1 = node.getGeneralBoolean(3, false);
                                                BaseToken t2625 = node.getBaseArgumentToken(0);
                                                String firstName = t2625.getStringValue();
                                                int lineNumber2625 = t2625.getLineNumber();
                                                int characterNumber2625 = t2625.getCharacterNumber();
                                                JStatementPeer.LocalDeclarationWithLetPatternPeer localDeclarationWithLetPatternPeer =
                                                        jStatementForStatements25Peer.createLocalDeclarationWithLet(isStrong1,
                                                        isConst1, array1, isWeak1, firstName, lineNumber2625,
                                                        characterNumber2625);

                                                if (localDeclarationWithLetPatternPeer != null) {
                                                        node.updateConstruction(new LocalDeclarationWithLetDecoder(localDeclarationWithLetPatternPeer));
                                                        localDeclarationWithLetPatternPeer.end();
                                                }
                                        }
                                }

                                // The var form reads only the strong and const flags, in slots 0
                                // and 1. There is no array or weak slot here, and token 0 supplies
                                // the second name.
                                if (nodeType1 == 26) {
                                        JStatementPeer.Indirect jStatementForStatements26Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements26Peer != null) {
                                                boolean isStrong2 = node.getGeneralBoolean(0, false);
                                                boolean isConst2 = node.getGeneralBoolean(1, false);
                                                BaseToken t2626 = node.getBaseArgumentToken(0);
                                                String secondName = t2626.getStringValue();
                                                int lineNumber2626 = t2626.getLineNumber();
                                                int characterNumber2626 = t2626.getCharacterNumber();
                                                JStatementPeer.LocalDeclarationWithVarPatternPeer localDeclarationWithVarPatternPeer =
                                                        jStatementForStatements26Peer.createLocalDeclarationWithVar(isStrong2, 
                                                        isConst2, secondName, lineNumber2626, characterNumber2626);

                                                if (localDeclarationWithVarPatternPeer != null) {
                                                        node.updateConstruction(new LocalDeclarationWithVarDecoder(localDeclarationWithVarPatternPeer));
                                                        localDeclarationWithVarPatternPeer.end();
                                                }
                                        }
                                }

                                // The list declaration layout differs from type 24: slot 0 is
                                // isStrong, slot 1 is the array int and slot 2 is isConst.
                                // createLocalListDeclaration also takes them as strong, array,
                                // const. Copying the index pattern from the local declaration
                                // branch would swap the const flag and the array value.
                                if (nodeType1 == 27) {
                                        JStatementPeer.Indirect jStatementForStatements27Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements27Peer != null) {
                                                boolean isStrong3 = node.getGeneralBoolean(0, false);
                                                // Again -1 is the fallback, so an absent array value
                                                // cannot be confused with 0.
                                                int array2 = node.getGeneralInt(1, -1);
                                                boolean isConst3 = node.getGeneralBoolean(2, false);
                                                BaseToken t2627 = node.getBaseArgumentToken(0);
                                                String listTypeName = t2627.getStringValue();
                                                int lineNumber2627 = t2627.getLineNumber();
                                                int characterNumber2627 = t2627.getCharacterNumber();
                                                JStatementPeer.LocalListDeclarationPatternPeer localListDeclarationPatternPeer =
                                                        jStatementForStatements27Peer.createLocalListDeclaration(isStrong3, 
                                                        array2, isConst3, listTypeName, lineNumber2627, characterNumber2627);

                                                if (localListDeclarationPatternPeer != null) {
                                                        node.updateConstruction(new LocalListDeclarationDecoder(localListDeclarationPatternPeer));
                                                        localListDeclarationPatternPeer.end();
                                                }
                                        }
                                }

                                // Scratch sloppy declaration shares the list declaration's slot
                                // layout and argument order: strong, array, const, then the name
                                // from token 0.
                                if (nodeType1 == 28) {
                                        JStatementPeer.Indirect jStatementForStatements28Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements28Peer != null) {
                                                boolean isStrong4 = node.getGeneralBoolean(0, false);
                                                int array3 = node.getGeneralInt(1, -1);
                                                boolean isConst4 = node.getGeneralBoolean(2, false);
                                                BaseToken t2628 = node.getBaseArgumentToken(0);
                                                String scratchSloppyName = t2628.getStringValue();
                                                int lineNumber2628 = t2628.getLineNumber();
                                                int characterNumber2628 = t2628.getCharacterNumber();
                                                JStatementPeer.ScratchSloppyDeclarationPatternPeer scratchSloppyDeclarationPatternPeer =
                                                        jStatementForStatements28Peer.createScratchSloppyDeclaration(isStrong4, 
                                                        array3, isConst4, scratchSloppyName, lineNumber2628,
                                                        characterNumber2628);

                                                if (scratchSloppyDeclarationPatternPeer != null) {
                                                        node.updateConstruction(new ScratchSloppyDeclarationDecoder(scratchSloppyDeclarationPatternPeer));
                                                        scratchSloppyDeclarationPatternPeer.end();
                                                }
                                        }
                                }

                                // Message declaration is a leaf. The class name comes from general
                                // string slot 0 with null as the fallback. Token 0 gives one
                                // position, and token 1 gives the message id plus a second
                                // position.
                                if (nodeType1 == 29) {
                                        JStatementPeer.Indirect jStatementForStatements29Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements29Peer != null) {
                                                String className2 = node.getGeneralString(0, null);
                                                BaseToken t2629 = node.getBaseArgumentToken(0);
                                                BaseToken t2630 = node.getBaseArgumentToken(1);
                                                int lineNumber2629 = t2629.getLineNumber();
                                                int characterNumber2629 = t2629.getCharacterNumber();
                                                String messageId = t2630.getStringValue();
                                                int lineNumber2630 = t2630.getLineNumber();
                                                int characterNumber2630 = t2630.getCharacterNumber();
                                                jStatementForStatements29Peer.createMessageDeclaration(className2,
                                                        lineNumber2629, characterNumber2629, messageId, lineNumber2630, 
                                                        characterNumber2630);
                                        }
                                }

                                // A plain block reads nothing from the node. Its statements are
                                // decoded through BlockDecoder.
                                if (nodeType1 == 30) {
                                        JStatementPeer.Indirect jStatementForStatements30Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements30Peer != null) {
                                                JStatementPeer.BlockPatternPeer blockPatternPeer =
                                                        jStatementForStatements30Peer.createBlock();

                                                if (blockPatternPeer != null) {
                                                        node.updateConstruction(new BlockDecoder(blockPatternPeer));
                                                        blockPatternPeer.end();
                                                }
                                        }
                                }

                                // PauseIf reads token 0's position. Its condition is decoded
                                // through PauseIfDeclarationDecoder.
                                if (nodeType1 == 31) {
                                        JStatementPeer.Indirect jStatementForStatements31Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements31Peer != null) {
                                                BaseToken t2631 = node.getBaseArgumentToken(0);
                                                int lineNumber2631 = t2631.getLineNumber();
                                                int characterNumber2631 = t2631.getCharacterNumber();
                                                JStatementPeer.PauseIfDeclarationPatternPeer pauseIfDeclarationPatternPeer =
                                                        jStatementForStatements31Peer.createPauseIfDeclaration(lineNumber2631,
                                                        characterNumber2631);

                                                if (pauseIfDeclarationPatternPeer != null) {
                                                        node.updateConstruction(new PauseIfDeclarationDecoder(pauseIfDeclarationPatternPeer));
                                                        pauseIfDeclarationPatternPeer.end();
                                                }
                                        }
                                }

                                // Pause is a leaf with only a position. No decoder is attached.
                                if (nodeType1 == 32) {
                                        JStatementPeer.Indirect jStatementForStatements32Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements32Peer != null) {
                                                BaseToken t2632 = node.getBaseArgumentToken(0);
                                                int lineNumber2632 = t2632.getLineNumber();
                                                int characterNumber2632 = t2632.getCharacterNumber();
                                                jStatementForStatements32Peer.createPauseDeclaration(lineNumber2632, 
                                                        characterNumber2632);
                                        }
                                }

                                // An expression statement reads no token here. The expression
                                // itself comes through ExpressionDecoder.
                                if (nodeType1 == 33) {
                                        JStatementPeer.Indirect jStatementForStatements33Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements33Peer != null) {
                                                JStatementPeer.ExpressionPatternPeer expressionPatternPeer =
                                                        jStatementForStatements33Peer.createExpression();

                                                if (expressionPatternPeer != null) {
                                                        node.updateConstruction(new ExpressionDecoder(expressionPatternPeer));
                                                        expressionPatternPeer.end();
                                                }
                                        }
                                }

                                // An extra semicolon reads no token or flag, so
                                // createExtraSemiColon receives no position.
                                if (nodeType1 == 34) {
                                        JStatementPeer.Indirect jStatementForStatements34Peer =
                                                peer_.getJStatementForStatements();

                                        if (jStatementForStatements34Peer != null) {
                                                jStatementForStatements34Peer.createExtraSemiColon();
                                        }
                                }
                        }
                }
        }

        /**
         * Decoder for a while statement, wrapping the WhilePatternPeer built by the type 18
         * statement branch. Extra values, errors, marks and direct tokens are ignored, just as in
         * the other decoders here.
         */
        public static final class WhileDecoder implements NodeConstruction {
                /**
                 * Set once at construction. This is the only peer this decoder forwards to.
                 */
                private final JStatementPeer.WhilePatternPeer peer_;

                public WhileDecoder(JStatementPeer.WhilePatternPeer peer) {
                        peer_ = peer;
                }

                /**
                 * While nodes carry no extras or direct tokens used here, so this callback and the
                 * five after it discard their arguments for every index.
                 */
                public final void addExtraInt(int i, int value_) {

                }

                public final void addExtraError(int i, ErrorInfo error) {

                }

                public final void addExtraMark(int i, BaseToken token) {

                }

                public final void addExtraBoolean(int i, boolean value_) {

                }

                public final void addExtraString(int i, String value_) {

                }

                public final void addSubToken(int i, BaseToken token) {

                }

        }

}
