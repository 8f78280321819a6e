/*
 * Holds one node of a doubly linked list of thirteen folder-path strings. Each path exists twice:
 * a working value that setters change, and an output value that only the constructor, commit and
 * rebuildParameters update. Setters fire a per-field change event only when the new string
 * differs, and commit copies every working value to its output copy before firing a commit event,
 * so constructWriter emits only committed paths. Each node keeps a position index that insertion,
 * removal and moves renumber forward from the changed spot, and additions and deletions are
 * reported to a shared FolderPrefsParent. Listener additions and removals are queued and applied
 * when an event is fired outside any other event.
 */
package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * The head is the node whose previous_ is null. Recursive walks such as getListLength,
 * constructWriterIn and systemRemoveAll travel toward the head, while renumbering and appendEnd
 * travel toward the tail. Most methods take no lock; setActive, isActive, commit,
 * commitWithSource, addListener, removeListener and systemRemoveConnection synchronize on the
 * environment's lock object.
 */
public final class FolderPrefsData
{
	// One item in a linked list of folder preference data, with change listeners.
	
	public static interface FolderPrefsReceiver
	{
		public boolean useData(FolderPrefsData p);
	}
	
	/**
	 * Owner callbacks. doAddAfter and doAddBefore call the matching nodeAdded method after links
	 * and indexes are updated. systemRemoveConnection calls nodeDeleted with the former
	 * neighbours, either of which may be null at a list end.
	 */
	public static interface FolderPrefsParent
	{
		public void nodeDeleted(FolderPrefsData itemDeleted, FolderPrefsData previousItem, FolderPrefsData nextItem);
		public void nodeAddedAfter(FolderPrefsData itemAddedAfter, FolderPrefsData itemAdded);
		public void nodeAddedBefore(FolderPrefsData itemAddedBefore, FolderPrefsData itemAdded);
	}
	
	/**
	 * Link toward the head; null means this node is the head.
	 */
	private FolderPrefsData previous_;
	/**
	 * Link toward the tail; null means this node is the tail.
	 */
	private FolderPrefsData next_;
	/**
	 * Supplies the UID, the lock object used by the synchronized methods, and the change
	 * notification sent by commit and commitWithSource.
	 */
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Chain of index listeners, newest first, that nodeRefIndexChanged tells about a new position;
	 * null when none are registered.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position, kept equal to the previous node's index plus one by
	 * updateIndexesForward. The constructor starts it at 0, and an unlinked node keeps that value.
	 */
	private int nodeRefIndexInParent_;
	private FolderPrefsParent generalParent_;
	/**
	 * When false, the node stays linked but is skipped by constructWriter and constructWriterIn,
	 * and by getListLength unless includeInactive is set.
	 */
	private boolean active_ = true;
	/**
	 * Allocated once by the environment in the constructor and never changed.
	 */
	private final int uid_;
	/**
	 * Live listeners with the newest at the head, linked through ListenerList.previous_; null when
	 * there are none.
	 */
	private ListenerList listenerList_ = null;
	/**
	 * Listeners added since the last merge, newest first, waiting for checkQueuedListeners.
	 */
	private ListenerList listenerListQueue_ = null;
	/**
	 * Pending removals, applied to listenerList_ before the add queue is merged in.
	 */
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of event dispatch in progress. While above zero, the queues are left alone, so the
	 * list being walked is not reshaped by a merge.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set by systemRemoveConnection so that a second removal throws.
	 */
	private boolean deleted_ = false;
	/**
	 * Each setting has a working ...Value_ field, changed by setters and compared by
	 * isParameterMatches, and an ...OutputValue_ field, written by constructWriter and refreshed
	 * by commitBase. The two differ between a set and the next commit.
	 */
	private String projectImportFolderValue_ = "";
	private String projectImportFolderOutputValue_ = "";
	private String appProjectFolderValue_ = "";
	private String appProjectFolderOutputValue_ = "";
	private String s2ExportFolderValue_ = "";
	private String s2ExportFolderOutputValue_ = "";
	private String htmlExportFolderValue_ = "";
	private String htmlExportFolderOutputValue_ = "";
	private String htmlZipExportFolderValue_ = "";
	private String htmlZipExportFolderOutputValue_ = "";
	private String c64ProjectFolderValue_ = "";
	private String c64ProjectFolderOutputValue_ = "";
	private String mpuProjectFolderValue_ = "";
	private String mpuProjectFolderOutputValue_ = "";
	private String imageImportsFolderValue_ = "";
	private String imageImportsFolderOutputValue_ = "";
	private String imageExportFolderValue_ = "";
	private String imageExportFolderOutputValue_ = "";
	private String spriteImportFolderValue_ = "";
	private String spriteImportFolderOutputValue_ = "";
	private String spriteExportFolderValue_ = "";
	private String spriteExportFolderOutputValue_ = "";
	private String audioImportFolderValue_ = "";
	private String audioImportFolderOutputValue_ = "";
	private String audioExportFolderValue_ = "";
	private String audioExportFolderOutputValue_ = "";
	
	/**
	 * Allocates a UID and sets both the working and the output copy of each path from the same
	 * argument, so a new node starts fully committed. No event fires, and the node starts unlinked
	 * at index 0.
	 */
	public FolderPrefsData(final WalnutEnvironment environment, 
			final boolean isFresh, 
			final FolderPrefsParent generalParent, 
			final String projectImportFolder1, 
			final String appProjectFolder1, 
			final String s2ExportFolder1, 
			final String htmlExportFolder1, 
			final String htmlZipExportFolder1, 
			final String c64ProjectFolder1, 
			final String mpuProjectFolder1, 
			final String imageImportsFolder1, 
			final String imageExportFolder1, 
			final String spriteImportFolder1, 
			final String spriteExportFolder1, 
			final String audioImportFolder1, 
			final String audioExportFolder1)
	{
		this.uid_ = environment.allocateUID();
		this.environment_ = environment;
		this.generalParent_ = generalParent;
		this.isFresh_ = isFresh;
		this.nodeRefIndexInParent_ = 0;
		this.projectImportFolderValue_ = projectImportFolder1;
		this.projectImportFolderOutputValue_ = projectImportFolder1;
		this.appProjectFolderValue_ = appProjectFolder1;
		this.appProjectFolderOutputValue_ = appProjectFolder1;
		this.s2ExportFolderValue_ = s2ExportFolder1;
		this.s2ExportFolderOutputValue_ = s2ExportFolder1;
		this.htmlExportFolderValue_ = htmlExportFolder1;
		this.htmlExportFolderOutputValue_ = htmlExportFolder1;
		this.htmlZipExportFolderValue_ = htmlZipExportFolder1;
		this.htmlZipExportFolderOutputValue_ = htmlZipExportFolder1;
		this.c64ProjectFolderValue_ = c64ProjectFolder1;
		this.c64ProjectFolderOutputValue_ = c64ProjectFolder1;
		this.mpuProjectFolderValue_ = mpuProjectFolder1;
		this.mpuProjectFolderOutputValue_ = mpuProjectFolder1;
		this.imageImportsFolderValue_ = imageImportsFolder1;
		this.imageImportsFolderOutputValue_ = imageImportsFolder1;
		this.imageExportFolderValue_ = imageExportFolder1;
		this.imageExportFolderOutputValue_ = imageExportFolder1;
		this.spriteImportFolderValue_ = spriteImportFolder1;
		this.spriteImportFolderOutputValue_ = spriteImportFolder1;
		this.spriteExportFolderValue_ = spriteExportFolder1;
		this.spriteExportFolderOutputValue_ = spriteExportFolder1;
		this.audioImportFolderValue_ = audioImportFolder1;
		this.audioImportFolderOutputValue_ = audioImportFolder1;
		this.audioExportFolderValue_ = audioExportFolder1;
		this.audioExportFolderOutputValue_ = audioExportFolder1;
		return;
	}
	
