/*
 * Matches the top-level rule 0 as any number of rule 1 elements followed by any number of rule 3
 * blocks elements, stored as sub nodes, rule 1 ones in slot 0 and rule 3 ones in slot 1.
 * decodeBlocksDefinerForFile runs the two loops in that order from offset 0 and returns the width
 * they cover. A rule 1 element appearing after the first rule 3 element ends the second loop, so
 * the tokens from there on lie outside the match. If neither loop consumes a token, the width is 0
 * and build returns null.
 */
package shell.simple.austen.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.packrat.library.ShellPackrat;

public final class FileReader implements ShellPackrat.BaseReader
{
  private final static int RULE_INDEX = 0;

  private final ShellPackrat basePackrat_;
  public FileReader(final ShellPackrat basePackrat)
  {
    this.basePackrat_ = basePackrat;
  }

  @Override
  public final PackratElement build(final ShellPackrat.Column column,
                                    final PackratElement oldElement)
  {
    final ResolvedPackratElement result = new ResolvedPackratElement();

    int width = 0;

    {
      result.mark();

      width = this.decodeBlocksDefinerForFile(result,column,0);

      if (width > 0)
      {
        result.removeLastMark();
        result.setDetails(width,0,RULE_INDEX);
        return oldElement.getImprovedByOrNull(result);
      }
      else result.undoToMark();
    }


    return null;
  }

  public final int decodeBlocksDefinerForFile(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      // First loop: rule 1 results are read from the column's memoised results at each advancing
      // offset until one fails to resolve.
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
      // The rule 3 loop starts where the rule 1 loop stopped; after two rule 1 elements of widths
      // 3 and 4, for example, it begins at offset 7.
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

    return newOffset;
  }

  public final int zeroOrMoreSub(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      final ResolvedPackratElement rule = column.getResult(newOffset,1).getResolved();
      if (rule != null)
      {
        newOffset += rule.getWidth();
        result.addSubNode(0,rule);
      }
      else return -1;
    }

    return newOffset;
  }

  public final int zeroOrMoreSub_1(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      final ResolvedPackratElement rule = column.getResult(newOffset,3).getResolved();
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
