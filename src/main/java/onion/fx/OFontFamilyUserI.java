/*
 * Receives the array of available font family names from a source.
 */
package onion.fx;

public interface OFontFamilyUserI{
	public void familiesAvailble(String[] availableFamilies);
}
