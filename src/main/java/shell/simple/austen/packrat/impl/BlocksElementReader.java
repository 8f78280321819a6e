/*
 * Matches a named block of the form ID ( optional parameters ) { body }, where the parameters are
 * comma-separated rule 6 results and the body is any number of rule 5 results. decodeBlocksElement
 * walks these parts in order from offset 0 and returns -1 at the first missing token; build turns
 * a positive width into a rule 3 match. The ID token is stored as base argument 0, parameters as
 * sub nodes in slot 0 and body elements as sub nodes in slot 1. For tokens 'f', '(', ')', '{', '}'
 * the width is 5.
 */
package shell.simple.austen.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.packrat.library.ShellPackrat;

public final class BlocksElementReader implements ShellPackrat.BaseReader
{
  private final static int RULE_INDEX = 3;

  private final ShellPackrat basePackrat_;
  public BlocksElementReader(final ShellPackrat basePackrat)
  {
    this.basePackrat_ = basePackrat;
  }

  @Override
  public final PackratElement build(final ShellPackrat.Column column,
                                    final PackratElement oldElement)
  {
    final ResolvedPackratElement result = new ResolvedPackratElement();

    int width = 0;

    // This single attempt has no mark around it: a failed decode returns null and result is simply
    // dropped.
    width = this.decodeBlocksElement(result,column,0);

    if (width > 0)
    {
      result.setDetails(width,0,RULE_INDEX);
      return oldElement.getImprovedByOrNull(result);
    }


    return null;
  }

  public final int decodeBlocksElement(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      final BasicTokensToken idToken = column.getColumnTokenWithDetails(newOffset,"BlocksElement");
      if (idToken.isID()) newOffset++;
      else return -1;

      result.addBaseArgument(0,idToken);
    }

    {
      final BasicTokensToken leftRoundToken = column.getColumnTokenWithDetails(newOffset,"BlocksElement");
      if (leftRoundToken.isLEFT_ROUND()) newOffset++;
      else return -1;
    }

    {
      // The parameter list is optional: if maybeSub fails, its additions are undone and parsing
      // continues at the same offset, expecting ')'.
      result.mark();

      final int checkOffset = this.maybeSub(result,column,newOffset);

      if (checkOffset < 0) result.undoToMark();
      else
      {
        newOffset = checkOffset;
        result.removeLastMark();
      }
    }

    {
      final BasicTokensToken rightRoundToken = column.getColumnTokenWithDetails(newOffset,"BlocksElement");
      if (rightRoundToken.isRIGHT_ROUND()) newOffset++;
      else return -1;
    }

    {
      final BasicTokensToken leftCurlyToken = column.getColumnTokenWithDetails(newOffset,"BlocksElement");
      if (leftCurlyToken.isLEFT_CURLY()) newOffset++;
      else return -1;
    }

    {
      // Body loop: each rule 5 element found at the current offset is appended until the lookup
      // fails, and then '}' must follow.
      int checkOffset = newOffset;

      result.mark();

      while (checkOffset >= 0)
      {
        checkOffset = this.zeroOrMoreSub(result,column,newOffset);

        if (checkOffset > newOffset)
        {
          newOffset = checkOffset;
          result.bumpLastMark();
        }
        else result.undoToMark();
      }
    }

    {
      final BasicTokensToken rightCurlyToken = column.getColumnTokenWithDetails(newOffset,"BlocksElement");
      if (rightCurlyToken.isRIGHT_CURLY()) newOffset++;
      else return -1;
    }

    return newOffset;
  }

  // Comma separated list of one or more rule 6 elements
  public final int maybeSub(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    // With parameters a and b each one token wide, tokens 'a', ',', 'b' return base plus 3. A
    // comma not followed by a rule 6 match is rolled back with its attempt, which leaves the
    // offset before the comma, so decodeBlocksElement then fails on the missing ')'.
    int newOffset = baseCurrentOffset;

    result.mark();

    int checkOffset = this.dividedPrimarySub(result,column,newOffset);

    if (checkOffset < 0)
    {
      result.undoToMark();
      return -1;
    }
    else
    {
      newOffset = checkOffset;
      result.bumpLastMark();
    }

    // checkOffset becomes -1 after the first failed comma-and-parameter attempt, which ends the
    // loop.
    while (checkOffset > 0)
    {
      checkOffset = this.dividedSecondarySub(result,column,newOffset);

      if (checkOffset >= 0) checkOffset = this.dividedPrimarySub(result,column,checkOffset);

      if (checkOffset >= 0)
      {
        newOffset = checkOffset;
        result.bumpLastMark();
      }
      else result.undoToMark();
    }

    return newOffset;
  }

  public final int dividedPrimarySub(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      // Reads the memoised rule 6 outcome at this offset; a null resolution means rule 6 does not
      // match here.
      final ResolvedPackratElement rule = column.getResult(newOffset,6).getResolved();
      if (rule != null)
      {
        newOffset += rule.getWidth();
        result.addSubNode(0,rule);
      }
      else return -1;
    }

    return newOffset;
  }

  public final int dividedSecondarySub(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset,"BlocksElement");
      if (token.isCOMMA_SYMBOL()) newOffset++;
      else return -1;
    }

    return newOffset;
  }

  public final int zeroOrMoreSub(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      final ResolvedPackratElement rule = column.getResult(newOffset,5).getResolved();
      if (rule != null)
      {
        newOffset += rule.getWidth();
        result.addSubNode(1,rule);
      }
      else return -1;
    }

    return newOffset;
  }


}
