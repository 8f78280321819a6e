/*
 * Collects the statements of one script or nested block through its add methods and turns them
 * into a linked chain of runnable ProcessStatement objects. Each add method wraps a statement in a
 * StatementBuilder and pushes it onto statements_. When the block is formed, the last statement
 * gets the follower it is given, and nested bodies of ifs, loops and forever are formed with a
 * null follower inside their owner's builder. At run time a runner calls doPrimaryUpdateSprite or
 * doPrimaryUpdateStage on the current statement, which returns the statement to resume with on the
 * next call, or null once the chain is finished. One-shot actions implement the local
 * SimpleStatement interface and run back to back within a single call, while waits, glides, asks,
 * broadcast-and-wait, calls and loops keep per-run state, bump the yield index and return
 * themselves until done.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerObject;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.FixedDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.glitter.internalrunner.process.util.ProcessStatementList;
import org.syrabex.glitter.rvsupport.ColorCreator;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Builder for one block of statements; a fresh instance is also made for every nested body handed
 * out by addIf, addWhile, addRepeatUntil, addRepeatCount and addForever, and the owner's builder
 * keeps a reference to it until forming.
 */
public class ProcessBlock {

    /**
     * Shows text in a speech bubble with no timing: the text is evaluated on each run, handed to
     * sayRequested, and control passes straight on to the follower. SayNormal is the timed form
     * that waits and then clears the bubble.
     */
    private static final class SaySimple implements SimpleStatement {
        
        private final ProcessStringAccess value_;
        
        public SaySimple(final ProcessStringAccess value) {
            value_ = value;
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("say(").print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // The string access is evaluated against this object's container and the current
            // variable scope at run time, not when the statement is built, so a variable-backed
            // message shows its current value.
            sprite.sayRequested(value_.getStringValue(container, variables));
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.sayRequested(value_.getStringValue(container, variables));
        }
        
    }
    
    /**
     * Thought-bubble twin of SaySimple: the same untimed flow, calling thinkRequested instead of
     * sayRequested on the sprite or the stage.
     */
    private static final class ThinkSimple implements SimpleStatement {
        
        private final ProcessStringAccess value_;
        
        public ThinkSimple(final ProcessStringAccess value) {
            value_ = value;
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("think(").print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.thinkRequested(value_.getStringValue(container, variables));
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.thinkRequested(value_.getStringValue(container, variables));
        }
        
    }
    
    /**
     * Moves a sprite along its heading by the evaluated distance; when the stage runs it the
     * update is empty and control just passes on.
     */
    private static final class MoveForward implements SimpleStatement {
        
        private final ProcessDoubleAccess distance_;
        
