/*
 * Generic one-way conversion between types, with a null-safe toString translator, an identity
 * translator and a helper that fills a target array.
 */
package org.syrabex.solar.data;

public interface DataTranslator<Input, Output>
{
	public Output convert(Input input);

	public static final class ToString<Type>
		implements DataTranslator<Type, String>
	{
		@Override
		public String convert(Type input)
		{
			return (input == null) ? "null" : input.toString();
		}
	}

	public static final class Passthrough<Type>
		implements DataTranslator<Type, Type>
	{
		@Override
		public Type convert(Type input)
		{
			return input;
		}
	}

	public static <Input, Output> Output[] translate(
		Input[] input,
		Output[] target,
		DataTranslator<Input, Output> translator)
	{
		// Fills target from its last index down; input must be at least as long as target, and
		// extra input elements are ignored.
		for (int i = target.length - 1; i >= 0; --i)
		{
			target[i] = translator.convert(input[i]);
		}
		return target;
	}

	public static final DataTranslator<String, String> STRING_PASSTHROUGH = new Passthrough<String>();
}
