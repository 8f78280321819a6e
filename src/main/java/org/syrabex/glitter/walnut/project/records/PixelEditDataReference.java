package org.syrabex.glitter.walnut.project.records;

import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;

public interface PixelEditDataReference {

	/**
	* Close this reference.  This will cause the reference to be removed from the base PixelEditDataRecord.
	*/
	public void closeRef();

	/**
	* Returns the PixelEditDataRecord associated with this PixelEditDataReference.
	*/
	public PixelEditDataRecord getBase();

	/**
	 * Notifies every other listener of the base record without changing its values.
	 */
	public void generalBump();

	public void generalSet(PixelEditOptionsData optionsValue);

	public PixelEditOptionsData getOptions();

	public void setOptions(PixelEditOptionsData newValue);

}
