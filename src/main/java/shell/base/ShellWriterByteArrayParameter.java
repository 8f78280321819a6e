/*
 * Callback for handing a byte array parameter to a writer, either whole or as a range.
 */
package shell.base;

/**
 * Setter for a byte array parameter. The second form takes a slice given by offset and length.
 */
public interface ShellWriterByteArrayParameter
{
   public void setValue(byte[] value);
   public void setValue(byte[] value, int offset, int length);
}
