/*
 * Sets a boolean array value, whole or as an offset-and-length slice.
 */
package shell.base;

public interface ShellWriterBooleanArrayParameter
{
   public void setValue(boolean[] value);
   public void setValue(boolean[] value, int offset, int length);
}
