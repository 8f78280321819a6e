/*
 * Factory contract that builds an ItemSelectorI from a selector id plus the scene event, action
 * use data, value data and indices it refers to.
 */
package org.syrabex.glitter.project;

import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;

public interface EventItemSelectorFactoryI
{
  public ItemSelectorI createSelector(int selectorId, PGSceneEventData currentEvent, int index, PGActionUseData data, int parameterIndex, PGActionValueData baseData);
}
