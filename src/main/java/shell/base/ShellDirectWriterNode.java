/*
 * Writes a node tree directly: typed values are set by name on the current node, addChild returns
 * a writer for a named child, and endNode ends the current node.
 */
package shell.base;

public interface ShellDirectWriterNode
{
   public void setIntParameter(String name, long value);
   public void setDoubleParameter(String name, double v);
   public void setStringParameter(String name, String v);
   public void setBooleanParameter(String name, boolean v);
   public void setIntArrayParameter(String name, int[] v);
   public void setByteArrayParameter(String name, byte[] v);

   public ShellDirectWriterNode addChild(String name);

   public void endNode();
}
