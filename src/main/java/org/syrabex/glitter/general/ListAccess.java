/*
 * Generic strategy for stepping to the item before or after a given item.
 */
package org.syrabex.glitter.general;

public interface ListAccess<Type>
{
	public Type getPrevious(Type currentItem);
	
	public Type getNext(Type currentItem);
}
