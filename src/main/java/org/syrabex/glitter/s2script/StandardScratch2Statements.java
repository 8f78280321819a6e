/*
 * Converts single Scratch 2 command arrays into statement objects that can print themselves as
 * Glitter source and report how they use variables. buildStatementFromScratch2 reads the command
 * name at index 0 and counts the remaining elements as arguments. It picks a statement class by
 * both the count and the name. Argument expressions come from
 * StandardScratch2Expressions.buildExpression, and nested script bodies become
 * ImportStatementBlock instances. Each returned ImportStatementI has two entry points: trace,
 * which passes type hints for its expressions to an ImportVariableTracker, and buildTestLanguage,
 * which writes Glitter text through a GlitterTestPrettyPrinter using names resolved by the
 * S2ScriptEnvironment. Commands that match no branch become a placeholder that prints a comment
 * line.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.s2import.ImportVariableTracker;
import org.syrabex.solar.general.Debug;

import shell.library.JSONValue;
import shell.library.SimpleJSONArrayStore;

/**
 * Container for the statement classes, the shared statement constants and the static factory; it
 * has no instance state of its own.
 */
public class StandardScratch2Statements {

	/**
	 * Statement whose Scratch 2 command name is fixed at construction. The factory compares
	 * getS2ID against element 0 of a command array when it searches NO_ARG_STATEMENTS.
	 */
	public interface ConstantScratchStatementI extends ImportStatementI {
		public String getS2ID();
	}
	
	// Records which Scratch 2 command a statement class handles
	private @interface CommandName {
		/**
		 * The factory never reads this annotation; it chooses classes by comparing strings itself,
		 * so a value here has to be kept in step with the matching branch in
		 * buildStatementFromScratch2 by hand. With no retention declared, the annotation is also
		 * not visible through reflection at run time.
		 */
		public String commandName() default "";
	}
	
	/**
	 * Single-call statement for Scratch commands that map to a Glitter function taking the
	 * command's arguments in the same order. The factory builds it for the two wait commands and
	 * for the pen setters in its one-argument branch.
	 */
	public static final class GeneralFunctionStatement implements ConstantScratchStatementI {
		
		private final String functionS2Name_;
		private final String functionGlitterName_;
		/**
		 * Varargs array stored as given; its order is the order in which pexps prints the
		 * arguments.
		 */
		private final Scratch2Expression[] arguments_;
		
		public GeneralFunctionStatement(String functionS2Name, String functionGlitterName, Scratch2Expression... arguments) {
			functionS2Name_ = functionS2Name;
			functionGlitterName_ = functionGlitterName;
			arguments_ = arguments;
		}
		
		/**
		 * Prints the Glitter name followed by the arguments inside parentheses and a semicolon.
		 * For example, penColor: with one argument becomes setPenColor(<arg>); on its own line.
		 */
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print(functionGlitterName_).print("(").pexps(arguments_).print(");").newLine();
		}

