/*
 * Sets a String array value, whole or as an offset-and-length slice.
 */
package shell.base;

public interface ShellWriterStringArrayParameter
{
   public void setValue(String[] value);
   public void setValue(String[] value, int offset, int length);
}
