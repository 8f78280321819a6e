/*
 * Receives a tree of named values: getChild steps into a named child, setUnnamedChildren hands
 * back count child targets to fill in turn, and the typed setters store one named value each, with
 * setIntParameter taking a long.
 */
package shell.base;

public interface DataTreeTarget
{
   public DataTreeTarget getChild(String name);

   public DataTreeTarget[] setUnnamedChildren(int count);

   public void setIntParameter(String name, long value);
   public void setDoubleParameter(String name, double value);
   public void setBooleanParameter(String name, boolean value);
   public void setLongParameter(String name, long value);
   public void setStringParameter(String name, String value);
   public void setBinaryDataParameter(String name, byte[] value);
   public void setIntArrayParameter(String name, int[] value);
   public void setDoubleArrayParameter(String name, double[] value);
   public void setBooleanArrayParameter(String name, boolean[] value);
   public void setStringArrayParameter(String name, String[] value);
}
