package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.LineEditEventSource;
import org.syrabex.gamecom.listeners.LineEditListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * One node of a doubly linked list of LineEditListener entries. Callers hold the tail, the most
 * recently added node, and walk toward the head through previous_. Every static do... method takes
 * that tail and returns the tail to keep, which may be another node or null after removals.
 */
public final class LineEditListenerList
{
 // Attributes...
     private   final ReferenceTool<LineEditListener> l_;                          // The Line Edit Listener held by this element of the Double-Linked List
      private  LineEditListenerList next_;
      private  LineEditListenerList previous_;

 // Constructors.
     public LineEditListenerList(LineEditListener l, boolean isWeakReference, LineEditListenerList previous)
     {
          // Whenever l_.get() returns null, the next fire pass unlinks this node.
          l_=new ReferenceTool<>(l,isWeakReference);


          // The new node goes after previous and becomes the new tail. If previous already had a
          // successor, that link from previous is overwritten.
          if (  previous != null  )
          {
               previous.next_=this;
          }
          previous_ = previous;
     }

     /**
      * Null-tolerant entry point for removal. The result is the tail to store in place of list; it
      * is null when the list ends up empty.
      */
     public static final LineEditListenerList doGetRemoved(LineEditListenerList list, LineEditListener toRemove)
     {
           if (list == null)
           {
               // Already Null, can't remove.

               return null;
           }

           return list.getRemoved(toRemove);
     }
     public final LineEditListenerList getPrevious()
     {
          return  previous_;
     }

     /**
      * Unlinks this node from both neighbours and clears its own links, so it cannot be used for
      * traversal afterwards. It returns the old predecessor, so when this node was the tail the
      * caller gets the new tail.
      */
     public final LineEditListenerList remove()
     {
          if ( previous_ != null )
          {
               previous_.next_ = next_;
          }
          if ( next_ != null )
          {
               next_.previous_ = previous_;
          }

          LineEditListenerList oldPrevious = previous_;
          next_=null;
          previous_=null;

          return oldPrevious;
     }

     /**
      * Compares by identity, checking this node and then every predecessor. A null query matches
      * any node whose listener reads null. Recursion depth equals the number of nodes checked.
      */
     public final boolean isListContains(LineEditListener query)
     {
         LineEditListener l = l_.get();

         if (l == query)
         {
             return true;
         }

         if ( previous_ != null )
         {
             return previous_.isListContains(query);
         }

         return false;
     }

      /**
       * Identity match on this node only. A null query matches an entry that reads null.
       */
      public final boolean isMatching(LineEditListener query)
      {
            LineEditListener l;

            l=l_.get();

          if ( query == l )
          {
              return true;
          }

          return false;
      }

     /**
      * Removes only the nearest node, counting back from this one, whose listener is toRemove by
      * identity. Duplicates further back stay. It returns the node that should stand in this
      * position. Only previous_.next_ is set here; each caller stores the result in its own
      * previous_, and that repairs the later link.
      */
     public final LineEditListenerList getRemoved(LineEditListener toRemove)
     {
         LineEditListener l = l_.get();

         // An entry reading null is kept unless it has no predecessor, in which case it drops
         // itself by returning null. Other such entries wait for a fire pass.
         if ( l == null )
         {
              // We cannot Remove.

              if (previous_ == null)
              {
                  return null;
              }
              previous_ = previous_.getRemoved(toRemove);
         }
         else
         {
             if ( l == toRemove)
               {
                   if ( previous_ != null)
                   {
                         previous_.next_ = next_;
                   }
                   return previous_;
             }

             if ( previous_ != null)
             {
                   previous_ = previous_.getRemoved(toRemove);
             }
         }

         return this;
     }

     /**
      * Passes a null exclude, so every live listener is notified.
      */
     public static final LineEditListenerList doFireValuesUpdateFX(LineEditListenerList listEnd, double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY,
                                                                   double newRotation, double newLength, LineEditEventSource source)
     {
          return doFireValuesUpdateFXWithExclude(listEnd, newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, null, source);
     }

     // Notifies the values update FX Event passing the variables as parameters, to all members of this Line Edit Listener List.
     // This Line Edit Listener List must be an Un-Broken end chain from a Line Edit Kiosk.
     //
     // Note: Returns the new end of the list.

