package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds the NodeConstruction implementations that turn a resolved packrat element into calls on
 * the matching peer. Each decoder receives its element's extras, tokens and sub-nodes, and acts
 * only on the ones its pattern uses.
 */
public final class AllDecodersGJava {

/**
 * Decoder for an event block statement. It ignores extras and sub-tokens; its only content is
 * sub-node 0.
 */
public static final class EventBlockDecoder
  implements NodeConstruction
 {

  /**
   * The peer this decoder feeds. It is set once at construction and never replaced.
   */
  private final JStatementPeer.EventBlockPatternPeer peer_;

  public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer)
   {
    peer_ = peer;
   }

  /**
   * Extras and sub-tokens are ignored by this decoder; all of its content arrives through
   * addSubNode.
   */
  @Override
  public final void addExtraInt(int i, int val)
   {}
  @Override
  public final void addExtraError(int i, ErrorInfo e)
   {}

  @Override
  public final void addExtraMark(int i, BaseToken token)
   {}

  @Override
  public final void addExtraBoolean(int i, boolean val)
   {}

  @Override
  public final void addExtraString(int i, String val)
   {}

  @Override
  public final void addSubToken(int i, BaseToken token)
   {}

  /**
   * Only sub-node 0 is decoded; every other index is ignored.
   */
  @Override
  public final void addSubNode(int index, ResolvedPackratElement element)
   {
    if (index == 0)
     {
      // The peer may return null to refuse the block. The sub-element is then dropped silently,
      // and none of its children are decoded.
      JEventBlockPatternPeer peer = peer_.addJEventBlockForBlock();
      if (peer != null)
       {
        NodeConstruction decoder = new JEventBlockDecoder(peer);
        // The nested element is given a decoder bound to the new peer, so its contents are routed
        // there rather than to this decoder.
        element.updateConstruction(decoder);

        // The peer is ended only after updateConstruction returns, giving the order create, attach
        // decoder, end. Calling end() first would close the peer before the element's contents
        // could reach its decoder.
        peer.end();
       }
     }
   }

 }

/**
 * Decoder for a while statement. Sub-node 0 is the condition expression and sub-node 1 is the body
 * statement.
 */
