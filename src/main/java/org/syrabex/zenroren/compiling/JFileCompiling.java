/*
 * Compiles one source file in two passes. The parser fills a root statement block through
 * getJStatementForStatements. resolutionPass then resolves names against a tree of resolution
 * environments, each with its own variable, function and type stores and a parent to fall back on.
 * That tree ends in RootParent, which forwards function and inline-file requests to the files
 * environment. buildPass drives GeneralBuildEnvironment, which collects built statements in one
 * list while queuing extra statements per scope, and wraps the result in a JFileBuild. The build
 * reads the variable count that registrations made during resolution added to the root variable
 * space, so resolutionPass runs first.
 */
package org.syrabex.zenroren.compiling;

import java.io.IOException;

import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.build.BlockStatement;
import org.syrabex.zenroren.build.JBFunctionI;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.build.JFileBuild;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.cpu.NoCPUSetDetails;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.index.RecordIndex;
import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

public class JFileCompiling implements JFilePatternPeer {

	private final JStatementBlock statements_;
	/**
	 * Top of this file's resolution tree; every sub-block environment created during resolution
	 * descends from it.
	 */
	private final GeneralResolutionEnvironment rootResolutionEnvironment_;
	private final FileLocator inlineFileFolder_;
	private final int fileObjectIndex_;
	private final GeneralCommonErrorOutput baseError_;
	/**
	 * Project-wide function count, captured when resolutionPass finishes.
	 */
	private int functionCount_;


	public JFileCompiling(GeneralCommonErrorOutput generalErrorBase, FilesResolutionEnvironmentI parentEnvironment, FileLocator inlineFileFolder, int fileObjectIndex) {
		this.baseError_ = generalErrorBase;
		this.inlineFileFolder_ = inlineFileFolder;
		this.fileObjectIndex_ = fileObjectIndex;
		this.rootResolutionEnvironment_ = GeneralResolutionEnvironment.createFileRoot(parentEnvironment, inlineFileFolder, fileObjectIndex);
		this.statements_ = new JStatementBlock(createError(0,0), NoCPUSetDetails.INSTANCE, this.rootResolutionEnvironment_);
	}

	/**
	 * Wraps the file's base error output with a line and character so reported errors point at a
	 * position in this file.
	 */
	private final ErrorOutput createError(int line, int character) {
		return new SpecificCommonErrorOutput(baseError_, line, character);
	}

	/**
	 * Every statement resolves against the root environment, which registers variables, functions
	 * and structs and allocates their indices as it goes.
	 */
	public void resolutionPass(ZenrorenProjectEnvironment parentEnvironment) {
		this.statements_.resolutionPass(rootResolutionEnvironment_);
		this.functionCount_ = parentEnvironment.getFunctionCount();
	}


	/**
	 * Builds all statements into one fresh environment and packages them with the root scope
	 * index, the root variable space index and its variable count.
	 */
	public JFileBuild buildPass(JBFunctionI[] functionStore, SimpleVector<DesignBlockCompiling> designBlockStore, JProjectBuildEnvironment projectEnviornment) {
		GeneralBuildEnvironment environment = new GeneralBuildEnvironment(functionStore, designBlockStore, projectEnviornment);
		// The list is empty here, so the mark is 0 and root start statements go to the very front.
		int mark = environment.mark();
		this.statements_.buildPass(environment);
		// Start statements for the root scope are queued while the statements build, so they can
		// only be inserted at the mark afterwards. End statements are then appended after
		// everything else.
		environment.startScope(rootResolutionEnvironment_.getScopeIndex(), mark);
		environment.endScope(rootResolutionEnvironment_.getScopeIndex());
		// Drains the whole built list into one block, leaving the environment empty.
		BlockStatement finalStatement = environment.extractRemaining();
		VariableSpaceInfo rootVariableSpace = this.rootResolutionEnvironment_.getVariableSpaceInfo();
		return new JFileBuild(this.rootResolutionEnvironment_.getScopeIndex(), rootVariableSpace.getIndex(), rootVariableSpace.getVariableCount(), finalStatement);
	}




