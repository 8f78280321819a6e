/*
 * Models blueprint expression items: each item reports a BPTypeI and emits itself by calling one
 * setter on a BPItemTargetI passed to instructExpression. Constant items (int, double, boolean,
 * string) also answer queryPrimitive by handing their value to a PrimitiveUser, and IntExp and
 * ZERO return a value from resolveToInt so callers can fold them at compile time. Default methods
 * wrap any item in derived items for addition, negation and logical not. AbstractPrimitiveAdjuster
 * sits between an item and a real target, forwarding each setter and then running a subclass step.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.blueprint.library.BPIntAddition;
import org.syrabex.glitter.blueprint.library.BPNegated;
import org.syrabex.glitter.blueprint.library.BPNotted;
import org.syrabex.glitter.exceptions.NotPossibleException;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.s2builder.StringAccess;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPItemI
	{
	/**
	 * Returns the item itself; the constant classes below override this to build a StringExp of
	 * their text, so IntExp(5) becomes StringExp("5").
	 */
	public default BPItemI toStringItem()
		{
		return this;
		}
		
	/**
	 * Gives the compile-time integer value or throws NotPossibleException; items built by
	 * fromSimple always throw.
	 */
	public long resolveToInt() throws NotPossibleException;

    public void instructExpression(BPItemTargetI target);

    /**
     * Wraps this item in a BPIntAddition node; IntExp overrides this to fold the sum into a new
     * constant instead.
     */
    public default BPItemI getAddInt(long value)
    	{
    	return new BPIntAddition(this, value);
    	}

    public default BPItemI getNegated()
    	{
    	return new BPNegated(this);
    	}

    public default BPItemI getNotted()
    	{
    	return new BPNotted(this);
    	}

    public BPTypeI getType();

    /**
     * Adapts a BPItemSimpleI that can only emit itself into a full item with a fixed type; its
     * resolveToInt always throws, so it is never folded as a constant.
     */
    public static BPItemI fromSimple(BPItemSimpleI simple, BPTypeI type)
    	{
    	return new BPItemI()
    		{
	    	@Override
	    	public long resolveToInt() throws NotPossibleException
	    		{
	    		throw new NotPossibleException();
	    		}

	    	@Override
		    public void instructExpression(BPItemTargetI target)
		    	{
		    	simple.instructExpression(target);
		    	}

	    	@Override
	    	public BPTypeI getType()
	    		{
	    		return type;
	    		}
    		};
    	}
    
    /**
     * Builds a new array one slot longer, with prefix at index 0 and tail shifted to 1 onward, so
     * P with [A, B] gives [P, A, B]; tail is left unchanged and an empty tail gives [P].
     */
    public static BPItemI[] appendFront(BPItemI prefix, BPItemI[] tail)
    	{
    	BPItemI[] result = new BPItemI[tail.length + 1];
    	System.arraycopy(tail, 0, result, 1, tail.length);
    	result[0] = prefix;
    	return result;
    	}
    	
    /**
     * Returns one of the two shared BooleanExp instances instead of allocating a new one.
     */
    public static BPItemI getBoolean(boolean value)
    	{
    	return (value ? TRUE_BOOLEAN : FALSE_BOOLEAN);
    	}
    	
    /**
     * Integer literal whose reported type is the narrowest standard type that fits the value.
     */
    public static final class IntExp extends AbstractGeneralBPItem implements BPItemI
    	{
    	private final long value_;
    	
    	public IntExp(long value)
    		{
    		this.value_ = value;
    		}
    	
    	public String toString()
    		{
    		return "INT:"+value_;
    		}
    		
    	@Override
    	public BPTypeI getType()
    		{
    		// Logs on every call.
    		Debug.println("Int type:", value_);
    		// Traces: 200 gives UBYTE, -5 gives SBYTE, -1000 gives SSHORT, 300 gives USHORT, 70000
    		// gives INT; -20000 matches no inner test and falls through to INT.
    		if (value_ < 0x100)
    			{
    			if (value_ >= 0) return StandardBPTypes.UBYTE_TYPE;
    			if (value_ >= -128) return StandardBPTypes.SBYTE_TYPE;
    			if (value_ >= -16384) return StandardBPTypes.SSHORT_TYPE;
    			}
    		else if (value_ < 65536)
    			{
    			return StandardBPTypes.USHORT_TYPE;
    			}
    		return StandardBPTypes.INT_TYPE;
    		}
    		
    	public long resolveToInt()
    		{
    		return value_;
    		}
    		
    	public final BPItemI getAddInt(long addition)
	    	{
	    	// Folds at compile time, so IntExp(3).getAddInt(4) is IntExp(7); the sum uses Java
	    	// long arithmetic and wraps on overflow.
	    	return new IntExp(value_+addition);
	    	}
    		
    	public BPItemI toStringItem()
    		{
    		return new StringExp(String.valueOf(value_));
    		}
    		
        public void queryPrimitive(PrimitiveUser user)
        	{
        	user.itemIsInt(value_);
        	}
        
        @Override
        public void instructExpression(BPItemTargetI target)
        	{
        	// Always emitted as a long, whatever narrower type getType reports.
        	target.setAsLong(value_);
        	}
		}
		
    /**
     * Shared instances for common small constants.
     */
    public final static BPItemI.IntExp ONE_INT = new IntExp(1);
    
    public final static BPItemI.IntExp TWO_INT = new IntExp(2);
    		
    /**
     * Floating point literal, always typed DOUBLE_TYPE; its string form comes from String.valueOf,
     * so 1.0 gives "1.0".
     */
    public static final class DoubleExp extends AbstractGeneralBPItem implements BPItemI
    	{
    	private final double value_;
    	
    	public DoubleExp(double value)
    		{
    		this.value_ = value;
    		}
    	
    	public String toString()
    		{
    		return "DOUBLE:"+value_;
    		}
    		
    	@Override
    	public BPTypeI getType()
    		{
    		return StandardBPTypes.DOUBLE_TYPE;
    		}
    		
    	public BPItemI toStringItem()
    		{
    		return new StringExp(String.valueOf(value_));
    		}
    		
        public void queryPrimitive(PrimitiveUser user)
        	{
        	user.itemIsDouble(value_);
        	}
        
        @Override
        public void instructExpression(BPItemTargetI target)
        	{
        	target.setAsDouble(value_);
        	}
		}
		
    /**
     * Boolean literal; prefer getBoolean and the shared TRUE_BOOLEAN and FALSE_BOOLEAN over new
     * instances.
     */
    public static final class BooleanExp extends AbstractGeneralBPItem implements BPItemI
    	{
    	private final boolean value_;
    	
    	public BooleanExp(boolean value)
    		{
    		this.value_ = value;
    		}
    		
    	@Override
    	public BPTypeI getType()
    		{
    		return StandardBPTypes.BOOLEAN_TYPE;
    		}
    		
    	public BPItemI toStringItem()
    		{
    		// Concatenation gives "true" or "false".
    		return new StringExp((""+value_));
    		}
    		
        public void queryPrimitive(PrimitiveUser user)
        	{
        	user.itemIsBoolean(value_);
        	}
        
        @Override
        public void instructExpression(BPItemTargetI target)
        	{
        	target.setAsBoolean(value_);
        	}
		}
		
    public final static BooleanExp TRUE_BOOLEAN = new BooleanExp(true);

    public final static BooleanExp FALSE_BOOLEAN = new BooleanExp(false);
		
    /**
     * Void item: emits setAsVoid and reports VOID_TYPE.
     */
    public final static BPItemI VOID = new AbstractGeneralBPItem()
    	{
    	@Override
    	public BPTypeI getType()
	    	{
	    	return StandardBPTypes.VOID_TYPE;
	    	}
    		
    	public void instructExpression(BPItemTargetI target)
	    	{
	    	target.setAsVoid();
	    	}
		};
		
    /**
     * Integer zero typed INT_TYPE; unlike IntExp it emits through setAsInt rather than setAsLong.
     */
    public final static BPItemI ZERO = new AbstractGeneralBPItem()
    	{
        public BPItemI toStringItem()
        	{
        	return new StringExp("0");
        	}
        	
        public long resolveToInt()
        	{
        	return 0;
        	}

        public void queryPrimitive(PrimitiveUser user)
        	{
        	user.itemIsInt(0);
        	}

        @Override
        public void instructExpression(BPItemTargetI target)
            {
            target.setAsInt(0);
            }
			
		@Override
		public BPTypeI getType()
			{
			return StandardBPTypes.INT_TYPE;
			}
		};
			
    /**
     * Null item: emits setAsNull, reports itself as non-primitive, is its own string item, and is
     * typed VOID_TYPE.
     */
    public final static BPItemI NULL = new AbstractGeneralBPItem()
    	{
    	public BPItemI toStringItem()
    		{
    		return this;
    		}
	   
	    public void queryPrimitive(PrimitiveUser user)
	    	{
	    	user.itemIsNotPrimitive();
	    	}
	    	
        @Override
        public void instructExpression(BPItemTargetI target)
            {
            target.setAsNull();
            }

		@Override
		public BPTypeI getType()
			{
			return StandardBPTypes.VOID_TYPE;
			}
    	};
	
    /**
     * Sprite reference typed as INT; it carries the parse mark so the target can be switched to
     * its app view before the reference is set.
     */
    public static final class SpriteRefExp extends AbstractGeneralBPItem implements BPItemI
    	{
    	private final BaseSpriteIndexType index_;
    	private final CompileObjectMark parseMark_;
    
    	public SpriteRefExp(BaseSpriteIndexType index, CompileObjectMark parseMark)
    		{
    		this.index_ = index;
    		this.parseMark_ = parseMark;
    		}

        public BPTypeI getType()
        	{
        	return StandardBPTypes.INT_TYPE;
        	}
    	
        public void instructExpression(BPItemTargetI target)
        	{
        	// The switch to the app target must come first, because setAsSpriteRef is reached only
        	// through the returned BPAppItemTargetI.
        	target.setIsGeneralAppTarget(parseMark_).setAsSpriteRef(index_);
        	}
		}
    		
    /**
     * String literal, already its own string item.
     */
    public final static class StringExp extends AbstractGeneralBPItem implements BPItemI
    	{
    	private final String value_;
    	
    	public StringExp(String value)
    		{
    		this.value_ = value;
    		}
    		
    	public BPItemI toStringItem() {return this;}
    	
        public void queryPrimitive(PrimitiveUser user)
        	{
        	user.itemIsString(value_);
        	}
        
        @Override
        public void instructExpression(BPItemTargetI target)
        	{
        	target.setAsString(value_);
        	}
			
		@Override
		public BPTypeI getType()
			{
			return StandardBPTypes.STRING_TYPE;
			}
		}
		
	/**
	 * String whose text is read from the StringAccess only when the item is emitted, not when it
	 * is built, so a value filled in later is still used.
	 */
	public static final class DelayedStringExp extends AbstractGeneralBPItem implements BPItemI
    	{
    	private final StringAccess access_;
    	
    	public DelayedStringExp(StringAccess access)
    		{
    		this.access_ = access;
    		}
    	
    	public BPItemI toStringItem()
    		{
    		return this;
    		}
    	
        public void queryPrimitive(PrimitiveUser user)
        	{
        	// The text is not known while the program is being built, so the item reports itself
        	// as non-primitive instead of a string.
        	user.itemIsNotPrimitive();
        	}
        
        @Override
        public void instructExpression(BPItemTargetI target)
        	{
        	target.setAsString(access_.getStringValue());
        	}
			
		@Override
    	public BPTypeI getType()
    		{
    		return StandardBPTypes.STRING_TYPE;
    		}
		}
		
	/**
	 * Target wrapper: each setter it implements first forwards the call to base_, then runs
	 * doPostAdjustment, so a subclass can add a step after whatever value the base emitted. The
	 * remaining BPItemTargetI methods are left to concrete subclasses.
	 */
	public static abstract class AbstractPrimitiveAdjuster implements org.syrabex.glitter.general.blueprint.BPItemTargetI, BPAdvancedMathTargetI, BPAppItemTargetI
		{
		private final BPItemTargetI base_;
		private final CompileObjectMark parseMark_;
		
		public AbstractPrimitiveAdjuster(BPItemTargetI base, CompileObjectMark parseMark)
			{
			this.base_ = base;
			this.parseMark_ = parseMark;
			}
	
		@Override
		public BPAdvancedMathTargetI setIsAdvancedMathTarget(CompileObjectMark parseMark)
			{
			// Returns this and ignores parseMark, so advanced-math calls still pass through the
			// adjuster.
			return this;
			}
	
		@Override
		public BPAppItemTargetI setIsGeneralAppTarget(CompileObjectMark parseMark)
			{
			// Returns this, so app calls come back here; the mark given here is ignored and
			// parseMark_ from the constructor is used when forwarding.
			return this;
			}

		/**
		 * Called after each forwarded setter, once base_ has received the value.
		 */
		abstract void doPostAdjustment();

		@Override
		public void setAsIsKeyPressed(BPItemI key) 
			{
			// Calls from the core target interface go straight to base_.
			base_.setAsIsKeyPressed(key);
			doPostAdjustment();
			}

		@Override
		public void setAsRandomValueRangeFloat(BPItemI from, BPItemI to) 
			{
			base_.setAsRandomValueRangeFloat(from, to);
			doPostAdjustment();
			}

		@Override
		public void setAsRandomValueRangeInt(BPItemI from, BPItemI to) 
			{
			base_.setAsRandomValueRangeInt(from, to);
			doPostAdjustment();	
			}

		@Override
		public void setAsTouchingColourIntValue(BPItemI colour) 
			{
			// App-specific calls first switch base_ to its app view using the stored parse mark.
			base_.setIsGeneralAppTarget(parseMark_).setAsTouchingColourIntValue(colour);
			doPostAdjustment();
			}

		@Override
		public void setAsTouchingColourStringValue(BPItemI colour) 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsTouchingColourStringValue(colour);
			doPostAdjustment();
			}

		@Override
		public void setAsIsMousePressed() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsIsMousePressed();
			doPostAdjustment();
			}

		@Override
		public void setAsIsTouchingMouse() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsIsTouchingMouse();
			doPostAdjustment();
			}

		@Override
		public void setAsIsShown() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsIsShown();
			doPostAdjustment();
			}

		@Override
		public void setAsDistanceToMouse() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsDistanceToMouse();
			doPostAdjustment();
			}

		@Override
		public void setAsIsTouchingEdge() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsIsTouchingEdge();
			doPostAdjustment();
			}

		@Override
		public void setAsGetUserName() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsGetUserName();
			doPostAdjustment();
			}

		@Override
		public void setAsGetFoundHostsCount() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsGetFoundHostsCount();
			doPostAdjustment();
			}

		@Override
		public void setAsIsTouchingSprite(BaseSpriteIndexType spriteIndex) 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsIsTouchingSprite(spriteIndex);
			doPostAdjustment();
			}

		@Override
		public void setAsDistanceToSprite(BaseSpriteIndexType spriteIndex) 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsDistanceToSprite(spriteIndex);
			doPostAdjustment();
			}

		@Override
		public void setAsDistanceToSpriteViaName(BPItemI spriteName) 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsDistanceToSpriteViaName(spriteName);
			doPostAdjustment();
			}

		@Override
		public void setAsColourTouchingColour(BPItemI myColour, BPItemI otherColour) 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsColourTouchingColour(myColour, otherColour);
			doPostAdjustment();
			}

		@Override
		public void setAsStringCharAt(BPItemI valueItem, BPItemI indexItem, long startIndex) 
			{
			base_.setAsStringCharAt(valueItem, indexItem, startIndex);
			doPostAdjustment();
			}

		@Override
		public void setAsStringLength(BPItemI stringValue) 
			{
			base_.setAsStringLength(stringValue);
			doPostAdjustment();
			}

		@Override
		public void setAsMouseX() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsMouseX();
			doPostAdjustment();
			}

		@Override
		public void setAsMouseY() 
			{
			base_.setIsGeneralAppTarget(parseMark_).setAsMouseY();
			doPostAdjustment();
			}
			
		@Override
		public void setAsVoid()
			{
			base_.setAsVoid();
			doPostAdjustment();
			}
			
		public void setAsArray(BPItemI[] values)
			{
			base_.setAsArray(values);
			doPostAdjustment();
			}
		}
        		    	
    /**
     * Callback that receives a constant's value; each queryPrimitive shown here calls exactly one
     * of these methods.
     */
    public interface PrimitiveUser
    	{
        public void itemIsInt(long value);
        
        public void itemIsString(String value);

        public void itemIsDouble(double value);

        public void itemIsBoolean(boolean value);

        public void itemIsNotPrimitive();
    	}
    	
    /**
     * Emits setAsVoid and reports VOID_TYPE like VOID, but it is a separate instance, so the two
     * can be told apart by identity.
     */
    public static final BPItemI ERROR_BP = new AbstractGeneralBPItem()
		{
		public void instructExpression(BPItemTargetI target)
			{
			target.setAsVoid();
			}
			
		@Override
		public BPTypeI getType()
			{
			return StandardBPTypes.VOID_TYPE;
			}
		};		 
	}
