/*
 * Wraps the single stage of an MPU project. It keeps the stage's script in the project's stage
 * data, writes that script and a JSON block into a save bucket, and parses the script into a
 * compiling file for builds. The constructor pushes the initial script into the project's stage
 * data and takes a fresh global object ID from the project's handler peer. That ID and the lazily
 * created item selector are bundled into a parse container, so errors raised while compiling can
 * be traced back to this stage. Saving and compiling both read whatever script the stage data
 * holds at that moment.
 */
package org.syrabex.glitter.mpuproject;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.JFileRootBuilderForGJava;
import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.mpu.project.compiling.GMPUStageCompilingFile;
import org.syrabex.glitter.script.env.MPUProjectEnvironment;
import org.syrabex.glitter.walnut.json.object.base.GFStageRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.StringBasedCharacterSource;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class MPUGlitterStage
	{	
	/**
	 * Taken from the project rather than created here, so it is shared with any other code holding
	 * the same project.
	 */
	private final MPUStageData stageData_;
	
	private final GlobalObjectIDIndex myGlobalObjectID_;

	/**
	 * Version index passed with each text entry written by addToSaveFile; it is fixed at 0.
	 */
	private final int updateIndex_ = 0;
	
	private final MPUProjectData relatedProject_;
	
	/**
	 * Built against relatedProject_ on the first call to createItemSelector and reused on every
	 * later call.
	 */
	private ItemSelectorI meAsItemSelector_;
	
	//--------------------------------------------------------------------------------------------------------------------------------	
	//--------------------------------------------------------------------------------------------------------------------------------		
	public MPUGlitterStage(String initialScript, MPUProjectData relatedProject)
		{
		relatedProject_ = relatedProject;
		
		stageData_ = relatedProject.getStage();
		
		// Overwrites whatever script the project's stage already held.
		stageData_.setPrimaryScriptValue(initialScript);
				
		// Allocated in the constructor, so each MPUGlitterStage built on the same project takes a
		// new ID.
		myGlobalObjectID_ = relatedProject.getGlitterHandlerPeer().allocatNextGlobalObjectID();
		}
	
	//--------------------------------------------------------------------------------------------------------------------------------
	public MPUStageData getBaseData()
		{
		return stageData_;
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	public boolean addToSaveFile(FileBucket target)
		{
		// The bucket item and the JSON block both use this name.
		String stageNameValue = "_STAGE_";
		
		FileBucket.ItemHandler item = target.addItem("stage", stageNameValue);
		
		item.addText("script", updateIndex_, stageData_.getPrimaryScriptValue());

		// The block is built with an empty anonymous info builder and two null arguments; its JSON
		// is printed into pp and stored as the "data" entry tagged "json".
		GFStageRootJSONBlock stageBlock = new GFStageRootJSONBlock(new GFObjectInfoBuilderBase() { }, stageNameValue, null, null);
		
		SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
		
		stageBlock.outputJSON(pp);
		
		item.addText("data", updateIndex_, pp.toString(), "json");
		
		return true;
		}
	//--------------------------------------------------------------------------------------------------------------------------------
	public GMPUStageCompilingFile requestBuildCompiling(GJavaLexParser tokenParser, MPUProjectEnvironment overallEnvironment)
		{
		// Packs this stage's lookup index with its selector, so errors reported during parsing can
		// lead back to the stage.
		ParseContainerObject parseObjectInfo = new ParseContainerObject(myGlobalObjectID_.getLookupIndex(), createItemSelector());
		
		String stageNameValue = "stage";
		
		// stageNameValue is the non-empty literal "stage", so the "__STAGE__" fallback is not
		// taken here.
		GeneralCommonErrorOutput generalErrorBase = overallEnvironment.getSolarEnvironment().formError(stageNameValue.length() > 0 ? stageNameValue : "__STAGE__", parseObjectInfo);
		
		// Declared final so the anonymous root builder below can return it; the parser fills this
		// object rather than creating its own root.
		final GMPUStageCompilingFile file = new GMPUStageCompilingFile(stageNameValue, generalErrorBase, overallEnvironment.getStageObjectIndex(), overallEnvironment);
		
		GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(generalErrorBase);
		
		// Trimmed so that a script made only of whitespace counts as empty and skips parsing.
		String script = stageData_.getPrimaryScriptValue().trim();
				
        Debug.println("STAGE SCRIPT:", script);
        
		// With an empty script, or an error already recorded, the file is returned without parsing
		// anything.
		if (script.length() > 0 && errorCatcher.isInError() == false)
	        {
	        GJavaPackrat.quickAndSimpleBuildJFile(new StringBasedCharacterSource(script), tokenParser.createSpecificParserForNormal(), 
	        		new JFileRootBuilderForGJava()
	        			{
						@Override
						public JFilePatternPeer buildJFile() { return file; }			
	        			}, 
	        		errorCatcher);
	        }
		
		// Returned whether or not parsing ran; parse problems are reported through errorCatcher,
		// which wraps generalErrorBase.
		return file;
		}
	//--------------------------------------------------------------------------------------------------------------------------------		
	public ItemSelectorI createItemSelector()
		{
		if (meAsItemSelector_ == null)
			meAsItemSelector_ = new MPUStageSelector(relatedProject_);
		
		return meAsItemSelector_;
		}
	
	//--------------------------------------------------------------------------------------------------------------------------------		
	public void importData(String script)
		{
		// The new values are committed at once, so later saves and compiles read them.
		stageData_.setAllValues(script).commit();			
		}
	//--------------------------------------------------------------------------------------------------------------------------------		
	}
