/*
 * Implements GStageDetailsI through three backdrop methods, which take a step, an index, or a name
 * together with a CompileObjectMark. It also holds an initial costume index that starts at 0.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.solar.language.CompileObjectMark;

public class BPStageDetails implements GStageDetailsI {
	private int initialCostumeIndex_ = 0;
	public void setInitialBackdropToNext() {
		
	}
	public void setBackdropIndex(int newIndex) {
		
	}
	public void setBackdropByName(String costumeName, CompileObjectMark mark) {
		
	}
}
