/*
 * Fills a ShellReaderNode document from a FileReadAccess, a File or an InputStream; each build
 * overload can throw IOException from the read.
 */
package shell.base;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.syrabex.solar.io.FileReadAccess;

public interface NeoDataReader
{
   public void build(ShellReaderNode muDocument, FileReadAccess reader) throws IOException;
   public void build(ShellReaderNode muDocument, File file) throws IOException;
   public void build(ShellReaderNode muDocument, InputStream in) throws IOException;
}
