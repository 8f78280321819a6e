package org.syrabex.glitter.internalrunner.process;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * This class holds the simple statement kinds. Unchanging statements are shared singletons.
 * Statements with operands are small immutable classes whose operands are evaluated on each run,
 * never cached.
 */
public class ProcessBlock {

    /**
     * This is one executable statement. Each statement prints itself and has two run paths: one
     * for a sprite and one for the stage. Every implementation must supply both paths, even if one
     * does nothing.
     */
    private interface SimpleStatement {

        public void prettyPrint(PrettyPrinter pp);

        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars);

        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars);

    }

    /**
     * Edge checking only applies to sprites. On the stage this is a no-op.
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
     * The index is fixed at construction. Both the sprite and the stage change the backdrop
     * through the container, so a sprite can switch the shared backdrop.
     */
    private static final class GoBackdropByDirectIndex implements SimpleStatement {

        private final int frameIndex_;

        public GoBackdropByDirectIndex(int frameIndex) {
            frameIndex_ = frameIndex;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goBackdrop(").pint(frameIndex_);
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // A sprite sets the backdrop through its container rather than on itself.
            par.setBackdropIndex(frameIndex_);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.setBackdropIndex(frameIndex_);
        }

    }

    private static final class AddToCostumeIndex implements SimpleStatement {

        private final ProcessIntAccess adjustment_;

        public AddToCostumeIndex(ProcessIntAccess x) {
            adjustment_ = x;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The adjustment is narrowed to int before the addition, so a value outside int range
            // wraps on its own first. The current index is read before the adjustment is
            // evaluated, because Java evaluates operands left to right. For example, index 2 plus
            // adjustment 3 gives 5.
            par.setCostumeIndex(par.getThisCostumeIndex() + (int) adjustment_.getIntValue(par, vars));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("addToCosutme(");
            adjustment_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            par.setBackdropIndex(par.getThisCostumeIndex() + (int) adjustment_.getIntValue(par, vars));
        }

    }

    private static final class IncreaseCostumeIndex implements SimpleStatement {

        private final ProcessIntAccess adjustment_;

        public IncreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // Unlike AddToCostumeIndex, the sum is computed first and only the result is narrowed
            // to int. For example, index 4 plus adjustment 1 gives 5. No range check is done here,
            // so any result is handed to setCostumeIndex unchanged.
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

    private static final class DecreaseCostumeIndex implements SimpleStatement {

        private final ProcessIntAccess adjustment_;

        public DecreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // No clamping is done here. Index 1 minus adjustment 3 passes -2 to setCostumeIndex,
            // and the container decides what that means.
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

    private static final class GoCostumeByName implements SimpleStatement {

        private final ProcessStringAccess x_;

        private final CompileObjectMark parseMark_;

        public GoCostumeByName(ProcessStringAccess x, CompileObjectMark parseMark) {
            x_ = x;
            parseMark_ = parseMark;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The name is re-evaluated on every run, so a changing string selects a different
            // costume. The parse mark fixed at construction is forwarded with each lookup.
            par.setCostumeByName(x_.getStringValue(par, vars), parseMark_);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goCostumeByName(");
            x_.prettyPrint(pp);
            pp.print(")");
            pp.newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // On the stage, a costume statement acts on backdrops, so the name is resolved as a
            // backdrop.
            par.setBackdropByName(x_.getStringValue(par, vars), parseMark_);
        }

    }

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
            // Even from a sprite, this acts on the backdrop through the container, not on the
            // sprite's costume.
            par.setBackdropByName(x_.getStringValue(par, vars), parseMark_);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // The name is evaluated once and then used, the same as in the sprite path.
            String name = x_.getStringValue(par, vars);
            par.setBackdropByName(name, parseMark_);
        }

    }

    /**
     * This only calls the container's request method; the statement itself does not touch the
     * index.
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
            // On the stage, "next costume" is mapped onto the backdrop request, matching
            // NEXT_BACKDROP.
            par.nextBackdropRequested();
        }

    };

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
     * The sprite and stage paths make the same container call. Which variables are dumped is
     * decided by the container.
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
     * This is the same on both paths; the request goes to the container either way.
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
     * This is the same on both paths, like the other dump statements.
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
     * Movement statements act only on the sprite. Their stage paths do nothing, so running them on
     * the stage is silently ignored rather than an error.
     */
    private final static class AddToX implements SimpleStatement {

        private final ProcessDoubleAccess xDelta_;

        public AddToX(ProcessDoubleAccess xDelta) {
            xDelta_ = xDelta;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The delta is a double, evaluated on each run and added to the current x.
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

    private static final class GoY implements SimpleStatement {

        private final ProcessDoubleAccess y_;

        public GoY(ProcessDoubleAccess y) {
            y_ = y;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // This sets an absolute y position, unlike AddToY, which adds the evaluated delta to
            // the current y.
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
     * The stage has no visibility to change, so its path is empty.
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

    private final static class JoinFoundID implements SimpleStatement {

        private final ProcessIntAccess hostIndex_;

        public JoinFoundID(ProcessIntAccess hostIndex) {
            hostIndex_ = hostIndex;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The host index is evaluated on every run, and the long result is narrowed to int. A
            // value outside int range keeps only its low 32 bits instead of failing.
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

    private final static class StartAdvertiseNet implements SimpleStatement {

        private final ProcessIntAccess advertPort_;

        public StartAdvertiseNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The port is evaluated on every run and narrowed to int in the same way. No range
            // check is made here before it is passed to startAdvertise.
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
     * The network statements ignore whether they run on a sprite or the stage. Both paths forward
     * to the same ProcessControl call.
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

    private final static class StartDiscoverNet implements SimpleStatement {

        private final ProcessIntAccess advertPort_;

        public StartDiscoverNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The value is evaluated on every run and narrowed to int before being passed to
            // startHostDiscover. No port range check is made here.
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
     * This is identical on both paths and only forwards the request to ProcessControl.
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

    private final static class SetNetID implements SimpleStatement {

        private final ProcessStringAccess netIDValue_;

        public SetNetID(ProcessStringAccess netIDValue) {
            netIDValue_ = netIDValue;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The ID string is evaluated on every run and forwarded as is, with no checks here.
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
     * Mouse tracking applies to sprites only; the stage path does nothing.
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

    private static final class PointToXY implements SimpleStatement {

        private final ProcessDoubleAccess y_;

        private final ProcessDoubleAccess x_;

        public PointToXY(ProcessDoubleAccess x, ProcessDoubleAccess y) {
            x_ = x;
            y_ = y;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            // The x expression is evaluated before the y expression. This matters if either access
            // has side effects, such as drawing random numbers. The fields are declared y first,
            // but the constructor and this call keep the x, y order.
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
     * Only sprites have a direction to turn, so the stage path is empty.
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

    private final static SimpleStatement POINT_TO_RANDOM = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI par, RunnerVariablesI vars) {
            double stageWidth = par.getStageWidth();
            double stageHeight = par.getStageHeight();
            // The first getRandom call is used for x and the second for y, in Java's left-to-right
            // argument order. Swapping them changes which draw lands on which axis. The formula
            // maps 0 to -width/2 and 1 to +width/2, centred on the origin. For example, with width
            // 480 and a draw of 0.25, x is 120 - 240 = -120.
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
            // This uses the same centred mapping as POINT_TO_RANDOM, with x drawn before y. The
            // result is used to move the sprite rather than to turn it. For example, with height
            // 360 and a draw of 0.75, y is 270 - 180 = 90.
            sprite.shiftTo(par.getRandom() * stageWidth - stageWidth / 2,
                    par.getRandom() * stageHeight - stageHeight / 2);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI par, RunnerVariablesI vars) {
            // do nothing
        }

    };

}
