package onion.base;

import java.io.File;

/**
 * Decides which files a chooser lists and names that choice; ApplicationFrame accepts directories
 * so the user can browse.
 */
public interface OFileFilter {

   boolean isShouldAccept(File file);

   String getDescription();
}