	/**
	 * Statements queued for one scope. Both transfer and insert empty the set after moving its
	 * contents, so the same queued statements are never emitted twice.
	 */
	private static final class StatementSet {
		private final SimpleVector<JBStatementI> statements_;
		private final ScopeIndex scope_;
		public StatementSet(ScopeIndex scope) {
			statements_ = new SimpleVector<JBStatementI>();
			scope_ = scope;
		}
		public void addStatement(JBStatementI statement) {
			statements_.add(statement);
		}

		public void transfer(SimpleVector<JBStatementI> target) {
			statements_.copyTo(target);
			statements_.removeAllElements();
		}

		/**
		 * Splices the queued statements in at the mark. For example, a target of 5 statements,
		 * mark 2 and a set of 3 leaves the set in positions 2 to 4, with the old positions 2 to 4
		 * moved to 5 to 7.
		 */
		public void insert(SimpleVector<JBStatementI> target, int mark) {
			target.insertElementsAt(statements_, mark);
			statements_.removeAllElements();
		}

	}
	/**
	 * Maps a scope index directly to an array slot, creating a StatementSet only when a statement
	 * is first queued for that scope.
	 */
	private static final class StatementSetGroup {
		private StatementSet[] setLookup_;
		public StatementSetGroup(int initialScopeCapacity) {
			setLookup_ = new StatementSet[initialScopeCapacity];
		}
		public StatementSet getStatementSetEnsureExists(ScopeIndex scope) {
			int index = scope.getIndex();
			// Grows to just past the requested index. For example, length 5 and index 7 give a new
			// array of length 10, with the old 5 slots copied over.
			if (index >= this.setLookup_.length) {
				StatementSet[] newLookup = new StatementSet[index+3];
				System.arraycopy(setLookup_, 0, newLookup, 0, setLookup_.length);
				this.setLookup_ = newLookup;
			}

			StatementSet set = this.setLookup_[index];
			if (set != null) {
				return set;
			}
			set = this.setLookup_[index] = new StatementSet(scope);
			return set;
		}

		/**
		 * Returns null for a scope that never had anything queued, including an index beyond the
		 * array, so callers can skip the work.
		 */
		public StatementSet getStatementSetOrNull(ScopeIndex scope) {
			int index = scope.getIndex();
			if (index >= this.setLookup_.length) {
				return null;
			}
			return this.setLookup_[index];
		}


	}


	/**
	 * Build-pass sink. Statements go into builtStatements_ in order, while statements meant for a
	 * scope's start or end wait in the two groups until startScope or endScope releases them.
	 */
	private static final class GeneralBuildEnvironment implements BuildEnvironmentI {

		private final SimpleVector<JBStatementI> builtStatements_;
		private final StatementSetGroup endStatements_;
		private final StatementSetGroup startStatements_;
		private final JBFunctionI[] functions_;
		private final SimpleVector<DesignBlockCompiling> designBlockStore_;
		private final JProjectBuildEnvironment projectEnvironment_;


		public GeneralBuildEnvironment(JBFunctionI[] functionStore, SimpleVector<DesignBlockCompiling> designBlockStore, JProjectBuildEnvironment projectEnvironment) {
			this.designBlockStore_ = designBlockStore;
			this.projectEnvironment_ = projectEnvironment;
			this.builtStatements_ = new SimpleVector<JBStatementI>();
			// Both groups are sized to the project's scope count, so scope indices below that
			// count never make them grow.
			this.endStatements_ = new StatementSetGroup(projectEnvironment.getScopeCount());
			this.startStatements_ = new StatementSetGroup(projectEnvironment.getScopeCount());
			this.functions_ = functionStore;
		}


		@Override
		public void endScope(ScopeIndex index) {
			// Appends the scope's queued end statements to the built list. If nothing was queued,
			// the list is unchanged.
			StatementSet block = this.endStatements_.getStatementSetOrNull(index);
			if (block != null) {
				block.transfer(this.builtStatements_);
			}
		}


