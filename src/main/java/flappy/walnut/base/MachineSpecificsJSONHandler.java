package flappy.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Feeds JSON-style members into a MachineSpecificsData, treating each of the three directory
 * fields as a string. Numbers and booleans become text through String.valueOf, and null members
 * set the field to null. For each member the tag tests run in a fixed order, and the first match
 * sets its field and returns. Nested arrays and objects are not read: both add methods return
 * null.
 */
public final class MachineSpecificsJSONHandler implements JSONStyleObject
{

	private final MachineSpecificsData target_;


	public MachineSpecificsJSONHandler(MachineSpecificsData target)
	{
		super();
		target_=target;
	}

	
	
	@Override
	public final void addIntMember(String name, long value) 
	{
		// For example, an int 42 that matched the first tag would be stored as the string "42".
		if (isLastAutoRunDirectoryTagged(name)){target_.setLastAutoRunDirectoryValue(String.valueOf(value)); return;}
		if (isLastPRGDirectoryTagged(name)){target_.setLastPRGDirectoryValue(String.valueOf(value)); return;}
		if (isLastD64DirectoryTagged(name)){target_.setLastD64DirectoryValue(String.valueOf(value)); return;}
	}

	@Override
	public final void addRealMember(String name, double value) 
	{
		if (isLastAutoRunDirectoryTagged(name)){target_.setLastAutoRunDirectoryValue(String.valueOf(value)); return;}
		if (isLastPRGDirectoryTagged(name)){target_.setLastPRGDirectoryValue(String.valueOf(value)); return;}
		if (isLastD64DirectoryTagged(name)){target_.setLastD64DirectoryValue(String.valueOf(value)); return;}
	}

	@Override
	public final void addStringMember(String name, String value) 
	{
		if (isLastAutoRunDirectoryTagged(name)){target_.setLastAutoRunDirectoryValue(value); return;}
		if (isLastPRGDirectoryTagged(name)){target_.setLastPRGDirectoryValue(value); return;}
		if (isLastD64DirectoryTagged(name)){target_.setLastD64DirectoryValue(value); return;}
	}

	@Override
	public final void addBooleanMember(String name, boolean value) 
	{
		if (isLastAutoRunDirectoryTagged(name)){target_.setLastAutoRunDirectoryValue(String.valueOf(value)); return;}
		if (isLastPRGDirectoryTagged(name)){target_.setLastPRGDirectoryValue(String.valueOf(value)); return;}
		if (isLastD64DirectoryTagged(name)){target_.setLastD64DirectoryValue(String.valueOf(value)); return;}
	}

	@Override
	public final void addNullMember(String name) 
	{
		if (isLastAutoRunDirectoryTagged(name)){target_.setLastAutoRunDirectoryValue(null); return;}
		if (isLastPRGDirectoryTagged(name)){target_.setLastPRGDirectoryValue(null); return;}
		if (isLastD64DirectoryTagged(name)){target_.setLastD64DirectoryValue(null); return;}
	}

	/**
	 * Each of the three tag tests returns false for every name, so none of the setters above is
	 * reached.
	 */
	private final boolean isLastAutoRunDirectoryTagged(String name) 
	{		
		return false;
	}
	
	private final boolean isLastPRGDirectoryTagged(String name) 
	{		
		return false;
	}
	
	private final boolean isLastD64DirectoryTagged(String name) 
	{		
		return false;
	}

	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}



	
}
