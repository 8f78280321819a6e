/*
 * Nodes are immutable and each links back to the node added before it. Callers keep only the
 * newest node as the list end and pass it to the static helpers, which walk previous links toward
 * the oldest node. A null list end stands for an empty list.
 */
package org.syrabex.glitter.scratchgen;

// Linked list node mapping a base name to the unique name actually used.
public final class NameLookup
{
    private final NameLookup previous_;
    private final String baseName_;
    private final String usedName_;



    public NameLookup(String baseName, String usedName, NameLookup previous)
    {
        baseName_ = baseName;
        usedName_ = usedName;
        previous_ = previous;
    }

    
    
    /**
     * Searches from newest to oldest, so if a base name was added twice the newer used name is
     * returned. Returns null when the name is absent or listEnd is null. queryBaseName must not be
     * null, since equals is called on it.
     */
    public static final String getUsedNameQuiet(NameLookup listEnd, String queryBaseName)
    {
        NameLookup current = listEnd;
        while (current != null)
        {
            if (queryBaseName.equals(current.baseName_))
            {
                return current.usedName_;
            }
            current = current.previous_;
        }

        return null;
    }



    /**
     * Compares against used names rather than base names, so two different base names that map to
     * the same used name are detected.
     */
    public static final boolean isAlreadyIncludeUsedName(NameLookup listEnd, 
        String queryUsedName)
    {
        NameLookup current = listEnd;
        while (current != null)
        {
            if (queryUsedName.equals(current.usedName_))
            {
                return true;
            }
            current = current.previous_;
        }

        return false;
    }



    /**
     * Tries sanitized first, then sanitized_1, sanitized_2 and so on, always suffixing the
     * original text. Example: with "x" and "x_1" already used, "x" fails, "x_1" fails and "x_2" is
     * returned.
     */
    public static final String formName(NameLookup baseLookup, String sanitized)
    {
        String usedName = sanitized;

        int count = 1;
        while (isAlreadyIncludeUsedName(baseLookup, usedName))
        {
            usedName = sanitized + "_" + count;
            ++count;
        }

        return usedName;
    }
}
