package org.syrabex.zenroren.appbuild;

import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.solar.language.GRuntimeObject;

/**
* Interface used to add the 'build' data to a project that a JDataBuilderI 
* has built. 
*/
public interface JDataTargetI {

	/**
	* Adds a DesignDataBlock to the project under the specified dataID.
	* @param dataID The 'name' of the data to be added to the project's runtime store of data. 
	* @param data The data to be added to the project. 
	*/
	public abstract void addDesignData(String  dataID, DesignDataBlock  data);

	/**
	* Adds a runtime object to the project under the specified dataID. 
	* @param dataID the ID of the data being added 
	* @param data the data object being added 
	*/
	public abstract void addDesignData(final String  dataID, GRuntimeObject  data);
}
