package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/** Event listener for hint sections.*/
public interface SubCodeBlockInputListener 
{
     /** May be called by parent that we committed.
     * @param parent parent that performed commit.
     * @param sourceMaybeNull object identifying cause of the operation.
     * @return listener option.
     */
    public ListenerOption subCodeBlockInputCommitPerformed(SubCodeBlockInputData parent, Object sourceMaybeNull);
    
     /** A ref that can be handled by a single object was lost.
     * This means all the refs left on a multi-ref node were single reference, which could be
     * handled by a single parent if that parent took ownership of this node.
     * @param parent that there was a change for.
     * @param ref single reference object. Passed so we can compare it with the reference we keep.
     * @return listener options for this listener to keep listening.
     */
    public ListenerOption subCodeBlockInputSingleRefLost(SubCodeBlockInputData parent, Object ref);
    
    /** Will be called by the parent if a node is deleted.
     * @param parent that gave event.
     * @param sourceMaybeNull object identifying cause of the operation.
     */
    public void subCodeBlockInputDeleted(SubCodeBlockInputData parent, Object sourceMaybeNull);

    /** Index was changed.
     * @param parent which changed the index.
     * @param value new value.
     * @param sourceMaybeNull object identifying cause of the operation.
     */
    public void indexChanged(SubCodeBlockInputData parent, int value, Object sourceMaybeNull);
}