	/**
	 * Copies p's working values, not its output values, through setAllValues. Each differing field
	 * fires its own change event, and the copies stay uncommitted until commit is called. p's
	 * links and listeners are not touched.
	 */
	public final void copyAllParametersFrom(final FolderPrefsData p)
	{
		this.setAllValues(p.projectImportFolderValue_, 
				p.appProjectFolderValue_, 
				p.s2ExportFolderValue_, 
				p.htmlExportFolderValue_, 
				p.htmlZipExportFolderValue_, 
				p.c64ProjectFolderValue_, 
				p.mpuProjectFolderValue_, 
				p.imageImportsFolderValue_, 
				p.imageExportFolderValue_, 
				p.spriteImportFolderValue_, 
				p.spriteExportFolderValue_, 
				p.audioImportFolderValue_, 
				p.audioExportFolderValue_);
		return;
	}
	
	/**
	 * Updates the thirteen working values in declaration order. A field's change event fires, with
	 * a null source, only where JSONUtil reports a difference; output values are untouched.
	 * Returns this for chaining.
	 */
	public final FolderPrefsData setAllValues(final String projectImportFolder1, 
			final String appProjectFolder1, 
			final String s2ExportFolder1, 
			final String htmlExportFolder1, 
			final String htmlZipExportFolder1, 
			final String c64ProjectFolder1, 
			final String mpuProjectFolder1, 
			final String imageImportsFolder1, 
			final String imageExportFolder1, 
			final String spriteImportFolder1, 
			final String spriteExportFolder1, 
			final String audioImportFolder1, 
			final String audioExportFolder1)
	{
		// When isStringsMatchNullOk reports a match, the field keeps its old string object and no
		// event fires, so listeners hear only real changes.
		if (!JSONUtil.isStringsMatchNullOk(this.projectImportFolderValue_, projectImportFolder1))
		{
			this.projectImportFolderValue_ = projectImportFolder1;
			this.fireProjectImportFolderChanged(projectImportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.appProjectFolderValue_, appProjectFolder1))
		{
			this.appProjectFolderValue_ = appProjectFolder1;
			this.fireAppProjectFolderChanged(appProjectFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.s2ExportFolderValue_, s2ExportFolder1))
		{
			this.s2ExportFolderValue_ = s2ExportFolder1;
			this.fireS2ExportFolderChanged(s2ExportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.htmlExportFolderValue_, htmlExportFolder1))
		{
			this.htmlExportFolderValue_ = htmlExportFolder1;
			this.fireHtmlExportFolderChanged(htmlExportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.htmlZipExportFolderValue_, htmlZipExportFolder1))
		{
			this.htmlZipExportFolderValue_ = htmlZipExportFolder1;
			this.fireHtmlZipExportFolderChanged(htmlZipExportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.c64ProjectFolderValue_, c64ProjectFolder1))
		{
			this.c64ProjectFolderValue_ = c64ProjectFolder1;
			this.fireC64ProjectFolderChanged(c64ProjectFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.mpuProjectFolderValue_, mpuProjectFolder1))
		{
			this.mpuProjectFolderValue_ = mpuProjectFolder1;
			this.fireMpuProjectFolderChanged(mpuProjectFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.imageImportsFolderValue_, imageImportsFolder1))
		{
			this.imageImportsFolderValue_ = imageImportsFolder1;
			this.fireImageImportsFolderChanged(imageImportsFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.imageExportFolderValue_, imageExportFolder1))
		{
			this.imageExportFolderValue_ = imageExportFolder1;
			this.fireImageExportFolderChanged(imageExportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.spriteImportFolderValue_, spriteImportFolder1))
		{
			this.spriteImportFolderValue_ = spriteImportFolder1;
			this.fireSpriteImportFolderChanged(spriteImportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.spriteExportFolderValue_, spriteExportFolder1))
		{
			this.spriteExportFolderValue_ = spriteExportFolder1;
			this.fireSpriteExportFolderChanged(spriteExportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.audioImportFolderValue_, audioImportFolder1))
		{
			this.audioImportFolderValue_ = audioImportFolder1;
			this.fireAudioImportFolderChanged(audioImportFolder1, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(this.audioExportFolderValue_, audioExportFolder1))
		{
			this.audioExportFolderValue_ = audioExportFolder1;
			this.fireAudioExportFolderChanged(audioExportFolder1, null);
		}
		return this;
	}
	
	/**
	 * Compares the working values of both nodes with String.equals and stops at the first
	 * difference; output values, links and active state are ignored. equals is called on p's
	 * fields, so p must hold no null working value.
	 */
	public final boolean isParameterMatches(final FolderPrefsData p)
	{
		if (!p.projectImportFolderValue_.equals(this.projectImportFolderValue_)) return false;
		if (!p.appProjectFolderValue_.equals(this.appProjectFolderValue_)) return false;
		if (!p.s2ExportFolderValue_.equals(this.s2ExportFolderValue_)) return false;
		if (!p.htmlExportFolderValue_.equals(this.htmlExportFolderValue_)) return false;
		if (!p.htmlZipExportFolderValue_.equals(this.htmlZipExportFolderValue_)) return false;
		if (!p.c64ProjectFolderValue_.equals(this.c64ProjectFolderValue_)) return false;
		if (!p.mpuProjectFolderValue_.equals(this.mpuProjectFolderValue_)) return false;
		if (!p.imageImportsFolderValue_.equals(this.imageImportsFolderValue_)) return false;
		if (!p.imageExportFolderValue_.equals(this.imageExportFolderValue_)) return false;
		if (!p.spriteImportFolderValue_.equals(this.spriteImportFolderValue_)) return false;
		if (!p.spriteExportFolderValue_.equals(this.spriteExportFolderValue_)) return false;
		if (!p.audioImportFolderValue_.equals(this.audioImportFolderValue_)) return false;
		if (!p.audioExportFolderValue_.equals(this.audioExportFolderValue_)) return false;
		return true;
	}
	
	public final FolderPrefsData getNext()
	{
		return this.next_;
	}
	
	public final int getResidentUID()
	{
		return this.uid_;
	}
	
	/**
	 * Changes visibility under the environment lock. No event fires, and nothing is re-written
	 * until the next constructWriter call.
	 */
	public final void setActive(final boolean v)
	{
		synchronized (this.environment_.getLockObject())
		{
			this.active_ = v;
		}
		return;
	}
	
	public final boolean isActive()
	{
		synchronized (this.environment_.getLockObject())
		{
			return this.active_;
		}
	}
	
	/**
	 * When doPrevious is set, it recurses toward the head first, so nodes are written in list
	 * order from the head up to this one. Each active node gets its own child named myTag.
	 * Example: for A, B (inactive), C, calling C.constructWriterIn(tag, w, true) adds two
	 * children, for A and then C.
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious)
	{
		if ((doPrevious) && (this.previous_ != null))
		{
			this.previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (this.active_)
		{
			final ShellDirectWriterNode child = parent.addChild(myTag);
			this.constructWriter(child);
		}
		return;
	}
	
	/**
	 * Writes the output copies, not the working copies, of all thirteen paths as string parameters
	 * on parent, then calls endNode. An inactive node writes nothing and does not call endNode.
	 */
	public final void constructWriter(final ShellDirectWriterNode parent)
	{
		if (this.active_)
		{
			parent.setStringParameter("projectImportFolder", this.projectImportFolderOutputValue_);
			parent.setStringParameter("appProjectFolder", this.appProjectFolderOutputValue_);
			parent.setStringParameter("s2ExportFolder", this.s2ExportFolderOutputValue_);
			parent.setStringParameter("htmlExportFolder", this.htmlExportFolderOutputValue_);
			parent.setStringParameter("htmlZipExportFolder", this.htmlZipExportFolderOutputValue_);
			parent.setStringParameter("c64ProjectFolder", this.c64ProjectFolderOutputValue_);
			parent.setStringParameter("mpuProjectFolder", this.mpuProjectFolderOutputValue_);
			parent.setStringParameter("imageImportsFolder", this.imageImportsFolderOutputValue_);
			parent.setStringParameter("imageExportFolder", this.imageExportFolderOutputValue_);
			parent.setStringParameter("spriteImportFolder", this.spriteImportFolderOutputValue_);
			parent.setStringParameter("spriteExportFolder", this.spriteExportFolderOutputValue_);
			parent.setStringParameter("audioImportFolder", this.audioImportFolderOutputValue_);
			parent.setStringParameter("audioExportFolder", this.audioExportFolderOutputValue_);
			parent.endNode();
		}
		return;
	}
	
	/**
	 * Counts this node and every node before it, never those after it, so only the tail returns
	 * the whole list length. Example: A (active), B (inactive), C (active) gives
	 * C.getListLength(false) = 2, C.getListLength(true) = 3 and B.getListLength(false) = 1.
	 */
	public final int getListLength(final boolean includeInactive)
	{
		if (this.previous_ != null)
		{
			if ((includeInactive) || (this.active_))
			{
				return this.previous_.getListLength(includeInactive) + 1;
			}
			else
			{
				return this.previous_.getListLength(includeInactive);
			}
		}
		else
		{
			if ((includeInactive) || (this.active_))
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
	}
	
	/**
	 * Links p directly after this node and renumbers p and its followers from this index plus one.
	 * The node this used to point at is not relinked, and p keeps its own next_, so a whole chain
	 * headed by p is renumbered.
	 */
	public final void append(final FolderPrefsData p)
	{
		p.previous_ = this;
		this.next_ = p;
		p.updateIndexesForward(this.nodeRefIndexInParent_);
		return;
	}
	
	/**
	 * Sets this node to previousIndex + 1 and continues through next_, firing index events only
	 * for nodes whose index actually changes. Example: inserting a node after index 0 in 0,1,2
	 * gives the new node 1, and the old nodes at 1 and 2 become 2 and 3.
	 */
	private final void updateIndexesForward(final int previousIndex)
	{
		final int i = previousIndex + 1;
		if (i != this.nodeRefIndexInParent_)
		{
			this.nodeRefIndexInParent_ = i;
			this.nodeRefIndexChanged();
		}
		if (this.next_ != null)
		{
			this.next_.updateIndexesForward(this.nodeRefIndexInParent_);
		}
		return;
	}
	
	/**
	 * Overwrites the links, index and parent in one step, with no renumbering, neighbour updates
	 * or notifications. The caller must keep the neighbours' links and indexes consistent itself.
	 */
	public final void systemForceLinks(final FolderPrefsData newPrevious, 
			final FolderPrefsData newNext, 
			final int refIndexInParent, 
			final FolderPrefsParent myNewParent)
	{
		this.nodeRefIndexInParent_ = refIndexInParent;
		this.generalParent_ = myNewParent;
		this.previous_ = newPrevious;
		this.next_ = newNext;
		return;
	}
	
	/**
	 * Splices newItem between this node and its old next, setting all four links, renumbers from
	 * newItem onward, then reports to the parent. generalParent_ is called without a null check,
	 * so the node must have a parent to add this way.
	 */
	private final void doAddAfter(final FolderPrefsData newItem, final Object source)
	{
		final FolderPrefsData oldNext = this.next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null)
		{
			oldNext.previous_ = newItem;
		}
		this.next_ = newItem;
		newItem.updateIndexesForward(this.nodeRefIndexInParent_);
		this.generalParent_.nodeAddedAfter(this, newItem);
		return;
	}
	
	/**
	 * Splices newItem between the old previous and this node; if this was the head, newItem
	 * becomes the head. newItem takes this node's index directly, without an index event, and this
	 * node and all after it move up by one. Example: this at 3 gives newItem 3, this 4, and the
	 * old 4 becomes 5.
	 */
	private final void doAddBefore(final FolderPrefsData newItem, final Object source)
	{
		final FolderPrefsData oldPrevious = this.previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null)
		{
			oldPrevious.next_ = newItem;
		}
		this.previous_ = newItem;
		// Assigned before renumbering because the renumbering starts at this node, using its
		// still-unchanged index as the base.
		newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_;
		this.updateIndexesForward(this.nodeRefIndexInParent_);
		this.generalParent_.nodeAddedBefore(this, newItem);
		return;
	}
	
