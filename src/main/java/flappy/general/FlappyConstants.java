/*
 * Holds a compile-time debug flag, set to false.
 */
package flappy.general;

public class FlappyConstants 
{
	public static final boolean DO_EXCESS_DEBUG=false;
}
