/*
 * Callback through which a writer receives one double parameter value.
 */
package shell.base;

/**
 * Setter for a double parameter.
 */
public interface ShellWriterDoubleParameter
{
   public void setValue(double value);
}
