/*
 * Holds a package name as a list of components and renders it as a slash-separated path, a
 * dot-separated Java name or an array for directory lookup. An optional parent answers in place of
 * this store whenever this store is empty, so a store cleared with setEmpty falls back to its
 * parent's package.
 */
package org.syrabex.solar.compile;

import java.io.IOException;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;

public class PackageStore
{
	private final SimpleVector<String> components_ = new SimpleVector<String>();
	private final PackageStore parent_;

	public PackageStore()
	{
		this(null);
	}
	public PackageStore(PackageStore parent)
	{
		this.parent_ = parent;
	}

	public String getEndID()
	{
		return this.components_.lastElement();
	}
	public void setEmpty()
	{
		this.components_.removeAllElements();
	}
	public void reset(String first)
	{
		this.components_.removeAllElements();
		this.components_.addElement(first);
	}
	public void addSub(String value)
	{
		this.components_.addElement(value);
	}
	public String[] getShortenedPathComponents()
	{
		// The test here is size <= 1, unlike the isEmpty tests in the other getters, so a
		// single-component store that has a parent also returns the parent's full path.
		if (this.components_.size() <= 1 && this.parent_ != null)
		{
			return parent_.getPathComponents();
		}
		return this.components_.toStringArray(0, this.components_.size() - 1);
	}
	public String getFileName()
	{
		if (this.components_.isEmpty() && this.parent_ != null)
		{
			return parent_.getFileName();
		}
		return this.components_.toString("/");
	}
	public String[] getPathComponents()
	{
		if (this.components_.isEmpty() && this.parent_ != null)
		{
			return parent_.getPathComponents();
		}
		return this.components_.toStringArray();
	}
	public String[] getPathComponents(String[] suffix)
	{
		if (this.components_.isEmpty() && this.parent_ != null)
		{
			return parent_.getPathComponents(suffix);
		}
		return this.components_.toStringArrayPlusLowerCase(suffix);
	}
	public FileLocator changePath(FileLocator baseDirectory)
		throws IOException
	{
		// Resolves this package's directory under baseDirectory, with the same parent fallback as
		// getPathComponents.
		return baseDirectory.getChangeDirectory(this.getPathComponents());
	}
	public String getJavaAsString()
	{
		return this.components_.toString(".");
	}
}