     public static final LineEditListenerList doFireValuesUpdateFXWithExclude(LineEditListenerList listEnd, double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY,
                                                                              double newRotation, double newLength, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          LineEditListenerList cur;     // A Reference to the Current Item in the List.

          // Item Loop...
          cur=listEnd;

          // Walks from the tail toward the head, so the most recently added listener hears the
          // event first. Entries are unlinked during the walk.
          while (  cur != null  )
          {
               LineEditListenerList previous = cur.getPrevious();     // Taken before a removal clears it.

               boolean keep = cur.fireValuesUpdateFX(newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, callerListenerToExclude, source);

               // Removal Check...
               if (  !keep  )
               {
                    // Removing the tail makes its predecessor the new listEnd. The same test
                    // catches that node if it is removed too, so listEnd ends null when every node
                    // goes.
                    if (  cur == listEnd  )
                    {
                         // Removing the Tail of the List.

                         // It's just a normal removal I guess, only the output of the method ends up being used to
                         // Update the listEnd Variable.

                         listEnd = cur.remove();
                    }
                    else
                    {
                         // A Normal Removal.
                         cur.remove();
                    }

               }

               cur=previous;
          }

          return listEnd;
     }
     /**
      * Returns false to ask for removal. That happens when the entry reads null, or when the
      * listener returns an option whose isShouldKeep() is false. A null option means keep. The
      * excluded listener is kept and is not called.
      */
     public final boolean fireValuesUpdateFX(double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY,
                                             double newRotation, double newLength, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          // Retrieve the Listener...

          LineEditListener l = l_.get();

          // Checked before the exclude test, so a null callerListenerToExclude never matches a
          // live listener.
          if ( l == null )
          {
              // Signal Removal...
              return false;
          }
          if ( l == callerListenerToExclude)
          {
              // Excluded. Keep.

              return true;
          }

          // Notification...

          ListenerOption option;

          option = l.valuesUpdateFX(newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, source);

          if ( (option != null) && ( option.isShouldKeep() == false ) )
          {
              // Signal Removal.

              return false;
          }

          // Signal Keep.
          return true;
     }

     /**
      * Null exclude, so every live listener is notified.
      */
     public static final LineEditListenerList doFireCenterChangedFX(LineEditListenerList listEnd, double newCenterX, double newCenterY, LineEditEventSource source)
     {
          return doFireCenterChangedFXWithExclude(listEnd, newCenterX, newCenterY, null, source);
     }
     /**
      * Same walk, removal and tail rules as doFireValuesUpdateFXWithExclude. The caller must store
      * the returned tail.
      */
     public static final LineEditListenerList doFireCenterChangedFXWithExclude(LineEditListenerList listEnd, double newCenterX, double newCenterY, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          LineEditListenerList cur;     // A Reference to the Current Item in the List.

          // Item Loop...
          cur=listEnd;

          while (  cur != null  )
          {
               LineEditListenerList previous = cur.getPrevious();     // Taken before a removal clears it.

               boolean keep = cur.fireCenterChangedFX(newCenterX, newCenterY, callerListenerToExclude, source);

               // Removal Check...
               if (  !keep  )
               {
                    if (  cur == listEnd  )
                    {
                         // Removing the Tail of the List.

                         // It's just a normal removeal I guess, only the output of the method ends up being used to
                         // Update the listEnd Variable.

                         listEnd = cur.remove();
                    }
                    else
                    {
                         // A Normal Removal.
                         cur.remove();
                    }

               }

               cur=previous;
          }

          return listEnd;
     }
     /**
      * Same keep and remove rules as fireValuesUpdateFX.
      */
     public final boolean fireCenterChangedFX(double newCenterX, double newCenterY, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          // Retrieve the Listener...

          LineEditListener l = l_.get();

          if ( l == null )
          {
              // Signal Removal...
              return false;
          }
          if ( l == callerListenerToExclude)
          {
              // Excluded. Keep.

              return true;
          }

          // Notification...

          ListenerOption option;

          option = l.centerChangedFX(newCenterX, newCenterY, source);

          if ( (option != null) && ( option.isShouldKeep() == false ) )
          {
              // Signal Removal.

              return false;
          }

          // Signal Keep.
          return true;
     }

