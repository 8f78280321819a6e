/*
 * Dialog abstraction: set a filter, a start directory and an entry kind, then show it for one
 * file, several files or a save target.
 */
package onion.base;

import java.io.File;

public interface OFileChooser {

   void setFileFilter(OFileFilter filter);

   void setCurrentDirectory(File directory);

   void setCurrentDirectory(String path);

   File[] showOpenDialogMulti();

   File showOpenDialogSingle();

   File showSaveDialog();

   OFileChooser setSuggestedFileName(String suggestedFileName);

   void setSelectFilesOnly();

   void setSelectDirectoriesOnly();
}
