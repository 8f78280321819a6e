/*
 * Holds the JProjectBuild handed to its constructor in a final field, and exposes two methods that
 * take a BPC64Project: one with a debug logger, one returning a DesignDataBlock.
 */
package org.syrabex.glitter.gui.c64.ml;

import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.solar.general.SimpleLogger;

public class C64MLBuilder {
	
	private final JProjectBuild c64Compiler_;
	
	public C64MLBuilder(JProjectBuild c64Compiler) {
		c64Compiler_ = c64Compiler;
	}

	public void buildFromFX(BPC64Project project, SimpleLogger debugLogger) {
		
	}

	public DesignDataBlock buildData(BPC64Project project) {
		return null;
	}

}
