/*
 * Holds named parameters in a map from name to SimpleArgument and serves them through
 * ShellParameterSource. Each add method wraps its value with the matching SimpleArgument factory
 * and stores it, replacing any earlier value of the same name. Every request method looks the name
 * up, returns the caller's default when the name is absent, and otherwise lets the argument's
 * getter produce the result, passing the default along. reset empties the map for reuse.
 */
package shell.simple.reader;

import java.util.HashMap;
import java.util.Set;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;

import shell.base.ShellParameterSource;
import shell.simple.reader.support.SimpleArgument;

public class SimpleParameters implements ShellParameterSource
{
	/**
	 * Keyed by parameter name; one entry per name, and the last add wins.
	 */
	private final HashMap<
	String,
	SimpleArgument
	>
	lookup_=
	new HashMap<
	String,
	SimpleArgument
	>(
	);

	/**
	 * Copies the current keys into a new array in the map's iteration order, which HashMap leaves
	 * unspecified; an empty map gives an empty array.
	 */
	@Override
	public String[]
	getAllParameterNames(
	)
	{
		final Set<String>
		ks=
		lookup_.keySet(
		);

		return
		ks.toArray(
		new String[
		ks.size(
		)
		]
		);
	}

	public void reset()
	{
		lookup_.clear();
	}

	/**
	 * HashMap.put replaces an existing entry, so adding a name twice keeps only the second value
	 * and its kind.
	 */
	private void addArgument(
	final String argumentName,
	final SimpleArgument argument
	)
	{
		lookup_.put(
		argumentName,
		argument
		);
	}

	/**
	 * The value is stored as given; interpretString is applied only later, when requestStringValue
	 * reads it.
	 */
	public void addStringValue(
	final String nameValue,
	final String valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createString(
		valueValue
		)
		);
	}

	public void addIntValue(
	final String nameValue,
	final int valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createInt(
		valueValue
		)
		);
	}

	public void addLongValue(
	final String nameValue,
	final long valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createLong(
		valueValue
		)
		);
	}

	public void addBooleanValue(
	final String nameValue,
	final boolean valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createBoolean(
		valueValue
		)
		);
	}

	public void addIntArrayValue(
	final String nameValue,
	final int[] valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createIntegerArray(
		valueValue
		)
		);
	}

	public void addByteArrayValue(
	final String nameValue,
	final byte[] valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createByteArray(
		valueValue
		)
		);
	}

	public void addDoubleArrayValue(
	final String nameValue,
	final double[] valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createDoubleArray(
		valueValue
		)
		);
	}

	public void addStringArrayValue(
	final String nameValue,
	final String[] valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createStringArray(
		valueValue
		)
		);
	}

	public void addBooleanArrayValue(
	final String nameValue,
	final boolean[] valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createBooleanArray(
		valueValue
		)
		);
	}

	public void addDoubleValue(
	final String nameValue,
	final double valueValue
	)
	{
		addArgument(
		nameValue,
		SimpleArgument.createDouble(
		valueValue
		)
		);
	}

	/**
	 * True for any name added since the last reset, whatever its value kind.
	 */
	@Override
	public boolean isParamater(
	final String parameterName
	)
	{
		return
		lookup_.containsKey(
		parameterName
		);
	}

	@Override
	public int requestIntValue(
	final String parameterName,
	final int defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		// Debug output for the name sceneID only: it prints the default, the argument and, when
		// one is present, its int value; the result is the same as for any other name.
		if(
		parameterName.equals(
		"sceneID"
		)
		)
		{
			Debug.println("-------------------------SCENE ID:",defaultValue);
			Debug.println("ARG:",argument);

			if(argument!=null){
				Debug.println("ARG IV:",argument.getIntValue(defaultValue));
			}
		}

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getIntValue(
		defaultValue
		);
	}

	/**
	 * Same lookup-then-delegate pattern as requestIntValue, without the debug output.
	 */
	@Override
	public long requestLongValue(
	final String parameterName,
	final long defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getLongValue(
		defaultValue
		);
	}

	@Override
	public int[] requestIntArrayValue(
	final String parameterName,
	final int[] defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getIntArrayValue(
		defaultValue
		);
	}

	@Override
	public byte[] requestByteArrayValue(
	final String parameterName,
	final byte[] defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getByteArrayValue(
		defaultValue
		);
	}

	@Override
	public double requestDoubleValue(
	final String parameterName,
	final double defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getDoubleValue(
		defaultValue
		);
	}

	@Override
	public boolean requestBooleanValue(
	final String parameterName,
	final boolean defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getBooleanValue(
		defaultValue
		);
	}

	/**
	 * Unlike the other request methods, the found value goes through StringUtils.interpretString,
	 * even when the argument's getter hands back the default; an absent name returns the default
	 * uninterpreted.
	 */
	@Override
	public String requestStringValue(
	final String parameterName,
	final String defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		final String baseValue=
		argument.getStringValue(
		defaultValue
		);

		return
		StringUtils.interpretString(
		baseValue
		);
	}

	/**
	 * An absent name returns defaultValue itself, so the caller gets back the same array it passed
	 * in.
	 */
	@Override
	public double[] requestDoubleArrayValue(
	final String parameterName,
	final double[] defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getDoubleArrayValue(
		defaultValue
		);
	}

	@Override
	public boolean[] requestBooleanArrayValue(
	final String parameterName,
	final boolean[] defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getBooleanArrayValue(
		defaultValue
		);
	}

	/**
	 * Strings inside the array are not passed through interpretString here, unlike the
	 * single-string request.
	 */
	@Override
	public String[] requestStringArrayValue(
	final String parameterName,
	final String[] defaultValue
	)
	{
		final SimpleArgument argument=
		lookup_.get(
		parameterName
		);

		if(
		argument==
		null
		)
		{
			return
			defaultValue;
		}

		return
		argument.getStringArrayValue(
		defaultValue
		);
	}

}
