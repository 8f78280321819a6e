/*
 * Holds the fixed, compiled settings of one sprite and turns them into a BPSprite export.
 * createToBPExport builds costume blueprints and a variable set, then registers a file environment
 * for the sprite with the project runtime environment. It creates the root data and runs the
 * pre-root elements, the root-level statements and the post-root elements against it, in that
 * order. It then forms the result from the details object plus the stored fields. Static helpers
 * copy sprite arrays and sort them by layer value, and isMatchingLookupName accepts either of the
 * sprite's two names.
 */
package org.syrabex.glitter.compiled;

import java.util.Arrays;
import java.util.Comparator;

import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPSound;
import org.syrabex.glitter.blueprint.BPSprite;
import org.syrabex.glitter.blueprint.BPSpriteDetails;
import org.syrabex.glitter.blueprint.BPVariableSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintAppProjectSpecificData;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.compiled.env.GFileRuntimeEnvironment;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.walnut.json.object.types.LayerType;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GSpriteBuild {

	
	/** 
	 * The general name of the sprite. It is used when setting up the sprite's
	 * file environment, is written into the exported sprite, and is one of
	 * the names the sprite can be looked up by.
	*/
	private final String spriteGeneralName_;
	
	/**
	 * The sprite's type name, the other name the sprite can be looked up by.
	 */
	private final String spriteTypeName_;
	
	/**
	 * Size of the BPVariableSet created on each export, which the sprite's file environment and
	 * root data then share.
	 */
	private final int numberOfFileVariables_;
	/**
	 * Its length is the costume count that bounds the exported costume index through
	 * details.getCostumeIndex(costumeCount).
	 */
	private final GCostumeBuild[] allCostumes_;
	
	// Geometric Setup variables
	private final double initialX_;
	private final double initialY_;
	private final double initialScale_;
	/**
	 * Passed to BPSpriteDetails as the starting heading; the export reads the heading back from
	 * that details object, not from this field.
	 */
	private final double intialClockAngleInDegrees_;
	/**
	 * Written straight into the export without going through the details object.
	 */
	private final boolean initialDraggable_;

	// Variable Accessor to space
	private final VariableSpaceIndex variableSpaceID_;
	
	// Costume specific variables
	private final int initialCostumeIndex_;
	
	/**
	 * Only a starting value: the exported visibility also requires that the app-specific data has
	 * no start scene.
	 */
	private final boolean initialVisible_;
	
	private final int numberOfScratchBlocks_;
	
	private final LibraryType libraryIndex_;
	/**
	 * Its value is the sort key of FRONT_TO_BACK, so lower values come first.
	 */
	private final LayerType layerIndex_;
	/**
	 * Its value is both the slot used by getSpriteIndexInto and the index handed to the
	 * environment, root data and result.
	 */
	private final BaseSpriteIndexType baseSpriteIndex_;
	private final RootLevelMacroStatementI statementsBuilder_;
	/**
	 * Stored as the lookup index of the RootBlockIndex given to the constructor, not as the index
	 * object.
	 */
	private final int numberOfEvents_;

	private final GElementGroup preRootElements_;
	private final GElementGroup postRootElements_;
	private final GRotateStyle initialRotateStyle_;
	
	/**
	 * Passed to the app-specific data on export, which picks the BPSound entries that the exported
	 * sprite carries.
	 */
	private final GSoundBuild[] spriteUsages_;
	private final int numberOfLocalVariables_;


	/**
	 * Arrays and element groups are stored by reference, so later changes made by the caller show
	 * through. numberOfEvents is read here, so a null there throws at construction.
	 */
	public GSpriteBuild(RootLevelMacroStatementI statementsBuilder,BaseSpriteIndexType baseSpriteIndex, String spriteGeneralName,String spriteTypeName,GElementGroup preRootElements,GElementGroup postRootElements, GCostumeBuild[] allCostumes, 
			GSoundBuild[] spriteUsages, double initialX, double initialY,double initialScale, double  intialClockAngleInDegrees,int initialCostumeIndex, boolean initialVisible, boolean initialDraggable, GRotateStyle initialRotateStyle,LayerType layerIndex, LibraryType libraryIndex,int numberOfFileVariables,
			int numberOfScratchBlocks,RootBlockIndex numberOfEvents,int numberOfLocalVariables,VariableSpaceIndex variableSpaceID) {
		spriteUsages_ = spriteUsages;
		statementsBuilder_ = statementsBuilder;
		baseSpriteIndex_ = baseSpriteIndex;
		spriteTypeName_ = spriteTypeName;
		spriteGeneralName_ = spriteGeneralName;
		preRootElements_=preRootElements;
		postRootElements_=postRootElements;
		allCostumes_ =allCostumes;
		initialX_ = initialX;
		initialY_ = initialY;
		initialScale_ = initialScale;
		intialClockAngleInDegrees_ = intialClockAngleInDegrees;
		initialCostumeIndex_ = initialCostumeIndex;
		initialVisible_ = initialVisible;
		initialDraggable_ = initialDraggable;
		initialRotateStyle_ = initialRotateStyle;
		layerIndex_ = layerIndex;
		libraryIndex_ = libraryIndex;
		numberOfFileVariables_ = numberOfFileVariables;
		numberOfScratchBlocks_=numberOfScratchBlocks;
		numberOfEvents_=numberOfEvents.getLookupIndex();
		numberOfLocalVariables_=numberOfLocalVariables;
		variableSpaceID_=variableSpaceID;
	}
	/**
	 * Writes this sprite's index into the slot equal to its own value, so several sprites can fill
	 * one table indexed by value. The array must be longer than that value or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void getSpriteIndexInto(BaseSpriteIndexType[] result) {
		result[baseSpriteIndex_.getValue()] = baseSpriteIndex_;
	}
	/**
	 * Shallow copy: the new array holds the same GSpriteBuild objects.
	 */
	public final static GSpriteBuild[] getArrayCopy(GSpriteBuild[] base) {
		GSpriteBuild[] clone = new GSpriteBuild[base.length];
		System.arraycopy(base, 0, clone, 0, base.length);
		return clone;
	}
	/**
	 * Sorts a copy so the caller's array keeps its order. Arrays.sort on objects is stable, so
	 * sprites with equal layer values keep their input order. Example: layer values 3, 1, 2 come
	 * out as 1, 2, 3.
	 */
	public final static GSpriteBuild[] getOrderedCopyFrontToBack(GSpriteBuild[] base) {
		GSpriteBuild[] clone = GSpriteBuild.getArrayCopy(base);
		Arrays.sort(clone, GSpriteBuild.FRONT_TO_BACK);
		return clone;
	}
	private static final Comparator<GSpriteBuild> FRONT_TO_BACK = new Comparator<GSpriteBuild>() {
        public int compare(GSpriteBuild o1, GSpriteBuild o2) {
            // The difference of the two layer values is negative when o1 has the lower value,
            // which puts o1 first.
            return o1.layerIndex_.getValue() - o2.layerIndex_.getValue();
        }
    };
	public BPSprite createToBPExport(GProjectRuntimeEnvironment projectEnvironment,ExecuteBlueprintProjectData projectData,ExecuteBlueprintAppProjectSpecificData appSpecificProjectData,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
		
		// The export always receives 0 for the index in library.
		int indexInLibraryValue = 0; 
		// initial_details
		final int costumeCount = allCostumes_.length;
		// Costume blueprints are built before any element runs; their count is fixed from
		// allCostumes_ above.
		BPCostume[] costumeBuilds = GCostumeBuild.buildBluePrint(allCostumes_);
		BPVariableSet variables = new BPVariableSet(numberOfFileVariables_);
		
		// The variable set is wrapped in BPToGeneralVariables, so the file environment and the
		// root data created next refer to the same variables.
		GFileRuntimeEnvironment fileEnvironment = projectEnvironment.addSpriteFileEnvironment(baseSpriteIndex_,spriteGeneralName_,numberOfLocalVariables_,variableSpaceID_, new BPToGeneralVariables(variables));
		// The details start from the stored initial fields, with the rotate style converted by
		// GlitterUtils.fromGRotate.
		BPSpriteDetails details = new BPSpriteDetails(initialCostumeIndex_,GlitterUtils.fromGRotate(initialRotateStyle_), initialX_, initialY_, intialClockAngleInDegrees_, initialVisible_);
		StandardExecuteBlueprintRootData data = StandardExecuteBlueprintRootData.createSprite(spriteGeneralName_,details,baseSpriteIndex_ ,numberOfScratchBlocks_,numberOfEvents_,variables,fileEnvironment.getRootBlockEnvironment(),projectData,appSpecificProjectData);

		// Pre-root elements, root statements, then post-root elements all work on the same root
		// data. Whatever they change in the details object is what the result reads back.
		preRootElements_.executeToBluePrint(data,algorithmCallback);
		statementsBuilder_.executeToBlueprint(data,algorithmCallback);
		postRootElements_.executeToBluePrint(data,algorithmCallback);
		// Example: details say visible but the app has a start scene, so the sprite is exported
		// hidden.
		boolean actualInitialVisible = details.getInitialVisible() && (!appSpecificProjectData.isHasStartScene());
		BPSound[] myUsedSounds = appSpecificProjectData.getUsedSounds(spriteUsages_);
		
		// Position, heading, rotation style and costume index come from the details object, while
		// scale and draggable come straight from the fields.
		return data.formSpriteResult(baseSpriteIndex_,spriteTypeName_,details.getInitialX(), details.getInitialY(),initialScale_, details.getInitialHeading(),
				details.getRotationStyle(), initialDraggable_, indexInLibraryValue, actualInitialVisible,
				details.getCostumeIndex(costumeCount),spriteGeneralName_ , libraryIndex_,
				costumeBuilds ,myUsedSounds
				);
	}
	/**
	 * True when the label equals either the type name or the general name; a null label throws
	 * because equals is called on it.
	 */
	public boolean isMatchingLookupName(String label) {
		if (!label.equals(spriteTypeName_)) {
			if (!label.equals(spriteGeneralName_)) return false;
		}
		return true;
	}
	public BaseSpriteIndexType getSpriteIndex() {
		return baseSpriteIndex_;
	}
}
