/*
 * Turns a parsed call such as f(a, x=b) or base.m(a) into build output for a named function or an
 * instance method. The parser first hands out peers for an optional base and for each argument,
 * which are chained newest-first. resolutionPass then resolves the arguments and either the base
 * or a general function looked up by name, reporting the execution space through spaceCatcher_.
 * buildPass must run after a successful resolutionPass. It gives the callee an ArgumentAccess,
 * which finds arguments by name first and then by unnamed position.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JFunctionArgumentValuePeer;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.AppOnlyExpressionTarget;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * Represents the function call syntax within expressions (f(args...)).
 */
public class GSFunctionCallBlock implements GSExpressionI, JExpressionPeer.FunctionCallPatternPeer, GSExpressionEndpointI {
  /**
   * Set only by getJExpressionForBase; while it stays null the call is treated as a plain function
   * call rather than an instance method call.
   */
  private GSExpressionNode baseExpressionMaybeNull_;
  private final String functionName_;
  private final ErrorOutput functionNameError_;
  /**
   * Head of the argument chain, which is the most recently added argument; earlier arguments are
   * reached through previous_.
   */
  private Argument argumentList_;
  /**
   * Assigned in resolutionPass, and only when there is no base expression; buildPass relies on it
   * being non-null in that case.
   */
  private GSFunctionI functionRef_;
  private final GSSettledExecutionSpaceUser spaceUser_;
  /**
   * Shared with every argument and with the base or function execution-space queries, so all of
   * them report to the same catcher built around spaceUser_.
   */
  private final ExecutionSpaceToAppCatcher spaceCatcher_ ;
  private final GExecutionSpaceType myExSpace_;
  /**
   * Counts every argument, named or unnamed; it sizes argumentsResolved_ and gives each new
   * Argument its zero-based source position.
   */
  private int argumentCount_ = 0;
  /**
   * Indexed by source position, so f(a, x=b) stores a's result at 0 and b's at 1. Here its entries
   * only decide whether the whole call resolves.
   */
  private GSExpressionResolvedI[] argumentsResolved_;
  private GSExpressionResolvedI baseResolved_;

  public GSFunctionCallBlock(String functionName, GSSettledExecutionSpaceUser spaceUser,
      ErrorOutput functionNameError, GExecutionSpaceType myExSpace) {
    functionName_ = functionName;
    spaceUser_ = spaceUser;
    functionNameError_ = functionNameError;
    myExSpace_ = myExSpace;
    spaceCatcher_ = new ExecutionSpaceToAppCatcher(spaceUser_);
  }

  @Override
  public String toString() {
    return functionName_ + "/on base:" + baseExpressionMaybeNull_ + "/funcref:";
  }

  @Override
  public String getExpressionDescription() {
    return "FunctionCall[" + functionName_ + "]";
  }

  @Override
  public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException {
    return this;
  }

  @Override
  public GSExpressionResolvedI resolutionPass(ExpressionCompileEnvironmentI environment) {
    // Allocated fresh on each pass, so argumentCount_ must already hold the final argument count.
    argumentsResolved_ = new GSExpressionResolvedI[argumentCount_];
    boolean valid = true;
    if (argumentList_ != null) {
      Argument argument = argumentList_;
      // Walks from the last argument back to the first; storing by argumentIndex_ puts results in
      // source order anyway.
      while (null != argument) {
        GSExpressionResolvedI resolved = argumentsResolved_[argument.argumentIndex_] =
            argument.argResolutionPassListSingle(environment);
        argument = argument.previous_;
        // A failed argument does not stop the loop, so every argument still gets resolved and can
        // report its own errors.
        if (resolved == null) {
          valid = false;
        }
      }
    }
    try {
      // With a base, the method is found later through the base's build result, so no general
      // function lookup happens here.
      if (baseExpressionMaybeNull_ != null) {
        baseResolved_ = baseExpressionMaybeNull_.resolutionPass(environment);
        // Don't ask the GSFunctionI reference
        baseExpressionMaybeNull_.queryInstanceMethodExecutionSpace(functionName_, spaceCatcher_);
        baseExpressionMaybeNull_.informMethodCalledBeforeBuildPass(functionName_,
             environment.getMacroExecutionScope());
        // SIMPLE only when every argument and the base resolved; null signals failure to the
        // caller.
        return (valid && baseResolved_ != null) ?
            GSExpressionResolvedI.SIMPLE : null;
      }
      // The lookup is by name, and the parse mark lets the environment point errors at the
      // function name.
      functionRef_ = environment.getGeneralFunction(
          functionName_,
          functionNameError_.createParseMark());
      if (functionRef_ != null) {
        functionRef_.queryExecutionSpace(spaceCatcher_);
      }
      // Only argument failures make this null here; a lookup that throws is handled by the catch
      // below.
      return valid ?
          GSExpressionResolvedI.SIMPLE : null;
    } catch (ParsingException e) {
      // Ties the error to the function name's position before reporting failure with null.
      e.updateError(functionNameError_);
      return null;
    }
  }

