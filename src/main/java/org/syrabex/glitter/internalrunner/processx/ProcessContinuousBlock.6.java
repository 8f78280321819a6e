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
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

// Continuous statements for sprites and stages: costume index and name changes, position changes,
// edge checks, and network advertise, discover, join and net ID operations.
public class ProcessContinuousBlock {

    /**
     * Common type for every statement in this class. Each one has four entry points: sprite and
     * stage under the ProcessControl path, and sprite and stage under the GGThread path. All four
     * must stay in step so a script acts the same whichever path runs it.
     */
    private interface SimpleStatement extends ProcessStatementXContinuous {
        @Override
        void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                      ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException;
    }


    /**
     * Moves the costume index forward by the evaluated adjustment. A negative adjustment moves it
     * back. The argument is evaluated once per run, at the time the statement runs.
     */
    private static final class IncreaseCostumeIndex implements SimpleStatement {

        private final ProcessIntAccess adjustment_;

        public IncreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // The sum is narrowed with an (int) cast, so a result outside the int range wraps
            // instead of clamping. For example, 2147483647 + 1 gives -2147483648. No bounds check
            // is made here, so the index handed on may be negative or past the last costume.
            container.setCostumeIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("increaseCostumeIndex(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {

            // On a stage the new backdrop index is built from the stage container's
            // getThisCostumeIndex plus the adjustment, then narrowed to int as on the sprite side.
            container.setBackdropIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            // The GGThread path evaluates the adjustment against the thread rather than against a
            // variables object. The arithmetic matches the other path.
            container.setCostumeIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(thread, container)));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setBackdropIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(thread, container)));
        }
    }

    /**
     * Mirror of IncreaseCostumeIndex with the adjustment subtracted. An index of 2 with an
     * adjustment of 5 gives -3, which is passed on unchanged.
     */
    private static final class DecreaseCostumeIndex implements SimpleStatement {
        private final ProcessIntAccess adjustment_;

        public DecreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // Subtraction happens before the (int) cast, so the same wrapping applies at the
            // bottom of the int range.
            container.setCostumeIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("decreaseCostumeIndex(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            container.setBackdropIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setCostumeIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(thread, container)));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setBackdropIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(thread, container)));
        }
    }

    /**
     * Selects a costume by its evaluated name rather than by index. On a stage the same name is
     * applied to the backdrop.
     */
    private static final class GoCostumeByName implements SimpleStatement {
        private final ProcessStringAccess x_;
        /**
         * The parse mark is handed to the container with every name lookup. This class never reads
         * it.
         */
        private final CompileObjectMark parseMark_;

        public GoCostumeByName(ProcessStringAccess x, CompileObjectMark parseMark) {
            x_ = x;
            parseMark_ = parseMark;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // The name is evaluated fresh on each run, so a name built from variables can select a
            // different costume each time.
            container.setCostumeByName(x_.getStringValue(container, variables), parseMark_);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goCostumeByName(");
            x_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {

            container.setBackdropByName(x_.getStringValue(container, variables), parseMark_);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            container.setCostumeByName(x_.getStringValue(thread, container), parseMark_);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            container.setBackdropByName(x_.getStringValue(thread, container), parseMark_);
        }
    }

    /**
     * Selects a backdrop by name. The sprite entry points also change the backdrop through the
     * sprite's own container, so a sprite script can switch the backdrop too.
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
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            container.setBackdropByName(x_.getStringValue(container, variables), parseMark_);
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {

            final String name = x_.getStringValue(container, variables);
            container.setBackdropByName(name, parseMark_);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setBackdropByName(x_.getStringValue(thread, container), parseMark_);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            final String name = x_.getStringValue(thread, container);

            container.setBackdropByName(name, parseMark_);
        }
    }

    /**
     * Moves the sprite horizontally by a relative amount. Stages have no position, so both stage
     * entry points do nothing rather than fail.
     */
    private static final class AddToX implements SimpleStatement {
        private final ProcessDoubleAccess xDelta_;

        public AddToX(ProcessDoubleAccess xDelta) {
            xDelta_ = xDelta;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {
            // The delta is a double, so fractional moves are passed through without rounding here.
            sprite.addToX(xDelta_.getDoubleValue(container, variables));
        }

        /**
         * Intentionally empty: on a stage this statement is a no-op.
         */
        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.addToX(xDelta_.getDoubleValue(thread, container));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("addToX(");
            pp.print(")").newLine();
        }

    }

    /**
     * Sets the sprite's y to an absolute value, unlike AddToY, which adds to the current y. Stage
     * entry points do nothing.
     */
    private static final class GoY implements SimpleStatement {
        private final ProcessDoubleAccess y_;

        public GoY(ProcessDoubleAccess y) {
            y_ = y;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goY(");
            y_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        /**
         * Intentionally empty: on a stage this statement is a no-op.
         */
        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {
            sprite.setY(y_.getDoubleValue(container, variables));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.setY(y_.getDoubleValue(thread, container));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }

    }

    /**
     * Moves the sprite vertically by a relative amount. A yDelta of -2.5 lowers y by 2.5 on each
     * run. Stage entry points do nothing.
     */
    private static final class AddToY implements SimpleStatement {
        private final ProcessDoubleAccess yDelta_;

        public AddToY(ProcessDoubleAccess yDelta) {
            yDelta_ = yDelta;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("addToY(");
            yDelta_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        /**
         * Intentionally empty: on a stage this statement is a no-op.
         */
        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {


            sprite.addToY(yDelta_.getDoubleValue(container, variables));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.addToY(yDelta_.getDoubleValue(thread, container));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }

    }

    /**
     * Holds no state and takes no argument, so one shared instance serves every use. Only sprites
     * are checked, and the stage entry points do nothing.
     */
    private static final SimpleStatement CHECK_EDGE_HIT = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            sprite.checkIfEdgeHit();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("checkEdgeHit(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.checkIfEdgeHit();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }
    };

    /**
     * Starts advertising on the evaluated port. Network state lives in ProcessControl on one path
     * and in the thread's environment on the other, never in the sprite or stage, so sprite and
     * stage entry points do the same thing.
     */
    private static final class StartAdvertiseNet implements SimpleStatement {
        private final ProcessIntAccess advertPort_;

        public StartAdvertiseNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // The port is read as a long and narrowed with (int) before the call. A value outside
            // the int range wraps, and no port range check is made here.
            final long port = advertPort_.getIntValue(container, variables);
            control.startAdvertise((int) port);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("startAdvertise(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final long port = advertPort_.getIntValue(container, variables);
            control.startAdvertise((int) port);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            // On the GGThread path the call goes to thread.getEnvironment() instead of a
            // ProcessControl. Keep both targets in step when changing one.
            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startAdvertise((int) port);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startAdvertise((int) port);
        }
    }

    /**
     * Holds no state and takes no argument, so one shared instance serves every use. Sprite and
     * stage both stop advertising in the same way.
     */
    private static final SimpleStatement STOP_ADVERISE_NET = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            control.stopAdvertise();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("stopAdvertise(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

        	control.stopAdvertise();
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().stopAdvertise();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {
        	thread.getEnvironment().stopAdvertise();
        }
    };

    /**
     * Starts host discovery on the evaluated port. The port is narrowed to int as in
     * StartAdvertiseNet, with the same wrapping and no range check.
     */
    private static final class StartDiscoverNet implements SimpleStatement {
        private final ProcessIntAccess advertPort_;

        public StartDiscoverNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // Evaluated on each run, so a port held in a variable takes its current value.
            final long port = advertPort_.getIntValue(container, variables);
            control.startHostDiscover((int) port);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("startHostDiscover(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final long port = advertPort_.getIntValue(container, variables);
            control.startHostDiscover((int) port);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startHostDiscover((int) port);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startHostDiscover((int) port);
        }
    }

    /**
     * Asks to join one of the found hosts by index. The index is evaluated, narrowed to int and
     * handed on without a range check. The call name marks the join as a request, and this
     * statement does not wait for or check its outcome.
     */
    private static final class JoinFoundID implements SimpleStatement {
        private final ProcessIntAccess hostIndex_;

        public JoinFoundID(ProcessIntAccess hostIndex) {
            hostIndex_ = hostIndex;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // The index is read as a long, so a value beyond the int range wraps when cast. For
            // example, 4294967296 becomes 0.
            final long index = hostIndex_.getIntValue(container, variables);
            control.requestJoinFoundAsync((int) index);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("joinFoundHost(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final long index = hostIndex_.getIntValue(container, variables);
            control.requestJoinFoundAsync((int) index);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long index = hostIndex_.getIntValue(thread, container);
            thread.getEnvironment().requestJoinFoundAsync((int) index);

        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long index = hostIndex_.getIntValue(thread, container);
            thread.getEnvironment().requestJoinFoundAsync((int) index);
        }
    }

    /**
     * Sets the network ID to the evaluated string. Sprite and stage entry points behave the same
     * because the ID belongs to the control or environment, not to the sprite or stage.
     */
    private static final class SetNetID implements SimpleStatement {
        private final ProcessStringAccess netIDValue_;

        public SetNetID(ProcessStringAccess netIDValue) {
            netIDValue_ = netIDValue;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // The string is passed on as evaluated. An empty string is not filtered here.
            final String netID = netIDValue_.getStringValue(container, variables);
            control.setNetID(netID);

        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setNetID(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final String netID = netIDValue_.getStringValue(container, variables);
            control.setNetID(netID);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            final String netID = netIDValue_.getStringValue(thread, container);
            thread.getEnvironment().setNetID(netID);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {

            final String netID = netIDValue_.getStringValue(thread, container);
            thread.getEnvironment().setNetID(netID);
        }
    }

    /**
     * Holds no state and takes no argument, so one shared instance serves every use. It stops host
     * discovery from any sprite or stage.
     */
    private static final SimpleStatement STOP_DISCOVER_HOSTS_NET = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            control.stopHostDiscover();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("stopHostDiscover(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

        	control.stopHostDiscover();
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().stopHostDiscover();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().stopHostDiscover();
        }
    };

    /**
     * Holds no state and takes no argument, so one shared instance serves every use. Clearing
     * found hosts changes which host a later join index refers to.
     */
    private static final SimpleStatement CLEAR_FOUND_HOSTS_NET = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // Run this before a new discovery when old entries should not be joinable by index.
            control.clearFoundHosts();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("clearFoundHosts(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

        	control.clearFoundHosts();
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().clearFoundHosts();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().clearFoundHosts();
        }
    };

}
