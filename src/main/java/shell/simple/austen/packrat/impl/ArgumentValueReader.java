/*
 * Recognises one argument value at the current column by trying ten token patterns in a fixed
 * order: a string, an integer, a minus-prefixed integer, then bracketed integer, double, boolean
 * and string arrays, then a boolean, a double and a minus-prefixed double. build runs each decode
 * method from offset 0 against one shared ResolvedPackratElement, wrapping each attempt in mark
 * and undoToMark so a failed pattern leaves nothing behind. Every decode method returns the offset
 * just past its last token, which equals the match width, or -1 on failure. Scalar patterns record
 * their token as base argument 0, while array patterns hand each element to helper methods that
 * record it as a sub token.
 */
package shell.simple.austen.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.lexi.tokens.SimpleToken;
import shell.simple.austen.packrat.library.ShellPackrat;

public final class ArgumentValueReader implements ShellPackrat.BaseReader
{
  /**
   * Rule number passed to setDetails with every match this reader makes, next to the alternative
   * number 0 to 9.
   */
  private final static int RULE_INDEX = 4;

  private final ShellPackrat basePackrat_;
  public ArgumentValueReader(final ShellPackrat basePackrat)
  {
    this.basePackrat_ = basePackrat;
  }

  /**
   * Ordered choice: the first alternative with a positive width wins, and later ones are never
   * tried. An empty array '[]' always comes out as alternative 3, the integer array, because it is
   * tried before the other array forms. A minus followed by a double fails alternative 2 on its
   * second token and is finally taken by alternative 9. The alternative number given to setDetails
   * is what separates a negative integer (2) from a positive one (1), since both store only the
   * integer token. Returns null when no alternative matches.
   */
  @Override
  public final PackratElement build(final ShellPackrat.Column column,
                                    final PackratElement oldElement)
  {
    final ResolvedPackratElement result = new ResolvedPackratElement();

    int width = 0;

    {
      // The mark lets undoToMark drop anything a failed attempt added before the next alternative
      // runs.
      result.mark();

      width = this.decodeStringForArgumentValue(result,column,0);

      if (width > 0)
      {
        // On success the added tokens are kept and only the now unneeded mark is discarded.
        result.removeLastMark();
        result.setDetails(width,0,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeIntegerForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,1,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeNegativeIntegerForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,2,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeIntegerArrayForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,3,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeDoubleArrayForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,4,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeBooleanArrayForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,5,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeStringArrayForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,6,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeBooleanForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,7,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeDoubleForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,8,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }

    {
      result.mark();

      width = this.decodeNegativeDoubleForArgumentValue(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,9,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }


    return null;
  }

  /**
   * Single-token pattern: a STRING token at baseCurrentOffset is recorded as base argument 0, and
   * the offset past it is returned. Any other token gives -1 with nothing recorded. The boolean,
   * integer and double decoders have the same shape.
   */
  public final int decodeStringForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isSTRING()) newOffset++;
    else return -1;

    result.addBaseArgument(0,token);

    return newOffset;
  }

  public final int decodeIntegerForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isINTEGER()) newOffset++;
    else return -1;

    result.addBaseArgument(0,token);