	/**
	 * Builds the new node now, with a UID allocated, the fresh flag set and this node's parent,
	 * but leaves it unlinked at index 0. The splice and the parent notification happen only when
	 * DelayedAfterAdder.doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(final String projectImportFolder2, 
			final String appProjectFolder2, 
			final String s2ExportFolder2, 
			final String htmlExportFolder2, 
			final String htmlZipExportFolder2, 
			final String c64ProjectFolder2, 
			final String mpuProjectFolder2, 
			final String imageImportsFolder2, 
			final String imageExportFolder2, 
			final String spriteImportFolder2, 
			final String spriteExportFolder2, 
			final String audioImportFolder2, 
			final String audioExportFolder2)
	{
		final FolderPrefsData newItem = new FolderPrefsData(this.environment_, 
				true, 
				this.generalParent_, 
				projectImportFolder2, 
				appProjectFolder2, 
				s2ExportFolder2, 
				htmlExportFolder2, 
				htmlZipExportFolder2, 
				c64ProjectFolder2, 
				mpuProjectFolder2, 
				imageImportsFolder2, 
				imageExportFolder2, 
				spriteImportFolder2, 
				spriteExportFolder2, 
				audioImportFolder2, 
				audioExportFolder2);
		return new DelayedAfterAdder(this, newItem);
	}
	
	/**
	 * Creates a committed node from the given paths, splices it right after this one and returns
	 * it. No value or commit event fires. Only index listeners of shifted nodes and the parent
	 * hear of the addition.
	 */
	public final FolderPrefsData addAfter(final String projectImportFolder2, 
			final String appProjectFolder2, 
			final String s2ExportFolder2, 
			final String htmlExportFolder2, 
			final String htmlZipExportFolder2, 
			final String c64ProjectFolder2, 
			final String mpuProjectFolder2, 
			final String imageImportsFolder2, 
			final String imageExportFolder2, 
			final String spriteImportFolder2, 
			final String spriteExportFolder2, 
			final String audioImportFolder2, 
			final String audioExportFolder2, 
			final Object source)
	{
		final FolderPrefsData newItem = new FolderPrefsData(this.environment_, 
				true, 
				this.generalParent_, 
				projectImportFolder2, 
				appProjectFolder2, 
				s2ExportFolder2, 
				htmlExportFolder2, 
				htmlZipExportFolder2, 
				c64ProjectFolder2, 
				mpuProjectFolder2, 
				imageImportsFolder2, 
				imageExportFolder2, 
				spriteImportFolder2, 
				spriteExportFolder2, 
				audioImportFolder2, 
				audioExportFolder2);
		this.doAddAfter(newItem, source);
		return newItem;
	}
	
