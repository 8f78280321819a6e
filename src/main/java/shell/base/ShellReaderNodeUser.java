/*
 * Callback that is handed a ShellReaderNode once one is available.
 */
package shell.base;

public interface ShellReaderNodeUser
{
   public void nodeAvailable(ShellReaderNode node);
}