    return newOffset;
  }

  /**
   * Minus then integer: on tokens '-', '7' from offset 0 it returns 2. Only the integer token is
   * recorded, so the sign survives only through the alternative number that build assigns. Nothing
   * is recorded unless both tokens match.
   */
  public final int decodeNegativeIntegerForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken minusToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (minusToken.isMINUS_SYMBOL()) newOffset++;
    else return -1;

    final BasicTokensToken integerToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (integerToken.isINTEGER()) newOffset++;
    else return -1;

    result.addBaseArgument(0,integerToken);

    return newOffset;
  }

  /**
   * A left square bracket, then any number of integer or minus-integer items with no separator
   * between them, then a right square bracket. For '[', '1', '-', '2', '3', ']' the loop moves the
   * offset from 1 to 2 to 4 to 5 and stops when zeroOrMoreSub meets ']' and returns -1, so the
   * method returns 6. Zero items are allowed, so '[]' gives 2. Without the closing bracket it
   * returns -1, and the items already recorded are removed by build's undoToMark.
   */
  public final int decodeIntegerArrayForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final SimpleToken leftSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (leftSquareToken.isLEFT_SQUARE()) newOffset++;
    else return -1;

    {
      int checkOffset = newOffset;

      result.mark();

      // After each accepted item bumpLastMark is called, and after the rejected attempt
      // undoToMark, so accepted items stay in result while the last failed attempt is rolled back.
      // The loop ends once zeroOrMoreSub returns -1.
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

    final SimpleToken rightSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (rightSquareToken.isRIGHT_SQUARE()) newOffset++;
    else return -1;

    return newOffset;
  }

  /**
   * Tries a plain integer item first and a minus-integer item second. The first one that matches
   * sets the returned offset, and -1 means neither matched here.
   */
  public final int zeroOrMoreSub(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;
    boolean found = false;

    result.mark();
    if (!found)
    {
      final int checkOffset = this.itemSub(result,column,newOffset);

      if (checkOffset < 0)
      {
        result.undoToMark();
      }
      else
      {
        newOffset = checkOffset;
        result.removeLastMark();
        found = true;
      }
    }

    result.mark();
    if (!found)
    {
      final int checkOffset = this.itemSub_1(result,column,newOffset);

      if (checkOffset < 0)
      {
        result.undoToMark();
      }
      else
      {
        newOffset = checkOffset;
        result.removeLastMark();
        found = true;
      }
    }



    if (!found) return -1;

    return newOffset;
  }

  /**
   * Plain integers go into sub token slot 0.
   */
  public final int itemSub(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isINTEGER()) newOffset++;
    else return -1;

    result.addSubToken(0,token);

    return newOffset;
  }

  /**
   * Negative integers go into sub token slot 1. The minus token itself is not stored, so the slot
   * is the only trace of the sign.
   */
  public final int itemSub_1(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken minusToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (minusToken.isMINUS_SYMBOL()) newOffset++;
    else return -1;

    final BasicTokensToken integerToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (integerToken.isINTEGER()) newOffset++;
    else return -1;

    result.addSubToken(1,integerToken);

    return newOffset;
  }

  /**
   * Same bracketed, separator-free shape as the integer array, but with DOUBLE items. It runs only
   * after the integer array has failed, so it never receives '[]'. On '[', '2.5', '-', '1.0', ']'
   * it returns 5.
   */
  public final int decodeDoubleArrayForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final SimpleToken leftSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (leftSquareToken.isLEFT_SQUARE()) newOffset++;
    else return -1;

    {
      int checkOffset = newOffset;

      result.mark();

      while (checkOffset >= 0)
      {
        checkOffset = this.zeroOrMoreSub_1(result,column,newOffset);

        if (checkOffset > newOffset)
        {
          newOffset = checkOffset;
          result.bumpLastMark();
        }
        else result.undoToMark();
      }
    }

    final SimpleToken rightSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (rightSquareToken.isRIGHT_SQUARE()) newOffset++;
    else return -1;

    return newOffset;
  }

  /**
   * Tries a double item first, then minus-double, storing positive values in slot 0 and negative
   * ones in slot 1 as the integer items do.
   */
  public final int zeroOrMoreSub_1(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;
    boolean found = false;

    result.mark();
    if (!found)
    {
      final int checkOffset = this.itemSub_2(result,column,newOffset);

      if (checkOffset < 0)
      {
        result.undoToMark();
      }
      else
      {
        newOffset = checkOffset;
        result.removeLastMark();
        found = true;
      }
    }

    result.mark();
    if (!found)
    {
      final int checkOffset = this.itemSub_3(result,column,newOffset);

      if (checkOffset < 0)
      {
        result.undoToMark();
      }
      else
      {
        newOffset = checkOffset;
        result.removeLastMark();
        found = true;
      }
    }



    if (!found) return -1;

    return newOffset;
  }

  public final int itemSub_2(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isDOUBLE()) newOffset++;
    else return -1;

    result.addSubToken(0,token);

    return newOffset;
  }

  public final int itemSub_3(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken minusToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (minusToken.isMINUS_SYMBOL()) newOffset++;
    else return -1;

    final BasicTokensToken doubleToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (doubleToken.isDOUBLE()) newOffset++;
    else return -1;

    result.addSubToken(1,doubleToken);

    return newOffset;
  }

  /**
   * Bracketed booleans have no negative form, so zeroOrMoreSub_2 matches a BOOLEAN token directly
   * and stores it in slot 0.
   */
  public final int decodeBooleanArrayForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final SimpleToken leftSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (leftSquareToken.isLEFT_SQUARE()) newOffset++;
    else return -1;

    {
      int checkOffset = newOffset;

      result.mark();

      while (checkOffset >= 0)
      {
        checkOffset = this.zeroOrMoreSub_2(result,column,newOffset);

        if (checkOffset > newOffset)
        {
          newOffset = checkOffset;
          result.bumpLastMark();
        }
        else result.undoToMark();
      }
    }

    final SimpleToken rightSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (rightSquareToken.isRIGHT_SQUARE()) newOffset++;
    else return -1;

    return newOffset;
  }

  public final int zeroOrMoreSub_2(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final SimpleToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isBOOLEAN()) newOffset++;
    else return -1;

    result.addSubToken(0,token);

    return newOffset;
  }

  /**
   * Bracketed strings, each stored in sub token slot 0.
   */
  public final int decodeStringArrayForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final SimpleToken leftSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (leftSquareToken.isLEFT_SQUARE()) newOffset++;
    else return -1;

    {
      int checkOffset = newOffset;

      result.mark();

      while (checkOffset >= 0)
      {
        checkOffset = this.zeroOrMoreSub_3(result,column,newOffset);

        if (checkOffset > newOffset)
        {
          newOffset = checkOffset;
          result.bumpLastMark();
        }
        else result.undoToMark();
      }
    }

    final SimpleToken rightSquareToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (rightSquareToken.isRIGHT_SQUARE()) newOffset++;
    else return -1;

    return newOffset;
  }

  public final int zeroOrMoreSub_3(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isSTRING()) newOffset++;
    else return -1;

    result.addSubToken(0,token);

    return newOffset;
  }

  public final int decodeBooleanForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final SimpleToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isBOOLEAN()) newOffset++;
    else return -1;

    result.addBaseArgument(0,token);

    return newOffset;
  }

  public final int decodeDoubleForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken token = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (token.isDOUBLE()) newOffset++;
    else return -1;

    result.addBaseArgument(0,token);

    return newOffset;
  }

  /**
   * Minus followed by DOUBLE. As with negative integers, only the DOUBLE token is stored, and
   * alternative 9 in build marks the value as negative.
   */
  public final int decodeNegativeDoubleForArgumentValue(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    final BasicTokensToken minusToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (minusToken.isMINUS_SYMBOL()) newOffset++;
    else return -1;

    final BasicTokensToken doubleToken = column.getColumnTokenWithDetails(newOffset,"ArgumentValue");
    if (doubleToken.isDOUBLE()) newOffset++;
    else return -1;

    result.addBaseArgument(0,doubleToken);

    return newOffset;
  }


}