	/**
	 * Same as addAfter, but the new node is spliced in front of this one and takes its index.
	 */
	public final FolderPrefsData addBefore(final String projectImportFolder2, 
			final String appProjectFolder2, 
			final String s2ExportFolder2, 
			final String htmlExportFolder2, 
			final String htmlZipExportFolder2, 
			final String c64ProjectFolder2, 
			final String mpuProjectFolder2, 
			final String imageImportsFolder2, 
			final String imageExportFolder2, 
			final String spriteImportFolder2, 
			final String spriteExportFolder2, 
			final String audioImportFolder2, 
			final String audioExportFolder2, 
			final Object source)
	{
		final FolderPrefsData newItem = new FolderPrefsData(this.environment_, 
				true, 
				this.generalParent_, 
				projectImportFolder2, 
				appProjectFolder2, 
				s2ExportFolder2, 
				htmlExportFolder2, 
				htmlZipExportFolder2, 
				c64ProjectFolder2, 
				mpuProjectFolder2, 
				imageImportsFolder2, 
				imageExportFolder2, 
				spriteImportFolder2, 
				spriteExportFolder2, 
				audioImportFolder2, 
				audioExportFolder2);
		this.doAddBefore(newItem, source);
		return newItem;
	}
	
	/**
	 * Swaps this node with its previous one; a head node is left as is. Both swapped nodes fire
	 * index events, but the parent is not told. Example: with A at 1 and B at 2,
	 * B.moveTowardHead() gives B 1 and A 2, and A's former previous now points at B.
	 */
	public final void moveTowardHead()
	{
		if (this.previous_ != null)
		{
			final FolderPrefsData oldPrevious = this.previous_;
			oldPrevious.next_ = this.next_;
			if (this.next_ != null)
			{
				this.next_.previous_ = oldPrevious;
			}
			this.next_ = oldPrevious;
			--this.nodeRefIndexInParent_;
			// This goes through this.previous_ while it still refers to oldPrevious; placed after
			// the next assignment, it would bump the node two places back.
			++this.previous_.nodeRefIndexInParent_;
			this.previous_ = oldPrevious.previous_;
			if (this.previous_ != null)
			{
				this.previous_.next_ = this;
			}
			oldPrevious.previous_ = this;
			this.nodeRefIndexChanged();
			this.next_.nodeRefIndexChanged();
		}
		return;
	}
	
	private final void nodeRefIndexChanged()
	{
		if (this.nodeRefIndexInParentListenerList_ != null)
		{
			this.nodeRefIndexInParentListenerList_.doIndexChanged(this.nodeRefIndexInParent_);
		}
		return;
	}
	
