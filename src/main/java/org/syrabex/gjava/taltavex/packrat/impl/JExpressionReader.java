/*
 * Parses one expression for rule 8 of the GJava packrat grammar. build tries 27 alternatives in a
 * fixed order and keeps the first one that consumes at least one token. Each decode method reads
 * tokens from the Column starting at an offset, records tokens and nested results into one shared
 * ResolvedPackratElement, and returns the offset after its match or -1. Nested expressions are not
 * parsed by calling build again; they are fetched from the column with getResult for rule 8, 7 or
 * 15 and added as sub-nodes. Because every attempt writes into the same result, each one is
 * wrapped in mark, then undoToMark on failure or removeLastMark on success, and the optional parts
 * and comma lists use the same pattern.
 */
package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.BaseReader;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat.Column;

public final class JExpressionReader implements BaseReader
{
	/**
	 * 8 is the rule this reader builds: build passes the literal 8 to setDetails and endRestrain,
	 * and decoders fetch nested expressions with column.getResult(offset, 8).
	 */
	private static final int RULE_INDEX = 8;

	private final GJavaPackrat basePackrat_;

	public JExpressionReader(GJavaPackrat basePackrat)
	{
		basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(Column column, PackratElement oldElement)
	{
		// One result object is reused across all 27 attempts; only the mark and undo pairs keep
		// what a failed attempt added out of the winning one.
		ResolvedPackratElement result = new ResolvedPackratElement();
		int width = 0;

		result.mark();

		// Every decoder is started at offset 0, so the offset it returns is also the number of
		// tokens it matched and is used directly as the width; -1 and 0 both fall through to the
		// next alternative.
		width = decodeNewObjectForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			// The width, the alternative number and the rule number are recorded here. The
			// alternative number starts at 0 and rises by one in each block down to 26, and the
			// same number is passed to endRestrain and getImprovedByOrNull, so all three must stay
			// in step if alternatives are reordered.
			result.setDetails(width, 0, 8);
			width = result.endRestrain(8,0);
			return oldElement.getImprovedByOrNull(result,0);
		}
		// Discards anything the failed attempt added, for example the NEW_KEYWORD and ID arguments
		// when no LEFT_ROUND follows, then takes a fresh mark for the next alternative.
		result.undoToMark();
		result.mark();
		// Op-assign is tried before plain and messy assignment; its left side is limited to a rule
		// 15 result, while theirs can be any rule 8 result.
		width = decodeOpAssignOperationForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 1, 8);
			width = result.endRestrain(8,1);
			return oldElement.getImprovedByOrNull(result,1);
		}
		result.undoToMark();
		result.mark();
		// This alternative, like most of the infix ones below, starts with a rule 8 result at the
		// very offset where rule 8 is being built, so it relies on what the column already holds
		// for rule 8 here rather than on a recursive call.
		width = decodeAssignmentForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 2, 8);
			width = result.endRestrain(8,2);
			return oldElement.getImprovedByOrNull(result,2);
		}
		result.undoToMark();
		result.mark();
		width = decodeMessyAssignmentForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 3, 8);
			width = result.endRestrain(8,3);
			return oldElement.getImprovedByOrNull(result,3);
		}
		result.undoToMark();
		result.mark();
		// The prefix forms can be tried after the assignments because those need a rule 8 result
		// before their operator and fail on a leading keyword.
		width = decodeExSpaceRefForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 4, 8);
			width = result.endRestrain(8,4);
			return oldElement.getImprovedByOrNull(result,4);
		}
		result.undoToMark();
		result.mark();
		// Infix alternatives are tried in this fixed order, and build returns on the first
		// positive width, so where two of them could match the same tokens the earlier alternative
		// number is the one recorded.
		width = decodeBinaryTopForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 5, 8);
			width = result.endRestrain(8,5);
			return oldElement.getImprovedByOrNull(result,5);
		}
		result.undoToMark();
		result.mark();
		width = decodeLessThanForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 6, 8);
			width = result.endRestrain(8,6);
			return oldElement.getImprovedByOrNull(result,6);
		}
		result.undoToMark();
		result.mark();
		width = decodeGreaterThanForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 7, 8);
			width = result.endRestrain(8,7);
			return oldElement.getImprovedByOrNull(result,7);
		}
		result.undoToMark();
		result.mark();
		width = decodeAdditionForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 8, 8);
			width = result.endRestrain(8,8);
			return oldElement.getImprovedByOrNull(result,8);
		}
		result.undoToMark();
		result.mark();
		// Subtraction comes before Negative (alternative 15), so a MINUS_SYMBOL is first tried as
		// a binary operator after a rule 8 result, and only then as a prefix.
		width = decodeSubtractionForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 9, 8);
			width = result.endRestrain(8,9);
			return oldElement.getImprovedByOrNull(result,9);
		}
		result.undoToMark();
		result.mark();
		width = decodeMultiplicationForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 10, 8);
			width = result.endRestrain(8,10);
			return oldElement.getImprovedByOrNull(result,10);
		}
		result.undoToMark();
		result.mark();
		width = decodeDivideForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 11, 8);
			width = result.endRestrain(8,11);
			return oldElement.getImprovedByOrNull(result,11);
		}
		result.undoToMark();
		result.mark();
		width = decodeBinary1ForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 12, 8);
			width = result.endRestrain(8,12);
			return oldElement.getImprovedByOrNull(result,12);
		}
		result.undoToMark();
		result.mark();
		width = decodeBinary2ForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 13, 8);
			width = result.endRestrain(8,13);
			return oldElement.getImprovedByOrNull(result,13);
		}
		result.undoToMark();
		result.mark();
		width = decodeNotForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 14, 8);
			width = result.endRestrain(8,14);
			return oldElement.getImprovedByOrNull(result,14);
		}
		result.undoToMark();
		result.mark();
		width = decodeNegativeForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 15, 8);
			width = result.endRestrain(8,15);
			return oldElement.getImprovedByOrNull(result,15);
		}
		result.undoToMark();
		result.mark();
		// ArrayRef is tried before ArrayRefNoBounds, which needs two LEFT_SQUARE tokens after the
		// base expression and two RIGHT_SQUARE tokens after the index.
		width = decodeArrayRefForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 16, 8);
			width = result.endRestrain(8,16);
			return oldElement.getImprovedByOrNull(result,16);
		}
		result.undoToMark();
		result.mark();
		width = decodeArrayRefNoBoundsForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 17, 8);
			width = result.endRestrain(8,17);
			return oldElement.getImprovedByOrNull(result,17);
		}
		result.undoToMark();
		result.mark();
		// A function call is tried before the plain variable and literal forms, so an ID followed
		// by LEFT_ROUND becomes a call rather than a bare reference.
		width = decodeFunctionCallForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 18, 8);
			width = result.endRestrain(8,18);
			return oldElement.getImprovedByOrNull(result,18);
		}
		result.undoToMark();
		result.mark();
		width = decodeArrayForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 19, 8);
			width = result.endRestrain(8,19);
			return oldElement.getImprovedByOrNull(result,19);
		}
		result.undoToMark();
		result.mark();
		// ErrorVariable is tried before VariableRef, and Double before Integer, so where both
		// could apply the earlier alternative number is recorded.
		width = decodeErrorVariableForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 20, 8);
			width = result.endRestrain(8,20);
			return oldElement.getImprovedByOrNull(result,20);
		}
		result.undoToMark();
		result.mark();
		width = decodeVariableRefForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 21, 8);
			width = result.endRestrain(8,21);
			return oldElement.getImprovedByOrNull(result,21);
		}
		result.undoToMark();
		result.mark();
		width = decodeDoubleForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 22, 8);
			width = result.endRestrain(8,22);
			return oldElement.getImprovedByOrNull(result,22);
		}
		result.undoToMark();
		result.mark();
		width = decodeIntegerForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 23, 8);
			width = result.endRestrain(8,23);
			return oldElement.getImprovedByOrNull(result,23);
		}
		result.undoToMark();
		result.mark();
		width = decodeStringForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 24, 8);
			width = result.endRestrain(8,24);
			return oldElement.getImprovedByOrNull(result,24);
		}
		result.undoToMark();
		result.mark();
		width = decodeBooleanForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 25, 8);
			width = result.endRestrain(8,25);
			return oldElement.getImprovedByOrNull(result,25);
		}
		result.undoToMark();
		result.mark();
		width = decodeBracketedForJExpression(result,column,0);
		if (width>0)
		{
			result.removeLastMark();
			result.setDetails(width, 26, 8);
			width = result.endRestrain(8,26);
			return oldElement.getImprovedByOrNull(result,26);
		}
		result.undoToMark();

		// Reached only when all 27 attempts fail or match zero tokens; the last undoToMark has
		// already rolled the result back.
		return null;
	}
	
