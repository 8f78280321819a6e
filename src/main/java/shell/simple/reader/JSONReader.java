/*
 * Parses JSON text into caller-supplied JSONStyleObject or JSONStyleArray targets. Each build call
 * makes a GeneralErrorCatcher over the shared error output, wraps the text in a character source
 * and hands it with a normal-mode lexer to JSONPackrat, which drives the nested reader classes as
 * callbacks. ObjectReader turns member names into ObjectMember peers, ObjectMember stores each
 * value under its name, and ArrayReader stores values at increasing indices, with nested
 * containers each getting a new reader. The file overloads only read the text first.
 */
package shell.simple.reader;

import java.io.File;
import java.io.IOException;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.solar.io.FileAccess;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.StringBasedCharacterSource;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.lexi.lexi.main.JSONLexParser;
import shell.json.rat.packrat.library.ArrayRootBuilderForJSON;
import shell.json.rat.packrat.library.JSONPackrat;
import shell.json.rat.packrat.library.ObjectRootBuilderForJSON;
import shell.json.rat.peg.base.ArrayPatternPeer;
import shell.json.rat.peg.base.ObjectMemberPatternPeer;
import shell.json.rat.peg.base.ObjectPatternPeer;
import shell.json.rat.peg.base.ValuePeer;

public class JSONReader
{
	/**
	 * Shared by every build call on this reader; each call wraps it in its own
	 * GeneralErrorCatcher.
	 */
	private final GeneralCommonErrorOutput error_;

	public JSONReader(
	GeneralCommonErrorOutput	error
	)
	{
		error_=
		error;
	}

	/**
	 * Creates its own error output from the file name and a fresh BasicErrorTracker.
	 */
	public JSONReader(
	String fileName
	)
	{
		error_=
		new GeneralCommonErrorOutput(
		fileName,
		new BasicErrorTracker()
		);
	}

	/**
	 * Reads the whole file as text and parses it through the string overload; the catcher that
	 * overload returns is dropped here, so only read failures reach the caller, as IOException.
	 */
	public void buildObject(
	final
	JSONStyleObject	target,
	final
	FileAccess	fa
	)
	throws
	IOException
	{
		final String
		text=
		IOTools.readText(
		fa
		);

		buildObject(
		target,
		text
		);
	}

	public void buildObject(
	final
	JSONStyleObject	target,
	final
	File	fa
	)
	throws
	IOException
	{
		final String
		text=
		IOTools.readText(
		fa
		);

		buildObject(
		target,
		text
		);
	}

	/**
	 * Returns the catcher so the caller can check for parse errors; the target is filled in place
	 * as the parser calls back.
	 */
	public GeneralErrorCatcher buildObject(
	final
	JSONStyleObject	target,
	final
	String	text
	)
	{
		final GeneralErrorCatcher
		generalError=
		new GeneralErrorCatcher(
		error_
		);

		final ObjectReader
		o=
		new ObjectReader(
		target
		);

		JSONPackrat.quickAndSimpleBuildObject(
		new StringBasedCharacterSource(
		text
		),
		new JSONLexParser().createSpecificParserForNormal(),
		o,
		generalError
		);

		return
		generalError;
	}

	/**
	 * Same flow as buildObject, but the root peer is an ArrayRootReader that fills the target
	 * array from index 0.
	 */
	public GeneralErrorCatcher buildArray(
	final
	JSONStyleArray	target,
	final
	String	text
	)
	{
		final GeneralErrorCatcher
		generalError=
		new GeneralErrorCatcher(
		error_
		);

		final ArrayRootReader
		o=
		new ArrayRootReader(
		target
		);

		JSONPackrat.quickAndSimpleBuildArray(
		new StringBasedCharacterSource(
		text
		),
		new JSONLexParser().createSpecificParserForNormal(),
		o,
		generalError
		);

		return
		generalError;
	}

	/**
	 * One instance serves as root builder, object peer and object-value peer: buildObject and
	 * addObjectForValue return this, so every member lands in the same target_.
	 */
	private final static class ObjectReader
	implements
	ObjectRootBuilderForJSON,
	ObjectPatternPeer,
	ValuePeer.ObjectValuePatternPeer
	{
		private final JSONStyleObject target_;

		public ObjectReader(
		final JSONStyleObject target
		)
		{
			target_=
			target;
		}

		@Override
		public void end()
		{
		}

		/**
		 * Each member gets its own ObjectMember bound to its name; the name's line and character
		 * are not kept.
		 */
		@Override
		public ObjectMemberPatternPeer addObjectMemberForMember(
		String	nameValue,
		int	nameLine,
		int	nameCharacter
		)
		{
			return
			new ObjectMember(
			nameValue,
			target_
			);
		}

		@Override
		public ObjectPatternPeer buildObject()
		{
			return
			this;
		}

		@Override
		public ObjectPatternPeer addObjectForValue()
		{
			return
			this;
		}

	}

