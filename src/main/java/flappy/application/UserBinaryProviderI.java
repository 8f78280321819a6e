/*
 * A source of binary data that passes memory blocks, as int or short arrays, and a start address
 * to a DataUserI.
 */
package flappy.application;

public interface UserBinaryProviderI 
{
	public void getData(DataUserI user);
	public static interface DataUserI
	{
		public void loadBytes(int baseAddress,int dataLen,int[] data);
		public void loadBytes(int baseAddress,int dataLen,short[] data);
		public void executeAt(int execAddress);		
	}
}