/**
 * Matches NEW_KEYWORD, ID, '(' and an optional comma list of rule 7 results, then ')'. The keyword
 * and name become base arguments 0 and 1 and the brackets are kept as sub-tokens. For 'new X ( a ,
 * b )', with a and b one token wide for rule 7, the offsets run 0, 1, 2, then 3 before a; maybeSub
 * returns 6, and ')' at 6 gives a result of 7.
 */
public final int decodeNewObjectForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	BasicTokensToken secondToken;
	BasicTokensToken thirdToken;
	BasicTokensToken fourthToken;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> NEW_KEYWORD#0 | ID#1 | LEFT_ROUND#2 | maybeSub#3? | RIGHT_ROUND#4

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isNEW_KEYWORD())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!secondToken.isID())
		return -1;
	newOffset++;
	result.addBaseArgument(1, secondToken);

	thirdToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!thirdToken.isLEFT_ROUND())
		return -1;
	result.addSubToken(-1, thirdToken);
	newOffset++;

	// For options (before, following & maybe):
	result.mark();
	int checkOffset = maybeSub(result, column, newOffset);
	// An absent argument list is not an error: undoToMark drops what maybeSub added and newOffset
	// stays just after '('. So 'new X ( )' finds RIGHT_ROUND at offset 3 and returns 4.
	if (checkOffset<0)
		result.undoToMark();
	else
	{
		newOffset = checkOffset;
		result.removeLastMark();
	}

	fourthToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	// Any other token here, including a comma left after the last argument, fails the whole
	// alternative.
	if (!fourthToken.isRIGHT_ROUND())
		return -1;
	result.addSubToken(-1, fourthToken);
	newOffset++;

	return newOffset;
}

