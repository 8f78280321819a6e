/*
 * Receives JSON-style members and routes any member whose name passes isFileNameTagged into the
 * target's edited file name. Integers, reals and booleans are stored as their String.valueOf text,
 * and a null member sets a null name. Array and object members are declined by returning null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class FileJSONHandler implements JSONStyleObject
{

	private final FileData target_ ;

	public FileJSONHandler(FileData target)
	{

		super() ;

		target_ = target ;

		return ;

	}

	public final void addIntMember(String name, long value)
	{

		if (this.isFileNameTagged(name))
		{
			target_.setFileNameValue(String.valueOf(value)) ;
			return ;
		}

		return ;

	}

	public final void addRealMember(String name, double value)
	{

		if (this.isFileNameTagged(name))
		{
			target_.setFileNameValue(String.valueOf(value)) ;
			return ;
		}

		return ;

	}

	public final void addStringMember(String name, String value)
	{

		if (this.isFileNameTagged(name))
		{
			target_.setFileNameValue(value) ;
			return ;
		}

		return ;

	}

	public final void addBooleanMember(String name, boolean value)
	{

		if (this.isFileNameTagged(name))
		{
			target_.setFileNameValue(String.valueOf(value)) ;
			return ;
		}

		return ;

	}

	public final void addNullMember(String name)
	{

		if (this.isFileNameTagged(name))
		{
			target_.setFileNameValue(null) ;
			return ;
		}

		return ;

	}

	/**
	 * Returning null declines nested content for arrays and objects alike.
	 */
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{

		return null ;

	}

	public final JSONStyleObject addObjectMemberQuiet(String name)
	{

		return null ;

	}

	private final boolean isFileNameTagged(String name)
	{

		return false ;
		
	}

}
