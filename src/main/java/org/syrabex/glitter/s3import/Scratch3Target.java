/*
 * Carries one Scratch 3 target, either the stage or a sprite, from its parsed JSON through to a
 * Glitter object. The constructor registers the target with the environment and builds the costume
 * and sample wrappers. It then hands every block to a script importer, which fills the local
 * script-bit and procedure maps. buildVariables fills this target's variable, list and message
 * maps and merges them into the project-wide maps. createGlitterObjects prints declarations only
 * for what those maps hold, then prints the imported code and builds a stage or sprite from the
 * text.
 */
package org.syrabex.glitter.s3import;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3SampleJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3TargetJSONBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class Scratch3Target {

	private final S3TargetJSONBlock baseJSON_;
	private final Scratch3Costume[] costumes_;
	private final Scratch3Sample[] samples_;
	private final int spriteNumber_;
	private final String usedName_;   //Object name
	private final S3ScriptImporter scriptImporter_;
	/**
	 * The variable, list, message and procedure maps are keyed by Scratch ID and hold only what
	 * this target declares; the project-wide maps are passed in to buildVariables.
	 */
	private final HashMap<String, S3Variable> variableLookup_;
	private final HashMap<String, S3List> listLookup_;
	private final HashMap<String, S3Message> messageLookup_;
	private final HashMap<String, S3ProcDef> localProcLookup_;
	/**
	 * Filled by the script importer while the constructor runs; read through both environment
	 * views this class hands out.
	 */
	private final HashMap<String, S3ScriptBit> localScriptBits_;

	public Scratch3Target(final S3TargetJSONBlock baseJSON,int spriteNumber,Map<String, S3ProcDef> allProcLookup,
			SimpleVector<S3ProcDef> allProcStore,S3Environment environment, S3ImportSettings importSettings){
		baseJSON_ = baseJSON;
		spriteNumber_ = spriteNumber;
		variableLookup_ = new HashMap<>();
		listLookup_ = new HashMap<>();
		messageLookup_ = new HashMap<>();
		localProcLookup_ = new HashMap<>();
		// Passes the stage flag, the JSON name and the sprite number, and keeps whatever name the
		// environment returns.
		usedName_ = environment.registerObject(baseJSON.getIsStageValue(),baseJSON.getObjectNameValue(),spriteNumber,this);

		//Import the costumes
		final S3CostumeJSONBlock[] costumeJSONs = baseJSON.getCostumesValueNotNull();
		costumes_  = new Scratch3Costume[costumeJSONs.length];
		// Each slot i is filled from JSON entry i, so running the loop backwards leaves the array
		// order unchanged.
		for(int i=costumeJSONs.length-1;i>=0;i--)
		{
			final S3CostumeJSONBlock c = costumeJSONs[i];
			costumes_[i] = new Scratch3Costume(c);
		}

		//Import the samples
		final S3SampleJSONBlock[] sampleJSONs = baseJSON.getSoundsValue();
		samples_  = new Scratch3Sample[sampleJSONs.length];
		for(int i=sampleJSONs.length-1;i>=0;i--)
		{
			final S3SampleJSONBlock c = sampleJSONs[i];
			samples_[i] = new Scratch3Sample(c,environment.getResources());
		}
		Debug.emphasis();
		Debug.println("IMPORTED :",samples_.length," samples");

		localScriptBits_ = new HashMap<>();
		// The importer receives localScriptBits_ and localProcLookup_ themselves, so the entries
		// it adds are what getAsLocaEnvironment and createGlitterObjects read later.
		scriptImporter_ = new S3ScriptImporter(localScriptBits_, allProcLookup, allProcStore,localProcLookup_,importSettings);
		baseJSON.getAllBlocks(scriptImporter_);
	}

	/**
	 * Block references resolve against this target's JSON, and a missing one is logged and
	 * returned as null. Script bits come from the local map, samples from doGetSampleByName, and
	 * the command manager from the given global environment.
	 */
	public S3LocalEnvironment getAsLocaEnvironment(final S3Environment globalEnvironment)
	{
		return new S3LocalEnvironment() {
			@Override
			public S3BlockJSONBlock getGeneralBlockQuiet(String refID) {
				final S3BlockJSONBlock blocksValue = baseJSON_.getBlocksValue(refID);
				if(blocksValue == null)Debug.println("NOT FOUND REF:",refID);
				return blocksValue;
			}
			@Override
			public S3ScriptBit getScriptBit(String refID) {
				return localScriptBits_.get(refID);
			}
			@Override
			public S3CommandManager getCommandManager() {
				return globalEnvironment.getCommandManager();
			}
			@Override
			public Scratch3Sample getSample(String name) {
				return doGetSampleByName(name);
			}};
	}

	public S3BlockJSONBlock getGeneralBlock(String refID)
	{
		return baseJSON_.getBlocksValue(refID);
	}

	public void buildVariables(ScratchGlobalNameTracker nameTracker,HashMap<String, S3Variable> allVariables,
			HashMap<String, S3List> allLists,HashMap<String, S3Message> allMessages,
			S3Environment environment)
	{
		baseJSON_.getAllVariables(new S3TargetJSONBlock.VariablesUser(){
			@Override
			public void nextVariables(String variableID, S3Variable var) {
				// An ID already present in allVariables is linked to the earlier variable and gets
				// no new name, so only the first target declaring an ID allocates a used name.
				// Either way, this target's own map records it.
				variableLookup_.put(variableID, var);
				final S3Variable current = allVariables.get(variableID);
				if(current == null)
				{
					var.allocateUsedName(nameTracker, spriteNumber_);
					allVariables.put(variableID, var);
				}
				else
				{
					current.link(var);
				}
			}});

		baseJSON_.getAllLists(new S3TargetJSONBlock.ListsUser(){
			@Override
			public void nextLists(String variableID, S3List var) {
				// Lists follow the same rule: the first declaration names the list and later ones
				// are linked to it.
				listLookup_.put(variableID, var);
				final S3List current = allLists.get(variableID);
				if(current == null)
				{
					var.allocateUsedName(nameTracker, spriteNumber_);
					allLists.put(variableID, var);
				}
				else
				{
					current.link(var);
				}
			}});

		baseJSON_.getAllBroadcasts(new BiConsumer<String,String>(){
			@Override
			public void accept(String id, String scratchName) {
				// Broadcasts are not merged: each one gets a fresh name and replaces any earlier
				// entry with the same ID in allMessages.
				final S3Message message = new S3Message(scratchName);
				message.allocateUsedName(nameTracker, spriteNumber_);
				messageLookup_.put(id, message);
				allMessages.put(id, message);
			}});
	}

	public String getUsedVariableNameOrNull(String scratchOriginal)
	{
		S3Variable var = variableLookup_.get(scratchOriginal);
		if(var != null)return var.getUsedName();
		return null;
	}


	public String getSpriteName() {
		return baseJSON_.getObjectNameValue();
	}


	public void createGlitterObjects(SimpleStringBufferBasedPrettyPrinter ppWorkspace,Scratch3Project project,
			final S3Environment environment,GlitterProjectBundle relatedProject)
	{
		SimpleStringBufferBasedPrettyPrinter baseScriptBuffer = ppWorkspace;
		final String nameToUse = project.getProjectConvertedObjectID(baseJSON_.getObjectNameValue());
		// Starts without object data, which is filled from the built object's item selector at the
		// end, after all parse marks for this script have been made.
		ParseContainerObject relatedParseObject = new ParseContainerObject(spriteNumber_, null);
		S3GlitterTestPrettyPrinter scriptBuffer = new S3GlitterTestPrettyPrinter(baseScriptBuffer,environment,
				getAsLocaEnvironment(environment),localProcLookup_,spriteNumber_,relatedParseObject,nameToUse);
		// The flag is a constant, so the header line is printed for every target.
		final boolean isSloppy=true;
		if(isSloppy) {
			scriptBuffer.print("sloppy").println("...");
		}
		// Each section is printed only when its map has entries, in HashMap iteration order.
		if(variableLookup_.size() > 0)
		{
			scriptBuffer.println("//Variables");
			for(final S3Variable var : variableLookup_.values()) {
				var.printGavaDeclaration(scriptBuffer);
			}
			scriptBuffer.newLine();
		}
		if(listLookup_.size() >0 )
		{
			scriptBuffer.println("//Lists");
			for(final S3List var : listLookup_.values()) {
				var.printGavaDeclaration(scriptBuffer);
			}
			scriptBuffer.newLine();
		}
		if(messageLookup_.size() >0 )
		{
			scriptBuffer.println("//Messages");
			for(final S3Message message : messageLookup_.values()) {
				message.printGavaDeclaration(scriptBuffer);
			}
			scriptBuffer.newLine();
		}
		scriptBuffer.print("//Code").newLine();
		// Gives the importer the same sample, script-bit and command-manager lookups that the
		// local environment provides.
		scriptImporter_.appendGava(scriptBuffer,new S3ObjectEnvironment(){
			@Override
			public Scratch3Sample getSample(String name) {
				return doGetSampleByName(name);
			}
			@Override
			public S3ScriptBit getScriptBit(String refID) {
				return localScriptBits_.get(refID);
			}
			@Override
			public S3CommandManager getCommandManager() {
				return environment.getCommandManager();
			}},environment);
		if(baseJSON_.getIsStageValue())
		{
			GlitterStage result = new GlitterStage(baseJSON_.getObjectNameValue(),scriptBuffer.toString(),relatedProject.getBaseData());
			// Costume i is flagged as current when i equals the JSON index. For example, with
			// index 1 and three costumes only the second is flagged. Null slots are skipped.
			int currentCostumeIndex = baseJSON_.getCurrentCostumeValue();
			final int length = costumes_.length;
			for(int i=0;i<length;i++) {
				Scratch3Costume c = costumes_[i];
				if(c != null)
				{
					c.addCostumeTo(result,environment.getResources(),i == currentCostumeIndex);
				}
			}
			relatedParseObject.updateObjectData(result.getItemSelector());
		}
		else
		{
			// Sprites take the whole costume array and the JSON, so the current costume is chosen
			// inside the sprite builder.
			GlitterSprite result = GlitterSprite.buildFromScratch3JSON(costumes_, nameToUse,baseJSON_,
					scriptBuffer.toString(),environment.getResources(),relatedProject.getBaseData());
			relatedParseObject.updateObjectData(result.getItemSelector());
		}
	}

	/**
	 * Returns null when no sample matches the name; psamplevar in the printer then prints a
	 * placeholder.
	 */
	private final Scratch3Sample doGetSampleByName(String name)
	{
		//Reverse as later ones override.
		for(int i=samples_.length-1;i>=0;i--)
		{
			Scratch3Sample s = samples_[i];
			if(s.isMatchingName(name))return s;
		}
		return null;
	}
}
