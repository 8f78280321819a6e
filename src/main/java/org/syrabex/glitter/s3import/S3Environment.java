/*
 * Holds the lookup state for one import. It keeps maps of variables, lists, messages and procedure
 * definitions keyed by ID, all passed to createRoot, plus a table of registered objects reachable
 * both by original name and by object number. registerObject must run for an object number before
 * getVariableNameByObjectIndex is asked about it. Name lookups fall back to sanitising the
 * original name when nothing is registered. Import errors build up through addImportError and go
 * to an ApplicationHub in one step through transferErrors.
 */
package org.syrabex.glitter.s3import;

import java.util.HashMap;
import java.util.Map;

import org.syrabex.glitter.general.SimpleAppError;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;

public class S3Environment {
	private final Map<String,S3Variable> variables_;
	private final Map<String,S3List> lists_;
	private final Scratch3ResourceTracker resources_;
	private final Map<String,S3Message> messages_;
	private final Map<String, S3ProcDef> allProcs_;
	/**
	 * Created lazily on the first getStringWorkBuffer call.
	 */
	private SimpleStringBuffer stringWorkBufferMaybeNull_;
	/**
	 * Keyed by original name; registering a second object with the same original name replaces the
	 * earlier entry.
	 */
	private final Map<String, ObjectStore> scratchToGlitterObjectNameMatchup_;
	private final ObjectStore[] objectLookup_;
	/**
	 * Errors stay here in the order they were added. transferErrors copies them out but does not
	 * empty the list, so a second transfer hands over the same errors again.
	 */
	private final SimpleVector<SimpleAppError> importErrors_ = new SimpleVector<>();
	
	private final S3ImportSettings importSettings_;
	
	private S3Environment(
			Map<String,S3Variable> variables,
			Map<String,S3List> lists, 
			Map<String,S3Message> messages,
			Map<String, S3ProcDef> allProcs,
			Map<String, ObjectStore> scratchToGlitterObjectNameMatchup,
			Scratch3ResourceTracker resources,
			int numberOfObjects,
			S3ImportSettings importSettings) {
		importSettings_ = importSettings;
		// The table size is fixed here, so registerObject with a number at or above
		// numberOfObjects throws ArrayIndexOutOfBoundsException.
		objectLookup_ = new ObjectStore[numberOfObjects];
		variables_ = variables;
		lists_ = lists;
		messages_ = messages;
		allProcs_ = allProcs;
		scratchToGlitterObjectNameMatchup_ = scratchToGlitterObjectNameMatchup;
		resources_ = resources;
	}

	public void addImportError(String message, CompileObjectMark parseMark) {
		importErrors_.addElement(new SimpleAppError(true,message, parseMark));		// handed to the application hub by transferErrors
	}
	
	/**
	 * An empty list clears the hub's errors so that an earlier failed import's list does not
	 * linger; otherwise the errors are copied into a fresh array sized to the count.
	 */
	public void transferErrors(ApplicationHub target) {
		if(importErrors_.isEmpty())
			target.clearLastAppCompileErrors();
		else
			target.setLastAppCompileErrors(importErrors_.copyInto(new SimpleAppError[importErrors_.size()]));
	}


	
	public void registerParameterName(String parameterRefID, String usedName) {
		
	}

	private static final class ObjectStore {
		private final String scratchOriginalName_;
		private final int objectNumber_;
		private final String normalisedName_;
		private final Scratch3Target relatedTarget_;
		private final boolean isStage_;
		
		public ObjectStore(boolean isStage, String scratchOriginalName, int objectNumber, String normalisedName, Scratch3Target relatedTarget) {
			isStage_ = isStage;
			scratchOriginalName_ = scratchOriginalName;
			objectNumber_ = objectNumber;
			normalisedName_ = normalisedName;
			relatedTarget_ = relatedTarget;
		}
		
		public Scratch3Target getRelatedTarget() {
			return relatedTarget_;
		}
		
		/**
		 * The stage always maps to the fixed name "stage" whatever its own name is; other objects
		 * use their sanitised name.
		 */
		public String getVariableName() {
			return isStage_ ? "stage" : normalisedName_;
		}
		
		public String getNormalisedName() {
			return normalisedName_;
		}
		
	}