	/**
	 * Mirrors moveTowardHead: it swaps with the next node and leaves a tail node alone. The two
	 * indexes change by one in opposite directions, and both nodes fire index events without
	 * telling the parent.
	 */
	public final void moveTowardTail()
	{
		if (this.next_ != null)
		{
			final FolderPrefsData oldNext = this.next_;
			oldNext.previous_ = this.previous_;
			if (this.previous_ != null)
			{
				this.previous_.next_ = oldNext;
			}
			this.previous_ = oldNext;
			++this.nodeRefIndexInParent_;
			--oldNext.nodeRefIndexInParent_;
			this.next_ = oldNext.next_;
			if (this.next_ != null)
			{
				this.next_.previous_ = this;
			}
			oldNext.next_ = this;
			this.nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
		return;
	}
	
	public final int getNodeRefIndexInParent()
	{
		return this.nodeRefIndexInParent_;
	}
	
	/**
	 * Prepends l to the index-listener chain with no duplicate check.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		this.nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, this.nodeRefIndexInParentListenerList_);
		return;
	}
	
	/**
	 * The chain returned by getRemoved becomes the new head; nothing happens when no index
	 * listener is registered.
	 */
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	{
		if (this.nodeRefIndexInParentListenerList_ != null)
		{
			this.nodeRefIndexInParentListenerList_ = this.nodeRefIndexInParentListenerList_.getRemoved(l);
		}
		return;
	}
	
	/**
	 * Walks recursively to the tail, links newData there, then renumbers from newData. The
	 * recursion depth grows with the number of nodes after this one.
	 */
	public final void appendEnd(final FolderPrefsData newData)
	{
		if (this.next_ != null)
		{
			this.next_.appendEnd(newData);
		}
		else
		{
			newData.previous_ = this;
			this.next_ = newData;
			newData.updateIndexesForward(this.nodeRefIndexInParent_);
		}
		return;
	}
	
	/**
	 * Links p in front of this node and renumbers this node and its followers from p's current
	 * index. Neither p's previous_ nor this node's old previous is relinked, so p's index must
	 * already be right. Example: p at 4 makes this 5.
	 */
	public final void prepend(final FolderPrefsData p)
	{
		p.next_ = this;
		this.previous_ = p;
		this.updateIndexesForward(p.nodeRefIndexInParent_);
		return;
	}
	
	/**
	 * Links p after this node, gives this node p's current index, then renumbers p and its
	 * followers from it. Example: p at 5 sets this to 5, with no index event for this, and moves p
	 * to 6. This node's previous_ and p's next_ are kept.
	 */
	public final void postpend(final FolderPrefsData p)
	{
		p.previous_ = this;
		this.next_ = p;
		final int index = p.nodeRefIndexInParent_;
		this.nodeRefIndexInParent_ = index;
		p.updateIndexesForward(index);
		return;
	}
	
	public final FolderPrefsData getPrevious()
	{
		return this.previous_;
	}
	
	/**
	 * Identity search through a listener chain. A cleared reference yields null and never matches
	 * a non-null l.
	 */
	private final static boolean contains(final FolderPrefsListener l, ListenerList list)
	{
		while (list != null)
		{
			if (list.listener_.get() == l)
			{
				return true;
			}
			list = list.previous_;
		}
		return false;
	}
	
	/**
	 * Queues l at the head of the add queue under the lock rather than adding it to the live list;
	 * it reaches listenerList_ when checkQueuedListeners next runs. No duplicate check is made.
	 */
	public final void addListener(final FolderPrefsListener l, final boolean isWeakReference)
	{
		synchronized (this.environment_.getLockObject())
		{
			this.listenerListQueue_ = new ListenerList(l, isWeakReference, this.listenerListQueue_);
			if (contains(l, this.listenerListRemoveQueue_))
			{
				// If a removal of l is pending, only the first pending entry is cancelled, and the
				// first live entry for l is dropped at once. This leaves the newly queued entry as
				// the one the next merge installs.
				this.listenerListRemoveQueue_ = this.listenerListRemoveQueue_.getWithRemoved(l);
				if (this.listenerList_ != null)
				{
					this.listenerList_ = this.listenerList_.getWithRemoved(l);
				}
			}
		}
		return;
	}
	
	/**
	 * Records l in the remove queue and drops its first entry from the add queue, so a listener
	 * added once and removed before the next event never becomes live. Live entries leave only
	 * when checkQueuedListeners processes the queue.
	 */
	public final void removeListener(final FolderPrefsListener l)
	{
		synchronized (this.environment_.getLockObject())
		{
			this.listenerListRemoveQueue_ = new ListenerList(l, true, this.listenerListRemoveQueue_);
			if (this.listenerListQueue_ != null)
			{
				this.listenerListQueue_ = this.listenerListQueue_.getWithRemoved(l);
			}
		}
		return;
	}
	
	/**
	 * Applies pending removals first. Each removal takes out the first live entry that matches and
	 * also drops cleared entries met on the way. The add queue is then placed in front of the live
	 * list.
	 */
	private final void checkQueuedListeners()
	{
		if (this.listenerListRemoveQueue_ != null)
		{
			// First remove the listeners queued for removal.
			ListenerList end = this.listenerListRemoveQueue_;
			// Stops early if the live list empties; any removals left are discarded along with the
			// queue.
			while ((end != null) && (this.listenerList_ != null))
			{
				final FolderPrefsListener l = end.listener_.get();
				this.listenerList_ = this.listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			this.listenerListRemoveQueue_ = null;
		}
		if (this.listenerListQueue_ != null)
		{
			// Add new queued references, and null the queue.
			if (this.listenerList_ != null)
			{
				// attach hangs the old live list behind the last queued entry. Dispatch recursion
				// visits the far end of the chain first, so older listeners are called before
				// newer ones.
				this.listenerListQueue_.attach(this.listenerList_);
			}
			this.listenerList_ = this.listenerListQueue_;
			this.listenerListQueue_ = null;
		}
		return;
	}
	
	/**
	 * Every fire method has this shape: merge the queues only when not already dispatching, log
	 * nested calls, then dispatch with inEventCount_ raised and store the pruned chain the
	 * dispatch returns. A nested fire still dispatches, but to the live list without pending
	 * changes.
	 */
	private final void fireCommitPerformed()
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			// The stored chain omits listeners whose reference was cleared or whose ListenerOption
			// asked not to be kept.
			this.listenerList_ = this.listenerList_.doCommit(this, null);
			--this.inEventCount_;
		}
		return;
	}
	
	/**
	 * Same as fireCommitPerformed, but each listener receives the caller's source.
	 */
	private final void fireCommitWithSourcePerformed(final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doCommit(this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	private final void fireSingleRefLost(final Object ref)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println("Already in event when fire single ref lost event called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doSingleRefLost(this, ref);
			--this.inEventCount_;
		}
		return;
	}
	
	/**
	 * Notifies every live listener, then discards the whole live list instead of keeping a pruned
	 * one.
	 */
	private final void fireNodeDeleted(final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println("Already in event when fire node delete called");
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_.doNodeDeleted(this, source);
			this.listenerList_ = null;
			--this.inEventCount_;
		}
		return;
	}
	
