package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Groups the packrat node decoders for this grammar. Each decoder wraps one pattern peer and turns
 * the resolved elements the parser hands it into calls on that peer.
 */
public final class AllDecodersZenroren {
  
  /**
   * Decoder for a less-than pattern with two operand slots. Each operand may be any expression
   * kind, including another less-than, so decoding nests by installing a fresh decoder for each
   * sub-expression.
   */
  public static final class LessThanDecoder implements NodeConstruction {
    /**
     * Both operands are attached through this peer. It is final, so it cannot be replaced once
     * set.
     */
    private final JExpressionPeer.LessThanPatternPeer peer_;

    // Index 0 builds the first operand, index 1 the second; the element type picks the expression kind
    @Override
    public final void addSubNode(int index, ResolvedPackratElement construction) {
      // An index other than 0 or 1 falls through both blocks and is ignored without error.
      if (index == 0) {
        // Type codes run from 0 to 30, one per expression kind. A code outside that range matches
        // no branch, so nothing is created and the construction is left as it was. The checks are
        // separate ifs rather than else-ifs, but each compares the same value, so at most one
        // matches.
        int type = construction.getType();
        // child and tok are assigned afresh in whichever branch matches. tok stays unassigned for
        // types 23 and 30.
        JExpressionPeer.Indirect child;
        BaseToken tok;
        // Type 0 builds an OpAssignOperation node. Besides the position, it passes the token's
        // string value.
        if ( type == 0 ) {
          // The first-operand slot is fetched inside each branch. When the peer returns null for
          // it, the element is skipped: no token is read, no node is created and no decoder is
          // installed.
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            // Argument 0 of the element supplies the line and character position recorded on the
            // new node, and for some kinds also its value.
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.OpAssignOperationPatternPeer grandchild =
                child.createOpAssignOperation(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              // A null grandchild means the peer built no node for this element. Then no decoder
              // is installed, the element's own sub-elements get no NodeConstruction from this
              // method, and end() is not called.
              if ( grandchild != null ) {
                // The new decoder is installed on the construction before end() is called on the
                // grandchild. Every branch that builds a nested peer keeps this order, so a change
                // to it here belongs in all of them.
                construction.updateConstruction(new OpAssignOperationDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        // Types 1 to 4, 6 to 11, 14 to 19 and 21 take only the token's position, with no string
        // value.
        if ( type == 1 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PostIncPatternPeer grandchild =
                child.createPostInc(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PostIncDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 2 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PostDecPatternPeer grandchild =
                child.createPostDec(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PostDecDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 3 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.AssignmentPatternPeer grandchild =
                child.createAssignment(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new AssignmentDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 4 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.MessyAssignmentPatternPeer grandchild =
                child.createMessyAssignment(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new MessyAssignmentDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 5 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              // Types 5, 12, 13 and 20 pass the token's string value as well as its position, like
              // type 0.
              JExpressionPeer.BinaryTopPatternPeer grandchild =
                child.createBinaryTop(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new BinaryTopDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 6 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.LessThanPatternPeer grandchild =
                child.createLessThan(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                // An operand that is itself a less-than gets its own LessThanDecoder. Nesting
                // depth is therefore limited only by the depth of the parse tree.
                construction.updateConstruction(new LessThanDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 7 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.GreaterThanPatternPeer grandchild =
                child.createGreaterThan(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new GreaterThanDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 8 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.AdditionPatternPeer grandchild =
                child.createAddition(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new AdditionDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 9 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.SubtractionPatternPeer grandchild =
                child.createSubtraction(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new SubtractionDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 10 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.MultiplicationPatternPeer grandchild =
                child.createMultiplication(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new MultiplicationDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 11 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.DividePatternPeer grandchild =
                child.createDivide(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new DivideDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 12 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.Binary1PatternPeer grandchild =
                child.createBinary1(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new Binary1Decoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 13 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.Binary2PatternPeer grandchild =
                child.createBinary2(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new Binary2Decoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 14 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PreIncPatternPeer grandchild =
                child.createPreInc(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PreIncDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 15 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PreDecPatternPeer grandchild =
                child.createPreDec(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PreDecDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 16 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.NotPatternPeer grandchild =
                child.createNot(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new NotDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 17 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.NegativePatternPeer grandchild =
                child.createNegative(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new NegativeDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 18 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.ArrayRefPatternPeer grandchild =
                child.createArrayRef(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new ArrayRefDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 19 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.ArrayRefNoBoundsPatternPeer grandchild =
                child.createArrayRefNoBounds(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new ArrayRefNoBoundsDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 20 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.FunctionCallPatternPeer grandchild =
                child.createFunctionCall(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new FunctionCallDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 21 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.ArrayPatternPeer grandchild =
                child.createArray(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new ArrayDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        // Types 22 and 24 to 29 build leaf values. Any result of the create call is not kept, no
        // decoder is installed and end() is never called, so sub-elements of such an element are
        // not decoded from here.
        if ( type == 22 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createLocalLabelRef(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        // Types 23 and 30 read no token, so VariableRef and Bracketed nodes are created without a
        // line or character position. Their content is left to the decoder installed on the
        // construction.
        if ( type == 23 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            JExpressionPeer.VariableRefPatternPeer grandchild =
              child.createVariableRef();
            if ( grandchild != null ) {
              construction.updateConstruction(new VariableRefDecoder(grandchild));
              grandchild.end();
            }
          }
        }
        // The token's value is read already typed: a double here, a long for type 25 and a boolean
        // for type 29.
        if ( type == 24 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createDouble(
                tok.getDoubleValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 25 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createInteger(
                tok.getLongValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        // HexInt and BinaryInt values are passed on as the token's text. No conversion to a number
        // happens in this method.
        if ( type == 26 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createHexInt(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 27 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createBinaryInt(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 28 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createString(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 29 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createBoolean(
                tok.getBooleanValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 30 ) {
          child = peer_.getJExpressionForFirst();
          if ( child != null ) {
            JExpressionPeer.BracketedPatternPeer grandchild =
              child.createBracketed();
            if ( grandchild != null ) {
              construction.updateConstruction(new BracketedDecoder(grandchild));
              grandchild.end();
            }
          }
        }
      }
      // This repeats the index 0 dispatch, but every node goes to the second operand slot. Both
      // blocks must give each type code the same meaning, or an operand of one kind would decode
      // differently depending on its side.
      if (index == 1) {
        int type = construction.getType();
        JExpressionPeer.Indirect child;
        BaseToken tok;
        if ( type == 0 ) {
          // The second-operand slot follows the same rule: if the peer returns null, the element
          // is skipped.
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.OpAssignOperationPatternPeer grandchild =
                child.createOpAssignOperation(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new OpAssignOperationDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 1 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PostIncPatternPeer grandchild =
                child.createPostInc(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PostIncDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 2 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PostDecPatternPeer grandchild =
                child.createPostDec(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PostDecDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 3 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.AssignmentPatternPeer grandchild =
                child.createAssignment(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new AssignmentDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 4 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.MessyAssignmentPatternPeer grandchild =
                child.createMessyAssignment(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new MessyAssignmentDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 5 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.BinaryTopPatternPeer grandchild =
                child.createBinaryTop(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new BinaryTopDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 6 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.LessThanPatternPeer grandchild =
                child.createLessThan(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new LessThanDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 7 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.GreaterThanPatternPeer grandchild =
                child.createGreaterThan(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new GreaterThanDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 8 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.AdditionPatternPeer grandchild =
                child.createAddition(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new AdditionDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 9 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.SubtractionPatternPeer grandchild =
                child.createSubtraction(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new SubtractionDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 10 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.MultiplicationPatternPeer grandchild =
                child.createMultiplication(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new MultiplicationDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 11 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.DividePatternPeer grandchild =
                child.createDivide(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new DivideDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 12 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.Binary1PatternPeer grandchild =
                child.createBinary1(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new Binary1Decoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 13 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.Binary2PatternPeer grandchild =
                child.createBinary2(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new Binary2Decoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 14 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PreIncPatternPeer grandchild =
                child.createPreInc(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PreIncDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 15 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.PreDecPatternPeer grandchild =
                child.createPreDec(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new PreDecDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 16 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.NotPatternPeer grandchild =
                child.createNot(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new NotDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 17 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.NegativePatternPeer grandchild =
                child.createNegative(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new NegativeDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 18 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.ArrayRefPatternPeer grandchild =
                child.createArrayRef(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new ArrayRefDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 19 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.ArrayRefNoBoundsPatternPeer grandchild =
                child.createArrayRefNoBounds(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new ArrayRefNoBoundsDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 20 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.FunctionCallPatternPeer grandchild =
                child.createFunctionCall(
                  tok.getStringValue(),
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new FunctionCallDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 21 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              JExpressionPeer.ArrayPatternPeer grandchild =
                child.createArray(
                  tok.getLineNumber(),
                  tok.getCharacterNumber() );
              if ( grandchild != null ) {
                construction.updateConstruction(new ArrayDecoder(grandchild));
                grandchild.end();
              }
            }
          }
        }
        if ( type == 22 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createLocalLabelRef(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 23 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            JExpressionPeer.VariableRefPatternPeer grandchild =
              child.createVariableRef();
            if ( grandchild != null ) {
              construction.updateConstruction(new VariableRefDecoder(grandchild));
              grandchild.end();
            }
          }
        }
        if ( type == 24 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createDouble(
                tok.getDoubleValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 25 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createInteger(
                tok.getLongValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 26 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createHexInt(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 27 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createBinaryInt(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 28 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createString(
                tok.getStringValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 29 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            tok = construction.getBaseArgumentToken(0);
            {
              child.createBoolean(
                tok.getBooleanValue(),
                tok.getLineNumber(),
                tok.getCharacterNumber() );
            }
          }
        }
        if ( type == 30 ) {
          child = peer_.getJExpressionForSecond();
          if ( child != null ) {
            JExpressionPeer.BracketedPatternPeer grandchild =
              child.createBracketed();
            if ( grandchild != null ) {
              construction.updateConstruction(new BracketedDecoder(grandchild));
              grandchild.end();
            }
          }
        }
      }
    }

  }
  
  /**
   * Decoder for a greater-than pattern, holding the peer that receives its parts.
   */
  public static final class GreaterThanDecoder implements NodeConstruction {
    private final JExpressionPeer.GreaterThanPatternPeer peer_;

    /**
     * The extra booleans, marks, ints, errors, sub-tokens and strings reported to this decoder are
     * all dropped. None of them reaches the peer.
     */
    @Override
    public final void addExtraBoolean(int index, boolean value) {}

    @Override
    public final void addExtraMark(int index, BaseToken markToken) {}

    @Override
    public final void addExtraInt(int index, int value) {}

    @Override
    public final void addExtraError(int index, ErrorInfo error) {}

    @Override
    public final void addSubToken(int index, BaseToken token) {}

    @Override
    public final void addExtraString(int index, String value) {}

    /**
     * The peer is kept as given and used for every later callback on this decoder.
     */
    public GreaterThanDecoder(JExpressionPeer.GreaterThanPatternPeer peer) {
      peer_ = peer;
    }

  }
  
}
