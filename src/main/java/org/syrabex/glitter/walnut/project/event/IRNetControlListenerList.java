/*
 * Keeps IRNetControlListener objects in a doubly linked chain of nodes, each holding its listener
 * through a ReferenceTool built with the isWeakReference flag. Callers keep only the end node. The
 * constructor appends after a given node, and lookups and event delivery walk backward through
 * previous_. Each static doFire...WithExclude method starts at the end, has every node deliver one
 * event, and unlinks any node that reports it should not be kept. Because the end node itself can
 * be unlinked, the doFire and removal helpers return the end that callers must store in place of
 * the one they passed in.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.walnut.project.listeners.IRNetControlEventSource;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * Each instance is one node, and a null reference stands for an empty list; the static helpers
 * accept null and return null for it.
 */
public final class IRNetControlListenerList {

					/**
					 * When get() returns null, every fire method treats the node as not kept, so
					 * the next walk unlinks it.
					 */
					private final ReferenceTool<IRNetControlListener> l_;
					/**
					 * Link toward the start of the chain; it is null on the first node, and all
					 * walks follow it.
					 */
					private IRNetControlListenerList previous_;
					/**
					 * Link toward the end; it is read only to rejoin a neighbour when a node
					 * leaves the chain.
					 */
					private IRNetControlListenerList next_;

					/**
					 * Writes over previous.next_ and leaves this node's next_ null, so passing the
					 * current end makes the new node the new end. Example: with end B, building C
					 * gives B.next_ = C and C.previous_ = B, and the caller then keeps C.
					 */
					public IRNetControlListenerList(final IRNetControlListener l, final boolean isWeakReference, final IRNetControlListenerList previous) {
									super();
									l_ = new ReferenceTool<IRNetControlListener>(l, isWeakReference);
									if (previous != null) {
														previous.next_ = this;
									}
									previous_ = previous;
					}

					/**
					 * Removal that accepts an empty list; otherwise it returns getRemoved's
					 * result, which is the end to store.
					 */
					public final static IRNetControlListenerList doGetRemoved(final IRNetControlListenerList list, final IRNetControlListener toRemove) {
									if (list == null) {
														return null;
									}
									return list.getRemoved(toRemove);
					}

					public final IRNetControlListenerList getPrevious() {
									return previous_;
					}

					/**
					 * Joins the two neighbours to each other and then clears this node's own
					 * links. It returns the old previous node, which becomes the new end if this
					 * node was the end, or null if it was the only node.
					 */
					public final IRNetControlListenerList remove() {
									if (previous_ != null) {
														previous_.next_ = next_;
									}
									if (next_ != null) {
														next_.previous_ = previous_;
									}
									// Saved before the links are cleared below, because previous_
									// would read as null after that.
									final IRNetControlListenerList oldPrevious = previous_;
									next_ = null;
									previous_ = null;
									return oldPrevious;
					}

					/**
					 * Compares by identity from this node back to the start, recursing once per
					 * node, so calling it on the end searches the whole chain. A null query
					 * matches a cleared entry.
					 */
					public final boolean isListContains(final IRNetControlListener query) {
									final IRNetControlListener l = l_.get();
									if (l == query) {
														return true;
									}
									if (previous_ != null) {
														return previous_.isListContains(query);
									}
									return false;
					}

					/**
					 * Identity test on this node only; unlike isListContains it does not follow
					 * previous_.
					 */
					public final boolean isMatching(final IRNetControlListener query) {
									final IRNetControlListener l = l_.get();
									if (query == l) {
														return true;
									}
									return false;
					}

					/**
					 * Removes the node nearest this one, counting backward, whose listener is
					 * toRemove, and returns the node that should replace this one in the caller's
					 * link, which is the new end when called on the end. The search stops at the
					 * first match, so a listener added twice loses only one node. Example: for
					 * A<-B<-C, getRemoved(B) on C recurses into B, B sets A.next_ = C and returns
					 * A, C.previous_ becomes A, and C is returned.
					 */
					public final IRNetControlListenerList getRemoved(final IRNetControlListener toRemove) {
									final IRNetControlListener l = l_.get();
									// A cleared entry is dropped only when it is the first node,
									// by returning null; further along it stays linked.
									if (l == null) {
														if (previous_ == null) {
																			return null;
														}
														// A cleared entry that is not first: keep it and
														// continue the search toward the start.
														previous_ = previous_.getRemoved(toRemove);
									} else if (l == toRemove) {
														if (previous_ != null) {
																			previous_.next_ = next_;
														}
														return previous_;
									} else if (previous_ != null) {
														previous_ = previous_.getRemoved(toRemove);
									}
									return this;
					}

					/**
					 * Server-created event with nothing excluded; store the returned end.
					 */
					public final static IRNetControlListenerList doFireServerCreated(IRNetControlListenerList listEnd, final IRNetControlEventSource source) {
									return doFireServerCreatedWithExclude(listEnd, null, source);
					}