		@Override
		public void startScope(ScopeIndex index, int mark) {
			// Inserts the scope's queued start statements at the given mark, ahead of statements
			// built since that mark.
			StatementSet block = this.startStatements_.getStatementSetOrNull(index);
			if (block != null) {
				block.insert(this.builtStatements_, mark);
			}
		}


		@Override
		public void addStatement(JBStatementI statement) {
			this.builtStatements_.add(statement);
		}


		@Override
		public void setFunction(FunctionIndex index, JBFunctionI function) {
			// Writes straight into the array passed to the constructor, so the caller of buildPass
			// sees each function at its index.
			this.functions_[index.getIndex()] = function;
		}


		@Override
		public void addStatements(SimpleVector<JBStatementI> statements) {
			this.builtStatements_.addFrom(statements);
		}


		@Override
		public void addScopeEndStatement(JBStatementI statement, ScopeIndex scope) {
			StatementSet block = this.endStatements_.getStatementSetEnsureExists(scope);
			block.addStatement(statement);
		}


		@Override
		public void addScopeStartStatement(JBStatementI statement, ScopeIndex scope) {
			StatementSet block = this.startStatements_.getStatementSetEnsureExists(scope);
			block.addStatement(statement);
		}


		@Override
		public int mark() {
			return this.builtStatements_.size();
		}

		public BlockStatement extractRemaining() {
			JBStatementI[] store = new JBStatementI[this.builtStatements_.size()];
			this.builtStatements_.copyInto(store);
			this.builtStatements_.removeAllElements();
			return new BlockStatement(store);
		}


		@Override
		public BlockStatement getBlockBackToMark(int mark) {
			// Takes every statement from the mark to the end. For example, 10 built statements and
			// mark 6 give a block of 4.
			int removeSize = this.builtStatements_.size() - mark;
			JBStatementI[] store = new JBStatementI[removeSize];
			this.builtStatements_.extractSubset(mark, removeSize, store);
			return new BlockStatement(store);
		}


		@Override
		public void registerDesign(DesignBlockCompiling block) {
			this.designBlockStore_.add(block);
		}


		@Override
		public int allocateTargetRuntimeDebugOperation() {
			return this.projectEnvironment_.allocateTargetRuntimeDebugOperation();
		}
	}


	/**
	 * Final parent in the resolution chain. It has no variables or structs of its own, holds the
	 * file's designs, and passes function and inline-file requests to the files environment.
	 */
	private static final class RootParent implements ResolutionParentI {

		private final AccessStoreX<DesignBlockCompiling> designBlocks_;
		private final FilesResolutionEnvironmentI parentEnvironment_;
		private final FileLocator inlineFileFolder_;
		private final int fileObjectIndex_;

		public RootParent(FilesResolutionEnvironmentI parentEnvironment, FileLocator inlineFileFolder, int fileObjectIndex) {
			this.parentEnvironment_ = parentEnvironment;
			this.inlineFileFolder_ = inlineFileFolder;
			this.fileObjectIndex_ = fileObjectIndex;
			// Every environment's registerDesign forwards up to this store, so one design store
			// serves the whole file and any of its scopes can find a design by name.
			this.designBlocks_ = parentEnvironment.getGlobalEnvironment().createEntityStore("Design block");
		}
		@Override
		public JVariableI getVariable(String variableName) throws ParsingException {
			// Reaching here means no scope on the chain declared the variable, so the lookup ends
			// in a not-found error.
			throw JumbledErrors.createVariableNotFound(variableName);
		}


		@Override
		public void registerDesign(String designName, DesignBlockCompiling design) throws ParsingException {
			this.designBlocks_.put(designName, design);

		}


		@Override
		public DesignBlockCompiling getDesign(String name) throws ParsingException {
			return this.designBlocks_.get(name);
		}


