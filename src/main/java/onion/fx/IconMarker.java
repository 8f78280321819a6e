/*
 * Gives each marker a distinct index from a shared counter starting at zero.
 */
package onion.fx;

public class IconMarker{
	private static int globalMarkerIndex_=0;

	private final int myIndex_;

	public IconMarker(){
		myIndex_=globalMarkerIndex_++;
	}

	public int getIndex(){return myIndex_;}
}
