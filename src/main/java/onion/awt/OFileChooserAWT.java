/*
 * Adapts an AWT FileDialog to the OFileChooser interface. One FilenameFilter is installed on the
 * dialog at construction and combines a files-only or directories-only mode with an optional user
 * OFileFilter. The selection setters here only change that filter's state, so they take effect the
 * next time the dialog lists entries. The show methods open the dialog and build a File from its
 * chosen directory and file name.
 */
package onion.awt;

import java.awt.FileDialog;
import java.io.File;
import java.io.FilenameFilter;

import onion.base.OFileChooser;
import onion.base.OFileFilter;

import org.syrabex.solar.general.Debug;

public class OFileChooserAWT implements OFileChooser {

   private final FileDialog baseChooser_;
   private final FileFilterImpl myFilter_;

   public OFileChooserAWT(FileDialog base) {
      baseChooser_ = base;
      myFilter_ = new FileFilterImpl();
      baseChooser_.setFilenameFilter(myFilter_);
   }

   /**
    * Checks the mode flags first, so an entry of the wrong kind is rejected before the user filter
    * is asked; with no user filter every remaining entry is accepted.
    */
   private static final class FileFilterImpl implements FilenameFilter {

      private OFileFilter userFilter_;
      /**
       * Both flags start false, and each setter below writes both, so at most one is ever true.
       */
      private boolean isFilesOnly_ = false;
      private boolean isDirsOnly_ = false;

      @Override
      public boolean accept(File dir, String name) {
         final File f = new File(dir, name);
         if (isFilesOnly_ && f.isDirectory()) {
            return false;
         }
         if (isDirsOnly_ && f.isFile()) {
            return false;
         }

         if (userFilter_ != null) {
            return userFilter_.isShouldAccept(f);
         }
         return true;
      }

      public void setUserFilter(OFileFilter filter) {
         userFilter_ = filter;
      }

      public void setSelectFilesOnly() {
         isFilesOnly_ = true;
         isDirsOnly_ = false;
      }

      public void setSelectDirectoriesOnly() {
         isFilesOnly_ = false;
         isDirsOnly_ = true;
      }

      public void setSelectFilesAndDirectories() {
         isFilesOnly_ = false;
         isDirsOnly_ = false;
      }

   }

   @Override
   public void setFileFilter(OFileFilter filter) {
      myFilter_.setUserFilter(filter);
   }

   @Override
   public void setCurrentDirectory(File f) {
      baseChooser_.setDirectory(f.getAbsolutePath());
   }

   @Override
   public void setCurrentDirectory(String path) {
      Debug.println("SETTING CURRENT FOLDER:", path);
      baseChooser_.setDirectory(path);
   }

   @Override
   public File[] showOpenDialogMulti() {
      // FileDialog is modal, so this returns only after the dialog closes; getFile is null when
      // the user cancelled.
      baseChooser_.setVisible(true);
      if (baseChooser_.getFile() == null) {
         // Cancelling yields an empty array rather than null; otherwise the array holds the single
         // chosen file.
         return new File[0];
      }
      return new File[]{new File(baseChooser_.getDirectory(), baseChooser_.getFile())};
   }

   @Override
   public File showOpenDialogSingle() {
      baseChooser_.setVisible(true);
      if (baseChooser_.getFile() == null) {
         return null;
      }
      return new File(baseChooser_.getDirectory(), baseChooser_.getFile());
   }

   @Override
   public File showSaveDialog() {
      return null;
   }

   @Override
   public OFileChooser setSuggestedFileName(String suggestedFileName) {
      return this;
   }

   @Override
   public void setSelectFilesOnly() {
      myFilter_.setSelectFilesOnly();
   }

   @Override
   public void setSelectDirectoriesOnly() {
      myFilter_.setSelectDirectoriesOnly();
   }

   public void setSelectFilesAndDirectories() {
      myFilter_.setSelectFilesAndDirectories();
   }

}