		@Override
		public JFunctionI getFunction(String functionName) throws ParsingException {
			return this.parentEnvironment_.getFunction(functionName);
		}


		@Override
		public JFunctionI getFunctionCPUFallback(String functionName, CPUDetailsI cpuDetails) throws ParsingException {
			return this.parentEnvironment_.getFunctionCPUFallback(functionName, cpuDetails);
		}


		@Override
		public void getInlineParser(String fileName, JInlineUserI target) throws ParsingException {
			try {
				// The inline file name is resolved against this file's inline folder. Its text is
				// compiled on the files environment under this file's object index and handed to
				// the target.
				String fileText = this.inlineFileFolder_.readFile(fileName);
				this.parentEnvironment_.createInlineCompiling(fileText, fileName, this.fileObjectIndex_, target);
			}
			catch (IOException e) {
				// Read failures surface as a ParsingException that carries the file name.
				throw JumbledErrors.createInlineFileIOError(fileName, e);
			}


		}
		@Override
		public JStructI getStruct(String structName) throws ParsingException {
			// Any struct lookup that reaches the root has not been declared in any scope, so it
			// fails.
			throw JumbledErrors.createStructNotFound(structName);
		}

	}




	/**
	 * Local labels declared after one non-local label. Names and variables sit in parallel arrays,
	 * filled up to variableCount_.
	 */
	private static final class LocalLabelSet {
		private JVariableI[] variables_;
		private String[] names_;
		private int variableCount_;
		/**
		 * Availability index at which this set begins; lookups compare a caller's index against
		 * it.
		 */
		private final int indexX_;

		public LocalLabelSet(String variableName, JVariableI variable, AvailabilityIndex index) {
			this.variables_ = new JVariableI[4];
			this.names_ = new String[4];
			this.variables_[0] = variable;
			this.names_[0] = variableName;
			this.variableCount_ = 1;
			this.indexX_ = index.getIndex();
		}

		public void addVariable(String name, JVariableI var) throws ParsingException {
			// Names must be unique within a set, so a repeat raises an error before anything is
			// stored.
			for (int i = variableCount_ -1; i >= 0; i--) {
				if (names_[i].equals(name)) {
					throw JumbledErrors.createLocalLabelAlreadyExists(name);
				}
			}
			// When full, capacity doubles, so 4 becomes 8, then 16.
			if (this.variableCount_ == this.variables_.length) {
				int oldSize = this.variableCount_;
				int newSize = oldSize * 2;
				JVariableI[] newVariables = new JVariableI[newSize];
				String[] newNames = new String[newSize];
				System.arraycopy(this.variables_, 0, newVariables, 0, oldSize);
				System.arraycopy(this.names_, 0, newNames, 0, oldSize);
				this.variables_ = newVariables;
				this.names_ = newNames;
			}

			int newIndex = this.variableCount_;
			this.variables_[newIndex] = var;
			this.names_[newIndex] = name;
			this.variableCount_++;
		}
		public JVariableI getLabel(String labelName) throws ParsingException {
			// Searches newest first. A name absent from the set raises a not-found error rather
			// than returning null.
			for (int i = this.variableCount_ -1; i >= 0; i--) {
				if (names_[i].equals(labelName)) {
					return variables_[i];
				}
			}

			throw JumbledErrors.createLocalLabelNotFound(labelName);
		}
	}

	/**
	 * One scope's resolution view. Lookups try this scope's stores first and then walk up through
	 * parent_, while designs are always kept at the root.
	 */
	private final static class GeneralResolutionEnvironment implements ResolutionEnvironmentI, ResolutionParentI {
		private final FilesResolutionEnvironmentI filesEnvironment_;
		private final VariableSpaceInfo variableSpaceInfo_;
		private final AccessStoreX<JVariableI> variableStore_;
		private final AccessStoreX<JFunctionI> functionStore_;
		private final AccessStoreX<JStructI> typeStore_;
		private final ResolutionParentI parent_;
		private final ScopeIndex scopeIndex_;
		/**
		 * Where the next local label set begins. It starts at the index current when the
		 * environment is created and moves at each non-local label.
		 */
		private AvailabilityIndex localSetStartIndex_;
		/**
		 * Label sets in the order they were created. Each set is added as soon as the list exists,
		 * so the list is never empty once created.
		 */
		private SimpleVector<LocalLabelSet> localLabelsOrNull_ = null;
		/**
		 * Set that receives further local labels. It is cleared by each non-local label.
		 */
		private LocalLabelSet currentSetOrNull_ = null;