  @Override
  public GTypeI getEarlyTypeIfPossible() throws ParsingException {
    // A call's type is only known once the callee builds it, so this always throws.
    throw GlitterCompileErrors.createExpressionCannotProvideEarlyType();
  }

  @Override
  public void buildPass(ExpressionTargetI myTarget, boolean useMacroVersionIfAvailable,
      GSExecutionEnvironmentI environment) {
    // One view over the argument chain is shared by whichever callee builds the call.
    final ArgumentAccess arguments = new ArgumentAccess(argumentList_);
    if (baseExpressionMaybeNull_ != null) {
      // Builds the base first; whichever space its result lands in (macro or app), that result
      // builds the method call with the same arguments.
      baseExpressionMaybeNull_.buildPass(new AbstractGeneralExpressionTarget() {
        @Override
        public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
          try {
            result.useAsInstanceMethodAccess(myTarget, functionName_, arguments, functionNameError_,
                useMacroVersionIfAvailable, type, environment);
          } catch (ParsingException e) {
            e.updateError(functionNameError_);
          }
        }

        @Override
        public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
          try {
            result.useAsInstanceMethodAccess(myTarget, functionName_, arguments, functionNameError_,
                useMacroVersionIfAvailable, type, environment);
          } catch (ParsingException e) {
            e.updateError(functionNameError_);
          }
        }
      }, useMacroVersionIfAvailable, environment);
    } else {
      // Requires that resolutionPass ran first, since functionRef_ is only set there.
      functionRef_.buildUsage(myTarget, arguments, functionNameError_,
          useMacroVersionIfAvailable, environment);
    }
  }

  /**
   * A name match wins over a position match. With f(a, x=b), a request for name "x" at index 0
   * returns b, while an unknown name at index 0 returns a. Returns null when there are no
   * arguments at all.
   */
  private static final Argument getArgumentQuiet(Argument argumentList, String name, int index) {
    if (argumentList == null) {
      return null;
    }
    Argument byName = argumentList.getByNameQuiet(name);
    if (byName != null) {
      return byName;
    }
    return argumentList.getByIndexQuiet(index);
  }

  /**
   * Adapts the argument chain to the callee's lookup interface; a null list behaves as a call with
   * no arguments.
   */
  private final static class ArgumentAccess implements FunctionArgumentValueAccessI {
    private final Argument argumentList_;

    public ArgumentAccess(Argument argumentList) {
      argumentList_ = argumentList;
    }

    @Override
    public int getUnnamedArgumentCount() {
      if (argumentList_ == null) {
        return 0;
      }
      return argumentList_.getNumberOfUnnamedArguments();
    }

    @Override
    public AppAccess requestScratchArgumentIfAvailable(String name, int index, GSExecutionEnvironmentI environment)
        throws ParsingException {
      // Builds the argument in app space only (macro version off); returns null if the argument is
      // absent or produced no result.
      Argument argument = getArgumentQuiet(argumentList_, name, index);
      if (argument != null) {
        AppOnlyExpressionTarget target = new AppOnlyExpressionTarget();
        argument.requestValue(target, false, environment);
        if (target.isFoundResult()) {
          return new AppAccess(target.getExpressionSanatized(),
                target.getType(),
                target.getError());
        } else {
          return null;
        }
      } else {
        return null;
      }
    }

    @Override
    public boolean requestArgument(String name, int index, ExpressionTargetI target, boolean useMacroVersionIfAvailable,
        GSExecutionEnvironmentI environment) {
      Argument argument = getArgumentQuiet(argumentList_, name, index);
      if (argument != null) {
        argument.requestValue(target, useMacroVersionIfAvailable, environment);
        // True means the argument exists and was handed to the target, whether or not building it
        // succeeded.
        return true;
      } else {
        return false;
      }
    }

    @Override
    public MacroAccess requestMacroArgumentQuiet(String name, int index, boolean errorIfMissing, ErrorTarget missingError,
        GSExecutionEnvironmentI environment){
      // Builds the argument with the macro version preferred, into a target that accepts only
      // macro results.
      Argument argument = getArgumentQuiet(argumentList_, name, index);
      if (argument != null) {
        MacroOnlyExpressionTarget target = MacroOnlyExpressionTarget.createAsArgument(name);
        argument.requestValue(target, true, environment);
        // An argument that was found but is not valid returns null without a missing-parameter
        // error, since only an absent value counts as missing.
        if (target.isFoundAndValid()) {
          return new MacroAccess(target.getExpression(),
              target.getType(),
              target.getError());
        } else if (errorIfMissing && !target.isFound()) {
          GlitterCompileErrors.setMissingParameter(name, index, missingError);
        }
      } else if (errorIfMissing){
        // No argument matched by name or position, so this is reported only when the caller asked
        // for it.
        GlitterCompileErrors.setMissingParameter(name, index, missingError);
      }
      return null;
    }

    @Override
    public AppAccess[] requestAllUnnamedScratch(GSExecutionEnvironmentI environment) {
      if (argumentList_ == null) {
        // A call with no arguments yields an empty array, not null.
        return new AppAccess[0];
      }
      int unnamedCount = argumentList_.getNumberOfUnnamedArguments();
      // Sized by the highest unnamed index plus one; each unnamed argument fills its own slot.
      AppAccess[] result = new AppAccess[unnamedCount];
      argumentList_.getAllUnnamed(result, environment);
      return result;
    }

    @Override
    public void requestAllUnnamed(ExpressionTargetI target, boolean useMacroVersionIfAvailable,
      GSExecutionEnvironmentI environment) {
      if (argumentList_ != null) {
        // Unnamed arguments reach the target in source order; named ones are skipped.
        argumentList_.getAllUnnamed(target, useMacroVersionIfAvailable, environment);
      }
    }
  }

  @Override
  public void end() {
    // Nothing to do
  }

  @Override
  public JExpressionPeer.Indirect getJExpressionForBase() {
    // Each call replaces any earlier base node; the returned node is then filled by the parser.
    return baseExpressionMaybeNull_ =
        new GSExpressionNode(spaceUser_, functionNameError_, myExSpace_);
  }

  @Override
  public JFunctionArgumentValuePeer.Indirect getJFunctionArgumentValueForArgument() {
    // Counts before building, so the first argument gets position 0. The new Argument becomes the
    // head and links to the previous head.
    ++argumentCount_;
    return argumentList_ =
        new Argument(argumentCount_ - 1, functionNameError_, spaceCatcher_, argumentList_, myExSpace_);
  }

  // A single argument in the argument list
  // Will be used like a singly linked list to build the argument list
  private final static class Argument implements JFunctionArgumentValuePeer.Indirect {
    /**
     * Source position among all arguments, named or not; it differs from the unnamed index that
     * handler_.getIndex() gives.
     */
    private final int argumentIndex_;
    private final Argument previous_;
    private final ErrorOutput baseError_;
    /**
     * Unnamed and Named each implement this, so the chain can treat both argument kinds the same
     * way.
     */
    private interface ArgumentHandler {
      GSExpressionResolvedI argResolutionPass(ExpressionCompileEnvironmentI environment);
      void addUnnamed(
          ExpressionTargetI target,
          boolean useMacroVersionIfAvailable,
          GSExecutionEnvironmentI environment);
      void addUnnamedScratch(FunctionArgumentValueAccessI.AppAccess[] result, GSExecutionEnvironmentI environment);
      boolean isMatchingNamed(String name);
      int getIndex();
      void requestValue(
          ExpressionTargetI target, boolean useMacroVersionIfAvailable,
          GSExecutionEnvironmentI environment);
    }
    /**
     * Stays null until createNamed or createUnnamed runs; every method that uses it needs one of
     * them to have run first.
     */
    private ArgumentHandler handler_;
    private final GSSettledExecutionSpaceUser spaceCatcher_;
    private final GExecutionSpaceType myExSpace_;

    public Argument(int myIndex, ErrorOutput baseError, GSSettledExecutionSpaceUser spaceCatcher,
        Argument previous, GExecutionSpaceType myExSpace) {
      baseError_ = baseError;
      argumentIndex_ = myIndex;
      spaceCatcher_ = spaceCatcher;
      previous_ = previous;
      myExSpace_ = myExSpace;
    }

    public void getAllUnnamed(ExpressionTargetI target,
        boolean useMacroVersionIfAvailable,
        GSExecutionEnvironmentI environment) {
      // Recursing before handling this node emits arguments from the oldest to the newest, that is
      // in source order.
      if (previous_ != null) {
        previous_.getAllUnnamed(target, useMacroVersionIfAvailable, environment);
      }
      handler_.addUnnamed(target, useMacroVersionIfAvailable, environment);
    }

    public void getAllUnnamed(FunctionArgumentValueAccessI.AppAccess[] result,
        GSExecutionEnvironmentI environment) {
      if (previous_ != null) {
        previous_.getAllUnnamed(result, environment);
      }
      handler_.addUnnamedScratch(result, environment);
    }

    /**
     * Counts unnamed arguments from this node back. For f(a, x=b, c), c has unnamed index 1, so
     * the count is 2.
     */
    private int getNumberOfUnnamedArguments() {
      return getMaxIndex() + 1;
    }

    /**
     * Named arguments report -1 and are skipped, so this finds the nearest unnamed index at or
     * before this node, or -1 if there is none.
     */
    private int getMaxIndex() {
      if (handler_.getIndex() >= 0) {
        return handler_.getIndex();
      }
      if (previous_ != null) {
        return previous_.getMaxIndex();
      }
      return -1;
    }

    public void requestValue(ExpressionTargetI target, boolean useMacroVersionIfAvailable,
        GSExecutionEnvironmentI environment)   {
      handler_.requestValue(target, useMacroVersionIfAvailable, environment);
    }

    public GSExpressionResolvedI argResolutionPassListSingle(ExpressionCompileEnvironmentI environment) {
      return handler_.argResolutionPass(environment);
    }

    public Argument getPrevious() {
      return previous_;
    }

    /**
     * Unnamed indexes fall as the walk goes back toward the first argument. For f(a, x=b, c) and
     * index 3, c's index 1 is already below 3, so the search stops with null.
     */
    public Argument getByIndexQuiet(int index) {
      int myIndex = handler_.getIndex();
      if (myIndex == index) {
        return this;
      } else if (myIndex >= 0 && myIndex < index) {
        // Named arguments have no index and must not end the search
        return null;
      } else if (previous_ != null) {
        return previous_.getByIndexQuiet(index);
      } else {
        return null;
      }
    }

    /**
     * Searches from the newest argument back, so if a name appears twice the later occurrence is
     * returned.
     */
    public Argument getByNameQuiet(String name) {
      if (handler_.isMatchingNamed(name)) {
        return this;
      }  else if (previous_ != null) {
        return previous_.getByNameQuiet(name);
      } else {
        return null;
      }
    }

    @Override
    public JFunctionArgumentValuePeer.NamedPatternPeer createNamed(String name, int nameLine, int nameCharacter) {
      // The error position comes from the name's location instead of the function name's.
      ErrorOutput nameError = baseError_.createAdjusted(nameLine, nameCharacter);
      Named peer = new Named(name, spaceCatcher_, nameError, myExSpace_);
      handler_ = peer;
      return peer;
    }

    @Override
    public JFunctionArgumentValuePeer.UnnamedPatternPeer createUnnamed() {
      // Gives the next unnamed index after the earlier ones. For f(a, x=b, c), c looks back past x
      // (-1) to a (0) and gets 1. This requires that earlier arguments already have their
      // handlers.
      Unnamed peer = new Unnamed(
          previous_ == null ? 0 : previous_.getMaxIndex() + 1,
          spaceCatcher_, baseError_, myExSpace_);
      handler_ = peer;
      return peer;
    }
  }

  /**
   * A name=value argument; it is found only by name and contributes nothing when all unnamed
   * arguments are gathered.
   */
  private final static class Named implements JFunctionArgumentValuePeer.NamedPatternPeer, Argument.ArgumentHandler {
    private final String  name_;
    private final ErrorOutput nameError_;
    private final GSExpressionNode value_;

    public Named(String name, GSSettledExecutionSpaceUser spaceUser, ErrorOutput nameError, GExecutionSpaceType myExSpace) {
      name_ = name;
      nameError_ = nameError;
      value_ = new GSExpressionNode(spaceUser, nameError, myExSpace);
    }

    @Override
    public int getIndex() {
      // -1 marks "no position", which getMaxIndex and getByIndexQuiet rely on to skip named
      // arguments.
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
    public void requestValue(ExpressionTargetI target, boolean useMacroVersionIfAvailable,
        GSExecutionEnvironmentI environment) {
      value_.buildPass(target, useMacroVersionIfAvailable, environment);
    }

    @Override
    public void end() {
      // Nothing to do
    }

    @Override
    public JExpressionPeer.Indirect getJExpressionForValue() {
      return value_;
    }

    @Override
    public void addUnnamedScratch(FunctionArgumentValueAccessI.AppAccess[] result, GSExecutionEnvironmentI environment) {
      // Nothing to do
    }

    @Override
    public void addUnnamed(
        ExpressionTargetI target,
        boolean useMacroVersionIfAvailable,
        GSExecutionEnvironmentI environment) {
      // Nothing to do
    }
  }

  /**
   * A positional argument whose index counts only the unnamed arguments before it.
   */
  private final static class Unnamed implements JFunctionArgumentValuePeer.UnnamedPatternPeer, Argument.ArgumentHandler {
    private final GSExpressionNode value_;
    private final int myIndex_;

    public Unnamed(int index, GSSettledExecutionSpaceUser spaceCatcher, ErrorOutput baseError,
        GExecutionSpaceType myExSpace) {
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
    public void requestValue(ExpressionTargetI target, boolean useMacroVersionIfAvailable,
        GSExecutionEnvironmentI environment) {
      value_.buildPass(target, useMacroVersionIfAvailable, environment);
    }

    @Override
    public void end() {
      // Nothing to do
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
      AppOnlyExpressionTarget target = new AppOnlyExpressionTarget();
      requestValue(target, false, environment);
      // Writes into its own slot, so the array must be at least myIndex_ + 1 long, as
      // requestAllUnnamedScratch ensures.
      result[myIndex_] = new FunctionArgumentValueAccessI.AppAccess(
          target.getExpressionSanatized(),
          target.getType(),
          target.getError());
    }

    @Override
    public void addUnnamed(
        ExpressionTargetI target,
        boolean useMacroVersionIfAvailable,
        GSExecutionEnvironmentI environment) {
      // Same build as requestValue, and it is what requestAllUnnamed uses for each unnamed
      // argument.
      value_.buildPass(target, useMacroVersionIfAvailable, environment);
    }
  }
}
