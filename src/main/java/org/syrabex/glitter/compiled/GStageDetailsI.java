/*
 * Operations that change the stage's starting backdrop by stepping to the next one, by index or by
 * name; NULL_DETAILS ignores all three.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.solar.language.CompileObjectMark;

public interface GStageDetailsI {

	void setInitialBackdropToNext();
	void setBackdropIndex(int newIndex);
	void setBackdropByName(String costumeName,CompileObjectMark parseMark);

	
	GStageDetailsI NULL_DETAILS = new GStageDetailsI() {

		public void setInitialBackdropToNext() {}
		public void setBackdropIndex(int newIndex) {}
		public void setBackdropByName(String costumeName,CompileObjectMark parseMark) {}
		
		
	};
}