		private GeneralResolutionEnvironment(FilesResolutionEnvironmentI filesEnvironment, VariableSpaceInfo variableSpaceInfo, ScopeIndex scopeIndex, ResolutionParentI parent) {
			this.filesEnvironment_ = filesEnvironment;
			this.variableSpaceInfo_ = variableSpaceInfo;
			this.scopeIndex_ = scopeIndex;
			this.parent_ = parent;
			this.variableStore_ = filesEnvironment.getGlobalEnvironment().createEntityStore("variable");
			this.functionStore_ = filesEnvironment.getGlobalEnvironment().createEntityStore("function");
			this.typeStore_ = filesEnvironment.getGlobalEnvironment().createEntityStore("type");
			this.localSetStartIndex_ = filesEnvironment.getNextAvailabilityIndex();
		}

		@Override
		public JTypeI getType(String typeName) throws ParsingException {
			JTypeI localType = this.typeStore_.getQuiet(typeName);
			if (localType != null) {
				return localType;
			}

			JTypeI primitive = StandardJTypes.getPrimitiveOrNull(typeName);
			if (primitive != null) {
				return primitive;
			}
			DesignBlockCompiling design = this.parent_.getDesign(typeName);
			return design.getType();
		}


		@Override
		public void registerDesign(String designName, DesignBlockCompiling design) throws ParsingException {
			// Forwarded up the chain to RootParent, so a design registered in any nested scope is
			// visible file-wide.
			this.parent_.registerDesign(designName, design);
		}


		@Override
		public DesignBlockCompiling getDesign(String name) throws ParsingException {
			return this.parent_.getDesign(name);
		}


		@Override
		public GlobalEnvironment getGlobalEnvironment() {
			return this.filesEnvironment_.getGlobalEnvironment();
		}


		@Override
		public final AvailabilityIndex getNextAvailabilityIndex() {
			return this.filesEnvironment_.getNextAvailabilityIndex();
		}


		/**
		 * The file root gets a new variable space and a scope inside it. Its VariableSpaceInfo has
		 * no parent space.
		 */
		public final static GeneralResolutionEnvironment createFileRoot(FilesResolutionEnvironmentI parentEnvironment, FileLocator inlineFileFolder, int fileObjectIndex) {
			VariableSpaceIndex rootSpace = parentEnvironment.allocateVariableSpaceIndex();
			ScopeIndex myScopeIndex = parentEnvironment.allocateScopeIndex(rootSpace);
			VariableSpaceInfo fileScopeInfo = new VariableSpaceInfo(null, rootSpace);
			return new GeneralResolutionEnvironment(parentEnvironment, fileScopeInfo, myScopeIndex, new RootParent(parentEnvironment, inlineFileFolder, fileObjectIndex));
		}

		public VariableSpaceInfo getVariableSpaceInfo() {
			return this.variableSpaceInfo_;
		}

		@Override
		public FunctionIndex registerFunction(String functionName, JFunctionI function, ErrorOutput error) {
			// If the store raises a ParsingException, it receives the error position and is not
			// rethrown. A function index is allocated in this scope either way.
			try {
				this.functionStore_.put(functionName, function);
			}
			catch (ParsingException e) {
				e.updateError(error);
			}
			return this.filesEnvironment_.allocateFunctionIndex(this.scopeIndex_);
		}



