/*
 * File name field whose setters return the field so calls chain. The select-only setters choose
 * whether files, directories or both may be picked, and the Direct methods read or set the field's
 * raw text.
 */
package onion.base;

import java.io.File;

import org.syrabex.solar.general.SimpleAction;

/**
 * A file name field with a browse button.
 */
public interface OFileName {

   void setEnabled(boolean enabled);

   OFileName setSelectFilesOnly();

   OFileName setSelectDirectoriesOnly();

   OFileName setSelectFilesAndDirectories();

   OFileName setFileChangedAction(SimpleAction action);

   OFileName setFileFilter(OFileFilter filter);

   OFileName setCurrent(File f);

   File getCurrentFile();

   OFileName setCurrentTextDirect(String fileName);

   OFileName clearFile();

   String getFileTextDirect();
}
