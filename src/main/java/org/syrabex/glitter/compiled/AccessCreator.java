/*
 * Turns a compile-time runtime value into a process access of one required kind: int, double or
 * boolean. Each nested creator is a visitor handed to a value, which reports its kind by calling
 * one of the setIs methods. The creator stores the matching access, and getValue returns it
 * afterwards. Literal values become fixed accesses that carry the optional parse mark. Void and
 * array values map to zero or false, and runtime-object and delayed values throw through
 * Debug.finishMeMarker.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.internalrunner.process.access.FixedDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.FixedIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GRuntimeValueUserI;

public class AccessCreator {
	/**
	 * Collects one value as a ProcessIntAccess. value_ stays null, so getValue returns null, until
	 * a setter has run. The parse mark may be null and is passed as it is into every fixed access
	 * built here.
	 */
	public static final class ProcessIntCreator implements GRuntimeValueUserI{
		private ProcessIntAccess value_;
		private final CompileObjectMark valueParseMarkOrNull_;
		
		public ProcessIntCreator(CompileObjectMark valueParseMarkOrNull){
			valueParseMarkOrNull_ = valueParseMarkOrNull;
		}
		
		public ProcessIntAccess getValue(){
			return value_;
		}
		
		@Override
		public void setIsVoid() {
			value_ = ProcessIntAccess.ZERO;
		}
	
		@Override
		public void setIsIntValue(long value) {
			value_ = new FixedIntAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsDoubleValue(double value) {
			value_ = new FixedDoubleAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsStringValue(String value) {
			// The text is handed to FixedIntAccess's String constructor, which does any conversion
			// to an int.
			value_ = new FixedIntAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsBooleanValue(boolean value) {
			value_ = new FixedIntAccess(value, valueParseMarkOrNull_);
		}
		
		@Override
		public void setIsObjectValue(Object value) {
			// A plain object is first reduced to an int through GlitterUtils.getAsInt and then
			// fixed.
			value_ = new FixedIntAccess(GlitterUtils.getAsInt(value), valueParseMarkOrNull_);
		}
		
		@Override
		public void setAsArray(GRuntimeValue[] values, int arrayLength) {
			// The elements are never read, so an array of any length, including zero, yields a
			// fixed 0.
			value_ = new FixedIntAccess(0L, valueParseMarkOrNull_);
		}
		
		@Override
		public void setIsRuntimeObjectValue(GRuntimeObject value) {
			throw Debug.finishMeMarker();
		}
		
		@Override
		public void setIsDelayedValue(GDelayedValue value) {
			throw Debug.finishMeMarker();
		}
	}
	
	/**
	 * Collects one value as a ProcessDoubleAccess. It works like ProcessIntCreator: value_ is null
	 * until a setter runs, and every fixed access gets the same optional parse mark.
	 */
	public static final class ProcessDoubleCreator implements GRuntimeValueUserI{
		private ProcessDoubleAccess value_;
		private final CompileObjectMark valueParseMarkOrNull_;
		
		public ProcessDoubleCreator(CompileObjectMark valueParseMarkOrNull){
			valueParseMarkOrNull_ = valueParseMarkOrNull;
		}
		
		public ProcessDoubleAccess getValue(){
			return value_;
		}
		
		@Override
		public void setIsVoid() {
			value_ = ProcessDoubleAccess.ZERO;
		}
	
		@Override
		public void setIsIntValue(long value) {
			value_ = new FixedIntAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsDoubleValue(double value) {
			value_ = new FixedDoubleAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsStringValue(String value) {
			// The text is handed to FixedDoubleAccess's String constructor, which does any
			// conversion to a double.
			value_ = new FixedDoubleAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsBooleanValue(boolean value) {
			value_ = new FixedDoubleAccess(value, valueParseMarkOrNull_);
		}
		
		@Override
		public void setIsObjectValue(Object value) {
			// An object is read as an int through GlitterUtils.getAsInt and stored as a
			// FixedIntAccess, not as a double access.
			value_ = new FixedIntAccess(GlitterUtils.getAsInt(value), valueParseMarkOrNull_);
		}
	
		@Override
		public void setAsArray(GRuntimeValue[] values, int arrayLength) {
			// The elements are never read, and any array yields a fixed 0.0.
			value_ = new FixedDoubleAccess(0.0, valueParseMarkOrNull_);
		}
		
		@Override
		public void setIsRuntimeObjectValue(GRuntimeObject value) {
			throw Debug.finishMeMarker();
		}
		
		@Override
		public void setIsDelayedValue(GDelayedValue value) {
			throw Debug.finishMeMarker();
		}
	}
	
	/**
	 * Collects one value as a ProcessBooleanAccess. Int and double values keep a numeric fixed
	 * access, while the other kinds go through ProcessBooleanAccess.getInstance.
	 */
	public static final class ProcessBooleanCreator implements GRuntimeValueUserI{
		private ProcessBooleanAccess value_;
		private final CompileObjectMark valueParseMarkOrNull_;
		
		public ProcessBooleanCreator(CompileObjectMark valueParseMarkOrNull){
			valueParseMarkOrNull_ = valueParseMarkOrNull;
		}
		
		public ProcessBooleanAccess getValue(){
			return value_;
		}
		
		@Override
		public void setIsIntValue(long value) {
			value_ = new FixedIntAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsDoubleValue(double value) {
			value_ = new FixedDoubleAccess(value, valueParseMarkOrNull_);
		}
	
		@Override
		public void setIsVoid() {
			// Void is read as false, the same as an array.
			value_ = ProcessBooleanAccess.getInstance(false);
		}
	
		@Override
		public void setIsStringValue(String value) {
			value_ = ProcessBooleanAccess.getInstance(value);
		}
	
		@Override
		public void setIsBooleanValue(boolean value) {
			value_ = ProcessBooleanAccess.getInstance(value);
		}
		
		@Override
		public void setIsObjectValue(Object value) {
			// The object is reduced to an int first, and getInstance then maps that int to a
			// boolean access.
			value_ = ProcessBooleanAccess.getInstance(GlitterUtils.getAsInt(value));
		}
		
		@Override
		public void setAsArray(GRuntimeValue[] values, int arrayLength) {
			value_ = ProcessBooleanAccess.getInstance(false);
		}
		
		@Override
		public void setIsRuntimeObjectValue(GRuntimeObject value) {
			throw Debug.finishMeMarker();
		}
		
		@Override
		public void setIsDelayedValue(GDelayedValue value) {
			throw Debug.finishMeMarker();
		}
	}
}