		@Override
		public RecordIndex registerStruct(String recordName, JStructI record, ErrorOutput error) {
			try {
				this.typeStore_.put(recordName, record);
			}
			catch (ParsingException e) {
				e.updateError(error);
			}
			return this.filesEnvironment_.allocateRecordIndex(this.scopeIndex_);
		}


		@Override
		public JStructI getStruct(String structName) throws ParsingException {
			JStructI struct = this.typeStore_.getQuiet(structName);
			if (struct != null) {
				return struct;
			}
			return this.parent_.getStruct(structName);
		}


		@Override
		public VariableIndex registerVariable(String varName, JVariableI variable, AvailabilityIndex availabilityIndex, String variableFormName, ErrorOutput error) {
			try {
				this.variableStore_.put(varName, variable);
			}
			catch (ParsingException e) {
				e.updateError(error);
			}
			return allocateIntVariableAccess();
		}


		@Override
		public VariableIndex registerLabel(String labelName, JVariableI variable, boolean isLocal, AvailabilityIndex availabilityIndex, String variableFormName, ErrorOutput error) {
			if (isLocal) {
				if (this.localLabelsOrNull_ == null) {
					this.localLabelsOrNull_ = new SimpleVector<LocalLabelSet>();
				}
				if (this.currentSetOrNull_ != null) {
					try {
						this.currentSetOrNull_.addVariable(labelName, variable);
					}
					catch (ParsingException e) {
						e.updateError(error);
					}
				}
				else {
					this.currentSetOrNull_ = new LocalLabelSet(labelName, variable, this.localSetStartIndex_);
					this.localLabelsOrNull_.add(this.currentSetOrNull_);
				}
			}
			else {
				// A non-local label starts a new set of local labels
				this.localSetStartIndex_ = availabilityIndex;
				this.currentSetOrNull_ = null;
				try {
					this.variableStore_.put(labelName, variable);
				}
				catch (ParsingException e) {
					e.updateError(error);
				}
			}
			return allocateIntVariableAccess();
		}


		/**
		 * Slots come from the shared variable space, so sibling scopes in one space draw from the
		 * same count.
		 */
		private VariableIndex allocateIntVariableAccess() {
			return this.variableSpaceInfo_.allocateIntVariableAccess(this.scopeIndex_);
		}


		@Override
		public ResolutionEnvironmentI createSubBlockEnvironment() {
			// Nested block in the same variable space: it gets a new scope index but keeps
			// counting slots in the parent's space.
			return new GeneralResolutionEnvironment(this.filesEnvironment_, this.variableSpaceInfo_, this.filesEnvironment_.allocateScopeIndex(this.variableSpaceInfo_.getIndex()), this);
		}


		@Override
		public ResolutionEnvironmentI createNewVariableSpaceSubBlockEnvironment() {
			// Nested block with its own variable space, created from the current one, and a scope
			// allocated in that new space.
			VariableSpaceInfo subVariableSpace = this.variableSpaceInfo_.createSubSpace(this.filesEnvironment_);
			return new GeneralResolutionEnvironment(this.filesEnvironment_, subVariableSpace, this.filesEnvironment_.allocateScopeIndex(subVariableSpace.getIndex()), this);
		}


		@Override
		public ScopeIndex getScopeIndex() {
			return this.scopeIndex_;
		}


		@Override
		public int getScopeVariableCount() {
			return this.variableSpaceInfo_.getVariableCount();
		}


		@Override
		public VariableSpaceIndex getVariableSpaceIndex() {
			return this.variableSpaceInfo_.getIndex();
		}

		/**
		 * Index of the last set found, so consecutive lookups from nearby positions start close to
		 * their answer.
		 */
		private int currentLocalLabelSetCursor_ = 0;


