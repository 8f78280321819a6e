/*
 * Builds a Scratch 2 project archive from one root JSON block, to which sprites and
 * variable-watcher command objects are added. Export details for each object are stored in an
 * array indexed by that object's lookup index. createFile writes the root JSON into a zip as
 * project.json, followed by the images. Objects must be registered through
 * createStageObjectDetails or createSpriteObjectDetails before getObjectDetails or
 * getObjectVariables can find them, and doExportFinal then visits the slots in lookup order. A
 * script counter is shared state, raised through increaseScriptCount and read through
 * getScriptCount.
 */
package org.syrabex.glitter.s2export;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.syrabex.glitter.exceptions.NotApplicableInObject;
import org.syrabex.glitter.exportimage.ImagesExporter;
import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.s2builder.S2BScriptSet;
import org.syrabex.glitter.s2builder.S2FunctionDefDetails;
import org.syrabex.glitter.s2builder.SBExportParent;
import org.syrabex.glitter.s2general.Scratch2JSONBuilderBaseImpl;
import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.glitter.walnut.json.base.S2CommandObjectJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

@Deprecated
public abstract class Scratch2ExportTool implements SBExportParent
	{
	/**
	 * Single root document for the whole project; the stage's export details hold this same block,
	 * so stage output and sprite additions end up in one JSON tree.
	 */
	private final S2ScratchRootJSONBlock mainJSON_;
	private final ImagesExporter imageExporter_;

	/**
	 * One slot per object, indexed by ObjectIndex.getLookupIndex(). The array is sized at
	 * construction, so every lookup index must lie in 0..numberOfObjects-1 or an
	 * ArrayIndexOutOfBoundsException is thrown. Registering the same index twice replaces the
	 * earlier details.
	 */
	private final ExtendedExportObjectDetails[] objectIndexToDetailsLookup_;
	
	private int scriptCount_ = 0;

	private Scratch2ExportTool(
			int numberOfObjects)
		{
		// The root starts from the builder singleton's default, and sprites and watchers are added
		// to it later.
		mainJSON_ = S2ScratchRootJSONBlock.createDefault(Scratch2JSONBuilderBaseImpl.INSTANCE);
		imageExporter_ = new ImagesExporter(true);
		
		objectIndexToDetailsLookup_ = new ExtendedExportObjectDetails[numberOfObjects];
		}
	
	/**
	 * Registers sprite details under the object's lookup index so that later getObjectDetails and
	 * getObjectVariables calls for that index return them. A null base name throws
	 * NullPointerException at the equals check.
	 */
	public ExportObjectDetails createSpriteObjectDetails(S2BScriptSet scripts,
			int numberOfFileVariables, ObjectIndex objectIndex,
			LibraryType libraryIndex, String spriteBaseName, S2SpriteJSONBlock spriteJSON)
		{
		// Keeps a sprite from taking the stage's fixed access name. For example, a sprite named
		// "Stage" is stored as "stagex". The match is case-sensitive, so "stage" is kept as given.
		if (spriteBaseName.equals("Stage"))
			{
			spriteBaseName = "stagex";
			}
		
		ExtendedExportObjectDetails result = new SpriteExportObject(scripts, spriteBaseName,
				SB2VariableSet.createNormal(numberOfFileVariables),
				libraryIndex, spriteJSON);
		
		objectIndexToDetailsLookup_[objectIndex.getLookupIndex()] = result;
		
		return result;
		}
	
	/**
	 * Unlike sprites, the stage's details take the root JSON block, because the root is the
	 * stage's own document.
	 */
	public ExportObjectDetails createStageObjectDetails(S2BScriptSet scripts,
			int numberOfFileVariables, ObjectIndex objectIndex)
		{
		ExtendedExportObjectDetails result = new StageExportObject(scripts,
				SB2VariableSet.createNormal(numberOfFileVariables), mainJSON_);
		
		objectIndexToDetailsLookup_[objectIndex.getLookupIndex()] = result;
		
		return result;
		}

	/**
	 * Calls each slot's final hook in lookup-index order, passing this tool as the parent. Every
	 * slot must have been filled first, because an empty slot would be dereferenced here.
	 */
	public void doExportFinal()
		{
		for (ExtendedExportObjectDetails details : objectIndexToDetailsLookup_)
			{
			details.doExportFinal(this);
			}
		}
	
	/**
	 * Stage details: a fixed access name of "Stage", not cloneable, and both register methods
	 * return null.
	 */
	private static final class StageExportObject implements ExtendedExportObjectDetails
		{
		private final SB2VariableSet variables_;
		private final S2ScratchRootJSONBlock mainJSON_;
		private final S2BScriptSet scripts_;

		public StageExportObject(S2BScriptSet scripts, SB2VariableSet variables,
				S2ScratchRootJSONBlock mainJSON)
			{
			scripts_ = scripts;
			variables_ = variables;
			mainJSON_ = mainJSON;
			}

		@Override
		public boolean isCloneable()
			{
			return false;
			}

		@Override
		public SB2VariableSet getVariableSet()
			{
			return variables_;
			}

		@Override
		public String getObjectAccessName()
			{
			return "Stage";
			}

		@Override
		public void doExportFinal(Scratch2ExportTool parent)
			{
			// Nothing in base
			}

		@Override
		public SystemVariable registerNeedCloneMarker() throws NotApplicableInObject
			{
			return null;
			}

		@Override
		public SystemVariable registerNeedGlobalObjectID() throws NotApplicableInObject
			{
			return null;
			}
		}
		
	/**
	 * Sprite details: the access name comes from the constructor (after any "Stage" rename),
	 * cloneable, and both register methods return null.
	 */
	@Deprecated
	private static final class SpriteExportObject implements ExtendedExportObjectDetails
		{
		private final SB2VariableSet variables_;
		private final String spriteName_;
		private final S2SpriteJSONBlock spriteJSON_;
		private final S2BScriptSet scripts_;
		
		public SpriteExportObject(S2BScriptSet scripts, String spriteName,
				SB2VariableSet variables, LibraryType libraryIndex,
				S2SpriteJSONBlock spriteJSON)
			{
			scripts_ = scripts;
			spriteName_ = spriteName;
			variables_ = variables;
			spriteJSON_ = spriteJSON;
			}

		@Override
		public SB2VariableSet getVariableSet()
			{
			return variables_;
			}

		@Override
		public void doExportFinal(Scratch2ExportTool parent)
			{
			// Nothing in base
			}

		@Override
		public String getObjectAccessName()
			{
			return spriteName_;
			}

		@Override
		public boolean isCloneable()
			{
			return true;
			}

		@Override
		public SystemVariable registerNeedCloneMarker() throws NotApplicableInObject
			{
			return null;
			}

		@Override
		public SystemVariable registerNeedGlobalObjectID() throws NotApplicableInObject
			{
			return null;
			}
		}
	
	/**
	 * Adds to ExportObjectDetails the end-of-export hook that doExportFinal calls with the owning
	 * tool.
	 */
	private static interface ExtendedExportObjectDetails extends ExportObjectDetails
		{
		void doExportFinal(Scratch2ExportTool parent);
		}

	@Override
	public ExportObjectDetails getObjectDetails(ObjectIndex objectIndex)
		{
		// Returns null for an index that lies in range but has not been registered.
		return objectIndexToDetailsLookup_[objectIndex.getLookupIndex()];
		}

	@Override
	public S2ScratchRootJSONBlock getMainJSON()
		{
		return mainJSON_;
		}

	@Override
	public S2ScriptBaseJSONBlock createScriptJSON(int xValue, int yValue, CommandSet scriptSupplied)
		{
		return new S2ScriptBaseJSONBlock(Scratch2JSONBuilderBaseImpl.INSTANCE, xValue, yValue, scriptSupplied);
		}

	/**
	 * Delegates to the root block. The order differs there: the object name and costume index come
	 * first.
	 */
	public S2SpriteJSONBlock addNewSprite(
			double scratchXValue, double scratchYValue, double scaleValue,
			double directionValue, String rotationStyleValue,
			boolean isDraggableValue, int indexInLibraryValue, boolean visibleValue,
			int currentCostumeIndexValue, String objectNameValue)
		{
		return mainJSON_.addS2SpriteForChildren(objectNameValue, currentCostumeIndexValue, scratchXValue, scratchYValue, scaleValue, directionValue, rotationStyleValue, isDraggableValue, indexInLibraryValue, visibleValue);
		}

	@Override
	public S2CommandObjectJSONBlock addNewVarCommand(String targetValue,
			String commandValue, String parameterValue, int colorValue,
			String labelValue, int modeValue, double sliderMinValue,
			double sliderMaxValue, boolean isDiscreteValue, double xValue,
			double yValue, boolean visibleValue)
		{
		return mainJSON_.addS2CommandObjectForChildren(targetValue, commandValue, parameterValue, colorValue, labelValue, modeValue, sliderMinValue, sliderMaxValue, isDiscreteValue, xValue, yValue, visibleValue);
		}
	
	/**
	 * Writes the archive in a fixed order: the project.json entry (UTF-8, pretty-printed) first,
	 * then the image entries. The stream passed in is closed on return.
	 */
	public void createFile(OutputStream output) throws IOException
		{
		ZipOutputStream zos = new ZipOutputStream(output);
		
		zos.putNextEntry(new ZipEntry("project.json"));

		OutputStreamWriter writer = new OutputStreamWriter(zos, "UTF-8");
		WriterBasedPrettyPrinter pp = new WriterBasedPrettyPrinter(writer);
		
		mainJSON_.outputJSON(pp);
		
		// The printer is flushed before closeEntry so that any buffered JSON text reaches the
		// project.json entry before the entry is closed.
		pp.flush();
		
		zos.closeEntry();
		
		// The images are added only after project.json is closed, so they go into their own zip
		// entries.
		imageExporter_.addToZip(zos);
		
		// Just to make sure
		zos.flush();
		
		// Closing the ZipOutputStream writes the zip's central directory and also closes the
		// caller's underlying stream.
		zos.close();
		}

	/**
	 * Adds the ints into a long, so large values do not wrap. For example, two values of
	 * Integer.MAX_VALUE give 4294967294, and an empty array gives 0.
	 */
	private static final long calculateChecksum(
			int[] data)
		{
		long total = 0L;
		
		for (int i = data.length - 1; i >= 0; i--)
			{
			total += data[i];
			}
		
		return total;
		}

	/**
	 * Compares byte by byte from the end over data1's length only. data2 must be at least that
	 * long, any extra bytes in data2 are ignored, and an empty data1 gives true.
	 */
	private static final boolean isMatching(byte[] data1, byte[] data2)
		{
		for (int i = data1.length - 1; i >= 0; i--)
			{
			if (data1[i] != data2[i])
				{
				return false;
				}
			}
		
		return true;
		}		

	@Override
	public SB2VariableSet getObjectVariables(ObjectIndex objectIndex)
		{
		// Throws NullPointerException if no details were registered for this index.
		return objectIndexToDetailsLookup_[objectIndex.getLookupIndex()].getVariableSet();
		}

	@Override
	public void increaseScriptCount()
		{
		// Counts the scripts reported through the parent interface; the value is read back through
		// getScriptCount.
		++scriptCount_;
		}

	public int getScriptCount()
		{
		return scriptCount_;
		}

	@Override
	public String getFunctionScratchID(LocalFunctionIndex functionIndex)
		{
		throw Debug.finishMeMarker();
		}

	@Override
	public S2FunctionDefDetails getFunctionDetails(
			LocalFunctionIndex blockIndex)
		{
		throw Debug.finishMeMarker();
		}

	@Override
	public BPMessage getMessage(MessageIndex messageIDIndex)
		{
		throw Debug.finishMeMarker();
		}

	@Override
	public ExportObjectDetails getSpriteDetails(BaseSpriteIndexType objectIndex)
		{
		throw Debug.finishMeMarker();
		}

	@Override
	public String getSceneSetupMessageID(SceneIndex sceneIndex)
		{
		return "not used";
		}

	@Override
	public String getSceneStartMessageID(SceneIndex sceneIndex)
		{
		return "not used";
		}
	}
