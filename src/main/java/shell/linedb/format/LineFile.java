package shell.linedb.format;

/**
 * <p>Allows the creation of multiple-value lines of information, with one
 * or more lines written to the file this interface represents.
 * 
 * <p>The order of values is not enforced but should be held to at all
 * times;
 * it is allowed assume value order for parsing engines.
 */
public interface LineFile {
	/**
	 * Begins a line tagged with the given type. Values added afterwards belong to this line until
	 * commitLine is called. Parsers may rely on the values coming in a fixed order.
	 */
	public void startNewLine(String lineType);
	
	/**
	 * <p>Adds an integer value, within the current line.
	 */
	public void addIntValue(String name, long value);
	
	/**
	 * <p>Adds a string value, within the current line.
	 */
	public void addStringValue(String name, String value);
	
	/**
	 * <p>Adds a double value, within the current line.
	 */
	public void addDoubleValue(String name, double value);
	
	/**
	 * <p>Adds a boolean value to the current line.
	 */
	public void addBooleanValue(String name, boolean value);
	
	/**
	 * <p>Adds an empty value, which will have a name but no value.
	 */
	public void addEmptyValue(String name);
	
	/**
	 * <p>'Saves' the line to the file, removing it.  
	 */
	public void commitLine();
}
