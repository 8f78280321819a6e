/*
 * Shared compile context wrapping one ErrorTracker: it reports whether any error was recorded and
 * builds per-file error outputs, optionally tied to a parse object, that all write to that same
 * tracker. It also creates empty named entity stores and hands out the default error text former.
 */
package org.syrabex.solar.compile;

import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.ErrorTextFormer;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.SimpleEntityStore;

public class GlobalEnvironment
{
	private final ErrorTracker errorTracker_;
	private final ErrorTextFormer errorFormer_ = ErrorTextFormer.DEFAULT_INSTANCE;

	public GlobalEnvironment(ErrorTracker errorTracker)
	{
		this.errorTracker_ = errorTracker;
	}
	public boolean isHadError()
	{
		return this.errorTracker_.isHadError();
	}
	public ErrorTracker getBaseTracker()
	{
		return this.errorTracker_;
	}
	public GeneralCommonErrorOutput formError(String fileName)
	{
		return new GeneralCommonErrorOutput(fileName, this.errorTracker_);
	}
	public GeneralCommonErrorOutput formError(String fileName, ParseContainerObject relatedParseObject)
	{
		return new GeneralCommonErrorOutput(fileName, relatedParseObject, this.errorTracker_);
	}
	/**
	 * Each call makes a new, empty store; nothing is cached here.
	 */
	public <Type> AccessStoreX<Type> createEntityStore(String typeName)
	{
		return new SimpleEntityStore<Type>(typeName);
	}
	public ErrorTextFormer getErrorFormer()
	{
		return this.errorFormer_;
	}
}