	/**
	 * Each buildArray call returns a new ArrayReader on the same target, so indices restart at 0.
	 */
	private final static class ArrayRootReader
	implements
	ArrayRootBuilderForJSON
	{
		private final JSONStyleArray target_;
		private final int indexCount_ =
		0;

		public ArrayRootReader(
		final JSONStyleArray target
		)
		{
			target_=
			target;
		}

		public ValuePeer.ArrayPatternPeer buildArray()
		{
			return
			new ArrayReader(
			target_
			);
		}

		@Override
		public ArrayPatternPeer buildArray(
			int elementCountExtra
		)
		{
			return
			new ArrayReader(
			target_
			);
		}

	}

	/**
	 * Stores the single value the parser reports under name_ in the parent object; integers arrive
	 * as long and reals as double and go to separate add methods.
	 */
	private final static class ObjectMember
	implements
	ObjectMemberPatternPeer
	{
		private final String name_;
		private final JSONStyleObject target_;

		public ObjectMember(
		final String name,
		final JSONStyleObject target
		)
		{
			name_=
			name;
			target_=
			target;
		}

		@Override
		public void end()
		{
		}

		@Override
		public void addOptionStringValueOfValueForValue(
		String	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			// The raw string token is passed through StringUtils.interpretString before it is
			// stored.
			target_.addStringMember(
			name_,
			StringUtils.interpretString(
			valueValue
			)
			);
		}

		@Override
		public void addOptionNumberValueOfValueForValue(
		double	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			target_.addRealMember(
			name_,
			valueValue
			);
		}

		@Override
		public void addOptionIntegerValueOfValueForValue(
		long	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			target_.addIntMember(
			name_,
			valueValue
			);
		}

		@Override
		public ValuePeer.ObjectValuePatternPeer addOptionObjectValueOfValueForValue()
		{
			// A null from the quiet add is handed back to the parser in place of a reader for the
			// nested object.
			final JSONStyleObject objectMember=
			target_.addObjectMemberQuiet(
			name_
			);

			if(
			objectMember==
			null
			)
			{
				return
				null;
			}

			final ObjectReader
			child=
			new ObjectReader(
			objectMember
			);

			return
			child;
		}

		@Override
		public ValuePeer.ArrayPatternPeer addOptionArrayOfValueForValue(
			int	elementCount
		)
		{
			final JSONStyleArray arrayMember=
			target_.addArrayMemberQuiet(
			name_,
			elementCount
			);

			if(
			arrayMember==
			null
			)
			{
				return
				null;
			}

			return
			new ArrayReader(
			arrayMember
			);
		}

		@Override
		public void addOptionBooleanOfValueForValue(
		boolean	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			target_.addBooleanMember(
			name_,
			valueValue
			);
		}

		@Override
		public void addOptionNullOfValueForValue(
		int	keywordLine,
		int	keywordCharacter
		)
		{
			target_.addNullMember(
			name_
			);
		}

	}

	/**
	 * Fills a JSONStyleArray in source order: every value takes the next index, including a nested
	 * object or array whose quiet add returns null, so for [1, "a", {}] the calls go to indices 0,
	 * 1 and 2.
	 */
	private final static class ArrayReader
	implements
	ValuePeer.ArrayPatternPeer,
	ArrayPatternPeer
	{
		private final JSONStyleArray target_;
		/**
		 * Next position to write; starts at 0 and is never reset for this reader.
		 */
		private int index_;

		public ArrayReader(
		final JSONStyleArray target
		)
		{
			target_=
			target;

			index_=
			0;
		}

		/**
		 * Tells the target that its values are complete.
		 */
		@Override
		public void end()
		{
			target_.allValuesAdded();
		}

		@Override
		public void addOptionStringValueOfValueForValue(
		String	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			target_.addStringValue(
			index_++,
			StringUtils.interpretString(
			valueValue
			)
			);
		}

		@Override
		public void addOptionNumberValueOfValueForValue(
		double	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			target_.addRealValue(
			index_++,
			valueValue
			);
		}

		@Override
		public void addOptionIntegerValueOfValueForValue(
		long	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			target_.addIntValue(
			index_++,
			valueValue
			);
		}

		@Override
		public ValuePeer.ObjectValuePatternPeer addOptionObjectValueOfValueForValue()
		{
			final JSONStyleObject jsonObject=
			target_.addObjectValueQuiet(
			index_++
			);

			if(
			jsonObject==
			null
			)
			{
				return
				null;
			}

			return
			new ObjectReader(
			jsonObject
			);
		}

		@Override
		public void addOptionBooleanOfValueForValue(
		boolean	valueValue,
		int	valueLine,
		int	valueCharacter
		)
		{
			target_.addBooleanValue(
			index_++,
			valueValue
			);
		}

		@Override
		public void addOptionNullOfValueForValue(
		int	keywordLine,
		int	keywordCharacter
		)
		{
			target_.addNullValue(
			index_++
			);
		}

		@Override
		public ValuePeer.ArrayPatternPeer addOptionArrayOfValueForValue(
			int	elementCount
		)
		{
			// The index is advanced before the null check, so a refused child still uses up its
			// slot.
			final JSONStyleArray	jsonArray=
			target_.addArrayValueQuiet(
			index_++,
			elementCount
			);

			if(
			jsonArray==
			null
			)
			{
				return
				null;
			}

			return
			new ArrayReader(
			jsonArray
			);
		}

	}

}
