/*
 * A unit of compiled code that takes part in a resolution pass and a build pass.
 */
package org.syrabex.zenroren.compiling;

public interface CodeChunkI
{
	void resolutionPass(ResolutionEnvironmentI environment);
	
	void buildPass(BuildEnvironmentI environment);
}