	/**
	 * Searches from the end by reference identity, so it returns the highest index holding query,
	 * or -1 if there is none. Equal but distinct nodes do not match. Example: [a, b, a] with query
	 * a gives 2.
	 */
	public final static int indexIn(final FolderPrefsData query, final FolderPrefsData[] array)
	{
		for (int i=array.length-1;i >= 0;i--)
		{
			if (array[i] == query)
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * True for nodes made by addAfter, addBefore or delayedAddAfter; other nodes carry whatever
	 * their creator passed.
	 */
	public final boolean isFresh()
	{
		return this.isFresh_;
	}
	
	/**
	 * Commits under the environment lock and calls notifyOfChange while still holding it.
	 */
	public final void commit()
	{
		synchronized (this.environment_.getLockObject())
		{
			this.commitNoLock();
			this.environment_.notifyOfChange();
		}
		return;
	}
	
	/**
	 * Copies working values to output values, then fires the commit event. It takes no lock and
	 * does not call notifyOfChange; commit wraps it with both.
	 */
	public final void commitNoLock()
	{
		this.commitBase();
		this.fireCommitPerformed();
		return;
	}
	
	/**
	 * A plain copy of every working value into its output copy. No per-field event fires here,
	 * only the commit event that the caller fires next.
	 */
	private final void commitBase()
	{
		this.projectImportFolderOutputValue_ = this.projectImportFolderValue_;
		this.appProjectFolderOutputValue_ = this.appProjectFolderValue_;
		this.s2ExportFolderOutputValue_ = this.s2ExportFolderValue_;
		this.htmlExportFolderOutputValue_ = this.htmlExportFolderValue_;
		this.htmlZipExportFolderOutputValue_ = this.htmlZipExportFolderValue_;
		this.c64ProjectFolderOutputValue_ = this.c64ProjectFolderValue_;
		this.mpuProjectFolderOutputValue_ = this.mpuProjectFolderValue_;
		this.imageImportsFolderOutputValue_ = this.imageImportsFolderValue_;
		this.imageExportFolderOutputValue_ = this.imageExportFolderValue_;
		this.spriteImportFolderOutputValue_ = this.spriteImportFolderValue_;
		this.spriteExportFolderOutputValue_ = this.spriteExportFolderValue_;
		this.audioImportFolderOutputValue_ = this.audioImportFolderValue_;
		this.audioExportFolderOutputValue_ = this.audioExportFolderValue_;
		return;
	}
	
	/**
	 * Same as commit, but the commit event carries source.
	 */
	public final void commitWithSource(final Object source)
	{
		synchronized (this.environment_.getLockObject())
		{
			this.commitNoLockWithSource(source);
			this.environment_.notifyOfChange();
		}
		return;
	}
	
	public final void commitNoLockWithSource(final Object source)
	{
		this.commitBase();
		this.fireCommitWithSourcePerformed(source);
		return;
	}
	
	/**
	 * Requests each path from parameters by the same key constructWriter uses, passing the current
	 * working value as the second argument. The result is stored in both copies through the
	 * fullyUpdate methods, so no change or commit event fires for values loaded this way.
	 */
	public final void rebuildParameters(final ShellParameterSource parameters)
	{
		this.fullyUpdateProjectImportFolderValue(parameters.requestStringValue("projectImportFolder", this.projectImportFolderValue_));
		this.fullyUpdateAppProjectFolderValue(parameters.requestStringValue("appProjectFolder", this.appProjectFolderValue_));
		this.fullyUpdateS2ExportFolderValue(parameters.requestStringValue("s2ExportFolder", this.s2ExportFolderValue_));
		this.fullyUpdateHtmlExportFolderValue(parameters.requestStringValue("htmlExportFolder", this.htmlExportFolderValue_));
		this.fullyUpdateHtmlZipExportFolderValue(parameters.requestStringValue("htmlZipExportFolder", this.htmlZipExportFolderValue_));
		this.fullyUpdateC64ProjectFolderValue(parameters.requestStringValue("c64ProjectFolder", this.c64ProjectFolderValue_));
		this.fullyUpdateMpuProjectFolderValue(parameters.requestStringValue("mpuProjectFolder", this.mpuProjectFolderValue_));
		this.fullyUpdateImageImportsFolderValue(parameters.requestStringValue("imageImportsFolder", this.imageImportsFolderValue_));
		this.fullyUpdateImageExportFolderValue(parameters.requestStringValue("imageExportFolder", this.imageExportFolderValue_));
		this.fullyUpdateSpriteImportFolderValue(parameters.requestStringValue("spriteImportFolder", this.spriteImportFolderValue_));
		this.fullyUpdateSpriteExportFolderValue(parameters.requestStringValue("spriteExportFolder", this.spriteExportFolderValue_));
		this.fullyUpdateAudioImportFolderValue(parameters.requestStringValue("audioImportFolder", this.audioImportFolderValue_));
		this.fullyUpdateAudioExportFolderValue(parameters.requestStringValue("audioExportFolder", this.audioExportFolderValue_));
		return;
	}
	
	/**
	 * Removes this node with parent notification enabled.
	 */
	public final void deleteThisNode(final boolean deleteChildrenFirst)
	{
		this.systemRemoveConnection(true, deleteChildrenFirst);
		return;
	}
	
	/**
	 * Unlinks this node, renumbers the nodes after it, tells this node's listeners and then, if
	 * asked and a parent exists, the parent. A second call throws; the flag is set before the lock
	 * is taken. Example: with A 0, B 1, C 2, removing B links A to C and gives C index 1, while
	 * removing A gives B -1 + 1 = 0.
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst)
	{
		if (this.deleted_)
		{
			throw new RuntimeException("Deleted twice!");
		}
		this.deleted_ = true;
		synchronized (this.environment_.getLockObject())
		{
			final FolderPrefsData previous = this.previous_;
			final FolderPrefsData next = this.next_;
			if (previous != null)
			{
				previous.next_ = next;
			}
			if (next != null)
			{
				next.previous_ = previous;
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			this.systemRemoveDataMe();
			if ((notifyParent) && (this.generalParent_ != null))
			{
				// The neighbours passed are the ones this node had, already linked to each other.
				this.generalParent_.nodeDeleted(this, previous, next);
			}
		}
		return;
	}
	
	/**
	 * The delete event fires before the links are cleared, so listeners can still read the old
	 * neighbours through getPrevious and getNext.
	 */
	private final void systemRemoveDataMe()
	{
		this.fireNodeDeleted(null);
		this.previous_ = null;
		this.next_ = null;
		return;
	}
	
	/**
	 * Recurses toward the head first, so nodes are cleared from the head up to this one, each
	 * firing its delete event and losing its links. Unlike systemRemoveConnection, it does not set
	 * deleted_, renumber or notify the parent, and nodes after this one are not visited.
	 */
	public final void systemRemoveAll()
	{
		if (this.previous_ != null)
		{
			this.previous_.systemRemoveAll();
		}
		this.systemRemoveDataMe();
		return;
	}
	
	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}
	
	/**
	 * Reader callback for this node's element. newChild returns null for every name and parameter
	 * set, so no nested element gets a builder.
	 */
	public final static class NodeBuilder implements ShellReaderNode
	{
		private final FolderPrefsData target_;
		public NodeBuilder(final FolderPrefsData target)
		{
			this.target_ = target;
			return;
		}
		@Override
		public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters)
		{
			return null;
		}
	}
	
