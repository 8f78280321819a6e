/*
 * Matches a block element as exactly one nested blocks element, rule 3, at the current column:
 * build makes one attempt, and decodeSubForBlockElement takes the memoised rule 3 result, stores
 * it as sub node 0 and reports its width, with null returned when rule 3 has no resolved match
 * here.
 */
package shell.simple.austen.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.packrat.library.ShellPackrat;

public final class BlockElementReader implements ShellPackrat.BaseReader
{
  private final static int RULE_INDEX = 5;

  private final ShellPackrat basePackrat_;
  public BlockElementReader(final ShellPackrat basePackrat)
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

      width = this.decodeSubForBlockElement(result,column,0);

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

  public final int decodeSubForBlockElement(final ResolvedPackratElement result,final ShellPackrat.Column column,final int baseCurrentOffset)
  {
    int newOffset = baseCurrentOffset;

    {
      // Blocks nest through this lookup: a rule 3 body holds rule 5 elements, and each of those
      // holds another rule 3.
      final ResolvedPackratElement rule = column.getResult(newOffset,3).getResolved();
      if (rule != null)
      {
        newOffset += rule.getWidth();
        result.addSubNode(0,rule);
      }
      else return -1;
    }

    return newOffset;
  }


}
