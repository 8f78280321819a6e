/*
 * Parses input from a FileAccess or from a String and delivers the result to the DataTreeTarget
 * the caller supplies; only the file form declares IOException.
 */
package shell.base;

import java.io.IOException;

import org.syrabex.solar.io.FileAccess;

/**
 * Reads a file or text into a DataTreeTarget.
 */
public interface DataTreeReader
{
   public void readFile(FileAccess file, DataTreeTarget target) throws IOException;
   public void readText(String text, DataTreeTarget target);
}
