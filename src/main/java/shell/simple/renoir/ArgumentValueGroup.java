/*
 * Lets callers read one argument value through whichever typed getter they need, whatever kind of
 * value is stored, and write it back out through a PrettyPrinter. reset and markForDeletion change
 * the value's state between those calls.
 */
package shell.simple.renoir;

/**
 * One value of an argument, of whichever kind. outputTo returns true when the value was marked for
 * deletion and so printed nothing.
 */
public interface ArgumentValueGroup {
    public boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target);
    public void reset();
    public void markForDeletion();
    public int getValueAsInt();
    public long getValueAsLong();
    public double getValueAsDouble();
    public boolean getValueAsBoolean();
    public java.lang.String getValueAsString();
}
