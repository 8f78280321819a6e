/*
 * Callback through which a writer receives one int parameter value.
 */
package shell.base;

/**
 * Setter for a int parameter.
 */
public interface ShellWriterIntParameter
{
   public void setValue(int value);
}
