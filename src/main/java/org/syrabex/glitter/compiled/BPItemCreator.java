/*
 * Converts a compile-time runtime value into a blueprint item. A BPItemCreator is passed to
 * GRuntimeValue.informUserOfValue, which calls back the setter for the value's kind. The setter
 * stores the matching BPItemI, and getResult returns it. Arrays are converted element by element
 * into a BPArrayBlock, reusing the same creator for each element. The static helpers either
 * convert a value at once (getValue) or wrap it in an item that converts on each use.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPArrayBlock;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.exceptions.NotPossibleException;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GRuntimeValueUserI;

public class BPItemCreator implements GRuntimeValueUserI{
	private BPItemI value_;
	private final CompileObjectMark parseMark_;
	
	public BPItemCreator(CompileObjectMark parseMark){
		parseMark_ = parseMark;
	}
	
	@Override
	public void setIsVoid() {
		value_ = BPItemI.VOID;
	}

	@Override
	public void setIsIntValue(long value) {
		value_ = new BPItemI.IntExp(value);
	}

	@Override
	public void setIsDoubleValue(double value) {
		value_ = new BPItemI.DoubleExp(value);
	}

	@Override
	public void setIsStringValue(String value) {
		value_ = new BPItemI.StringExp(value);
	}

	@Override
	public void setIsBooleanValue(boolean value) {
		value_ = new BPItemI.BooleanExp(value);
	}
	
	@Override
	public void setIsObjectValue(Object value) {
		// Only sprite index objects become an item. For any other object, value_ keeps whatever it
		// held, which inside setAsArray is null.
		if(value instanceof BaseSpriteIndexType){
			value_ = new BPItemI.SpriteRefExp((BaseSpriteIndexType)value, parseMark_);
		}
	}
	
	@Override
	public void setIsRuntimeObjectValue(GRuntimeObject value) {
		throw Debug.finishMeMarker();
	}
	
	@Override
	public void setIsDelayedValue(GDelayedValue value) {
		throw Debug.finishMeMarker();
	}
	
	public BPItemI getResult(){
		// With assertions disabled, a missing value comes back as null.
		assert (value_ != null);
		return value_;
	}
	
	@Override
	public void setAsArray(GRuntimeValue[] values, int arrayLength) {
		BPItemI[] elements = new BPItemI[arrayLength];
		// Elements are filled from the last to the first. value_ is cleared before each one, so an
		// element whose setter stores nothing ends up null instead of holding the previous
		// element's item.
		for(int i = arrayLength - 1; i >= 0; i--){
			value_ = null;
			values[i].informUserOfValue(this);
			elements[i] = value_;
		}
		// Replaces the last element's item, so value_ ends as the whole block.
		value_ = new BPArrayBlock(elements);
	}
	
	public static final BPItemI createDelayedBPItem(GRuntimeValue parent, BPTypeI type, CompileObjectMark parseMark){
		return new DelayedBPItemI(parent, type, parseMark);
	}
	
	public static final BPItemI getValue(GRuntimeValue value, CompileObjectMark parseMark){
		BPItemCreator c = new BPItemCreator(parseMark);
		value.informUserOfValue(c);
		return c.getResult();
	}
	
	/**
	 * Keeps the parent value and converts it only when needed. resolveToInt reads the parent's int
	 * directly, and getType returns the type fixed at creation.
	 */
	private static final class DelayedBPItemI implements BPItemI{
		private final GRuntimeValue parent_;
		private final BPTypeI type_;
		private final CompileObjectMark parseMark_;
		
		private DelayedBPItemI(GRuntimeValue parent, BPTypeI type, CompileObjectMark parseMark){
			parent_ = parent;
			type_ = type;
			parseMark_ = parseMark;
		}
		
		@Override
		public long resolveToInt() throws NotPossibleException {
			return parent_.getIntValue();
		}
		
		@Override
		public void instructExpression(BPItemTargetI target) {
			// Builds a fresh creator from the parent on every call and passes the target to the
			// item it produces.
			BPItemCreator.getValue(parent_, parseMark_).instructExpression(target);
		}
		
		@Override
		public BPTypeI getType() {
			return type_;
		}
	}
}
