/*
 * Sets a double array value, whole or as an offset-and-length slice.
 */
package shell.base;

public interface ShellWriterDoubleArrayParameter
{
   public void setValue(double[] value);
   public void setValue(double[] value, int offset, int length);
}
