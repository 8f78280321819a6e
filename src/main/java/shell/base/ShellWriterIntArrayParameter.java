/*
 * Callback for handing an int array parameter to a writer, either whole or as a range.
 */
package shell.base;

/**
 * Setter for a int array parameter. The second form takes a slice given by offset and length.
 */
public interface ShellWriterIntArrayParameter
{
   public void setValue(int[] value);
   public void setValue(int[] value, int offset, int length);
}
