/*
 * Builds blueprint items and commands that refer to a sprite. DirectSpriteAccess leaves resolving
 * the sprite index to an IndexSourceI, which is either a fixed index or a by-name lookup. The
 * lookup takes the name from a compiled macro expression evaluated at blueprint time. Each method
 * resolves the index afresh on every call. When the index is null, methods returning a BPItemI
 * give BPItemI.ERROR_BP, and command methods add nothing. A failed name evaluation is reported
 * through newError with the name mark and resolves to null.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public interface SpriteAccessExpressionI
{
	/**
	 * May return null. Every DirectSpriteAccess method checks for null before using the result.
	 */
	public interface IndexSourceI
	{
		public BaseSpriteIndexType getSpriteIndexOrNull(final ExecuteBlueprintGeneralData environment);
	}
	
	public static final class DirectSpriteAccess implements SpriteAccessExpressionI
	{
		private final IndexSourceI index_;
		private final CompileObjectMark parseMark_;
		
		/**
		 * Convenience form for a sprite index that is known at compile time; it wraps the index
		 * with createFixedIndex.
		 */
		public DirectSpriteAccess(final BaseSpriteIndexType index, final CompileObjectMark mark)
		{
			this(createFixedIndex(index), mark);
		}
		
		public DirectSpriteAccess(final IndexSourceI index, final CompileObjectMark mark)
		{
			this.index_ = index;
			this.parseMark_ = mark;
		}
		
		@Override
		public BPItemI createDistanceTo(final ExecuteBlueprintGeneralData environment)
		{
			// Resolved per call, so with a name-based source the macro name is evaluated again
			// each time.
			final BaseSpriteIndexType index = this.index_.getSpriteIndexOrNull(environment);
			if(index != null)
				return new StandardBPExpressions.DistanceToSprite(index, parseMark_);
			else
				return BPItemI.ERROR_BP;
		}
		
		@Override
		public BPItemI createIsTouching(final ExecuteBlueprintGeneralData environment)
		{
			final BaseSpriteIndexType index = this.index_.getSpriteIndexOrNull(environment);
			if(index != null)
				return new StandardBPExpressions.TouchingSprite(index, parseMark_);
			else
				return BPItemI.ERROR_BP;
		}
		
		@Override
		public void createGoToCommand(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment)
		{
			final BaseSpriteIndexType index = this.index_.getSpriteIndexOrNull(environment);
			// The command set is switched to a general app target carrying this access's mark
			// before the go-to command is added.
			if(index != null)
				commandSet.setAsGeneralAppTarget(parseMark_).addGoToSprite(index);
		}
		
		@Override
		public void createGlideToCommand(final BPItemI timeValue, final ExecuteBlueprintGeneralData data)
		{
			final BaseSpriteIndexType index = this.index_.getSpriteIndexOrNull(data);
			// Glide is added directly on the blueprint data rather than through a command set.
			if(index != null)
				data.addGlideToSprite(index, timeValue);
		}

		@Override
		public void createPointToCommand(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment)
		{
			final BaseSpriteIndexType index = this.index_.getSpriteIndexOrNull(environment);
			if(index != null)
				commandSet.setAsGeneralAppTarget(parseMark_).addPointToSprite(index);
		}
		
		@Override
		public void createCloneSprite(final ExecuteBlueprintGeneralData data)
		{
			final BaseSpriteIndexType index = this.index_.getSpriteIndexOrNull(data);
			// Uses the data's current immediate command set, with parseMark_ both for targeting
			// and for the clone command.
			if(index != null)
				data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addCloneSprite(index, parseMark_);
		}
		
		@Override
		public BPItemI createGeneralGetVariable(final BPItemI nameValue, final CompileObjectMark nameParseMark,
				final ExecuteBlueprintGeneralData data)
		{
			final BaseSpriteIndexType index = this.index_.getSpriteIndexOrNull(data);
			if(index != null)
			{
				// The variable item carries the name's parse mark, not this access's parseMark_.
				return new StandardBPExpressions.GetGeneralVariableFromSprite(index, nameValue, nameParseMark);
			}
			else
			{
				return BPItemI.ERROR_BP;	
			}
		
		}
	}
	
	public BPItemI createDistanceTo(final ExecuteBlueprintGeneralData environment);
	
	public BPItemI createIsTouching(final ExecuteBlueprintGeneralData environment);
	
	public void createGoToCommand(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment);
	
	public void createGlideToCommand(final BPItemI timeValue, final ExecuteBlueprintGeneralData data);

	public void createPointToCommand(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment);
	
	public void createCloneSprite(final ExecuteBlueprintGeneralData data);
	
	public BPItemI createGeneralGetVariable(final BPItemI nameValue, final CompileObjectMark nameParseMark,
			final ExecuteBlueprintGeneralData data);
	
	public static IndexSourceI createFixedIndex(final BaseSpriteIndexType index)
	{
		return new IndexSourceI()
		{
			@Override
			public BaseSpriteIndexType getSpriteIndexOrNull(final ExecuteBlueprintGeneralData environment)
			{
				return index;
			}
		};
	}
	
	/**
	 * The name expression is evaluated on every lookup, in the execution data's environment.
	 */
	public static IndexSourceI createMacroNameIndex(final CompiledMacroExpressionI nameExpression, final CompileObjectMark nameMark)
	{
		return new IndexSourceI()
		{
			@Override
			public BaseSpriteIndexType getSpriteIndexOrNull(final ExecuteBlueprintGeneralData environment)
			{
				try
				{
					// The macro value is read as a string and used as the sprite name.
					final String name = nameExpression.getMacroValue(environment.getEnvironment()).getStringValue();
					return environment.getProjectData().getAppSpecificProjectEnvironment().getSpriteIndexByName(name);
				}
				catch(final ParsingException e)
				{
					// The error is recorded against the name's mark, and null makes the caller
					// produce an error item or skip the command.
					environment.newError(e,nameMark);
					return null;
				}
			}
		};
	}
}
