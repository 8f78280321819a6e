package org.syrabex.glitter.internalrunner.processx;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Holds the built-in continuous statements. Each one runs through two paths that must stay in
 * step: the doContinuousUpdate* methods, which take ProcessControl, the container and the variable
 * set, and the doGG* methods, which take a GGThread. Changing one path without the other makes a
 * statement behave differently depending on which runner executes it.
 */
public class ProcessContinuousBlock {

    /**
     * Every statement here supports both sprite and stage, and declares the checked exceptions
     * that the sprite update may throw. Implementations that cannot fail leave out the throws
     * clause.
     */
    private interface SimpleStatement extends ProcessStatementXContinuous {

        public void doContinuousUpdateSprite(RunnerSprite sptr, ProcessControl pctrl,
                SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) throws ProcessException, AlgorithmHaltedException;

    }

    /**
     * This is a stateless singleton, so one shared instance serves every sprite that runs the
     * statement. The other constants below follow the same rule.
     */
    private static final SimpleStatement GO_TO_MOUSE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // shiftToMouse moves the sprite itself. POINT_TO_MOUSE only turns it to face the
            // mouse.
            sptr.shiftToMouse();
        }

        public void prettyPrint(PrettyPrinter pp) {
            // Statements with no arguments print an empty pair of parentheses, then a new line.
            pp.print("goToMouse(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.shiftToMouse();
        }

    };

    /**
     * Turns the sprite toward a point whose coordinates are computed each time the statement runs.
     * A stage has no heading, so the stage methods do nothing.
     */
    private static final class PointToXY implements SimpleStatement {

        private final ProcessDoubleAccess y_;
        private final ProcessDoubleAccess x_;

        /**
         * The constructor takes x before y, even though the fields are declared the other way
         * round. Only the constructor's parameter order decides which accessor gives which
         * coordinate.
         */
        public PointToXY(ProcessDoubleAccess x, ProcessDoubleAccess y) {

            x_ = x;
            y_ = y;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Java evaluates arguments left to right, so x_ is always read before y_. This matters
            // if either accessor has side effects, for example a random value.
            sptr.pointTo(x_.getDoubleValue(spproc, vars),
                    y_.getDoubleValue(spproc, vars));
        }

        /**
         * Prints "pointToXY(" followed by x, a comma, y and ")", then a new line. Nothing else is
         * printed, so the printed form depends on each accessor's own prettyPrint.
         */
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToXY(");
            x_.prettyPrint(pp);
            pp.print(",");
            y_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // x_ is read before y_, the same as on the non-GG path.
            sptr.pointTo(x_.getDoubleValue(thread, spproc),
                    y_.getDoubleValue(thread, spproc));
        }

    }

    private static final SimpleStatement POINT_TO_MOUSE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.pointToMouse();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToMouse(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.pointToMouse();
        }

    };

    private static final SimpleStatement POINT_TO_RANDOM = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            // The random point is centred on the origin: each coordinate is random * size - size /
            // 2. With a width of 480, a draw of 0.25 gives 120 - 240 = -120, and a draw of 0 gives
            // -240. If getRandom returns values in [0, 1), x falls in [-240, 240). Java evaluates
            // arguments left to right, so x always takes the first random draw and y the second.
            sptr.pointTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToRandom(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            // This must stay identical to the doContinuousUpdateSprite formula above, so that both
            // paths aim at the same range of points.
            sptr.pointTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

    };

    private static final SimpleStatement GO_TO_RANDOM = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            // This uses the same centred formula as POINT_TO_RANDOM, but shiftTo moves the sprite
            // to the point instead of turning it toward the point. x takes the first random draw
            // and y the second.
            sptr.shiftTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goToRandom(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            // This must stay identical to the doContinuousUpdateSprite formula above, so that both
            // paths move the sprite within the same range.
            sptr.shiftTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

    };

    /**
     * A stage has no visibility to change, so only the sprite methods act.
     */
    private static final SimpleStatement SHOW_SPRITE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setVisible(true);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("showSprite(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setVisible(true);
        }

    };

    private static final SimpleStatement NEXT_COSTUME = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // The stage form of nextCostume asks for the next backdrop rather than a costume.
            spproc.nextBackdropRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.nextCostumeRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("nextCostume(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextBackdropRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextCostumeRequested();
        }

    };

    private static final SimpleStatement NEXT_BACKDROP = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.nextBackdropRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Even when a sprite runs this, the request is for the stage backdrop, not the
            // sprite's costume. It goes through the sprite's own container.
            spproc.nextBackdropRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("nextBackdrop(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextBackdropRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextBackdropRequested();
        }

    };

    /**
     * The stage and sprite forms both only raise a request on the container. Nothing is printed
     * here.
     */
    private static final SimpleStatement DUMP_ALL_VARS = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpVarsRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpVarsRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpVars(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpVarsRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpVarsRequested();
        }

    };

    /**
     * This is the same request on either path, whether a stage or a sprite runs it.
     */
    private static final SimpleStatement DUMP_STAGE_VARS = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpStageVarsRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpStageVarsRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpStageVars(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpStageVarsRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpStageVarsRequested();
        }

    };

    /**
     * The request goes to the container of whichever stage or sprite is running, so "my" refers to
     * that container.
     */
    private static final SimpleStatement DUMP_MY_VARS = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpMyVarsRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpMyVarsRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpMyVars(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpMyVarsRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpMyVarsRequested();
        }

    };

    /**
     * The container resets the timer, so a stage and a sprite both call resetTimer the same way.
     */
    private static final SimpleStatement RESET_TIMER = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.resetTimer();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.resetTimer();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("resetTimer(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.resetTimer();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.resetTimer();
        }

    };

    /**
     * A stage has no visibility to change, so the stage methods do nothing. The sprite methods set
     * visible to false.
     */
    private static final SimpleStatement HIDE_SPRITE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setVisible(false);
        }

        public void prettyPrint(PrettyPrinter pp) {
            // The printed name is "hide", not "hideSprite".
            pp.print("hide(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setVisible(false);
        }

    };

    private static final SimpleStatement MARK_DISPLAY_UPDATE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Records that this step ends the frame. The GG path records the same event through
            // the thread's environment, not through ProcessControl.
            pctrl.registerFrameEndingActionOccured();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            pctrl.registerFrameEndingActionOccured();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("displayUpdated(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // This is the GG counterpart of pctrl.registerFrameEndingActionOccured(). Both sprite
            // and stage call it, because display updates apply to either.
            thread.getEnvironment().registerFrameEndingActionOccured();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().registerFrameEndingActionOccured();
        }

    };

    /**
     * Holds only a final accessor and no per-run state, so one instance can be shared. The angle
     * is recomputed on every run.
     */
    private static final class TurnLeft implements SimpleStatement {

        private final ProcessDoubleAccess angle_;

        public TurnLeft(ProcessDoubleAccess angle) {

            angle_ = angle;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // The angle is read before the turn, so an accessor that reads this sprite's own state
            // sees the value from before the turn.
            double amount = angle_.getDoubleValue(spproc, vars);
            sptr.turnLeft(amount);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("turnLeft(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            double amount = angle_.getDoubleValue(thread, spproc);
            sptr.turnLeft(amount);
        }

    }

    /**
     * A heading goes through setClockAngle, while SetAngle goes through setNormalAngle. These two
     * setters are separate, so swapping them changes which angle convention is applied.
     */
    private static final class SetHeading implements SimpleStatement {

        private final ProcessDoubleAccess heading_;

        public SetHeading(ProcessDoubleAccess heading) {

            heading_ = heading;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setClockAngle(heading_.getDoubleValue(spproc, vars));
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setHeading(");
            heading_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setClockAngle(heading_.getDoubleValue(thread, spproc));
        }

    }

    /**
     * Sets the angle through setNormalAngle. See SetHeading for the clock-angle form.
     */
    private static final class SetAngle implements SimpleStatement {

        private final ProcessDoubleAccess angle_;

        public SetAngle(ProcessDoubleAccess angle) {

            angle_ = angle;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setNormalAngle(angle_.getDoubleValue(spproc, vars));
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setAngle(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setNormalAngle(angle_.getDoubleValue(thread, spproc));
        }

    }

}