/**
 * Reads a list of the form item, then any number of comma and item pairs, with rule 7 items. It
 * returns -1 when there is not even a first item, and otherwise the offset just after the last
 * complete item.
 */
public final int maybeSub(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	int newOffset = baseCurrentOffset;

	// If no other objects save mark...
	result.mark();

	int checkOffset = dividedPrimarySub(result, column, newOffset);
	if (checkOffset<0)
	{
		result.undoToMark();
		return -1;
	}
	else //Was anything at all there?
	{
		newOffset = checkOffset;
		// Moving the mark after each accepted item means a later undoToMark discards only a
		// trailing comma or a half-read pair, not the items already taken.
		result.bumpLastMark();
		// Keep taking "separator, item" pairs until one fails
		while (checkOffset>0)
		{
			// A pair counts only when both the comma and the next item match. On 'a , )' the comma
			// is read, the item fails at ')', checkOffset becomes -1, undoToMark drops the comma,
			// and the loop ends with newOffset just after a.
			checkOffset = dividedSecondarySub(result, column, newOffset);
			if (checkOffset>=0)
				checkOffset = dividedPrimarySub(result, column, checkOffset);
			if (checkOffset>=0)
			{
				newOffset = checkOffset;
				result.bumpLastMark();
			}
			else
				result.undoToMark();
		}
	}
	return newOffset;
}