	/**
	 * Follows the fireCommitPerformed pattern for one field. Listeners are kept unless their
	 * reference has been cleared, because the change callbacks return no keep-or-drop answer.
	 */
	private final void fireProjectImportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "projectImportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doProjectImportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	/**
	 * Changes only the working value and fires the field's event with a null source when the value
	 * differs. constructWriter keeps writing the old output value until commit. Every other
	 * field's setter below works the same way.
	 */
	public final FolderPrefsData setProjectImportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.projectImportFolderValue_, value))
		{
			this.projectImportFolderValue_ = value;
			this.fireProjectImportFolderChanged(value, null);
		}
		return this;
	}
	
	/**
	 * Sets both copies without comparing or firing anything; only rebuildParameters calls it.
	 */
	private final FolderPrefsData fullyUpdateProjectImportFolderValue(final String value)
	{
		this.projectImportFolderValue_ = value;
		this.projectImportFolderOutputValue_ = value;
		return this;
	}
	
	/**
	 * Returns the working value, which may not be committed yet.
	 */
	public final String getProjectImportFolderValue()
	{
		return this.projectImportFolderValue_;
	}
	
	/**
	 * Same as setProjectImportFolderValue, but listeners receive source.
	 */
	public final FolderPrefsData setProjectImportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.projectImportFolderValue_, value))
		{
			this.projectImportFolderValue_ = value;
			this.fireProjectImportFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireAppProjectFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "appProjectFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doAppProjectFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setAppProjectFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.appProjectFolderValue_, value))
		{
			this.appProjectFolderValue_ = value;
			this.fireAppProjectFolderChanged(value, null);
		}
		// Returns this, so several setters can be chained before a single commit.
		return this;
	}
	
	private final FolderPrefsData fullyUpdateAppProjectFolderValue(final String value)
	{
		this.appProjectFolderValue_ = value;
		this.appProjectFolderOutputValue_ = value;
		return this;
	}
	
	public final String getAppProjectFolderValue()
	{
		return this.appProjectFolderValue_;
	}
	
	public final FolderPrefsData setAppProjectFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.appProjectFolderValue_, value))
		{
			this.appProjectFolderValue_ = value;
			this.fireAppProjectFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireS2ExportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "s2ExportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doS2ExportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setS2ExportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.s2ExportFolderValue_, value))
		{
			this.s2ExportFolderValue_ = value;
			this.fireS2ExportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateS2ExportFolderValue(final String value)
	{
		this.s2ExportFolderValue_ = value;
		this.s2ExportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getS2ExportFolderValue()
	{
		return this.s2ExportFolderValue_;
	}
	
	public final FolderPrefsData setS2ExportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.s2ExportFolderValue_, value))
		{
			this.s2ExportFolderValue_ = value;
			this.fireS2ExportFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireHtmlExportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "htmlExportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doHtmlExportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setHtmlExportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.htmlExportFolderValue_, value))
		{
			this.htmlExportFolderValue_ = value;
			this.fireHtmlExportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateHtmlExportFolderValue(final String value)
	{
		this.htmlExportFolderValue_ = value;
		this.htmlExportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getHtmlExportFolderValue()
	{
		return this.htmlExportFolderValue_;
	}
	
	public final FolderPrefsData setHtmlExportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.htmlExportFolderValue_, value))
		{
			this.htmlExportFolderValue_ = value;
			this.fireHtmlExportFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireHtmlZipExportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "htmlZipExportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doHtmlZipExportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setHtmlZipExportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.htmlZipExportFolderValue_, value))
		{
			this.htmlZipExportFolderValue_ = value;
			this.fireHtmlZipExportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateHtmlZipExportFolderValue(final String value)
	{
		this.htmlZipExportFolderValue_ = value;
		this.htmlZipExportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getHtmlZipExportFolderValue()
	{
		return this.htmlZipExportFolderValue_;
	}
	
	public final FolderPrefsData setHtmlZipExportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.htmlZipExportFolderValue_, value))
		{
			this.htmlZipExportFolderValue_ = value;
			this.fireHtmlZipExportFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireC64ProjectFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "c64ProjectFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doC64ProjectFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setC64ProjectFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.c64ProjectFolderValue_, value))
		{
			this.c64ProjectFolderValue_ = value;
			this.fireC64ProjectFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateC64ProjectFolderValue(final String value)
	{
		this.c64ProjectFolderValue_ = value;
		this.c64ProjectFolderOutputValue_ = value;
		return this;
	}
	
	public final String getC64ProjectFolderValue()
	{
		return this.c64ProjectFolderValue_;
	}
	
	public final FolderPrefsData setC64ProjectFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.c64ProjectFolderValue_, value))
		{
			this.c64ProjectFolderValue_ = value;
			this.fireC64ProjectFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireMpuProjectFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "mpuProjectFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doMpuProjectFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setMpuProjectFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.mpuProjectFolderValue_, value))
		{
			this.mpuProjectFolderValue_ = value;
			this.fireMpuProjectFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateMpuProjectFolderValue(final String value)
	{
		this.mpuProjectFolderValue_ = value;
		this.mpuProjectFolderOutputValue_ = value;
		return this;
	}
	
	public final String getMpuProjectFolderValue()
	{
		return this.mpuProjectFolderValue_;
	}
	
	public final FolderPrefsData setMpuProjectFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.mpuProjectFolderValue_, value))
		{
			this.mpuProjectFolderValue_ = value;
			this.fireMpuProjectFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireImageImportsFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "imageImportsFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doImageImportsFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setImageImportsFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.imageImportsFolderValue_, value))
		{
			this.imageImportsFolderValue_ = value;
			this.fireImageImportsFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateImageImportsFolderValue(final String value)
	{
		this.imageImportsFolderValue_ = value;
		this.imageImportsFolderOutputValue_ = value;
		return this;
	}
	
	public final String getImageImportsFolderValue()
	{
		return this.imageImportsFolderValue_;
	}
	
	public final FolderPrefsData setImageImportsFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.imageImportsFolderValue_, value))
		{
			this.imageImportsFolderValue_ = value;
			this.fireImageImportsFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireImageExportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "imageExportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doImageExportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setImageExportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.imageExportFolderValue_, value))
		{
			this.imageExportFolderValue_ = value;
			this.fireImageExportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateImageExportFolderValue(final String value)
	{
		this.imageExportFolderValue_ = value;
		this.imageExportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getImageExportFolderValue()
	{
		return this.imageExportFolderValue_;
	}
	
	public final FolderPrefsData setImageExportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.imageExportFolderValue_, value))
		{
			this.imageExportFolderValue_ = value;
			this.fireImageExportFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireSpriteImportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "spriteImportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doSpriteImportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setSpriteImportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.spriteImportFolderValue_, value))
		{
			this.spriteImportFolderValue_ = value;
			this.fireSpriteImportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateSpriteImportFolderValue(final String value)
	{
		this.spriteImportFolderValue_ = value;
		this.spriteImportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getSpriteImportFolderValue()
	{
		return this.spriteImportFolderValue_;
	}
	
	public final FolderPrefsData setSpriteImportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.spriteImportFolderValue_, value))
		{
			this.spriteImportFolderValue_ = value;
			this.fireSpriteImportFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireSpriteExportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "spriteExportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doSpriteExportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setSpriteExportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.spriteExportFolderValue_, value))
		{
			this.spriteExportFolderValue_ = value;
			this.fireSpriteExportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateSpriteExportFolderValue(final String value)
	{
		this.spriteExportFolderValue_ = value;
		this.spriteExportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getSpriteExportFolderValue()
	{
		return this.spriteExportFolderValue_;
	}
	
	public final FolderPrefsData setSpriteExportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.spriteExportFolderValue_, value))
		{
			this.spriteExportFolderValue_ = value;
			this.fireSpriteExportFolderChanged(value, source);
		}
		return this;
	}
	
	private final void fireAudioImportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "audioImportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doAudioImportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setAudioImportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.audioImportFolderValue_, value))
		{
			this.audioImportFolderValue_ = value;
			this.fireAudioImportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateAudioImportFolderValue(final String value)
	{
		this.audioImportFolderValue_ = value;
		this.audioImportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getAudioImportFolderValue()
	{
		return this.audioImportFolderValue_;
	}
	
	public final FolderPrefsData setAudioImportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.audioImportFolderValue_, value))
		{
			this.audioImportFolderValue_ = value;
			this.fireAudioImportFolderChanged(value, source);
		}
		return this;
	}
	
	/**
	 * A nested call, such as a listener calling a setter from its callback, logs a debug line and
	 * skips the queue merge but still dispatches.
	 */
	private final void fireAudioExportFolderChanged(final String value, final Object source)
	{
		if (this.inEventCount_ > 0)
		{
			Debug.println(new Object[]{"Already in event when fire ", "audioExportFolder", " event called"});
		}
		else
		{
			this.checkQueuedListeners();
		}
		if (this.listenerList_ != null)
		{
			++this.inEventCount_;
			this.listenerList_ = this.listenerList_.doAudioExportFolderChanged(value, this, source);
			--this.inEventCount_;
		}
		return;
	}
	
	public final FolderPrefsData setAudioExportFolderValue(final String value)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.audioExportFolderValue_, value))
		{
			this.audioExportFolderValue_ = value;
			this.fireAudioExportFolderChanged(value, null);
		}
		return this;
	}
	
	private final FolderPrefsData fullyUpdateAudioExportFolderValue(final String value)
	{
		this.audioExportFolderValue_ = value;
		this.audioExportFolderOutputValue_ = value;
		return this;
	}
	
	public final String getAudioExportFolderValue()
	{
		return this.audioExportFolderValue_;
	}
	
	public final FolderPrefsData setAudioExportFolderValueWithSource(final String value, final Object source)
	{
		if (!JSONUtil.isStringsMatchNullOk(this.audioExportFolderValue_, value))
		{
			this.audioExportFolderValue_ = value;
			this.fireAudioExportFolderChanged(value, source);
		}
		return this;
	}
	
	/**
	 * Singly linked chain entry whose previous_ points to the next-older entry. It holds its
	 * listener through ReferenceTool with the weak-or-strong choice made when added. The do
	 * methods that return a chain return the head that must replace the one they were called on.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<FolderPrefsListener> listener_;
		private ListenerList previous_;
		
		public ListenerList(final FolderPrefsListener listener, final boolean isWeakReference, final ListenerList previous)
		{
			this.listener_ = new ReferenceTool<FolderPrefsListener>(listener, isWeakReference);
			this.previous_ = previous;
			return;
		}
		
		/**
		 * Walks to the last entry of this chain and hangs list behind it; the recursion depth
		 * equals this chain's length.
		 */
		private final void attach(final ListenerList list)
		{
			if (this.previous_ == null)
			{
				this.previous_ = list;
			}
			else
			{
				this.previous_.attach(list);
			}
			return;
		}
		
		/**
		 * Returns this chain without its first entry whose listener is toRemove, dropping cleared
		 * entries met before the match. Entries after the match are returned unchanged, and
		 * further entries for the same listener remain. Example: X, cleared, Y, X with toRemove Y
		 * gives X, X.
		 */
		private final ListenerList getWithRemoved(final FolderPrefsListener toRemove)
		{
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				if (this.previous_ != null)
				{
					return this.previous_.getWithRemoved(toRemove);
				}
				else
				{
					return null;
				}
			}
			else
				if (l == toRemove)
			{
				return this.previous_;
			}
			else
			{
				if (this.previous_ != null)
				{
					this.previous_ = this.previous_.getWithRemoved(toRemove);
				}
				return this;
			}
		}
		
		/**
		 * Visits older entries first, then this one. An entry stays when its listener is alive and
		 * answers with null or a ListenerOption saying keep; otherwise it is dropped. The return
		 * value is the head of the pruned chain.
		 */
		private final ListenerList doCommit(final FolderPrefsData parent, final Object sourceMaybeNull)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doCommit(parent, sourceMaybeNull);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				final ListenerOption option = l.folderPrefsCommitPerformed(parent, sourceMaybeNull);
				if ((option == null) || (option.isShouldKeep()))
				{
					return this;
				}
				else
				{
					return this.previous_;
				}
			}
		}
		
		/**
		 * Same keep-or-drop rule as doCommit, passing ref to folderPrefsSingleRefLost.
		 */
		private final ListenerList doSingleRefLost(final FolderPrefsData parent, final Object ref)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doSingleRefLost(parent, ref);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				final ListenerOption option = l.folderPrefsSingleRefLost(parent, ref);
				if ((option == null) || (option.isShouldKeep()))
				{
					return this;
				}
				else
				{
					return this.previous_;
				}
			}
		}
		
		/**
		 * Calls every live listener, oldest first, and prunes nothing, because fireNodeDeleted
		 * discards the whole chain afterwards.
		 */
		private final void doNodeDeleted(final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_.doNodeDeleted(parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l != null)
			{
				l.folderPrefsDeleted(parent, source);
			}
			return;
		}
		
		/**
		 * Field-change dispatch runs older entries first, drops cleared entries and keeps every
		 * live listener. Each do...Changed method below behaves the same way.
		 */
		private final ListenerList doProjectImportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doProjectImportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.projectImportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doAppProjectFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doAppProjectFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.appProjectFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doS2ExportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doS2ExportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.s2ExportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doHtmlExportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doHtmlExportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.htmlExportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doHtmlZipExportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doHtmlZipExportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.htmlZipExportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doC64ProjectFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doC64ProjectFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.c64ProjectFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doMpuProjectFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doMpuProjectFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.mpuProjectFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doImageImportsFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doImageImportsFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.imageImportsFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doImageExportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doImageExportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.imageExportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doSpriteImportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doSpriteImportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.spriteImportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doSpriteExportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doSpriteExportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.spriteExportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		private final ListenerList doAudioImportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doAudioImportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.audioImportFolderChanged(parent, value, source);
				return this;
			}
		}
		
		/**
		 * The listener receives parent, value and source in that order, unlike the value, parent,
		 * source order of this method's own parameters.
		 */
		private final ListenerList doAudioExportFolderChanged(final String value, final FolderPrefsData parent, final Object source)
		{
			if (this.previous_ != null)
			{
				this.previous_ = this.previous_.doAudioExportFolderChanged(value, parent, source);
			}
			final FolderPrefsListener l = this.listener_.get();
			if (l == null)
			{
				return this.previous_;
			}
			else
			{
				l.audioExportFolderChanged(parent, value, source);
				return this;
			}
		}
	}
	
	/**
	 * An object to represent an adding operation that happens after a delay.
	 *
	 */
	public final static class DelayedAfterAdder
	{
		private final FolderPrefsData newItem_;
		private final FolderPrefsData toAddAfter_;
		
		public DelayedAfterAdder(final FolderPrefsData toAddAfter, final FolderPrefsData newItem)
		{
			this.newItem_ = newItem;
			this.toAddAfter_ = toAddAfter;
			return;
		}
		
		/**
		 * Performs the splice prepared by delayedAddAfter, with the renumbering and parent
		 * notification that addAfter does. The links are read when doAdd is called, so nodes added
		 * after toAddAfter_ in the meantime end up behind the new item.
		 */
		public final void doAdd(final Object source)
		{
			this.toAddAfter_.doAddAfter(this.newItem_, source);
			return;
		}
		
		/**
		 * Available before doAdd runs, while the new node is still unlinked at index 0.
		 */
		public final FolderPrefsData getNewItem()
		{
			return this.newItem_;
		}
	}
}
