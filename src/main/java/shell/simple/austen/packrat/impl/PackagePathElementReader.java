/*
 * Recognises a dotted path such as a.b.c: one identifier followed by any number of full stop and
 * identifier pairs. decodePackagePathElement drives two helpers. dividedPrimarySub matches and
 * records one identifier, and dividedSecondarySub matches a full stop without recording it. The
 * result's mark is moved forward after each complete step and rolled back when a pair fails. build
 * stores a match with rule index 2.
 */
package shell.simple.austen.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.packrat.library.ShellPackrat;

/**
 *  This is the class that does the actual work of decoding a rule called
 *  "PackagePathElement".
 */
public final class PackagePathElementReader implements ShellPackrat.BaseReader
{
    private static final int RULE_INDEX = 2;



    private final ShellPackrat basePackrat_;



    public PackagePathElementReader(ShellPackrat basePackrat)
    {
        super();
        basePackrat_ = basePackrat;
    }



    public final PackratElement build(
                                 ShellPackrat.Column c,
                                 PackratElement oldElement)
    {
        ResolvedPackratElement result = new ResolvedPackratElement();

        int width = decodePackagePathElement(result,c,0);

        if (width > 0)
        {
            result.setDetails(width,0,RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }

        return null;
    }



    public final int decodePackagePathElement(
                               ResolvedPackratElement result,
                               ShellPackrat.Column c,
                               int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        int checkOffset;

        // The mark lets a failed attempt be rolled back with undoToMark.
        result.mark();

        checkOffset = dividedPrimarySub(result,c,newOffset);
        if (checkOffset < 0) {result.undoToMark(); return -1;}
        newOffset = checkOffset;
        result.bumpLastMark();

        // The loop ends only when a full stop and identifier pair fails, because each success
        // leaves checkOffset positive. For a . b ; from offset 0, the first identifier gives 1 and
        // the pair gives 3. The ; then fails the full stop test, the mark is undone and 3 is
        // returned.
        while (checkOffset > 0)
        {
            checkOffset = dividedSecondarySub(result,c,newOffset);
            // A full stop with no identifier after it is not consumed: for a . ; the pair fails at
            // ; and the width stays 1.
            if (checkOffset >= 0)
                checkOffset = dividedPrimarySub(result,c,checkOffset);
            if (checkOffset >= 0)
            {
                newOffset = checkOffset;
                result.bumpLastMark();
            }
            else
                result.undoToMark();
        }

        return newOffset;
    }



    public final int dividedPrimarySub(
                               ResolvedPackratElement result,
                               ShellPackrat.Column c,
                               int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        BasicTokensToken token;

        token = c.getColumnTokenWithDetails(newOffset,"PackagePathElement");
        if (!token.isID()) return -1;
        // Every identifier of the path is added with sub token index 0.
        result.addSubToken(0,token);
        ++newOffset;

        return newOffset;
    }



    public final int dividedSecondarySub(
                               ResolvedPackratElement result,
                               ShellPackrat.Column c,
                               int baseCurrentOffset)
    {
        int newOffset = baseCurrentOffset;
        BasicTokensToken token;

        token = c.getColumnTokenWithDetails(newOffset,"PackagePathElement");
        if (!token.isFULL_STOP_SYMBOL()) return -1;
        ++newOffset;

        return newOffset;
    }
}
