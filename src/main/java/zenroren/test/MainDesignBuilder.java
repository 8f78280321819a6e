package zenroren.test;

import org.syrabex.solar.language.GRuntimeObject;

/**
 * Root builder: a one-field "Main" object whose only field holds the project. Unlike the records,
 * it is not attached to any output value.
 */
public final class MainDesignBuilder
{
private final GRuntimeObject target_;
public MainDesignBuilder()
    {
    target_ = new GRuntimeObject(1, "Main");
    }
public final GRuntimeObject getObjectValue()
    {
    return target_;
    }
/*
 * top level list attributes
 */
public final MainDesignBuilder setProjectRecord(ProjectRecord value)
    {
    target_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    return this;
    }
/*
 * top level attributes in parent went to here (but technically the parent would be the top reference object
 */
public final ProjectRecord createProjectRecord()
    {
    // The new record goes into field 0, where a previously set project was kept.
    return new ProjectRecord(target_.getField(0));
    }
}
