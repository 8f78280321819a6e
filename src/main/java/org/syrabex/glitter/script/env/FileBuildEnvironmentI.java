/*
 * Build-time environment for one file, extending GSExecutionEnvironmentI with bookkeeping hooks.
 * The register methods record, each with its CompileObjectMark, where message definitions,
 * broadcasts, message, clone, flag and click event blocks, and variable, function and constructor
 * declarations occur. addRootElement and addPostRootElement take the compiled root elements
 * through two separate methods. Three methods hand out further FileBuildEnvironmentI instances
 * derived from this one, for nested building.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.GRootElementI;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.language.CompileObjectMark;

public interface FileBuildEnvironmentI
					extends GSExecutionEnvironmentI
{
	/**
	 * isAtBlock is recorded alongside the broadcast's message index and parse mark.
	 */
	public void registerBroadcastTrack(MessageIndex messageIndex, 
			CompileObjectMark parseMark, boolean isAtBlock);
	
	public void registerMessageDefTrack(
			MessageIndex messageIndex, 
			CompileObjectMark parseMark);

	public void registerMessageEventBlockTrack(
			MessageIndex messageIndex, 
			CompileObjectMark parseMark);

	public void registerOnCloneBlockTrack(
			CompileObjectMark parseMark);

	public void registerOnFlagBlockTrack(
			CompileObjectMark parseMark);

	public void registerOnClickedBlockTrack(
			CompileObjectMark parseMark);

	/**
	 * 
	 * @param variableName Name of Variable which is tracked formatted according to GlobalVariableIndex
	 * @param variableIndex
	 * @param parseMark
	 */
	public void registerVariableDeclarationTrack(
			String variableName, 
			GlobalVariableIndex variableIndex,
			CompileObjectMark parseMark);

	/**
	 * Function counterpart of registerVariableDeclarationTrack, keyed by a GlobalFunctionIndex.
	 */
	public void registerFunctionDeclarationTrack(
			String functionName, 
			GlobalFunctionIndex functionIndex,
			CompileObjectMark parseMark);
	
	public void registerConstructorDeclarationTrack(
			GlobalFunctionIndex functionIndex, 
			CompileObjectMark parseMark);
	

	public void addRootElement(GRootElementI rootElement);

	public void addPostRootElement(GRootElementI rootElement);

	
	/**
	 * Alternatives to getChild; they share its return type, and each returns a child environment
	 * of its own kind.
	 */
	public FileBuildEnvironmentI getSloppyChild();

	/**
	 * Returns a FileBuildEnvironmentI which represents a "child" of this file environment.  
	 * 
	 * @return A child of this environment.
	 */
	public FileBuildEnvironmentI getChild();

	public FileBuildEnvironmentI getScratchBlockChild();
}