        public MoveForward(final ProcessDoubleAccess distance) {
            distance_ = distance;
        }
        
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO : Warning?
        }
        
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // The distance is read fresh on every run, so a variable-backed access picks up its
            // current value; addMoveForward(double) supplies a FixedDoubleAccess holding a
            // constant instead.
            sprite.moveForward(distance_.getDoubleValue(container, variables));
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("moveForward(");
            distance_.prettyPrint(pp);
            pp.print(")").newLine();
        }

    }
    
    /**
     * Passes the evaluated amount to changePenSize, the relative counterpart of SetPenSize; only
     * sprites act on it.
     */
    private static final class ChangePenSize implements SimpleStatement {
        
        private final ProcessDoubleAccess sizeValue_;
        
        public ChangePenSize(final ProcessDoubleAccess sizeValue) {
            sizeValue_ = sizeValue;
        }
        
        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("changePenSize(");
            sizeValue_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO - Warning?
        }

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // The amount is evaluated in the sprite's own container and scope each time this runs.
            sprite.changePenSize(sizeValue_.getDoubleValue(container, variables));
        }
        
    }
    
    /**
     * Relative pen shade change: the evaluated value goes to changePenShade, while SetPenShade is
     * the absolute form; stage runs do nothing.
     */
    private static final class ChangePenShade implements SimpleStatement {
        
        private final ProcessDoubleAccess value_;
        
        public ChangePenShade(final ProcessDoubleAccess value) {
            value_ = value;
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("changePenShade(");
            value_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
         // TODO - Warning?
        }

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.changePenShade(value_.getDoubleValue(container, variables));
        }
        
    }
    
    /**
     * Adapts a one-shot SimpleStatement to the chain. Each formStatement call makes a new
     * SimpleProcessStatement that pairs the same action with the given follower, so shared
     * singletons such as PEN_UP can sit in many chains, and in reset copies, at once.
     */
    private static final class SimpleStatementBuilder implements StatementBuilder {
        
        private final SimpleStatement statement_;
        
        public SimpleStatementBuilder(final SimpleStatement statement) {
            statement_ = statement;
        }
        
        @Override
        public ProcessStatement formStatement(final ProcessStatement nextStatement) {
            // A new node is needed per call because the follower differs per position, while the
            // action itself has only final fields and is shared.
            return new SimpleProcessStatement(statement_, nextStatement);
        }
        
    }
    
    /**
     * Arithmetic for the variable-adjust statements, with one method for whole numbers and one for
     * doubles. The integer form uses Java long arithmetic, so it wraps on overflow:
     * ADD.adjustInt(Long.MAX_VALUE, 1) gives Long.MIN_VALUE. The base is always the variable's
     * current value and the adjustment is the evaluated expression, so SUBTRACT.adjustInt(7, 10)
     * gives -3.
     */
    private enum AdjustOp {
        ADD {
            @Override
            public long adjustInt(final long base, final long adjust) {
                return base + adjust;
            }
            
            @Override
            public double adjustDouble(final double base, final double adjust) {
                return base + adjust;
            }
        },
        SUBTRACT {
            @Override
            public long adjustInt(final long base, final long adjust) {
                return base - adjust;
            }
            
            @Override
            public double adjustDouble(final double base, final double adjust) {
                return base - adjust;
            }
        };
        
        public abstract long adjustInt(long base, long adjust);
        
        public abstract double adjustDouble(double base, double adjust);
        
    }
    
    /**
     * Stateless singleton shared by every chain that sets the no-rotation style; only sprites act
     * on it, and stage runs pass straight on.
     */
    private static final SimpleStatement NO_ROTATE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.setNoRotation();
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("noRotate(").print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // (Warning?)
        }
        
    };

    /**
     * Restores the normal rotation style on the running sprite; like the other rotation styles it
     * leaves the stage untouched.
     */
    private static final SimpleStatement NORMAL_ROTATE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.setNormalRotation();
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("normalRotate(").print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // (Warning?)
        }
        
    };

    /**
     * Calls penDown on the running sprite; a stage run does nothing. Being stateless, one instance
     * serves every chain.
     */
    private static final SimpleStatement PEN_DOWN = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.penDown();
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("penDown(").print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // (Warning?)
        }
        
    };

    /**
     * Calls penUp on the running sprite; stage runs skip it.
     */
    private static final SimpleStatement PEN_UP = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.penUp();
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("penUp(").print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // (Warning?)
        }
        
    };

    /**
     * Asks the running sprite to stamp its current costume; the stage update is empty.
     */
    private static final SimpleStatement STAMP_COSTUME = new SimpleStatement() {
        
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.stampCostume();
        }
        
        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("stampCostume(").print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO Warning
        }
    };

    /**
     * Moves a sprite a number of layers towards the front or back, with isRaiseForward_ choosing
     * raise over lower. The step count is read as a long and narrowed with an int cast, so a value
     * past int range wraps: 4294967297 becomes 1.
     */
    private static final class LayerStep implements SimpleStatement {
        
        private final ProcessIntAccess stepAmount_;
        private final boolean isRaiseForward_;
        
        public LayerStep(final ProcessIntAccess stepAmount, final boolean isRaiseForward) {
            stepAmount_ = stepAmount;
            isRaiseForward_ = isRaiseForward;
        }
        
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // The count is evaluated on every run, so a variable-backed count uses its value at
            // that moment.
            final long stepCount = stepAmount_.getIntValue(container, variables);
            if (isRaiseForward_) {
                sprite.raise((int) stepCount);
            }
            else {
                sprite.lower((int) stepCount);
            }
        }
        
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO Warning
        }
        
        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            // The printed name follows the direction flag: true prints stepForwards, false prints
            // stepBack.
            pp.print(isRaiseForward_ ? "stepForwards" : "stepBack").print("(");
            stepAmount_.prettyPrint(pp);
            pp.print(")").newLine();
        }
    };
    
    /**
     * Brings the running sprite to the front layer; stage runs pass on without effect.
     */
    private static final SimpleStatement TO_FRONT = new SimpleStatement() {
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.toFront();
        }
        
        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("toFront(").print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO Warning
        }
    };
    
    /**
     * Sends the running sprite to the back layer; stage runs pass on without effect.
     */
    private static final SimpleStatement TO_BACK = new SimpleStatement() {
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.toBack();
        }
        
        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("toBack(").print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO Warning
        }
    };
    
    /**
     * Unlike most sprite-only actions, clearing graphics also acts when the stage runs it, through
     * stage.clearGraphics.
     */
    private static final SimpleStatement CLEAR_GRAPHICS = new SimpleStatement() {
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.clearGraphics();
        }
        
        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("clearGraphcis(").print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.clearGraphics();
        }
    };
    
    /**
     * Clears graphic effects on whichever object runs it, sprite or stage, so the stage can reset
     * its own effects too.
     */
    private static final SimpleStatement CLEAR_EFFECT = new SimpleStatement() {
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.clearEffects();
        }
        
        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("clearEffect(").print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.clearEffects();
        }
    };
    
    /**
     * Sets the left-right rotation style on the running sprite; the stage update is empty.
     */
    private static final SimpleStatement LEFT_RIGHT_ROTATE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.setLeftRightRotation();
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO Warning?
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("setLeftRightRotate(").print(")").newLine();
        }
        
    };

    /**
     * Double-only arithmetic used by AdjustSize to grow or shrink a sprite's scale; AdjustOp is
     * the separate enum that also has an integer form.
     */
    private enum BinaryOp {
        ADD {
            @Override
            public double getResult(final double a, final double b) {
                return a + b;
            }
        },
        SUBTRACT {
            @Override
            public double getResult(final double a, final double b) {
                return a - b;
            }
        };
        
        public abstract double getResult(double a, double b);
    }
    
    /**
     * Head of the pending statements, null until the first add. Each add pushes a new
     * ProcessStatementList node holding its builder in front of the earlier list; a null head is
     * what makes formStatement produce an EmptyBlock.
     */
    private ProcessStatementList statements_;
    
    /**
     * Starts with no statements. Each construction writes a line through Debug.println.
     */
    public ProcessBlock() {

        Debug.println("OLD PROCESS BLOCK");
    }
    
    /**
     * Every add method ends here or in addFixedStatement. The builder is stored unformed, so its
     * statement is only created, together with its follower, when this block is formed.
     */
    private final void addStatement(final StatementBuilder builder) {
        statements_ = new ProcessStatementList(builder, statements_);
    }
    
    /**
     * Wraps an already built statement in a builder that ignores the follower it is given.
     * Anything added to this block after such a statement is therefore never linked into the
     * chain. The stop statements and DELETE_CLONE come in this way, and as stateless singletons
     * they return themselves from getResetCopy.
     */
    private final void addFixedStatement(final ProcessStatement statement) {
        statements_ = new ProcessStatementList(new StatementBuilder() {
            @Override
            public ProcessStatement formStatement(final ProcessStatement nextStatement) {
                return statement;
            }
        }, statements_);
    }
    
    /**
     * Route for one-shot actions: once formed they run their action and then, in the same call,
     * their follower.
     */
    private final void addSimple(final SimpleStatement statement) {
        addStatement(new SimpleStatementBuilder(statement));
    }
    
    /**
     * Convenience form for a constant distance: the value is wrapped in a FixedDoubleAccess whose
     * second argument is null, after which it behaves exactly like the ProcessDoubleAccess
     * overload.
     */
    public void addMoveForward(final double distance) {
        addSimple(new MoveForward(new FixedDoubleAccess(distance, null)));
    }

    /**
     * Adds a print of all values joined together, with isCommandLineOutput set to false; addLPrint
     * is the same statement with true.
     */
    public void addPrint(final ProcessGeneralAccess[] valuesAccess) {
        addSimple(new Print(valuesAccess, false));
    }

    /**
     * Adds a statement that evaluates a value and logs it under a mark index when run; the label
     * and parse mark are only shown by prettyPrint.
     */
    public void addMark(final MarkIndex index, final String label,
            final ProcessGeneralAccess valueAccess, final BPTypeI valueType,
            final CompileObjectMark parseMark) {
        addSimple(new Mark(index, label, valueAccess, parseMark));
    }

    public void addLPrint(final ProcessGeneralAccess[] valuesAccess) {
        addSimple(new Print(valuesAccess, true));
    }
    
    /**
     * Timed speech. A lambda builder is used because SayNormal takes its follower in its
     * constructor and keeps per-run timing state, so each forming needs a new instance; addThink
     * shares the class with isThink set to true.
     */
    public void addSay(final ProcessStringAccess value, final ProcessDoubleAccess duration) {
        addStatement((nextStatement) -> new SayNormal(value, duration, false, nextStatement));
    }
    
    /**
     * Adds a question that halts this script until an answer arrives; see AskNormal.
     */
    public void addAsk(final ProcessStringAccess value) {
        addStatement((nextStatement) -> new AskNormal(value, nextStatement));
    }
    
    /**
     * Timed thought bubble: the same SayNormal statement with isThink true.
     */
    public void addThink(final ProcessStringAccess value, final ProcessDoubleAccess duration) {
        addStatement((nextStatement) -> new SayNormal(value, duration, true, nextStatement));
    }
    
    /**
     * Untimed speech that returns at once; see SaySimple.
     */
    public void addSaySimple(final ProcessStringAccess valueAccess) {
        addSimple(new SaySimple(valueAccess));
    }
    
    /**
     * Untimed thought bubble that returns at once; see ThinkSimple.
     */
    public void addThinkSimple(final ProcessStringAccess valueAccess) {
        addSimple(new ThinkSimple(valueAccess));
    }
    
    /**
     * The three rotation-style adds each push a shared stateless singleton.
     */
    public void addSetNoRotationStyle() {
        addSimple(NO_ROTATE);
    }
    
    public void addSetNormalRotationStyle() {
        addSimple(NORMAL_ROTATE);
    }
    
    public void addSetLeftRightRotationStyle() {
        addSimple(LEFT_RIGHT_ROTATE);
    }
    
    /**
     * Pen up and pen down are shared singletons, one instance used by every chain.
     */
    public void addPenUp() {
        addSimple(PEN_UP);
    }

    /**
     * Stamping, layer and visibility adds below all act only when a sprite runs them.
     */
    public void addStampCurrentCostume() {
        addSimple(STAMP_COSTUME);
    }
    
    public void addToFront() {
        addSimple(TO_FRONT);
    }
    
    public void addToBack() {
        addSimple(TO_BACK);
    }
    
    /**
     * A backward step is LayerStep with isRaiseForward false, so the evaluated count goes to
     * lower.
     */
    public void addLayerBackward(final ProcessIntAccess layerCountAccess) {
        addSimple(new LayerStep(layerCountAccess, false));
    }
    
    /**
     * A forward step is LayerStep with isRaiseForward true, so the evaluated count goes to raise.
     */
    public void addLayerForward(final ProcessIntAccess layerCountAccess) {
        addSimple(new LayerStep(layerCountAccess, true));
    }
    
    public void addPenDown() {
        addSimple(PEN_DOWN);
    }
    
    /**
     * Relative pen shade change; the absolute form is addSetPenShade.
     */
    public void addChangePenShade(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenShade(adjust));
    }
    
    /**
     * Standard hue change: ChangePenHue receives range 100 and fullySaturate false.
     * addChangePenHueS2 passes range 200 and true instead. Both values are forwarded untouched to
     * RunnerSprite.changePenHue together with the evaluated amount.
     */
    public void addChangePenHue(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenHue(adjust, 100, false));
    }
    
    /**
     * Variant with range 200 and full saturation; see addChangePenHue.
     */
    public void addChangePenHueS2(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenHue(adjust, 200, true));
    }
    
    /**
     * Relative pen size change; addSetPenSize is the absolute form.
     */
    public void addChangePenSize(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenSize(adjust));
    }
    
    public void addSetPenSize(final ProcessDoubleAccess size) {
        addSimple(new SetPenSize(size));
    }
    
    /**
     * Absolute hue setter; the parameter is named size but holds the hue. It uses range 100
     * without full saturation, while addSetPenHueS2 uses range 200 with it.
     */
    public void addSetPenHue(final ProcessDoubleAccess size) {
        addSimple(new SetPenHue(size, 100, false));
    }
    
    /**
     * Range 200, fully saturated variant of addSetPenHue.
     */
    public void addSetPenHueS2(final ProcessDoubleAccess size) {
        addSimple(new SetPenHue(size, 200, true));
    }
    
    /**
     * Pen brightness, transparency and saturation each come as a set and a change form, all acting
     * only on sprites.
     */
    public void addSetPenBrightness(final ProcessDoubleAccess size) {
        addSimple(new SetPenBrightness(size));
    }
    
    public void addChangePenBrightness(final ProcessDoubleAccess size) {
        addSimple(new ChangePenBrightness(size));
    }
    
    public void addSetPenTransparency(final ProcessDoubleAccess value) {
        addSimple(new SetPenTransparency(value));
    }
    
    public void addChangePenTransparency(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenTransparency(adjust));
    }
    
    public void addSetPenSaturation(final ProcessDoubleAccess value) {
        addSimple(new SetPenSaturation(value));
    }
    
    public void addChangePenSaturation(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenSaturation(adjust));
    }
    
    /**
     * Absolute pen shade; the parameter holds the shade value despite its name.
     */
    public void addSetPenShade(final ProcessDoubleAccess size) {
        addSimple(new SetPenShade(size));
    }
    
    /**
     * The colour arrives as a general value and is turned into a paint by ColorCreator.create each
     * time the statement runs.
     */
    public void addSetPenColour(final ProcessGeneralAccess colour) {
        addSimple(new SetPenColour(colour));
    }
    
    /**
     * Clearing graphics also works on the stage; see CLEAR_GRAPHICS.
     */
    public void addClearGraphics() {
        addSimple(CLEAR_GRAPHICS);
    }
    
    /**
     * Ghost, brightness and colour effects, unlike the pen settings, act on the stage as well as
     * on sprites.
     */
    public void addSetGhost(final ProcessDoubleAccess ghostEffectValue) {
        addSimple(new SetGhost(ghostEffectValue));
    }
    
    public void addSetBrightnessEffect(final ProcessDoubleAccess effectValue) {
        addSimple(new SetBrightnessEffect(effectValue));
    }
    
    public void addSetColourEffect(final ProcessDoubleAccess effectValue) {
        addSimple(new SetColourEffect(effectValue));
    }
    
    /**
     * Clears every graphic effect on the running object; stage runs clear the stage's effects.
     */
    public void addClearEffects() {
        addSimple(CLEAR_EFFECT);
    }
    
    /**
     * Relative ghost change through addToGhosting on sprite or stage.
     */
    public void addAdjustGhost(final ProcessDoubleAccess ghostEffectAdjustmentValue) {
        addSimple(new AdjustGhost(ghostEffectAdjustmentValue));
    }
    
    public void addAdjustBrightnessEffect(final ProcessDoubleAccess adjustmentValue) {
        addSimple(new AdjustBrightness(adjustmentValue));
    }
    
    public void addAdjustColourEffect(final ProcessDoubleAccess adjustmentValue) {
        addSimple(new AdjustColourEffect(adjustmentValue));
    }
    
    /**
     * Overload for an evaluated distance, read at run time.
     */
    public void addMoveForward(final ProcessDoubleAccess distance) {
        addSimple(new MoveForward(distance));
    }

    /**
     * Adds a pause measured in seconds; the duration is evaluated once when the wait begins, see
     * WaitTime.
     */
    public void addWaitTime(final ProcessDoubleAccess time) {
        addStatement(new WaitTimeBuilder(time));
    }
    
    /**
     * Adds a timed straight-line glide to (x, y); see GlideTo for the interpolation.
     */
    public void addGlideTo(final ProcessDoubleAccess x, final ProcessDoubleAccess y,
            final ProcessDoubleAccess time) {
        addStatement(new GlideToBuilder(x, y, time));
    }
    
    /**
     * Jump to (x, y) in one step; x is evaluated before y.
     */
    public void addGoTo(final ProcessDoubleAccess x, final ProcessDoubleAccess y) {
        addSimple(new GoTo(x, y));
    }

    /**
     * Sets only the x coordinate; the stage ignores it.
     */
    public void addSetX(final ProcessDoubleAccess x) {
        addSimple(new GoX(x));
    }


    /**
     * Moves to another sprite identified by index; the index object is passed through to
     * shiftToSprite.
     */
    public void addGoToSprite(final BaseSpriteIndexType spriteIndex) {
        addSimple(new GoToSprite(spriteIndex));
    }

    /**
     * Turns to face another sprite identified by index through pointToSprite.
     */
    public void addPointToSprite(final BaseSpriteIndexType spriteIndex) {
        addSimple(new PointToSprite(spriteIndex));
    }

    /**
     * Mouse and random targets use shared singletons with no parameters.
     */
    public void addGoToMouse() {
        addSimple(GO_TO_MOUSE);
    }

    public void addGoToRandom() {
        addSimple(GO_TO_RANDOM);
    }

    public void addPointToMouse() {
        addSimple(POINT_TO_MOUSE);
    }

    public void addPointToRandom() {
        addSimple(POINT_TO_RANDOM);
    }

    /**
     * Turns the sprite to face the evaluated point.
     */
    public void addPointToXY(final ProcessDoubleAccess x, final ProcessDoubleAccess y) {
        addSimple(new PointToXY(x, y));
    }

    /**
     * Relative moves along one axis; addSetX and addSetY are the absolute forms.
     */
    public void addAddToX(final ProcessDoubleAccess xDelta) {
        addSimple(new AddToX(xDelta));
    }

    public void addAddToY(final ProcessDoubleAccess yDelta) {
        addSimple(new AddToY(yDelta));
    }

    public void addSetY(final ProcessDoubleAccess y) {
        addSimple(new GoY(y));
    }

    /**
     * Sets the heading through setClockAngle.
     */
    public void addSetHeading(final ProcessDoubleAccess angle) {
        addSimple(new SetHeading(angle));
    }

    /**
     * Size is given as a percentage: 100 means scale 1.0 and 150 means 1.5.
     */
    public void addSet100ScaledSize(final ProcessDoubleAccess size) {
        addSimple(new SetSize(size));
    }

	/**
	 * Size changes are percentages as well: an adjustment of 20 adds 0.2 to the current scale.
	 */
	public void addIncrease100ScaledSize(final ProcessDoubleAccess adjustment) {
        addSimple(new AdjustSize(adjustment, BinaryOp.ADD));
	}

    /**
     * Same as the increase but with BinaryOp.SUBTRACT, so 20 takes 0.2 off the scale.
     */
    public void addDecrease100ScaledSize(final ProcessDoubleAccess adjustment) {
        addSimple(new AdjustSize(adjustment, BinaryOp.SUBTRACT));
    }

	/**
	 * Requests hosting on a port with a connection limit; see HostAsync for how the limit is
	 * adjusted first.
	 */
	public void addHostAsync(final ProcessIntAccess port, final ProcessIntAccess maxConnections) {
        addSimple(new HostAsync(port, maxConnections));
	}

    /**
     * Requests a connection on the evaluated port.
     */
    public void addConnectAsync(final ProcessIntAccess port) {
        addSimple(new ConnectAsync(port));
    }
    
    /**
     * Marks that a frame-ending action happened, through registerFrameEndingActionOccured on the
     * control.
     */
    public void addDisplayUpdate() {
        addSimple(MARK_DISPLAY_UPDATE);
    }

    /**
     * Turns anticlockwise by the evaluated angle through turnLeft; turnRight is the other
     * direction.
     */
    public void addTurnLeft(final ProcessDoubleAccess angle) {
        addSimple(new TurnLeft(angle));
    }

    /**
     * Adds the edge check; sprites call checkIfEdgeHit and the stage does nothing.
     */
    public void addCheckEdgeBounce() {
        addSimple(CHECK_EDGE_HIT);
    }

    /**
     * Added as a fixed statement, so nothing added after it in this block is linked into the
     * chain.
     */
    public void addDeleteClone() {
        addFixedStatement(DELETE_CLONE);
    }

    /**
     * Resets the timer through the container, for sprites and the stage alike.
     */
    public void addResetTimer() {
        addSimple(RESET_TIMER);
    }

    /**
     * Hide and show call setVisible on the sprite; stage runs pass straight on.
     */
    public void addHideSprite() {
        addSimple(HIDE_SPRITE);
    }

    public void addShowSprite() {
        addSimple(SHOW_SPRITE);
    }

    /**
     * Fixed statement: it asks the container to stop its object's scripts and then throws
     * HaltProcess, so statements added after it are not linked.
     */
    public void addStopAllObjectScripts() {
        addFixedStatement(STOP_ALL_OBJECT_SCRIPTS);
    }

    /**
     * Contract for one-shot actions. Each method does its work and returns nothing, leaving
     * sequencing to SimpleProcessStatement. Every implementation in this class holds only final
     * fields, which is why one instance can be shared between chains and reset copies. Sprite and
     * stage runs receive different container types, and many implementations leave the stage
     * method empty.
     */
    private interface SimpleStatement {
        
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables);
        
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables);
        
        public void prettyPrint(final PrettyPrinter pp);
        
    }
    

    /**
     * Switches to a costume index fixed at build time, with no base subtraction, range check or
     * logging here; when the stage runs it, the same index selects a backdrop instead.
     */
    private static final class GoCostumeByDirectIndex implements SimpleStatement
    {
        private final int costumeIndex_;

        public GoCostumeByDirectIndex(int costumeIndex)
        {
            costumeIndex_ = costumeIndex;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("goCostumeIndex(").pint(costumeIndex_);
            pp.print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            container.setCostumeIndex(costumeIndex_);
        }
        
        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropIndex(costumeIndex_);
        }
    }
    
    
    /**
     * Backdrop index fixed at build time; both sprite and stage runs pass it to setBackdropIndex
     * on their container.
     */
    private static final class GoBackdropByDirectIndex implements SimpleStatement
    {
        private final int frameIndex_;

        public GoBackdropByDirectIndex(int frameIndex)
        {
            frameIndex_ = frameIndex;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("goBackdrop(").pint(frameIndex_);
            pp.print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropIndex(frameIndex_);
        }
        
        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropIndex(frameIndex_);
        }
    }
    
    
    /**
     * Adds the evaluated amount to the current costume index. Example: at costume 2 with an
     * adjustment of 3 it requests index 5; the sum is passed on unchanged. When the stage runs it,
     * the sum is applied as a backdrop index, still starting from getThisCostumeIndex.
     */
    private static final  class AddToCostumeIndex implements SimpleStatement
    {
        private final ProcessIntAccess adjustment_;

        public AddToCostumeIndex(ProcessIntAccess x)
        {
            adjustment_ = x;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, final RunnerVariablesI variables)
        {
            // The adjustment is narrowed to int before the addition, whereas IncreaseCostumeIndex
            // adds in long and casts the sum.
            container.setCostumeIndex(container.getThisCostumeIndex() + (int)adjustment_.getIntValue(container,variables));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("addToCosutme(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropIndex(container.getThisCostumeIndex() + (int)adjustment_.getIntValue(container, variables));
        }
    }
    
    
    /**
     * Selects a costume by the evaluated name; the parse mark is passed along to setCostumeByName.
     * On the stage the same name selects a backdrop through setBackdropByName.
     */
    private static final class GoCostumeByName implements SimpleStatement
    {
        private final ProcessStringAccess x_;
        private final CompileObjectMark parseMark_;

        public GoCostumeByName(ProcessStringAccess x, CompileObjectMark parseMark)
        {
            x_ = x;
            parseMark_ = parseMark;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            container.setCostumeByName(x_.getStringValue(container,variables), parseMark_);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("goCostumeByName(");
            x_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropByName(x_.getStringValue(container,variables),parseMark_);
        }
    }
    
    
    /**
     * Turns clockwise by the evaluated angle; stage runs do nothing.
     */
    private static final class TurnRight implements SimpleStatement
    {
        private final ProcessDoubleAccess angle_;

        public TurnRight(ProcessDoubleAccess angle)
        {
            angle_ = angle;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("turnRight(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            // The angle is evaluated in the running object's scope on each run.
            final double amount = angle_.getDoubleValue(container,variables);
            sprite.turnRight(amount);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
        }
    }
    

    /**
     * One shared builder, but each formStatement call makes a new YieldToNextFrame, because that
     * statement keeps a phase flag that must not be shared between chain positions.
     */
    private static final StatementBuilder YIELD_BUILDER = new StatementBuilder()
    {
        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            return new YieldToNextFrame(nextStatement);
        }
    };
    

    /**
     * Fixed statement, so statements added after it are not linked; reaching it throws
     * StopAllProcessesException.
     */
    public void addStopAllProjectScripts()
    {
        addFixedStatement(STOP_ALL_PROJECT_SCRIPTS);
    }

    
    /**
     * Fixed statement that throws StopScriptException. Inside a called block that exception is
     * caught by NormalCallBlock or TurboCallBlock, so there it ends only the call and the caller
     * carries on.
     */
    public void addStopThisScript()
    {
        addFixedStatement(STOP_THIS_SCRIPT);
    }

    
    /**
     * Unlike the other stops this one keeps its follower, so the current script continues after
     * it.
     */
    public void addStopOtherScripts()
    {
        addStatement(STOP_OTHER_SCRIPTS);
    }

    
    /**
     * Shared builder that makes a new StopOtherScripts for each follower it is given.
     */
    private static final StatementBuilder STOP_OTHER_SCRIPTS = new StatementBuilder()
    {
        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            return new StopOtherScripts(nextStatement);
        }
    };
    
    
    /**
     * Calls bumpThreadValidty on the thread currently running, then runs the rest of the chain in
     * the same call. It keeps no state of its own, so reset and getResetCopy only pass down to the
     * follower.
     */
    private static final class StopOtherScripts implements ProcessStatement
    {
        private final ProcessStatement nextStatement_;

        public StopOtherScripts(ProcessStatement nextStatement)
        {
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopOthers();").newLine();
            ProcessStatement.doPrettyPrint(pp,nextStatement_);
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
        {
            // Requires a current thread, since the result is used without a null check.
            final IRThread currentThread = environment.getCurrentThreadOrNull();
            currentThread.bumpThreadValidty();
            return nextStatement_ == null ? null : nextStatement_.doPrimaryUpdateSprite(sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
        {
            final IRThread currentThread = environment.getCurrentThreadOrNull();
            currentThread.bumpThreadValidty();
            return nextStatement_ == null ? null : nextStatement_.doPrimaryUpdateStage(stage, environment, container, manager, variables);
        }

        @Override
        public void reset()
        {
            if (nextStatement_ != null)
            {
                nextStatement_.reset();
            }
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new StopOtherScripts(nextStatement_ != null ? nextStatement_.getResetCopy() : null);
        }
    }

    
    
    /**
     * Stateless singleton: asks the container to stop its object's scripts, then throws
     * HaltProcess so nothing after it runs in this call. The request is made before the throw so
     * it is registered even though the update never returns normally.
     */
    private static final ProcessStatement STOP_ALL_OBJECT_SCRIPTS = new ProcessStatement()
    {
        @Override
        public ProcessStatement getResetCopy()
        {
            return this;
        }
        
        @Override
        public void reset()
        {
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopAllScriptsObject()").newLine();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            container.stopObjectScriptsRequested();
            throw new HaltProcess();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager,RunnerVariablesI variables) throws ProcessException
        {
            container.stopObjectScriptsRequested();
            throw new HaltProcess();
        }
    };
    

    /**
     * Stateless singleton that throws StopAllProcessesException from both sprite and stage runs;
     * it never returns a next statement.
     */
    private static final ProcessStatement STOP_ALL_PROJECT_SCRIPTS = new ProcessStatement()
    {
        @Override
        public ProcessStatement getResetCopy()
        {
            return this;
        }
        
        @Override
        public void reset()
        {
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopAllScriptsProject()").newLine();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            throw new StopAllProcessesException();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            throw new StopAllProcessesException();
        }
    };
    
    
    /**
     * Stateless singleton that throws StopScriptException; a call statement catches it and treats
     * it as the end of the called block.
     */
    private static final ProcessStatement STOP_THIS_SCRIPT = new ProcessStatement()
    {
        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopThisScript()").newLine();
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return this;
        }
        
        @Override
        public void reset()
        {
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            throw new StopScriptException();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            throw new StopScriptException();
        }
    };
    

    /**
     * On a sprite this requests the next costume; on the stage NEXT_COSTUME requests the next
     * backdrop.
     */
    public void addGoNextCostume()
    {
        addSimple(NEXT_COSTUME);
    }
    
    
    /**
     * Requests the next backdrop from both sprites and the stage.
     */
    public void addGoNextBackdrop()
    {
        addSimple(NEXT_BACKDROP);
    }
    
    
    /**
     * The three dump adds push singletons that call the matching dump request on the container.
     */
    public void addDumpVars()
    {
        addSimple(DUMP_VARS);
    }
    
    
    public void addDumpStageVars()
    {
        addSimple(DUMP_STAGE_VARS);
    }
    
    
    public void addDumpMyVars()
    {
        addSimple(DUMP_MY_VARS);
    }
    
    
    /**
     * startCostumeIndex is the numbering base the script uses: with base 1, a script value of 1
     * selects internal index 0. Invalid results are logged with the valueMark; see
     * GoCostumeByIndex.getIndex.
     */
    public void addSetCostumeIndex(ProcessIntAccess x, int startCostumeIndex, CompileObjectMark valueMark)
    {
        addSimple(new GoCostumeByIndex(x,startCostumeIndex,valueMark));
    }

    
    /**
     * Overload for a constant index already in internal numbering; no base is subtracted and no
     * validity check is made.
     */
    public void addSetCostumeIndex(int costumeIndex)
    {
        addSimple(new GoCostumeByDirectIndex(costumeIndex));
    }
    
    
    /**
     * Same rebasing and logging as the costume form, but the result is always applied as a
     * backdrop index.
     */
    public void addSetBackdropIndex(ProcessIntAccess x, int startCostumeIndex, CompileObjectMark valueMark)
    {
        addSimple(new GoBackdropByIndex(x,startCostumeIndex,valueMark));
    }

    
    /**
     * Constant backdrop index, applied as is.
     */
    public void addSetBackdropIndex(int costumeIndex)
    {
        addSimple(new GoBackdropByDirectIndex(costumeIndex));
    }
    

    /**
     * Adds to the costume index with the adjustment cast to int first.
     */
    public void addAddToCostumeIndex(ProcessIntAccess x)
    {
        addSimple(new AddToCostumeIndex(x));
    }
    

    /**
     * Subtracts from the current costume index; at index 4 with adjustment 6 it requests -2.
     */
    public void addDecreaseCostumeIndex(ProcessIntAccess adjustment)
    {
        addSimple(new DecreaseCostumeIndex(adjustment));
    }
    
    
    /**
     * Adds to the current costume index, summing in long before the int cast.
     */
    public void addIncreaseCostumeIndex(ProcessIntAccess adjustment)
    {
        addSimple(new IncreaseCostumeIndex(adjustment));
    }

    
    /**
     * Name lookups keep the parse mark for the container's use.
     */
    public void addSetCostumeByName(ProcessStringAccess x, CompileObjectMark parseMark)
    {
        addSimple(new GoCostumeByName(x,parseMark));
    }
    
    
    public void addSetBackdropByName(ProcessStringAccess x, CompileObjectMark parseMark)
    {
        addSimple(new GoBackdropByName(x,parseMark));
    }
    
    
    public void addTurnRight(ProcessDoubleAccess angle)
    {
        addSimple(new TurnRight(angle));
    }
    
    
    /**
     * arrayIndexStart is the script's first index and is subtracted at run time; boundsChecked
     * adds a RuntimeErrors check before the write, and indexMark is passed to both.
     */
    public void addSetArrayValue(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, ProcessGeneralAccess valueAccess, CompileObjectMark indexMark)
    {
        addSimple(new SetArray( arrayAccess,  indexAccess,  arrayIndexStart,  boundsChecked,  valueAccess, indexMark));
    }

    
    /**
     * Appends the evaluated value to the end of the array.
     */
    public void addAppendToArray(ProcessGeneralAccess arrayAccess, ProcessGeneralAccess valueAccess, CompileObjectMark opParseMark)
    {
        addSimple(new AppendArray( arrayAccess,  valueAccess,  opParseMark));
    }

    
    /**
     * Inserts at a script-numbered position, rebased by arrayIndexStart; see InsertArray.
     */
    public void addInsertAtArray(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, ProcessGeneralAccess valueAccess, CompileObjectMark indexMark)
    {
        addSimple(new InsertArray( arrayAccess,  indexAccess,  arrayIndexStart,  boundsChecked,  valueAccess, indexMark));
    }

    
    /**
     * Deletes at a script-numbered position, rebased by arrayIndexStart; see DeleteItemArray.
     */
    public void addDeleteAtArray(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, CompileObjectMark indexMark)
    {
        addSimple(new DeleteItemArray( arrayAccess,  indexAccess,  arrayIndexStart,  boundsChecked,  indexMark));
    }

    
    /**
     * Removes the last element through popLastElement.
     */
    public void addDeleteLastElementArray(ProcessGeneralAccess arrayAccess, CompileObjectMark opParseMark)
    {
        addSimple(new DeleteLastElementArray( arrayAccess,  opParseMark));
    }

    
    /**
     * Empties the array through removeAllArray, passing the parse mark.
     */
    public void addRemoveAllElementsArray(ProcessGeneralAccess arrayAccess, CompileObjectMark opParseMark)
    {
        addSimple(new RemoveAllArray( arrayAccess,  opParseMark));
    }
    
    
    /**
     * Fire-and-forget broadcast; the script yields only when the message was already queued.
     */
    public void addBroadcastMessage(MessageIndex messageIDIndex)
    {
        addSimple(new BroadcastSimple(messageIDIndex));
    }
    
    
    /**
     * Sends the message over the network through messageNetBroadcast, with no wait.
     */
    public void addNetBroadcastMessage(MessageIndex messageIDIndex)
    {
        addSimple(new NetBroadcastSimple(messageIDIndex));
    }

    
    /**
     * The network adds hand their evaluated arguments, cast to int where they are ports or
     * indexes, to the control and continue at once.
     */
    public void addStartAdvertise(ProcessIntAccess advertPort)
    {
        addSimple(new StartAdvertiseNet(advertPort));
    }

    
    public void addStopAdvertise()
    {
        addSimple(STOP_ADVERISE_NET);
    }

    
    public void addStartHostDiscover(ProcessIntAccess advertPort)
    {
        addSimple(new StartDiscoverNet(advertPort));
    }

    
    public void addStopHostDiscover()
    {
        addSimple(STOP_DISCOVER_HOSTS_NET);
    }

    
    public void addClearFoundHosts()
    {
        addSimple(CLEAR_FOUND_HOSTS_NET);
    }
    
    
    /**
     * Sets the network id to the evaluated string.
     */
    public void addSetNetID(ProcessStringAccess netIDValue)
    {
        addSimple(new SetNetID(netIDValue));
    }

    
    /**
     * Joins the found host at the evaluated index.
     */
    public void addJoinFoundHost(ProcessIntAccess hostIndex)
    {
        addSimple(new JoinFoundID(hostIndex));
    }

    
    /**
     * Queues a scene change on the control through queueGoScene rather than switching within this
     * call.
     */
    public void addGoScene(SceneIndex sceneIndex)
    {
        addSimple(new GoSceneSimple(sceneIndex));
    }
    
    
    /**
     * Sets the scene object id on the container for sprites; the stage ignores it.
     */
    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid)
    {
        addSimple(new SetSceneObjectUIDSimple(uid));
    }
    
    
    /**
     * Records the scene index on the container for sprites and the stage alike.
     */
    public void addSetSceneIndex(SceneIndex sceneIndex)
    {
        addSimple(new SetSceneIndexSimple(sceneIndex));
    }

    
    /**
     * Adds a single yield that gives up exactly one turn; see YieldToNextFrame.
     */
    public void addYield()
    {
        addStatement(YIELD_BUILDER);
    }


    /**
     * Pause with a two-entry protocol; see SimplePause.
     */
    public void addSimplePause(final CompileObjectMark parseMark)
    {
        addStatement(new SimplePauseBuilder(parseMark));
        
    }
    
    
    /**
     * Breakpoint with a two-entry protocol; see SimpleBreak.
     */
    public void addSimpleBreak(final CompileObjectMark parseMark)
    {
        addStatement(new SimpleBreakBuilder(parseMark));
    }

    
    /**
     * Broadcast that keeps this script waiting until that particular broadcast has finished.
     */
    public void addBroadcastMessageAndWaitComplete(MessageIndex messageIDIndex)
    {
        addStatement(new BroadcastAndWaitCompleteBuilder( messageIDIndex));
    }

    
    /**
     * Anonymous builder because the statement takes its follower in its constructor and needs a
     * fresh instance for its tracker state; it broadcasts scene setup and waits until the tracker
     * reports no running processes.
     */
    public void addBroadcastSceneSetupWaitComplete(final SceneIndex sceneIDIndex)
    {
        addStatement(new StatementBuilder()
        {
            @Override
            public ProcessStatement formStatement(ProcessStatement nextStatement)
            {
                return new BroadcastSceneSetupAndWaitComplete( sceneIDIndex, nextStatement);
            }
        });
        
    }
    
    
    /**
     * Fires sceneStartBroadcast and continues in the same call; see BroadcastSceneStart.
     */
    public void addBroadcastSceneStart(final SceneIndex sceneIDIndex)
    {
        addStatement(new StatementBuilder()
        {
            @Override
            public ProcessStatement formStatement(ProcessStatement nextStatement)
            {
                return new BroadcastSceneStart( sceneIDIndex, nextStatement);
            }
        });
        
    }
    
    
    /**
     * Fires sceneRootInitiateBroadcast and continues at once.
     */
    public void addBroadcastSceneRootIntiate(SceneIndex sceneIDIndex)
    {
        addSimple(new BroadcastSceneRootInitiateSimple(sceneIDIndex));
    }


    /**
     * Returns the new, empty body block for the caller to fill. The builder keeps a reference and
     * forms the body only when this block is formed, so statements added to the returned block
     * later are still included. Anything added to this block after the forever is linked as its
     * follower, but Forever never runs it.
     */
    public ProcessBlock addForever()
    {
        final ProcessBlock foreverStatements  = new ProcessBlock();
        
        addStatement(new ForeverBuilder(foreverStatements));
        
        return foreverStatements;
    }

    



    /**
     * isTurbo chooses TurboCallBlock, which may run up to maxFrameCycles body steps per call, over
     * NormalCallBlock, which runs one. runnerArgs are evaluated into a child variable scope
     * identified by variableSetIndex when the call starts.
     */
    public void addBlockCall(int blockIndex, boolean isTurbo, int maxFrameCycles, ProcessGeneralAccess[] runnerArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark)
    {
        addStatement(new CallBlockBuilder(blockIndex, maxFrameCycles, isTurbo, runnerArgs,variableSetIndex,  opParseMark));
    }


    /**
     * Returns the body block to fill; the count is evaluated when the loop starts, see
     * RepeatCount. The local name foreverStatements holds the repeat body.
     */
    public ProcessBlock addRepeatCount(final ProcessIntAccess count)
    {
        final ProcessBlock foreverStatements  = new ProcessBlock();
        
        addStatement(new RepeatCountBuilder(count,foreverStatements));
          
        return foreverStatements;
    }

    
    /**
     * Repeat-until is WhileOrRepeatUntil with isRepeatUntil true: the loop ends once the condition
     * is true.
     */
    public ProcessBlock addRepeatUntil(final ProcessBooleanAccess conditionalBoolean)
    {
        final ProcessBlock statements  = new ProcessBlock();
        
        addStatement(new WhileOrRepeatUntilBuilder(conditionalBoolean, true, statements));
          
        return statements;
    }

    
    /**
     * The shared CLONE_ME_BUILDER makes a new CloneMe per forming.
     */
    public void addCloneMe()
    {
        addStatement(CLONE_ME_BUILDER);
    }
    
    
    /**
     * Requests a clone of the sprite named by the index and continues.
     */
    public void addCloneSprite(BaseSpriteIndexType baseSpriteIndexType)
    {
        addStatement(new CloneSpriteBuilder(baseSpriteIndexType));
    }
    
    
    /**
     * Waits until the condition is true, checking once per call.
     */
    public void addWaitUntil(final ProcessBooleanAccess conditionalBoolean)
    {
        addStatement(new WaitWhileUntilBuilder(conditionalBoolean, true));
    }
    
    
    /**
     * Waits while the condition is true, checking once per call.
     */
    public void addWaitWhile(final ProcessBooleanAccess conditionalBoolean)
    {
        addStatement(new WaitWhileUntilBuilder(conditionalBoolean, false));
    }

    
    /**
     * While is WhileOrRepeatUntil with isRepeatUntil false: the loop ends once the condition is
     * false.
     */
    public ProcessBlock addWhile(final ProcessBooleanAccess conditionalBoolean)
    {
        final ProcessBlock statements  = new ProcessBlock();
        
        addStatement(new WhileOrRepeatUntilBuilder(conditionalBoolean, false, statements));
          
        return statements;
    }

    
    /**
     * Returns the body block run when the condition holds; there is no else branch here.
     */
    public ProcessBlock addIf(final ProcessBooleanAccess conditionalBoolean)
    {
        final ProcessBlock trueStatements = new ProcessBlock();
        
        addStatement(new IfSimpleBuilder(conditionalBoolean,trueStatements));
          
        return trueStatements;
    }

    
    /**
     * Unlike addIf, both branch blocks are built by the caller and passed in; each is formed with
     * no follower when this block is formed.
     */
    public void addIfElse(final ProcessBooleanAccess conditionalBoolean, final ProcessBlock trueStatements, final ProcessBlock falseStatements)
    {
        addStatement(new IfElseBuilder(conditionalBoolean,trueStatements,falseStatements));
    }


    /**
     * Subtracts the evaluated integer from the variable in place; see IntAdjustOpStatement.
     */
    public void addVariableAdjustSubtractInt(final ProcessGeneralAccess generalVariableAccess, final ProcessIntAccess adjustmentAccess, final CompileObjectMark opParseMark)
    {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.SUBTRACT,opParseMark));
    }

    
    /**
     * Adds the evaluated integer to the variable in place.
     */
    public void addVariableAdjustAddInt(final ProcessGeneralAccess generalVariableAccess, final ProcessIntAccess adjustmentAccess, final CompileObjectMark opParseMark)
    {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }
    
    
    /**
     * Adds the evaluated double to the variable in place; see DoubleAdjustOpStatement.
     */
    public void addVariableAdjustAddDouble(final ProcessGeneralAccess generalVariableAccess, final ProcessDoubleAccess adjustmentAccess, final CompileObjectMark opParseMark)
    {
        addSimple(new DoubleAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }
    
    
    /**
     * Changes a variable in place: reads the current int value from the GRuntimeValue the access
     * returns, applies the op with the evaluated adjustment, and writes the result back with
     * setAsInt. Example: variable 7, SUBTRACT, adjustment 10 gives -3. The parse mark is passed to
     * setAsInt.
     */
    private static final class IntAdjustOpStatement implements SimpleStatement
    {
        private final ProcessGeneralAccess generalVariableAccess_;
        private final ProcessIntAccess adjustmentAccess_;
        private final AdjustOp op_;
        private final CompileObjectMark opParseMark_;

        IntAdjustOpStatement(final ProcessGeneralAccess generalVariableAccess, final ProcessIntAccess adjustmentAccess, final AdjustOp op, final CompileObjectMark opParseMark)
        {
            generalVariableAccess_ = generalVariableAccess;
            adjustmentAccess_ = adjustmentAccess;
            op_ = op;
            opParseMark_ = opParseMark;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            generalVariableAccess_.prettyPrint(pp);
            pp.print(".intAdjustOp(");
            adjustmentAccess_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        /**
         * Shared by sprite and stage runs; both container types are passed here as
         * IRProcessEnvironment.
         */
        private final void doUpdate(IRProcessEnvironment container, final RunnerVariablesI variables)
        {
            final GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container,variables);
            
            // Java evaluates the arguments left to right, so the variable's current value is read
            // before the adjustment is evaluated; an adjustment expression that changes the same
            // variable does not alter the base read here.
            generalValue.setAsInt(op_.adjustInt(generalValue.getIntValue(),adjustmentAccess_.getIntValue(container, variables)), opParseMark_);
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            doUpdate(container, variables);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            doUpdate(container, variables);
        }
    }

	/**
	 * Double form of IntAdjustOpStatement: 2.5 with ADD and 0.25 gives 2.75, written back with
	 * setAsDouble and the parse mark.
	 */
	private final static class DoubleAdjustOpStatement implements SimpleStatement {
		private final ProcessGeneralAccess generalVariableAccess_;
		private final ProcessDoubleAccess adjustmentAccess_;
		private final AdjustOp op_;
		private final CompileObjectMark opParseMark_;

		DoubleAdjustOpStatement(ProcessGeneralAccess generalVariableAccess, ProcessDoubleAccess adjustmentAccess, AdjustOp op, CompileObjectMark opParseMark) {
			generalVariableAccess_ = generalVariableAccess;
			adjustmentAccess_ = adjustmentAccess;
			op_ = op;
			opParseMark_ = opParseMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			generalVariableAccess_.prettyPrint(pp);
			pp.print(".doubleAdjustOp(");
			adjustmentAccess_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		private final void doUpdate(IRProcessEnvironment container, RunnerVariablesI variables) {
			GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container, variables);
			// As in the integer form, the current value is read before the adjustment is
			// evaluated.
			generalValue.setAsDouble(op_.adjustDouble(generalValue.getDoubleValue(), adjustmentAccess_.getDoubleValue(container, variables)), opParseMark_);
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

	}

	/**
	 * Runs the follower within the same call, so a run of simple statements executes back to back
	 * through nested calls. It returns whatever the rest of the chain returns, or null when there
	 * is no follower, which tells the runner the chain has finished.
	 */
	private static final ProcessStatement doNext(ProcessStatement nextStatement, RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
			throws ProcessException, AlgorithmHaltedException {
		if (nextStatement == null)
			return null;
		else
			return nextStatement.doPrimaryUpdateSprite(sprite, environment, container, manager, variables);
	}

	/**
	 * Stage twin of the sprite doNext, with the same null-means-finished rule.
	 */
	private static final ProcessStatement doNext(ProcessStatement nextStatement, RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables)
			throws ProcessException, AlgorithmHaltedException {
		if (nextStatement == null)
			return null;
		else
			return nextStatement.doPrimaryUpdateStage(stage, environment, container, manager, variables);
	}

	/**
	 * Forms this block's chain with nextStatementMaybeNull after its last statement. An empty
	 * block still yields a real statement, EmptyBlock, so owners such as IfElse never hold a null
	 * branch.
	 */
	private ProcessStatement formStatement(ProcessStatement nextStatementMaybeNull) {
		if (statements_ == null) {
			return new EmptyBlock(nextStatementMaybeNull);
		} else {
			return statements_.formStatement(nextStatementMaybeNull);
		}
	}

	/**
	 * Top-level entry point: the whole script is formed with nothing after it, so reaching its end
	 * returns null to the runner.
	 */
	public ProcessStatement formFullProcess() {
		return formStatement(null);
	}

	/**
	 * Placeholder for a block with no statements. Its update returns the follower without running
	 * it, so the caller resumes there on its next call. Every block formed in this class gets a
	 * null follower, and then the update simply returns null, which owners treat as a finished
	 * body.
	 */
	private final static class EmptyBlock implements ProcessStatement {
		private final ProcessStatement nextStatement_;

		public EmptyBlock(ProcessStatement nextStatement) {
			nextStatement_ = nextStatement;
		}

		@Override
		public ProcessStatement getResetCopy() {
			// Copies the follower chain so the copy never shares stateful statements with this
			// one.
			return new EmptyBlock(ProcessStatement.checkedGetResetCopy(nextStatement_));
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("{}").newLine();
			ProcessStatement.doPrettyPrint(pp, nextStatement_);
		}

		@Override
		public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			return nextStatement_;
		}

		@Override
		public void reset() {
			// Nothing
		}

		@Override
		public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) {
			return nextStatement_;
		}
	}

	/**
	 * Evaluates its value and logs it against the mark index through the container, on sprites and
	 * the stage alike; the label and parse mark are used only by prettyPrint.
	 */
	private final static class Mark implements SimpleStatement {
		private final MarkIndex index_;
		private final String label_;
		private final ProcessGeneralAccess valueAccess_;
		private final CompileObjectMark parseMark_;

		public Mark(MarkIndex index, String label, ProcessGeneralAccess valueAccess, CompileObjectMark parseMark) {
			index_ = index;
			label_ = label;
			valueAccess_ = valueAccess;
			parseMark_ = parseMark;
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			GRuntimeValue value = valueAccess_.getGeneralValue(container, variables);
			// The value is evaluated on every run, so repeated passes log each new value.
			container.logMarkUpdate(index_, value);
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			GRuntimeValue value = valueAccess_.getGeneralValue(container, variables);
			container.logMarkUpdate(index_, value);
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("mark(").pint(index_.getIndex()).print(":").print(label_).print(" @ ").print(parseMark_.toSimpleString()).print(");").newLine();
		}
	}

	/**
	 * Builds one string from all its values and sends it to the print request of the sprite or
	 * stage; isCommandLineOutput_ is forwarded as the flag, with false as the remaining argument.
	 */
	private final static class Print implements SimpleStatement {
		private final ProcessGeneralAccess[] values_;
		private final boolean isCommandLineOutput_;

		public Print(ProcessGeneralAccess[] values, boolean isCommandLineOutput) {
			values_ = values;
			isCommandLineOutput_ = isCommandLineOutput;
		}

		/**
		 * Concatenates the string form of each value with no separator, reusing one GRuntimeValue
		 * as scratch space for every element. Example: values whose strings are a and 1 give a1;
		 * an empty value array gives an empty string.
		 */
		private String formPrint(IRProcessEnvironment container, RunnerVariablesI variables) {
			SimpleStringBuffer sb = new SimpleStringBuffer();
			final GRuntimeValue temp = new GRuntimeValue();
			for (int i = 0; i < values_.length; i++) {
				values_[i].getGeneralValueInto(container, variables, temp);
				sb.append(temp.getStringValue());
			}
			return sb.toString();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("print(");
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.printRequested(formPrint(container, variables), isCommandLineOutput_, false);
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// RunnerStage.printRequested takes the flag before the text, the reverse of the sprite
			// call.
			stage.printRequested(isCommandLineOutput_, formPrint(container, variables), false);
		}
	}

	/**
	 * Absolute pen size: the evaluated value goes to setPenSize on sprites; stage runs do nothing.
	 */
	private final static class SetPenSize implements SimpleStatement {
		private final ProcessDoubleAccess sizeValue_;

		public SetPenSize(ProcessDoubleAccess sizeValue) {
			sizeValue_ = sizeValue;
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenSize(");
			sizeValue_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenSize(sizeValue_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Turns the running sprite to face another sprite; the index object is passed straight to
	 * pointToSprite.
	 */
	private final static class PointToSprite implements SimpleStatement {
		private final BaseSpriteIndexType spriteIndex_;

		public PointToSprite(BaseSpriteIndexType spriteIndex) {
			spriteIndex_ = spriteIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("pointToSprite(").pint(spriteIndex_.getValue());
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.pointToSprite(spriteIndex_);
		}
	}

	/**
	 * Moves the running sprite to another sprite's position through shiftToSprite; the stage
	 * ignores it.
	 */
	private final static class GoToSprite implements SimpleStatement {
		private final BaseSpriteIndexType spriteIndex_;

		public GoToSprite(BaseSpriteIndexType spriteIndex) {
			spriteIndex_ = spriteIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goToSprite(").pint(spriteIndex_.getValue());
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.shiftToSprite(spriteIndex_);
		}
	}

	/**
	 * range_ is 100 for the standard form and 200 for the S2 form, which also sets fullySaturate_;
	 * both go to setPenHue along with the evaluated hue.
	 */
	private final static class SetPenHue implements SimpleStatement {
		private final ProcessDoubleAccess hueValue_;
		private final int range_;
		private final boolean fullySaturate_;

		public SetPenHue(ProcessDoubleAccess hueValue, int range, boolean fullySaturate) {
			range_ = range;
			hueValue_ = hueValue;
			fullySaturate_ = fullySaturate;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenHue(");
			hueValue_.prettyPrint(pp);
			// The range is printed after the hue so the two forms can be told apart in output.
			pp.print(", ").pint(range_);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenHue(hueValue_.getDoubleValue(container, variables), range_, fullySaturate_);
		}
	}

	/**
	 * Absolute pen shade through setPenShade; sprite only.
	 */
	private final static class SetPenShade implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenShade(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenShade(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenShade(value_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Absolute pen brightness through setPenBrightness; sprite only.
	 */
	private final static class SetPenBrightness implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenBrightness(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenBrightness(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenBrightness(value_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Relative pen brightness through changePenBrightness; sprite only.
	 */
	private final static class ChangePenBrightness implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public ChangePenBrightness(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenBrightness(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenBrightness(value_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Absolute pen transparency through setPenTransparency; sprite only.
	 */
	private final static class SetPenTransparency implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenTransparency(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenTransparency(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenTransparency(value_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Relative pen transparency through changePenTransparency; sprite only.
	 */
	private final static class ChangePenTransparency implements SimpleStatement {
		private final ProcessDoubleAccess adjust_;

		public ChangePenTransparency(ProcessDoubleAccess adjust) {
			adjust_ = adjust;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenTransparency(");
			adjust_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing.
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenTransparency(adjust_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Absolute pen saturation through setPenSaturation; sprite only.
	 */
	private final static class SetPenSaturation implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenSaturation(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenSaturation(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenSaturation(value_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Relative pen saturation through changePenSaturation; sprite only.
	 */
	private final static class ChangePenSaturation implements SimpleStatement {
		private final ProcessDoubleAccess adjust_;

		public ChangePenSaturation(ProcessDoubleAccess adjust) {
			adjust_ = adjust;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenSaturation(");
			adjust_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenSaturation(adjust_.getDoubleValue(container, variables));
		}
	}

	/**
	 * Relative hue change: range_ 100 without saturation for the standard form, 200 with full
	 * saturation for the S2 form, both forwarded to changePenHue.
	 */
	private final static class ChangePenHue implements SimpleStatement {
		private final ProcessDoubleAccess hueValue_;
		private final int range_;
		private final boolean fullySaturate_;

		public ChangePenHue(ProcessDoubleAccess hueValue, int range, boolean fullySaturate) {
			range_ = range;
			hueValue_ = hueValue;
			fullySaturate_ = fullySaturate;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenHue(");
			hueValue_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenHue(hueValue_.getDoubleValue(container, variables), range_, fullySaturate_);
		}
	}

  /**
   * Sets the pen paint from a general value converted by ColorCreator.create at run time; the
   * stage update is empty.
   */
  private static final class SetPenColour implements SimpleStatement {
    private final ProcessGeneralAccess colourValue_;

    public SetPenColour(ProcessGeneralAccess colourValue) {
      colourValue_ = colourValue;
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables) {
      // Nothing.
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setPenColour(");
      colourValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setPenPaint
        (ColorCreator.create
          (colourValue_
          .getGeneralValue(container,variables)
          )
        );
    }
  }

  /**
   * Sets the ghost effect to the evaluated value on whichever object runs it, sprite or stage.
   */
  private static final class SetGhost implements SimpleStatement {
    private final ProcessDoubleAccess ghostValue_;

    public SetGhost(ProcessDoubleAccess ghostValue) {
      ghostValue_ = ghostValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setGhost(");
      ghostValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setGhosting
        (ghostValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setGhosting
        (ghostValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Sets the brightness effect to the evaluated value on sprite or stage.
   */
  private static final class SetBrightnessEffect
    implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetBrightnessEffect(ProcessDoubleAccess value) {
      value_ = value;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setBrightnessEffect(");
      value_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setBrightness
        (value_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setBrightness
        (value_.getDoubleValue(container,variables));
    }
  }

  /**
   * Sets the colour effect to the evaluated value on sprite or stage.
   */
  private static final class SetColourEffect
    implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetColourEffect(ProcessDoubleAccess value) {
      value_ = value;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setColourEffect(");
      value_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setColourEffect
        (value_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setColourEffect
        (value_.getDoubleValue(container,variables));
    }
  }

  /**
   * Relative form: passes the evaluated amount to addToGhosting on sprite or stage.
   */
  private static final class AdjustGhost implements SimpleStatement {
    private final ProcessDoubleAccess ghostAdjustValue_;

    public AdjustGhost(ProcessDoubleAccess ghostAdjustValue) {
      ghostAdjustValue_ = ghostAdjustValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("adjustGhost(");
      ghostAdjustValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToGhosting
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToGhosting
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Relative brightness effect through addToBrightness on sprite or stage.
   */
  private static final class AdjustBrightness
    implements SimpleStatement {
    private final ProcessDoubleAccess adjustValue_;

    public AdjustBrightness(ProcessDoubleAccess adjustValue) {
      adjustValue_ = adjustValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("adjustBrightness(");
      adjustValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToBrightness
        (adjustValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToBrightness
        (adjustValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Relative colour effect through addToColourEffect on sprite or stage; the field keeps the name
   * ghostAdjustValue_.
   */
  private static final class AdjustColourEffect
    implements SimpleStatement {
    private final ProcessDoubleAccess ghostAdjustValue_;

    public AdjustColourEffect(ProcessDoubleAccess ghostAdjustValue) {
      ghostAdjustValue_ = ghostAdjustValue;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("adjustColourEffect(");
      ghostAdjustValue_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToColourEffect
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.addToColourEffect
        (ghostAdjustValue_.getDoubleValue(container,variables));
    }
  }

  /**
   * Adds the evaluated value to the end of the array value the access returns. The array is
   * fetched before the new value is evaluated, and the parse mark goes to appendArrayComponent.
   */
  private static final class AppendArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessGeneralAccess valueAccess_;
    private final CompileObjectMark opParseMark_;

    public AppendArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessGeneralAccess valueAccess
      ,CompileObjectMark opParseMark
      ) {
      arrayAccess_ = arrayAccess;
      valueAccess_ = valueAccess;
      opParseMark_ = opParseMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      arrayAccess_.prettyPrint(pp);
      pp.print(".appendArray(");
      valueAccess_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      GRuntimeValue newValue = valueAccess_
        .getGeneralValue(container,variables);
      arrayValue.appendArrayComponent(newValue,opParseMark_);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      GRuntimeValue newValue = valueAccess_
        .getGeneralValue(container,variables);
      arrayValue.appendArrayComponent(newValue,opParseMark_);
    }
  }

  /**
   * Inserts at a script-numbered position. The index is rebased by arrayIndexStart_: with start 1,
   * script index 3 becomes 2. When boundsChecked_ is set, RuntimeErrors.checkArrayIndex runs
   * first; the insert itself only happens when isValidComponentIndex accepts the index, otherwise
   * the statement does nothing.
   */
  private static final class InsertArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessGeneralAccess valueAccess_;
    private final ProcessIntAccess indexAccess_;
    private final int arrayIndexStart_;
    private final CompileObjectMark indexMark_;
    private final boolean boundsChecked_;

    public InsertArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessIntAccess indexAccess
      ,int arrayIndexStart
      ,boolean boundsChecked
      ,ProcessGeneralAccess valueAccess
      ,CompileObjectMark indexMark
      ) {
      arrayAccess_     = arrayAccess;
      arrayIndexStart_ = arrayIndexStart;
      boundsChecked_   = boundsChecked;
      valueAccess_     = valueAccess;
      indexAccess_     = indexAccess;
      indexMark_       = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("insertArray(");
      pp.print(")").newLine();
    }

    public void doUpdate
      (ProcessControl currentRun
      ,IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      // Array, new value and index are all evaluated, in that order, before any check.
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      GRuntimeValue newValue =
        valueAccess_.getGeneralValue(container,variables);
      int index = (int)
        (indexAccess_.getIntValue(container,variables)-
         arrayIndexStart_); 

      // Insert passes true as the flag to both the check and isValidComponentIndex, where SetArray
      // and DeleteItemArray pass false.
      if (boundsChecked_) {
        RuntimeErrors.checkArrayIndex
          (arrayValue,index,true,container
          ,arrayIndexStart_,indexMark_);
      }

      if (arrayValue.isValidComponentIndex(index,true)) {
        arrayValue.insertAtArrayComponent
          (newValue,index,true,indexMark_);
      }
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }
  }

  /**
   * Deletes the element at a script-numbered position after rebasing by arrayIndexStart_, with an
   * optional RuntimeErrors check when boundsChecked_ is set.
   */
  private static final class DeleteItemArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessIntAccess indexAccess_;
    private final int arrayIndexStart_;
    private final CompileObjectMark indexMark_;
    private final boolean boundsChecked_;

    public DeleteItemArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessIntAccess indexAccess
      ,int arrayIndexStart
      ,boolean boundsChecked
      ,CompileObjectMark indexMark
      ) {
      arrayAccess_ = arrayAccess;
      indexAccess_ = indexAccess;
      arrayIndexStart_ = arrayIndexStart;
      boundsChecked_   = boundsChecked;
      indexMark_   = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("deleteItemArray(");
      pp.print(")").newLine();
    }

    private void doUpdate
      (ProcessControl currentRun
      ,IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      // The long index is cast to int and then the base is subtracted: index 1 with start 1 gives
      // 0.
      int index = (int)indexAccess_
        .getIntValue(container,variables) - arrayIndexStart_ ; 

      if (boundsChecked_) {
        RuntimeErrors.checkArrayIndex
          (arrayValue,index,false,container
          ,arrayIndexStart_,indexMark_);
      }

      // There is no isValidComponentIndex test here; the index and mark go straight to
      // deleteItemAtArrayComponent.
      arrayValue.deleteItemAtArrayComponent(index,indexMark_);
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }
  }

  /**
   * Removes the last element of the array value through popLastElement, on sprites and the stage
   * alike.
   */
  private static final class DeleteLastElementArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;

    public DeleteLastElementArray
      (ProcessGeneralAccess arrayAccess
      ,CompileObjectMark opParseMark
      ) {
      arrayAccess_ = arrayAccess;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("deleteLastElement(");
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.popLastElement();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.popLastElement();
    }
  }

  /**
   * Empties the array value through removeAllArray, passing the parse mark.
   */
  private static final class RemoveAllArray
    implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final CompileObjectMark opParseMark_;

    public RemoveAllArray
      (ProcessGeneralAccess arrayAccess
      ,CompileObjectMark opParseMark
      ) {
      arrayAccess_ = arrayAccess;
      opParseMark_ = opParseMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("removeAllArray(");
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.removeAllArray(opParseMark_);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      arrayValue.removeAllArray(opParseMark_);
    }
  }

  /**
   * Replaces the element at a script-numbered position, rebased by arrayIndexStart_ and optionally
   * checked by RuntimeErrors first.
   */
  private static final class SetArray implements SimpleStatement {
    private final ProcessGeneralAccess arrayAccess_;
    private final ProcessIntAccess indexAccess_;
    private final ProcessGeneralAccess valueAccess_;
    private final int arrayIndexStart_;
    private final CompileObjectMark indexMark_;
    private final boolean boundsChecked_;

    public SetArray
      (ProcessGeneralAccess arrayAccess
      ,ProcessIntAccess indexAccess
      ,int arrayIndexStart
      ,boolean boundsChecked
      ,ProcessGeneralAccess valueAccess
      ,CompileObjectMark indexMark
      ) {
      arrayAccess_     = arrayAccess;
      indexAccess_     = indexAccess;
      arrayIndexStart_ = arrayIndexStart;
      boundsChecked_   = boundsChecked;
      valueAccess_     = valueAccess;
      indexMark_       = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("setArray(");
      pp.print(")").newLine();
    }

    public void doUpdate
      (ProcessControl currentRun
      ,IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      GRuntimeValue arrayValue = arrayAccess_
        .getGeneralValue(container,variables);
      // Example: with start 1 and script index 1 the internal index is 0.
      int index = (int)(indexAccess_
        .getIntValue(container,variables)- arrayIndexStart_); 

      if (boundsChecked_) {
        RuntimeErrors.checkArrayIndex
          (arrayValue,index,false,container
          ,arrayIndexStart_,indexMark_);
      }

      // The set happens only for an index isValidComponentIndex accepts, and the value access is
      // evaluated inside this test, so for an invalid index it is never evaluated.
      if (arrayValue.isValidComponentIndex(index,false)) {
        GRuntimeValue newValue =
          valueAccess_.getGeneralValue(container,variables);

        // If we checked the bounds above then we know the index is okay.
        // If not then we check in the set to be safe.
        arrayValue.setComponent
          (index,newValue,!boundsChecked_,indexMark_);
      }
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      doUpdate(currentRun,container,variables);
    }
  }

  /**
   * Jumps the sprite to (x, y) with shiftTo; the stage ignores it.
   */
  private static final class GoTo implements SimpleStatement {
    private final ProcessDoubleAccess x_;
    private final ProcessDoubleAccess y_;

    public GoTo(ProcessDoubleAccess x,ProcessDoubleAccess y) {
      x_ = x;
      y_ = y;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goTo(");
      x_.prettyPrint(pp);
      pp.print(",");
      y_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      // Nothing.
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      // x is evaluated before y, so side effects in the x expression are visible to y.
      target.shiftTo
        (x_.getDoubleValue(container,variables)
        ,y_.getDoubleValue(container,variables)
        );
    }
  }

  /**
   * Sets only the sprite's x coordinate through setX.
   */
  private static final class GoX implements SimpleStatement {
    private final ProcessDoubleAccess x_;

    public GoX(ProcessDoubleAccess x) {
      x_ = x;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goX(");
      x_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      // Nothing.
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      target.setX(x_.getDoubleValue(container,variables));
    }
  }

  /**
   * Selects a costume by a script-numbered index, rebasing by startCostumeIndex_ and logging an
   * invalid result against indexMark_.
   */
  private static final class GoCostumeByIndex
    implements SimpleStatement {
    private final ProcessIntAccess x_;
    private final int startCostumeIndex_;
    private final CompileObjectMark indexMark_;

    public GoCostumeByIndex
      (ProcessIntAccess x
      ,int startCostumeIndex
      ,CompileObjectMark indexMark
      ) {
      x_ = x;
      startCostumeIndex_ = startCostumeIndex;
      indexMark_ = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goCostumeIndex(");
      x_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    /**
     * Rebases and validates. Example: with start 1 and script value 0, newIndex is -1; if the
     * container rejects it, the message adds the base back and reports 0, the number the script
     * used. The rebased index is returned whether or not it was valid.
     */
    private int getIndex
      (IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      int newIndex = (int)x_.getIntValue(container,variables)
        - startCostumeIndex_;

      if (!container.isValidCostumeIndex(newIndex)) {
        container.logGeneralError
          ("Invalid costume index:"+
            (newIndex+startCostumeIndex_)
          ,indexMark_
          );
      }

      return newIndex;
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      int index = getIndex(container,variables);

      container.setCostumeIndex(index);
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      container.setBackdropIndex(getIndex(container,variables));
    }
  }

  /**
   * Same rebasing and validation as GoCostumeByIndex, checked with isValidCostumeIndex, but
   * applied as a backdrop index for both sprite and stage runs.
   */
  private static final class GoBackdropByIndex
    implements SimpleStatement {
    private final ProcessIntAccess x_;
    private final int startCostumeIndex_;
    private final CompileObjectMark indexMark_;

    public GoBackdropByIndex
      (ProcessIntAccess x
      ,int startCostumeIndex
      ,CompileObjectMark indexMark
      ) {
      x_ = x;
      startCostumeIndex_ = startCostumeIndex;
      indexMark_ = indexMark;
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
      pp.print("goBackdrop(");
      x_.prettyPrint(pp);
      pp.print(")").newLine();
    }

    private int getIndex
      (IRProcessEnvironment container
      ,RunnerVariablesI variables
      ) {
      int newIndex = (int)x_.getIntValue(container,variables)
        - startCostumeIndex_;

      if (!container.isValidCostumeIndex(newIndex)) {
        container.logGeneralError
          ("Invalid costume index:"+
            (newIndex+startCostumeIndex_)
          ,indexMark_
          );
      }

      return newIndex;
    }

    @Override
    public void doPrimaryUpdateSprite
      (RunnerSprite target
      ,ProcessControl currentRun
      ,SpriteContainerI container
      ,RunnerVariablesI variables
      ) {
      container.setBackdropIndex(getIndex(container,variables));
    }

    @Override
    public void doPrimaryUpdateStage
      (RunnerStage target
      ,ProcessControl currentRun
      ,StageContainerI container
      ,RunnerVariablesI variables
      ) {
      container.setBackdropIndex(getIndex(container,variables));
    }
  }

    /**
     * Asks the sprite to check whether it has hit an edge through checkIfEdgeHit; stage runs do
     * nothing.
     */
    private final static SimpleStatement CHECK_EDGE_HIT = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.checkIfEdgeHit();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("checkEdgeHit(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // do nothing
        }
    };

    /**
     * Adds the evaluated amount to the current costume index, summing in long before the int cast.
     * Example: at index 1 with adjustment 2 it requests 3. On the stage the sum becomes a backdrop
     * index.
     */
    private static final class IncreaseCostumeIndex implements SimpleStatement {

        private final ProcessIntAccess adjustment_;

        public IncreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            par.setCostumeIndex((int) (par.getThisCostumeIndex() + adjustment_.getIntValue(par, vars)));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("increaseCostumeIndex(");
            adjustment_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.setBackdropIndex((int) (par.getThisCostumeIndex() + adjustment_.getIntValue(par, vars)));
        }

    }

    /**
     * Subtracts the evaluated amount from the current costume index: at index 4 with adjustment 6
     * it requests -2, passed on unchanged. On the stage the difference becomes a backdrop index.
     */
    private static final class DecreaseCostumeIndex implements SimpleStatement {

        private final ProcessIntAccess adjustment_;

        public DecreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            par.setCostumeIndex((int) (par.getThisCostumeIndex() - adjustment_.getIntValue(par, vars)));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("decreaseCostumeIndex(");
            adjustment_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.setBackdropIndex((int) (par.getThisCostumeIndex() - adjustment_.getIntValue(par, vars)));
        }

    }

    /**
     * Selects a backdrop by evaluated name from either a sprite or the stage, passing the parse
     * mark to setBackdropByName.
     */
    private static final class GoBackdropByName implements SimpleStatement {

        private final ProcessStringAccess x_;

        private final CompileObjectMark parseMark_;

        public GoBackdropByName(ProcessStringAccess x, CompileObjectMark parseMark) {
            x_ = x;
            parseMark_ = parseMark;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goBackdropByName(");
            x_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            par.setBackdropByName(x_.getStringValue(par, vars), parseMark_);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            String name = x_.getStringValue(par, vars);
            par.setBackdropByName(name, parseMark_);
        }

    }

    /**
     * On a sprite this requests the next costume, while on the stage it requests the next
     * backdrop.
     */
    private final static SimpleStatement NEXT_COSTUME = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            par.nextCostumeRequested();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("nextCostume(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.nextBackdropRequested();
        }

    };

    /**
     * Requests the next backdrop whether a sprite or the stage runs it.
     */
    private final static SimpleStatement NEXT_BACKDROP = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            par.nextBackdropRequested();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("nextBackdrop(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.nextBackdropRequested();
        }

    };

    /**
     * Asks the container to dump variables through dumpVarsRequested.
     */
    private final static SimpleStatement DUMP_VARS = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars){
            par.dumpVarsRequested();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpVars(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars){
            par.dumpVarsRequested();
        }

    };

    /**
     * Asks the container to dump the stage's variables through dumpStageVarsRequested.
     */
    private final static SimpleStatement DUMP_STAGE_VARS = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars){
            par.dumpStageVarsRequested();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpStageVars(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.dumpStageVarsRequested();
        }

    };

    /**
     * Asks the container to dump this object's own variables through dumpMyVarsRequested.
     */
    private final static SimpleStatement DUMP_MY_VARS = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            par.dumpMyVarsRequested();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpMyVars(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.dumpMyVarsRequested();
        }

    };

    /**
     * Relative move along x through addToX; stage runs ignore it.
     */
    private final static class AddToX implements SimpleStatement {

        private final ProcessDoubleAccess xDelta_;

        public AddToX(ProcessDoubleAccess xDelta) {
            xDelta_ = xDelta;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.addToX(xDelta_.getDoubleValue(par, vars));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // ignore
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("addToX(");
            pp.print(")");
            pp.newLine();
        }

    }

    /**
     * Sets only the sprite's y coordinate through setY.
     */
    private static final class GoY implements SimpleStatement {

        private final ProcessDoubleAccess y_;

        public GoY(ProcessDoubleAccess y) {
            y_ = y;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.setY(y_.getDoubleValue(par, vars));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // ignore
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goY(");
            y_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

    }

    /**
     * Relative move along y through addToY; stage runs ignore it.
     */
    private static final class AddToY implements SimpleStatement {

        private final ProcessDoubleAccess yDelta_;

        public AddToY(ProcessDoubleAccess yDelta) {
            yDelta_ = yDelta;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.addToY(yDelta_.getDoubleValue(par, vars));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // ignore
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("addToY(");
            yDelta_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

    }

    /**
     * Makes the sprite visible; the stage update is empty.
     */
    private final static SimpleStatement SHOW_SPRITE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.setVisible(true);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("showSprite(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {

        }

    };

    /**
     * Passes the evaluated host index, cast to int, to requestJoinFoundAsync on the control;
     * sprites and the stage behave the same.
     */
    private final static class JoinFoundID implements SimpleStatement {

        private final ProcessIntAccess hostIndex_;

        public JoinFoundID(ProcessIntAccess hostIndex) {
            hostIndex_ = hostIndex;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            long index = hostIndex_.getIntValue(par, vars);
            control.requestJoinFoundAsync((int) index);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("joinFoundHost(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            long index = hostIndex_.getIntValue(par, vars);
            control.requestJoinFoundAsync((int) index);
        }

    }

    /**
     * Starts advertising on the evaluated port, cast to int, through the control for sprite and
     * stage alike.
     */
    private final static class StartAdvertiseNet implements SimpleStatement {

        private final ProcessIntAccess advertPort_;

        public StartAdvertiseNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            long port = advertPort_.getIntValue(par, vars);
            control.startAdvertise((int) port);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("startAdvertise(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            long port = advertPort_.getIntValue(par, vars);
            control.startAdvertise((int) port);
        }

    }

    /**
     * Stops advertising through the control.
     */
    private final static SimpleStatement STOP_ADVERISE_NET = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            control.stopAdvertise();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("stopAdvertise(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            control.stopAdvertise();
        }

    };

    /**
     * Starts host discovery on the evaluated port, cast to int; the field keeps the name
     * advertPort_.
     */
    private final static class StartDiscoverNet implements SimpleStatement {

        private final ProcessIntAccess advertPort_;

        public StartDiscoverNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            long port = advertPort_.getIntValue(par, vars);
            control.startHostDiscover((int) port);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("startHostDiscover(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            long port = advertPort_.getIntValue(par, vars);
            control.startHostDiscover((int) port);
        }

    }

    /**
     * Stops host discovery through the control.
     */
    private final static SimpleStatement STOP_DISCOVER_HOSTS_NET = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            control.stopHostDiscover();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("stopHostDiscover(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            control.stopHostDiscover();
        }

    };

    /**
     * Clears the found hosts through the control.
     */
    private final static SimpleStatement CLEAR_FOUND_HOSTS_NET = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            control.clearFoundHosts();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("clearFoundHosts(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            control.clearFoundHosts();
        }

    };

    /**
     * Sets the network id to the evaluated string through the control, from sprite or stage.
     */
    private final static class SetNetID implements SimpleStatement {

        private final ProcessStringAccess netIDValue_;

        public SetNetID(ProcessStringAccess netIDValue) {
            netIDValue_ = netIDValue;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            String netID = netIDValue_.getStringValue(par, vars);
            control.setNetID(netID);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setNetID(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            String netID = netIDValue_.getStringValue(par, vars);
            control.setNetID(netID);
        }

    }

    /**
     * Moves the sprite to the mouse position through shiftToMouse; stage runs do nothing.
     */
    private final static SimpleStatement GO_TO_MOUSE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.shiftToMouse();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goToMouse(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // do nothing
        }

    };

    /**
     * Turns the sprite to face the evaluated point; x is evaluated before y.
     */
    private static final class PointToXY implements SimpleStatement {

        private final ProcessDoubleAccess y_;

        private final ProcessDoubleAccess x_;

        public PointToXY(ProcessDoubleAccess x, ProcessDoubleAccess y) {
            x_ = x;
            y_ = y;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.pointTo(x_.getDoubleValue(par, vars), y_.getDoubleValue(par, vars));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {

        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToXY(");
            x_.prettyPrint(pp);
            pp.print(",");
            y_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

    }

    /**
     * Turns the sprite to face the mouse through pointToMouse.
     */
    private final static SimpleStatement POINT_TO_MOUSE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            sprite.pointToMouse();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToMouse(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // do nothing
        }

    };

    /**
     * Picks a point centred on the origin: each coordinate is a random number times the stage size
     * minus half the size. Example: width 480 and random 0.25 give x = 120 - 240 = -120. Two
     * getRandom calls are made, x first, so x and y differ.
     */
    private final static SimpleStatement POINT_TO_RANDOM = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            double stageWidth = par.getStageWidth();
            double stageHeight = par.getStageHeight();
            sprite.pointTo(par.getRandom() * stageWidth - stageWidth / 2,
                    par.getRandom() * stageHeight - stageHeight / 2);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToRandom(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // do nothing
        }

    };

    /**
     * Same random point as POINT_TO_RANDOM, but the sprite moves there with shiftTo instead of
     * turning to face it.
     */
    private final static SimpleStatement GO_TO_RANDOM = new SimpleStatement() {

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goToRandom(");
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            double stageWidth = par.getStageWidth();
            double stageHeight = par.getStageHeight();
            sprite.shiftTo(par.getRandom() * stageWidth - stageWidth / 2,
                    par.getRandom() * stageHeight - stageHeight / 2);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // do nothing
        }

    };

	/**
	 * Resets the timer through the container for sprites and the stage alike.
	 */
	private static final SimpleStatement RESET_TIMER = new SimpleStatement() {
		
		@Override
		public void doPrimaryUpdateSprite(
				RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
			container.resetTimer();
		}

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("resetTimer(");
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment,
                StageContainerI container, RunnerVariablesI variables) {
            container.resetTimer();
        }
    };

    /**
     * Hides the sprite through setVisible(false); the stage update is empty.
     */
    private static final SimpleStatement HIDE_SPRITE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            sprite.setVisible(false);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("hide(");
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment,
                StageContainerI container, RunnerVariablesI variables) {
            // Do nothing
        }

    };

    /**
     * Records a frame-ending action on the control, from sprite and stage runs alike.
     */
    private static final SimpleStatement MARK_DISPLAY_UPDATE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            environment.registerFrameEndingActionOccured();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("displayUpdated(");
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment,
                StageContainerI container, RunnerVariablesI variables) {
            environment.registerFrameEndingActionOccured();
        }

    };

	/**
	 * Stateless fixed statement; when the stage runs it the update returns null, which ends the
	 * chain at this point.
	 */
	private static final ProcessStatement DELETE_CLONE = new ProcessStatement() {

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("deleteClone(");
            pp.print(")").newLine();
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            throw Debug.finishMeMarker();
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            return null;
        }

        @Override
        public void reset() {
            // We have no state to be reset
        }

        @Override
        public ProcessStatement getResetCopy() {
            // We have no state to be reset
            return this;
        }
	    
	};

    // ANGLES

    private static final class TurnLeft implements SimpleStatement {
        /**
         * Angle for the anticlockwise turn, evaluated on each run and passed to turnLeft; stage
         * runs ignore it.
         */
        private final ProcessDoubleAccess angle_;

        public TurnLeft(ProcessDoubleAccess angle) {
            angle_ = angle;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("turnLeft(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(
                RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            final double amount = angle_.getDoubleValue(container, variables);
            sprite.turnLeft(amount);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }
    }

    /**
     * Sets the sprite's heading with setClockAngle, passing the evaluated angle unchanged; stage
     * runs ignore it.
     */
    private static final class SetHeading implements SimpleStatement {
        private final ProcessDoubleAccess angle_;

        public SetHeading(ProcessDoubleAccess angle) {
            angle_ = angle;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            sprite.setClockAngle(angle_.getDoubleValue(container, variables));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setHeading(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }

    }

    /**
     * Requests hosting on the evaluated port. The connection limit is cast to int and passed
     * through GlitterConstants.getSensibleMaxConnections before the request, while the port is
     * passed as read.
     */
    private static final class HostAsync implements SimpleStatement {

        private final ProcessIntAccess port_;
        private final ProcessIntAccess maxConnections_;

        public HostAsync(ProcessIntAccess port, ProcessIntAccess maxConnections) {
            port_ = port;
            maxConnections_ = maxConnections;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("host").print("(");
            port_.prettyPrint(pp);
            pp.print(",");
            maxConnections_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }

        /**
         * Implementation shared with stage implementation
         */
        public void doPrimaryUpdateImpl(
                ProcessControl control, IRProcessEnvironment container, RunnerVariablesI variables) {
            // The connection limit is evaluated before the port.
            int maxConnections = GlitterConstants.getSensibleMaxConnections((int) maxConnections_.getIntValue(container, variables));
            control.requestHostAsync(port_.getIntValue(container, variables), maxConnections);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl control, StageContainerI container,
                RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }
    }

    /**
     * Requests a connection on the evaluated port through the control; sprite and stage share
     * doPrimaryUpdateImpl.
     */
    private static final class ConnectAsync implements SimpleStatement {

        private final ProcessIntAccess port_;

        public ConnectAsync(ProcessIntAccess port) {
            port_ = port;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("connect").print("(");
            port_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }

        public void doPrimaryUpdateImpl(
                ProcessControl control, IRProcessEnvironment container, RunnerVariablesI variables) {
            control.requestConnectAsync(port_.getIntValue(container, variables));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl control, StageContainerI container,
                RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }
    }

    /**
     * Converts a percentage into a scale factor: 150 becomes 1.5 and 50 becomes 0.5; stage runs
     * ignore it.
     */
    private static final class SetSize implements SimpleStatement {
        private final ProcessDoubleAccess size_;

        public SetSize(ProcessDoubleAccess size) {
            size_ = size;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setSize(");
            size_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(
                RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            sprite.setScale(size_.getDoubleValue(container, variables) / 100.0);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }
    }

    /**
     * Applies the op to the current scale and the adjustment divided by 100. Example: scale 1.5
     * with ADD 20 gives 1.7; SUBTRACT 200 from scale 1.0 gives -1.0, which is passed to setScale
     * unchanged.
     */
    private static final class AdjustSize implements SimpleStatement {
        private final ProcessDoubleAccess adjustment_;
        private final BinaryOp operation_;

        public AdjustSize(ProcessDoubleAccess adjustment, BinaryOp operation) {
            adjustment_ = adjustment;
            operation_ = operation;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("adjustSize(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(
                RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            sprite.setScale(operation_.getResult(
                    sprite.getScale(),
                    adjustment_.getDoubleValue(container, variables) / 100.0));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }
    }

    // DUPLICATING

    private static final class CloneSpriteBuilder implements StatementBuilder {

        /**
         * Sprite index for the CloneSprite statements this builder forms; each forming makes a new
         * statement with its own follower.
         */
        private final BaseSpriteIndexType baseSpriteIndexType_;

        public CloneSpriteBuilder(BaseSpriteIndexType baseSpriteIndexType) {
            baseSpriteIndexType_ = baseSpriteIndexType;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new CloneSprite(baseSpriteIndexType_, nextStatement);
        }

    }

    /**
     * Requests a clone of the indexed sprite from the container and continues in the same call;
     * stage runs make the same request.
     */
    private static final class CloneSprite implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        private final BaseSpriteIndexType baseSpriteIndexType_;


        public CloneSprite(
                BaseSpriteIndexType baseSpriteIndexType, ProcessStatement nextStatement) {
            baseSpriteIndexType_ = baseSpriteIndexType;
            nextStatement_ = nextStatement;
        }

        @Override
        public void reset() {
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("cloneSprite(").pint(baseSpriteIndexType_.getValue()).print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new CloneSprite(baseSpriteIndexType_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The request is made before the follower runs, so later statements in this call see
            // it already queued.
            container.requestCloneSprite(baseSpriteIndexType_);
            return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(
                RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            container.requestCloneSprite(baseSpriteIndexType_);
            return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
        }
        
    }

    /**
     * Shared builder that makes a new CloneMe for each follower.
     */
    private static final StatementBuilder CLONE_ME_BUILDER = new StatementBuilder() {
        
        @Override
        public ProcessStatement formStatement(ProcessStatement next) {
            return new CloneMe(next);
        }
    };
    
    /**
     * Asks the container for a full clone of the running object, then continues in the same call;
     * stage runs skip the clone.
     */
    private static final class CloneMe implements ProcessStatement {

        private final ProcessStatement nextStatement_;

        public CloneMe(ProcessStatement nextStatement) {
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("cloneMe()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);

        }

        @Override
        public void reset() {
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new CloneMe(ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {

            container.doFullClone();

            return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The stage is not cloned; just move on to the next statement
            return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
        }
        
    }

    /**
     * Keeps the parse mark so each formed SimpleBreak can report where it stopped.
     */
    private static final class SimpleBreakBuilder implements StatementBuilder {

        private final CompileObjectMark parseMark_;

        public SimpleBreakBuilder(CompileObjectMark parseMark) {
            parseMark_ = parseMark;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new SimpleBreak(parseMark_, nextStatement);
        }

    }

    /**
     * Breakpoint with two phases tracked by beginPhase_. The first entry flips the flag and throws
     * BreakpointProcessException carrying the parse mark and the follower, so nothing after it
     * runs in that call. The next entry flips it back and runs the follower. reset restores the
     * first phase, and getResetCopy builds a new instance that starts there.
     */
    private static final class SimpleBreak implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        private boolean beginPhase_;
        private final CompileObjectMark parseMark_;

        public SimpleBreak(CompileObjectMark parseMark, ProcessStatement nextStatement) {
            beginPhase_ = true;
            parseMark_ = parseMark;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("simpleBreak()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            beginPhase_ = true;
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new SimpleBreak(parseMark_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {

            if (beginPhase_) {
                beginPhase_ = false;
                // The flag is cleared before throwing so that re-entering this statement takes the
                // continue branch instead of stopping again.
                throw new BreakpointProcessException(parseMark_, nextStatement_);
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(
                RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {

            if (beginPhase_) {
                beginPhase_ = false;
                throw new BreakpointProcessException(parseMark_, nextStatement_);
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
            }
        }

    }

    /**
     * Keeps the parse mark handed to requestPause by each formed SimplePause.
     */
    private static final class SimplePauseBuilder implements StatementBuilder {

        private final CompileObjectMark parseMark_;

        public SimplePauseBuilder(CompileObjectMark parseMark) {
            parseMark_ = parseMark;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new SimplePause(parseMark_, nextStatement);
        }

    }

    /**
     * Two-phase pause. The first entry bumps the yield index, requests a pause at the parse mark
     * and returns itself, so the runner resumes here; the second entry resets the flag and
     * continues. The flag is restored before continuing so the same instance pauses again when the
     * chain passes through it later, such as inside a loop body.
     */
    private static final class SimplePause implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        private boolean beginPhase_;
        private final CompileObjectMark parseMark_;

        public SimplePause(CompileObjectMark parseMark, ProcessStatement nextStatement) {
            beginPhase_ = true;
            parseMark_ = parseMark;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("simplePause()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            beginPhase_ = true;
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new SimplePause(parseMark_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                environment.requestPause(parseMark_);
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                environment.requestPause(parseMark_);
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
            }
        }
    }

    /**
     * Gives up exactly one turn: the first entry bumps the yield index and returns itself, the
     * second resets the phase and runs the follower in the same call. Restoring the flag lets a
     * loop body yield once per pass.
     */
    private static final class YieldToNextFrame implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        private boolean beginPhase_;

        public YieldToNextFrame(ProcessStatement nextStatement) {
            beginPhase_ = true;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("yield()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            beginPhase_ = true;
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new YieldToNextFrame(ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {

            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {

            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
            }
        }
    }

    /**
     * Starts a scene-setup broadcast once and then waits, bumping the yield index on each call,
     * until the tracker's isProcessesStillRunning returns false; the follower then runs in the
     * same call.
     */
    private static final class BroadcastSceneSetupAndWaitComplete implements ProcessStatement {
        private final ProcessStatement nextStatement_;
        private final SceneIndex messageIndex_;
        /**
         * Null before the broadcast and after it finishes; non-null means waiting. reset clears
         * it, so a reset instance broadcasts again.
         */
        private ProcessTrackerI tracker_;


        public BroadcastSceneSetupAndWaitComplete(SceneIndex messageIndex, ProcessStatement nextStatement) {
            messageIndex_ = messageIndex;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            // Only the following statements are printed; this statement itself leaves no trace
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new BroadcastSceneSetupAndWaitComplete(messageIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public void reset() {
            tracker_ = null;
        }

        /**
         * Returns true while this statement must stay current. The tracker is cleared on
         * completion, so the next pass through this statement, for example in a loop, broadcasts
         * again.
         */
        private boolean doUpdate(ProcessControl environment, ProcessManager manager) {
            if (tracker_ == null) {
                tracker_ = environment.sceneSetupBroadcastAndTrack(messageIndex_);
            }
            
            // Yield until there aren't any more processes running.
            if (tracker_.isProcessesStillRunning()) {
                Thread.dumpStack();
                Debug.println("Broadcast yeild:", System.currentTimeMillis());
                environment.bumpYieldIndex();
                return true;
            }
            else {
                // Move to the next step
                Debug.println("TRACKING FINISHED");
                tracker_ = null;
                return false;
            }
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(environment, manager) ? this : ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            return doUpdate(environment, parent) ? this : ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
        }
        
    }

    /**
     * Chain node for a SimpleStatement: runs the action, then the follower, within one call. It
     * has no state of its own, so reset only passes to the follower, and getResetCopy shares the
     * action while copying the rest of the chain.
     */
    private static final class SimpleProcessStatement implements ProcessStatement{

        private final SimpleStatement statement_;
        private final ProcessStatement nextStatement_;

        public SimpleProcessStatement(SimpleStatement statment, ProcessStatement nextStatement) {
            statement_ = statment;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            statement_.prettyPrint(pp);
            pp.print(";").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        /**
         * The text form lists this action and then the whole remaining chain.
         */
        public String toString() {
            return statement_ + "; " + (nextStatement_ != null ? nextStatement_.toString() : "");
        }

        public ProcessStatement getResetCopy() {
            return new SimpleProcessStatement(statement_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public void reset() {
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The action is given only the four arguments SimpleStatement takes; the manager is
            // used only for the follower.
            statement_.doPrimaryUpdateSprite(sprite, environment, container, variables);
            return doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            statement_.doPrimaryUpdateStage(stage, environment, container, variables);
            return doNext(nextStatement_, stage, environment, container, manager, variables);
        }
    }

    /******************** BROADCAST STUFF. *************************/

    private static final class BroadcastSceneStart implements ProcessStatement{

        /**
         * Fields of BroadcastSceneStart, which fires sceneStartBroadcast and moves straight on in
         * the same call; it keeps no state, so reset is empty and getResetCopy only copies the
         * follower chain.
         */
        private final ProcessStatement nextStatement_;
        private final SceneIndex messageIndex_;

        public BroadcastSceneStart(SceneIndex messageIndex,
                                   ProcessStatement nextStatement) {
            messageIndex_ = messageIndex;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcastSceneStart(")
              .pint(messageIndex_.getLookupIndex())
              .print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new BroadcastSceneStart(messageIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public void reset() {

        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            environment.sceneStartBroadcast(messageIndex_);
            return doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager parent,
                                                     RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            environment.sceneStartBroadcast(messageIndex_);
            return doNext(nextStatement_, stage, environment, container, parent, variables);
        }
    }

    /**
     * Makes a new BroadcastAndWaitComplete for each follower, since each keeps its own wait state.
     */
    private static final class BroadcastAndWaitCompleteBuilder implements StatementBuilder {

        private final MessageIndex messageIndex_;

        public BroadcastAndWaitCompleteBuilder(MessageIndex messageIndex) {
            messageIndex_ = messageIndex;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new BroadcastAndWaitComplete(messageIndex_, nextStatement);
        }
    }

    /**
     * Broadcasts and then waits for that particular broadcast to finish. The first entry sends the
     * message, stores the event fire index it gets back, bumps the yield index and returns itself;
     * later entries poll isBroadcastStillRunning for that index without bumping the yield index
     * again.
     */
    private static final class BroadcastAndWaitComplete implements ProcessStatement{

        private final ProcessStatement nextStatement_;
        private final MessageIndex messageIndex_;
        /**
         * Event fire index of the broadcast being waited on; -1 until one is sent, and reset
         * restores it.
         */
        private long currentEventFireIndex_ = -1;
        /**
         * True between sending the broadcast and seeing it finish; cleared on finish so a later
         * pass through this statement broadcasts again.
         */
        private boolean waitingOnBroadcast_ = false;

        public BroadcastAndWaitComplete(MessageIndex messageIndex,
                                     ProcessStatement nextStatement) {
            messageIndex_ = messageIndex;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcastAndWait(").pint(messageIndex_.getLookupIndex()).print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new BroadcastAndWaitComplete(messageIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public void reset() {
            currentEventFireIndex_ = -1;
            waitingOnBroadcast_ = false;
        }

        private boolean doUpdate(ProcessControl environment,
                                  ProcessManager manager) {
            /* Broadcasts with a unique 'event fire index' and keeps waiting until the environment reports that
             * the broadcast has finished.
             **/
            if (!waitingOnBroadcast_) {
                currentEventFireIndex_ = environment.messageBroadcastWithEventIndex(messageIndex_);
                waitingOnBroadcast_ = true;
                environment.bumpYieldIndex();
                return true;

            } else {
                boolean broadcastStillRunning = environment.isBroadcastStillRunning(messageIndex_, currentEventFireIndex_);
                if (broadcastStillRunning) {
                    return true;
                } else { /* We're finished. */
                    waitingOnBroadcast_ = false;
                    return false;
                }
            }
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // doUpdate returning true means keep waiting, so this statement is returned; false
            // runs the follower in the same call.
            return doUpdate(environment, manager) ? this
                                                  : doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager parent,
                                                     RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(environment, parent) ? this
                                                 : doNext(nextStatement_, stage, environment, container, parent, variables);
        }
    }

    /**
     * Fire-and-forget broadcast that continues in the same call; it yields only when the message
     * was already queued.
     */
    private static final class BroadcastSimple implements SimpleStatement{

        private final MessageIndex messageIndex_;

        public BroadcastSimple(MessageIndex messageIndex) {
            messageIndex_ = messageIndex;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcast(").pint(messageIndex_.getLookupIndex()).print(")");
        }

        /**
         * messageBroadcastSimple reports whether the message was already queued, and only then
         * does the script yield by bumping the yield index.
         */
        private final void doBroadcast(ProcessControl control) {
            boolean alreadyInQueue = control.messageBroadcastSimple(messageIndex_);
            if (alreadyInQueue) { /* The message was already queued, so yield. */
                control.bumpYieldIndex();
            }
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            doBroadcast(control);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            doBroadcast(control);
        }
    }

    /**
     * Fires sceneRootInitiateBroadcast through the control for sprite and stage alike.
     */
    private static final class BroadcastSceneRootInitiateSimple implements SimpleStatement{

        private final SceneIndex sceneIndex_;

        public BroadcastSceneRootInitiateSimple(SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            control.sceneRootInitiateBroadcast(sceneIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            control.sceneRootInitiateBroadcast(sceneIndex_);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("SceneRootInitiate(").pint(sceneIndex_.getLookupIndex()).print(")");
        }
    }

    /**
     * Sends the message over the network through messageNetBroadcast and continues at once.
     */
    private static final class NetBroadcastSimple implements SimpleStatement{

        private final MessageIndex messageIndex_;

        public NetBroadcastSimple(MessageIndex messageIndex) {
            messageIndex_ = messageIndex;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("broadcastNet(").pint(messageIndex_.getLookupIndex()).print(")");
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            control.messageNetBroadcast(messageIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            control.messageNetBroadcast(messageIndex_);
        }
    }

    /**
     * Records the scene index on the container from either a sprite or the stage.
     */
    private static final class SetSceneIndexSimple implements SimpleStatement{

        private final SceneIndex sceneIndex_;

        public SetSceneIndexSimple(SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            container.setSceneIndex(sceneIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            container.setSceneIndex(sceneIndex_);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setSceneIndex(").pint(sceneIndex_.getLookupIndex()).print(")");
        }
    }

    /**
     * Records the scene object id on a sprite's container.
     */
    private static final class SetSceneObjectUIDSimple implements SimpleStatement{

        private final GlobalSceneSpriteIndex uid_;

        public SetSceneObjectUIDSimple(GlobalSceneSpriteIndex uid) {
            uid_ = uid;
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            container.setSceneObjectUID(uid_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            // Does nothing for the stage.
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setSceneObjectUID(").pint(uid_.getLookupIndex()).print(")");
        }
    }

    /**
     * Queues a scene change on the control through queueGoScene, from sprite or stage.
     */
    private static final class GoSceneSimple implements SimpleStatement{

        private final SceneIndex sceneIndex_;

        public GoSceneSimple(SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goScene(").pint(sceneIndex_.getLookupIndex()).print(")").newLine();
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, 
                                          ProcessControl control, 
                                          SpriteContainerI container,
                                          RunnerVariablesI variables) {
            control.queueGoScene(sceneIndex_);
        }

        public void doPrimaryUpdateStage(RunnerStage stage, 
                                         ProcessControl control, 
                                         StageContainerI container,
                                         RunnerVariablesI variables) {
            control.queueGoScene(sceneIndex_);
        }
    }

    /**
     * Makes a new WaitTime for each follower, since each keeps its own timing fields.
     */
    private static final class WaitTimeBuilder implements StatementBuilder {

        private final ProcessDoubleAccess time_;

        public WaitTimeBuilder(ProcessDoubleAccess time) {
            time_ = time;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new WaitTime(time_, nextStatement);
        }

    }

    /**
     * Waits for a number of seconds measured with System.currentTimeMillis. A startTime_ of 0
     * means not started: the first entry records the time and converts the evaluated seconds to
     * milliseconds, so 1.5 becomes 1500. Each entry, including the one that finishes, bumps the
     * yield index, and on finishing both fields return to 0 so the statement can run again.
     */
    private static final class WaitTime implements ProcessStatement{

        private final ProcessDoubleAccess time_;
        private final ProcessStatement nextStatement_;
        private long startTime_ = 0;
        private long waitTime_ = 0;

        public WaitTime(ProcessDoubleAccess time, ProcessStatement nextStatement) {
            time_ = time;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("wait(");
            time_.prettyPrint(pp);
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new WaitTime(time_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // Here doUpdate returning true means done, the reverse of the broadcast statements'
            // helpers.
            return (doUpdate(environment, container, manager, variables)) ?
                    doNext(nextStatement_, sprite, environment, container, manager, variables) : this;
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables) 
                throws ProcessException, AlgorithmHaltedException {
            return (doUpdate(environment, container, manager, variables)) ?
                    doNext(nextStatement_, stage, environment, container, manager, variables) : this;
        }

        /**
         * Clearing startTime_ alone is enough: a zero start time makes the next entry recompute
         * waitTime_.
         */
        public void reset() {
            startTime_ = 0;
        }

        public boolean doUpdate(ProcessControl environment,
                                 IRProcessEnvironment container,
                                 ProcessManager manager,
                                 RunnerVariablesI variables) {

            long currentTime = System.currentTimeMillis();
            if (startTime_ == 0) {
                startTime_ = currentTime;
                // The duration is evaluated once per wait, so later changes to the expression do
                // not affect it. A value of 0 or less finishes on the first entry, and so does
                // 0.0004, since 0.4 ms truncates to 0.
                waitTime_ = (long)(1000 * time_.getDoubleValue(container, variables)) ;
            }

            long timePassed = currentTime - startTime_;
            environment.bumpYieldIndex();

            if (timePassed >= waitTime_) {
                startTime_ = 0;
                waitTime_ = 0;
                return true;
            }
            return false;
        }
    }

    /**
     * Asks the user a question and waits for the answer. The first entry starts the ask, passing
     * itself as the AskUser callback, and yields; later entries yield until askResult has stored a
     * non-null result, then clear both fields and continue in the same call.
     */
    private static final class AskNormal implements ProcessStatement, RunnerObject.AskUser{

        private final ProcessStatement nextStatement_;
        private final ProcessStringAccess text_;
        /**
         * True once startAsk has been called for the current pass.
         */
        private boolean askInitiated_ = false;
        /**
         * Answer delivered through askResult; null means still waiting.
         */
        private String foundResult_ = null;

        public AskNormal(ProcessStringAccess text, ProcessStatement nextStatement) {
            text_ = text;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("ask(");
            text_.prettyPrint(pp);
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new AskNormal(text_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(sprite, environment, container, manager, variables) ?
                    doNext(nextStatement_, sprite, environment, container, manager, variables) : this;
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables) 
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(stage, environment, container, manager, variables) ?
                    doNext(nextStatement_, stage, environment, container, manager, variables) : this;
        }

        /**
         * Clearing both fields makes the next entry start a new ask.
         */
        public void reset() {
            askInitiated_ = false;
            foundResult_ = null;
        }

        public boolean doUpdate(RunnerObject object,
                                 ProcessControl environment, 
                                 IRProcessEnvironment container,
                                 ProcessManager manager,
                                 RunnerVariablesI variables) {

            if (askInitiated_) {
                if (foundResult_ != null) {
                    askInitiated_ = false;
                    foundResult_ = null;
                    return true;
                } else {
                    environment.bumpYieldIndex();
                    return false;
                }
            } else {
                // The text is evaluated at the moment the ask starts.
                object.startAsk(text_.getStringValue(container, variables), AskNormal.this);
                askInitiated_ = true;
                environment.bumpYieldIndex();
                return false;
            }
        }

        /**
         * Callback from the object; a null result leaves the statement waiting.
         */
        public void askResult(String result) {
            foundResult_ = result;
        }
    }

    /**
     * Timed say or think. The first entry shows the text and records the start time and the
     * duration in milliseconds; once the duration has passed it clears the bubble with
     * clearSayOrThinkRequested and continues. Unlike WaitTime it bumps the yield index only while
     * still waiting, so the finishing entry does not yield.
     */
    private static final class SayNormal implements ProcessStatement{

        private final ProcessDoubleAccess time_;
        private final ProcessStatement nextStatement_;
        private long startTime_ = 0;
        private long waitTime_ = 0;
        private final ProcessStringAccess text_;
        private final boolean isThink_;

        public SayNormal(ProcessStringAccess text, ProcessDoubleAccess time, boolean isThink, ProcessStatement nextStatement) {
            text_ = text;
            time_ = time;
            isThink_ = isThink;
            nextStatement_ = nextStatement;
        }

        public void prettyPrint(PrettyPrinter pp) {
            if (isThink_) {
                pp.print("think(");
            } else {
                pp.print("say(");
            }
            text_.prettyPrint(pp);
            pp.print(",");
            time_.prettyPrint(pp);
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        public ProcessStatement getResetCopy() {
            return new SayNormal(text_, time_, isThink_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, 
                                                      ProcessControl environment,
                                                      SpriteContainerI container,
                                                      ProcessManager manager,
                                                      RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(sprite, environment, container, manager, variables) ?
                    doNext(nextStatement_, sprite, environment, container, manager, variables) : this;
        }

        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, 
                                                     ProcessControl environment,
                                                     StageContainerI container,
                                                     ProcessManager manager,
                                                     RunnerVariablesI variables) 
                throws ProcessException, AlgorithmHaltedException {
            return doUpdate(stage, environment, container, manager, variables) ?
                    doNext(nextStatement_, stage, environment, container, manager, variables) : this;
        }

        public void reset() {
            startTime_ = 0;
        }

        public boolean doUpdate(RunnerObject object,
                                 ProcessControl environment, 
                                 IRProcessEnvironment container,
                                 ProcessManager manager,
                                 RunnerVariablesI variables) {

            long currentTime = System.currentTimeMillis();
            // A startTime_ of 0 marks a fresh start, so the text is shown only once per wait.
            if (startTime_ == 0) {
                if (isThink_) {
                    object.thinkRequested(text_.getStringValue(container, variables));
                } else {
                    object.sayRequested(text_.getStringValue(container, variables));
                }
                startTime_ = currentTime;
                // The text is evaluated before the duration; 2 seconds becomes 2000 ms.
                waitTime_ = (long)(1000 * time_.getDoubleValue(container, variables)) ;
            }

            long timePassed = currentTime - startTime_;

            // The fields are cleared before continuing so a later pass through this statement
            // starts a new timed bubble.
            if (timePassed >= waitTime_) {
                startTime_ = 0;
                waitTime_ = 0;
                object.clearSayOrThinkRequested();
                return true;
            }
            environment.bumpYieldIndex();
            return false;
        }
    }

    /**
     * Makes a new GlideTo for each follower, since each keeps its own positions and times.
     */
    private static final class GlideToBuilder implements StatementBuilder {
        private final ProcessDoubleAccess time_;
        private final ProcessDoubleAccess x_;
        private final ProcessDoubleAccess y_;

        public GlideToBuilder(ProcessDoubleAccess x, ProcessDoubleAccess y, ProcessDoubleAccess time) {
            x_ = x;
            y_ = y;
            time_ = time;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new GlideTo(x_, y_, time_, nextStatement);
        }
    }
    /**
     * Moves a sprite in a straight line to a target over the given seconds, one position update
     * per call. Start and target positions are captured on the first entry, so the target
     * expressions are read once per glide.
     */
    private static final class GlideTo implements ProcessStatement
    {
        private final ProcessDoubleAccess x_;
        private final ProcessDoubleAccess y_;
        private final ProcessStatement nextStatement_;
        private long startTime_;
        private long waitTime_;
        private final ProcessDoubleAccess time_;
        private double startX_;
        private double startY_;
        private double targetX_;
        private double targetY_;

        public GlideTo(ProcessDoubleAccess x, ProcessDoubleAccess y,
                ProcessDoubleAccess time, ProcessStatement nextStatement)
        {
            this.startTime_ = 0;
            this.waitTime_ = 0;
            this.x_ = x;
            this.y_ = y;
            this.time_ = time;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("glideTo(");
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new GlideTo(this.x_, this.y_, this.time_,
                    ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            this.startTime_ = 0;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            long currentTime = System.currentTimeMillis();
            
            // A startTime_ of 0 means a new glide begins; reset sets it back to 0.
            if (this.startTime_ == 0)
            {
                this.startTime_ = currentTime;
                this.waitTime_ = (long) (1000.0 * this.time_.getDoubleValue(container, variables));
                this.startX_ = sprite.getThisSpriteX();
                this.startY_ = sprite.getThisSpriteY();
                this.targetX_ = this.x_.getDoubleValue(container, variables);
                this.targetY_ = this.y_.getDoubleValue(container, variables);
            }
            
            long timePassed = currentTime - this.startTime_;
            if (timePassed >= this.waitTime_)
            {
                this.startTime_ = 0;
                this.waitTime_ = 0;
                // The final step moves exactly to the target, so the sprite ends on it whatever
                // the last interpolated position was.
                sprite.shiftTo(this.targetX_, this.targetY_);
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager, variables);
            }
            else
            {
                // Linear interpolation: start (0,0), target (100,50), 2 seconds; at 500 ms alpha
                // is 0.25 and the sprite moves to (25,12.5). A duration of 0 or less normally
                // finishes on the first entry and jumps straight to the target.
                double alpha = ((double) timePassed) / ((double) this.waitTime_);
                sprite.shiftTo((this.targetX_ - this.startX_) * alpha + this.startX_
                        , (this.targetY_ - this.startY_) * alpha + this.startY_);
            }
            environment.bumpYieldIndex();
            return this;
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // A stage run skips the glide and continues in the same call.
            return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager, variables);
        }
    }
    /*
     * Statements
     */

    private static final class IfSimpleBuilder implements StatementBuilder
    {
        /**
         * Body block for IfSimple; it is formed with no follower only when this builder is formed.
         */
        private final ProcessBlock block_;
        private final ProcessBooleanAccess conditional_;

        public IfSimpleBuilder(ProcessBooleanAccess conditional,
                ProcessBlock block)
        {
            this.conditional_ = conditional;
            this.block_ = block;
        }

        @Override
        public String toString()
        {
            return "if(" + this.conditional_ + ") {" + this.block_
                    + "}";
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            ProcessStatement blockStatements = this.block_.formStatement(null);
            return new IfSimple(this.conditional_, blockStatements,
                    nextStatement);
        }
    }

    /**
     * If without else. The condition is evaluated once on entry; when true the body runs, possibly
     * over many calls, with currentStatement_ tracking where it stopped, and only when the body
     * returns null does the follower run. A false condition runs the follower in the same call.
     */
    private static final class IfSimple implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement trueStatements_;
        /**
         * Null when not inside the body; it becomes null again as the body finishes, so the next
         * pass re-evaluates the condition.
         */
        private ProcessStatement currentStatement_ = null;
        private final ProcessStatement nextStatement_;

        public IfSimple(ProcessBooleanAccess conditional,
                ProcessStatement trueStatements, ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.trueStatements_ = trueStatements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("if(");
            this.conditional_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.trueStatements_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new IfSimple(this.conditional_, this.trueStatements_.getResetCopy(),
                    ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            this.trueStatements_.reset();
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
            this.currentStatement_ = null;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // The condition is not checked again while the body is in progress, so changes during
            // a yield do not cut the body short.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                if (conditionalValue)
                {
                    this.currentStatement_ = this.trueStatements_;
                }
                else
                {
                    return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container,
                            manager, variables);
                }
            }
            if (this.currentStatement_ != null)
            {
                // The body returns where it wants to resume, or null once done.
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateSprite(sprite, environment, container, manager,
                                variables);
            }
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // Stage twin of the sprite update, with the same single evaluation of the condition.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                if (conditionalValue)
                {
                    this.currentStatement_ = this.trueStatements_;
                }
                else
                {
                    return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                            manager, variables);
                }
            }
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateStage(stage, environment, container, manager,
                                variables);
            }
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager,
                        variables);
            }
        }
    }

    /**
     * isUntil_ chooses WaitUntil over WaitWhile; the constructor parameter is named inUntil.
     */
    private static final class WaitWhileUntilBuilder implements StatementBuilder
    {
        private final ProcessBooleanAccess conditional_;
        private final boolean isUntil_;

        public WaitWhileUntilBuilder(ProcessBooleanAccess conditional, boolean inUntil)
        {
            this.conditional_ = conditional;
            this.isUntil_ = inUntil;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            return this.isUntil_ ? new WaitUntil(this.conditional_, nextStatement)
                    : new WaitWhile(this.conditional_, nextStatement);
        }
    }

    /**
     * Checks the condition on every entry: when true it continues in the same call, otherwise it
     * bumps the yield index and returns itself. It holds no state, so reset is empty.
     */
    private static final class WaitUntil implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement nextStatement_;

        public WaitUntil(ProcessBooleanAccess conditional,
                ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("wait until(");
            this.conditional_.prettyPrint(pp);
            pp.print(");").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new WaitUntil(this.conditional_, ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
            else
            {
                environment.bumpYieldIndex();
                return this;
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, parent,
                        variables);
            }
            else
            {
                environment.bumpYieldIndex();
                return this;
            }
        }
    }

    /**
     * Inverse of WaitUntil: it yields while the condition is true and continues in the same call
     * once it is false.
     */
    private static final class WaitWhile implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement nextStatement_;

        public WaitWhile(ProcessBooleanAccess conditional,
                ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("wait while(");
            this.conditional_.prettyPrint(pp);
            pp.print(");").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new WaitWhile(this.conditional_, ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                environment.bumpYieldIndex();
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                environment.bumpYieldIndex();
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, parent,
                        variables);
            }
        }
    }

    /**
     * Forms the loop body with no follower and wraps it together with the condition and the loop
     * kind.
     */
    private static final class WhileOrRepeatUntilBuilder implements StatementBuilder
    {
        private final ProcessBlock block_;
        private final ProcessBooleanAccess conditional_;
        private final boolean isRepeatUntil_;

        public WhileOrRepeatUntilBuilder(ProcessBooleanAccess conditional, boolean isRepeatUntil,
                ProcessBlock block)
        {
            this.conditional_ = conditional;
            this.isRepeatUntil_ = isRepeatUntil;
            this.block_ = block;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            ProcessStatement blockStatements = this.block_.formStatement(null);
            return new WhileOrRepeatUntil(this.conditional_, this.isRepeatUntil_, blockStatements,
                    nextStatement);
        }
    }

    /**
     * Shared loop for while and repeat-until. The condition is tested before the first pass and
     * again each time the body returns null. After each completed pass the loop returns itself
     * instead of starting the body at once, so every pass ends the call at least once.
     */
    private static final class WhileOrRepeatUntil implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement statements_;
        /**
         * Null when between passes or outside the loop; otherwise the body statement to resume.
         */
        private ProcessStatement currentStatement_ = null;
        private final ProcessStatement nextStatement_;
        private final boolean isRepeatUntil_;

        public WhileOrRepeatUntil(ProcessBooleanAccess conditional, boolean isRepeatUntil,
                ProcessStatement statements, ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.isRepeatUntil_ = isRepeatUntil;
            this.statements_ = statements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print(this.isRepeatUntil_ ? "repeat until(" : "while(");
            this.conditional_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.statements_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new WhileOrRepeatUntil(this.conditional_, this.isRepeatUntil_,
                    this.statements_.getResetCopy(), ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
            this.statements_.reset();
            this.currentStatement_ = null;
        }
        
        /**
         * Repeat-until stops when the condition is true, while stops when it is false. Example: a
         * while whose condition is false on entry skips the body entirely.
         */
        private final boolean isFinishedLoop(boolean conditionalValue)
        {
            if ((this.isRepeatUntil_ && conditionalValue) ||
                    ((!this.isRepeatUntil_) && (!conditionalValue)))
            {
                return true;
            }
            return false;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // Entering fresh, the condition decides whether the body starts at all.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                if (isFinishedLoop(conditionalValue))
                {
                    return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container,
                            manager, variables);
                }
                else
                {
                    this.currentStatement_ = this.statements_;
                }
            }
            if (this.currentStatement_ != null)
            {
                // On entry from a paused pass, currentStatement_ is already set and the condition
                // check above is skipped.
                this.currentStatement_ = this.currentStatement_.doPrimaryUpdateSprite(sprite, environment,
                        container, manager, variables);
                if (this.currentStatement_ != null)
                {
                    return this;
                }
                else
                {
                    // The condition is tested at the moment a pass finishes, within the same call.
                    boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                    if (isFinishedLoop(conditionalValue))
                    {
                        return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container,
                                manager, variables);
                    }
                    else
                    {
                        // The next pass starts on the following call.
                        this.currentStatement_ = this.statements_;
                        return this;
                    }
                }
            }
            else
            {
                return this;
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // Stage twin of the sprite update, with identical condition timing.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                if (isFinishedLoop(conditionalValue))
                {
                    return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                            manager, variables);
                }
                else
                {
                    this.currentStatement_ = this.statements_;
                }
            }
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_.doPrimaryUpdateStage(stage, environment,
                        container, manager, variables);
                if (this.currentStatement_ != null)
                {
                    return this;
                }
                else
                {
                    boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                    if (isFinishedLoop(conditionalValue))
                    {
                        return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                                manager, variables);
                    }
                    else
                    {
                        this.currentStatement_ = this.statements_;
                        return this;
                    }
                }
            }
            else
            {
                return this;
            }
        }
    }

    /**
     * Forms both branch blocks with no follower when this builder is formed; an empty branch
     * becomes an EmptyBlock.
     */
    private static final class IfElseBuilder implements StatementBuilder
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessBlock falseBlock_;
        private final ProcessBlock trueBlock_;

        public IfElseBuilder(ProcessBooleanAccess conditional,
                ProcessBlock trueBlock, ProcessBlock falseBlock)
        {
            this.conditional_ = conditional;
            this.trueBlock_ = trueBlock;
            this.falseBlock_ = falseBlock;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            ProcessStatement trueStatements = this.trueBlock_
                    .formStatement(null);
            ProcessStatement falseStatements = this.falseBlock_
                    .formStatement(null);
            return new IfElse(this.conditional_, trueStatements,
                    falseStatements, nextStatement);
        }
    }

    /**
     * Picks a branch once on entry and stays in it until it returns null, then runs the follower.
     * Both branches are always non-null because empty blocks form as EmptyBlock.
     */
    private static final class IfElse implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement trueStatements_;
        private final ProcessStatement falseStatements_;
        /**
         * Null outside a branch; reset sets it back so the next entry chooses again.
         */
        private ProcessStatement currentStatement_ = null;
        private final ProcessStatement nextStatement_;

        public IfElse(ProcessBooleanAccess conditional,
                ProcessStatement trueStatements,
                ProcessStatement falseStatements, ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.trueStatements_ = trueStatements;
            this.falseStatements_ = falseStatements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("if(");
            this.conditional_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.trueStatements_.prettyPrint(pp);
            pp.decreaseIndent().print("} else {").increaseIndent().newLine();
            this.falseStatements_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new IfElse(this.conditional_, this.trueStatements_.getResetCopy(),
                    this.falseStatements_.getResetCopy(), ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            this.trueStatements_.reset();
            this.falseStatements_.reset();
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
            this.currentStatement_ = null;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // The branch is chosen only when no branch is in progress, so a yield inside a branch
            // keeps it.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                this.currentStatement_ = conditionalValue ? this.trueStatements_
                        : this.falseStatements_;
            }
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateSprite(sprite, environment, container, manager,
                                variables);
            }
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                ProcessStatement nextState = ProcessBlock.doNext(this.nextStatement_, sprite, environment,
                        container, manager, variables);
                return nextState;
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                this.currentStatement_ = conditionalValue ? this.trueStatements_
                        : this.falseStatements_;
            }

            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateStage(stage, environment, container, manager,
                                variables);
            }

            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager,
                        variables);
            }
        }
    }

    /**
     * Forms the body with no follower and pairs it with the count access.
     */
    private static final class RepeatCountBuilder implements StatementBuilder
    {
        private final ProcessBlock block_;
        private final ProcessIntAccess count_;

        public RepeatCountBuilder(ProcessIntAccess count,
                ProcessBlock block)
        {
            this.count_ = count;
            this.block_ = block;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            ProcessStatement blockStatements = this.block_.formStatement(null);
            return new RepeatCount(this.count_, blockStatements, nextStatement);
        }
    }

    /**
     * Runs the body a counted number of times, evaluating the count only when loopCount_ is 0,
     * which is at the start of each full run of the loop. Each finished pass decrements loopCount_
     * and returns itself, so the next pass starts on a later call; the pass that brings it to 0
     * runs the follower in the same call.
     */
    private static final class RepeatCount implements ProcessStatement
    {
        private final ProcessStatement blockStatementBase_;
        private ProcessStatement currentStatement_;
        private final ProcessStatement nextStatement_;
        private final ProcessIntAccess count_;
        /**
         * Passes left in this run of the loop; 0 also means the count must be read again.
         */
        private int loopCount_ = 0;

        public RepeatCount(ProcessIntAccess count,
                ProcessStatement blockStatements,
                ProcessStatement nextStatement)
        {
            this.count_ = count;
            this.blockStatementBase_ = blockStatements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("repeat(");
            this.count_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.blockStatementBase_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new RepeatCount(this.count_, this.blockStatementBase_.getResetCopy(),
                    ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            this.blockStatementBase_.reset();
            this.currentStatement_ = null;
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            if (this.currentStatement_ == null)
            {
                this.currentStatement_ = this.blockStatementBase_;
                // Example: count 3 sets loopCount_ to 3; finished passes take it to 2, 1 and then
                // 0, after which the follower runs. The long count is cast to int.
                if (this.loopCount_ == 0)
                {
                    this.loopCount_ = (int) this.count_.getIntValue(container, variables);
                }
            }
            // A count of 0 or less never runs the body; both fields are cleared so a later pass
            // starts clean.
            if (this.loopCount_ <= 0)
            {
                this.currentStatement_ = null;
                this.loopCount_ = 0;
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
            this.currentStatement_ = this.currentStatement_
                    .doPrimaryUpdateSprite(sprite, environment, container, manager,
                            variables);
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                // When loopCount_ reaches 0 here it stays 0, so the next run of the loop reads the
                // count again.
                this.loopCount_--;
                if (this.loopCount_ <= 0)
                {
                    // We're done, callback to continue.
                    return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                            variables);
                }
                else
                {
                    return this;
                }
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // Stage twin of the sprite update, with identical counting.
            if (this.currentStatement_ == null)
            {
                this.currentStatement_ = this.blockStatementBase_;
                if (this.loopCount_ == 0)
                {
                    this.loopCount_ = (int) this.count_.getIntValue(container, variables);
                }
            }
            if (this.loopCount_ <= 0)
            {
                this.currentStatement_ = null;
                this.loopCount_ = 0;
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager,
                        variables);
            }

            this.currentStatement_ = this.currentStatement_
                    .doPrimaryUpdateStage(stage, environment, container, manager,
                            variables);

            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                this.loopCount_--;
                if (this.loopCount_ <= 0)
                {
                    // We're done, callback to continue.
                    return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                             manager, variables);
                }
                else
                {
                    return this;
                }
            }
        }
    }

    /**
     * Holds everything needed to describe a call, shared unchanged by every statement it forms.
     */
    private static final class CallBlockBuilder implements StatementBuilder {

        private final int blockIndex_;
        private final boolean isTurbo_;
        private final ProcessGeneralAccess runnerArgs_[];
        private final VariableSetIndex variableSetIndex_;
        private final int maxFrameCycles_;
        private final CompileObjectMark opParseMark_;

        public CallBlockBuilder(int blockIndex, int maxFrameCycles, boolean isTurbo, ProcessGeneralAccess runnerArgs[], VariableSetIndex variableSetIndex, CompileObjectMark opParseMark) {
            blockIndex_ = blockIndex;
            maxFrameCycles_ = maxFrameCycles;
            isTurbo_ = isTurbo;
            runnerArgs_ = runnerArgs;
            variableSetIndex_ = variableSetIndex;
            opParseMark_ = opParseMark;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            // isTurbo_ decides between the burst-running TurboCallBlock and the step-at-a-time
            // NormalCallBlock; only the turbo form takes maxFrameCycles.
            return isTurbo_ ?
                  new TurboCallBlock(blockIndex_, maxFrameCycles_, runnerArgs_, variableSetIndex_, nextStatement, opParseMark_)
                : new NormalCallBlock(blockIndex_, runnerArgs_, variableSetIndex_, nextStatement, opParseMark_)
            ;
        }

    }

    /**
     * Makes the child scope for a call: asks the parent for a sub-scope child sized to the
     * argument count, then evaluates each argument in the caller's scope and writes it into slot i
     * of the new set. Example: two arguments fill slots 0 and 1; all are evaluated against the
     * parent variables, so one argument cannot see another's value.
     */
    private static final RunnerVariablesI createBlockVariables(ProcessGeneralAccess[] runnerArgs, VariableSetIndex variableSetIndex, RunnerVariablesI parentVariables, IRProcessEnvironment environment, CompileObjectMark opParseMark) {
        final int numberOfArgs = runnerArgs.length;
        RunnerVariablesI childVariables = parentVariables.getSubScopeVariablesChild(variableSetIndex, numberOfArgs);
        for (int i =0; i < numberOfArgs; i ++) {
            runnerArgs[i].getGeneralValueInto(environment, parentVariables, childVariables.getFileVariableForWrite(variableSetIndex, i, opParseMark));
        }
        return childVariables;
    }

    /**
     * Calls a numbered block with one body update per call. The body is fetched fresh from the
     * manager and the child scope is built on first entry; both are kept until the body returns
     * null or throws StopScriptException. The follower then runs with the caller's variables in
     * the same call.
     */
    private static final class NormalCallBlock implements ProcessStatement {

        private final int blockIndex_;
        private final ProcessStatement nextStatement_;
        private ProcessStatement currentStatement_;
        private final ProcessGeneralAccess runnerArgs_[];
        private final VariableSetIndex variableSetIndex_;
        /**
         * Scope for the call in progress; null between calls.
         */
        private RunnerVariablesI currentChildVariables_;
        private final CompileObjectMark opParseMark_;

        public NormalCallBlock(int blockIndex, ProcessGeneralAccess runnerArgs[], VariableSetIndex variableSetIndex, ProcessStatement nextStatement, CompileObjectMark opParseMark) {
            blockIndex_ = blockIndex;
            runnerArgs_ = runnerArgs;
            variableSetIndex_ = variableSetIndex;
            nextStatement_ = nextStatement;
            opParseMark_ = opParseMark;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("normalCall(");
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        /**
         * Only acts when no call is in progress, so arguments are evaluated once per call even
         * when the body yields many times.
         */
        private final void setup(IRProcessEnvironment container, ProcessManager manager, RunnerVariablesI parentVariables) {
            if (currentStatement_ == null) {
                currentStatement_ = manager.getFreshBlockStatement(blockIndex_, runnerArgs_);
                currentChildVariables_ = createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            setup(container, manager, parentVariables);
            try {
                currentStatement_ = currentStatement_.doPrimaryUpdateStage(stage,  environment,  container,  manager,currentChildVariables_);
            } catch (StopScriptException e) {
                // A StopScriptException from inside the body is treated as returning from the
                // block, not as ending the caller.
                currentStatement_ = null;
            }
            if (currentStatement_ == null) {
                // Dropping the child scope here lets the next pass through this statement build a
                // new one.
                currentChildVariables_ = null;
                return doNext(nextStatement_, stage, environment, container,  manager, parentVariables);
            }
            return this;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            setup(container, manager, parentVariables);
            try {
                currentStatement_ = currentStatement_.doPrimaryUpdateSprite(sprite,  environment,  container,  manager,currentChildVariables_);
            } catch (StopScriptException e) {
                currentStatement_ = null;
            }
            if (currentStatement_ == null) {
                currentChildVariables_ = null;
                return doNext(nextStatement_, sprite, environment, container,  manager, parentVariables);
            }
            return this;
        }

        @Override
        public void reset() {
            // The body in progress is reset before it is dropped.
            if (currentStatement_ != null) {
                currentStatement_.reset();
            }
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
            currentStatement_ = null;
        }
        @Override
        public ProcessStatement getResetCopy() {
            // A copy starts with no body and no child scope, sharing only the immutable call
            // description.
            return new NormalCallBlock(blockIndex_, runnerArgs_, variableSetIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_), opParseMark_);
        }
        
    }

    /**
     * Fast call: in one call it keeps stepping the body until the body finishes, maxIteration_
     * steps have run, or the yield index changes. Example: with maxFrameCycles 1000 and a body
     * that never yields, up to 1000 update calls run before this statement returns itself to
     * continue later.
     */
    private static final class TurboCallBlock implements ProcessStatement {

        private final int blockIndex_;
        private final ProcessStatement nextStatement_;
        private ProcessStatement currentStatement_;
        private final ProcessGeneralAccess runnerArgs_[];
        private final VariableSetIndex variableSetIndex_;
        private RunnerVariablesI currentChildVariables_;
        private final int maxIteration_;
        private final CompileObjectMark opParseMark_;

        public TurboCallBlock(int blockIndex, int maxFrameCycles, ProcessGeneralAccess runnerArgs[], VariableSetIndex variableSetIndex, ProcessStatement nextStatement, CompileObjectMark opParseMark) {
            blockIndex_ = blockIndex;
            runnerArgs_ = runnerArgs;
            maxIteration_ = maxFrameCycles;
            variableSetIndex_ = variableSetIndex;
            nextStatement_ = nextStatement;
            opParseMark_ = opParseMark;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("turboCallBlock();").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            // As in NormalCallBlock, body and child scope are created only when no call is in
            // progress.
            if (currentStatement_ == null) {
                currentStatement_ = manager.getFreshBlockStatement(blockIndex_, runnerArgs_);
                currentChildVariables_ = createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
            }
            ProcessStatement statement = currentStatement_;
            RunnerVariablesI childVariables = currentChildVariables_;
            try {
                int count = 0;
                final int maxCount = maxIteration_;
                final long initialYieldIndex = environment.getYieldIndex();
                // The display update index is saved before the burst and written back afterwards
                // with resetDisplayUpdateIndex, so the burst leaves it where it started.
                final long initialDisplayUpdateIndex = stage.getDisplayUpdateIndex();
                // Stopping when the yield index moves means a body statement that yields, such as
                // a wait or pause, still hands control back to the runner.
                while (statement != null && count < maxCount && environment.getYieldIndex() == initialYieldIndex) {
                    statement = statement.doPrimaryUpdateStage(stage,  environment,  container,  manager,childVariables);
                    count ++;
                }
                stage.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
                currentStatement_ = statement;
            } catch (StopScriptException e) {
                // As in NormalCallBlock, StopScriptException ends only the call.
                statement = null;
                currentStatement_ = null;
            }
            // A non-null statement means the body still has work, either paused by a yield or cut
            // off by the step limit.
            if (statement != null) {
                return this;
            }
            
            return doNext(nextStatement_, stage, environment, container,  manager, parentVariables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            if (currentStatement_ == null) {
                currentStatement_ = manager.getFreshBlockStatement(blockIndex_, runnerArgs_);
                currentChildVariables_ = createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
            }
            ProcessStatement statement = currentStatement_;
            RunnerVariablesI childVariables = currentChildVariables_;
            try {
                int count = 0;
                final int maxCount = maxIteration_;
                final long initialYieldIndex = environment.getYieldIndex();
                // Sprite twin of the stage burst, saving and restoring the sprite's display update
                // index.
                final long initialDisplayUpdateIndex = sprite.getDisplayUpdateIndex();
                while (statement != null && count < maxCount && environment.getYieldIndex() == initialYieldIndex) {
                    statement = statement.doPrimaryUpdateSprite(sprite,  environment,  container,  manager,childVariables);
                    count ++;
                }
                sprite.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
                currentStatement_ = statement;
            } catch (StopScriptException e) {
                statement = null;
                currentStatement_ = null;
            }
            if (statement != null) {
                return this;
            }
            
            return doNext(nextStatement_, sprite, environment, container,  manager, parentVariables);
        }

        @Override
        public void reset() {
            // Reset drops the call in progress and its scope entirely, so the next entry starts a
            // new call.
            currentStatement_ = null;
            currentChildVariables_ = null;
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }
        @Override
        public ProcessStatement getResetCopy() {
            return new TurboCallBlock(blockIndex_, maxIteration_, runnerArgs_, variableSetIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_), opParseMark_);
        }
        
    }

    /**
     * Forms the forever body with no follower and links the given follower, which Forever never
     * reaches.
     */
    private static final class ForeverBuilder implements StatementBuilder {

        private final ProcessBlock block_;

        public ForeverBuilder(ProcessBlock block) {
            block_ = block;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            ProcessStatement blockStatements = block_.formStatement(null);
            return new Forever(blockStatements, nextStatement);
        }

    }

    /**
     * Runs its body over and over and never finishes: whenever the body returns null, the next
     * call starts it again from blockStatementBase_. Its update always returns itself, so its
     * follower, though linked and reset, is never run. A body of simple statements only makes one
     * full pass per call.
     */
    private static final class Forever implements ProcessStatement {

        private final ProcessStatement blockStatementBase_;
        /**
         * Null at the start of each pass; otherwise the body statement to resume.
         */
        private ProcessStatement currentStatement_;
        private final ProcessStatement nextStatement_;

        public Forever(ProcessStatement blockStatements, ProcessStatement nextStatement) {
            blockStatementBase_ = blockStatements;
            nextStatement_ = nextStatement;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("forever {").increaseIndent().newLine();
            blockStatementBase_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            blockStatementBase_.reset();
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
            currentStatement_ = null;
        }
        @Override
        public ProcessStatement getResetCopy() {
            return new Forever(blockStatementBase_.getResetCopy(), ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
            if (currentStatement_ == null) {
                currentStatement_ = blockStatementBase_;
            }
            currentStatement_ = currentStatement_.doPrimaryUpdateSprite(sprite,  environment,  container, manager,variables);
            return this;
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
            if (currentStatement_ == null) {
                currentStatement_ = blockStatementBase_;
            }
            currentStatement_ = currentStatement_.doPrimaryUpdateStage(stage, environment, container, manager,variables);
            return this;
        }
    }

    /**
     * Writes the value into the root file variable the control finds by index.
     */
    public void addFileVariableSetter(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
        addSimple(new FileVariableSetX(variableName, variableIndex, generalValueCreator));
    }

    /**
     * Writes into the root file variable of the current scope rather than through the control.
     */
    public void addLocalFileVariableSetter(VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
        addSimple(new LocalFileVariableSet(variableIndex, generalValueCreator));
    }

    /**
     * Writes into whatever variable value the access returns.
     */
    public void addFileVariableSetter(ProcessGeneralAccess variableAccess, ProcessGeneralAccess generalValueCreator) {
        addSimple(new FileVariableSetViaAccess(variableAccess, generalValueCreator));
    }

    /**
     * Writes into a variable of another object, found through control.getObjectVariables.
     */
    @Deprecated public void addIndirectFileVariableSetter(ObjectIndex objectIndex, int variableIndex, ProcessGeneralAccess generalValueCreator) {
        addSimple(new IndirectFileVariableSet(objectIndex, variableIndex, generalValueCreator));
    }

    /**
     * Writes into a slot of a numbered variable set in the current scope, the same path
     * createBlockVariables uses for call arguments.
     */
    public void addGeneralVariableSetter(VariableSetIndex variableSetIndex, int variableIndex, ProcessGeneralAccess generalValueCreator, CompileObjectMark opParseMark) {
        addSimple(new GeneralVariableSet(variableSetIndex, variableIndex, generalValueCreator, opParseMark));
    }

    /**
     * Evaluates the value straight into the slot returned by variables.getRootFileVariable, on
     * sprites and the stage alike.
     */
    private static final class LocalFileVariableSet implements SimpleStatement {

        private final VariableIndex variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;

        public LocalFileVariableSet(VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variable(").pint(variableIndex_.getLookupIndex()).print(")").newLine();
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getRootFileVariable(variableIndex_));
        }
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getRootFileVariable(variableIndex_));
        }
    }

    /**
     * Evaluates the value straight into the root file variable returned by
     * control.getRootFileVariable.
     */
    private static final class FileVariableSetX implements SimpleStatement {

        private final VariableIndex variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;
        private final String variableName_;

        public FileVariableSetX(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
            variableName_ = variableName;
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableX(").pint(variableIndex_.getLookupIndex()).print(")").newLine();
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getRootFileVariable(variableIndex_));
        }
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getRootFileVariable(variableIndex_));
        }
    }

    /**
     * Evaluates the value into the target that variableAccess_ yields.
     */
    private static final class FileVariableSetViaAccess implements SimpleStatement {

        private final ProcessGeneralAccess generalValueCreator_;
        private final ProcessGeneralAccess variableAccess_;

        public FileVariableSetViaAccess(ProcessGeneralAccess variableAccess, ProcessGeneralAccess generalValueCreator) {
            variableAccess_ = variableAccess;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableX(");
            variableAccess_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            // This relies on the access returning the stored value object, since the write goes
            // into whatever it returns.
            generalValueCreator_.getGeneralValueInto(container, variables, variableAccess_.getGeneralValue(container, variables));
        }
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variableAccess_.getGeneralValue(container, variables));
        }
    }

    /**
     * Looks up another object's variables by objectIndex_ and writes into its root file variable
     * at a plain int index.
     */
    private static final class IndirectFileVariableSet implements SimpleStatement {

        private final int variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;
        private final ObjectIndex objectIndex_;

        public IndirectFileVariableSet(ObjectIndex objectIndex, int variableIndex, ProcessGeneralAccess generalValueCreator) {
            objectIndex_ = objectIndex;
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableIndirect(").pint(variableIndex_).print(")").newLine();
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getObjectVariables(objectIndex_).getRootFileVariable(variableIndex_));
        }

        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getObjectVariables(objectIndex_).getRootFileVariable(variableIndex_));
        }
    }

    /**
     * Resolves the target through getFileVariableForWrite with the set index, slot number and
     * parse mark, then evaluates the value into it.
     */
    private static final class GeneralVariableSet implements SimpleStatement {

        private final int variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;
        private final VariableSetIndex variableSetIndex_;
        private final CompileObjectMark opParseMark_;

        public GeneralVariableSet(VariableSetIndex variableSetIndex, int variableIndex, ProcessGeneralAccess generalValueCreator, CompileObjectMark opParseMark) {
            variableSetIndex_ = variableSetIndex;
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
            opParseMark_ = opParseMark;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableGeneral(").pint(variableIndex_).print(")").newLine();
        }

        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getFileVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
        }

        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getFileVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
        }
    }

    public void addFileVariableSetIsVisible(VariableIndex variableIndex, boolean isVisible) {
        Debug.finishMeMarker();
    }}
