package org.syrabex.glitter.script.lang.expression;

// Marker interface.
public interface SpecialisedExpressionTargetI
{
}
