/*
 * Implements all thirteen per-folder change callbacks of FolderPrefsListener with empty final
 * bodies, so a concrete subclass only has to supply the commit, single-reference-lost and deleted
 * callbacks. These methods ignore the data object, the new folder value and the optional source
 * passed to them.
 */
package org.syrabex.glitter.walnut.prefs.base;

/**
 * Because the empty handlers are final, a subclass cannot react to an individual folder change
 * here; it can only observe changes through the three lifecycle callbacks it must implement.
 */
public abstract class AbstractFolderPrefsSimpleListener
    implements FolderPrefsListener
{
    //
    // FolderPrefsListener method implementations
    //

    public final void projectImportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void appProjectFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void s2ExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void htmlExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void htmlZipExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void c64ProjectFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void mpuProjectFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void imageImportsFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void imageExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void spriteImportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void spriteExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void audioImportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void audioExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

} // end abstract class AbstractFolderPrefsSimpleListener
