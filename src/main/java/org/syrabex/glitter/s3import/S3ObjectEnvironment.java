/*
 * Lookups an object's scripts need: script bits and samples by ID, and the command manager.
 */
package org.syrabex.glitter.s3import;

public interface S3ObjectEnvironment {
	public S3ScriptBit getScriptBit(String scriptBitID);
	public S3CommandManager getCommandManager();
	public Scratch3Sample getSample(String sampleID);
}