/**
 * Asks the column for the rule 7 result at this offset and adds it as sub-node 0, so every item of
 * the list goes into that same slot.
 */
public final int dividedPrimarySub(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	element = column.getResult(newOffset, 7).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;

	// Advances by the width of the nested result, the number of tokens it covers.
	newOffset += element.getWidth();

	result.addSubNode(0, element);

	return newOffset;
}

/**
 * Consumes one COMMA_SYMBOL and keeps it as an unnumbered sub-token, or returns -1 without
 * consuming anything.
 */
public final int dividedSecondarySub(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	int newOffset = baseCurrentOffset;

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isCOMMA_SYMBOL())
		return -1;

	result.addSubToken(-1, token);
	newOffset++;

	return newOffset;
}

/**
 * The rule 15 target and the rule 8 value become sub-nodes 0 and 1, with the operator as base
 * argument 0. A mismatch after the target has been added still returns -1, and build's undoToMark
 * removes the partial sub-node.
 */
public final int decodeOpAssignOperationForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> Rule15#0 | OP_ASSIGN_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 15).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isOP_ASSIGN_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Same shape as the infix forms: the left and right rule 8 results become sub-nodes 0 and 1, and
 * the ASSIGNMENT token becomes base argument 0.
 */
public final int decodeAssignmentForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | ASSIGNMENT#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isASSIGNMENT())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Identical to decodeAssignmentForJExpression except for the operator token it accepts.
 */
public final int decodeMessyAssignmentForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | MESSY_ASSIGN_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isMESSY_ASSIGN_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Prefix form: the keyword is base argument 0 and one following rule 8 result is sub-node 0, so
 * the width is 1 plus that result's width.
 */
public final int decodeExSpaceRefForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> EXSPACE_KEYWORD#0 | ROOT#1

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isEXSPACE_KEYWORD())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	return newOffset;
}

/**
 * One of the infix decoders that differ only in the operator token they accept. The left operand
 * is added as sub-node 0 before the operator is checked, so a failure at the operator leaves it
 * for build to undo.
 */
public final int decodeBinaryTopForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | TOP_LEVEL_OTHER_JAVA_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isTOP_LEVEL_OTHER_JAVA_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Infix form with LEFT_TRIANGLE as the operator; the operands and operator are stored in the same
 * slots as the other infix decoders.
 */
public final int decodeLessThanForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | LEFT_TRIANGLE#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isLEFT_TRIANGLE())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Infix form with RIGHT_TRIANGLE as the operator, stored the same way as in the less-than decoder.
 */
public final int decodeGreaterThanForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | RIGHT_TRIANGLE#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isRIGHT_TRIANGLE())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * For 'a + b', with a and b one token wide for rule 8: a takes the offset from 0 to 1, PLUS_SYMBOL
 * at 1 moves it to 2, and b at 2 moves it to 3. The method returns 3, which build then uses as the
 * width.
 */
public final int decodeAdditionForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | PLUS_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isPLUS_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Infix subtraction; the same MINUS_SYMBOL token is accepted as a prefix by
 * decodeNegativeForJExpression, which build tries later.
 */
public final int decodeSubtractionForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | MINUS_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isMINUS_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Infix form on STAR_SYMBOL, with sub-nodes 0 and 1 and base argument 0 as in the other infix
 * decoders.
 */
public final int decodeMultiplicationForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | STAR_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isSTAR_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Infix form on SLASH_SYMBOL, stored the same way as multiplication.
 */
public final int decodeDivideForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | SLASH_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isSLASH_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Infix form on any token for which isOPERATION_SYMBOL holds; the matched token itself is kept as
 * base argument 0, so later stages can tell the operators apart.
 */