     public static final LineEditListenerList doFireRotationChangedFX(LineEditListenerList listEnd, double newAngle, LineEditEventSource source)
     {
          return doFireRotationChangedFXWithExclude(listEnd, newAngle, null, source);
     }
     /**
      * Same walk, removal and tail rules as doFireValuesUpdateFXWithExclude. The caller must store
      * the returned tail.
      */
     public static final LineEditListenerList doFireRotationChangedFXWithExclude(LineEditListenerList listEnd, double newAngle, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          LineEditListenerList cur;     // A Reference to the Current Item in the List.

          // Item Loop...
          cur=listEnd;

          while (  cur != null  )
          {
               LineEditListenerList previous = cur.getPrevious();     // Taken before a removal clears it.

               boolean keep = cur.fireRotationChangedFX(newAngle, callerListenerToExclude, source);

               // Removal Check...
               if (  !keep  )
               {
                    if (  cur == listEnd  )
                    {
                         // Removing the Tail of the List.

                         // It's just a normal removeal I guess, only the output of the method ends up being used to
                         // Update the listEnd Variable.

                         listEnd = cur.remove();
                    }
                    else
                    {
                         // A Normal Removal.
                         cur.remove();
                    }

               }

               cur=previous;
          }

          return listEnd;
     }
     /**
      * Same keep and remove rules as fireValuesUpdateFX.
      */
     public final boolean fireRotationChangedFX(double newAngle, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          // Retrieve the Listener...

          LineEditListener l = l_.get();

          if ( l == null )
          {
              // Signal Removal...
              return false;
          }
          if ( l == callerListenerToExclude)
          {
              // Excluded. Keep.

              return true;
          }

          // Notification...

          ListenerOption option;

          option = l.rotationChangedFX(newAngle, source);

          if ( (option != null) && ( option.isShouldKeep() == false ) )
          {
              // Signal Removal.

              return false;
          }

          // Signal Keep.
          return true;
     }
     public static final LineEditListenerList doFireLengthChangedFX(LineEditListenerList listEnd, double newLength, LineEditEventSource source)
     {
          return doFireLengthChangedFXWithExclude(listEnd, newLength, null, source);
     }
     /**
      * Same walk, removal and tail rules as doFireValuesUpdateFXWithExclude. The caller must store
      * the returned tail.
      */
     public static final LineEditListenerList doFireLengthChangedFXWithExclude(LineEditListenerList listEnd, double newLength, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          LineEditListenerList cur;     // A Reference to the Current Item in the List.

          // Item Loop...
          cur=listEnd;

          while (  cur != null  )
          {
               LineEditListenerList previous = cur.getPrevious();     // Taken before a removal clears it.

               boolean keep = cur.fireLengthChangedFX(newLength, callerListenerToExclude, source);

               // Removal Check...
               if (  !keep  )
               {
                    if (  cur == listEnd  )
                    {
                         // Removing the Tail of the List.

                         // It's just a normal removeal I guess, only the output of the method ends up being used to
                         // Update the listEnd Variable.

                         listEnd = cur.remove();
                    }
                    else
                    {
                         // A Normal Removal.
                         cur.remove();
                    }

               }

               cur=previous;
          }

          return listEnd;
     }
     /**
      * Same keep and remove rules as fireValuesUpdateFX.
      */
     public final boolean fireLengthChangedFX(double newLength, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          // Retrieve the Listener...

          LineEditListener l = l_.get();

          if ( l == null )
          {
              // Signal Removal...
              return false;
          }
          if ( l == callerListenerToExclude)
          {
              // Excluded. Keep.

              return true;
          }

          // Notification...

          ListenerOption option;

          option = l.lengthChangedFX(newLength, source);

          if ( (option != null) && ( option.isShouldKeep() == false ) )
          {
              // Signal Removal.

              return false;
          }

          // Signal Keep.
          return true;
     }

     public static final LineEditListenerList doFireRequestedStampFX(LineEditListenerList listEnd, LineEditEventSource source)
     {
          return doFireRequestedStampFXWithExclude(listEnd, null, source);
     }
     /**
      * Same walk, removal and tail rules as doFireValuesUpdateFXWithExclude. The caller must store
      * the returned tail.
      */
     public static final LineEditListenerList doFireRequestedStampFXWithExclude(LineEditListenerList listEnd, LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          LineEditListenerList cur;     // A Reference to the Current Item in the List.

          // Item Loop...
          cur=listEnd;

          while (  cur != null  )
          {
               LineEditListenerList previous = cur.getPrevious();     // Taken before a removal clears it.

               boolean keep = cur.fireRequestedStampFX(callerListenerToExclude, source);

               // Removal Check...
               if (  !keep  )
               {
                    if (  cur == listEnd  )
                    {
                         // Removing the Tail of the List.

                         // It's just a normal removeal I guess, only the output of the method ends up being used to
                         // Update the listEnd Variable.

                         listEnd = cur.remove();
                    }
                    else
                    {
                         // A Normal Removal.
                         cur.remove();
                    }

               }

               cur=previous;
          }

          return listEnd;
     }
     /**
      * Same keep and remove rules as fireValuesUpdateFX.
      */
     public final boolean fireRequestedStampFX(LineEditListener callerListenerToExclude, LineEditEventSource source)
     {
          // Retrieve the Listener...

          LineEditListener l = l_.get();

          if ( l == null )
          {
              // Signal Removal...
              return false;
          }
          if ( l == callerListenerToExclude)
          {
              // Excluded. Keep.

              return true;
          }

          // Notification...

          ListenerOption option;

          option = l.requestedStampFX(source);

          if ( (option != null) && ( option.isShouldKeep() == false ) )
          {
              // Signal Removal.

              return false;
          }

          // Signal Keep.
          return true;
     }

}
