package org.syrabex.zenroren.appbuild;

import org.syrabex.zenroren.build.JBFunctionI;
import org.syrabex.zenroren.build.JFileBuild;
import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.zenroren.runtime.EmptyVariables;
import org.syrabex.zenroren.runtime.JProjectRuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeOperationI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

/**
* Basic building block of a compiled/built project.
* 
*/
public class JProjectBuild {

	/**
	* Executes all file builds of the project with an empty data block.
	*  
	* @param includeMetaOutput passed on to the runtime environment for additional compile note output 
	*/
	public ExecuteResult execute(boolean  includeMetaOutput, AlgorithmCallback  callback) throws JExecutionFailedException, AlgorithmHaltedException {
		DesignDataBlock  data = new DesignDataBlock();
		// The empty block is registered under the ID "test".
		return execute(includeMetaOutput, callback, data, "test");
	}

	/**
	* Executes all file builds of the project with the given data block.
	*  
	* @param includeMetaOutput passed on to the runtime environment for additional compile note output 
	*/
	public ExecuteResult execute(boolean  includeMetaOutput, final AlgorithmCallback  callback, final DesignDataBlock  data, final String  dataID) throws JExecutionFailedException, AlgorithmHaltedException {
		// the supplied data block is registered under dataID
		return execute(includeMetaOutput, callback, new JDataBuilderI( ) {
			
			@Override
			public void createData(JDataTargetI  projectEnvironment) {
				projectEnvironment.addDesignData(dataID, data);
				}});
	}
	
	/**
	* Executes all file builds of the project with data from the given builder.
	*  
	* @param includeMetaOutput passed on to the runtime environment for additional compile note output 
	*/
	public ExecuteResult execute(boolean  includeMetaOutput, final AlgorithmCallback  callback, JDataBuilderI  dataBuilder) throws JExecutionFailedException, AlgorithmHaltedException {
		// Each execution starts from a fresh store, so results of earlier runs never leak in.
		ByteDataStore byteDataStore = new ByteDataStore();
		
		// Every slot starts null. The same array goes to the environment and then into the result.
		JTargetRuntimeOperationI[] targetRuntimeOperations = new JTargetRuntimeOperationI[numberOfTargetRuntimeOperations_];
		JProjectRuntimeEnvironment projectRuntimeEnvironment = new JProjectRuntimeEnvironment(includeMetaOutput, userFunctions_,
				targetRuntimeOperations);

		// first we execute the dataBuilder. 
		dataBuilder.createData(projectRuntimeEnvironment);
		
		// we don't have access to global variables at the moment.. 
		RuntimeVariableAccessI globalVariables = EmptyVariables.INSTANCE;
		
		// Builds run in array order and share one store and one environment.
		for(JFileBuild build : fileBuilds_) {
			build.execute(byteDataStore, globalVariables, projectRuntimeEnvironment);
			}
		
		// Runs only after every file build has finished.
		projectRuntimeEnvironment.doPostOperations();
		
		// we output the compile notes... 
		projectRuntimeEnvironment.outputCompileNotes();
		
		// The result is built before the error check so that the exception can carry it.
		ExecuteResult result  = new ExecuteResult(byteDataStore, targetRuntimeOperations);
		
		// Errors are collected in the environment rather than thrown by builds. They are checked
		// only after the notes have been output.
		if(projectRuntimeEnvironment.isHadErrors()) {
			throw new JExecutionFailedException(this, result, projectRuntimeEnvironment);
		}
		else {
			return result;
		}
	}
	
	/**
	* Result of an execution.
	*/
	public static final class ExecuteResult {
		
		private ExecuteResult(final ByteDataStore  dataStore, JTargetRuntimeOperationI[] targetRuntimeOperations) {
			dataStore_ = dataStore;
			targetRuntimeOperations_ = targetRuntimeOperations;
		}
		
		public ByteDataStore getDataStore() {
			return dataStore_;
		}
		
		/**
		 * Returns the same array, not a copy.
		 */
		public JTargetRuntimeOperationI[] getJTargetOperations() {
			return targetRuntimeOperations_;
		}
		
		private final ByteDataStore dataStore_;
		private final JTargetRuntimeOperationI[] targetRuntimeOperations_;
	}
	
	private final JFileBuild[] fileBuilds_;
	private final JBFunctionI[] userFunctions_;
	
	public JProjectBuild(final JFileBuild[] fileBuilds, JBFunctionI[] userFunctions, int numberOfTargetRuntimeOperations) {
		fileBuilds_ = fileBuilds;
		numberOfTargetRuntimeOperations_ = numberOfTargetRuntimeOperations;
		userFunctions_ = userFunctions;
	}
	
	// the number of target runtime operation slots created for each execution. 
	private final int numberOfTargetRuntimeOperations_;
	
}
