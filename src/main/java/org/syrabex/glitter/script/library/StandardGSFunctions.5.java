package org.syrabex.glitter.script.library;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.SoundAccessExpressionI;
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

// Nested classes that wrap Glitter library functions as expressions or statements, covering colour
// and sprite touching and distance checks, sound playback, random and maths helpers, session queries,
// and pointing, moving and gliding commands.
public class StandardGSFunctions {

    /**
     * Base for statements that are not added to an immediate command set. Subclasses write to the
     * blueprint data themselves in executeToBlueprint.
     */
    private abstract static class SimpleNonImmediateStatement extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
        private final String glitterFunctionName_;

        protected SimpleNonImmediateStatement(String glitterFunctionName) {
            this.glitterFunctionName_ = glitterFunctionName;
        }

        @Override
        public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return this;
        }

        @Override
        public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
        }
    }

    static final class TouchingColourStringValueCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI targetColourExpression_;
        private final CompileObjectMark parseMark_;

        TouchingColourStringValueCall(CompiledAppExpressionI targetColourExpression, CompileObjectMark parseMark) {
            this.targetColourExpression_ = targetColourExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // The string and int variants report the same function name, so an error message does
            // not show which variant was chosen.
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingColor");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI colourValue = targetColourExpression_.calculateBlueprintValue(environment, callback);
            // The parse mark goes into the node so problems found later can point back to the
            // source call.
            return new StandardBPExpressions.TouchingColourStringValue(colourValue, parseMark_);
        }
    }

    static final class TouchingColourIntValueCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI targetColourExpression_;
        private final CompileObjectMark parseMark_;

        TouchingColourIntValueCall(CompiledAppExpressionI targetColourExpression, CompileObjectMark parseMark) {
            this.targetColourExpression_ = targetColourExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // Same error name as the string variant. The two classes differ only in which
            // blueprint node they build.
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingColor");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI colourValue = targetColourExpression_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.TouchingColourIntValue(colourValue, parseMark_);
        }
    }

    private static final class ColourTouchingColourCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI myColourExpression_;
        private final CompiledAppExpressionI otherColourExpression_;
        private final CompileObjectMark parseMark_;

        private ColourTouchingColourCall(CompiledAppExpressionI myColourExpression, CompiledAppExpressionI otherColourExpression, CompileObjectMark parseMark) {
            this.myColourExpression_ = myColourExpression;
            this.otherColourExpression_ = otherColourExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("colorTouchingColor");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The first colour is evaluated before the second. A halt in the first means the
            // second is never evaluated and no node is built.
            BPItemI myColourValue = myColourExpression_.calculateBlueprintValue(environment, callback);
            BPItemI otherColourValue = otherColourExpression_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.ColourTouchingColour(myColourValue, otherColourValue, parseMark_);
        }
    }

    static final class DistanceToSpriteCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final SpriteAccessExpressionI targetSpriteExpression_;

        DistanceToSpriteCall(SpriteAccessExpressionI targetSpriteExpression) {
            this.targetSpriteExpression_ = targetSpriteExpression;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("distanceTo");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // Only the sprite expression and environment are passed on. The callback is not used,
            // and this call keeps no parse mark.
            return targetSpriteExpression_.createDistanceTo(environment);
        }
    }

    static final class AppPlaySoundAndWaitWithStringCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI targetSoundNameExpression_;
        private final CompileObjectMark parseMark_;

        AppPlaySoundAndWaitWithStringCall(CompiledAppExpressionI targetSoundNameExpression, CompileObjectMark parseMark) {
            // The name given to super is only used in the error raised if this is used as an
            // expression.
            super("playSoundAndWait");
            this.targetSoundNameExpression_ = targetSoundNameExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI nameValue = targetSoundNameExpression_.calculateBlueprintValue(data, algorithmCallback);
            // The and-wait form goes straight to the blueprint data rather than to the current
            // immediate command set, matching the other non-immediate statements in this class.
            data.addPlaySoundAndWaitString(nameValue, parseMark_);
        }
    }

    static final class AppPlaySoundWithStringCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI targetSoundNameExpression_;
        private final CompileObjectMark parseMark_;

        AppPlaySoundWithStringCall(CompiledAppExpressionI targetSoundNameExpression, CompileObjectMark parseMark) {
            super("playSound");
            this.targetSoundNameExpression_ = targetSoundNameExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI nameValue = targetSoundNameExpression_.calculateBlueprintValue(data, algorithmCallback);
            // Unlike the and-wait variant, plain playSound is appended to the current immediate
            // command set, which is first marked as a general app target using this call's parse
            // mark.
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addPlaySoundString(nameValue, parseMark_);
        }
    }

    public static final class PlaySoundAndWaitCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final SoundAccessExpressionI soundExpression_;
        private final CompileObjectMark parseMark_;

        public PlaySoundAndWaitCall(SoundAccessExpressionI soundExpression, CompileObjectMark parseMark) {
            super("playSoundAndWait");
            this.soundExpression_ = soundExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // The sound expression builds the play-and-wait entry itself. This node only supplies
            // the data and its parse mark.
            soundExpression_.createPlayAndWaitSound(data, parseMark_);
        }
    }

    public static final class PlaySoundCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final SoundAccessExpressionI soundExpression_;
        private final CompileObjectMark parseMark_;

        public PlaySoundCall(SoundAccessExpressionI soundExpression, CompileObjectMark parseMark) {
            super("playSound");
            this.soundExpression_ = soundExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // As with PlaySoundAndWaitCall, the sound expression decides how the play command is
            // recorded.
            soundExpression_.createPlaySound(data, parseMark_);
        }
    }

    static final class DistanceToSpriteCallWithString extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI targetSpriteNameExpression_;
        private final CompileObjectMark parseMark_;

        DistanceToSpriteCallWithString(CompiledAppExpressionI targetSpriteNameExpression, CompileObjectMark parseMark) {
            this.targetSpriteNameExpression_ = targetSpriteNameExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("distanceTo");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI spriteNameValue = targetSpriteNameExpression_.calculateBlueprintValue(environment, callback);
            // The sprite is looked up by its evaluated name inside the blueprint node, not at
            // compile time, so the name may be any expression.
            return new StandardBPExpressions.DistanceToSpriteViaName(spriteNameValue, parseMark_);
        }
    }

    private static final class DistanceToMouseCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        /**
         * Shared stateless instance. Every evaluation returns the same blueprint constant, so one
         * object serves all call sites.
         */
        public static final DistanceToMouseCall INSTANCE = new DistanceToMouseCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("mouseDistance");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The constant is returned as is. No argument is evaluated and the callback is not
            // used.
            return StandardBPExpressions.DISTANCE_TO_MOUSE;
        }
    }

    private static final class TouchingEdgeCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        /**
         * Shared stateless instance, like DistanceToMouseCall.
         */
        public static final TouchingEdgeCall INSTANCE = new TouchingEdgeCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingEdge");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_TOUCHING_EDGE;
        }
    }

    private static final class GetUserNameCall extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {
        /**
         * Shared stateless instance. It extends AbstractGeneralExpression rather than
         * AbstractAppExpression, unlike most calls here.
         */
        public static final GetUserNameCall INSTANCE = new GetUserNameCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("getUserName");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.GET_USER_NAME;
        }
    }

    public static final class GetFoundHostCountCall extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final GetFoundHostCountCall INSTANCE = new GetFoundHostCountCall();

        /**
         * The private constructor keeps INSTANCE the only instance of this public class.
         */
        private GetFoundHostCountCall() {
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("foundHostCount");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.FOUND_HOST_COUNT;
        }
    }

    private static final class IsCloneCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        /**
         * Shared stateless instance. isServer and isClient below follow the same pattern.
         */
        public static final IsCloneCall INSTANCE = new IsCloneCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("isClone");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_CLONE;
        }
    }

    private static final class IsServerCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final IsServerCall INSTANCE = new IsServerCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("isServer");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_SERVER;
        }
    }

    private static final class IsClientCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final IsClientCall INSTANCE = new IsClientCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("isClient");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_CLIENT;
        }
    }

    private static final class RandomIntCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI from_;
        private final CompiledAppExpressionI to_;

        private RandomIntCall(CompiledAppExpressionI from, CompiledAppExpressionI to) {
            this.from_ = from;
            this.to_ = to;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("randomInt");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // from is evaluated before to. The values are passed on unchanged, so ordering and
            // bounds rules belong to RandomValueRangeInt.
            BPItemI fromValue = from_.calculateBlueprintValue(environment, callback);
            BPItemI toValue = to_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.RandomValueRangeInt(fromValue, toValue);
        }
    }

    private static final class RandomDoubleCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI from_;
        private final CompiledAppExpressionI to_;

        private RandomDoubleCall(CompiledAppExpressionI from, CompiledAppExpressionI to) {
            this.from_ = from;
            this.to_ = to;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // The floating-point form is named "random", not "randomDouble", in errors.
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("random");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI fromValue = from_.calculateBlueprintValue(environment, callback);
            BPItemI toValue = to_.calculateBlueprintValue(environment, callback);
            // Bounds are forwarded unchanged to the float range node. No parse mark is kept for
            // this call.
            return new StandardBPExpressions.RandomValueRangeFloat(fromValue, toValue);
        }
    }

    private static final class PowerCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;
        private final CompileObjectMark parseMark_;

        private PowerCall(CompiledAppExpressionI x, CompiledAppExpressionI y, CompileObjectMark parseMark) {
            this.x_ = x;
            this.y_ = y;
            this.parseMark_ = parseMark;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI xValue = x_.calculateBlueprintValue(environment, algorithmCallback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, algorithmCallback);
            // x is the first argument and y the second. How they combine, and any error reporting,
            // is left to createPower with this parse mark.
            return StandardBPExpressions.createPower(xValue, yValue, parseMark_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }
    }

    private static final class ATan2Call extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;
        private final CompileObjectMark parseMark_;

        private ATan2Call(CompiledAppExpressionI x, CompiledAppExpressionI y, CompileObjectMark parseMark) {
            this.x_ = x;
            this.y_ = y;
            this.parseMark_ = parseMark;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI xValue = x_.calculateBlueprintValue(environment, algorithmCallback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, algorithmCallback);
            // x and y are forwarded in that order. Which one createATan2 treats as the numerator
            // is decided there, so swapping them here changes the result.
            return StandardBPExpressions.createATan2(xValue, yValue, parseMark_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }
    }

    /**
     * Runs against the command set handed in by AbstractSimpleStatement rather than writing to the
     * blueprint data directly.
     */
    private static final class GoToCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;

        private GoToCall(CompiledAppExpressionI x, CompiledAppExpressionI y) {
            super("goXY");
            this.x_ = x;
            this.y_ = y;
        }

        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // x is evaluated before y, and neither is evaluated again when the command is added.
            BPItemI xValue = x_.calculateBlueprintValue(environment, callback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, callback);
            // NULL_MARK is used because this call keeps no parse mark, so goXY carries no source
            // position into the command set.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToXY(xValue, yValue);
        }
    }

    private static final class PointToCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;

        private PointToCall(CompiledAppExpressionI x, CompiledAppExpressionI y) {
            super("pointXY");
            this.x_ = x;
            this.y_ = y;
        }

        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI xValue = x_.calculateBlueprintValue(environment, callback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, callback);
            // As with goXY, no source position is kept, so NULL_MARK is passed when targeting the
            // general app.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToXY(xValue, yValue);
        }
    }

    /**
     * Gliding is a non-immediate statement, so it writes to the blueprint data directly rather
     * than to a command set passed in. pointXY and goXY use the command set instead.
     */
    private static final class GlideToCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;
        private final CompiledAppExpressionI time_;

        private GlideToCall(CompiledAppExpressionI x, CompiledAppExpressionI y, CompiledAppExpressionI time) {
            super("glideTo");
            this.x_ = x;
            this.y_ = y;
            this.time_ = time;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI xValue = x_.calculateBlueprintValue(data, algorithmCallback);
            BPItemI yValue = y_.calculateBlueprintValue(data, algorithmCallback);
            BPItemI timeValue = time_.calculateBlueprintValue(data, algorithmCallback);
            // Nothing is recorded here unless all three argument values were produced.
            data.addGlideToXY(xValue, yValue, timeValue);
        }
    }
}
