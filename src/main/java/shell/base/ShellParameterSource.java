/*
 * Reads named parameters by label: each request method takes a default value of the same type as
 * its fallback, isParamater tests a label, and getAllParameterNames returns the labels as a string
 * array.
 */
package shell.base;

public interface ShellParameterSource
{
   public boolean isParamater(String label);

   public int requestIntValue(String label, int defaultValue);
   public int[] requestIntArrayValue(String label, int[] defaultValue);
   public byte[] requestByteArrayValue(String label, byte[] defaultValue);

   public double requestDoubleValue(String label, double defaultValue);
   public boolean requestBooleanValue(String label, boolean defaultValue);
   public String requestStringValue(String label, String defaultValue);

   public long requestLongValue(String label, long defaultValue);

   public double[] requestDoubleArrayValue(String label, double[] defaultValue);
   public boolean[] requestBooleanArrayValue(String label, boolean[] defaultValue);
   public String[] requestStringArrayValue(String label, String[] defaultValue);

   public String[] getAllParameterNames();
}
