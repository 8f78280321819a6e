package org.syrabex.glitter.util;

// Static class whose only purposes is to have placeholder functions that can
// be used to identify certain major event types.   
public class Markers {

	// a new scene setup as taken place
	//   these are intended to be places where listeners to * all* scene setup events can be placed
	// people creating *additions* that add independant lil scene types need not worry about this
	public static final void newSceneStuff() {}

	/**
	 * Does nothing, like newSceneStuff. Calls to it act only as markers found by searching for
	 * callers.
	 */
	public static void htmlNotFinished() {}
}
