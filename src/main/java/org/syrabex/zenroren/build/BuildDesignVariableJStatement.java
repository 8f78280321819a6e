/*
 * Fills a local variable from design data when the statement runs. It looks up the variable's
 * runtime value by index, then asks the environment for the data registered under the supply ID
 * and passes a callback. That callback writes into the same variable in one of two ways: as a
 * runtime object tagged with the design ID mark, or by letting the block details generate the
 * value from a data block.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.DesignDataUserI;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public class BuildDesignVariableJStatement implements JBStatementI {
	private final String variableName_;
	private final VariableIndex variableIndex_;
	private final DesignBlockDetails designDetails_;
	private final String designSupplyID_;
	private final CompileObjectMark designIDMark_;

	public BuildDesignVariableJStatement(String variableName, VariableIndex variableIndex, DesignBlockDetails designDetails, String designSupplyID, CompileObjectMark designIDMark) {
		variableName_ = variableName;
		variableIndex_ = variableIndex;
		designDetails_ = designDetails;
		designSupplyID_ = designSupplyID;
		designIDMark_ = designIDMark;
	}

	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		// The variable is fetched once, before the request, so both callback branches write into
		// the same value object.
		final GRuntimeValue variable = variables.getVariable(variableIndex_);
		
		environment.getDesignData(designSupplyID_, new DesignDataUserI() {

			@Override
			public void dataAvailableDirect(GRuntimeObject value) {
				variable.setAsRuntimeObjectNoNotify(value, true, designIDMark_);
			}

			@Override
			public void dataAvailableAsBlock(DesignDataBlock block) {
				designDetails_.generateValueTo(block, variable);
			}
			
		});
		
	}
	
}
