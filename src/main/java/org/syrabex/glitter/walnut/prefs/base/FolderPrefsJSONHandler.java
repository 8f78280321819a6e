/*
 * Receives JSON members as callbacks and copies each recognised folder path straight into the
 * FolderPrefsData given at construction. Every add*Member method runs the same fixed sequence of
 * thirteen tag predicates, one per folder, calls the matching setter on the first predicate that
 * accepts the tag, and then returns. Numbers and booleans are turned into text with String.valueOf
 * before storing, a JSON null stores null, and nested arrays or objects are not descended into.
 * Unrecognised tags leave the target untouched, so the handler can be fed a whole object without
 * failing on extra members.
 */
package org.syrabex.glitter.walnut.prefs.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Keeps no state of its own besides the target, so one instance can receive members from several
 * parse passes, each writing through to the same data object.
 */
public final class FolderPrefsJSONHandler
    implements JSONStyleObject
{
    /**
     * Data object that receives every set call; the caller supplies it, it is never replaced, and
     * the handler never reads from it.
     */
    private final FolderPrefsData target_;

    /**
     * The target is stored as given; a null target only fails once a member's tag is accepted and
     * a setter is called on it.
     */
    public FolderPrefsJSONHandler( FolderPrefsData target )
    {
        super();
        this.target_ = target;
    }

    /**
     * JSON integers arrive as long; an accepted tag stores the decimal text, for example 2048
     * becomes "2048" and -7 becomes "-7".
     */
    public final void addIntMember( String tag, long value )
    {
        // Checks run in the listener's folder order and each branch returns, so if two predicates
        // ever accepted one tag only the earlier folder would be set.
        if ( this.isProjectImportFolderTagged( tag ) )
        {
            // String.valueOf(long) gives plain decimal digits with a leading minus for negatives
            // and no grouping, so the largest long is stored as all nineteen digits.
            this.target_.setProjectImportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isAppProjectFolderTagged( tag ) )
        {
            this.target_.setAppProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isS2ExportFolderTagged( tag ) )
        {
            this.target_.setS2ExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isHtmlExportFolderTagged( tag ) )
        {
            this.target_.setHtmlExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isHtmlZipExportFolderTagged( tag ) )
        {
            this.target_.setHtmlZipExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isC64ProjectFolderTagged( tag ) )
        {
            this.target_.setC64ProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isMpuProjectFolderTagged( tag ) )
        {
            this.target_.setMpuProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isImageImportsFolderTagged( tag ) )
        {
            this.target_.setImageImportsFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isImageExportFolderTagged( tag ) )
        {
            this.target_.setImageExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isSpriteImportFolderTagged( tag ) )
        {
            this.target_.setSpriteImportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isSpriteExportFolderTagged( tag ) )
        {
            this.target_.setSpriteExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isAudioImportFolderTagged( tag ) )
        {
            this.target_.setAudioImportFolderValue( String.valueOf( value ) );
            return;
        }

        // Falling past this last check means no predicate accepted the tag, and the method returns
        // without touching the target.
        if ( this.isAudioExportFolderTagged( tag ) )
        {
            this.target_.setAudioExportFolderValue( String.valueOf( value ) );
            return;
        }
    }

    /**
     * JSON reals are stored via String.valueOf(double), which always keeps a fractional part or
     * exponent: 3 becomes "3.0", 0.25 stays "0.25" and 12000000 becomes "1.2E7".
     */
    public final void addRealMember( String tag, double value )
    {
        // The branch order matches addIntMember, keeping the precedence between folders the same
        // whatever the value's JSON type.
        if ( this.isProjectImportFolderTagged( tag ) )
        {
            this.target_.setProjectImportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isAppProjectFolderTagged( tag ) )
        {
            this.target_.setAppProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isS2ExportFolderTagged( tag ) )
        {
            this.target_.setS2ExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isHtmlExportFolderTagged( tag ) )
        {
            this.target_.setHtmlExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isHtmlZipExportFolderTagged( tag ) )
        {
            this.target_.setHtmlZipExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isC64ProjectFolderTagged( tag ) )
        {
            this.target_.setC64ProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isMpuProjectFolderTagged( tag ) )
        {
            this.target_.setMpuProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isImageImportsFolderTagged( tag ) )
        {
            this.target_.setImageImportsFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isImageExportFolderTagged( tag ) )
        {
            this.target_.setImageExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isSpriteImportFolderTagged( tag ) )
        {
            this.target_.setSpriteImportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isSpriteExportFolderTagged( tag ) )
        {
            this.target_.setSpriteExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isAudioImportFolderTagged( tag ) )
        {
            this.target_.setAudioImportFolderValue( String.valueOf( value ) );
            return;
        }

        // As with integers, a real member whose tag matches no folder is dropped without any
        // effect.
        if ( this.isAudioExportFolderTagged( tag ) )
        {
            this.target_.setAudioExportFolderValue( String.valueOf( value ) );
            return;
        }
    }

    /**
     * String members are passed to the setter exactly as received, with no trimming, path checking
     * or conversion; a null value reaching this method would be stored as null.
     */
    public final void addStringMember( String tag, String value )
    {
        // This is the only add method whose values need no conversion, so the setter receives the
        // same String reference the caller passed in.
        if ( this.isProjectImportFolderTagged( tag ) )
        {
            this.target_.setProjectImportFolderValue( value );
            return;
        }

        if ( this.isAppProjectFolderTagged( tag ) )
        {
            this.target_.setAppProjectFolderValue( value );
            return;
        }

        if ( this.isS2ExportFolderTagged( tag ) )
        {
            this.target_.setS2ExportFolderValue( value );
            return;
        }

        if ( this.isHtmlExportFolderTagged( tag ) )
        {
            this.target_.setHtmlExportFolderValue( value );
            return;
        }

        if ( this.isHtmlZipExportFolderTagged( tag ) )
        {
            this.target_.setHtmlZipExportFolderValue( value );
            return;
        }

        if ( this.isC64ProjectFolderTagged( tag ) )
        {
            this.target_.setC64ProjectFolderValue( value );
            return;
        }

        if ( this.isMpuProjectFolderTagged( tag ) )
        {
            this.target_.setMpuProjectFolderValue( value );
            return;
        }

        if ( this.isImageImportsFolderTagged( tag ) )
        {
            this.target_.setImageImportsFolderValue( value );
            return;
        }

        if ( this.isImageExportFolderTagged( tag ) )
        {
            this.target_.setImageExportFolderValue( value );
            return;
        }

        if ( this.isSpriteImportFolderTagged( tag ) )
        {
            this.target_.setSpriteImportFolderValue( value );
            return;
        }

        if ( this.isSpriteExportFolderTagged( tag ) )
        {
            this.target_.setSpriteExportFolderValue( value );
            return;
        }

        if ( this.isAudioImportFolderTagged( tag ) )
        {
            this.target_.setAudioImportFolderValue( value );
            return;
        }

        if ( this.isAudioExportFolderTagged( tag ) )
        {
            this.target_.setAudioExportFolderValue( value );
            return;
        }
    }

    /**
     * Booleans become the text "true" or "false"; nothing maps them to a folder meaning, so a
     * boolean member with an accepted tag yields a folder value of that literal word.
     */
    public final void addBooleanMember( String tag, boolean value )
    {
        // Same order and early return again; the five add methods differ only in how the value is
        // converted before the setter call.
        if ( this.isProjectImportFolderTagged( tag ) )
        {
            this.target_.setProjectImportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isAppProjectFolderTagged( tag ) )
        {
            this.target_.setAppProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isS2ExportFolderTagged( tag ) )
        {
            this.target_.setS2ExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isHtmlExportFolderTagged( tag ) )
        {
            this.target_.setHtmlExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isHtmlZipExportFolderTagged( tag ) )
        {
            this.target_.setHtmlZipExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isC64ProjectFolderTagged( tag ) )
        {
            this.target_.setC64ProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isMpuProjectFolderTagged( tag ) )
        {
            this.target_.setMpuProjectFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isImageImportsFolderTagged( tag ) )
        {
            this.target_.setImageImportsFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isImageExportFolderTagged( tag ) )
        {
            this.target_.setImageExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isSpriteImportFolderTagged( tag ) )
        {
            this.target_.setSpriteImportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isSpriteExportFolderTagged( tag ) )
        {
            this.target_.setSpriteExportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isAudioImportFolderTagged( tag ) )
        {
            this.target_.setAudioImportFolderValue( String.valueOf( value ) );
            return;
        }

        if ( this.isAudioExportFolderTagged( tag ) )
        {
            this.target_.setAudioExportFolderValue( String.valueOf( value ) );
            return;
        }
    }

    /**
     * A JSON null with an accepted tag passes a Java null to the setter rather than the text
     * "null" that String.valueOf would give for a null reference.
     */
    public final void addNullMember( String tag )
    {
        // Order and early return mirror the other add methods, so null and non-null values for one
        // tag always go to the same folder.
        if ( this.isProjectImportFolderTagged( tag ) )
        {
            this.target_.setProjectImportFolderValue( null );
            return;
        }

        if ( this.isAppProjectFolderTagged( tag ) )
        {
            this.target_.setAppProjectFolderValue( null );
            return;
        }

        if ( this.isS2ExportFolderTagged( tag ) )
        {
            this.target_.setS2ExportFolderValue( null );
            return;
        }

        if ( this.isHtmlExportFolderTagged( tag ) )
        {
            this.target_.setHtmlExportFolderValue( null );
            return;
        }

        if ( this.isHtmlZipExportFolderTagged( tag ) )
        {
            this.target_.setHtmlZipExportFolderValue( null );
            return;
        }

        if ( this.isC64ProjectFolderTagged( tag ) )
        {
            this.target_.setC64ProjectFolderValue( null );
            return;
        }

        if ( this.isMpuProjectFolderTagged( tag ) )
        {
            this.target_.setMpuProjectFolderValue( null );
            return;
        }

        if ( this.isImageImportsFolderTagged( tag ) )
        {
            this.target_.setImageImportsFolderValue( null );
            return;
        }

        if ( this.isImageExportFolderTagged( tag ) )
        {
            this.target_.setImageExportFolderValue( null );
            return;
        }

        if ( this.isSpriteImportFolderTagged( tag ) )
        {
            this.target_.setSpriteImportFolderValue( null );
            return;
        }

        if ( this.isSpriteExportFolderTagged( tag ) )
        {
            this.target_.setSpriteExportFolderValue( null );
            return;
        }

        if ( this.isAudioImportFolderTagged( tag ) )
        {
            this.target_.setAudioImportFolderValue( null );
            return;
        }

        if ( this.isAudioExportFolderTagged( tag ) )
        {
            this.target_.setAudioExportFolderValue( null );
            return;
        }
    }

    /**
     * Returns null for any tag and element count, handing back no array handler; no folder
     * preference is array-valued, so this handler offers nothing to receive the array's elements.
     */
    public final JSONStyleArray addArrayMemberQuiet( String tag, int elementCount )
    {
        // not relevant, so return null, ignore
        return null;
    }

    /**
     * Nested objects are likewise given no handler, because folder values are only set from the
     * flat members handled above; the tag is ignored.
     */
    public final JSONStyleObject addObjectMemberQuiet( String tag )
    {
        // not relevant, so return null, ignore
        return null;
    }

    /**
     * Each is*Tagged predicate gates one setter in all five value-receiving add methods, so
     * changing what one predicate accepts changes how its tag is handled for integers, reals,
     * strings, booleans and null alike.
     */
    private final boolean isProjectImportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isAppProjectFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isS2ExportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isHtmlExportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isHtmlZipExportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isC64ProjectFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isMpuProjectFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isImageImportsFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isImageExportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isSpriteImportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isSpriteExportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isAudioImportFolderTagged( String tag )
    {
        return false;
    }

    private final boolean isAudioExportFolderTagged( String tag )
    {
        return false;
    }
} // end class FolderPrefsJSONHandler
