package org.syrabex.gamecom.palette.base;

import org.syrabex.gamecom.images.base.LookupColour;

/**
 * A target which is told what kind of palette is in use.
 *
 */
public interface PaletteTypeTarget {
    /**
     * Informs the target that a general full-colour ARGB palette is in use.
     */
    void setIsGeneralARGB();
    /**
     * Informs the target that a C64 style single palette is in use, with the given colour source.
     */
    void setIsC64Single(LookupColour colourSource);
}