public final int decodeBinary1ForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | OPERATION_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isOPERATION_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Infix form on LOW_LEVEL_OTHER_JAVA_SYMBOL, tried after every other infix alternative.
 */
public final int decodeBinary2ForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | LOW_LEVEL_OTHER_JAVA_SYMBOL#1 | ROOT#2

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isLOW_LEVEL_OTHER_JAVA_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	return newOffset;
}

/**
 * Prefix form: EXCLAMATION_MARK_SYMBOL is base argument 0 and the operand is sub-node 0, for a
 * width of 1 plus the operand's width.
 */
public final int decodeNotForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> EXCLAMATION_MARK_SYMBOL#0 | ROOT#1

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isEXCLAMATION_MARK_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	return newOffset;
}

/**
 * Prefix minus, reached only when the subtraction alternative has failed at this offset.
 */
public final int decodeNegativeForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> MINUS_SYMBOL#0 | ROOT#1

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isMINUS_SYMBOL())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	return newOffset;
}

/**
 * The base and index rule 8 results are sub-nodes 0 and 1, LEFT_SQUARE is base argument 0 and
 * RIGHT_SQUARE is a sub-token. For 'a [ i ]' with one-token a and i, it returns 4.
 */
public final int decodeArrayRefForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	GJavaToken secondToken;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | LEFT_SQUARE#1 | ROOT#2 | RIGHT_SQUARE#3

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isLEFT_SQUARE())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	secondToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!secondToken.isRIGHT_SQUARE())
		return -1;
	result.addSubToken(-1, secondToken);
	newOffset++;

	return newOffset;
}

/**
 * Unlike ArrayRef, the first LEFT_SQUARE is only a sub-token and the second is base argument 0,
 * and both closing squares are sub-tokens. For 'a [ [ i ] ]' with one-token a and i, it returns 6.
 */
public final int decodeArrayRefNoBoundsForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	GJavaToken secondToken;
	GJavaToken thirdToken;
	GJavaToken fourthToken;
	ResolvedPackratElement element;
	ResolvedPackratElement secondElement;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ROOT#0 | LEFT_SQUARE#1 | LEFT_SQUARE#2 | ROOT#3 | RIGHT_SQUARE#4 | RIGHT_SQUARE#5

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isLEFT_SQUARE())
		return -1;
	result.addSubToken(-1, token);
	newOffset++;

	secondToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!secondToken.isLEFT_SQUARE())
		return -1;
	newOffset++;
	result.addBaseArgument(0, secondToken);

	secondElement = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (secondElement==null)
		return -1;
	newOffset += secondElement.getWidth();
	result.addSubNode(1, secondElement);

	thirdToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!thirdToken.isRIGHT_SQUARE())
		return -1;
	result.addSubToken(-1, thirdToken);
	newOffset++;

	fourthToken = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!fourthToken.isRIGHT_SQUARE())
		return -1;
	result.addSubToken(-1, fourthToken);
	newOffset++;

	return newOffset;
}

/**
 * An optional receiver of the form 'expr .' comes first, then ID as base argument 0, then '(' with
 * an optional comma list of rule 7 arguments and ')'. For 'f ( )', where no FULL_STOP follows a
 * rule 8 result at 0, maybeSub_1 is undone, ID is read at 0 and '(' at 1, the empty argument list
 * is undone at 2, and ')' at 2 gives 3.
 */
