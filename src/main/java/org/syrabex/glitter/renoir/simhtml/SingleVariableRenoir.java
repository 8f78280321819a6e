/*
 * Generates script text for a single named variable: its field initialisation, a copy from another
 * object, reads, writes, increments and decrements through a local, stage or sprite owner, and the
 * accessor methods themselves. Every generated member name wraps the variable name unchanged, so a
 * name of score gives the field scoreVar_ and calls such as getscoreVar and setscoreVar. Each
 * public *OutputTo method first checks the deletion flag: once markForDeletion has been called it
 * prints nothing and returns true, otherwise it prints to the given PrettyPrinter and returns
 * false. The allowArithmetic flag links accessMethodOutputTo, which emits increase and decrease
 * methods only when the flag is set, to the six increase and decrease emitters, which call those
 * methods only under the same flag and otherwise emit a set call.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SingleVariableRenoir {
    /**
     * Only the constructor sets this false and only markForDeletion sets it true; while it is true
     * every output method prints nothing and returns true.
     */
    private boolean toDelete;

    private String variableName;
    private int variableIndex;
    private PrimitiveValueGroup initialValue;
    /**
     * Chooses between dedicated increase/decrease methods and calls to them, or plain set calls
     * that recompute the value from a read.
     */
    private boolean allowArithmetic;

    /**
     * Starts out not deleted; the initial value group is held by reference and printed later by
     * declarationOutputTo.
     */
    public SingleVariableRenoir(String argVariableName, int argVariableIndex, PrimitiveValueGroup argInitialValue, boolean argAllowArithmetic) {
        toDelete = false;

        variableName = argVariableName;
        variableIndex = argVariableIndex;
        initialValue = argInitialValue;
        allowArithmetic = argAllowArithmetic;
    }

    /**
     * Prints nothing for this class and only reports the deletion flag; the variable's text comes
     * from the more specific *OutputTo methods.
     */
    public final boolean outputTo(PrettyPrinter target) {
        if(toDelete) {
            return true;
        }
        return false;
    }

    /**
     * Has nothing to clear: the deletion flag and the per-call argument fields below are left as
     * they are.
     */
    public final void reset() {
    }

    public final void markForDeletion() {
        toDelete = true;
    }

    /**
     * The name has no numeric form, so the int, long and double views all return zero whatever the
     * name is.
     */
    public final int getVariableNameAsInt() {
        return 0;
    }

    public final long getVariableNameAsLong() {
        return 0L;
    }

    public final double getVariableNameAsDouble() {
        return 0.0;
    }

    /**
     * True for any non-null name, false only for null.
     */
    public final boolean getVariableNameAsBoolean() {
        if(variableName != null) {
            return true;
        }
        return false;
    }

    public final String getVariableNameAsString() {
        return variableName;
    }

    public final String getVariableName() {
        return variableName;
    }

    /**
     * Every emitter reads the name at print time, so renaming after some output has been produced
     * makes later text use different member names than earlier text.
     */
    public final void setVariableName(String argValue) {
        variableName = argValue;
    }

    public final int getVariableIndexAsInt() {
        return variableIndex;
    }

    public final long getVariableIndexAsLong() {
        return variableIndex;
    }

    public final double getVariableIndexAsDouble() {
        return variableIndex;
    }

    /**
     * Only strictly positive indices count as true: index 3 gives true, while 0 and any negative
     * index give false.
     */
    public final boolean getVariableIndexAsBoolean() {
        if(variableIndex > 0) {
            return true;
        }
        return false;
    }

    public final String getVariableIndexAsString() {
        return String.valueOf(variableIndex);
    }

    public final int getVariableIndex() {
        return variableIndex;
    }

    public final void setVariableIndex(int argValue) {
        variableIndex = argValue;
    }

    /**
     * The initial value is a group, not a number, so the numeric views are fixed at zero and the
     * string view is the fixed text [GROUP]; only getInitialValue exposes the group itself.
     */
    public final int getInitialValueAsInt() {
        return 0;
    }

    public final long getInitialValueAsLong() {
        return 0L;
    }

    public final double getInitialValueAsDouble() {
        return 0.0;
    }

    /**
     * True for any non-null group, false only for null.
     */
    public final boolean getInitialValueAsBoolean() {
        if(initialValue != null) {
            return true;
        }
        return false;
    }

    public final String getInitialValueAsString() {
        return "[GROUP]";
    }

    public final PrimitiveValueGroup getInitialValue() {
        return initialValue;
    }

    public final void setInitialValue(PrimitiveValueGroup argValue) {
        initialValue = argValue;
    }

    /**
     * The flag has no numeric form here: the int, long and double views return zero even when it
     * is true, unlike the boolean and string views.
     */
    public final int getAllowArithmeticAsInt() {
        return 0;
    }

    public final long getAllowArithmeticAsLong() {
        return 0L;
    }

    public final double getAllowArithmeticAsDouble() {
        return 0.0;
    }

    public final boolean getAllowArithmeticAsBoolean() {
        return allowArithmetic;
    }

    public final String getAllowArithmeticAsString() {
        return String.valueOf(allowArithmetic);
    }

    public final boolean getAllowArithmetic() {
        return allowArithmetic;
    }

    public final void setAllowArithmetic(boolean argValue) {
        allowArithmetic = argValue;
    }

    /**
     * Emits the field initialisation, e.g. for name score the text this.scoreVar_ = followed by
     * the initial group's own output, a semicolon and a line break. initialValue must be non-null;
     * a null group throws NullPointerException after the left-hand side has already been printed.
     */
    public final boolean declarationOutputTo(PrettyPrinter target) {
        if(toDelete) {
            return true;
        }
        target.print("this.");
        target.print(getVariableName());
        target.print("Var_ = ");
        {
            PrimitiveValueGroup targetGroup = getInitialValue();
            targetGroup.outputTo(target);
        }
        target.print(";");
        target.newLine();
        return false;
    }

    /**
     * Holds the argument of the latest cloneOutputTo call, read back through getCloneSource; each
     * emitter below uses the same field-plus-private-getter pattern, so these fields only ever
     * hold the most recent call's arguments.
     */
    private String cloneSource;

    /**
     * Copies the value from another object through its getter: name score and source other give
     * this.scoreVar_ = other.getscoreVar(); followed by a line break.
     */
    public final boolean cloneOutputTo(PrettyPrinter target, String toCloneVariable) {
        if(toDelete) {
            return true;
        }
        cloneSource = toCloneVariable;
        target.print("this.");
        target.print(getVariableName());
        target.print("Var_ = ");
        target.print(getCloneSource());
        target.print(".get");
        target.print(getVariableName());
        target.print("Var();");
        target.newLine();
        return false;
    }

    private String getCloneSource() {
        return cloneSource;
    }

    private String getLocalUser;

    /**
     * Emits only a read expression such as u.getscoreVar(), with no semicolon or line break, so
     * the caller can embed it in a larger statement.
     */
    public final boolean getLocalValueOutputTo(PrettyPrinter target, String userVariable) {
        if(toDelete) {
            return true;
        }
        getLocalUser = userVariable;
        target.print(getGetLocalUser());
        target.print(".get");
        target.print(getVariableName());
        target.print("Var()");
        return false;
    }

    private String getGetLocalUser() {
        return getLocalUser;
    }

    private String getStageUser;

    /**
     * Prints currentStage.getscoreVar() as an embeddable expression with no terminator.
     */
    public final boolean getStageValueOutputTo(PrettyPrinter target, String userVariable) {
        if(toDelete) {
            return true;
        }
        getStageUser = userVariable;
        target.print("currentStage");
        target.print(".get");
        target.print(getVariableName());
        target.print("Var()");
        return false;
    }

    private String getGetStageUser() {
        return getStageUser;
    }

    private int getSpriteTargetIndex;
    private String getSpriteUser;

    /**
     * Reads the variable of one sprite reached through the user object,
     * u.getSprite(index).getscoreVar(), with the index written by pint and no terminator.
     */
    public final boolean getSpriteValueOutputTo(PrettyPrinter target, int targetIndex, String userVariable) {
        if(toDelete) {
            return true;
        }
        getSpriteTargetIndex = targetIndex;
        getSpriteUser = userVariable;
        target.print(getGetSpriteUser());
        target.print(".");
        target.print("getSprite");
        target.print("(");
        target.pint(getGetSpriteTargetIndex());
        target.print(").get");
        target.print(getVariableName());
        target.print("Var()");
        return false;
    }

    private int getGetSpriteTargetIndex() {
        return getSpriteTargetIndex;
    }

    private String getGetSpriteUser() {
        return getSpriteUser;
    }

    private String setLocalUser;
    private HExpressionGroup setLocalValue;

    /**
     * Emits a complete assignment statement, u.setscoreVar(expr); plus a line break, where expr is
     * whatever the value group prints; a null value throws NullPointerException after the opening
     * text is printed.
     */
    public final boolean setLocalValueOutputTo(PrettyPrinter target, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        setLocalUser = userVariable;
        setLocalValue = value;
        target.print(getSetLocalUser());
        target.print(".set");
        target.print(getVariableName());
        target.print("Var(");
        {
            HExpressionGroup targetGroup = getSetLocalValue();
            targetGroup.outputTo(target);
        }
        target.print(");");
        target.newLine();
        return false;
    }
    private String getSetLocalUser() {
        return setLocalUser;
    }
    private HExpressionGroup getSetLocalValue() {
        return setLocalValue;
    }

    private String setStageUser;
    private HExpressionGroup setStageValue;

    /**
     * Same as the local setter but reached through the user's stage:
     * u.getStage().setscoreVar(expr); with a line break.
     */
    public final boolean setStageValueOutputTo(PrettyPrinter target, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        setStageUser = userVariable;
        setStageValue = value;
        target.print(getSetStageUser());
        target.print(".");
        target.print("getStage");
        target.print("().set");
        target.print(getVariableName());
        target.print("Var(");
        {
            HExpressionGroup targetGroup = getSetStageValue();
            targetGroup.outputTo(target);
        }
        target.print(");");
        target.newLine();
        return false;
    }
    private String getSetStageUser() {
        return setStageUser;
    }
    private HExpressionGroup getSetStageValue() {
        return setStageValue;
    }

    private int setSpriteTargetIndex;
    private String setSpriteUser;
    private HExpressionGroup setSpriteValue;

    /**
     * Sprite form of the setter: u.getSprite(index).setscoreVar(expr); with a line break.
     */
    public final boolean setSpriteValueOutputTo(PrettyPrinter target, int targetIndex, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        setSpriteTargetIndex = targetIndex;
        setSpriteUser = userVariable;
        setSpriteValue = value;
        target.print(getSetSpriteUser());
        target.print(".");
        target.print("getSprite");
        target.print("(");
        target.pint(getSetSpriteTargetIndex());
        target.print(").set");
        target.print(getVariableName());
        target.print("Var(");
        {
            HExpressionGroup targetGroup = getSetSpriteValue();
            targetGroup.outputTo(target);
        }
        target.print(");");
        target.newLine();
        return false;
    }
    private int getSetSpriteTargetIndex() {
        return setSpriteTargetIndex;
    }
    private String getSetSpriteUser() {
        return setSpriteUser;
    }
    private HExpressionGroup getSetSpriteValue() {
        return setSpriteValue;
    }

    private String increaseUser;
    private HExpressionGroup increaseValue;

    /**
     * Adds an expression to the variable owned by the user object. With allowArithmetic the
     * emitted call is u.increasescoreVar(expr);, which relies on the increase method that
     * accessMethodOutputTo emits under the same flag; without it the increase becomes a set call
     * that reads the current value and adds the expression.
     */
    public final boolean increaseValueOutputTo(PrettyPrinter target, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        increaseUser = userVariable;
        increaseValue = value;
        // The flag is read on each call, so any setAllowArithmetic change must come before both
        // this and accessMethodOutputTo run; otherwise the generated call can name a method that
        // was never emitted.
        boolean arithmetic = getAllowArithmeticAsBoolean();
        if(arithmetic) {
            target.print(getIncreaseUser());
            target.print(".increase");
            target.print(getVariableName());
            target.print("Var(");
            {
                HExpressionGroup targetGroup = getIncreaseValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        } else {
            target.print(getIncreaseUser());
            target.print(".set");
            target.print(getVariableName());
            // Each operand is prefixed with unary plus so that, in the JavaScript-style text
            // emitted here, the + adds numbers instead of joining strings.
            target.print("Var(+");
            target.print(getIncreaseUser());
            target.print(".get[");
            target.print(getVariableName());
            target.print("]Var()+(+");
            {
                HExpressionGroup targetGroup = getIncreaseValue();
                targetGroup.outputTo(target);
            }
            target.print("));");
            target.newLine();
        }
        return false;
    }
    private String getIncreaseUser() {
        return increaseUser;
    }
    private HExpressionGroup getIncreaseValue() {
        return increaseValue;
    }

    private String decreaseUser;
    private HExpressionGroup decreaseValue;

    /**
     * Mirror of increaseValueOutputTo for subtraction: u.decreasescoreVar(expr); when arithmetic
     * is allowed, otherwise a set call built from the current value minus the expression.
     */
    public final boolean decreaseValueOutputTo(PrettyPrinter target, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        decreaseUser = userVariable;
        decreaseValue = value;
        boolean arithmetic = getAllowArithmeticAsBoolean();
        if(arithmetic) {
            target.print(getDecreaseUser());
            target.print(".decrease");
            target.print(getVariableName());
            target.print("Var(");
            {
                HExpressionGroup targetGroup = getDecreaseValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        } else {
            target.print(getDecreaseUser());
            target.print(".set");
            target.print(getVariableName());
            target.print("Var(+");
            target.print(getDecreaseUser());
            target.print(".get[");
            target.print(getVariableName());
            target.print("]Var()-");
            {
                HExpressionGroup targetGroup = getDecreaseValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        }
        return false;
    }
    private String getDecreaseUser() {
        return decreaseUser;
    }
    private HExpressionGroup getDecreaseValue() {
        return decreaseValue;
    }

    private int increaseOtherTargetIndex;
    private String increaseOtherUser;
    private HExpressionGroup increaseOtherValue;

    /**
     * Applies the increase to a sprite reached through the user object, with the same two branches
     * as increaseValueOutputTo: u.getSprite(index).increasescoreVar(expr); or a set call on that
     * sprite built from a read plus the expression.
     */
    public final boolean increaseOtherValueOutputTo(PrettyPrinter target, int targetIndex, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        increaseOtherTargetIndex = targetIndex;
        increaseOtherUser = userVariable;
        increaseOtherValue = value;
        boolean arithmetic = getAllowArithmeticAsBoolean();
        if(arithmetic) {
            target.print(getIncreaseOtherUser());
            target.print(".");
            target.print("getSprite");
            target.print("(");
            target.pint(getIncreaseOtherTargetIndex());
            target.print(").increase");
            target.print(getVariableName());
            target.print("Var(");
            {
                HExpressionGroup targetGroup = getIncreaseOtherValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        } else {
            target.print(getIncreaseOtherUser());
            target.print(".");
            target.print("getSprite");
            target.print("(");
            target.pint(getIncreaseOtherTargetIndex());
            target.print(").set");
            target.print(getVariableName());
            target.print("Var(+");
            target.print(getIncreaseOtherUser());
            target.print(".get[");
            target.print(getVariableName());
            target.print("]Var()+(+");
            {
                HExpressionGroup targetGroup = getIncreaseOtherValue();
                targetGroup.outputTo(target);
            }
            target.print("));");
            target.newLine();
        }
        return false;
    }
    private int getIncreaseOtherTargetIndex() {
        return increaseOtherTargetIndex;
    }
    private String getIncreaseOtherUser() {
        return increaseOtherUser;
    }
    private HExpressionGroup getIncreaseOtherValue() {
        return increaseOtherValue;
    }

    private int decreaseOtherTargetIndex;
    private String decreaseOtherUser;
    private HExpressionGroup decreaseOtherValue;

    /**
     * Sprite form of the decrease with the same flag choice; in the set-call branch the expression
     * is wrapped as -(+expr), so the whole expression is subtracted as a number.
     */
    public final boolean decreaseOtherValueOutputTo(PrettyPrinter target, int targetIndex, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        decreaseOtherTargetIndex = targetIndex;
        decreaseOtherUser = userVariable;
        decreaseOtherValue = value;
        boolean arithmetic = getAllowArithmeticAsBoolean();
        if(arithmetic) {
            target.print(getDecreaseOtherUser());
            target.print(".");
            target.print("getSprite");
            target.print("(");
            target.pint(getDecreaseOtherTargetIndex());
            target.print(").decrease");
            target.print(getVariableName());
            target.print("Var(");
            {
                HExpressionGroup targetGroup = getDecreaseOtherValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        } else {
            target.print(getDecreaseOtherUser());
            target.print(".");
            target.print("getSprite");
            target.print("(");
            target.pint(getDecreaseOtherTargetIndex());
            target.print(").set");
            target.print(getVariableName());
            target.print("Var(+");
            target.print(getDecreaseOtherUser());
            target.print(".get[");
            target.print(getVariableName());
            target.print("]Var()-(+");
            {
                HExpressionGroup targetGroup = getDecreaseOtherValue();
                targetGroup.outputTo(target);
            }
            target.print("));");
            target.newLine();
        }
        return false;
    }
    private int getDecreaseOtherTargetIndex() {
        return decreaseOtherTargetIndex;
    }
    private String getDecreaseOtherUser() {
        return decreaseOtherUser;
    }
    private HExpressionGroup getDecreaseOtherValue() {
        return decreaseOtherValue;
    }

    private String increaseStageUser;
    private HExpressionGroup increaseStageValue;

    /**
     * Stage form of the increase: u.getStage().increasescoreVar(expr); when arithmetic is allowed,
     * otherwise a set call on the stage that adds the expression to a read.
     */
    public final boolean increaseStageValueOutputTo(PrettyPrinter target, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        increaseStageUser = userVariable;
        increaseStageValue = value;
        boolean arithmetic = getAllowArithmeticAsBoolean();
        if(arithmetic) {
            target.print(getIncreaseStageUser());
            target.print(".");
            target.print("getStage");
            target.print("().increase");
            target.print(getVariableName());
            target.print("Var(");
            {
                HExpressionGroup targetGroup = getIncreaseStageValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        } else {
            target.print(getIncreaseStageUser());
            target.print(".");
            target.print("getStage");
            target.print("().set");
            target.print(getVariableName());
            target.print("Var(+");
            target.print(getIncreaseStageUser());
            target.print(".get[");
            target.print(getVariableName());
            target.print("]Var()+(+");
            {
                HExpressionGroup targetGroup = getIncreaseStageValue();
                targetGroup.outputTo(target);
            }
            target.print("));");
            target.newLine();
        }
        return false;
    }
    private String getIncreaseStageUser() {
        return increaseStageUser;
    }
    private HExpressionGroup getIncreaseStageValue() {
        return increaseStageValue;
    }

    private String decreaseStageUser;
    private HExpressionGroup decreaseStageValue;

    /**
     * Stage form of the decrease, choosing by the same flag between
     * u.getStage().decreasescoreVar(expr); and a set call on the stage.
     */
    public final boolean decreaseStageValueOutputTo(PrettyPrinter target, String userVariable, HExpressionGroup value) {
        if(toDelete) {
            return true;
        }
        decreaseStageUser = userVariable;
        decreaseStageValue = value;
        boolean arithmetic = getAllowArithmeticAsBoolean();
        if(arithmetic) {
            target.print(getDecreaseStageUser());
            target.print(".");
            target.print("getStage");
            target.print("().decrease");
            target.print(getVariableName());
            target.print("Var(");
            {
                HExpressionGroup targetGroup = getDecreaseStageValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        } else {
            target.print(getDecreaseStageUser());
            target.print(".");
            target.print("getStage");
            target.print("().set");
            target.print(getVariableName());
            target.print("Var(");
            target.print(getDecreaseStageUser());
            target.print(".get[");
            target.print(getVariableName());
            target.print("]Var()-");
            {
                HExpressionGroup targetGroup = getDecreaseStageValue();
                targetGroup.outputTo(target);
            }
            target.print(");");
            target.newLine();
        }
        return false;
    }
    private String getDecreaseStageUser() {
        return decreaseStageUser;
    }
    private HExpressionGroup getDecreaseStageValue() {
        return decreaseStageValue;
    }


    /**
     * Emits the class members backing the variable, e.g. for score the lines getscoreVar() {
     * return this.scoreVar_; } and setscoreVar(value) { this.scoreVar_ = value; }, and
     * increasescoreVar and decreasescoreVar as well only when allowArithmetic is true.
     */
    public final boolean accessMethodOutputTo(PrettyPrinter target) {
        if(toDelete) {
            return true;
        }
        target.print("get");
        target.print(getVariableName());
        target.print("Var() { return this.");
        target.print(getVariableName());
        target.print("Var_; }");
        target.newLine();
        target.print("set");
        target.print(getVariableName());
        target.print("Var(value) { this.");
        target.print(getVariableName());
        target.print("Var_ = value; }");
        target.newLine();
        {
            boolean arithmetic = getAllowArithmeticAsBoolean();
            if(arithmetic) {
                target.print("increase");
                target.print(getVariableName());
                target.print("Var(value) { this.");
                target.print(getVariableName());
                // Both sides are forced to numbers with unary plus, so the stored value grows
                // numerically even when it or the argument is a string; the decrease below uses -=
                // directly, since subtraction in the emitted script is already numeric.
                target.print("Var_=(+this.");
                target.print(getVariableName());
                target.print("Var_)+(+value); }");
                target.newLine();
                target.print("decrease");
                target.print(getVariableName());
                target.print("Var(value) { this.");
                target.print(getVariableName());
                target.print("Var_-=value; }");
                target.newLine();
            }
        }
        return false;
    }
}