					/**
					 * Fires on every node from listEnd back to the start and unlinks each node
					 * whose fire call returns false. If the unlinked node is the current end, the
					 * node before it becomes the new end, so the result can differ from listEnd
					 * and is null once every node is gone. Example: for A<-B<-C where C's listener
					 * asks to be dropped, C is removed, listEnd becomes B, and B and A are still
					 * notified.
					 */
					public final static IRNetControlListenerList doFireServerCreatedWithExclude( IRNetControlListenerList listEnd, 
																																																																					final IRNetControlListener callerListenerToExclude, 
																																																																					final IRNetControlEventSource source)
					{
									// A null listEnd runs no iterations and is returned unchanged.
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														// Read before the fire call, because remove() clears
														// this node's links and reading them afterwards
														// would end the walk early.
														previous = current.getPrevious();
														final boolean keep = current.fireServerCreated(callerListenerToExclude, source);
														if (!keep) {
																			// Only removing the end changes what the caller
																			// holds; for any other node, remove() already
																			// rejoins its neighbours.
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					/**
					 * Returns false when the listener reference is cleared or when the listener
					 * returns an option whose isShouldKeep is false. Returns true when the
					 * listener returns null, or when it is callerListenerToExclude, in which case
					 * it is not called at all.
					 */
					public final boolean fireServerCreated(final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									// Identity check. A null exclusion could match only a cleared
									// entry, and the step above has already returned for that, so
									// null excludes nothing.
									if (l == callerListenerToExclude) {
														return true;
									}
									// An exception from the listener leaves the doFire loop, so
									// earlier nodes are notified, later ones are not, and no
									// updated end is returned.
									final ListenerOption option = l.serverCreated(source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}

					/**
					 * Client-created event with nothing excluded.
					 */
					public final static IRNetControlListenerList doFireClientCreated(IRNetControlListenerList listEnd, final IRNetControlEventSource source) {
									return doFireClientCreatedWithExclude(listEnd, null, source);
					}

					/**
					 * Same walk and unlinking as the server-created version, calling
					 * fireClientCreated on each node from the end backward.
					 */
					public final static IRNetControlListenerList doFireClientCreatedWithExclude( IRNetControlListenerList listEnd, 
																																																																					final IRNetControlListener callerListenerToExclude, 
																																																																					final IRNetControlEventSource source)
					{
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														previous = current.getPrevious();
														final boolean keep = current.fireClientCreated(callerListenerToExclude, source);
														if (!keep) {
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					/**
					 * Same keep rules as fireServerCreated; only the listener method called
					 * differs.
					 */
					public final boolean fireClientCreated(final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									if (l == callerListenerToExclude) {
														return true;
									}
									final ListenerOption option = l.clientCreated(source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}

					public final static IRNetControlListenerList doFireServerFailedCreation(IRNetControlListenerList listEnd, final IRNetControlEventSource source) {
									return doFireServerFailedCreationWithExclude(listEnd, null, source);
					}

					/**
					 * Same backward walk, delivering server-failed-creation to each node and
					 * returning the new end.
					 */
					public final static IRNetControlListenerList doFireServerFailedCreationWithExclude( IRNetControlListenerList listEnd, 
																																																																											final IRNetControlListener callerListenerToExclude, 
																																																																											final IRNetControlEventSource source)
					{
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														previous = current.getPrevious();
														final boolean keep = current.fireServerFailedCreation(callerListenerToExclude, source);
														if (!keep) {
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					/**
					 * Keep rules match the other fire methods: a cleared entry or a not-keep
					 * option means false.
					 */
					public final boolean fireServerFailedCreation(final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									if (l == callerListenerToExclude) {
														return true;
									}
									final ListenerOption option = l.serverFailedCreation(source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}

					public final static IRNetControlListenerList doFireClientFailedCreation(IRNetControlListenerList listEnd, final IRNetControlEventSource source) {
									return doFireClientFailedCreationWithExclude(listEnd, null, source);
					}

					/**
					 * Client-failed-creation walk; the end is replaced whenever the end node is
					 * unlinked.
					 */
					public final static IRNetControlListenerList doFireClientFailedCreationWithExclude( IRNetControlListenerList listEnd, 
																																																																											final IRNetControlListener callerListenerToExclude, 
																																																																											final IRNetControlEventSource source)
					{
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														previous = current.getPrevious();
														final boolean keep = current.fireClientFailedCreation(callerListenerToExclude, source);
														if (!keep) {
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					public final boolean fireClientFailedCreation(final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									if (l == callerListenerToExclude) {
														return true;
									}
									final ListenerOption option = l.clientFailedCreation(source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}

					/**
					 * clientIndex is passed unchanged to every listener, and no range check is
					 * made here.
					 */
					public final static IRNetControlListenerList doFireServerFindsClient(IRNetControlListenerList listEnd, final int clientIndex, final IRNetControlEventSource source) {
									return doFireServerFindsClientWithExclude(listEnd, clientIndex, null, source);
					}

					/**
					 * Backward walk carrying clientIndex through to fireServerFindsClient on each
					 * node.
					 */
					public final static IRNetControlListenerList doFireServerFindsClientWithExclude( IRNetControlListenerList listEnd, 
																																																																								final int clientIndex, 
																																																																								final IRNetControlListener callerListenerToExclude, 
																																																																								final IRNetControlEventSource source)
					{
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														previous = current.getPrevious();
														final boolean keep = current.fireServerFindsClient(clientIndex, callerListenerToExclude, source);
														if (!keep) {
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					/**
					 * Same keep rules, with clientIndex forwarded to serverFindsClient.
					 */
					public final boolean fireServerFindsClient(final int clientIndex, final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									if (l == callerListenerToExclude) {
														return true;
									}
									final ListenerOption option = l.serverFindsClient(clientIndex, source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}

					public final static IRNetControlListenerList doFireServerLosesClient(IRNetControlListenerList listEnd, final int clientIndex, final IRNetControlEventSource source) {
									return doFireServerLosesClientWithExclude(listEnd, clientIndex, null, source);
					}

					/**
					 * Server-loses-client walk carrying clientIndex; store the returned end.
					 */
					public final static IRNetControlListenerList doFireServerLosesClientWithExclude( IRNetControlListenerList listEnd, 
																																																																								final int clientIndex, 
																																																																								final IRNetControlListener callerListenerToExclude, 
																																																																								final IRNetControlEventSource source)
					{
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														previous = current.getPrevious();
														final boolean keep = current.fireServerLosesClient(clientIndex, callerListenerToExclude, source);
														if (!keep) {
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					/**
					 * Same keep rules, with clientIndex forwarded to serverLosesClient.
					 */
					public final boolean fireServerLosesClient(final int clientIndex, final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									if (l == callerListenerToExclude) {
														return true;
									}
									final ListenerOption option = l.serverLosesClient(clientIndex, source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}

					public final static IRNetControlListenerList doFireClientLosesServer(IRNetControlListenerList listEnd, final IRNetControlEventSource source) {
									return doFireClientLosesServerWithExclude(listEnd, null, source);
					}

					/**
					 * Client-loses-server walk with the usual unlinking of nodes that are not
					 * kept.
					 */
					public final static IRNetControlListenerList doFireClientLosesServerWithExclude( IRNetControlListenerList listEnd, 
																																																																								final IRNetControlListener callerListenerToExclude, 
																																																																								final IRNetControlEventSource source)
					{
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														previous = current.getPrevious();
														final boolean keep = current.fireClientLosesServer(callerListenerToExclude, source);
														if (!keep) {
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					public final boolean fireClientLosesServer(final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									if (l == callerListenerToExclude) {
														return true;
									}
									final ListenerOption option = l.clientLosesServer(source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}

					/**
					 * messageIndex is passed unchanged to every listener, and no range check is
					 * made here.
					 */
					public final static IRNetControlListenerList doFireBroadcastReceived(IRNetControlListenerList listEnd, final int messageIndex, final IRNetControlEventSource source) {
									return doFireBroadcastReceivedWithExclude(listEnd, messageIndex, null, source);
					}

					/**
					 * Backward walk delivering broadcastReceived with messageIndex; store the
					 * returned end.
					 */
					public final static IRNetControlListenerList doFireBroadcastReceivedWithExclude( IRNetControlListenerList listEnd, 
																																																																								final int messageIndex, 
																																																																								final IRNetControlListener callerListenerToExclude, 
																																																																								final IRNetControlEventSource source)
					{
									for (IRNetControlListenerList current = listEnd, previous = null; current != null; current = previous) {
														previous = current.getPrevious();
														final boolean keep = current.fireBroadcastReceived(messageIndex, callerListenerToExclude, source);
														if (!keep) {
																			if (current == listEnd) {
																								listEnd = current.remove();
																			} else {
																								@SuppressWarnings("unused")
																								final IRNetControlListenerList removedDoes = current.remove();
																			}
														}
									}
									return listEnd;
					}

					/**
					 * Same keep rules, with messageIndex forwarded to broadcastReceived.
					 */
					public final boolean fireBroadcastReceived(final int messageIndex, final IRNetControlListener callerListenerToExclude, final IRNetControlEventSource source) {
									final IRNetControlListener l = l_.get();
									if (l == null) {
														return false;
									}
									if (l == callerListenerToExclude) {
														return true;
									}
									final ListenerOption option = l.broadcastReceived(messageIndex, source);
									if (option != null) {
														if (!option.isShouldKeep()) {
																			return false;
														}
									}
									return true;
					}
}
