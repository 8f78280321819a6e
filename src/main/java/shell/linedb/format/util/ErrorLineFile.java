package shell.linedb.format.util;

import org.syrabex.solar.general.Debug;

import shell.linedb.format.LineFile;

/**
 * Singleton class which behaves the same as a normal Line file,
 * but prints debug messages when lines are started or committed, and loses data.
 */
public class ErrorLineFile implements LineFile {
	/**
	 * The only instance, since the constructor is private. Values are dropped silently; only
	 * starting and committing a line print a message, once each per line.
	 */
	public static final ErrorLineFile INSTANCE = new ErrorLineFile();
	
	private ErrorLineFile() {
		
	}
	
	@Override
	public void startNewLine(String lineType) {
		Debug.println("ERROR LINE BEING USED:"+lineType);
	}

	@Override
	public void addIntValue(String name, long value) {
	}

	@Override
	public void addStringValue(String name, String value) {
	}

	@Override
	public void addDoubleValue(String name, double value) {
	}

	@Override
	public void addBooleanValue(String name, boolean value) {
	}

	@Override
	public void commitLine() {
		Debug.println("ERROR LINE BEING USED - DATA LOST");
	}

	@Override
	public void addEmptyValue(String name) {
	}
	
}
