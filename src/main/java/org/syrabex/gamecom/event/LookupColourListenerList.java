/*
 * Keeps lookup colour listeners in a doubly linked chain that callers hold by its last node; each
 * new node is linked after the node passed as previous, so every walk runs from the tail back
 * toward the head through previous_. A fire pass calls each listener with the new palette index,
 * unlinks nodes whose listener is gone or asked not to be kept, and returns the tail to store.
 * Removal by listener runs recursively through getRemoved, where each node reassigns its previous_
 * from the result returned below it.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.LookupColourEventSource;
import org.syrabex.gamecom.listeners.LookupColourListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class LookupColourListenerList
{
 // Attributes...
     private   final ReferenceTool<LookupColourListener> l_;                          // The Lookup Colour Listener held by this element of the Double-Linked List
      private  LookupColourListenerList next_;
      private  LookupColourListenerList previous_;

 // Constructors.
     public LookupColourListenerList(LookupColourListener l, boolean isWeakReference, LookupColourListenerList previous)
     {
          l_=new ReferenceTool<>(l,isWeakReference);


          // Links the new node as successor of the given node, so passing the current tail
          // appends; a null previous starts a single-node chain.
          if (  previous != null  )
          {
               previous.next_=this;
          }
          previous_ = previous;
     }

     public static final LookupColourListenerList doGetRemoved(LookupColourListenerList list, LookupColourListener toRemove)
     {
           if (list == null)
           {
               // Already Null, can't remove.

               return null;
           }

           return list.getRemoved(toRemove);
     }
     public final LookupColourListenerList getPrevious()
     {
          return  previous_;
     }

     /**
      * Returns the old previous, which becomes the new tail when this node was the tail; both
      * links are cleared, so read getPrevious() before calling this.
      */
     public final LookupColourListenerList remove()
     {
          if ( previous_ != null )
          {
               previous_.next_ = next_;
          }
          if ( next_ != null )
          {
               next_.previous_ = previous_;
          }

          LookupColourListenerList oldPrevious = previous_;
          next_ = null;
          previous_ = null;

          return oldPrevious;
     }

     /**
      * Compares by identity from this node toward the head; a null query matches any node whose
      * listener has been collected.
      */
     public final boolean isListContains(LookupColourListener query)
     {
         LookupColourListener l = l_.get();

         if ( l == query )
         {
             return true;
         }

         if ( previous_ != null )
         {
             return previous_.isListContains(query);
         }

         return false;
     }

     public final boolean isMatching(LookupColourListener query)
     {
            LookupColourListener l;

          l = l_.get();

          if ( query == l )
          {
              return true;
          }

          return false;
     }

     /**
      * Unlinks only the nearest identity match from this node toward the head and returns what the
      * successor should store in previous_; for chain A, B, C with C as tail, removing B returns A
      * into C.previous_ and C stays the tail. If the walk reaches a head node whose listener is
      * gone, that node is dropped by returning null.
      */
     public final LookupColourListenerList getRemoved(LookupColourListener toRemove)
     {
         LookupColourListener l = l_.get();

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

     public static final LookupColourListenerList doFireLookupValueChanged(LookupColourListenerList listEnd, int newPalleteIndex, LookupColourEventSource source)
     {
          return doFireLookupValueChangedWithExclude(listEnd, newPalleteIndex, null, source);
     }
     public static final LookupColourListenerList doFireLookupValueChangedWithExclude(LookupColourListenerList listEnd, int newPalleteIndex, LookupColourListener callerListenerToExclude, LookupColourEventSource source)
     {
          LookupColourListenerList cur;     // A Reference to the Current Item in the List.

          // Item Loop...
          cur=listEnd;

          while (  cur != null  )
          {
               LookupColourListenerList previous = cur.getPrevious();     // Taken before a removal clears it.

               boolean keep = cur.fireLookupValueChanged(newPalleteIndex, callerListenerToExclude, source);

               // Removal Check...
               if (  !keep  )
               {
                    // When the tail itself drops, its previous becomes the returned tail; with
                    // chain A, B, C where C drops, the caller gets B.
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
     public final boolean fireLookupValueChanged(int newPalleteIndex, LookupColourListener callerListenerToExclude, LookupColourEventSource source)
     {
          // Retrieve the Listener...

          LookupColourListener l = l_.get();

          if ( l == null )
          {
              // Signal Removal...
              return false;
          }
          // The excluded listener is neither called nor unlinked.
          if ( l == callerListenerToExclude)
          {
              // Excluded. Keep.

              return true;
          }

          // Notification...

          ListenerOption option;

          option = l.lookupValueChanged(newPalleteIndex, source);

          // A null option counts as keep; only an option whose isShouldKeep() is false unlinks the
          // node.
          if ( (option != null) && ( option.isShouldKeep() == false ) )
          {
              // Signal Removal.

              return false;
          }

          // Signal Keep.
          return true;
     }

}
