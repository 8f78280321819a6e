/*
 * Callback through which a C64 item states its kind, byte or boolean; each setter returns the
 * narrower target that receives the next step.
 */
package org.syrabex.glitter.blueprint.c64;

public interface BPC64ItemTargetI
{
    /**
     * Returns the other interfaces' null targets, so a chain of calls that starts here has no
     * effect at any step.
     */
    public final static BPC64ItemTargetI NULL_TARGET = new BPC64ItemTargetI()
    {
        public BPC64ByteItemTargetI setAsByte() {return BPC64ByteItemTargetI.NULL_TARGET;};
        public BPC64BooleanItemTargetI setAsBoolean() {return BPC64BooleanItemTargetI.NULL_TARGET;};
    };

    public BPC64ByteItemTargetI setAsByte();
    public BPC64BooleanItemTargetI setAsBoolean();
}
