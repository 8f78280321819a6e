/*
 * Immutable definition of a user-made block: its ordered parameters, used and turbo flags, index
 * and base name, acting as the parameter source for that block.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;

public class BPFunctionDef implements BPParametersSourceI {
	private final BPParameter[] parameters_;
	private final boolean isUsed_;
	private final LocalFunctionIndex functionDefIndex_;
	private final String blockBaseName_;
	private final boolean isTurbo_;
	public BPFunctionDef(
			BPParameter[] parameters,
			boolean isUsed,
			LocalFunctionIndex functionDefIndex,
			String blockBaseName,
			boolean isTurbo) {
		parameters_ = parameters;
		isUsed_ = isUsed;
		functionDefIndex_ = functionDefIndex;
		blockBaseName_ = blockBaseName;
		isTurbo_ = isTurbo;
	}
	public boolean isUsed() {
		return isUsed_;
	}
	@Override
	public String getLocalParamterStrictID(LocalParameterIndex parameterIndex) {
		// The lookup index is used directly as the array position, so it must lie in 0 to
		// parameter count minus 1 or an ArrayIndexOutOfBoundsException is thrown; the result is
		// that parameter's name.
		BPParameter parameter = parameters_[parameterIndex.getLookupIndex()];
		return parameter.getStrictID();
	}
	
	public LocalFunctionIndex getBlockIndex() {
		return functionDefIndex_;
	}
	public String getBlockID() {
		return blockBaseName_;
	}
	public boolean isTurbo() {
		return isTurbo_;
	}
	@Override
	public void instructParameters(BPParametersTargetI parametersTarget) {
		// Parameters are reported in array order with their position as the index; for example,
		// the second parameter goes out with index 1.
		for (int i = 0, pLength = parameters_.length; i < pLength; ++i) {
			parameters_[i].instructParameter(i, parametersTarget);
		}
	}
	public int getNumberOfParameters() {
		return parameters_.length;
	}
}
