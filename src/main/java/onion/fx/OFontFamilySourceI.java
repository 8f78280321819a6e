/*
 * Supplies the available font family names to a user on request.
 */
package onion.fx;

public interface OFontFamilySourceI{
	public void requestFontFamilies(OFontFamilyUserI user);
}
