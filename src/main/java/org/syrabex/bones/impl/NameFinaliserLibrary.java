/*
 * Builds identifier strings from a list of name elements for five kinds of name, each a
 * NameFinalizer constant built on BaseFinalizer. Every finaliser appends its text to the caller's
 * workspace buffer and returns the buffer's contents. METHODS and LOCAL_VARIABLES use
 * createLocalFinalName, INSTANCE_VARIABLES uses it and then adds a trailing underscore, and
 * CONSTANT_VARIABLES and TYPES capitalise every element. A nonzero duplicate count is added as an
 * underscore and the number.
 */
package org.syrabex.bones.impl;

import org.syrabex.bones.base.NameFinalizer;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;

public final class NameFinaliserLibrary {

    /**
     * Routes the single-name call through the array form, so each finaliser only implements
     * getFinalName; for example getFinalNameSimple(0, "count", buf) gives the same text as
     * getFinalName(0, {"count"}, buf).
     */
    @SuppressWarnings("unused")
    private static abstract class BaseFinalizer implements NameFinalizer {
		//Simple case: the name is treated as a single segment
		@Override
		public final String getFinalNameSimple(final int duplicateCount, final String name, final SimpleStringBuffer workspaceStringBuffer) {
			Debug.futureFeatureMarker("optimise");
			return getFinalName(duplicateCount, new String[] {name}, workspaceStringBuffer);
		}
    }
    
    public static final NameFinalizer INSTANCE_VARIABLES = new BaseFinalizer() {
			@Override
			public String getFinalName(
					final int duplicateCount,
					final String[] nameElements,
					final SimpleStringBuffer workspaceStringBuffer) {
				// The first element is decapitalised and the rest capitalised, so {"max","count"}
				// with duplicate 2 gives maxCount_2, which the step below turns into maxCount_2_.
				NameFinaliserLibrary.createLocalFinalName(duplicateCount, nameElements, workspaceStringBuffer);
				//Instance variables always end with an '_'
				if(!workspaceStringBuffer.isEndsWith('_')) {
					workspaceStringBuffer.appendChar('_');
				}
				return workspaceStringBuffer.toString();
			}
    };

    public static final NameFinalizer CONSTANT_VARIABLES = new BaseFinalizer() {
		@Override
		public String getFinalName(
				final int duplicateCount,
				final String[] nameElements,
				final SimpleStringBuffer workspaceStringBuffer) {
			createConstantFinalName(duplicateCount, nameElements, workspaceStringBuffer);
			return workspaceStringBuffer.toString();
		}
    };

    /**
     * Every element is capitalised, so {"max","count"} with duplicate 3 gives MaxCount_3, and with
     * duplicate 0 gives MaxCount.
     */
    public static final NameFinalizer TYPES = new BaseFinalizer() {
		@Override
		public String getFinalName(
				int duplicateCount,
				final String[] nameElements,
				final SimpleStringBuffer workspaceStringBuffer) {
			for(int i=0; i<nameElements.length; i++) {
				workspaceStringBuffer.appendCapitalised(nameElements[i]);
			}
			if(duplicateCount!=0) {
				workspaceStringBuffer
					.appendChar('_')
					.appendInt(duplicateCount);
			}
			return workspaceStringBuffer.toString();
		}
    };

    public static final NameFinalizer METHODS = new BaseFinalizer() {
		@Override
		public String getFinalName(
				final int duplicateCount,
				final String[] nameElements,
				final SimpleStringBuffer workspaceStringBuffer) {
			createLocalFinalName(duplicateCount, nameElements, workspaceStringBuffer);
			return workspaceStringBuffer.toString();
		}
    };

    public static final NameFinalizer LOCAL_VARIABLES = new BaseFinalizer() {
		@Override
		public String getFinalName(
				final int duplicateCount, 
				final String[] nameElements,
				final SimpleStringBuffer workspaceStringBuffer) {
			createLocalFinalName(duplicateCount, nameElements, workspaceStringBuffer);
			return workspaceStringBuffer.toString();
		}
    };
    
    /**
     * Needs at least one element, since an empty array throws ArrayIndexOutOfBoundsException at
     * nameElements[0]. Text is only appended; nothing here empties the buffer first.
     */
    private static final void createLocalFinalName(
			final int duplicateCount,
			final String[] nameElements,
			final SimpleStringBuffer workspaceStringBuffer) {
		workspaceStringBuffer.appendDecapitalised(nameElements[0]);
		for(int i=1; i<nameElements.length; i++) {
			workspaceStringBuffer.appendCapitalised(nameElements[i]);
		}
		// Any nonzero count, negative included, adds the suffix; zero leaves the name bare.
		if(duplicateCount!=0) {
			workspaceStringBuffer
				.appendChar('_')
				.appendInt(duplicateCount);
		}
    }

    /**
     * Gives the same text as TYPES: all elements capitalised, then the suffix; for example
     * {"max","size"} with 0 gives MaxSize.
     */
    private static final void createConstantFinalName(
			final int duplicateCount,
			final String[] nameElements,
			final SimpleStringBuffer workspaceStringBuffer) {
		for(int i=0; i<nameElements.length; i++) {
			workspaceStringBuffer.appendCapitalised(nameElements[i]);
		}
		if(duplicateCount!=0) {
			workspaceStringBuffer
				.appendChar('_')
				.appendInt(duplicateCount);
		}
    }
          
}