public static final class WhileDecoder
  implements NodeConstruction
 {

  /**
   * The while peer that supplies the condition and body slots. It is final and never replaced.
   */
  private final JStatementPeer.WhilePatternPeer peer_;

  /**
   * The element's type number picks which expression or statement form to build. Each type has its
   * own fixed positions for base argument tokens and general values, and these must stay in step
   * with whatever assigns getType(). An unknown type builds nothing, and so does an index other
   * than 0 or 1.
   */
  @Override
  public final void addSubNode(int index, ResolvedPackratElement element)
   {
    // index 0 is the loop condition, index 1 the loop body
    if (index == 0)
     {
    final int type = element.getType();
    // The type checks are separate ifs rather than else-if chains. Because type is final and read
    // once, at most one branch runs per call.
    if (type == 0)
     {
      // Each branch asks the while peer for the condition slot anew. A null result means no
      // condition is taken, and the element is skipped without any error.
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 // Both tokens are read before the call. Argument 0 only positions the keyword, while argument 1
 // supplies the class name text along with its own position.
 BaseToken new_token = element.getBaseArgumentToken(0);
BaseToken name_token = element.getBaseArgumentToken(1);
 JExpressionPeer.NewObjectPatternPeer peer = indirect.createNewObject(new_token.getLineNumber(), new_token.getCharacterNumber(), name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         // Forms with nested parts get their own decoder. Every branch below follows the same
         // create, update, end order.
         NodeConstruction decoder = new NewObjectDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 1)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 // The operator token's text is passed along, so one pattern covers every operator spelling that
 // this token can hold.
 JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(operator_token.getStringValue(), operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new OpAssignOperationDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 2)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 // Only the operator token's position is used here; the pattern type alone identifies the
 // operation.
 JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new AssignmentDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 3)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken underscore_token = element.getBaseArgumentToken(0);
 JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(underscore_token.getLineNumber(), underscore_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new MessyAssignmentDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 4)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken space_token = element.getBaseArgumentToken(0);
 JExpressionPeer.ExSpaceRefPatternPeer peer = indirect.createExSpaceRef(space_token.getLineNumber(), space_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new ExSpaceRefDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 5)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 // As with type 1, the operator text travels with the call, so a single pattern serves several
 // operators.
 JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(operator_token.getStringValue(), operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new BinaryTopDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 6)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new LessThanDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 7)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new GreaterThanDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 8)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new AdditionDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 9)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new SubtractionDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 10)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new MultiplicationDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 11)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.DividePatternPeer peer = indirect.createDivide(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new DivideDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 12)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 // The operator text is forwarded, as for the other grouped binary forms.
 JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(operator_token.getStringValue(), operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new Binary1Decoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 13)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(operator_token.getStringValue(), operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new Binary2Decoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 14)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.NotPatternPeer peer = indirect.createNot(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new NotDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 15)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken operator_token = element.getBaseArgumentToken(0);
 JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(operator_token.getLineNumber(), operator_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new NegativeDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 16)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken underscore_token = element.getBaseArgumentToken(0);
 JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(underscore_token.getLineNumber(), underscore_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new ArrayRefDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 17)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken underscore_token = element.getBaseArgumentToken(0);
 JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(underscore_token.getLineNumber(), underscore_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new ArrayRefNoBoundsDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 18)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken name_token = element.getBaseArgumentToken(0);
 JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new FunctionCallDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 19)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken underscore_token = element.getBaseArgumentToken(0);
 JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(underscore_token.getLineNumber(), underscore_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new ArrayDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    // An error variable is a leaf, so there is no peer to attach a decoder to and no end() to
    // call.
    if (type == 20)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken error_token = element.getBaseArgumentToken(0);
BaseToken var_name_token = element.getBaseArgumentToken(1);
 indirect.createErrorVariable(error_token.getLineNumber(), error_token.getCharacterNumber(), var_name_token.getStringValue(), var_name_token.getLineNumber(), var_name_token.getCharacterNumber());
      }
     }

    if (type == 21)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 // A variable reference takes no token from this element. All of its parts arrive through its own
 // decoder.
 JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
       if (peer != null)
        {
         NodeConstruction decoder = new VariableRefDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 22)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken double_token = element.getBaseArgumentToken(0);
 // A double literal is a leaf: its value and position are passed in a single call.
 indirect.createDouble(double_token.getDoubleValue(), double_token.getLineNumber(), double_token.getCharacterNumber());
      }
     }

    if (type == 23)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken integer_token = element.getBaseArgumentToken(0);
 // Integer literals are read with getLongValue and passed as a long.
 indirect.createInteger(integer_token.getLongValue(), integer_token.getLineNumber(), integer_token.getCharacterNumber());
      }
     }

    if (type == 24)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken string_token = element.getBaseArgumentToken(0);
 // A string literal is a leaf; the token's string value is passed as read.
 indirect.createString(string_token.getStringValue(), string_token.getLineNumber(), string_token.getCharacterNumber());
      }
     }

    if (type == 25)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 BaseToken boolean_token = element.getBaseArgumentToken(0);
 // A boolean literal is a leaf; nothing nested follows.
 indirect.createBoolean(boolean_token.getBooleanValue(), boolean_token.getLineNumber(), boolean_token.getCharacterNumber());
      }
     }

    if (type == 26)
     {
      JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
      if (indirect != null)
       {
 // The bracketed form takes no token; the inner expression arrives through its own decoder.
 JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
       if (peer != null)
        {
         NodeConstruction decoder = new BracketedDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

     }

if (index == 1)
     {
    // The body slot comes from getJStatementForStatement. A null result drops the statement in the
    // same way a null condition slot does.
    final int type = element.getType();
    if (type == 0)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 // An event block in the body chains to EventBlockDecoder, which in turn forwards only its
 // sub-node 0.
 JStatementPeer.EventBlockPatternPeer peer = indirect.createEventBlock();
       if (peer != null)
        {
         NodeConstruction decoder = new EventBlockDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 1)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 JStatementPeer.UnknownBlockPatternPeer peer = indirect.createUnknownBlock();
       if (peer != null)
        {
         NodeConstruction decoder = new UnknownBlockDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 2)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken func_keyword_token = element.getBaseArgumentToken(0);
BaseToken name_token = element.getBaseArgumentToken(1);
 // General values are indexed separately from base argument tokens, so general boolean 0 and token
 // 0 are unrelated. The boolean defaults to false when the element does not carry it.
 JStatementPeer.BlockDefPatternPeer peer = indirect.createBlockDef(element.getGeneralBoolean(0, false), func_keyword_token.getLineNumber(), func_keyword_token.getCharacterNumber(), name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new BlockDefDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 3)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken constructor_token = element.getBaseArgumentToken(0);
 JStatementPeer.ConstructorDefPatternPeer peer = indirect.createConstructorDef(element.getGeneralBoolean(0, false), constructor_token.getLineNumber(), constructor_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new ConstructorDefDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 4)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken block_token = element.getBaseArgumentToken(0);
 JStatementPeer.WeakBlockPatternPeer peer = indirect.createWeakBlock(block_token.getLineNumber(), block_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new WeakBlockDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 5)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken block_token = element.getBaseArgumentToken(0);
 JStatementPeer.WeakBlockDotDotPatternPeer peer = indirect.createWeakBlockDotDot(block_token.getLineNumber(), block_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new WeakBlockDotDotDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 6)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken block_token = element.getBaseArgumentToken(0);
 JStatementPeer.StrongBlockPatternPeer peer = indirect.createStrongBlock(block_token.getLineNumber(), block_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new StrongBlockDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 7)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken fn_block_token = element.getBaseArgumentToken(0);
 JStatementPeer.StrongBlockDotDotPatternPeer peer = indirect.createStrongBlockDotDot(fn_block_token.getLineNumber(), fn_block_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new StrongBlockDotDotDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 8)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken question_token = element.getBaseArgumentToken(0);
 // A delete request is a leaf statement, so only its position is reported.
 indirect.createDeleteRequest(question_token.getLineNumber(), question_token.getCharacterNumber());
       }
      }

    if (type == 9)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken if_token = element.getBaseArgumentToken(0);
 JStatementPeer.IfElsePatternPeer peer = indirect.createIfElse(element.getGeneralBoolean(0, false), if_token.getLineNumber(), if_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new IfElseDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 10)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken slop_token = element.getBaseArgumentToken(0);
 JStatementPeer.SloppyBlockPatternPeer peer = indirect.createSloppyBlock(slop_token.getLineNumber(), slop_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new SloppyBlockDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 11)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken slop_token = element.getBaseArgumentToken(0);
 JStatementPeer.SloppyBlockDotDotPatternPeer peer = indirect.createSloppyBlockDotDot(slop_token.getLineNumber(), slop_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new SloppyBlockDotDotDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 12)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken if_token = element.getBaseArgumentToken(0);
 JStatementPeer.IfPatternPeer peer = indirect.createIf(element.getGeneralBoolean(0, false), if_token.getLineNumber(), if_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new IfDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 13)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken forever_token = element.getBaseArgumentToken(0);
 JStatementPeer.ForeverPatternPeer peer = indirect.createForever(forever_token.getLineNumber(), forever_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new ForeverDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 14)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken label_token = element.getBaseArgumentToken(0);
BaseToken space_token = element.getBaseArgumentToken(1);
 // The label token supplies only a position, and the second token supplies the name text and its
 // position.
 indirect.createGoScene(label_token.getLineNumber(), label_token.getCharacterNumber(), space_token.getStringValue(), space_token.getLineNumber(), space_token.getCharacterNumber());
       }
      }

    if (type == 15)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken call_token = element.getBaseArgumentToken(0);
 JStatementPeer.PromiseCallPatternPeer peer = indirect.createPromiseCall(call_token.getLineNumber(), call_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new PromiseCallDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 16)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken fn_track_token = element.getBaseArgumentToken(0);
 // The optional general string defaults to null, so the peer must accept null when the element
 // carries no string.
 JStatementPeer.TrackDeclarationPatternPeer peer = indirect.createTrackDeclaration(element.getGeneralString(0, null), fn_track_token.getLineNumber(), fn_track_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new TrackDeclarationDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 17)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken repeat_token = element.getBaseArgumentToken(0);
 JStatementPeer.RepeatPatternPeer peer = indirect.createRepeat(element.getGeneralBoolean(0, false), repeat_token.getLineNumber(), repeat_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new RepeatDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 18)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken while_token = element.getBaseArgumentToken(0);
 // A nested while statement gets a fresh WhileDecoder, so loops inside loop bodies are decoded
 // recursively through this same method.
 JStatementPeer.WhilePatternPeer peer = indirect.createWhile(element.getGeneralBoolean(0, false), while_token.getLineNumber(), while_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new WhileDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 19)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken repeat_token = element.getBaseArgumentToken(0);
 JStatementPeer.RepeatUntilPatternPeer peer = indirect.createRepeatUntil(repeat_token.getLineNumber(), repeat_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new RepeatUntilDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 20)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken yield_token = element.getBaseArgumentToken(0);
 // Yield is a leaf statement, reported by position only.
 indirect.createYield(yield_token.getLineNumber(), yield_token.getCharacterNumber());
       }
      }

    if (type == 21)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken break_token = element.getBaseArgumentToken(0);
 // A simple break is a leaf statement, unlike type 22, which has a nested decoder.
 indirect.createBreakSimple(break_token.getLineNumber(), break_token.getCharacterNumber());
       }
      }

    if (type == 22)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken break_token = element.getBaseArgumentToken(0);
 JStatementPeer.BreakIfPatternPeer peer = indirect.createBreakIf(break_token.getLineNumber(), break_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new BreakIfDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 23)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken message_id_token = element.getBaseArgumentToken(0);
 // Both flags default to false when absent. The message id text is taken from the token.
 indirect.createBroadcast(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), message_id_token.getStringValue(), message_id_token.getLineNumber(), message_id_token.getCharacterNumber());
       }
      }

    if (type == 24)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken name_token = element.getBaseArgumentToken(0);
 // General slot layout for this form: 0 and 1 are flags, 2 is an int, and 3 is a flag. When the
 // int is absent, the peer receives -1; when a flag is absent, it receives false.
 JStatementPeer.LocalDeclarationPatternPeer peer = indirect.createLocalDeclaration(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new LocalDeclarationDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 25)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken name_token = element.getBaseArgumentToken(0);
 JStatementPeer.LocalDeclarationWithLetPatternPeer peer = indirect.createLocalDeclarationWithLet(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new LocalDeclarationWithLetDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 26)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken name_token = element.getBaseArgumentToken(0);
 // This form reads only two flags, with no int and no third flag. Its general slots therefore do
 // not line up with types 24 and 25.
 JStatementPeer.LocalDeclarationWithVarPatternPeer peer = indirect.createLocalDeclarationWithVar(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new LocalDeclarationWithVarDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 27)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken name_token = element.getBaseArgumentToken(0);
 // General slot layout for this form: 0 is a flag, 1 is an int (-1 when absent), and 2 is a flag.
 // Note that it differs from the local declaration layout above.
 JStatementPeer.LocalListDeclarationPatternPeer peer = indirect.createLocalListDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new LocalListDeclarationDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 28)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken name_token = element.getBaseArgumentToken(0);
 JStatementPeer.ScratchSloppyDeclarationPatternPeer peer = indirect.createScratchSloppyDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), name_token.getStringValue(), name_token.getLineNumber(), name_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new ScratchSloppyDeclarationDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 29)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken msg_decl_token = element.getBaseArgumentToken(0);
