/*
 * Wraps the project's stage data. Its constructor writes the initial script into the stage, takes
 * a global object ID from the project's bundle peer and creates one item selector. For saving, it
 * adds a "stage" item holding the script text and a JSON block. For compiling, it parses the
 * trimmed script into a GC64StageCompilingFile. That file is returned whether or not parsing ran.
 */
package org.syrabex.glitter.c64project;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.JFileRootBuilderForGJava;
import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.glitter.c64.project.compiling.GC64StageCompilingFile;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.script.env.C64ProjectEnvironment;
import org.syrabex.glitter.walnut.json.object.base.GFStageRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.StringBasedCharacterSource;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class C64GlitterStage
{
  private final C64StageData stageData_;
  private final GlobalObjectIDIndex myGlobalObjectID_;
  private final int updateIndex_ = 0;
  
  private final C64ProjectData relatedProject_;
  private final ItemSelectorI meAsItemSelector_;
  
  public C64GlitterStage(String initialScript, 
    C64ProjectData relatedProject)
  {
    relatedProject_ = relatedProject;
    stageData_ = relatedProject.getStage();
    // Overwrites any script already held by the stage data; the bundle passes "//New stage\n".
    stageData_.setPrimaryScriptValue(initialScript);
    
    // getGlitterHandlerPeer must already return the bundle at this point, which the bundle's
    // constructor arranges before creating the stage.
    myGlobalObjectID_ = relatedProject.getGlitterHandlerPeer().
      allocatNextGlobalObjectID();
      
    meAsItemSelector_ = new C64StageItemSelector(relatedProject);
  }
  
  public C64StageData getBaseData()
  {
    return stageData_;
  }
  
  public boolean addToSaveFile(FileBucket target)
  {
    // The same fixed name labels both the bucket item and the stage JSON block.
    String stageNameValue = "_STAGE_";
    FileBucket.ItemHandler item = target.addItem("stage", stageNameValue);
    item.addText("script", 0, stageData_.getPrimaryScriptValue());
    
    GFStageRootJSONBlock stageBlock = new GFStageRootJSONBlock(
      new GFObjectInfoBuilderBase() { }, stageNameValue, null, null);
    SimpleStringBufferBasedPrettyPrinter pp = 
      new SimpleStringBufferBasedPrettyPrinter();
    // The JSON block is rendered into a string buffer and stored as the item's "data" text, tagged
    // "json".
    stageBlock.outputJSON(pp);
    item.addText("data", 0, pp.toString(), "json");
    
    return true; //FIXME sloppy, no failures
  }
  
  public GC64StageCompilingFile requestBuildCompiling(GJavaLexParser tokenParser,
    C64ProjectEnvironment overallEnvironment)
  {
    // Ties error output for this parse to the stage's global ID lookup index and to its item
    // selector.
    ParseContainerObject parseObjectInfo = new ParseContainerObject(
      this.myGlobalObjectID_.getLookupIndex(), createItemSelector());
    
    String stageNameValue = "stage";
    
    GeneralCommonErrorOutput generalErrorBase = overallEnvironment.
      getSolarEnvironment().formError(
      stageNameValue.length() > 0 ? stageNameValue : 
      "__STAGE__", parseObjectInfo);
    
    final GC64StageCompilingFile file = new GC64StageCompilingFile(stageNameValue,
      generalErrorBase, overallEnvironment.getStageObjectIndex(), overallEnvironment);
    
    GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(generalErrorBase);
    // Trimmed, so a whitespace-only script skips parsing and the empty compiling file is returned.
    String script = stageData_.getPrimaryScriptValue().trim();
    
    if ((script.length() > 0) && (!errorCatcher.isInError()))
    {
      // The root builder hands back the file made above, so the parser fills in that same object,
      // which is then returned.
      GJavaPackrat.quickAndSimpleBuildJFile(
        new StringBasedCharacterSource(script), tokenParser.createSpecificParserForNormal(),
        new JFileRootBuilderForGJava()
        {
          @Override
          public JFilePatternPeer buildJFile()
          {
            return file;
          }
        }, errorCatcher);
    }
    
    return file;
  }
  
  public ItemSelectorI createItemSelector()
  {
    return meAsItemSelector_;
  }
  
  /**
   * Replaces the stored script and commits it, leaving the global object ID and selector
   * unchanged.
   */
  public void importData(String script)
  {
    stageData_.setAllValues(script).commit();
  }
}
