/*
 * Parses one expression rule for a packrat parser that reads a column of tokens. build tries
 * thirty-one alternatives in a fixed order and keeps the first one that consumes at least one
 * token. Each decode method starts at an offset relative to the column. It reads single tokens and
 * nested results of rule 11 or rule 23 from the column by offset, records them in the shared
 * ResolvedPackratElement, and returns the offset after its match or -1. Decode methods often
 * record a sub node before a later check fails, so build wraps every attempt in mark, then
 * removeLastMark on success or undoToMark on failure. The helper methods parse an optional
 * "receiver ." prefix and the comma separated lists inside calls and array literals, using the
 * same mark discipline.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

/**
 * Keeps no per-parse state in fields. Everything a parse produces goes into the
 * ResolvedPackratElement that build creates on each call.
 */
public final class JExpressionReader implements BaseReader {

   /**
    * Rule number of this reader. The decoders pass the same number 11 to column.getResult for
    * every nested expression, so operands, indexes, arguments and elements are all looked up as
    * this same rule.
    */
   private static final int RULE_INDEX = 11;

   private final ZenrorenPackrat basePackrat_;

   public JExpressionReader(final ZenrorenPackrat basePackrat) {
      this.basePackrat_ = basePackrat;
   }

   // Tries each alternative of the expression rule in order; the first that matches wins.
   public final PackratElement build(final Column column,
                                     final PackratElement oldElement) {
      // A fresh element per call, so nothing recorded by an earlier build call can leak into this
      // one.
      final ResolvedPackratElement result = new ResolvedPackratElement();
      int width = 0;
      // Records the empty state so that the first attempt's partial recording can be rolled back.
      result.mark();
      // The base offset is 0, so the returned offset is also the number of tokens consumed. For
      // example, a rule 23 result of width 1, an assignment operator token and a rule 11 result of
      // width 2 give 1 + 1 + 2 = 4.
      width = decodeOpAssignOperationForJExpression(result, column, 0);
      // Failure is -1, but a result of 0 is also rejected here. It can only come from an
      // alternative whose whole match is a zero-width nested result, such as the variable
      // reference through rule 23.
      if (width > 0) {
         // Success: the mark is dropped without rolling back, so the sub nodes and tokens the
         // decoder recorded stay in result.
         result.removeLastMark();
         // The second number is the alternative's position in the order, 0 here and 1 through 30
         // in the later branches. setDetails, endRestrain and getImprovedByOrNull each receive it.
         result.setDetails(width, 0, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 0);
         // The first alternative that matches ends the search, even when a later alternative would
         // consume more tokens. build returns whatever oldElement.getImprovedByOrNull gives back,
         // which may be null.
         return oldElement.getImprovedByOrNull(result, 0);
      }
      // Needed because decodeOpAssignOperationForJExpression adds the left operand before it
      // checks the operator. Without the undo, that stray sub node would be carried into the next
      // alternative's result.
      result.undoToMark();
      // A new mark for each attempt, so every undoToMark returns to the same empty state.
      result.mark();
      width = decodePostIncForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 1, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 1);
         return oldElement.getImprovedByOrNull(result, 1);
      }
      result.undoToMark();
      result.mark();
      width = decodePostDecForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 2, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 2);
         return oldElement.getImprovedByOrNull(result, 2);
      }
      result.undoToMark();
      result.mark();
      // Plain assignment comes after the operator-assignment form. Its left side is read as rule
      // 11, where the operator-assignment form reads rule 23.
      width = decodeAssignmentForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 3, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 3);
         return oldElement.getImprovedByOrNull(result, 3);
      }
      result.undoToMark();
      result.mark();
      width = decodeMessyAssignmentForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 4, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 4);
         return oldElement.getImprovedByOrNull(result, 4);
      }
      result.undoToMark();
      result.mark();
      // Alternatives 5 through 13 are all binary forms. Each reads both operands as rule 11 and
      // accepts a different operator token, so at a given offset the position in this order
      // decides which operator is tried first.
      width = decodeBinaryTopForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 5, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 5);
         return oldElement.getImprovedByOrNull(result, 5);
      }
      result.undoToMark();
      result.mark();
      width = decodeLessThanForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 6, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 6);
         return oldElement.getImprovedByOrNull(result, 6);
      }
      result.undoToMark();
      result.mark();
      width = decodeGreaterThanForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 7, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 7);
         return oldElement.getImprovedByOrNull(result, 7);
      }
      result.undoToMark();
      result.mark();
      width = decodeAdditionForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 8, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 8);
         return oldElement.getImprovedByOrNull(result, 8);
      }
      result.undoToMark();
      result.mark();
      width = decodeSubtractionForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 9, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 9);
         return oldElement.getImprovedByOrNull(result, 9);
      }
      result.undoToMark();
      result.mark();
      width = decodeMultiplicationForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 10, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 10);
         return oldElement.getImprovedByOrNull(result, 10);
      }
      result.undoToMark();
      result.mark();
      width = decodeDivideForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 11, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 11);
         return oldElement.getImprovedByOrNull(result, 11);
      }
      result.undoToMark();
      result.mark();
      width = decodeBinary1ForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 12, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 12);
         return oldElement.getImprovedByOrNull(result, 12);
      }
      result.undoToMark();
      result.mark();
      width = decodeBinary2ForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 13, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 13);
         return oldElement.getImprovedByOrNull(result, 13);
      }
      result.undoToMark();
      result.mark();
      // Prefix forms start with their operator token, so they are tried only after every form that
      // begins with a nested expression has failed.
      width = decodePreIncForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 14, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 14);
         return oldElement.getImprovedByOrNull(result, 14);
      }
      result.undoToMark();
      result.mark();
      width = decodePreDecForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 15, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 15);
         return oldElement.getImprovedByOrNull(result, 15);
      }
      result.undoToMark();
      result.mark();
      width = decodeNotForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 16, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 16);
         return oldElement.getImprovedByOrNull(result, 16);
      }
      result.undoToMark();
      result.mark();
      // Negation is reached only after subtraction has failed. Subtraction needs an expression
      // before the minus token, while negation needs the minus token at the very start.
      width = decodeNegativeForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 17, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 17);
         return oldElement.getImprovedByOrNull(result, 17);
      }
      result.undoToMark();
      result.mark();
      // The single-bracket index form is tried before the double-bracket form. "a [ [ i ] ]"
      // reaches alternative 19 only if alternative 18 fails to match it.
      width = decodeArrayRefForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 18, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 18);
         return oldElement.getImprovedByOrNull(result, 18);
      }
      result.undoToMark();
      result.mark();
      width = decodeArrayRefNoBoundsForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 19, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 19);
         return oldElement.getImprovedByOrNull(result, 19);
      }
      result.undoToMark();
      result.mark();
      // A call with an optional receiver. See decodeFunctionCallForJExpression for the token
      // sequence it accepts.
      width = decodeFunctionCallForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 20, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 20);
         return oldElement.getImprovedByOrNull(result, 20);
      }
      result.undoToMark();
      result.mark();
      width = decodeArrayForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 21, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 21);
         return oldElement.getImprovedByOrNull(result, 21);
      }
      result.undoToMark();
      result.mark();
      width = decodeLocalLabelRefForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 22, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 22);
         return oldElement.getImprovedByOrNull(result, 22);
      }
      result.undoToMark();
      result.mark();
      width = decodeVariableRefForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 23, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 23);
         return oldElement.getImprovedByOrNull(result, 23);
      }
      result.undoToMark();
      result.mark();
      // Alternatives 24 through 29 each accept exactly one literal token and so always report
      // width 1.
      width = decodeDoubleForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 24, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 24);
         return oldElement.getImprovedByOrNull(result, 24);
      }
      result.undoToMark();
      result.mark();
      width = decodeIntegerForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 25, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 25);
         return oldElement.getImprovedByOrNull(result, 25);
      }
      result.undoToMark();
      result.mark();
      width = decodeHexIntForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 26, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 26);
         return oldElement.getImprovedByOrNull(result, 26);
      }
      result.undoToMark();
      result.mark();
      width = decodeBinaryIntForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 27, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 27);
         return oldElement.getImprovedByOrNull(result, 27);
      }
      result.undoToMark();
      result.mark();
      width = decodeStringForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 28, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 28);
         return oldElement.getImprovedByOrNull(result, 28);
      }
      result.undoToMark();
      result.mark();
      width = decodeBooleanForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 29, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 29);
         return oldElement.getImprovedByOrNull(result, 29);
      }
      result.undoToMark();
      result.mark();
      // Parenthesised expression, the last alternative.
      width = decodeBracketedForJExpression(result, column, 0);
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 30, RULE_INDEX);
         width = result.endRestrain(RULE_INDEX, 30);
         return oldElement.getImprovedByOrNull(result, 30);
      }
      // Every alternative failed: the undo leaves result empty, and build returns null rather than
      // oldElement.
      result.undoToMark();
      return null;
   }

   /**
    * Matches "target op= value": a rule 23 result, one operator-assignment token, then a rule 11
    * result. The target goes in sub node slot 0, the value in slot 1 and the operator as base
    * argument 0. Returns the offset after the value, or -1.
    */
   public final int decodeOpAssignOperationForJExpression(final ResolvedPackratElement result,
                                                          final Column column,
                                                          final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // getResolved() being null means the column holds no match of rule 23 at this offset.
      final ResolvedPackratElement left = column.getResult(newOffset, 23).getResolved();
      if (left == null)
         return -1;
      // Skips over every token the nested result covered, not just one.
      newOffset += left.getWidth();
      // Recorded before the operator check below, so a -1 from later in this method leaves this
      // node in result for the caller to undo.
      result.addSubNode(0, left);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isOP_ASSIGN_SYMBOL())
         return -1;
      // An operator is always a single token, so the offset moves by exactly 1.
      newOffset++;
      result.addBaseArgument(0, operator);
      // The right side is read as this same rule, so any alternative, including another
      // assignment, can appear there.
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Postfix increment: a rule 11 operand in slot 0 followed by a DOUBLE_PLUS_SYMBOL token stored
    * as base argument 0. For an operand of width 1 the result is 2.
    */
   public final int decodePostIncForJExpression(final ResolvedPackratElement result,
                                                final Column column,
                                                final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // The operand is the column's rule 11 result at the same start offset that build was called
      // for.
      final ResolvedPackratElement operand = column.getResult(newOffset, 11).getResolved();
      if (operand == null)
         return -1;
      newOffset += operand.getWidth();
      result.addSubNode(0, operand);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isDOUBLE_PLUS_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      return newOffset;
   }

   /**
    * Postfix decrement, identical to the increment form except that it accepts
    * DOUBLE_MINUS_SYMBOL.
    */
   public final int decodePostDecForJExpression(final ResolvedPackratElement result,
                                                final Column column,
                                                final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement operand = column.getResult(newOffset, 11).getResolved();
      if (operand == null)
         return -1;
      newOffset += operand.getWidth();
      result.addSubNode(0, operand);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isDOUBLE_MINUS_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      return newOffset;
   }

   /**
    * Plain assignment "left = right": both sides are rule 11 results, stored in slots 0 and 1,
    * with the ASSIGNMENT token as base argument 0.
    */
   public final int decodeAssignmentForJExpression(final ResolvedPackratElement result,
                                                   final Column column,
                                                   final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isASSIGNMENT())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Same left, operator, right layout as plain assignment, but the operator must be a
    * MESSY_ASSIGN_SYMBOL token.
    */
   public final int decodeMessyAssignmentForJExpression(final ResolvedPackratElement result,
                                                        final Column column,
                                                        final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isMESSY_ASSIGN_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form accepting a TOP_LEVEL_OTHER_JAVA_SYMBOL operator. Operands go to slots 0 and 1
    * and the operator to base argument 0, as in every binary alternative here.
    */
   public final int decodeBinaryTopForJExpression(final ResolvedPackratElement result,
                                                  final Column column,
                                                  final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isTOP_LEVEL_OTHER_JAVA_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with a LEFT_TRIANGLE operator token. With operands of width 1 and 2, the result
    * is 1 + 1 + 2 = 4.
    */
   public final int decodeLessThanForJExpression(final ResolvedPackratElement result,
                                                 final Column column,
                                                 final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isLEFT_TRIANGLE())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with a RIGHT_TRIANGLE operator token. The layout is the same as the LEFT_TRIANGLE
    * form.
    */
   public final int decodeGreaterThanForJExpression(final ResolvedPackratElement result,
                                                    final Column column,
                                                    final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isRIGHT_TRIANGLE())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with a PLUS_SYMBOL operator. The operator token is read through the
    * BasicTokensToken type here, not ZenrorenToken.
    */
   public final int decodeAdditionForJExpression(final ResolvedPackratElement result,
                                                 final Column column,
                                                 final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isPLUS_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with a MINUS_SYMBOL operator. Because it is tried before negation, a minus that
    * follows an expression is taken as subtraction.
    */
   public final int decodeSubtractionForJExpression(final ResolvedPackratElement result,
                                                    final Column column,
                                                    final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isMINUS_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with a STAR_SYMBOL operator, laid out like the other binary forms.
    */
   public final int decodeMultiplicationForJExpression(final ResolvedPackratElement result,
                                                       final Column column,
                                                       final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isSTAR_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with a SLASH_SYMBOL operator, laid out like the other binary forms.
    */
   public final int decodeDivideForJExpression(final ResolvedPackratElement result,
                                               final Column column,
                                               final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isSLASH_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with an OPERATION_SYMBOL operator token, tried after the specific arithmetic
    * operators.
    */
   public final int decodeBinary1ForJExpression(final ResolvedPackratElement result,
                                                final Column column,
                                                final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isOPERATION_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Binary form with a LOW_LEVEL_OTHER_JAVA_SYMBOL operator, the last binary alternative in
    * build's order.
    */
   public final int decodeBinary2ForJExpression(final ResolvedPackratElement result,
                                                final Column column,
                                                final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement left = column.getResult(newOffset, 11).getResolved();
      if (left == null)
         return -1;
      newOffset += left.getWidth();
      result.addSubNode(0, left);
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isLOW_LEVEL_OTHER_JAVA_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement right = column.getResult(newOffset, 11).getResolved();
      if (right == null)
         return -1;
      newOffset += right.getWidth();
      result.addSubNode(1, right);
      return newOffset;
   }

   /**
    * Prefix increment: DOUBLE_PLUS_SYMBOL, then a rule 11 operand in slot 0. The token is checked
    * before anything is recorded, so a failure at the first token leaves result untouched.
    */
   public final int decodePreIncForJExpression(final ResolvedPackratElement result,
                                               final Column column,
                                               final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isDOUBLE_PLUS_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      // The operand is looked up one token further on, after the operator has been consumed.
      final ResolvedPackratElement operand = column.getResult(newOffset, 11).getResolved();
      if (operand == null)
         return -1;
      newOffset += operand.getWidth();
      result.addSubNode(0, operand);
      return newOffset;
   }

   /**
    * Prefix decrement, like prefix increment but accepting DOUBLE_MINUS_SYMBOL.
    */
   public final int decodePreDecForJExpression(final ResolvedPackratElement result,
                                               final Column column,
                                               final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ZenrorenToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isDOUBLE_MINUS_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement operand = column.getResult(newOffset, 11).getResolved();
      if (operand == null)
         return -1;
      newOffset += operand.getWidth();
      result.addSubNode(0, operand);
      return newOffset;
   }

   /**
    * Logical negation: EXCLAMATION_MARK_SYMBOL, then a rule 11 operand. For an operand of width 3
    * the result is 4.
    */
   public final int decodeNotForJExpression(final ResolvedPackratElement result,
                                            final Column column,
                                            final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isEXCLAMATION_MARK_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement operand = column.getResult(newOffset, 11).getResolved();
      if (operand == null)
         return -1;
      newOffset += operand.getWidth();
      result.addSubNode(0, operand);
      return newOffset;
   }

   /**
    * Arithmetic negation: a leading MINUS_SYMBOL, then a rule 11 operand in slot 0.
    */
   public final int decodeNegativeForJExpression(final ResolvedPackratElement result,
                                                 final Column column,
                                                 final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken operator = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!operator.isMINUS_SYMBOL())
         return -1;
      newOffset++;
      result.addBaseArgument(0, operator);
      final ResolvedPackratElement operand = column.getResult(newOffset, 11).getResolved();
      if (operand == null)
         return -1;
      newOffset += operand.getWidth();
      result.addSubNode(0, operand);
      return newOffset;
   }

   /**
    * Index access "array [ index ]". The array goes in slot 0, the index in slot 1 and the opening
    * bracket as base argument 0. The closing bracket is added as a sub token with slot -1. For "a
    * [ i ]" with single-token parts the result is 4.
    */
   public final int decodeArrayRefForJExpression(final ResolvedPackratElement result,
                                                 final Column column,
                                                 final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement array = column.getResult(newOffset, 11).getResolved();
      if (array == null)
         return -1;
      newOffset += array.getWidth();
      result.addSubNode(0, array);
      final ZenrorenToken openToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!openToken.isLEFT_SQUARE())
         return -1;
      newOffset++;
      result.addBaseArgument(0, openToken);
      final ResolvedPackratElement index = column.getResult(newOffset, 11).getResolved();
      if (index == null)
         return -1;
      newOffset += index.getWidth();
      result.addSubNode(1, index);
      // The closing bracket must come right after the index's full width. Anything else there
      // makes the whole alternative fail.
      final ZenrorenToken closeToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!closeToken.isRIGHT_SQUARE())
         return -1;
      result.addSubToken(-1, closeToken);
      newOffset++;
      return newOffset;
   }

   /**
    * Double-bracket index "array [ [ index ] ]". The outer opening bracket is a sub token, while
    * the inner one becomes base argument 0. Both closing brackets are sub tokens. For "a [ [ i ]
    * ]" the result is 6.
    */
   public final int decodeArrayRefNoBoundsForJExpression(final ResolvedPackratElement result,
                                                         final Column column,
                                                         final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement array = column.getResult(newOffset, 11).getResolved();
      if (array == null)
         return -1;
      newOffset += array.getWidth();
      result.addSubNode(0, array);
      final ZenrorenToken openToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!openToken.isLEFT_SQUARE())
         return -1;
      // Added before the inner bracket check, so a failure there leaves this token for build's
      // undoToMark.
      result.addSubToken(-1, openToken);
      newOffset++;
      final ZenrorenToken innerOpenToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!innerOpenToken.isLEFT_SQUARE())
         return -1;
      newOffset++;
      result.addBaseArgument(0, innerOpenToken);
      final ResolvedPackratElement index = column.getResult(newOffset, 11).getResolved();
      if (index == null)
         return -1;
      newOffset += index.getWidth();
      result.addSubNode(1, index);
      // The inner closing bracket comes first, then the outer one is checked right after it.
      final ZenrorenToken closeToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!closeToken.isRIGHT_SQUARE())
         return -1;
      result.addSubToken(-1, closeToken);
      newOffset++;
      final ZenrorenToken innerCloseToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!innerCloseToken.isRIGHT_SQUARE())
         return -1;
      result.addSubToken(-1, innerCloseToken);
      newOffset++;
      return newOffset;
   }

   /**
    * Matches "[receiver .] name ( [arguments] )". The receiver goes in slot 0, the name as base
    * argument 0 and every argument in slot 1. The punctuation tokens are added as sub tokens. For
    * "obj . f ( x , y )" with single-token parts the offsets run 1, 2, 3, 4, 5, 6, 7, 8, so it
    * returns 8.
    */
   public final int decodeFunctionCallForJExpression(final ResolvedPackratElement result,
                                                     final Column column,
                                                     final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // A nested mark for the optional receiver, separate from the mark build set around this
      // whole alternative.
      result.mark();
      int theOffset = maybeSub(result, column, newOffset);
      // No receiver: whatever maybeSub recorded before failing, such as a receiver without a
      // following dot, is rolled back, and parsing continues at the original offset.
      if (theOffset < 0) {
         result.undoToMark();
      }
      else {
         newOffset = theOffset;
         result.removeLastMark();
      }
      // The function name must be an ID token at the current offset, which is after the receiver's
      // dot when there is one.
      final BasicTokensToken nameToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!nameToken.isID())
         return -1;
      newOffset++;
      result.addBaseArgument(0, nameToken);
      // The hint is set only after a name has been accepted, and carries the offset just past the
      // name, where the opening parenthesis is expected.
      column.setErrorHint("REading function call expression", newOffset);
      final BasicTokensToken openToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!openToken.isLEFT_ROUND())
         return -1;
      result.addSubToken(-1, openToken);
      newOffset++;
      // The argument list is optional. For "f ( )" maybeSub_1 fails at the closing parenthesis and
      // is undone, leaving newOffset on it.
      result.mark();
      theOffset = maybeSub_1(result, column, newOffset);
      if (theOffset < 0) {
         result.undoToMark();
      }
      else {
         newOffset = theOffset;
         result.removeLastMark();
      }
      // A trailing comma makes this check fail. For "f ( a , )" the list stops after a, so the
      // token here is the comma, not the parenthesis.
      final BasicTokensToken closeToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!closeToken.isRIGHT_ROUND())
         return -1;
      result.addSubToken(-1, closeToken);
      newOffset++;
      return newOffset;
   }

   /**
    * Optional call prefix "receiver .": a rule 11 result in slot 0 followed by a FULL_STOP_SYMBOL
    * sub token. Returns the offset after the dot, or -1 with the receiver possibly already
    * recorded.
    */
   public final int maybeSub(final ResolvedPackratElement result,
                             final Column column,
                             final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // The receiver is the column's rule 11 result at the call's own start offset.
      final ResolvedPackratElement receiver = column.getResult(newOffset, 11).getResolved();
      if (receiver == null)
         return -1;
      newOffset += receiver.getWidth();
      result.addSubNode(0, receiver);
      final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isFULL_STOP_SYMBOL())
         return -1;
      result.addSubToken(-1, token);
      newOffset++;
      return newOffset;
   }

   // Comma separated argument list: one argument, then any number of ", argument" pairs.
   public final int maybeSub_1(final ResolvedPackratElement result,
                               final Column column,
                               final int baseCurrentOffset) {
      // Returns the offset after the last complete argument, or -1 when not even one argument
      // matches.
      int newOffset = baseCurrentOffset;
      // The mark covers the first argument, so a failure there undoes it before -1 is returned.
      result.mark();
      int theOffset = dividedPrimarySub(result, column, newOffset);
      if (theOffset < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = theOffset;
      // After each complete argument the mark is bumped, and after a failed ", argument" pair
      // undoToMark is called. The loop below keeps only complete pairs.
      result.bumpLastMark();
      // The first argument sits at least one token past the opening parenthesis, so theOffset
      // starts positive. The first failed pair sets it to -1 and ends the loop.
      while (theOffset > 0) {
         // The argument is tried only when the comma matched. Either failure gives -1 and takes
         // the undo branch.
         theOffset = dividedSecondarySub(result, column, newOffset);
         if (theOffset >= 0)
            theOffset = dividedPrimarySub(result, column, theOffset);
         if (theOffset >= 0) {
            newOffset = theOffset;
            result.bumpLastMark();
         }
         else
            result.undoToMark();
      }
      // For "a , b , )" the offset stops after b, leaving the unmatched comma for the caller's
      // closing-parenthesis check.
      return newOffset;
   }

   /**
    * Every argument is added to slot 1, the same slot for all of them. Slot 0 of a call holds only
    * its receiver.
    */
   public final int dividedPrimarySub(final ResolvedPackratElement result,
                                      final Column column,
                                      final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement argument = column.getResult(newOffset, 11).getResolved();
      if (argument == null)
         return -1;
      newOffset += argument.getWidth();
      result.addSubNode(1, argument);
      return newOffset;
   }

   /**
    * The separator is stored as a sub token with slot -1. The offset moves past it so the next
    * argument starts on the following token.
    */
   public final int dividedSecondarySub(final ResolvedPackratElement result,
                                        final Column column,
                                        final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isCOMMA_SYMBOL())
         return -1;
      result.addSubToken(-1, token);
      newOffset++;
      return newOffset;
   }

   /**
    * Array literal "{ [elements] }". The opening brace is base argument 0, elements go in slot 0
    * and the closing brace is a sub token. "{ }" gives 2, and "{ 1 , 2 }" gives 5.
    */
   public final int decodeArrayForJExpression(final ResolvedPackratElement result,
                                              final Column column,
                                              final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken openToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!openToken.isLEFT_CURLY())
         return -1;
      newOffset++;
      result.addBaseArgument(0, openToken);
      // The element list is optional. For "{ }" maybeSub_2 fails at the closing brace and its
      // partial recording is undone.
      result.mark();
      int theOffset = maybeSub_2(result, column, newOffset);
      if (theOffset < 0) {
         result.undoToMark();
      }
      else {
         newOffset = theOffset;
         result.removeLastMark();
      }
      // A trailing comma fails here, since the element list stops before an unmatched comma.
      final BasicTokensToken closeToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!closeToken.isRIGHT_CURLY())
         return -1;
      result.addSubToken(-1, closeToken);
      newOffset++;
      return newOffset;
   }

   // Comma separated element list: one element, then any number of ", element" pairs.
   public final int maybeSub_2(final ResolvedPackratElement result,
                               final Column column,
                               final int baseCurrentOffset) {
      // Returns the offset after the last complete element, or -1 when no element matches.
      int newOffset = baseCurrentOffset;
      // The mark covers the first element, so a failed first element is rolled back before -1 is
      // returned.
      result.mark();
      int theOffset = dividedPrimarySub_1(result, column, newOffset);
      if (theOffset < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = theOffset;
      // Bumped after each complete element, while undoToMark follows a failed ", element" pair.
      result.bumpLastMark();
      // The first element starts at least one token past the opening brace, so the loop runs at
      // least once and stops on the first failed pair.
      while (theOffset > 0) {
         theOffset = dividedSecondarySub_1(result, column, newOffset);
         if (theOffset >= 0)
            theOffset = dividedPrimarySub_1(result, column, theOffset);
         if (theOffset >= 0) {
            newOffset = theOffset;
            result.bumpLastMark();
         }
         else
            result.undoToMark();
      }
      return newOffset;
   }

   /**
    * Each array element is added to slot 0. A call's arguments, by contrast, go to slot 1.
    */
   public final int dividedPrimarySub_1(final ResolvedPackratElement result,
                                        final Column column,
                                        final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // Elements are full expressions of this same rule, so nested array literals are read through
      // the column like any other expression.
      final ResolvedPackratElement element = column.getResult(newOffset, 11).getResolved();
      if (element == null)
         return -1;
      newOffset += element.getWidth();
      result.addSubNode(0, element);
      return newOffset;
   }

   /**
    * Element separator: a COMMA_SYMBOL recorded as a sub token with slot -1. Returns -1 and
    * records nothing if the token differs.
    */
   public final int dividedSecondarySub_1(final ResolvedPackratElement result,
                                          final Column column,
                                          final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isCOMMA_SYMBOL())
         return -1;
      result.addSubToken(-1, token);
      newOffset++;
      return newOffset;
   }

   /**
    * Matches ". name": a FULL_STOP_SYMBOL sub token followed by an ID token stored as base
    * argument 0. It always consumes exactly 2 tokens when it succeeds.
    */
   public final int decodeLocalLabelRefForJExpression(final ResolvedPackratElement result,
                                                      final Column column,
                                                      final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken dotToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!dotToken.isFULL_STOP_SYMBOL())
         return -1;
      // Recorded before the ID check, so a dot not followed by an ID leaves this token for build
      // to undo.
      result.addSubToken(-1, dotToken);
      newOffset++;
      final BasicTokensToken labelToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!labelToken.isID())
         return -1;
      newOffset++;
      result.addBaseArgument(0, labelToken);
      return newOffset;
   }

   /**
    * Delegates the whole match to rule 23. The returned width is that result's width, so a
    * zero-width rule 23 result gives 0 here, which build treats as failure.
    */
   public final int decodeVariableRefForJExpression(final ResolvedPackratElement result,
                                                    final Column column,
                                                    final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ResolvedPackratElement variable = column.getResult(newOffset, 23).getResolved();
      if (variable == null)
         return -1;
      newOffset += variable.getWidth();
      result.addSubNode(0, variable);
      return newOffset;
   }

   /**
    * Accepts one DOUBLE token as base argument 0 and returns 1 past the start.
    */
   public final int decodeDoubleForJExpression(final ResolvedPackratElement result,
                                               final Column column,
                                               final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isDOUBLE())
         return -1;
      newOffset++;
      result.addBaseArgument(0, token);
      return newOffset;
   }

   /**
    * Accepts one LONG_INT token as base argument 0. It is tried after DOUBLE, so a token that is
    * both kinds is taken as a double.
    */
   public final int decodeIntegerForJExpression(final ResolvedPackratElement result,
                                                final Column column,
                                                final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isLONG_INT())
         return -1;
      newOffset++;
      result.addBaseArgument(0, token);
      return newOffset;
   }

   /**
    * Accepts one HEX_VALUE token as base argument 0, with width 1.
    */
   public final int decodeHexIntForJExpression(final ResolvedPackratElement result,
                                               final Column column,
                                               final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ZenrorenToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isHEX_VALUE())
         return -1;
      newOffset++;
      result.addBaseArgument(0, token);
      return newOffset;
   }

   /**
    * Accepts one BINARY_VALUE token as base argument 0, with width 1.
    */
   public final int decodeBinaryIntForJExpression(final ResolvedPackratElement result,
                                                  final Column column,
                                                  final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ZenrorenToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isBINARY_VALUE())
         return -1;
      newOffset++;
      result.addBaseArgument(0, token);
      return newOffset;
   }

   /**
    * Accepts one STRING token as base argument 0, with width 1.
    */
   public final int decodeStringForJExpression(final ResolvedPackratElement result,
                                               final Column column,
                                               final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isSTRING())
         return -1;
      newOffset++;
      result.addBaseArgument(0, token);
      return newOffset;
   }

   /**
    * Accepts one BOOLEAN token as base argument 0, with width 1.
    */
   public final int decodeBooleanForJExpression(final ResolvedPackratElement result,
                                                final Column column,
                                                final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final ZenrorenToken token = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!token.isBOOLEAN())
         return -1;
      newOffset++;
      result.addBaseArgument(0, token);
      return newOffset;
   }

   /**
    * Matches "( inner )". Both parentheses are sub tokens and the inner rule 11 result is in slot
    * 0. For "( a + b )" with an inner width of 3 it returns 1 + 3 + 1 = 5.
    */
   public final int decodeBracketedForJExpression(final ResolvedPackratElement result,
                                                  final Column column,
                                                  final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      final BasicTokensToken openToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!openToken.isLEFT_ROUND())
         return -1;
      // The opening parenthesis is recorded before the inner expression is read, so a later
      // failure leaves it for build's undo.
      result.addSubToken(-1, openToken);
      newOffset++;
      final ResolvedPackratElement inner = column.getResult(newOffset, 11).getResolved();
      if (inner == null)
         return -1;
      newOffset += inner.getWidth();
      result.addSubNode(0, inner);
      // The closing parenthesis must sit right after the inner result's full width. Otherwise the
      // alternative fails.
      final BasicTokensToken closeToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
      if (!closeToken.isRIGHT_ROUND())
         return -1;
      result.addSubToken(-1, closeToken);
      newOffset++;
      return newOffset;
   }

}
