/*
 * One compiled signature element that can render its text, write its default value and describe
 * itself to a signature user.
 */
package org.syrabex.glitter.trigger;

import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;

public interface CompiledSignatureElementI {
	String getSimpleTextVersion();
	void addDefaultValue(PGActionUseData actionUse,GRuntimeEnvironmentI environment);
	void informSignatureUser(int index, ActionSignatureUser user);
}
