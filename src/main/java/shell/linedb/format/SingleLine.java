package shell.linedb.format;

/**
 * Represents a single line of information.
 */
public interface SingleLine {
}
