/*
 * Declares callbacks about a FolderPrefsData: three lifecycle callbacks for commit, loss of a
 * single reference and deletion, then one callback per folder path carrying the new String value,
 * all with an optional source object.
 */
package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FolderPrefsListener
{
    /**
     * The commit and single-reference-lost callbacks return a ListenerOption to their caller,
     * whereas deletion returns nothing, so only the first two let a listener answer back.
     */
    ListenerOption folderPrefsCommitPerformed( FolderPrefsData baseData, Object sourceMaybeNull );
    ListenerOption folderPrefsSingleRefLost( FolderPrefsData baseData, Object sourceMaybeNull );
    void folderPrefsDeleted( FolderPrefsData baseData, Object sourceMaybeNull );

    //
    // specific methods
    //

    void projectImportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    /**
     * AbstractFolderPrefsSimpleListener implements these thirteen folder callbacks as empty final
     * methods, so a folder callback added here must be implemented either by that class or by each
     * concrete subclass of it.
     */
    void appProjectFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void s2ExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void htmlExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void htmlZipExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void c64ProjectFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void mpuProjectFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void imageImportsFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void imageExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void spriteImportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void spriteExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void audioImportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );
    void audioExportFolderChanged( FolderPrefsData baseData, String newValue, Object sourceMaybeNull );

}
