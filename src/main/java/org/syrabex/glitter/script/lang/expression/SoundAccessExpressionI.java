/*
 * Emits sound-playing commands into blueprint data. DirectSoundAccess always uses the SoundIndex
 * it was built with, and the mark is passed through for error locations.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface SoundAccessExpressionI
{
	public void createPlayAndWaitSound(final ExecuteBlueprintGeneralData data, final CompileObjectMark mark);
	
	public void createPlaySound(final ExecuteBlueprintGeneralData data, final CompileObjectMark mark);
	
	public static final class DirectSoundAccess implements SoundAccessExpressionI
	{
		private final SoundIndex index_;
		
		public DirectSoundAccess(final SoundIndex index)
		{
			this.index_ = index;
		}
		
		@Override
		public void createPlayAndWaitSound(final ExecuteBlueprintGeneralData data, final CompileObjectMark mark)
		{
			// Play-and-wait is added directly on the blueprint data, unlike plain play below.
			data.addPlaySoundAndWait(this.index_, mark);
		}

		@Override
		public void createPlaySound(final ExecuteBlueprintGeneralData data, final CompileObjectMark mark)
		{
			// The current immediate command set is first set as a general app target with the
			// mark, and only then is the sound added to it.
			data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(
					mark).addPlaySound(this.index_, mark);
		}
		
	}
}