public final int decodeFunctionCallForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	BasicTokensToken secondToken;
	BasicTokensToken thirdToken;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> maybeSub_1#0? | ID#1 | LEFT_ROUND#2 | maybeSub_2#3? | RIGHT_ROUND#4

	// For options (before, following & maybe):
	result.mark();
	// The receiver is optional, so when it fails the offset stays where the call began.
	int checkOffset = maybeSub_1(result, column, newOffset);
	if (checkOffset<0)
		result.undoToMark();
	else
	{
		newOffset = checkOffset;
		result.removeLastMark();
	}

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isID())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!secondToken.isLEFT_ROUND())
		return -1;
	result.addSubToken(-1, secondToken);
	newOffset++;

	// For options (before, following & maybe):
	result.mark();
	// The argument list is optional in the same way; when it is absent the offset stays just after
	// '('.
	int secondCheckOffset = maybeSub_2(result, column, newOffset);
	if (secondCheckOffset<0)
		result.undoToMark();
	else
	{
		newOffset = secondCheckOffset;
		result.removeLastMark();
	}

	thirdToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!thirdToken.isRIGHT_ROUND())
		return -1;
	result.addSubToken(-1, thirdToken);
	newOffset++;

	return newOffset;
}

/**
 * Receiver part: a rule 8 result as sub-node 0 followed by a FULL_STOP sub-token. It returns -1 if
 * either is missing and leaves any added sub-node for the caller's undoToMark to remove.
 */
public final int maybeSub_1(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isFULL_STOP_SYMBOL())
		return -1;
	result.addSubToken(-1, token);
	newOffset++;

	return newOffset;
}

/**
 * Uses the same comma-list loop as maybeSub, but through the _1 helpers, so the arguments are
 * added to sub-node slot 1.
 */
public final int maybeSub_2(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	int newOffset = baseCurrentOffset;

	// If no other objects save mark...
	result.mark();

	int checkOffset = dividedPrimarySub_1(result, column, newOffset);
	if (checkOffset<0)
	{
		result.undoToMark();
		return -1;
	}
	else //Was anything at all there?
	{
		newOffset = checkOffset;
		result.bumpLastMark();
		// Keep taking "separator, item" pairs until one fails
		while (checkOffset>0)
		{
			checkOffset = dividedSecondarySub_1(result, column, newOffset);
			if (checkOffset>=0)
				checkOffset = dividedPrimarySub_1(result, column, checkOffset);
			if (checkOffset>=0)
			{
				newOffset = checkOffset;
				result.bumpLastMark();
			}
			else
				result.undoToMark();
		}
	}
	return newOffset;
}

public final int dividedPrimarySub_1(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	element = column.getResult(newOffset, 7).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();

	// Slot 1, because slot 0 of a function call holds the optional receiver from maybeSub_1.
	result.addSubNode(1, element);

	return newOffset;
}

/**
 * Consumes one comma between call arguments as an unnumbered sub-token, or returns -1.
 */
public final int dividedSecondarySub_1(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	int newOffset = baseCurrentOffset;

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isCOMMA_SYMBOL())
		return -1;

	result.addSubToken(-1, token);
	newOffset++;

	return newOffset;
}

/**
 * Curly list form: LEFT_CURLY is base argument 0, the items are rule 8 results (not rule 7 as in
 * calls and new objects) in sub-node 0, and RIGHT_CURLY is a sub-token. For '{ }' the empty list
 * is undone and the brace at offset 1 gives 2.
 */
public final int decodeArrayForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	BasicTokensToken secondToken;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> LEFT_CURLY#0 | maybeSub_3#1? | RIGHT_CURLY#2

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isLEFT_CURLY())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	// For options (before, following & maybe):
	result.mark();
	int checkOffset = maybeSub_3(result, column, newOffset);
	if (checkOffset<0)
		result.undoToMark();
	else
	{
		newOffset = checkOffset;
		result.removeLastMark();
	}

	secondToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!secondToken.isRIGHT_CURLY())
		return -1;
	result.addSubToken(-1, secondToken);
	newOffset++;

	return newOffset;
}

/**
 * The same comma-list loop, with rule 8 items through the _2 helpers; it returns -1 when there is
 * no first item.
 */
