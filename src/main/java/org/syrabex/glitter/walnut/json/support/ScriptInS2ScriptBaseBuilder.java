/*
 * Exposes a JSON array target per stage or sprite id, a JSON object target, and the resulting
 * command set.
 */
package org.syrabex.glitter.walnut.json.support;

import org.syrabex.glitter.s2import.CommandSet;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public interface ScriptInS2ScriptBaseBuilder
{
    JSONStyleArray getJSONArrayTarget( int stageOrSpriteId );

    JSONStyleObject getJSONObjectTarget();

    CommandSet getResult();
}