		@Override
		public String getS2ID() {
			return functionS2Name_;
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			// todo get param type info for the known functions
			Debug.finishMeMarker();
		}
	}
	
	/**
	 * Statement for Scratch commands with no inputs, where the Glitter form is just the mapped
	 * name followed by ();. Instances hold only two strings, so the factory hands out the same
	 * table entry for every matching command.
	 */
	public static final class NoArgStatement implements ConstantScratchStatementI {
		
		private final String functionS2Name_;
		private final String functionGlitterName_;
		
		public NoArgStatement(String functionS2Name, String functionGlitterName) {
			functionS2Name_ = functionS2Name;
			functionGlitterName_ = functionGlitterName;
		}
		
		/**
		 * For example, the timerReset entry prints resetTimer(); and the filterReset entry prints
		 * effect.clear();.
		 */
		@Override
		public final void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print(functionGlitterName_).print("();").newLine();
		}
		
		/**
		 * Empty because the statement carries no expressions, so there is no variable usage to
		 * report.
		 */
		@Override
		public final void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
		
		@Override
		public final String getS2ID() {
			return functionS2Name_;
		}
	}
	
	/**
	 * Lookup table for the zero-argument branch of the factory; each entry pairs a Scratch 2
	 * command name with its Glitter call. Every Scratch name in it is distinct, so the order of
	 * the entries does not change which one matches.
	 */
	public static final NoArgStatement[] NO_ARG_STATEMENTS = new NoArgStatement[] {
		new NoArgStatement("hide", "hide"),
		new NoArgStatement("timerReset", "resetTimer"),
		new NoArgStatement("show", "show"),
		new NoArgStatement("nextCostume", "nextCostume"),
		new NoArgStatement("nextScene", "nextBackdrop"),
		new NoArgStatement("bounceOffEdge", "checkEdgeBounce"),
		new NoArgStatement("stampCostume", "stamp"),
		new NoArgStatement("clearPenTrails", "clear"),
		new NoArgStatement("putPenUp", "penUp"),
		new NoArgStatement("putPenDown", "penDown"),
		new NoArgStatement("filterReset", "effect.clear"),
		new NoArgStatement("comeToFront", "toFront"),		
	};
	
	/**
	 * Returned for gotoSpriteOrMouse: when its target is _mouse_. It shares its Scratch id with
	 * GOTO_RANDOM_FUNCTION, so it is kept out of NO_ARG_STATEMENTS and is chosen only by
	 * inspecting the argument in the one-argument branch.
	 */
	public static final NoArgStatement GOTO_MOUSE_FUNCTION = new NoArgStatement("gotoSpriteOrMouse:", "goMouse");
	
	/**
	 * Returned for gotoSpriteOrMouse: when the target is _random_.
	 */
	public static final NoArgStatement GOTO_RANDOM_FUNCTION = new NoArgStatement("gotoSpriteOrMouse:", "goRandom");	
	
	/**
	 * Returned for pointTowards: when the target is _mouse_; any other target becomes a
	 * PointTowardSpriteCommand.
	 */
	public static final NoArgStatement POINT_TOWARD_MOUSE_FUNCTION = new NoArgStatement("pointTowards:", "pointMouse");
	
	/**
	 * Scratch broadcast. The message name is stored as Scratch wrote it and is mapped to its
	 * Glitter name only when printing, through the environment.
	 */
	@CommandName(commandName = "broadcast:")
	public static final class BroadcastCommand implements ImportStatementI {
		
		private String messageName_;
		
		
		public BroadcastCommand(String messageName) {
			messageName_ = messageName;
		}
		
		/**
		 * Writes broadcast <name>; where <name> is whatever getGlitterMessageName returns for the
		 * stored Scratch message.
		 */
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("broadcast ").print(environment.getGlitterMessageName(messageName_)).print(";").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	/**
	 * Same shape as BroadcastCommand. The output differs only by a trailing ... before the
	 * semicolon, e.g. broadcast <name>...; for the wait form.
	 */
	@CommandName(commandName = "doBroadcastAndWait")
	public static final class BroadcastAndWaitCommand implements ImportStatementI {
		
		private String messageName_;
		
		public BroadcastAndWaitCommand(String messageName) {
			messageName_ = messageName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("broadcast ").print(environment.getGlitterMessageName(messageName_)).print("...;").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	/**
	 * Built by the factory for gotoSpriteOrMouse: when the target is neither of the special names.
	 * The target sprite name is printed through pvar inside goSprite(...).
	 */
	public static final class GotoSpriteCommand implements ImportStatementI {
		
		private final String spriteName_;
		
		public GotoSpriteCommand(String spriteName) {
			spriteName_ = spriteName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("goSprite").print("(").pvar(spriteName_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}

	/**
	 * Counterpart of GotoSpriteCommand for pointTowards:. It prints pointSprite(...) with the
	 * sprite name passed through pvar.
	 */
	public static final class PointTowardSpriteCommand implements ImportStatementI {
		
		private final String spriteName_;
		
		public PointTowardSpriteCommand(String spriteName) {
			spriteName_ = spriteName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("pointSprite").print("(").pvar(spriteName_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	/**
	 * Sets a named graphic effect. The effect name is printed as a raw member of effect, so effect
	 * name ghost with value 50 gives effect.ghost = 50;. The factory uses color as the fallback
	 * effect name when reading element 1.
	 */
	@CommandName(commandName = "setGraphicEffect:to:")
	public static final class SetEffectToCommand implements ImportStatementI {
		
		private final String effectName_;
		private final Scratch2Expression effectValue_;
		
		public SetEffectToCommand(String effectName, Scratch2Expression effectValue) {
			effectName_ = effectName;
			effectValue_ = effectValue;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("effect").print(".").print(effectName_).print(" = ").pexp(effectValue_).print(";").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			effectValue_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}	
	
	
	/**
	 * Assignment to a user variable that acts as its own UsageTracker. During trace, the value
	 * expression reports back what kind of value it produces, and each callback records that kind
	 * against the variable being assigned. Type information therefore flows from the right-hand
	 * side into varName_.
	 */
	@CommandName(commandName = "setVar:to:")
	public static final class SetVarToCommand implements ImportStatementI, Scratch2Expression.UsageTracker {
		
		private final String varName_;
		private final Scratch2Expression varValue_;
		
		public SetVarToCommand(String varName, Scratch2Expression varValue) {
			varName_ = varName;
			varValue_ = varValue;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			// The variable name goes through pvar and the value through plain pexp rather than one
			// of the typed variants.
			target.pvar(varName_).print(" = ").pexp(varValue_).print(";").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			// Passes this object as the listener, not the tracker. The expression decides which
			// usedAs callback to invoke, so none of the callbacks below run unless the value
			// expression calls them.
			varValue_.informUsage(this, variableTracker, environment);
		}

		/**
		 * This and the four callbacks that follow translate a kind reported by the value
		 * expression into the matching variableUsedAs call for the assigned variable. For example,
		 * if the expression reports int while assigning score, the tracker receives
		 * variableUsedAsInt for score.
		 */
		@Override
		public void usedAsBoolean(ImportVariableTracker variableTracker) {
			variableTracker.variableUsedAsBoolean(varName_);
		}

		@Override
		public void usedAsInt(ImportVariableTracker variableTracker) {
			variableTracker.variableUsedAsInt(varName_);
		}

		@Override
		public void usedAsDouble(ImportVariableTracker variableTracker) {
			variableTracker.variableUsedAsDouble(varName_);
		}

		@Override
		public void usedAsString(ImportVariableTracker variableTracker) {
			variableTracker.variableUsedAsString(varName_);
		}

		@Override
		public void usedAsAny(ImportVariableTracker variableTracker) {
			variableTracker.variableUsedAsAny(varName_);
		}

		/**
		 * Called with the name of a variable that the value expression reports. The pair is passed
		 * as source and then destination, recording that varName_ takes its value from
		 * sourceVariableName so the tracker holds the dependency between the two.
		 */
		@Override
		public void usedWithVariable(String sourceVariableName, ImportVariableTracker variableTracker) {	
			variableTracker.addVariableUsesOtherVariable(sourceVariableName, varName_);
		}
	}
	
	/**
	 * Adds to a user variable, printed as <var> += <amount>; with the variable through pvar.
	 */
	@CommandName(commandName = "changeVar:by:")
	public static final class ChangeVarByCommand implements ImportStatementI {
		
		private final String varName_;
		private final Scratch2Expression varValue_;
		
		public ChangeVarByCommand(String varName, Scratch2Expression varValue) {
			varName_ = varName;
			varValue_ = varValue;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(varName_).print(" += ").pexp(varValue_).print(";").newLine();
		}
		
		/**
		 * Only the amount is traced, as numeric; the variable itself is not reported to the
		 * tracker here.
		 */
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			varValue_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Incremental counterpart of SetEffectToCommand, e.g. effect.color += 25;. The factory again
	 * falls back to color for the effect name.
	 */
	@CommandName(commandName = "changeGraphicEffect:by:")
	public static final class ChangeEffectByCommand implements ImportStatementI {
		
		private final String effectName_;
		private final Scratch2Expression effectAmount_;
		
		public ChangeEffectByCommand(String effectName, Scratch2Expression effectAmount) {
			effectName_ = effectName;
			effectAmount_ = effectAmount;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("effect.").print(effectName_).print(" += ").pexp(effectAmount_).print(";").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			effectAmount_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Sets the sprite's direction with setHeading. The angle is printed through pexpDouble,
	 * matching its double-or-int trace.
	 */
	@CommandName(commandName = "heading:")
	public static final class SetHeadingCommand implements ImportStatementI {
		
		private final Scratch2Expression heading_;
		
		public SetHeadingCommand(Scratch2Expression heading) {
			heading_ = heading;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("setHeading(").pexpDouble(heading_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			heading_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Switches backdrop and waits. The field heading_ holds the backdrop expression given to the
	 * constructor and is printed untyped with pexp inside setBackdropAndWait(...).
	 */
	@CommandName(commandName = "startSceneAndWait")
	public static final class SetBackdropAndWait implements ImportStatementI {
		
		private final Scratch2Expression heading_;
		
		public SetBackdropAndWait(Scratch2Expression backdropName) {
			heading_ = backdropName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("setBackdropAndWait").print("(").pexp(heading_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	/**
	 * Glides over a duration to a point. The constructor takes the Scratch argument order time, x,
	 * y, which are elements 1 to 3 of the command array.
	 */
	@CommandName(commandName = "glideSecs:toX:y:elapsed:from:")
	public static final class GlideToCommand implements ImportStatementI {
		
		private Scratch2Expression time_;
		private Scratch2Expression x_;
		private Scratch2Expression y_;
		
		public GlideToCommand(Scratch2Expression time, Scratch2Expression x, Scratch2Expression y) {
			time_ = time;
			x_ = x;
			y_ = y;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			// Scratch gives time, x, y; Glitter's glideTo takes x, y, time.
			target.print("glideTo").print("(").pexpsDouble(x_, y_, time_).print(");").newLine();
		}

		/**
		 * Traces in the printed order x, y, time, all three as numeric.
		 */
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			x_.traceAsDoubleOrInt(variableTracker, environment);
			y_.traceAsDoubleOrInt(variableTracker, environment);
			time_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Assigns an integer-typed expression to a built-in Glitter variable. The name is printed
	 * verbatim with print rather than through pvar, unlike the user variables in SetVarToCommand.
	 */
	public static final class GeneralIntSystemVariableCommand implements ImportStatementI {
		
		private final Scratch2Expression value_;
		private final String variableName_;
		
		public GeneralIntSystemVariableCommand(String variableName, Scratch2Expression value) {
			variableName_ = variableName;
			value_ = value;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print(variableName_).print(" = ").pexpInt(value_).print(";").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			value_.traceAsInt(variableTracker, environment);
		}
	}
	
	/**
	 * String counterpart of GeneralIntSystemVariableCommand. The factory uses it for lookLike:,
	 * giving costume = <expr>;, and for startScene, giving backdrop = <expr>;.
	 */
	public static final class GeneralStringSystemVariableCommand implements ImportStatementI {
		
		private final Scratch2Expression value_;
		private final String variableName_;
		
		public GeneralStringSystemVariableCommand(String variableName, Scratch2Expression value) {
			variableName_ = variableName;
			value_ = value;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print(variableName_).print(" = ").pexpString(value_).print(";").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			value_.traceAsString(variableTracker, environment);
		}
	}
	
	/**
	 * Prints say(<message>); with the message untyped.
	 */
	@CommandName(commandName = "say:")
	public static final class SayCommand implements ImportStatementI {
		
		private final Scratch2Expression message_;
		
		public SayCommand(Scratch2Expression message) {
			message_ = message;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("say").print("(").pexp(message_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}
	}
	
	/**
	 * Prints ask(<question>); with the question untyped.
	 */
	@CommandName(commandName = "ask:")
	public static final class AskCommand implements ImportStatementI {
		
		private final Scratch2Expression message_;
		
		public AskCommand(Scratch2Expression message) {
			message_ = message;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("ask").print("(").pexp(message_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}
	}
	
	/**
	 * Appends to a list, printing <list>.add(<value>);. The factory builds it both for
	 * append:toList: and for insert:at:ofList: with position last, so those two Scratch forms
	 * print the same.
	 */
	@CommandName(commandName = "append:toList:")
	public static final class AppendToListCommand implements ImportStatementI {
		
		private final Scratch2Expression message_;
		private String listName_;
		
		public AppendToListCommand(String listName, Scratch2Expression message) {
			listName_ = listName;
			message_ = message;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".").print("add").print("(").pexp(message_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	/**
	 * Built by the factory for insert:at:ofList: when the position argument is random; it prints
	 * <list>.insertRandom(<value>);.
	 */
	public static final class InsertRandomListCommand implements ImportStatementI {
		
		private final Scratch2Expression message_;
		private String listName_;
		
		public InsertRandomListCommand(String listName, Scratch2Expression message) {
			listName_ = listName;
			message_ = message;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".").print("insertRandom").print("(").pexp(message_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
		}
	}
	
	/**
	 * Removes the item at a computed position. The factory uses it for deleteLine:ofList: when
	 * element 1 is not one of the keywords last, random or all, and builds element 1 as an
	 * expression. The constructor takes the index first and then the list name.
	 */
	@CommandName(commandName = "deleteLine:ofList:")
	public static final class DeleteLineListCommand implements ImportStatementI {
		
		private final String listName_;
		private final Scratch2Expression index_;
		
		public DeleteLineListCommand(Scratch2Expression index, String listName) {
			index_ = index;
			listName_ = listName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			// Output has the form <list>.removeAt(<index>); with the index typed as int, matching
			// traceAsInt below.
			target.pvar(listName_).print(".").print("removeAt").print("(").pexpInt(index_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			
			index_.traceAsInt(variableTracker, environment);
		}		
	}
	
	/**
	 * Keyword form of deleteLine:ofList: for last, which needs no index expression. This class and
	 * the next two share the annotation value of DeleteLineListCommand because one Scratch command
	 * yields all four delete classes.
	 */
	@CommandName(commandName = "deleteLine:ofList:")
	public static final class DeleteLastListCommand implements ImportStatementI {
		
		private final String listName_;
		
		public DeleteLastListCommand(String listName) {
			listName_ = listName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".").print("removeLast").print("();").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}		
	}
	
	/**
	 * Keyword form for random, printing <list>.removeRandom();.
	 */
	@CommandName(commandName = "deleteLine:ofList:")
	public static final class DeleteRandomListCommand implements ImportStatementI {
		
		private final String listName_;
		
		public DeleteRandomListCommand(String listName) {
			listName_ = listName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".").print("removeRandom").print("();").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}		
	}
	
	/**
	 * Keyword form for all, printing <list>.removeAll();.
	 */
	@CommandName(commandName = "deleteLine:ofList:")
	public static final class DeleteAllListCommand implements ImportStatementI {
		
		private final String listName_;
		
		public DeleteAllListCommand(String listName) {
			listName_ = listName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".").print("removeAll").print("();").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}		
	}
	
	/**
	 * Inserts at a numeric position. The factory reads the Scratch order [name, value, index,
	 * list] and reorders it to list, index, value for this constructor. The output is
	 * <list>.insertAt(<index>, <value>);.
	 */
	@CommandName(commandName = "insert:at:ofList:")
	public static final class InsertItemListCommand implements ImportStatementI {
		
		private final Scratch2Expression value_;
		private final String listName_;
		private final Scratch2Expression index_;
		
		public InsertItemListCommand(String listName, Scratch2Expression index, Scratch2Expression message) {
			listName_ = listName;
			index_ = index;
			value_ = message;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".").print("insertAt").print("(").pexpInt(index_).print(", ").pexp(value_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			// Only the index is traced, as int; the inserted value is not reported.
			index_.traceAsInt(variableTracker, environment);
		}
	}
	
	/**
	 * Replaces a list element by index. Scratch supplies [name, index, list, value], and the
	 * factory passes the list (element 2), the index (element 1) and the value (element 3). The
	 * output uses indexing: <list>[<index>] = <value>;.
	 */
	@CommandName(commandName = "setLine:ofList:to:")
	public static final class SetItemListCommand implements ImportStatementI {
		
		private final Scratch2Expression value_;
		private final String listName_;
		private final Scratch2Expression index_;
		
		public SetItemListCommand(String listName, Scratch2Expression index, Scratch2Expression message) {
			listName_ = listName;
			index_ = index;
			value_ = message;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print("[").pexpInt(index_).print("] = ").pexp(value_).print(";").newLine();
		}
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			index_.traceAsInt(variableTracker, environment);
		}				
	}	
	
	/**
	 * Shows a list or a variable by name. The factory builds it for both showList: and
	 * showVariable:, because the Glitter form <name>.show(); is the same for either.
	 */
	@CommandName(commandName = "showList:")
	public static final class ShowListOrVariableCommand implements ImportStatementI {
		
		private final String listName_;
		
		public ShowListOrVariableCommand(String listOrVariableName) {
			listName_ = listOrVariableName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".show();").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}
	}
	
	/**
	 * Also built by the factory for hideVariable:, hiding a variable by the same <name>.hide();
	 * form.
	 */
	@CommandName(commandName = "hideList:")
	public static final class HideListCommand implements ImportStatementI {
		
		private final String listName_;
		
		public HideListCommand(String listName) {
			listName_ = listName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.pvar(listName_).print(".").print("hide").print("();").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}
	}	
	
	/**
	 * Call of a custom block. procDef_ is the Scratch procedure spec string from element 1,
	 * resolved to a Glitter name by the environment when printing. values_ holds the call's
	 * argument expressions in order.
	 */
	@CommandName(commandName = "call")
	public static final class CallCommand implements ImportStatementI {
		
		private final String procDef_;
		private final Scratch2Expression[] values_;
		
		public CallCommand(String procDef, Scratch2Expression[] values) {
			procDef_ = procDef;
			values_ = values;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			// Arguments are comma-separated using the first flag, so no separator precedes the
			// first value; with no values the output is <name>();.
			target.print(environment.getBlockName(procDef_)).print("(");
			
			boolean first = true;
			for (Scratch2Expression v : values_) {
				if (first) {
					first = false;
				} else {
					target.print(", ");
				}
				
				target.pexp(v);
			}
			
			target.print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	
	/**
	 * Prints think(<message>); with the message untyped.
	 */
	@CommandName(commandName = "think:")
	public static final class ThinkCommand implements ImportStatementI {
		
		private final Scratch2Expression message_;
		
		public ThinkCommand(Scratch2Expression message) {
			message_ = message;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("think").print("(").pexp(message_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {

		}
	}
	
	/**
	 * Timed speech, printed as say(text: <msg>, duration: <secs>);. Only the duration is traced,
	 * as numeric.
	 */
	@CommandName(commandName = "say:duration:elapsed:from:")
	public static final class SayForCommand implements ImportStatementI {
		
		private final Scratch2Expression message_;
		private final Scratch2Expression duration_;
		
		public SayForCommand(Scratch2Expression message, Scratch2Expression duration) {
			message_ = message;
			duration_ = duration;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("say").print("(text: ").pexp(message_).print(", duration: ").pexp(duration_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			duration_.traceAsDoubleOrInt(variableTracker, environment);
		}		
	}
	
	/**
	 * Timed thought. Unlike SayForCommand, the message is printed without a text: label:
	 * think(<msg>, duration: <secs>);.
	 */
	@CommandName(commandName = "think:duration:elapsed:from:")
	public static final class ThinkForCommand implements ImportStatementI {
		
		private final Scratch2Expression message_;
		private final Scratch2Expression duration_;
		
		public ThinkForCommand(Scratch2Expression message, Scratch2Expression duration) {
			message_ = message;
			duration_ = duration;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("think").print("(").pexp(message_).print(", duration: ").pexp(duration_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			duration_.traceAsDoubleOrInt(variableTracker, environment);
		}		
	}
	
	/**
	 * Prints turnLeft(<angle>); with the angle through pexpDouble, matching its numeric trace.
	 */
	@CommandName(commandName = "turnLeft:")
	public static final class TurnLeftCommand implements ImportStatementI {
		
		private final Scratch2Expression angle_;
		
		public TurnLeftCommand(Scratch2Expression angle) {
			angle_ = angle;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("turnLeft").print("(").pexpDouble(angle_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			angle_.traceAsDoubleOrInt(variableTracker, environment);
		}		
	}
	
	/**
	 * Prints forward(<amount>); with the amount typed as double.
	 */
	@CommandName(commandName = "forward:")
	public static final class ForwardCommand implements ImportStatementI {
		
		private final Scratch2Expression amount_;
		
		public ForwardCommand(Scratch2Expression amount) {
			amount_ = amount;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("forward(").pexpDouble(amount_).print(");").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			amount_.traceAsDoubleOrInt(variableTracker, environment);
		}		
	}
	
	/**
	 * Relative x move, printed as a compound assignment: spriteX += <amount>;.
	 */
	@CommandName(commandName = "changeXposBy:")
	public static final class ChangeSpriteXCommand implements ImportStatementI {
		
		private final Scratch2Expression amount_;
		
		public ChangeSpriteXCommand(Scratch2Expression amount) {
			amount_ = amount;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("spriteX += ").pexpDouble(amount_).print(";").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			amount_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Relative y move, printed as spriteY += <amount>;.
	 */
	@CommandName(commandName = "changeYposBy:")
	public static final class ChangeSpriteYCommand implements ImportStatementI {
		
		private final Scratch2Expression amount_;
		
		public ChangeSpriteYCommand(Scratch2Expression amount) {
			amount_ = amount;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("spriteY += ").pexpDouble(amount_).print(";").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			amount_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Clones a named sprite. The factory falls back to _myself_ when reading element 1. The stored
	 * Scratch name is converted to a Glitter object id by the environment at print time, giving
	 * <id>.clone();.
	 */
	public static final class CreateCloneCommand implements ImportStatementI {
		
		private String spriteBaseName_;
		
		public CreateCloneCommand(String spriteBaseName) {
			spriteBaseName_ = spriteBaseName;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			String glitterName = environment.getProjectConvertedObjectID(spriteBaseName_);
			target.print(glitterName).print(".").print("clone").print("();").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	/**
	 * Stateless, so a single shared instance serves every deleteClone command; the private
	 * constructor stops other classes from making more.
	 */
	public static final class DeleteCloneCommand implements ImportStatementI {
		
		
		public static final DeleteCloneCommand INSTANCE = new DeleteCloneCommand();
		
		private DeleteCloneCommand() {
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("delete;").newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}

	
	/**
	 * Rotation style given as a Scratch string. It is kept unparsed until printing, where it is
	 * matched against a fixed set of spellings.
	 */
	@CommandName(commandName = "setRotationStyle")
	public static final class SetRotationStyleCommand implements ImportStatementI {
		
		
		private final String type_;
		
		public SetRotationStyleCommand(String type) {
			type_ = type;
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			// Any style other than "left-right" and "don't rotate" (or "leftRight" and "none", as
			// Glitter's own Scratch 2 export writes them) falls back to normal rotation, including
			// the fallback string the factory substitutes.
			if (type_.equals("left-right") || type_.equals("leftRight")) {
				target.print("makeLeftRightRotate();").newLine();
			} else if (type_.equals("don't rotate") || type_.equals("none")) {
				target.print("makeNoRotate();").newLine();
			} else {
				target.print("makeNormalRotate();").newLine();
			}
		}
	}
	
	/**
	 * Absolute x position, printed as spriteX = <x>; with x typed as double.
	 */
	@CommandName(commandName = "xpos:")
	public static final class SetSpriteXCommand implements ImportStatementI {
		
		private final Scratch2Expression amount_;
		
		public SetSpriteXCommand(Scratch2Expression amount) {
			amount_ = amount;
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			amount_.traceAsDoubleOrInt(variableTracker, environment);
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("spriteX").print(" = ").pexpDouble(amount_).print(";").newLine();
		}
	}
	
	/**
	 * Absolute y position, printed as spriteY = <y>;.
	 */
	@CommandName(commandName = "ypos:")
	public static final class SetSpriteYCommand implements ImportStatementI {
		
		private final Scratch2Expression amount_;
		
		public SetSpriteYCommand(Scratch2Expression amount) {
			amount_ = amount;
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			amount_.traceAsDoubleOrInt(variableTracker, environment);
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("spriteY").print(" = ").pexpDouble(amount_).print(";").newLine();
		}
	}
	
	/**
	 * Prints turnRight(<angle>); with the angle typed as double.
	 */
	@CommandName(commandName = "turnRight:")
	public static final class TurnRightCommand implements ImportStatementI {
		
		private final Scratch2Expression angle_;
		
		public TurnRightCommand(Scratch2Expression angle) {
			angle_ = angle;
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			angle_.traceAsDoubleOrInt(variableTracker, environment);
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("turnRight").print("(").pexpDouble(angle_).print(");").newLine();
		}
	}
	
	
	/**
	 * Prints goXY(<x>, <y>); with both coordinates as doubles. Elements 1 and 2 of the command
	 * array supply x and y.
	 */
	@CommandName(commandName = "gotoX:y:")
	public static final class GotoXYCommand implements ImportStatementI {
		private final Scratch2Expression x_;
		private final Scratch2Expression y_;
		
		public GotoXYCommand(Scratch2Expression x, Scratch2Expression y) {
			x_ = x;
			y_ = y;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("goXY").print("(").pexpDouble(x_).print(", ").pexpDouble(y_).print(");").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			x_.traceAsDoubleOrInt(variableTracker, environment);
			y_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Prints setSize(<size>); with the size typed as double.
	 */
	@CommandName(commandName = "setSizeTo:")
	public static final class SetSizeCommand implements ImportStatementI {
		private final Scratch2Expression size_;
		
		public SetSizeCommand(Scratch2Expression size) {
			size_ = size;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("setSize").print("(").pexpDouble(size_).print(");").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			size_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}
	
	/**
	 * Prints changeSize(<delta>); with the delta typed as double.
	 */
	@CommandName(commandName = "changeSizeBy:")
	public static final class ChangeSizeByCommand implements ImportStatementI {
		private final Scratch2Expression size_;
		
		public ChangeSizeByCommand(Scratch2Expression size) {
			size_ = size;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("changeSize").print("(").pexpDouble(size_).print(");").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			size_.traceAsDoubleOrInt(variableTracker, environment);
		}
	}	
	
	/**
	 * Fallback for commands the factory does not recognise. It keeps the whole command array but
	 * prints only element 0 as a Glitter comment, so a command named foo: becomes the line //
	 * unknown:foo:. Only buildStatementFromScratch2 creates it.
	 */
	private static final class UnknownScratchCommand implements ImportStatementI {
		
		private final SimpleJSONArrayStore commandStore_;
		
		public UnknownScratchCommand(SimpleJSONArrayStore commandStore) {
			commandStore_ = commandStore;
		}
		
		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			
			target.print("// unknown:" + commandStore_.getStringAtChecked(0, "")).newLine();
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
		}
	}
	
	/**
	 * Counted loop. Its body is an ImportStatementBlock that the factory builds from the nested
	 * command list.
	 */
	@CommandName(commandName = "doRepeat")
	public static final class RepeatCountCommand implements ImportStatementI {
		
		private final Scratch2Expression repeatCount_;
		private final ImportStatementBlock statements_;
	
		public RepeatCountCommand(Scratch2Expression repeatCount,
				ImportStatementBlock statements) {
			repeatCount_ = repeatCount;
			statements_ = statements;
		}

		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			// The count is printed as int. The indent raised after the opening brace is lowered
			// again before the closing brace, so each raise has a matching lower.
			target.print("repeat(").pexpInt(repeatCount_).print(") {")
				.increaseIndent()
				.newLine();
			
			// The body block prints itself with the same printer and environment, so nested loops
			// and ifs recurse through this same pattern.
			statements_.buildTestLanguage(target, environment);
			
			target.decreaseIndent().print("}").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			// The count is traced as int, matching pexpInt in the printed form, and then the body
			// is traced with the same tracker.
			repeatCount_.traceAsInt(variableTracker, environment);
			statements_.trace(variableTracker, environment);
		}
	}
	
	/**
	 * Covers both doIf and doIfElse, where a null false block means there is no else branch. The
	 * factory passes null for doIf and a built block for doIfElse.
	 */
	@CommandName(commandName = "doIf")
	public static final class IfCommand implements ImportStatementI {
		
		private final ImportStatementBlock trueStatements_;
		private final Scratch2Expression conditional_;
		private ImportStatementBlock falseStatementsMaybeNull_;


		public IfCommand(Scratch2Expression conditional,
				ImportStatementBlock trueStatements, ImportStatementBlock falseStatementsMaybeNull) {
			conditional_ = conditional;
			trueStatements_ = trueStatements;
			falseStatementsMaybeNull_ = falseStatementsMaybeNull;
		}

		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			// With an else block the output is if(<cond>) { ... } else { ... }. The indent is
			// lowered before } else { and raised again after it, so both bodies sit at the same
			// depth.
			if (falseStatementsMaybeNull_ != null) {
				target.print("if(").pexp(conditional_).print(") {")
				.increaseIndent()
				.newLine();
				
				trueStatements_.buildTestLanguage(target, environment);
				
				target.decreaseIndent().print("} else {").increaseIndent().newLine();
				
				falseStatementsMaybeNull_.buildTestLanguage(target, environment);
				
				target.decreaseIndent().print("}").newLine();				
			} else {
				// With no else block, the output has the same opening as above but a single
				// closing brace.
				target.print("if(").pexp(conditional_).print(") {")
				.increaseIndent()
				.newLine();
				
				trueStatements_.buildTestLanguage(target, environment);
				
				target.decreaseIndent().print("}").newLine();
			}
		}
		
		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			// The condition is traced as boolean. The false block is traced only when present,
			// since it is null for a plain doIf.
			conditional_.traceAsBoolean(variableTracker, environment);
			trueStatements_.trace(variableTracker, environment);
			if (falseStatementsMaybeNull_ != null) {
				falseStatementsMaybeNull_.trace(variableTracker, environment);
			}
		}
	}
	
	/**
	 * Condition loop, printed as repeat until (<cond>) { ... } with the condition untyped and
	 * traced as boolean.
	 */
	@CommandName(commandName = "doUntil")
	public static final class DoUntilCommand implements ImportStatementI {
		
		private final ImportStatementBlock statements_;
		private final Scratch2Expression conditional_;

		public DoUntilCommand(Scratch2Expression conditional,
				ImportStatementBlock statements) {
			conditional_ = conditional;
			statements_ = statements;
		}

		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			target.print("repeat until (").pexp(conditional_).print(") {")
				.increaseIndent()
				.newLine();
			
			statements_.buildTestLanguage(target, environment);
			
			target.decreaseIndent().print("}").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			conditional_.traceAsBoolean(variableTracker, environment);
			statements_.trace(variableTracker, environment);
		}
	}	
	
	/**
	 * Endless loop with only a body, printed as forever { ... }.
	 */
	@CommandName(commandName = "doForever")
	public static final class RepeatForeverCommand implements ImportStatementI {
		
		private final ImportStatementBlock statements_;
	
		public RepeatForeverCommand(ImportStatementBlock statements) {
			statements_ = statements;
		}

		@Override
		public void buildTestLanguage(GlitterTestPrettyPrinter target, S2ScriptEnvironment environment) {
			target.print("forever {")
				.increaseIndent()
				.newLine();
			
			statements_.buildTestLanguage(target, environment);
			
			target.decreaseIndent().print("}").newLine();
		}

		@Override
		public void trace(ImportVariableTracker variableTracker, S2ScriptEnvironment environment) {
			statements_.trace(variableTracker, environment);
		}
	}	
	
	
	/**
	 * Builds one statement from a Scratch 2 command array of the form [name, arg1, arg2, ...]. It
	 * branches first on the number of arguments and then on the name within that count. A name
	 * that matches nothing in its count falls out of the chain to the general handling below, so
	 * call is recognised whatever its argument count. Everything else becomes an
	 * UnknownScratchCommand, including a known name that arrives with the wrong number of
	 * arguments for its branch.
	 */
	public static final ImportStatementI buildStatementFromScratch2(SimpleJSONArrayStore commandArray) {
		String commandName = commandArray.getStringAtChecked(0, "");
		
		// Element 0 is the name, so arguments counts the rest. An empty array gives -1, which
		// matches no branch and ends as unknown.
		int arguments = commandArray.getArrayLength() - 1;
		
		if (arguments == 0) {
			
			// Linear search of the no-argument table; the shared table entry itself is returned.
			for (int i = NO_ARG_STATEMENTS.length - 1; i >= 0; --i) {
				
				if (NO_ARG_STATEMENTS[i].getS2ID().equals(commandName)) {
					return NO_ARG_STATEMENTS[i];
				}
			}
			
			// deleteClone is checked separately because its output is delete; rather than a call
			// ending in (), which a NoArgStatement entry cannot produce.
			if (commandName.equals("deleteClone")) {
				return DeleteCloneCommand.INSTANCE;
			}
			
		} else if (arguments == 1) {

			// One-argument commands. Where element 1 is a plain name (a message, style, list or
			// variable) it is read as a string with a fallback. Where it can be a computed value,
			// it is built with buildExpression.
			if (commandName.equals("broadcast:")) {
				return new BroadcastCommand(commandArray.getStringAtChecked(1, "error"));
			}
			
			if (commandName.equals("setRotationStyle")) {
				return new SetRotationStyleCommand(commandArray.getStringAtChecked(1, "error"));
			}
			
			if (commandName.equals("doBroadcastAndWait")) {
				return new BroadcastAndWaitCommand(commandArray.getStringAtChecked(1, "error"));
			}

			if (commandName.equals("lookLike:")) {
				return new GeneralStringSystemVariableCommand("costume", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			if (commandName.equals("startScene")) {
				return new GeneralStringSystemVariableCommand("backdrop", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			if (commandName.equals("startSceneAndWait")) {
				
				return new SetBackdropAndWait(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			// Element 1 selects the stop mode: all becomes stopAll, other scripts in sprite
			// becomes stopOthers, and any other value, including the fallback, becomes stop. A new
			// NoArgStatement is made on each call, and all three report stopScripts as their
			// Scratch id.
			if (commandName.equals("stopScripts")) {
				String type = commandArray.getStringAtChecked(1, "moo");
				if (type.equals("all")) {
					return new NoArgStatement("stopScripts", "stopAll");
				} else if (type.equals("other scripts in sprite")) {
					return new NoArgStatement("stopScripts", "stopOthers");
				}else {
					return new NoArgStatement("stopScripts", "stop");
				}
			}
			
			// The target is checked for the special names _mouse_ and _random_, which map to the
			// shared statements. Anything else is read as a sprite name through getAsString.
			if (commandName.equals("gotoSpriteOrMouse:")) {
				
				JSONValue variableNameValue = commandArray.getElementQuiet(1);
				
				if (variableNameValue.isMatchesStringNoConversion("_mouse_")) {
					return GOTO_MOUSE_FUNCTION;
				}
				
				if (variableNameValue.isMatchesStringNoConversion("_random_")) {
					return GOTO_RANDOM_FUNCTION;
				}
				
				return new GotoSpriteCommand(variableNameValue.getAsString("moo"));
			}
			
			// Same scheme as gotoSpriteOrMouse:, but with only _mouse_ as a special target.
			if (commandName.equals("pointTowards:")) {
				
				JSONValue variableNameValue = commandArray.getElementQuiet(1);
				
				if (variableNameValue.isMatchesStringNoConversion("_mouse_")) {
					return POINT_TOWARD_MOUSE_FUNCTION;
				}
				
				return new PointTowardSpriteCommand(variableNameValue.getAsString("moo"));
			}
			
			if (commandName.equals("turnLeft:")) {
				return new TurnLeftCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("showList:")) {
				return new ShowListOrVariableCommand(commandArray.getStringAtChecked(1, "moo"));
			}
			
			if (commandName.equals("hideList:")) {
				return new HideListCommand(commandArray.getStringAtChecked(1, "moo"));
			}			
			
				
			// Variables reuse the list show and hide statements, since both print the same
			// <name>.show() or <name>.hide() form.
			if (commandName.equals("showVariable:")) {
				return new ShowListOrVariableCommand(commandArray.getStringAtChecked(1, "moo"));
			}
			
			if (commandName.equals("hideVariable:")) {
				return new HideListCommand(commandArray.getStringAtChecked(1, "moo"));
			}		
			
			if (commandName.equals("forward:")) {
				return new ForwardCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}	
			
			if (commandName.equals("xpos:")) {
				return new SetSpriteXCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			if (commandName.equals("ypos:")) {
				return new SetSpriteYCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}			
			
			if (commandName.equals("changeXposBy:")) {
				return new ChangeSpriteXCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			if (commandName.equals("changeYposBy:")) {
				return new ChangeSpriteYCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			
			if (commandName.equals("createCloneOf")) {				
				return new CreateCloneCommand(commandArray.getStringAtChecked(1, "_myself_"));
			}		
			
			if (commandName.equals("turnRight:")) {
				return new TurnRightCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("setSizeTo:")) {
				return new SetSizeCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			if (commandName.equals("changeSizeBy:")) {
				return new ChangeSizeByCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("say:")) {
				return new SayCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			if (commandName.equals("ask:")) {
				return new AskCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("think:")) {
				return new ThinkCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			// The wait commands and the pen setters below all go through GeneralFunctionStatement,
			// which keeps the Scratch name and prints the Glitter name with the single built
			// argument.
			if (commandName.equals("wait:elapsed:from:")) {
				return new GeneralFunctionStatement("wait:elapsed:from:", "waitTime", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("doWaitUntil")) {
				return new GeneralFunctionStatement("doWaitUntil", "waitUntil", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}			
			
			
			if (commandName.equals("heading:")) {
				return new SetHeadingCommand(StandardScratch2Expressions.buildExpression(commandArray, 1));
			}	
			
			if (commandName.equals("penColor:")) {
				return new GeneralFunctionStatement("penColor:", "setPenColor", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("setPenShadeTo:")) {
				return new GeneralFunctionStatement("setPenShadeTo:", "setPenShade", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}			
			
			if (commandName.equals("setPenHueTo:")) {
				return new GeneralFunctionStatement("setPenHueTo:", "setPenHueS2", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}	

			if (commandName.equals("changePenShadeBy:")) {
				return new GeneralFunctionStatement("changePenShadeBy:", "changePenShade", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("changePenHueBy:")) {
				return new GeneralFunctionStatement("changePenHueBy:", "changePenHueS2", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}			
			
			if (commandName.equals("changePenSizeBy:")) {
				return new GeneralFunctionStatement("changePenSizeBy:", "changePenSize", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			if (commandName.equals("penSize:")) {
				return new GeneralFunctionStatement("penSize:", "setPenSize", StandardScratch2Expressions.buildExpression(commandArray, 1));
			}

			// A forever loop's only argument is its nested command list at element 1.
			// getElementsAsArrays gives that list's elements as command arrays, which become the
			// loop body.
			if (commandName.equals("doForever")) {
				
				SimpleJSONArrayStore subCommands = commandArray.getArrayAtCheckedQuiet(1);				
				ImportStatementBlock subStatementBlock = new ImportStatementBlock(subCommands.getElementsAsArrays(), 0);
				
				return new RepeatForeverCommand(subStatementBlock);
			}
			
		} else if (arguments == 2) {
			
			// Two-argument commands. append:toList: stores the value at element 1 and the list
			// name at element 2, so the constructor receives them in swapped order.
			if (commandName.equals("append:toList:")) {
				return new AppendToListCommand(commandArray.getStringAtChecked(2, "moo"), StandardScratch2Expressions.buildExpression(commandArray, 1));
			}
			
			// Element 1 is either a keyword (last, random or all) naming a fixed position, or an
			// index; only the index case builds an expression from it. For example,
			// [deleteLine:ofList:, 1, items] becomes a DeleteLineListCommand, while
			// [deleteLine:ofList:, all, items] becomes a DeleteAllListCommand.
			if (commandName.equals("deleteLine:ofList:")) {
				String itemType = commandArray.getStringAtChecked(1, "moo");
				
				if (itemType.equals("last")) {
					return new DeleteLastListCommand(commandArray.getStringAtChecked(2, "moo"));
				} else if (itemType.equals("random")) {
					return new DeleteRandomListCommand(commandArray.getStringAtChecked(2, "moo"));
				} else if (itemType.equals("all")) {
					return new DeleteAllListCommand(commandArray.getStringAtChecked(2, "moo"));
				} else {
					return new DeleteLineListCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), commandArray.getStringAtChecked(2, "moo"));
				}
			}
			
			if (commandName.equals("gotoX:y:")) {
				return new GotoXYCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), StandardScratch2Expressions.buildExpression(commandArray, 2));
			}
			
			if (commandName.equals("say:duration:elapsed:from:")) {
				return new SayForCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), StandardScratch2Expressions.buildExpression(commandArray, 2));
			}
			
			if (commandName.equals("think:duration:elapsed:from:")) {
				return new ThinkForCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), StandardScratch2Expressions.buildExpression(commandArray, 2));
			}			
			
			
			// doRepeat carries the count at element 1 and the body list at element 2.
			if (commandName.equals("doRepeat")) {
				
				SimpleJSONArrayStore subCommands = commandArray.getArrayAtCheckedQuiet(2);				
				ImportStatementBlock subStatementBlock = new ImportStatementBlock(subCommands.getElementsAsArrays(), 0);
				
				return new RepeatCountCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), subStatementBlock);
			}
			
			if (commandName.equals("setGraphicEffect:to:")) {
				return new SetEffectToCommand(commandArray.getStringAtChecked(1, "color"), StandardScratch2Expressions.buildExpression(commandArray, 2));
			}			
			
			if (commandName.equals("setVar:to:")) {
				return new SetVarToCommand(commandArray.getStringAtChecked(1, "moo"), StandardScratch2Expressions.buildExpression(commandArray, 2));
			}
			
			if (commandName.equals("changeVar:by:")) {
				return new ChangeVarByCommand(commandArray.getStringAtChecked(1, "moo"), StandardScratch2Expressions.buildExpression(commandArray, 2));
			}
			
			if (commandName.equals("changeGraphicEffect:by:")) {
				return new ChangeEffectByCommand(commandArray.getStringAtChecked(1, "color"), StandardScratch2Expressions.buildExpression(commandArray, 2));
			}

			// doIf has its condition at element 1 and its body at element 2; the null else block
			// marks it as a plain if.
			if (commandName.equals("doIf")) {
				
				SimpleJSONArrayStore subCommands = commandArray.getArrayAtCheckedQuiet(2);				
				ImportStatementBlock subStatementBlock = new ImportStatementBlock(subCommands.getElementsAsArrays(), 0);

				return new IfCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), subStatementBlock, null);
			}
			
			if (commandName.equals("doUntil")) {
				
				SimpleJSONArrayStore subCommands = commandArray.getArrayAtCheckedQuiet(2);				
				ImportStatementBlock subStatementBlock = new ImportStatementBlock(subCommands.getElementsAsArrays(), 0);

				return new DoUntilCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), subStatementBlock);
			}
			
		} else if (arguments == 3) {
			
			// Three-argument commands. doIfElse has the condition at element 1, the true body at
			// element 2 and the false body at element 3.
			if (commandName.equals("doIfElse")) {
				
				SimpleJSONArrayStore subTrueCommands = commandArray.getArrayAtCheckedQuiet(2);				
				ImportStatementBlock subTrueStatementBlock = new ImportStatementBlock(subTrueCommands.getElementsAsArrays(), 0);

				SimpleJSONArrayStore subFalseCommands = commandArray.getArrayAtCheckedQuiet(3);				
				ImportStatementBlock subFalseStatementBlock = new ImportStatementBlock(subFalseCommands.getElementsAsArrays(), 0);				
				
				return new IfCommand(StandardScratch2Expressions.buildExpression(commandArray, 1), subTrueStatementBlock, subFalseStatementBlock);
			}
						
			if (commandName.equals("glideSecs:toX:y:elapsed:from:")) {
				return new GlideToCommand(StandardScratch2Expressions.buildExpression(commandArray, 1),
						StandardScratch2Expressions.buildExpression(commandArray, 2),
						StandardScratch2Expressions.buildExpression(commandArray, 3));
			}
			
			if (commandName.equals("setLine:ofList:to:")) {
				return new SetItemListCommand(commandArray.getStringAtChecked(2, "moo"), StandardScratch2Expressions.buildExpression(commandArray, 1), StandardScratch2Expressions.buildExpression(commandArray, 3));
			}
			
			// Element 2 is the position: last becomes an append and random an insertRandom, and
			// neither reads an index. Anything else is built as an index expression. The value is
			// element 1 and the list name is element 3 in all three cases.
			if (commandName.equals("insert:at:ofList:")) {
				String oddInsert = commandArray.getStringAtChecked(2, "");
				
				if (oddInsert.equals("last")) {
					return new AppendToListCommand(commandArray.getStringAtChecked(3, "moo"), StandardScratch2Expressions.buildExpression(commandArray, 1));
				} else if (oddInsert.equals("random")) {
					return new InsertRandomListCommand(commandArray.getStringAtChecked(3, "moo"), StandardScratch2Expressions.buildExpression(commandArray, 1));
				} else {
					return new InsertItemListCommand(commandArray.getStringAtChecked(3, "moo"), StandardScratch2Expressions.buildExpression(commandArray, 2), StandardScratch2Expressions.buildExpression(commandArray, 1));
				}
				
			}
		}
			
			
		// Reached when no count-specific branch returned. call takes any number of arguments after
		// the procedure spec, so it is handled here rather than in a fixed-count branch.
		if (arguments >= 1) {
		
			if (commandName.equals("call")) {
				String procDef = commandArray.getStringAtChecked(1, "error");
				// Arguments start at element 2, so there are length - 2 of them. For example,
				// [call, spec, a, b] has length 4, giving 2 values filled from i = 3 down to 2
				// into slots 1 and 0, which keeps the Scratch order.
				Scratch2Expression[] values = new Scratch2Expression[commandArray.getArrayLength() - 2];
				for (int i = commandArray.getArrayLength() - 1; i >= 2; --i) {
					values[i - 2] = StandardScratch2Expressions.buildExpression(commandArray, i);
				}
				
				return new CallCommand(procDef, values);
			}
		}	
		
		// Logs the name of the unrecognised command before returning the placeholder.
		Debug.println("Unknown command:", commandName);
		
		return new UnknownScratchCommand(commandArray);
	}
	
}
