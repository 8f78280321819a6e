/*
 * Callback through which a writer receives one String parameter value.
 */
package shell.base;

/**
 * Setter for a String parameter.
 */
public interface ShellWriterStringParameter
{
   public void setValue(String value);
}
