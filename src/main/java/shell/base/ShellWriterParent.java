/*
 * Factory for named child nodes on a writable tree, each returned as a ShellWriterNode.
 */
package shell.base;

/**
 * Something writable children can be added to.
 */
public interface ShellWriterParent
{
   public ShellWriterNode createChild(String name);
}
