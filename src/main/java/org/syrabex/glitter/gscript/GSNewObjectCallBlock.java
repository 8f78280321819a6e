/*
 * Builds a "new" construction expression from the parser, then resolves it and emits it. The
 * parser first hands out one argument peer per call to getJFunctionArgumentValueForArgument. Each
 * peer becomes a Named or Unnamed handler. resolutionPass resolves every argument, records the
 * macro scope and looks up the constructed sprite by name. buildPass then passes an ArgumentAccess
 * view of the same argument chain to that sprite's buildConstructNew, which pulls arguments by
 * name or by unnamed index. The two passes must run in that order, because buildPass relies on the
 * sprite reference and scope that resolutionPass stores.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JFunctionArgumentValuePeer;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.AppOnlyExpressionTarget;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.env.GSCompilingSpriteInfoI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public class GSNewObjectCallBlock implements GSExpressionI, JExpressionPeer.NewObjectPatternPeer, GSExpressionEndpointI, GSExpressionResolvedI {

	private final String objectName_;
	private final ErrorOutput constructorError_;
	/**
	 * Head of a singly linked chain holding the newest argument first, with each previous_
	 * pointing to the one parsed before it; it is null when the call has no arguments.
	 */
	private Argument argumentList_;
	private GSCompilingSpriteInfoI objectRef_;
	private final GSSettledExecutionSpaceUser spaceUser_;
	private final ExecutionSpaceToAppCatcher spaceCatcher_;
	private final GExecutionSpaceType myExSpace_;
	/**
	 * Captured during resolutionPass and only read back in buildPass.
	 */
	private MacroExScopeMark variableMarcroScope_;
	/**
	 * Counts every argument, named or unnamed. It gives each Argument its position and sizes
	 * argumentsResolved_.
	 */
	private int argumentCount_ = 0;
	private GSExpressionResolvedI[] argumentsResolved_;
	
	public GSNewObjectCallBlock(String objectName, GSSettledExecutionSpaceUser spaceUser, ErrorOutput constructorError, GExecutionSpaceType myExSpace) {
		objectName_ = objectName;
		spaceUser_ = spaceUser;
		constructorError_ = constructorError;
		myExSpace_ = myExSpace;
		spaceCatcher_ = new ExecutionSpaceToAppCatcher(spaceUser);
	}
	public String toString() {
		return "new " + objectName_;
	}
	@Override
	public String getExpressionDescription() {
		return "FunctionCall[" + objectName_ + "]";
	}

	@Override
	public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException {
		return this;
	}

	/**
	 * Always throws, so a caller can only learn this expression's type through resolutionPass and
	 * buildPass.
	 */
	@Override
	public GTypeI getEarlyTypeIfPossible() throws ParsingException {
		throw GlitterCompileErrors.createExpressionCannotProvideEarlyType();
	}

	/**
	 * Returns this only when the sprite is found and every argument resolved. Otherwise it returns
	 * null, and the errors have already been reported to their outputs.
	 */
	@Override
	public GSExpressionResolvedI resolutionPass(ExpressionCompileEnvironmentI environment) {
		variableMarcroScope_ = environment.getMacroExecutionScope();
		argumentsResolved_ = new GSExpressionResolvedI[argumentCount_];
		boolean valid = true;
		if(argumentList_ != null) {
			Argument current = argumentList_;
			while(current != null) {
				// Slots are filled by parse position, not chain order: with three arguments the
				// newest, at index 2, is visited first. Resolution continues past a failed
				// argument, so every argument gets resolved.
				GSExpressionResolvedI resolved = argumentsResolved_[current.argumentIndex_] = current.argResolutionPassListSingle(environment);
				current = current.previous_;
				if(resolved == null) {
					valid = false;
				}
			}
		}
		try {
			objectRef_ = environment.getSprite(objectName_, constructorError_.createParseMark());
			// getSprite can also return null without throwing, and that case is handled the same
			// way as a failed argument.
			return (objectRef_ != null && valid) ? this :  null;
		} catch (ParsingException e) {
			// The lookup error is moved onto the constructor's own error output before null is
			// returned.
			e.updateError(constructorError_);
			return null;
		}
	}

	@Override
	public void buildPass(ExpressionTargetI myTarget, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
		ArgumentAccess arguments = new ArgumentAccess(argumentList_);
		objectRef_.buildConstructNew(variableMarcroScope_, myTarget, arguments, constructorError_, useMacroVersionIfAvailable, environment);
	}
	
	/**
	 * A name match takes priority over position. For the arguments (a, n=b), looking up ("n", 0)
	 * returns b, while looking up ("m", 0) falls back to index 0 and returns a. A null chain
	 * yields null.
	 */
	private static final Argument getArgumentQuiet(Argument argumentList, String name, int index) {
		if(argumentList == null) {
			return null;
		}
		Argument byName = argumentList.getByNameQuiet(name);
		if(byName != null) {
			return byName;
		}
		return argumentList.getByIndexQuiet(index);
	}
	
	/**
	 * Read-only view over the argument chain that the constructed sprite uses to fetch values
	 * during the build pass.
	 */
	private static final class ArgumentAccess implements FunctionArgumentValueAccessI {

		private final Argument argumentList_;
		
		public ArgumentAccess(Argument argumentList) {
			argumentList_ = argumentList;
		}

		@Override
		public int getUnnamedArgumentCount() {
			if(argumentList_ == null) {
				return 0;
			}
			return argumentList_.getNumberOfUnnamedArguments();
		}

		@Override
		public AppAccess requestScratchArgumentIfAvailable(String name, int index, GSExecutionEnvironmentI environment) throws ParsingException {
			// Builds only the app form (the macro flag is false). It returns null when there is no
			// such argument or when the target received no result.
			Argument a = getArgumentQuiet(argumentList_, name, index);
			if(a != null) {
				AppOnlyExpressionTarget target = new AppOnlyExpressionTarget();
				a.requestValue(target, false, environment);
				if(target.isFoundResult()) {
					return new AppAccess(target.getExpressionSanatized(), target.getType(), target.getError());
				} else {
					return null;
				}
			} else {
				return null;
			}
		}

		@Override
		public boolean requestArgument(String name, int index, ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			Argument a = getArgumentQuiet(argumentList_, name, index);
			if(a != null) {
				a.requestValue(target, useMacroVersionIfAvailable, environment);
				return true;
			} else {
				return false;
			}
		}

		@Override
		public MacroAccess requestMacroArgumentQuiet(String name, int index, boolean errorIfMissing, ErrorTarget missingError, GSExecutionEnvironmentI environment)  {
			Argument a = getArgumentQuiet(argumentList_, name, index);
			if(a != null) {
				MacroOnlyExpressionTarget target = MacroOnlyExpressionTarget.createAsArgument(name);
				a.requestValue(target, true, environment);
				if(target.isFoundAndValid()) {
					return new MacroAccess(target.getExpression(), target.getType(), target.getError());
				} else if(errorIfMissing) {
					if(!target.isFound()) {
						GlitterCompileErrors.setMissingParameter(name, index, missingError);
					}
				}
			} else {
				if(errorIfMissing) {
					GlitterCompileErrors.setMissingParameter(name, index, missingError);
				}
			}
			return null;
		}

		@Override
		public AppAccess[] requestAllUnnamedScratch(GSExecutionEnvironmentI environment) {
			if(argumentList_ == null) {
				return new AppAccess[0];
			} else {
				// The array length is the highest unnamed index plus one. Each Unnamed handler
				// writes its own slot, and named arguments leave the array untouched.
				int unnamedCount = argumentList_.getNumberOfUnnamedArguments();
				AppAccess[] result = new AppAccess[unnamedCount];
				argumentList_.getAllUnnamed(result, environment);
				return result;
			}
		}

		@Override
		public void requestAllUnnamed(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			if(argumentList_ != null) {
				argumentList_.getAllUnnamed(target, useMacroVersionIfAvailable, environment);
			}
		}
		
	}
	
	@Override
	public void end() {
		
	}
	
	@Override
	public JFunctionArgumentValuePeer.Indirect getJFunctionArgumentValueForArgument() {
		// Each call pushes a new head onto the chain. For three arguments, the chain becomes index
		// 2, then index 1, then index 0, linked through previous_.
		int index = argumentCount_;
		argumentCount_++;
		return argumentList_ = new Argument(index, constructorError_, spaceCatcher_, argumentList_, myExSpace_);
	}

	
	/**
	 * A chain node. Its handler_ is null until the parser calls createNamed or createUnnamed.
	 * Every other method dereferences handler_, so each node must receive its handler before
	 * anything reads the chain.
	 */
	private static final class Argument implements JFunctionArgumentValuePeer.Indirect {
		
		private final Argument previous_;
		private final ErrorOutput baseError_;
		private ArgumentHandler handler_;
		private final GSSettledExecutionSpaceUser spaceCatcher_;
		private final GExecutionSpaceType myExSpace_;
		
		private final int argumentIndex_;
		
		public Argument(int argumentIndex, ErrorOutput baseError, GSSettledExecutionSpaceUser spaceCatcher, Argument previous, GExecutionSpaceType myExSpace) {
			argumentIndex_ = argumentIndex;
			baseError_ = baseError;
			spaceCatcher_ = spaceCatcher;
			previous_ = previous;
			myExSpace_ = myExSpace;
		}
		
		public void getAllUnnamed(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// Recursing to the oldest node before handling this one delivers unnamed values in
			// source order. Named handlers add nothing.
			if(previous_ != null) {
				previous_.getAllUnnamed(target, useMacroVersionIfAvailable, environment);
			}
			handler_.addUnnamed(target, useMacroVersionIfAvailable, environment);
		}
		
		public void getAllUnnamed(FunctionArgumentValueAccessI.AppAccess[] result, GSExecutionEnvironmentI environment) {
			if(previous_ != null) {
				previous_.getAllUnnamed(result, environment);
			}
			handler_.addUnnamedScratch(result, environment);
		}

		private int getNumberOfUnnamedArguments() {
			return getMaxIndex() + 1;
		}
	
		/**
		 * Walks from the newest node back to the nearest unnamed one. For the arguments (a, n=b),
		 * the head is named with index -1, so the walk reaches a and returns 0. A chain with only
		 * named arguments returns -1, which makes the count 0.
		 */
		private int getMaxIndex() {
			if(handler_.getIndex() >= 0) {
				return handler_.getIndex();
			} else {
				if(previous_ != null) {
					return previous_.getMaxIndex();
				} else {
					return -1;
				}
			}
		}
		
		public void requestValue(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			handler_.requestValue(target, useMacroVersionIfAvailable, environment);
		}
		
		public GSExpressionResolvedI argResolutionPassListSingle(ExpressionCompileEnvironmentI environment) {
			return handler_.argResolutionPass(environment);
		}

		public Argument getPrevious() {
			return previous_;
		}

		/**
		 * For the arguments (a, n=b, c), looking up index 0 passes c (index 1, which is greater),
		 * skips n (-1) and matches a. Looking up index 5 stops at c at once.
		 */
		public Argument getByIndexQuiet(int index) {
			int myIndex = handler_.getIndex();
			if(myIndex == index) {
				return this;
			} else if(myIndex >= 0 && myIndex < index) {
				// Unnamed indices only decrease further down the list; named arguments (-1) are skipped
				return null;
			} else {
				if(previous_ != null) {
					return previous_.getByIndexQuiet(index);
				} else {
					return null;
				}
			}
		}

		public Argument getByNameQuiet(String name) {
			if(handler_.isMatchingNamed(name)) {
				return this;
			} else {
				if(previous_ != null) {
					return previous_.getByNameQuiet(name);
				} else {
					return null;
				}
			}
		}	
		
		@Override
		public JFunctionArgumentValuePeer.NamedPatternPeer createNamed(String name, int nameLine, int nameCharacter) {
			// The error position is shifted to where the name appears in the source.
			ErrorOutput nameError = baseError_.createAdjusted(nameLine, nameCharacter);
			Named peer = new Named(name, spaceCatcher_, nameError, myExSpace_);
			handler_ = peer;
			return peer;
		}

		@Override
		public JFunctionArgumentValuePeer.UnnamedPatternPeer createUnnamed() {
			// An unnamed index counts only earlier unnamed arguments. In (a, n=b, c), a gets 0 and
			// c gets 1, even though c is the third argument.
			Unnamed peer = new Unnamed(previous_ == null ? 0 : previous_.getMaxIndex() + 1, spaceCatcher_, baseError_, myExSpace_);
			handler_ = peer;
			return peer;
		}
		
	}
	
	/**
	 * Handler for a name=value argument. Its index of -1 keeps it out of positional lookup and out
	 * of the unnamed collections.
	 */
	private static final class Named implements JFunctionArgumentValuePeer.NamedPatternPeer, ArgumentHandler {
		
		private final String name_;
		private final ErrorOutput nameError_;
		private final GSExpressionNode value_;
		
		public Named(String name, GSSettledExecutionSpaceUser spaceCatcher, ErrorOutput nameError, GExecutionSpaceType myExSpace) {
			name_ = name;
			nameError_ = nameError;
			value_ = new GSExpressionNode(spaceCatcher, nameError, myExSpace);
		}

		@Override
		public int getIndex() {
			return -1;
		}
		@Override
		public GSExpressionResolvedI argResolutionPass(ExpressionCompileEnvironmentI environment) {
			return value_.resolutionPass(environment);
		}

		@Override
		public boolean isMatchingNamed(String name) {
			return name_.equals(name);
		}

		@Override
		public void requestValue(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			value_.buildPass(target, useMacroVersionIfAvailable, environment);
		}

		@Override
		public void end() {
			
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForValue() {
			return value_;
		}

		@Override
		public void addUnnamedScratch(FunctionArgumentValueAccessI.AppAccess[] result, GSExecutionEnvironmentI environment) {
			
		}

		@Override
		public void addUnnamed(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			
		}
		
	}

	/**
	 * Handler for a positional argument, whose index counts only unnamed arguments.
	 */
	private static final class Unnamed implements JFunctionArgumentValuePeer.UnnamedPatternPeer, ArgumentHandler {

		private final GSExpressionNode value_;
		private final int myIndex_;
		
		public Unnamed(int index, GSSettledExecutionSpaceUser spaceCatcher, ErrorOutput baseError, GExecutionSpaceType myExSpace) {
			myIndex_ = index;
			value_ = new GSExpressionNode(spaceCatcher, baseError, myExSpace);
		}
		
		@Override
		public int getIndex() {
			return myIndex_;
		}
		
		@Override
		public GSExpressionResolvedI argResolutionPass(ExpressionCompileEnvironmentI environment) {
			return value_.resolutionPass(environment);
		}

		@Override
		public void requestValue(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			value_.buildPass(target, useMacroVersionIfAvailable, environment);
		}
		@Override
		public void end() {
			
		}
		@Override
		public JExpressionPeer.Indirect getJExpressionForValue() {
			return value_;
		}

		@Override
		public boolean isMatchingNamed(String name) {
			return false;
		}

		@Override
		public void addUnnamedScratch(FunctionArgumentValueAccessI.AppAccess[] result, GSExecutionEnvironmentI environment) {
			// The value is built in app form only. It is stored at myIndex_, so the array must
			// hold at least getNumberOfUnnamedArguments slots.
			AppOnlyExpressionTarget target = new AppOnlyExpressionTarget();
			requestValue(target, false, environment);
			result[myIndex_] = new FunctionArgumentValueAccessI.AppAccess(target.getExpressionSanatized(), target.getType(), target.getError());
		}

		@Override
		public void addUnnamed(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			value_.buildPass(target, useMacroVersionIfAvailable, environment);
		}

	}

	/**
	 * The behaviour shared by Named and Unnamed that Argument delegates to.
	 */
	private static interface ArgumentHandler {
		public abstract GSExpressionResolvedI argResolutionPass(ExpressionCompileEnvironmentI environment);
		public abstract void addUnnamed(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment);
		public abstract void addUnnamedScratch(FunctionArgumentValueAccessI.AppAccess[] result, GSExecutionEnvironmentI environment);
		public abstract boolean isMatchingNamed(String name);
		public abstract int getIndex();
		public abstract void requestValue(ExpressionTargetI target, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment);
	}

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
		// A construction exposes no instance variables, so member lookups on it get the empty
		// NULL_ACCESS.
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}
	
	
}
