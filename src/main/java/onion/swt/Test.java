/*
 * Declares a program entry point whose main method does nothing.
 */
package onion.swt;

public class Test
{
	public static void main(String[] args)
	{
	}
}
