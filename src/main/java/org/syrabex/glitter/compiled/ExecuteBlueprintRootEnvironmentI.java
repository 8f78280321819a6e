/*
 * Declares the services that blueprint generation asks of its root context. These include the
 * primary structure set, tracking marks for items, network variable and message indices, flag and
 * message event indices, child general data, message name and constructor registration, and the
 * runtime environment. Only the contract is declared here, so allocation order and uniqueness
 * rules come from each implementation.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPParameter;
import org.syrabex.glitter.blueprint.BPStructureSet;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.SpecificExecutionRootUserI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetMessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;

public interface ExecuteBlueprintRootEnvironmentI {
	public BPStructureSet getPrimaryStructureSet();
	public BPTrack allocateTrackingMark(String name, BPItemI item, BPTypeI type, CompileObjectMark parseMark);
	public NetVariableIndex allocatedNetVariableIndex(VariableIndex cloudID);
	public NetMessageIndex allocatedNetMessageIndex(MessageIndex internalID);
	public GRuntimeEnvironmentI getRuntimeEnvironment();
	/**
	 * Gives child general data built from an offset added to the local-global offset, a variable
	 * space and a command set.
	 */
	public ExecuteBlueprintGeneralData createChild(int addToLocalGlobalOffset, VariableSpaceIndex var, BCommandSet com_);
	/**
	 * Hands the caller's specific-execution user to the implementation; may end with
	 * AlgorithmHaltedException.
	 */
	public void querySpecifics(SpecificExecutionRootUserI user) throws AlgorithmHaltedException;
	EventIndex allocateFlagEvent();
	EventIndex allocateMessageEvent();
	void registerGlobalMessageName(MessageIndex messageID, String macro, String title);
	/**
	 * Takes the construction parameters, the commands to generate, the variable set and a debug
	 * flag in one call.
	 */
	void registerConstructor(BPParameter[] constRuctionVariables, BCommandSet commandsToGenerate, VariableSetIndex myVars,
			boolean debugFlag);
}