BaseToken type_name_token = element.getBaseArgumentToken(1);
 // A message declaration is a leaf. Its optional general string defaults to null, and the type
 // name comes from the second token.
 indirect.createMessageDeclaration(element.getGeneralString(0, null), msg_decl_token.getLineNumber(), msg_decl_token.getCharacterNumber(), type_name_token.getStringValue(), type_name_token.getLineNumber(), type_name_token.getCharacterNumber());
       }
      }

    if (type == 30)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 JStatementPeer.BlockPatternPeer peer = indirect.createBlock();
       if (peer != null)
        {
         NodeConstruction decoder = new BlockDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 31)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken pause_token = element.getBaseArgumentToken(0);
 JStatementPeer.PauseIfDeclarationPatternPeer peer = indirect.createPauseIfDeclaration(pause_token.getLineNumber(), pause_token.getCharacterNumber());
       if (peer != null)
        {
         NodeConstruction decoder = new PauseIfDeclarationDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 32)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 BaseToken pause_token = element.getBaseArgumentToken(0);
 // A pause declaration is a leaf, unlike type 31, which has a nested decoder.
 indirect.createPauseDeclaration(pause_token.getLineNumber(), pause_token.getCharacterNumber());
       }
      }

    if (type == 33)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 JStatementPeer.ExpressionPatternPeer peer = indirect.createExpression();
       if (peer != null)
        {
         NodeConstruction decoder = new ExpressionDecoder(peer);
         element.updateConstruction(decoder);

         peer.end();
        }
       }
      }

    if (type == 34)
     {
      JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
      if (indirect != null)
       {
 // The extra semicolon carries no token and nothing nested, but it is still reported to the peer.
 indirect.createExtraSemiColon();
       }
      }

       }

     }

   }

/**
 * Decoder for a repeat-until statement. Extras and sub-tokens are ignored.
 */
public static final class RepeatUntilDecoder
  implements NodeConstruction
 {

  /**
   * The peer this decoder feeds. It is set once at construction.
   */
  private final JStatementPeer.RepeatUntilPatternPeer peer_;

  public RepeatUntilDecoder(JStatementPeer.RepeatUntilPatternPeer peer)
   {
    peer_ = peer;
   }

  @Override
  public final void addExtraInt(int i, int val)
   {}
  @Override
  public final void addExtraError(int i, ErrorInfo e)
   {}

  @Override
  public final void addExtraMark(int i, BaseToken token)
   {}

  @Override
  public final void addExtraBoolean(int i, boolean val)
   {}

  @Override
  public final void addExtraString(int i, String val)
   {}

  @Override
  public final void addSubToken(int i, BaseToken token)
   {}

 }

}
