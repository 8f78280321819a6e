/*
 * Defines the context a script is compiled against: code building script expressions reports clone
 * calls (of another sprite or of itself), uses of global variables and functions, and sounds to
 * it. It also answers what kind of container the script belongs to and which object runs it.
 */
package org.syrabex.glitter.script.exec;

import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.solar.language.CompileObjectMark;

/**
 Represents the environment that a script is executed within.
 */
public interface GSExecutionEnvironmentI {
	public void registerCloneCall(BaseSpriteIndexType index, CompileObjectMark spriteMark);

    public void registerSelfClone(CompileObjectMark spriteMark);

    /**
     * Takes the plain name alongside the resolved index and a mark, so one use is recorded with
     * both its lookup key and a compile mark.
     */
    public void registerVariableUsage(
            String varName,
            GlobalVariableIndex globalVariableIndex,
            CompileObjectMark variableMark);

    public void registerFunctionUsage(
            String functionName,
            GlobalFunctionIndex functionIndex,
            CompileObjectMark nameErrorMark);

    public boolean isRootLevel();

    public boolean isStage();
    
    public boolean isSprite();

    public ContainerType getContainerType();
    
    public boolean isSloppy();

    public ObjectIndex getExecutionObjectIndex();
    
    public void registerSoundUse(GSoundBuild build);
}
