/*
 * Declares callbacks for observers of a C64ProjectData. Commit and single-reference-loss notices
 * return a ListenerOption, deletion returns nothing, and each text field has a change notice
 * carrying the new string.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface C64ProjectListener
{

public ListenerOption c64ProjectCommitPerformed(C64ProjectData source,Object event);

public ListenerOption c64ProjectSingleRefLost(C64ProjectData source, Object event);

public void c64ProjectDeleted(C64ProjectData source, Object event);


public void projectNameChanged(C64ProjectData source,String newValue,Object event);
public void projectAuthorChanged(C64ProjectData source,String newValue,Object event);
public void primaryActionSetScriptChanged(C64ProjectData source,String newValue,Object event);


}
