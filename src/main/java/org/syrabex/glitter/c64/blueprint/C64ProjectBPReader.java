/*
 * Fills the two design builders from a C64 project and publishes them. buildZenrorenDesign writes
 * the project details from the project and its stage through C64BuildUtils, then writes the C64
 * specs: the target address and the BASIC flag. addDesignData passes each builder's current object
 * value under the keys "data" and "c64".
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.blueprint.c64.BPC64Stage;
import org.syrabex.glitter.zenroren.normal.C64GDesignBuilder;
import org.syrabex.glitter.zenroren.normal.MLGDesignBuilder;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.zenroren.appbuild.JDataTargetI;

public class C64ProjectBPReader {	
	
	/**
	 * A new details record is created on each builder per call, so calling this twice adds a
	 * second pair of records.
	 */
	public static final void buildZenrorenDesign(final BPC64Project project, final MLGDesignBuilder builder, final C64GDesignBuilder c64SpecsBuilder, final int targetAddress, final boolean useBasic){
		final BPC64Stage stage = project.getStage();
		
		final ProjectDetailsRecord details = builder.createDetailsRecord();
		C64BuildUtils.buildZenrorenDesign(project, stage, details);
		
		c64SpecsBuilder.createDetailsRecord().setAllAttributes(targetAddress, useBasic);
	}
	
	public static void addDesignData(final JDataTargetI projectEnvironment, final MLGDesignBuilder builder, final C64GDesignBuilder c64SpecsBuilder) {
		projectEnvironment.addDesignData("data", builder.getObjectValue());
		projectEnvironment.addDesignData("c64", c64SpecsBuilder.getObjectValue());
	}
}
