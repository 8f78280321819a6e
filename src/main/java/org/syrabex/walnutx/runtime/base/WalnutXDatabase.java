/*
 * Contract for forcing a full database write, either to a FileWriteAccess target or to a File;
 * both may throw IOException.
 */
package org.syrabex.walnutx.runtime.base;

import java.io.File;
import java.io.IOException;

import org.syrabex.solar.io.FileWriteAccess;

public interface WalnutXDatabase{

	public void forceWriteDatabase(FileWriteAccess file) throws IOException;

	public void forceWriteDatabaseToFile(File targetFile) throws IOException;

}
