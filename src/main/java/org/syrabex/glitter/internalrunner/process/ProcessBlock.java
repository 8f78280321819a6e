package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.FixedDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.util.ProcessStatementList;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Collects the statements of one process through the add methods. Most actions are
 * SimpleStatements that run once and pass control on, wrapped by SimpleStatementBuilder.
 * Statements that must hold the next statement themselves, such as say or think with a duration,
 * ask, wait and glide, get their own builders. Delete-clone and stop-all-scripts are fixed
 * statements with no successor.
 */
public class ProcessBlock {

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
            // The text is evaluated when the statement runs, not when it is built, so each run
            // sees the current variable values.
            sprite.sayRequested(value_.getStringValue(container, variables));
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.sayRequested(value_.getStringValue(container, variables));
        }
        
    }
    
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
            // The text is evaluated at run time against the current container and variables.
            sprite.thinkRequested(value_.getStringValue(container, variables));
        }

        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.thinkRequested(value_.getStringValue(container, variables));
        }
        
    }
    
    private static final class MoveForward implements SimpleStatement {
        
        private final ProcessDoubleAccess distance_;
        
        public MoveForward(final ProcessDoubleAccess distance) {
            distance_ = distance;
        }
        
        /**
         * Movement applies only to sprites, so the stage version does nothing.
         */
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            // TODO : Warning?
        }
        
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            sprite.moveForward(distance_.getDoubleValue(container, variables));
        }

        @Override
        public void prettyPrint(final PrettyPrinter pp) {
            pp.print("moveForward(");
            distance_.prettyPrint(pp);
            pp.print(")").newLine();
        }

    }
    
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
            // Passes the change amount to the sprite, which keeps the resulting pen size. This
            // statement holds only the adjustment.
            sprite.changePenSize(sizeValue_.getDoubleValue(container, variables));
        }
        
    }
    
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
            // Passes the shade adjustment to the sprite, and the sprite holds the current shade.
            sprite.changePenShade(value_.getDoubleValue(container, variables));
        }
        
    }
    
    private static final class SimpleStatementBuilder implements StatementBuilder {
        
        private final SimpleStatement statement_;
        
        public SimpleStatementBuilder(final SimpleStatement statement) {
            statement_ = statement;
        }
        
        /**
         * Wraps the shared SimpleStatement in a new SimpleProcessStatement on every call, so the
         * wrapper carries the link to the next statement. This is why the stateless singletons
         * below can appear in many chains at once.
         */
        @Override
        public ProcessStatement formStatement(final ProcessStatement nextStatement) {
            return new SimpleProcessStatement(statement_, nextStatement);
        }
        
    }
    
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
     * Holds no fields, so one shared instance serves every block that sets this rotation style.
     * The other constant SimpleStatements below follow the same rule, and any per-use state added
     * to them would be shared across all chains.
     */
    private static final SimpleStatement NO_ROTATE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // Sprite-only action, so the stage override below is empty.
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

    private static final SimpleStatement STAMP_COSTUME = new SimpleStatement() {
        
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // Sprite-only action, so the stage override below is empty.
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

    private static final class LayerStep implements SimpleStatement {
        
        private final ProcessIntAccess stepAmount_;
        private final boolean isRaiseForward_;
        
        /**
         * The direction is fixed when the statement is built. Only the step count is read at run
         * time.
         */
        public LayerStep(final ProcessIntAccess stepAmount, final boolean isRaiseForward) {
            stepAmount_ = stepAmount;
            isRaiseForward_ = isRaiseForward;
        }
        
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // The count is read as a long and narrowed to int before use. Java keeps only the low
            // 32 bits, so a value of 4294967297 arrives as 1.
            final long stepCount = stepAmount_.getIntValue(container, variables);
            // True raises the sprite through the layers and false lowers it. prettyPrint prints
            // stepForwards or stepBack from the same flag, so the two must stay in step.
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
            pp.print(isRaiseForward_ ? "stepForwards" : "stepBack").print("(");
            stepAmount_.prettyPrint(pp);
            pp.print(")").newLine();
        }
    };
    
    private static final SimpleStatement TO_FRONT = new SimpleStatement() {
        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // Sprite-only action, so the stage override below is empty.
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
        
        // One of the few simple statements that also acts on the stage, clearing the stage's
        // graphics instead of doing nothing.
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.clearGraphics();
        }
    };
    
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
        
        // Like clear graphics, this applies to the stage as well as to sprites.
        @Override
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables) {
            stage.clearEffects();
        }
    };
    
    private static final SimpleStatement LEFT_RIGHT_ROTATE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables) {
            // Sprite-only action, so the stage override below is empty.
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
        
        /**
         * Used by the size adjustments. SUBTRACT is not commutative: getResult(100, 20) is 80, but
         * getResult(20, 100) is -80.
         */
        public abstract double getResult(double a, double b);
    }
    
    /**
     * Chain of statement builders, newest first. Null means the block is empty. It is only ever
     * replaced by a longer list, never shortened.
     */
    private ProcessStatementList statements_;
    
    public ProcessBlock() {

        // Logs a debug line on every construction.
        Debug.println("OLD PROCESS BLOCK");
    }
    
    private final void addStatement(final StatementBuilder builder) {
        // Each add pushes a new builder onto the front of the list, with the earlier list as its
        // tail. The head is therefore always the most recently added statement, and statements_
        // stays null until the first add.
        statements_ = new ProcessStatementList(builder, statements_);
    }
    
    /**
     * Adds a statement that never links to whatever follows it. The builder ignores the
     * nextStatement it is handed and returns the same instance on every call. Only the
     * delete-clone and stop-all-scripts statements use this, so nothing added after them is
     * reached through their link.
     */
    private final void addFixedStatement(final ProcessStatement statement) {
        statements_ = new ProcessStatementList(new StatementBuilder() {
            @Override
            public ProcessStatement formStatement(final ProcessStatement nextStatement) {
                return statement;
            }
        }, statements_);
    }
    
    private final void addSimple(final SimpleStatement statement) {
        // Every simple statement goes through SimpleStatementBuilder, so it always runs and then
        // continues to the next statement.
        addStatement(new SimpleStatementBuilder(statement));
    }
    
    public void addMoveForward(final double distance) {
        // Wraps the constant in a fixed access so that a literal distance runs through the same
        // MoveForward path as a computed one.
        addSimple(new MoveForward(new FixedDoubleAccess(distance, null)));
    }

    public void addPrint(final ProcessGeneralAccess[] valuesAccess) {
        // Print and LPrint build the same Print class and differ only in the flag, false here and
        // true in addLPrint.
        addSimple(new Print(valuesAccess, false));
    }

    public void addMark(final MarkIndex index, final String label,
            final ProcessGeneralAccess valueAccess, final BPTypeI valueType,
            final CompileObjectMark parseMark) {
        addSimple(new Mark(index, label, valueAccess, parseMark));
    }

    public void addLPrint(final ProcessGeneralAccess[] valuesAccess) {
        addSimple(new Print(valuesAccess, true));
    }
    
    public void addSay(final ProcessStringAccess value, final ProcessDoubleAccess duration) {
        // Unlike addSaySimple, this hands the next statement straight to SayNormal instead of
        // wrapping a SimpleStatement. The false flag selects say, and addThink passes true to the
        // same class.
        addStatement((nextStatement) -> new SayNormal(value, duration, false, nextStatement));
    }
    
    public void addAsk(final ProcessStringAccess value) {
        addStatement((nextStatement) -> new AskNormal(value, nextStatement));
    }
    
    public void addThink(final ProcessStringAccess value, final ProcessDoubleAccess duration) {
        // Same class as addSay, with the flag set to true for think.
        addStatement((nextStatement) -> new SayNormal(value, duration, true, nextStatement));
    }
    
    public void addSaySimple(final ProcessStringAccess valueAccess) {
        addSimple(new SaySimple(valueAccess));
    }
    
    public void addThinkSimple(final ProcessStringAccess valueAccess) {
        addSimple(new ThinkSimple(valueAccess));
    }
    
    public void addSetNoRotationStyle() {
        addSimple(NO_ROTATE);
    }
    
    public void addSetNormalRotationStyle() {
        addSimple(NORMAL_ROTATE);
    }
    
    public void addSetLeftRightRotationStyle() {
        addSimple(LEFT_RIGHT_ROTATE);
    }
    
    public void addPenUp() {
        addSimple(PEN_UP);
    }

    public void addStampCurrentCostume() {
        addSimple(STAMP_COSTUME);
    }
    
    public void addToFront() {
        addSimple(TO_FRONT);
    }
    
    public void addToBack() {
        addSimple(TO_BACK);
    }
    
    public void addLayerBackward(final ProcessIntAccess layerCountAccess) {
        // False selects lowering in LayerStep.
        addSimple(new LayerStep(layerCountAccess, false));
    }
    
    public void addLayerForward(final ProcessIntAccess layerCountAccess) {
        // True selects raising in LayerStep.
        addSimple(new LayerStep(layerCountAccess, true));
    }
    
    public void addPenDown() {
        addSimple(PEN_DOWN);
    }
    
    public void addChangePenShade(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenShade(adjust));
    }
    
    public void addChangePenHue(final ProcessDoubleAccess adjust) {
        // The hue variants differ only in the number and flag passed to ChangePenHue. The S2 form
        // passes 200 and true, and the plain form passes 100 and false. The set-hue methods pairs
        // them the same way.
        addSimple(new ChangePenHue(adjust, 100, false));
    }
    
    public void addChangePenHueS2(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenHue(adjust, 200, true));
    }
    
    public void addChangePenSize(final ProcessDoubleAccess adjust) {
        addSimple(new ChangePenSize(adjust));
    }
    
    public void addSetPenSize(final ProcessDoubleAccess size) {
        addSimple(new SetPenSize(size));
    }
    
    public void addSetPenHue(final ProcessDoubleAccess size) {
        // Mirrors the change-hue pair: 100 and false here, 200 and true for the S2 form.
        addSimple(new SetPenHue(size, 100, false));
    }
    
    public void addSetPenHueS2(final ProcessDoubleAccess size) {
        addSimple(new SetPenHue(size, 200, true));
    }
    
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
    
    public void addSetPenShade(final ProcessDoubleAccess size) {
        addSimple(new SetPenShade(size));
    }
    
    public void addSetPenColour(final ProcessGeneralAccess colour) {
        addSimple(new SetPenColour(colour));
    }
    
    public void addClearGraphics() {
        addSimple(CLEAR_GRAPHICS);
    }
    
    public void addSetGhost(final ProcessDoubleAccess ghostEffectValue) {
        addSimple(new SetGhost(ghostEffectValue));
    }
    
    public void addSetBrightnessEffect(final ProcessDoubleAccess effectValue) {
        addSimple(new SetBrightnessEffect(effectValue));
    }
    
    public void addSetColourEffect(final ProcessDoubleAccess effectValue) {
        addSimple(new SetColourEffect(effectValue));
    }
    
    public void addClearEffects() {
        addSimple(CLEAR_EFFECT);
    }
    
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
     * Overload taking a computed distance. The double overload above ends in the same MoveForward
     * statement.
     */
    public void addMoveForward(final ProcessDoubleAccess distance) {
        addSimple(new MoveForward(distance));
    }

    public void addWaitTime(final ProcessDoubleAccess time) {
        // Waiting needs its own builder rather than a SimpleStatement, so the wait statement is
        // formed around the next statement.
        addStatement(new WaitTimeBuilder(time));
    }
    
    public void addGlideTo(final ProcessDoubleAccess x, final ProcessDoubleAccess y,
            final ProcessDoubleAccess time) {
        // Glide is built through its own builder for the same reason as wait.
        addStatement(new GlideToBuilder(x, y, time));
    }
    
    public void addGoTo(final ProcessDoubleAccess x, final ProcessDoubleAccess y) {
        addSimple(new GoTo(x, y));
    }

    public void addSetX(final ProcessDoubleAccess x) {
        addSimple(new GoX(x));
    }


    public void addGoToSprite(final BaseSpriteIndexType spriteIndex) {
        addSimple(new GoToSprite(spriteIndex));
    }

    public void addPointToSprite(final BaseSpriteIndexType spriteIndex) {
        addSimple(new PointToSprite(spriteIndex));
    }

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

    public void addPointToXY(final ProcessDoubleAccess x, final ProcessDoubleAccess y) {
        addSimple(new PointToXY(x, y));
    }

    public void addAddToX(final ProcessDoubleAccess xDelta) {
        addSimple(new AddToX(xDelta));
    }

    public void addAddToY(final ProcessDoubleAccess yDelta) {
        addSimple(new AddToY(yDelta));
    }

    public void addSetY(final ProcessDoubleAccess y) {
        addSimple(new GoY(y));
    }

    public void addSetHeading(final ProcessDoubleAccess angle) {
        addSimple(new SetHeading(angle));
    }

    public void addSet100ScaledSize(final ProcessDoubleAccess size) {
        addSimple(new SetSize(size));
    }

	public void addIncrease100ScaledSize(final ProcessDoubleAccess adjustment) {
        // ADD here and SUBTRACT in the decrease method are the only difference between the two
        // size adjustments.
        addSimple(new AdjustSize(adjustment, BinaryOp.ADD));
	}

    public void addDecrease100ScaledSize(final ProcessDoubleAccess adjustment) {
        // Same AdjustSize statement as the increase, and only the operation differs.
        addSimple(new AdjustSize(adjustment, BinaryOp.SUBTRACT));
    }

	public void addHostAsync(final ProcessIntAccess port, final ProcessIntAccess maxConnections) {
        // Both values are read through int accesses when the statement runs, not when it is added.
        addSimple(new HostAsync(port, maxConnections));
	}

    public void addConnectAsync(final ProcessIntAccess port) {
        // The port is read through an int access when the statement runs.
        addSimple(new ConnectAsync(port));
    }
    
    public void addDisplayUpdate() {
        addSimple(MARK_DISPLAY_UPDATE);
    }

    public void addTurnLeft(final ProcessDoubleAccess angle) {
        addSimple(new TurnLeft(angle));
    }

    public void addCheckEdgeBounce() {
        addSimple(CHECK_EDGE_HIT);
    }

    public void addDeleteClone() {
        // Fixed statement, so nothing added after it in this block is linked from it.
        addFixedStatement(DELETE_CLONE);
    }

    public void addResetTimer() {
        addSimple(RESET_TIMER);
    }

    public void addHideSprite() {
        addSimple(HIDE_SPRITE);
    }

    public void addShowSprite() {
        addSimple(SHOW_SPRITE);
    }

    public void addStopAllObjectScripts() {
        // Fixed statement, so nothing added after it in this block is linked from it.
        addFixedStatement(STOP_ALL_OBJECT_SCRIPTS);
    }

    /**
     * One instantaneous action. Every implementation must handle both a sprite and the stage. The
     * sprite-only actions leave the stage method empty, so running one on the stage does nothing.
     * Every prettyPrint shown ends its output with newLine.
     */
    private interface SimpleStatement {
        
        public void doPrimaryUpdateSprite(final RunnerSprite sprite, final ProcessControl control,
                final SpriteContainerI container, final RunnerVariablesI variables);
        
        public void doPrimaryUpdateStage(final RunnerStage stage, final ProcessControl control,
                final StageContainerI container, final RunnerVariablesI variables);
        
        public void prettyPrint(final PrettyPrinter pp);
        
    }
    
}
