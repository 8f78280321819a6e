/*
 * Holds a fixed-length sequence of SB2 items and writes them as one nested JSON array, with each
 * item building itself into that array in index order.
 */
package org.syrabex.glitter.s2builder;

import shell.library.ListJSONArrayStore;

public final class SB2ArrayBlock extends AbstractNonPrimitiveSB2Item implements SB2ItemI {
	private final SB2ItemI[] values_;

	/**
	 * Slots start empty; every index must be set before buildJSONX, which calls buildJSONX on each
	 * element.
	 */
	public SB2ArrayBlock(int parameterCount) {
		values_=new SB2ItemI[parameterCount];
	}
	
	/**
	 * The varargs array is kept as given, so setItem writes into the caller's array when one is
	 * passed directly.
	 */
	public SB2ArrayBlock(SB2ItemI... values) {
		values_=values;
	}
	
	public void setItemString(int index,String value) {
		values_[index]=new SB2ItemI.StringExp(value);
	}
	
	public void setItemInt(int index,int value) {
		values_[index]=new SB2ItemI.IntExp(value);
	}

	public void setItemDouble(int index,double value) {
		values_[index]=new SB2ItemI.DoubleExp(value);
	}

	public void setItemBoolean(int index,boolean value) {
		values_[index]=new SB2ItemI.BooleanExp(value);
	}

	public void setItem(int index,SB2ItemI item) {
		values_[index]=item;
	}

	public void buildJSONX(ListJSONArrayStore commands,SBExportParent scripts) {
		ListJSONArrayStore subArray=commands.addArrayValue();
		
		int length=values_.length;
		for(int i=0;i<length;i++)
			values_[i].buildJSONX(subArray,scripts);
	}
}