		// Walks from the last used set to find the local label set that precedes the caller's availability index
		private final LocalLabelSet getRelatedSetOrNull(AvailabilityIndex callerIndex) {
			// Example with sets starting at 5, 20 and 40. Caller 25 from cursor 0 moves to the set
			// at 20 because the next start, 40, is not below 25, and caches cursor 1. Caller 3
			// then walks back to cursor 0, where 5 is not below 3, so the result is null.
			SimpleVector<LocalLabelSet> labelSets = this.localLabelsOrNull_;
			int cursor = this.currentLocalLabelSetCursor_;
			int callerIndexX = callerIndex.getIndex();
			int startCursor = 0;
			int endCursor = labelSets.size() - 1;
			LocalLabelSet set = labelSets.get(cursor);

			while (true) {
				if (set.indexX_ < callerIndexX) {
					if (cursor == endCursor) {
						return set;
					}
					LocalLabelSet nextSet = labelSets.get(cursor+1);
					if (nextSet.indexX_ >= callerIndexX) {
						this.currentLocalLabelSetCursor_ = cursor;
						return set;
					}
					cursor++;
					set = nextSet;
				}
				else {
					if (cursor == startCursor) {
						return null;
					}
					cursor--;
					set = labelSets.get(cursor);
				}

			}

		}

		@Override
		public JVariableI getLocalLabel(String labelName, AvailabilityIndex callerIndex) throws ParsingException {
			// No local label has been registered in this scope, so there is nothing to search.
			if (this.localLabelsOrNull_ == null) {
				throw JumbledErrors.createLocalLabelNotFound(labelName);
			}
			LocalLabelSet relatedSet = getRelatedSetOrNull(callerIndex);
			// The caller sits before the first set's start, so no local label is in reach.
			if (relatedSet == null) {
				throw JumbledErrors.createLocalLabelNotFound(labelName);
			}
			return relatedSet.getLabel(labelName);
		}


		@Override
		public JVariableI getVariable(String variableName) throws ParsingException {
			// A name declared in this scope hides the same name in any parent scope.
			JVariableI local = this.variableStore_.getQuiet(variableName);
			if (local != null) {
				return local;
			}
			return this.parent_.getVariable(variableName);
		}


		@Override
		public JFunctionI getFunction(String functionName) throws ParsingException {
			// A function registered in this scope wins; otherwise the parent chain decides, ending
			// at the files environment.
			JFunctionI local = this.functionStore_.getQuiet(functionName);
			if (local != null) {
				return local;
			}
			return this.parent_.getFunction(functionName);
		}


		@Override
		public JFunctionI getFunctionCPUFallback(String functionName, CPUDetailsI cpuDetails) throws ParsingException {
			// The CPU details matter only once the lookup leaves this scope, since local functions
			// are returned without them.
			JFunctionI local = this.functionStore_.getQuiet(functionName);
			if (local != null) {
				return local;
			}
			return this.parent_.getFunctionCPUFallback(functionName, cpuDetails);
		}


		@Override
		public void getInlineParser(String fileName, JInlineUserI target) throws ParsingException {
			this.parent_.getInlineParser(fileName, target);
		}

	}


	@Override
	public void addJImportForImports(String namespace, String fileName, int fileNameLine, int fileNameCharacter) {

	}


	@Override
	public JStatementPeer.Indirect getJStatementForStatements() {
		return this.statements_;
	}


	@Override
	public void end() {

	}


	/**
	 * Upward lookups shared by RootParent and GeneralResolutionEnvironment, letting each
	 * environment treat its parent the same way whether it is another scope or the file root.
	 */
	private static interface ResolutionParentI {
		public JVariableI getVariable(String variableName) throws ParsingException;

		public void registerDesign(String designName, DesignBlockCompiling design) throws ParsingException;

		public DesignBlockCompiling getDesign(String name) throws ParsingException;

		public JFunctionI getFunction(String functionName) throws ParsingException;

		public JFunctionI getFunctionCPUFallback(String functionName, CPUDetailsI cpuDetails) throws ParsingException;

		public void getInlineParser(String fileName, JInlineUserI target) throws ParsingException;

		public JStructI getStruct(String structName) throws ParsingException;


	}




}
