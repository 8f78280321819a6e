/*
 * Parses Unix-style command-line arguments, passing each general argument, flag and flag with
 * value to a User callback in the order they appear. The single UnixStyle instance, reached
 * through Utils.getUnixStyle, treats any argument starting with '-' as an option and strips only
 * that first dash, so '--help' arrives as '-help'. On a help request it prints usage text to
 * standard output, lets the User add its own option lines through a HelpTarget, and returns false;
 * otherwise it returns true after consuming every argument.
 */
package org.syrabex.solar.cli;

import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

public interface CommandLineParser
{
	public static interface User
	{
		public String getGeneralType();
		public String getCommandName();
		public String getDescriptionBlurb();
		public void addRequestHelp(HelpTarget pw);
		public void addGeneral(String general);
		public void addOption(String option);
		public void addOptionWithValue(String option, String value);
	}

	public static interface HelpTarget
	{
		public void addOption(String option, String description);
		public void addOption(String option, String argumentName, String description, boolean isOptional);
		public void finished();
	}

	public boolean parseLine(String[] args, User user);

	public static final class Utils
	{
		public static final CommandLineParser getUnixStyle()
		{
			return UnixStyle.INSTANCE;
		}

		private static final class UnixStyleHelpTarget
			implements HelpTarget
		{
			private final PrettyPrinter pw_;

			public UnixStyleHelpTarget(PrettyPrinter pw)
			{
				this.pw_ = pw;
			}
			@Override
			public void addOption(String option, String function)
			{
				pw_.println("\t-" + option + "\t- " + function);
			}
			@Override
			public void addOption(String option, String argument, String function, boolean argumentIsOptional)
			{
				pw_.println("\t-" + option + " [" + argument + "]\t- " + function);
			}
			@Override
			public void finished()
			{
				// no action
			}
		}

		private static final class UnixStyle
			implements CommandLineParser
		{
			public static final UnixStyle INSTANCE = new UnixStyle();

			private final void doRequestHelp(User user)
			{
				WriterBasedPrettyPrinter pw = WriterBasedPrettyPrinter.createStandardOutWriter();
				String commandName = user.getCommandName();
				pw.println(commandName + " help (" + commandName + " --help)");
				pw.newLine();
				pw.print("Usage: " + commandName + " [OPTION]... [" + user.getGeneralType().toUpperCase() + "]...");
				pw.newLine();
				pw.println(user.getDescriptionBlurb());
				pw.newLine();
				pw.println("Options");
				pw.println("\t--help\t- Show this message");
				pw.newLine();
				UnixStyleHelpTarget target = new UnixStyleHelpTarget(pw);
				// The User's own options are printed after the built-in --help line, through the
				// same printer.
				user.addRequestHelp(target);
			}
			@Override
			public boolean parseLine(String[] args, User user)
			{
				int current = 0;
				while (current != args.length)
				{
					String arg = args[current++];
					String option = getIfOption(arg);
					if (option != null)
					{
						if ((option.equals("-help")) || (option.equals("help")))
						{
							doRequestHelp(user);
							// Parsing stops here, so arguments after the help request are never
							// passed to the User.
							return false;
						}
						// An option takes the next argument as its value unless it is the last
						// argument or the next one also starts with '-'; for example '-o out -v'
						// gives addOptionWithValue("o", "out") and then addOption("v").
						if ((current == args.length) || (isOption(args[current])))
						{
							user.addOption(option);
						}
						else
						{
							// The following non-option argument is taken as the option's value
							user.addOptionWithValue(option, args[current++]);
						}
					}
					else
					{
						user.addGeneral(arg);
					}
				}
				return true;
			}
			private static final String getIfOption(String arg)
			{
				if (isOption(arg))
				{
					return arg.substring(1);
				}
				else
				{
					return null;
				}
			}
			private static final boolean isOption(String arg)
			{
				// An empty argument counts as general, while a lone '-' is an option whose name is
				// the empty string.
				if ((arg.length() > 0) && (arg.charAt(0) == '-'))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		}
	}
}
