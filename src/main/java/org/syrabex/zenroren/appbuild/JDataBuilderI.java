package org.syrabex.zenroren.appbuild;

/**
* Builder class that builds data for a project before the build is executed. 
*/
public interface JDataBuilderI {

	/**
	* Sets the data that is to be used within the project. 
	* 
	* @param buildEnvironment The JDataTargetI where *this* JDataBuilderI can store the data that it references.
	*/
	public abstract void createData(JDataTargetI  buildEnvironment);
}
