/*
 * Declares a store of values keyed by name that can also be iterated. get throws
 * ItemNotFoundException and getQuiet has no throws clause. put declares
 * ItemAlreadyExistsException, while its three-argument form takes an ErrorOutput in place of that
 * exception. StoreUserI is the callback that iterate passes names and values to.
 */
package org.syrabex.solar.language;

import org.syrabex.solar.exceptions.ItemAlreadyExistsException;
import org.syrabex.solar.exceptions.ItemNotFoundException;

public interface AccessStoreX<Type> extends Iterable<Type>
{
	public Type get(String name) throws ItemNotFoundException;

	public Type get(String name, String context) throws ItemNotFoundException;

	public Type getQuiet(String name);

	public ItemNotFoundException createNotFound(String name);

	public void testExists(String symbolName) throws ItemAlreadyExistsException;

	public void put(String symbolName, Type newType) throws ItemAlreadyExistsException;

	public void put(String symbolName, Type newType, ErrorOutput error);

	public boolean isContainsValue(Object value);

	public boolean isContainsKey(String key);

	public void force(String symbolName, Type type);

	public boolean isEmpty();

	public boolean isNotEmpty();

	public int size();

	public void copyTo(Type[] result);

	public String[] getKeys();

	public static interface StoreUserI<Type>
	{
		public void item(String name, Type value);
	}

	public void iterate(StoreUserI<Type> user);
}