public final int maybeSub_3(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	int newOffset = baseCurrentOffset;

	// If no other objects save mark...
	result.mark();

	int checkOffset = dividedPrimarySub_2(result, column, newOffset);
	if (checkOffset<0)
	{
		result.undoToMark();
		return -1;
	}
	else //Was anything at all there?
	{
		newOffset = checkOffset;
		result.bumpLastMark();
		// Keep taking "separator, item" pairs until one fails
		while (checkOffset>0)
		{
			checkOffset = dividedSecondarySub_2(result, column, newOffset);
			if (checkOffset>=0)
				checkOffset = dividedPrimarySub_2(result, column, checkOffset);
			if (checkOffset>=0)
			{
				newOffset = checkOffset;
				result.bumpLastMark();
			}
			else
				result.undoToMark();
		}
	}
	return newOffset;
}

/**
 * Fetches one rule 8 list item and adds it as sub-node 0.
 */
public final int dividedPrimarySub_2(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	return newOffset;
}

/**
 * Consumes one comma between curly-list items as an unnumbered sub-token, or returns -1.
 */
public final int dividedSecondarySub_2(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	int newOffset = baseCurrentOffset;

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isCOMMA_SYMBOL())
		return -1;

	result.addSubToken(-1, token);
	newOffset++;

	return newOffset;
}

/**
 * Two-token form, with ERROR_VARIABLE and a STRING as base arguments 0 and 1; on success the width
 * is always 2.
 */
public final int decodeErrorVariableForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	BasicTokensToken secondToken;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> ERROR_VARIABLE#0 | STRING#1

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isERROR_VARIABLE())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	secondToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!secondToken.isSTRING())
		return -1;
	newOffset++;
	result.addBaseArgument(1, secondToken);

	return newOffset;
}

/**
 * Wraps the rule 15 result as sub-node 0, so the width is exactly that result's width and no token
 * is read directly.
 */
public final int decodeVariableRefForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> Rule15#0

	element = column.getResult(newOffset, 15).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	return newOffset;
}

/**
 * Single-token literal: a DOUBLE becomes base argument 0 and the width is 1.
 */
public final int decodeDoubleForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> DOUBLE#0

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isDOUBLE())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	return newOffset;
}

/**
 * Single-token literal accepted only when the token is LONG_INT; the width is 1.
 */
public final int decodeIntegerForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> LONG_INT#0

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isLONG_INT())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	return newOffset;
}

/**
 * Single STRING token as base argument 0; the width is 1.
 */
public final int decodeStringForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> STRING#0

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isSTRING())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	return newOffset;
}

/**
 * Single BOOLEAN token as base argument 0; the width is 1.
 */
public final int decodeBooleanForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	GJavaToken token;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> BOOLEAN#0

	token = column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isBOOLEAN())
		return -1;
	newOffset++;
	result.addBaseArgument(0, token);

	return newOffset;
}

/**
 * Both brackets are kept only as sub-tokens and the inner rule 8 result is sub-node 0. For '( a )'
 * with one-token a, it returns 3.
 */
public final int decodeBracketedForJExpression(ResolvedPackratElement result, Column column, int baseCurrentOffset)
{
	BasicTokensToken token;
	BasicTokensToken secondToken;
	ResolvedPackratElement element;
	int newOffset = baseCurrentOffset;

	// We are at ROOT, anything will do, currently:
	//	ROOT -> LEFT_ROUND#0 | ROOT#1 | RIGHT_ROUND#2

	token = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!token.isLEFT_ROUND())
		return -1;
	result.addSubToken(-1, token);
	newOffset++;

	element = column.getResult(newOffset, 8).getResolved(); // Get next element by rule number
	if (element==null)
		return -1;
	newOffset += element.getWidth();
	result.addSubNode(0, element);

	secondToken = (BasicTokensToken)column.getColumnTokenWithDetails(newOffset, "JExpression");
	if (!secondToken.isRIGHT_ROUND())
		return -1;
	result.addSubToken(-1, secondToken);
	newOffset++;

	return newOffset;
}

}
