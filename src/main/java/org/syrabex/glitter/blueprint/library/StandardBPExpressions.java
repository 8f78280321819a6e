/*
 * Provides the standard library of blueprint expression items, each implementing
 * instructExpression and getType. instructExpression makes one setter-chain call on the
 * BPItemTargetI it receives. getType reports either a fixed StandardBPTypes value or a type
 * supplied by the caller. Argument-free items are shared static constants. Factory methods and
 * nested classes keep their operand items and marks in final fields or captured parameters, so
 * nothing is built until a target is instructed. App-state queries go through
 * setIsGeneralAppTarget, setIsAdvancedMathTarget or setIsC64ItemTargetOrNull before the final
 * setter, while arithmetic, string, key and random items call the target directly.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPArrayBlock;
import org.syrabex.glitter.blueprint.BPComputeFunction;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Holder of static members only. Each constant below is one instance shared by every expression
 * tree that refers to it. The anonymous constants hold no fields, so sharing them carries no
 * per-use state between trees.
 */
public class StandardBPExpressions
{
    /**
     * Integer-typed item that reads the scene index. It takes no operands and no parse mark of its
     * own.
     */
    public static final BPItemI GET_SCENE_INDEX_VALUE = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            // setIsGeneralAppTarget returns the object that receives the actual request.
            // CompileObjectMark.NULL_MARK is passed because this constant has no caller mark to
            // forward.
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsGetSceneIndex();
        }

        // getType answers from a constant without consulting any target. It can therefore be asked
        // before instructExpression or without it ever running.
        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Same shape as GET_SCENE_INDEX_VALUE, but it routes to setAsGetGlobalObjectIndex. The result
     * is still typed as INT_TYPE.
     */
    public static final BPItemI GET_GLOBAL_OBJECT_INDEX_VALUE = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsGetGlobalObjectIndex();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Expression item for picking one character of a string value. The string and the position are
     * both items, so either may be computed at run time.
     */
    public static final class CharAt extends AbstractGeneralBPItem implements BPItemI
    {
        /**
         * Item producing the string to read from. It is forwarded unevaluated to the target.
         */
        private final BPItemI valueItem_;
        /**
         * Item producing the position within valueItem_.
         */
        private final BPItemI indexItem_;
        /**
         * Handed to setAsStringCharAt unchanged next to the index item. This item does no
         * arithmetic with it.
         */
        private final long startIndex_;

        /**
         * Stores the references as given, with no null checks. A null operand is only passed on
         * when instructExpression runs.
         */
        public CharAt(BPItemI valueItem, BPItemI indexItem, long startIndex) {
            valueItem_ = valueItem;
            indexItem_ = indexItem;
            startIndex_ = startIndex;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            // Goes straight to the target, without the setIsGeneralAppTarget step used by the
            // app-state queries.
            target.setAsStringCharAt(valueItem_, indexItem_, startIndex_);
        }

        @Override
        public BPTypeI getType() {
            // The selected character is reported as STRING_TYPE; no separate character type is
            // used here.
            return StandardBPTypes.STRING_TYPE;
        }
    };

    /**
     * Builds a boolean item for whether valueItem contains queryItem. The two parameters are
     * captured by the anonymous class, and every call returns a new, independent item.
     */
    public static final BPItemI createStringContainsOperation(final BPItemI valueItem, final BPItemI queryItem)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                // The operand order is kept: valueItem is the searched string and queryItem is the
                // text looked for.
                target.setAsStringContains(valueItem, queryItem);
            }

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

        };
    }

    /**
     * Boolean OR of two boolean-typed items. first and second reach setAsBooleanOr in the order
     * given.
     */
    public static final BPItemI createOrOperation(final BPItemI first, final BPItemI second)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setAsBooleanOr(first, second);
            }

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

        };
    }

    /**
     * Boolean AND counterpart of createOrOperation, with the same capture and ordering rules.
     */
    public static final BPItemI createAndOperation(final BPItemI first, final BPItemI second)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setAsBooleanAnd(first, second);
            }

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

        };
    }

    /**
     * Integer bitwise AND. Unlike the boolean operators, the bit operators also carry a parse
     * mark. That mark goes into the setter call itself, not into a setIsGeneralAppTarget step.
     */
    public static final BPItemI createBitAndOperation(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setAsBitAnd(first, second, parseMark);
            }

            @Override
            public BPTypeI getType() {
                // Each bit operation reports INT_TYPE, whatever types its operands report.
                return StandardBPTypes.INT_TYPE;
            }

        };
    }

    /**
     * Bitwise OR. It is built the same way as createBitAndOperation, with parseMark forwarded to
     * setAsBitOr.
     */
    public static final BPItemI createBitOrOperation(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setAsBitOr(first, second, parseMark);
            }

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.INT_TYPE;
            }

        };
    }

    /**
     * Bitwise exclusive OR, forwarding parseMark to setAsBitXOr.
     */
    public static final BPItemI createBitXOrOperation(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setAsBitXOr(first, second, parseMark);
            }

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.INT_TYPE;
            }

        };
    }

    /**
     * Unary bit complement. It is the only bit operation here with a single operand, base.
     */
    public static final BPItemI createBitComplementOperation(final BPItemI base, final CompileObjectMark parseMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setAsComplement(base, parseMark);
            }

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.INT_TYPE;
            }

        };
    }

    /**
     * String-typed item routed through the general app target to setAsAnswer.
     */
    public static final BPItemI ANSWER = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsAnswer();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.STRING_TYPE;
        }
    };

    /**
     * Integer item whose value comes from setAsDaysSince2000 on the general app target.
     */
    public static final BPItemI DAYS_SINCE_2000 = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsDaysSince2000();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * One of the few constants that skip setIsGeneralAppTarget and instruct the target directly.
     * Its result is typed INT_TYPE.
     */
    public static final BPItemI SYSTEM_FRAME = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setAsSystemFrame();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Direct-target integer item like SYSTEM_FRAME, routed to setAsSystemFrameQuantum.
     */
    public static final BPItemI SYSTEM_FRAME_QUANTUM = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setAsSystemFrameQuantum();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Mouse coordinates are typed DOUBLE_TYPE. The window bounds further down are INT_TYPE.
     */
    public static final BPItemI MOUSE_X = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsMouseX();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * Vertical counterpart of MOUSE_X, also DOUBLE_TYPE.
     */
    public static final BPItemI MOUSE_Y = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsMouseY();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * Sprite position, direction and size constants all report DOUBLE_TYPE. Each one goes through
     * the general app target with NULL_MARK.
     */
    public static final BPItemI SPRITE_X = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsSpriteX();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    public static final BPItemI SPRITE_Y = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsSpriteY();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * Heading and angle are separate requests: setAsSpriteHeading here and setAsSpriteAngle in
     * SPRITE_ANGLE.
     */
    public static final BPItemI SPRITE_HEADING = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsSpriteHeading();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * Routed to setAsSpriteAngle, which is distinct from the heading request above.
     */
    public static final BPItemI SPRITE_ANGLE = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsSpriteAngle();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * Double-typed size of the sprite, requested through setAsSpriteSize.
     */
    public static final BPItemI SPRITE_SIZE = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsSpriteSize();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * First of the clock constants, which run from CURRENT_DAY_OF_WEEK to CURRENT_SECOND. Each is
     * an INT_TYPE item that differs from the others only in the setter it calls on the general app
     * target.
     */
    public static final BPItemI CURRENT_DAY_OF_WEEK = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsCurrentDayOfWeek();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer clock item routed to setAsCurrentDate.
     */
    public static final BPItemI CURRENT_DATE = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsCurrentDate();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer clock item routed to setAsCurrentMonth.
     */
    public static final BPItemI CURRENT_MONTH = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsCurrentMonth();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer clock item routed to setAsCurrentYear.
     */
    public static final BPItemI CURRENT_YEAR = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsCurrentYear();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer clock item routed to setAsCurrentHour.
     */
    public static final BPItemI CURRENT_HOUR = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsCurrentHour();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer clock item routed to setAsCurrentMinute.
     */
    public static final BPItemI CURRENT_MINUTE = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsCurrentMinute();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer clock item routed to setAsCurrentSecond.
     */
    public static final BPItemI CURRENT_SECOND = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsCurrentSecond();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Volume is typed DOUBLE_TYPE, unlike the integer clock and window items around it.
     */
    public static final BPItemI GET_VOLUME = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsGetVolume();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * The six window constants from WINDOW_WIDTH to WINDOW_BOTTOM are all INT_TYPE general-app
     * queries that differ only in their setter.
     */
    public static final BPItemI WINDOW_WIDTH = new AbstractGeneralBPItem()
    {
        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsWindowWidth();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer window query routed to setAsWindowHeight.
     */
    public static final BPItemI WINDOW_HEIGHT = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsWindowHeight();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer window query routed to setAsWindowLeft.
     */
    public static final BPItemI WINDOW_LEFT = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsWindowLeft();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer window query routed to setAsWindowRight.
     */
    public static final BPItemI WINDOW_RIGHT = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsWindowRight();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer window query routed to setAsWindowTop.
     */
    public static final BPItemI WINDOW_TOP = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsWindowTop();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Integer window query routed to setAsWindowBottom.
     */
    public static final BPItemI WINDOW_BOTTOM = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsWindowBottom();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    };

    /**
     * Builds atan(y/x) plus a 180 offset applied when x is below zero, out of the divide, multiply
     * and addition items in this library. Example: x=-2, y=2 gives the ratio -1 and an offset of
     * 180 times the comparison result. x=2, y=2 gives the ratio 1 and an offset of 180 times a
     * false comparison. It does not use createATan2.
     */
    public static final BPItemI buildBasicAtan2(final BPItemI targetX, final BPItemI targetY, CompileObjectMark parseMark)
    {
        // One type is shared by the division, the offset multiply and the final addition, so the
        // whole tree is typed DOUBLE_TYPE.
        BPTypeI type = StandardBPTypes.DOUBLE_TYPE;
        // The operands are passed as (targetY, targetX), so the divide computes y over x, and the
        // atan is applied to that ratio. parseMark is attached to both the divide and the atan.
        BPItemI baseAtan = BPComputeFunction.createAtan(createDivide(targetY, targetX, type, parseMark), parseMark);
        // Multiplies the integer literal 180 by the boolean result of comparing targetX with
        // BPItemI.ZERO. The offset therefore depends on how the target multiplies a number by a
        // comparison result.
        BPItemI offset = createMultiply(new BPItemI.IntExp(180L), new BPGeneralLessThan(targetX, BPItemI.ZERO, true), type);
        // The sum is the value of the whole tree. Each call of buildBasicAtan2 builds new items,
        // so no subtree is shared between results.
        return new BPGeneralAddition(baseAtan, offset, type);
    }

    /**
     * The boolean-typed constants from IS_MOUSE_PRESSED to IS_TOUCHING_EDGE each use the general
     * app target with NULL_MARK.
     */
    public static final BPItemI IS_MOUSE_PRESSED = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsIsMousePressed();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    };

    /**
     * Boolean general-app query routed to setAsIsTouchingMouse.
     */
    public static final BPItemI IS_TOUCHING_MOUSE = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsIsTouchingMouse();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    };

    /**
     * Boolean general-app query routed to setAsIsShown.
     */
    public static final BPItemI IS_SHOWN = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsIsShown();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    };

    /**
     * The one non-boolean constant in this group: distance to the mouse is typed DOUBLE_TYPE.
     */
    public static final BPItemI DISTANCE_TO_MOUSE = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsDistanceToMouse();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    };

    /**
     * Boolean general-app query routed to setAsIsTouchingEdge.
     */
    public static final BPItemI IS_TOUCHING_EDGE = new AbstractGeneralBPItem()
    {

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsIsTouchingEdge();
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    };

    /**
     * From here on many items are built with BPItemI.fromSimple. It receives the instruction
     * lambda and the result type that the anonymous subclasses above supply through
     * instructExpression and getType.
     */
    public static final BPItemI GET_USER_NAME = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsGetUserName();
        }, StandardBPTypes.STRING_TYPE);

    /**
     * Integer count requested with setAsGetFoundHostsCount.
     */
    public static final BPItemI FOUND_HOST_COUNT = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsGetFoundHostsCount();
        }, StandardBPTypes.INT_TYPE);

    /**
     * IS_CLONE, IS_SERVER and IS_CLIENT are separate boolean queries, each with its own setter.
     */
    public static final BPItemI IS_CLONE = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsIsClone();
        }, StandardBPTypes.BOOLEAN_TYPE);

    /**
     * Boolean query routed to setAsIsServer.
     */
    public static final BPItemI IS_SERVER = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsIsServer();
        }, StandardBPTypes.BOOLEAN_TYPE);

    /**
     * Boolean query routed to setAsIsClient.
     */
    public static final BPItemI IS_CLIENT = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsIsClient();
        }, StandardBPTypes.BOOLEAN_TYPE);

    /**
     * String-typed name of the current backdrop.
     */
    public static final BPItemI BACKDROP_NAME = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsBackdropName();
        }, StandardBPTypes.STRING_TYPE);

    /**
     * String-typed name of the current costume.
     */
    public static final BPItemI MY_COSTUME_NAME = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsMyCostumeName();
        }, StandardBPTypes.STRING_TYPE);

    /**
     * Timer value typed DOUBLE_TYPE.
     */
    public static final BPItemI TIMER_VALUE = BPItemI.fromSimple((target) -> {
            target.setIsGeneralAppTarget(CompileObjectMark.NULL_MARK).setAsTimerValue();
        }, StandardBPTypes.DOUBLE_TYPE);

    /**
     * Backdrop index as an integer. firstCostumeIndex is handed to setAsBackdropIndex unchanged,
     * and the caller's parseMark replaces the NULL_MARK that the constants use.
     */
    public static final BPItemI createGetBackdropIndex(final int firstCostumeIndex, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsBackdropIndex(firstCostumeIndex);
            }, StandardBPTypes.INT_TYPE);

    }

    /**
     * Same construction as createGetBackdropIndex, but for the current costume; firstCostumeIndex
     * is again passed through as given.
     */
    public static final BPItemI createGetMyCostumeIndexIndex(final int firstCostumeIndex, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsMyCostumeIndex(firstCostumeIndex);
            }, StandardBPTypes.INT_TYPE);
    }

    /**
     * Random element of a list variable. spaceAccess picks the receiver from the target before the
     * request is made. componentType must be supplied by the caller, since this item cannot infer
     * the list's element type.
     */
    public static final BPItemI createGetRandomListItem(final BPItemTargetI.VariableAccessI spaceAccess, final VariableIndex variableIndex, final BPTypeI componentType) {
        return BPItemI.fromSimple((target) -> {
                // The receiver is obtained afresh from the target on every instruction, so the
                // same item can be instructed against different targets.
                spaceAccess.getFrom(target).setGetRandomItem(variableIndex);
            }, componentType);
    }

    /**
     * First element of the list at variableIndex, typed as the caller's componentType.
     */
    public static final BPItemI createGetFirstListItem(final BPItemTargetI.VariableAccessI spaceAccess, final VariableIndex variableIndex, final BPTypeI componentType) {
        return BPItemI.fromSimple((target) -> {
                spaceAccess.getFrom(target).setGetFirstItem(variableIndex);
            }, componentType);
    }

    /**
     * Last element of the list at variableIndex, built like createGetFirstListItem.
     */
    public static final BPItemI createGetLastListItem(final BPItemTargetI.VariableAccessI spaceAccess, final VariableIndex variableIndex, final BPTypeI componentType) {
        return BPItemI.fromSimple((target) -> {
                spaceAccess.getFrom(target).setGetLastItem(variableIndex);
            }, componentType);
    }

    /**
     * The object getters from here to createGetObjectCostumeNameOfSprite select another sprite by
     * a BaseSpriteIndexType fixed when the item is built. Each uses the caller's parseMark for the
     * general app target.
     */
    public static BPItemI createGetObjectHeading(final BaseSpriteIndexType targetObject, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setGetObjectHeading(targetObject);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Requests setGetObjectNormalAngle, which is separate from the heading request in
     * createGetObjectHeading.
     */
    public static BPItemI createGetObjectAngle(final BaseSpriteIndexType targetObject, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setGetObjectNormalAngle(targetObject);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Double-typed size of the sprite chosen by targetObject.
     */
    public static BPItemI createGetObjectSize(final BaseSpriteIndexType targetObject, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setGetObjectSize(targetObject);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Integer costume index of another sprite, with firstCostumeIndex forwarded alongside the
     * sprite index.
     */
    public static BPItemI createGetObjectCostumeIndexOfSprite(final BaseSpriteIndexType targetObject, final int firstCostumeIndex, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setGetCostumeIndexOfSprite(targetObject, firstCostumeIndex);
            }, StandardBPTypes.INT_TYPE);
    }

    /**
     * Calls the same setter as createGetCostumeAttributeOfSprite below, so both factories instruct
     * the target identically.
     */
    public static BPItemI createGetObjectCostumeNameOfSprite(final BaseSpriteIndexType targetObject, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsGetCostumeAttributeOfSprite(targetObject);
            }, StandardBPTypes.STRING_TYPE);
    }

    /**
     * The ByName variants take the sprite as a name item rather than a fixed index, so the sprite
     * may be decided at run time.
     */
    public static BPItemI createGetObjectHeadingBySpriteName(final BPItemI spriteName, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setGetObjectHeadingBySpriteName(spriteName);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Double-typed size of the sprite named by spriteName.
     */
    public static BPItemI createGetObjectSizeBySpriteName(final BPItemI spriteName, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setGetObjectSizeBySpriteName(spriteName);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Integer costume index of a named sprite, forwarding spriteName and firstCostumeIndex
     * together.
     */
    public static BPItemI createGetObjectCostumeIndexOfSpriteBySpriteName(final BPItemI spriteName, final int firstCostumeIndex, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setGetCostumeIndexOfSpriteBySpriteName(spriteName, firstCostumeIndex);
            }, StandardBPTypes.INT_TYPE);
    }

    /**
     * Same setter as createGetCostumeAttributeOfSpriteBySpriteName, typed STRING_TYPE.
     */
    public static BPItemI createGetObjectCostumeNameOfSpriteBySpriteName(final BPItemI spriteName, final CompileObjectMark parseMark) {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsGetCostumeAttributeOfSpriteBySpriteName(spriteName);
            }, StandardBPTypes.STRING_TYPE);
    }


    /**
     * Integer length of the string produced by valueItem_. It instructs the target directly, with
     * no app-target step and no parse mark.
     */
    public static final class StringLength extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI valueItem_;

        public StringLength(BPItemI valueItem) {
            valueItem_ = valueItem;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setAsStringLength(valueItem_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    }

    /**
     * No parse mark is carried. The result type is chosen by the caller, so the same factory
     * serves integer and double products; buildBasicAtan2 asks for DOUBLE_TYPE.
     */
    public static final BPItemI createMultiply(final BPItemI first, final BPItemI second, final BPTypeI resultType)
    {
        return BPItemI.fromSimple((target) -> {
                target.setAsMultiply(first, second);
            }, resultType);
    }

    /**
     * Two-argument arctangent through the advanced-math target, always typed DOUBLE_TYPE. first
     * and second are passed in the order given.
     */
    public static final BPItemI createATan2(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsAdvancedMathTarget(parseMark).setAsATan2(first, second);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Power through the advanced-math target, typed DOUBLE_TYPE, with first and second passed in
     * the order given.
     */
    public static final BPItemI createPower(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsAdvancedMathTarget(parseMark).setAsPower(first, second);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Unlike multiply and subtract, division forwards a parse mark into setAsDivide. The result
     * type is still set by the caller.
     */
    public static final BPItemI createDivide(final BPItemI first, final BPItemI second, final BPTypeI resultType, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setAsDivide(first, second, parseMark);
            }, resultType);
    }

    /**
     * Subtraction with a caller-chosen result type and no parse mark.
     */
    public static final BPItemI createSubtract(final BPItemI first, final BPItemI second, final BPTypeI resultType)
    {
        return BPItemI.fromSimple((target) -> {
                target.setAsSubtraction(first, second);
            }, resultType);
    }

    /**
     * Integer remainder, with parseMark passed into setAsModInt.
     */
    public static final BPItemI createModInt(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setAsModInt(first, second, parseMark);
            }, StandardBPTypes.INT_TYPE);
    }

    /**
     * Double remainder: same operands as createModInt, but a different setter and type.
     */
    public static final BPItemI createModDouble(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setAsModDouble(first, second, parseMark);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Not-equals is built inline with fromSimple and typed BOOLEAN_TYPE.
     */
    public static final BPItemI createNotEquals(final BPItemI first, final BPItemI second)
    {
        return BPItemI.fromSimple((target) -> {
                target.setAsNotEquals(first, second);
            }, StandardBPTypes.BOOLEAN_TYPE);
    }

    /**
     * Equality is delegated to the BPGeneralEquals class, so its type and instruction come from
     * that class rather than from a lambda here.
     */
    public static final BPItemI createEquals(final BPItemI first, final BPItemI second)
    {
        return new BPGeneralEquals(first, second);
    }

    /**
     * Y position of the sprite chosen by a fixed index, typed DOUBLE_TYPE.
     */
    public static BPItemI createGetObjectSpriteY(final BaseSpriteIndexType targetObjectIndex, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsObjectSpriteY(targetObjectIndex);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * X position of the sprite chosen by a fixed index, typed DOUBLE_TYPE.
     */
    public static BPItemI createGetObjectSpriteX(final BaseSpriteIndexType targetObjectIndex, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsObjectSpriteX(targetObjectIndex);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * X position of the sprite named by nameValue.
     */
    public static BPItemI createGetObjectSpriteXBySpriteName(final BPItemI nameValue, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsObjectSpriteXBySpriteName(nameValue);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Y position of the sprite named by nameValue.
     */
    public static BPItemI createGetObjectSpriteYBySpriteName(final BPItemI nameValue, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsObjectSpriteYBySpriteName(nameValue);
            }, StandardBPTypes.DOUBLE_TYPE);
    }

    /**
     * Costume attribute of an indexed sprite, typed STRING_TYPE.
     */
    public static BPItemI createGetCostumeAttributeOfSprite(final BaseSpriteIndexType containingObjectIndex, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsGetCostumeAttributeOfSprite(containingObjectIndex);
            }, StandardBPTypes.STRING_TYPE);
    }

    /**
     * Costume attribute of a sprite chosen by name, typed STRING_TYPE.
     */
    public static BPItemI createGetCostumeAttributeOfSpriteBySpriteName(final BPItemI nameValue, final CompileObjectMark parseMark)
    {
        return BPItemI.fromSimple((target) -> {
                target.setIsGeneralAppTarget(parseMark).setAsGetCostumeAttributeOfSpriteBySpriteName(nameValue);
            }, StandardBPTypes.STRING_TYPE);
    }

    /**
     * List length is always INT_TYPE. variableAccess supplies the receiver, as in the list item
     * factories above.
     */
    public static final BPItemI createGetListLength(final BPItemTargetI.VariableAccessI variableAccess, final VariableIndex variableIndex)
    {
        return BPItemI.fromSimple((target) -> {
                variableAccess.getFrom(target).setAsListVariableLength(variableIndex);
            }, StandardBPTypes.INT_TYPE);
    }

    /**
     * Every argument except componentType goes to setAsGetListItem unchanged. The index base, the
     * bounds-check flag and the index parse mark are all fixed when the item is built.
     * componentType only sets what getType reports.
     */
    public static final BPItemI createGetListElement(final BPItemTargetI.VariableAccessI variableAccess,
                                                     final VariableIndex variableIndex, final BPItemI indexValue, final int arrayStartIndex, final boolean boundsChecked,
                                                     final BPTypeI componentType, final CompileObjectMark indexParse)
    {
        return BPItemI.fromSimple((target) -> {
                variableAccess.getFrom(target).setAsGetListItem(variableIndex, indexValue, arrayStartIndex, boundsChecked, indexParse);
            }, componentType);
    }

    /**
     * Position of itemValue in the list, reported as INT_TYPE. arrayStartIndex is forwarded so the
     * target applies the caller's index base.
     */
    public static final BPItemI createIndexOfListElement(final BPItemTargetI.VariableAccessI variableAccess,
                                                         final VariableIndex variableIndex, final BPItemI itemValue, final int arrayStartIndex)
    {
        return BPItemI.fromSimple((target) -> {
                variableAccess.getFrom(target).setAsIndexOfListItem(variableIndex, itemValue, arrayStartIndex);
            }, StandardBPTypes.INT_TYPE);
    }

    /**
     * Boolean membership test of itemValue in the list. No index base is involved.
     */
    public static final BPItemI createIsContainsListElement(final BPItemTargetI.VariableAccessI variableAccess,
                                                            final VariableIndex variableIndex, final BPItemI itemValue)
    {
        return BPItemI.fromSimple((target) -> {
                variableAccess.getFrom(target).setAsIsContainsListItem(variableIndex, itemValue);
            }, StandardBPTypes.BOOLEAN_TYPE);

    }

    /**
     * Reads a plain variable through setAsLocalVariableValue on whatever receiver variableAccess
     * selects. The reported type is whatever variableType the caller passes.
     */
    public static final BPItemI createGetVariableValue(final BPItemTargetI.VariableAccessI variableAccess,
                                                       final VariableIndex variableIndex, final BPTypeI variableType)
    {
        return BPItemI.fromSimple((target) -> {
                variableAccess.getFrom(target).setAsLocalVariableValue(variableIndex);
            }, variableType);
    }

    /**
     * Boolean test of one colour item against another, requested through the general app target
     * with the stored parse mark.
     */
    public static final class ColourTouchingColour extends AbstractGeneralBPItem implements BPItemI
    {
        /**
         * Colour item passed first to setAsColourTouchingColour.
         */
        private final BPItemI myColourValue_;
        /**
         * Colour item passed second.
         */
        private final BPItemI otherColourValue_;
        private final CompileObjectMark parseMark_;

        public ColourTouchingColour(BPItemI myColourValue, BPItemI otherColourValue, CompileObjectMark parseMark) {
            myColourValue_ = myColourValue;
            otherColourValue_ = otherColourValue;
            parseMark_ = parseMark;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(parseMark_).setAsColourTouchingColour(myColourValue_, otherColourValue_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    }

    /**
     * Boolean key-state test. The key is an item, and the target is instructed directly with no
     * app-target step.
     */
    public static final class KeyPressed extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI key_;

        public KeyPressed(BPItemI key) {
            key_ = key;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setAsIsKeyPressed(key_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    }

    /**
     * The string-colour and int-colour touching tests are separate classes with separate setters.
     * The caller picks one by the form of the colour value.
     */
    public static final class TouchingColourStringValue extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI colour_;
        private final CompileObjectMark parseMark_;

        public TouchingColourStringValue(BPItemI colour, CompileObjectMark parseMark) {
            colour_ = colour;
            parseMark_ = parseMark;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(parseMark_).setAsTouchingColourStringValue(colour_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    }

    /**
     * Integer-colour form of the touching test, built like TouchingColourStringValue.
     */
    public static final class TouchingColourIntValue extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI colour_;
        private final CompileObjectMark parseMark_;

        public TouchingColourIntValue(BPItemI colour, CompileObjectMark parseMark) {
            colour_ = colour;
            parseMark_ = parseMark;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(parseMark_).setAsTouchingColourIntValue(colour_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    }

    /**
     * Wraps two int constants as IntExp items, so a fixed range and a computed range share the
     * RandomValueRangeInt form.
     */
    public static final BPItemI createSimpleRandomInt(final int from, final int to)
    {
        return new RandomValueRangeInt(new BPItemI.IntExp(from), new BPItemI.IntExp(to));
    }

    /**
     * Range bounds given as arbitrary items, passed on without change.
     */
    public static final BPItemI createRandomInt(final BPItemI from, final BPItemI to)
    {
        return new RandomValueRangeInt(from, to);
    }

    /**
     * Integer random value between two items. The bounds are handed to the target in from, to
     * order.
     */
    public static final class RandomValueRangeInt extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI from_;
        private final BPItemI to_;

        public RandomValueRangeInt(BPItemI from, BPItemI to) {
            from_ = from;
            to_ = to;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setAsRandomValueRangeInt(from_, to_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.INT_TYPE;
        }
    }

    /**
     * Boolean test against a point given by two coordinate items.
     */
    public static final class TouchingPoint extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI xPosition_;
        private final BPItemI yPosition_;
        private final CompileObjectMark parseMark_;

        public TouchingPoint(BPItemI xPosition, BPItemI yPosition, CompileObjectMark parseMark) {
            xPosition_ = xPosition;
            yPosition_ = yPosition;
            parseMark_ = parseMark;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(parseMark_).setAsTouchingPoint(xPosition_, yPosition_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    }

    /**
     * createC64Peek and the createC64Joy factories follow one chain: the C64 item target is
     * selected, then a value kind (byte or boolean), then the request. Swapping the steps would
     * call the later setter on an object that does not expose it.
     */
    public static BPItemI createC64Peek(final BPItemI addressItem, final CompileObjectMark valueMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.DOUBLE_TYPE;
            }

            @Override
            public void instructExpression(BPItemTargetI target) {
                // The address item is forwarded unevaluated. getType reports DOUBLE_TYPE whatever
                // the setAsByte step in the chain does.
                target.setIsC64ItemTargetOrNull(valueMark).setAsByte().setAsPeekByte(addressItem);
            }

        };
    }

    /**
     * The five joystick factories differ only in their final setter. Each is BOOLEAN_TYPE and
     * marked with valueMark.
     */
    public static BPItemI createC64JoyUp(final CompileObjectMark valueMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setIsC64ItemTargetOrNull(valueMark).setAsBoolean().setAsIsJoyUp();
            }

        };

    }

    /**
     * Joystick-down query, using the same chain as createC64JoyUp.
     */
    public static BPItemI createC64JoyDown(final CompileObjectMark valueMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setIsC64ItemTargetOrNull(valueMark).setAsBoolean().setAsIsJoyDown();
            }

        };

    }

    /**
     * Joystick-left query, using the same chain as createC64JoyUp.
     */
    public static BPItemI createC64JoyLeft(final CompileObjectMark valueMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setIsC64ItemTargetOrNull(valueMark).setAsBoolean().setAsIsJoyLeft();
            }

        };

    }

    /**
     * Joystick-right query, using the same chain as createC64JoyUp.
     */
    public static BPItemI createC64JoyRight(final CompileObjectMark valueMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setIsC64ItemTargetOrNull(valueMark).setAsBoolean().setAsIsJoyRight();
            }

        };

    }

    /**
     * Fire-button query, using the same chain as createC64JoyUp.
     */
    public static BPItemI createC64JoyFire(final CompileObjectMark valueMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public BPTypeI getType() {
                return StandardBPTypes.BOOLEAN_TYPE;
            }

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setIsC64ItemTargetOrNull(valueMark).setAsBoolean().setAsIsJoyFire();
            }

        };

    }

    /**
     * Double-typed counterpart of RandomValueRangeInt, with its own target setter and the same
     * from, to ordering.
     */
    public static final class RandomValueRangeFloat extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI from_;
        private final BPItemI to_;

        public RandomValueRangeFloat(BPItemI from, BPItemI to) {
            from_ = from;
            to_ = to;
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setAsRandomValueRangeFloat(from_, to_);
        }
    }

    /**
     * Boolean touch test against a sprite fixed by index when the item is built.
     */
    public static final class TouchingSprite extends AbstractGeneralBPItem implements BPItemI
    {
        private final BaseSpriteIndexType spriteIndex_;
        private final CompileObjectMark parseMark_;

        public TouchingSprite(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
            spriteIndex_ = spriteIndex;
            parseMark_ = parseMark;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(parseMark_).setAsIsTouchingSprite(spriteIndex_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    }

    /**
     * Name-based touch test. The sprite is chosen by a name item at run time.
     */
    public static final class TouchingSpriteByName extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI spriteName_;
        private final CompileObjectMark parseInfo_;

        public TouchingSpriteByName(BPItemI spriteName, CompileObjectMark parseInfo) {
            spriteName_ = spriteName;
            parseInfo_ = parseInfo;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            // parseInfo_ is used twice: to open the general app target, and again as an argument
            // of the touch request.
            target.setIsGeneralAppTarget(parseInfo_).setAsIsTouchingSpriteViaName(spriteName_, parseInfo_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }
    }

    /**
     * Reads a variable, named by an item, from a sprite fixed by index. getType reports ANY_TYPE
     * because the item holds only a name item, not a typed variable index.
     */
    public static final class GetGeneralVariableFromSprite extends AbstractGeneralBPItem implements BPItemI
    {
        private final BaseSpriteIndexType spriteIndex_;
        private final BPItemI variableName_;
        private final CompileObjectMark variableParseInfo_;

        public GetGeneralVariableFromSprite(BaseSpriteIndexType spriteIndex,
            BPItemI variableName, CompileObjectMark variableParseInfo) {
            spriteIndex_ = spriteIndex;
            variableName_ = variableName;
            variableParseInfo_ = variableParseInfo;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            // variableParseInfo_ both opens the app target and travels with the request.
            target.setIsGeneralAppTarget(variableParseInfo_).setAsGetGeneralVariableSprite(spriteIndex_, variableName_,
                variableParseInfo_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.ANY_TYPE;
        }
    }

    /**
     * Both the sprite and the variable are named by items. Each name keeps its own parse mark.
     */
    public static final class GetGeneralVariableFromSpriteViaName extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI variableName_;
        private final CompileObjectMark variableParseInfo_;
        private final BPItemI spriteName_;
        private final CompileObjectMark nameParseInfo_;

        /**
         * The constructor takes the sprite name and its mark first, then the variable name and its
         * mark. The instruction call passes them in that same order.
         */
        public GetGeneralVariableFromSpriteViaName(BPItemI spriteName,
            CompileObjectMark nameParseInfo, BPItemI variableName, CompileObjectMark variableParseInfo) {
            spriteName_ = spriteName;
            nameParseInfo_ = nameParseInfo;
            variableName_ = variableName;
            variableParseInfo_ = variableParseInfo;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            // Only the variable's mark opens the app target; nameParseInfo_ is used solely as an
            // argument.
            target.setIsGeneralAppTarget(variableParseInfo_).
                setAsGetGeneralVariableSpriteViaName(spriteName_, nameParseInfo_, variableName_, variableParseInfo_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.ANY_TYPE;
        }
    }

    /**
     * Double-typed distance to a sprite fixed by index.
     */
    public static final class DistanceToSprite extends AbstractGeneralBPItem implements BPItemI
    {
        private final BaseSpriteIndexType spriteIndex_;
        private final CompileObjectMark parseMark_;

        public DistanceToSprite(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
            spriteIndex_ = spriteIndex;
            parseMark_ = parseMark;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(parseMark_).setAsDistanceToSprite(spriteIndex_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    }

    /**
     * Distance to a sprite chosen by a name item, with parseMark used only to open the app target.
     */
    public static final class DistanceToSpriteViaName extends AbstractGeneralBPItem implements BPItemI
    {
        private final BPItemI spriteNameValue_;
        private final CompileObjectMark parseMark_;

        public DistanceToSpriteViaName(BPItemI spriteNameValue, CompileObjectMark parseMark) {
            spriteNameValue_ = spriteNameValue;
            parseMark_ = parseMark;
        }

        @Override
        public void instructExpression(BPItemTargetI target) {
            target.setIsGeneralAppTarget(parseMark_).setAsDistanceToSpriteViaName(spriteNameValue_);
        }

        @Override
        public BPTypeI getType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }
    }

    /**
     * Reads a parameter by set index and local index. The reported type is the parameterType
     * passed in, and opParseMark travels with the request.
     */
    public static BPItemI createGetParameter(final VariableSetIndex setIndex, final LocalParameterIndex variableIndex,
            final BPTypeI parameterType, final CompileObjectMark opParseMark)
    {
        return new AbstractGeneralBPItem() {

            @Override
            public void instructExpression(BPItemTargetI target) {
                target.setAsGetParameter(setIndex, variableIndex, opParseMark);
            }

            @Override
            public BPTypeI getType() {
                return parameterType;
            }
        };
    }

    /**
     * Puts the given values array into a BPArrayBlock, which becomes the returned item.
     */
    public static BPItemI createArray(final BPItemI[] values)
    {
        return new BPArrayBlock(values);
    }

}
