/*
 * Enumerates drawing modes and maps each one to a lowercase text identifier. The mapping works per
 * constant through isMatching and getStandardIdentifier, and across all constants through the
 * static getType lookup.
 */
package org.syrabex.gamecom.gui.tool;

public enum FillType {
    FILLED {
        @Override
        public boolean isMatching(String identifier) {
            return "fill".equals(identifier);
        }

        @Override
        public String getStandardIdentifier() {
            return "fill";
        }
    },
    OUTLINE {
        @Override
        public boolean isMatching(String identifier) {
            return "outline".equals(identifier);
        }

        @Override
        public String getStandardIdentifier() {
            return "outline";
        }
    },
    OUTLINE_FILL {
        @Override
        public boolean isMatching(String identifier) {
            return "outlinefill".equals(identifier);
        }

        @Override
        public String getStandardIdentifier() {
            return "outlinefill";
        }
    },
    ERASE {
        @Override
        public boolean isMatching(String identifier) {
            return "erase".equals(identifier);
        }

        @Override
        public String getStandardIdentifier() {
            return "erase";
        }
    };
    
    /**
     * The constant's identifier literal is the receiver of equals, so the comparison is exact and
     * case-sensitive, and a null identifier gives false.
     */
    public abstract boolean isMatching(String identifier);

    public abstract String getStandardIdentifier();

    /**
     * Unlike isMatching, any unrecognised id falls back to OUTLINE_FILL, so getType("Fill")
     * returns OUTLINE_FILL because the check is case-sensitive. A null id throws
     * NullPointerException.
     */
    public static final FillType getType(String id)
    {
        if(id.equals("fill"))
            return FILLED;
        if(id.equals("outline"))
            return OUTLINE;
        if(id.equals("erase"))
            return ERASE;
        return OUTLINE_FILL;
    }
}
