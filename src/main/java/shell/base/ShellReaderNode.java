/*
 * Callback contract for a reader walking nested input, called once for each child with that
 * child's type and a source for its parameters.
 */
package shell.base;

/**
 * Node of a tree being read: each child found in the input is handed to its parent with its type
 * and parameters, and the node returned takes that child's own children.
 */
public interface ShellReaderNode
{
   public ShellReaderNode newChild(String type, ShellParameterSource parameters);
}
