/*
 * Queries and requests a running statement makes of the object it runs in: input state, random
 * numbers, the timer, its own sprite and other sprites, stage bounds, costumes and backdrops,
 * sounds, networking, scenes and variable storage. Sprite code gets it through SpriteContainerI
 * and stage code through StageContainerI; both extend it and are passed to the update methods of
 * ProcessStatement. Several lookups come in two forms, one by a resolved index and one by a name,
 * and some of the name forms also take a CompileObjectMark.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.IRGlobals;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public interface IRProcessEnvironment  {
	
	//------- general--------------------------------------------------
	void logGeneralError(String string,
			CompileObjectMark blameMark);
	
	public void logMarkUpdate(//TODO: move to process manager... 
			MarkIndex fire, GRuntimeValue result);
	
	long getRandomInt(long lowerInc, long upperInc);
	double getRandomDouble(double lowerInc, double upper);
	double getMouseX();
	double getMouseY();
	double getRandom();
	

	//-------------------------------------------
	// together in one place since you would forget this stuff
	// otherwise
	
	boolean isKeyPressed(String value);
	boolean isMousePressed();
	boolean isTouchingPoint(double x, double y);
	
	//---------------
	// Sprites and backdrops/costumes
	boolean isValidCostumeIndex(int value);
	int getThisCostumeIndex();
	void setBackdropIndex(int index);
	void setBackdropByName(String backdropName, CompileObjectMark blameMark);
	void nextBackdropRequested();
	
	void dumpVarsRequested();
	void dumpStageVarsRequested();
	void dumpMyVarsRequested();
	
	IRGlobals getGlobals();
	
	long getDaysSince2000();
	
	// get current frame, truly unique over the course of the sequence.
	//FIXME: is this the right thing here, if we run as multi host an accuracy may be lost...
	long getSystemFrame();//not lamport, just frame count
	
	
	String getLastAnswer();
	
	//get sprite values.
	double getThisSpriteX();
	double getThisSpriteY();
	double getThisSpriteHeading();
	double getThisSpriteAngle();
	double getThisSpriteSize100();
	
	int getStageWidth();
	int getStageHeight();
	int getStageLeft();
	int getStageRight();
	int getStageTop();
	int getStageBottom();

	String getCostumeName();
	String getBackdropName();
	
	int getCostumeIndex();
	int getBackdropIndex();

	boolean isTouchingMouse();
	boolean isTouchingEdge();
	
	boolean isClone();
	
	//--------------------------
	// connected objects
	boolean isClient();
	boolean isServer();
	
	//-----------
	
	double getDistanceToMouse();
	double getDistanceToSprite(BaseSpriteIndexType within);
	
	double getOtherSpriteX(BaseSpriteIndexType within);
	double getOtherSpriteY(BaseSpriteIndexType within);
	double getOtherSpriteHeading(BaseSpriteIndexType within);
	double getOtherSpriteNormalAngle(BaseSpriteIndexType within);
	double getOtherSpriteScale100(BaseSpriteIndexType within);
	
	/**
	 * Turns a sprite name into the index that the index-based sprite queries take, or gives null
	 * when nothing matches; the name overloads below offer the same queries without this step.
	 */
	BaseSpriteIndexType getSpriteIndexOrNull(String sprite);
	double getDistanceToSprite(String sprite);
	boolean isTouchingSprite(BaseSpriteIndexType touching);
	boolean isTouchingSprite(String other, CompileObjectMark blame);
	boolean isTouchingColour(int colour);
	boolean isColourTouchingColour(int myColour, int colour);
	
	/**
	 * A clone takes only the base index, while a new sprite also receives runtime argument values
	 * and a mark.
	 */
	void requestCloneSprite(BaseSpriteIndexType baseIndex);
	void requestNewSprite(BaseSpriteIndexType targetSprite,GRuntimeValue[] arguments,
			CompileObjectMark blameMark);

	
	//------------------------------
	// timer
	double getTimer();
	void resetTimer();
	
	
	//-----------------------------
	void stopObjectScriptsRequested();
	String getUserName();
	
	
	SceneIndex getSceneIndexOrNull();
	ObjectIndex getTriggerSourceIndexOrNull();
	
	GlobalSceneSpriteIndex getMyGlobalObjectUIDOrNull();
	
	
	int getOtherSpriteCostumeIndex(BaseSpriteIndexType otherSprite);
	String getOtherSpriteCostumeName(BaseSpriteIndexType otherSprite);
	
	//------------- networking-------------------
	
	
	//to make it easier to use find hosts blockly type things
	int getFoundHostsCount();
	
	public boolean isShown();
	
	public long getCurrentFrameQuantumNumber();
	
	/**
	 * Sound can be started by index or by name; both hand back the audio clip.
	 */
	public GlitterAudioClipI playSound(SoundIndex sound);
	public GlitterAudioClipI playSoundByName(String sound);
	
	public ObjectIndex getContainerIndex();
	
	/**
	 * Reads go through getRootFileVariable and writes through getFileVariableForWrite, which also
	 * takes a mark; the deprecated overload finds the value by an ObjectIndex plus an array
	 * position instead of a VariableIndex.
	 */
	public GRuntimeValue getRootFileVariable(VariableIndex index);
	@Deprecated// needs NodeIndex, not ObjectIndex.... 
	public GRuntimeValue getRootFileVariable(ObjectIndex nodeIndex, final int arrIndex);

	public GRuntimeValue getFileVariableForWrite(VariableIndex fileVar, CompileObjectMark mark);

	/**
	 * Variable-set values are addressed by the set's index plus a binding position inside it, with
	 * separate calls for writing and reading.
	 */
	public GRuntimeValue getVariableForWrite(VariableSetIndex varContainerIndex, int bindingIndex, CompileObjectMark blameMark);
	public GRuntimeValue getVariableForRead(VariableSetIndex varContainerIndex, int bindingIndex, CompileObjectMark blameMark);
}
