/*
 * Declares the callbacks an observer of AppProjectData receives. These are lifecycle notices for
 * commit, loss of a single reference and deletion, one change notice per project field carrying
 * the new value in that field's own type, and a notice when actions are compiled. Every callback
 * gets the source object and an event argument.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUIDRef;

public interface AppProjectListener
{

/**
 * Commit, single-reference-loss and actions-compiled callbacks return a ListenerOption to the
 * notifier; deletion and field-change callbacks return nothing.
 */
public ListenerOption appProjectCommitPerformed(AppProjectData source,Object event);

public ListenerOption appProjectSingleRefLost(AppProjectData source, Object event);

public void appProjectDeleted(AppProjectData source, Object event);


public void isAutoGenerateChanged(AppProjectData source,boolean newValue,Object event);
public void isAutoFlagChanged(AppProjectData source,boolean newValue,Object event);
public void isDarkModeChanged(AppProjectData source,boolean newValue,Object event);
public void projectNameChanged(AppProjectData source,String newValue,Object event);
public void projectAuthorChanged(AppProjectData source,String newValue,Object event);
public void startintSceneUIDChanged(AppProjectData source,ShellGUIDRef newValue,Object event);
public void primaryActionSetScriptChanged(AppProjectData source,String newValue,Object event);
public void causeErrorOnErrorVarChanged(AppProjectData source,boolean newValue,Object event);
public void newBackdropPixelDensityChanged(AppProjectData source,int newValue,Object event);
public void newCostumePixelDensityChanged(AppProjectData source,int newValue,Object event);
public void newCostumeMaxWidthChanged(AppProjectData source,int newValue,Object event);
public void newCostumeMaxHeightChanged(AppProjectData source,int newValue,Object event);
public void newBackgroundWidthChanged(AppProjectData source,int newValue,Object event);
public void newBackgroundHeightChanged(AppProjectData source,int newValue,Object event);
public void viewWidthChanged(AppProjectData source,int newValue,Object event);
public void viewHeightChanged(AppProjectData source,int newValue,Object event);
public void targetFPSChanged(AppProjectData source,int newValue,Object event);

/**
 * Empty marker type that gives the actions-compiled event its own parameter type instead of plain
 * Object.
 */
public static interface ActionsCompiledSource
{
}

public ListenerOption actionsCompiledEvent(AppProjectData source,ActionsCompiledSource event);


}