	/**
	 * Sanitises the original name with the shared buffer and records the entry under both its
	 * original name and its number. It returns the sanitised name so the caller can use the same
	 * identifier.
	 */
	public String registerObject(boolean isStage, String scratchOriginal, int objectNumber, Scratch3Target relatedTarget) {
		String normalisedName = GlitterUtils.getSanitizedID(scratchOriginal, getStringWorkBuffer());

		ObjectStore objectStore = new ObjectStore(
				isStage,
				scratchOriginal,
				objectNumber,
				normalisedName,
				relatedTarget);
		
		scratchToGlitterObjectNameMatchup_.put(scratchOriginal, objectStore);
		objectLookup_[objectNumber] = objectStore;
		
		return normalisedName;
	}
	
	
	/**
	 * A registered name returns its stored sanitised form. An unregistered one is sanitised again
	 * on every call rather than cached.
	 */
	public String getUsedObjectName(String scratchOriginal) {
		ObjectStore result = scratchToGlitterObjectNameMatchup_.get(scratchOriginal);

		if(result != null)
			return result.getNormalisedName();

		return GlitterUtils.getSanitizedID(scratchOriginal, getStringWorkBuffer());
	}

	/**
	 * The object's target is asked for the name used for that variable. If the object is not
	 * registered, or the target returns null, only the variable's own original name is sanitised.
	 */
	public String getUsetObjecdVarName(String objectScratchOriginal, String variableScratchOriginal) {
		ObjectStore result = scratchToGlitterObjectNameMatchup_.get(objectScratchOriginal);
		if(result != null) {
			String usedName = result.getRelatedTarget().getUsedVariableNameOrNull(variableScratchOriginal);
			if(usedName != null)
				return usedName;
		}
		
		return GlitterUtils.getSanitizedID(variableScratchOriginal, getStringWorkBuffer());
	}


	/**
	 * Precondition: the number must already be registered. An empty slot is null, so the following
	 * call throws NullPointerException.
	 */
	public String getVariableNameByObjectIndex(int containerObjectID) {
		ObjectStore result = objectLookup_[containerObjectID];
		
		return result.getVariableName();
	}
	
	public SimpleStringBuffer getStringWorkBuffer() {		// one shared buffer, cleared on every call
		// Because the same instance is cleared on each call, a caller must finish with the
		// returned buffer before anything else asks for it.
		if(stringWorkBufferMaybeNull_ == null)
			stringWorkBufferMaybeNull_ = new SimpleStringBuffer();
		else
			stringWorkBufferMaybeNull_.clear();
		
		return stringWorkBufferMaybeNull_;
	}

	
	public static final S3Environment createRoot(
				Map<String,S3Variable> globalVariables,
				Map<String,S3List> globalLists,
				Map<String,S3Message> messages,
				Map<String,S3ProcDef> allProcs,
				int numberOfObjects,
				Scratch3ResourceTracker resources,
				S3ImportSettings importSettings) {
		// The passed maps are stored as given, not copied, so later changes the caller makes to
		// them show up in lookups. The object table starts empty.
		return new S3Environment(globalVariables,globalLists,messages,allProcs,new HashMap<String,ObjectStore>(),resources,numberOfObjects,importSettings);
	}

	public S3ProcDef getProcDefQuiet(String refID) {
		return allProcs_.get(refID);
	}

	/**
	 * Returns the same shared GLOBALS manager for every environment.
	 */
	public S3CommandManager getCommandManager() {
		return S3CommandManager.GLOBALS;
	}
	
	public Scratch3ResourceTracker getResources() {
		return resources_;
	}


	/**
	 * An unknown ID yields null rather than an exception; getListQuiet and getMessageQuiet behave
	 * the same way for their maps.
	 */
	public S3Variable getVariableQuiet(String varID) {
		S3Variable local = variables_.get(varID);
		
		if( local != null)
			return local;
		
		return null;
	}

	public S3List getListQuiet(String varID) {
		S3List local = lists_.get(varID);
		
		if( local != null)
			return local;
		
		return null;
	}

	public S3Message getMessageQuiet(String messageID) {
		S3Message local = messages_.get(messageID);
		
		if( local != null)
			return local;
		
		return null;
	}


	public boolean isSayIsTurboWarp() {
		return importSettings_.isSayIsTurboWarp();
	}


	public boolean isSayIsCompiled() {
		return importSettings_.isSayIsCompiled();
	}
}
