/*
 * Extends ShellWriterParent with typed parameter declarations: each create method takes a label
 * and a default value and returns a handle for that parameter, such as a
 * ShellWriterBooleanArrayParameter whose setValue takes a whole array or a slice. The node also
 * offers reset and deleteFromParent.
 */
package shell.base;

public interface ShellWriterNode extends ShellWriterParent
{
   public void reset();

   public ShellWriterIntParameter createIntParameter(String label, int defaultValue);
   public ShellWriterDoubleParameter createDoubleParameter(String label, double defaultValue);
   public ShellWriterStringParameter createStringParameter(String label, String defaultValue);
   public ShellWriterBooleanParameter createBooleanParameter(String label, boolean defaultValue);

   public ShellWriterDoubleArrayParameter createDoubleArrayParameter(String label, double[] defaultValue);
   public ShellWriterStringArrayParameter createStringArrayParameter(String label, String[] defaultValue);
   public ShellWriterBooleanArrayParameter createBooleanArrayParameter(String label, boolean[] defaultValue);
   public ShellWriterIntArrayParameter createIntArrayParameter(String label, int[] defaultValue);
   public ShellWriterByteArrayParameter createByteArrayParameter(String label, byte[] defaultValue);

   public void deleteFromParent();
}
