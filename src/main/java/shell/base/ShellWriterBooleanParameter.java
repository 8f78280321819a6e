/*
 * Callback through which a writer receives one boolean parameter value.
 */
package shell.base;

/**
 * Setter for a boolean parameter.
 */
public interface ShellWriterBooleanParameter
{
   public void setValue(boolean value);
}
