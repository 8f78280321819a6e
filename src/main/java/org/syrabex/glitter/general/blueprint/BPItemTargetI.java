/*
 * Receiver of item emission: an item describes itself by calling one setAs... method, and operator
 * setters take their operand items, which the target can in turn instruct into itself. The
 * setIs... methods return a view of the target with extra setters for the C64, advanced math and
 * general app cases. The set...Variables methods return a target for picking a variable from one
 * variable set. VariableAccessI values capture an index now and choose the variable set later,
 * once a target is supplied.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.blueprint.BPExpressionVariableItemTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64ItemTargetI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public interface BPItemTargetI
	{
    /**
     * Each setIs... method takes the parse mark of the source construct and returns a specialised
     * view of this target.
     */
    public abstract BPC64ItemTargetI setIsC64ItemTargetOrNull(CompileObjectMark parseMark);

    public abstract org.syrabex.glitter.general.blueprint.BPAdvancedMathTargetI setIsAdvancedMathTarget(CompileObjectMark parseMark);

    public abstract org.syrabex.glitter.general.blueprint.BPAppItemTargetI setIsGeneralAppTarget(CompileObjectMark parseMark);

    public void setAsInt(int value);

    public void setAsNull();

    public void setAsString(String value);

    public void setAsLong(long value);

    public void setAsDouble(double value);

    public void setAsBoolean(boolean value);

    public void setAsIsKeyPressed(BPItemI key);
        
    public void setAsRandomValueRangeFloat(BPItemI from, BPItemI to);

    public void setAsRandomValueRangeInt(BPItemI from, BPItemI to);

    public void setAsStringCharAt(BPItemI valueItem, BPItemI indexItem, long startIndex);

    public void setAsStringContains(BPItemI string, BPItemI substring);

    public void setAsRuntimeValue(GRuntimeValue value);

    public void setAsStringLength(BPItemI stringValue);
    
    public void setAsSystemFrame();

    public void setAsSystemFrameQuantum();

    public void setAsVoid();

    public void setAsArray(BPItemI[] values);

    public void setAsAddition(BPItemI left, BPItemI right);

    public void setAsStringConcat(BPItemI left, BPItemI right);

    public void setAsNegated(BPItemI value);

    public void setAsNotted(BPItemI value);

    public void setAsEquals(BPItemI left, BPItemI right);

    public void setAsNotEquals(BPItemI left, BPItemI right);

    public void setAsSubtraction(BPItemI left, BPItemI right);

    public void setAsGreaterThan(BPItemI left, BPItemI right, boolean isDouble);

    public void setAsGreaterThanEquals(BPItemI left, BPItemI right, boolean isDouble);

    public void setAsLessThan(BPItemI left, BPItemI right, boolean isDouble);

    public void setAsLessThanEquals(BPItemI left, BPItemI right, boolean isDouble);

    /**
     * Each of these selects a variable set identified by its argument and returns the target on
     * which the variable itself is chosen.
     */
    public BPExpressionVariableItemTargetI setStageVariables(ObjectIndex objectIndex);

    public BPExpressionVariableItemTargetI setSceneStageVariables(SceneIndex objectIndex);

    public BPExpressionVariableItemTargetI setLocalVariables();

    public BPExpressionVariableItemTargetI setSpriteVariables(BaseSpriteIndexType spriteIndex);

    public BPExpressionVariableItemTargetI setSceneSpriteVariables(GlobalSceneSpriteIndex objectIndex);

    /**
     * The bit operations, division and integer and double modulo also take a parse mark for the
     * construct they come from.
     */
    public void setAsBitXOr(BPItemI left, BPItemI right, CompileObjectMark parseMark);

    public void setAsBitOr(BPItemI left, BPItemI right, CompileObjectMark parseMark);

    public void setAsBitAnd(BPItemI left, BPItemI right, CompileObjectMark parseMark);

    public void setAsComplement(BPItemI value, CompileObjectMark parseMark);

    public void setAsDivide(BPItemI left, BPItemI right, CompileObjectMark parseMark);

    public void setAsMultiply(BPItemI left, BPItemI right);

    public void setAsModInt(BPItemI left, BPItemI right, CompileObjectMark parseMark);

    public void setAsModDouble(BPItemI left, BPItemI right, CompileObjectMark parseMark);
    
    public void setAsGetParameter(VariableSetIndex setIndex, LocalParameterIndex parameterIndex, CompileObjectMark parseMark);

    public void setAsBooleanOr(BPItemI left, BPItemI right);

    public void setAsBooleanAnd(BPItemI left, BPItemI right);
    
    /**
     * Defers the choice of variable set until a target exists; getFrom calls the matching
     * set...Variables method on the target passed in.
     */
    public static interface VariableAccessI
    	{
    	public BPExpressionVariableItemTargetI getFrom(BPItemTargetI target);
    	}
    	
    /**
     * Shared access to local variables; it captures nothing, so one instance serves all callers.
     */
    public static final VariableAccessI LOCAL_ACCESS = (target) -> 
    	{
    	return target.setLocalVariables();
    	};
    	
    /**
     * Captures stageIndex; each later getFrom call passes that same index to setStageVariables.
     */
    public static VariableAccessI createStageVariableAccess(ObjectIndex stageIndex)
    	{
    	return (target) -> 
	    	{
	    	return target.setStageVariables(stageIndex);
	    	};
    	}
    	
    /**
     * Same pattern as above, for the stage variables of a scene.
     */
    public static VariableAccessI createSceneStageVariableAccess(SceneIndex stageIndex)
    	{
    	return (target) -> 
	    	{
	    	return target.setSceneStageVariables(stageIndex);
	    	};
    	}
    	
    /**
     * Same pattern, selecting the variables of the captured sprite.
     */
    public static VariableAccessI createSpriteVariableAccess(BaseSpriteIndexType spriteIndex)
    	{
    	return (target) -> 
	    	{
	    	return target.setSpriteVariables(spriteIndex);
	    	};
    	}

    /**
     * Same pattern, for a sprite identified by its global scene index.
     */
    public static VariableAccessI createSceneSpriteVariableAccess(GlobalSceneSpriteIndex spriteIndex)
    	{
    	return (target) -> 
	    	{
	    	return target.setSceneSpriteVariables(spriteIndex);
	    	};
    	}
	}
