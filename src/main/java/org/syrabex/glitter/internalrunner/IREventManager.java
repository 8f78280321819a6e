package org.syrabex.glitter.internalrunner;

import java.util.HashMap;

import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.solar.general.InSetLookup;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.general.SimpleVector;

/**
 * Manages the broadcast index and keeps the listener sets for broadcasts, scene starts, the green flag
 * and key presses.
 */
public class IREventManager{

    /**
     * Records the messages sent since the last clearMessageLookup, so each message is delivered at
     * most once between clears.
     */
    private final InSetLookup activatedMessageLookup_;
    private final SimpleVector<BroadcastEvent> broadcastQueueX_=new SimpleVector<>();

    private final EventListenerSet[] broadcastListenerSets_;
    private final EventListenerSet[] sceneStartListenerSets_;
    private final EventListenerSet flagListenerSet_;
    private final HashMap<String,EventListenerSet> keyLookups_=new HashMap<>();
    private final EventFireIndexSource eventFireIndexSource_;


    public IREventManager(int numberOfMessages,int numberOfObjects,int numberOfScenes){ 
        // This manager gets its own index source. Passing a shared source keeps fire indexes
        // rising across managers.
        this(numberOfMessages, numberOfObjects, numberOfScenes , new EventFireIndexSource());
    }

    public IREventManager(int numberOfMessages,int numberOfObjects, int numberOfScenes,EventFireIndexSource eventFireIndexSource){
        eventFireIndexSource_=eventFireIndexSource;

        this.activatedMessageLookup_= new InSetLookup(numberOfMessages);
        activatedMessageLookup_.setEmpty();

        // One listener set per message. Every MessageIndex lookup index must be below
        // numberOfMessages.
        this.broadcastListenerSets_=new EventListenerSet[numberOfMessages];
        for(int i=numberOfMessages-1;i>=0;--i){
            broadcastListenerSets_[i]= new EventListenerSet();
        }

        this.sceneStartListenerSets_=new EventListenerSet[numberOfScenes];
        for(int i=numberOfScenes-1;i>=0;--i){
            sceneStartListenerSets_[i]= new EventListenerSet();
        }

        this.flagListenerSet_=new EventListenerSet();


    }

    public EventFireIndexSource getEventFireIndexSource() {
        return eventFireIndexSource_;
    }



    public void addFlagListener(EventListener l){
        flagListenerSet_.addListener(l);
    }

    public void addBroadcastListener(MessageIndex messageIndex,EventListener l){
        broadcastListenerSets_[messageIndex.getLookupIndex()].addListener(l);
    }

    public void addSceneStartListener(SceneIndex sceneIndex,EventListener l){
        sceneStartListenerSets_[sceneIndex.getLookupIndex()].addListener(l);
    }

    /**
     * Listener sets are created lazily and matched by the exact key string.
     */
    public void addKeyPressedListener(String key,EventListener l){
        EventListenerSet set=keyLookups_.get(key);

        if(set==null){
            set=new EventListenerSet();
            keyLookups_.put(key,set);
        }

        set.addListener(l);
    }

    private static final class SimpleBroadcast implements BroadcastEvent{

        private final MessageIndex messageIndex_;
        private final int eventFireIndex_;


        private SimpleBroadcast(int dummy,MessageIndex messageIndex ,int eventFireIndex ){
            messageIndex_=messageIndex;

            eventFireIndex_=eventFireIndex;
        }

        @Override
        public void doTransfer(IREventManager parent,int displayFrameIndex){



            int lookupIndex= messageIndex_.getLookupIndex();
            parent.broadcastListenerSets_[lookupIndex].requestEvents(eventFireIndex_,displayFrameIndex,false);

          

        }


    }

    /**
     * A listener that can be used for broadcasts, flags, scene start etc.
     */
    public  interface EventListener{
        /**
         * Request events since the last visit. The event firing index must only increase with each new event
         * even if a GUI update occurs between events.
         * 
         * @param eventFireIndex
         * @param displayFrameIndex
         */
        public boolean requestEvents(long eventFireIndex,int displayFrameIndex);
        /**
         * Used to determine if an event is still happening.
         * @param eventFireIndex The event index to query.
         */
        public boolean isStillRunning(long eventFireIndex);
    }

    private static interface BroadcastEvent{
        public void doTransfer(IREventManager parent,int displayFrameIndex);
    }

    public boolean isBroadcastStillRunning(MessageIndex messageIndex,long queryEventFireIndex){

        EventListenerSet listenerSet= broadcastListenerSets_[messageIndex.getLookupIndex()];
        return listenerSet.isStillRunning(queryEventFireIndex);

    }

    /**
     * Takes a raw lookup index, which must be below numberOfMessages.
     */
    public boolean isBroadcastStillRunning(int messageIndex,long queryEventFireIndex){
        EventListenerSet listenerSet= broadcastListenerSets_[messageIndex];
        return listenerSet.isStillRunning(queryEventFireIndex);
    }


  
    private long getNextEventFireIndex() {
     return eventFireIndexSource_.getNextEventFireIndex();
    }

    /**
     * Queue a broadcast. A message that was already activated since the last
     * {@link #clearMessageLookup()} is not sent again.
     * @param messageIndex Message index for broadcast
     * @param displayFrameIndex Current frame number
     * @return Event fire index
     */
    public long queueBroadcast(MessageIndex messageIndex,int displayFrameIndex){
   
        // An index is drawn even when the message is suppressed, so the returned value may match
        // no delivered event.
        long eventFireIndex=getNextEventFireIndex();

        int lookupIndex= messageIndex.getLookupIndex();

        if(activatedMessageLookup_.isNotInSet(lookupIndex)){            
            activatedMessageLookup_.addValue(lookupIndex);
            
            broadcastListenerSets_[lookupIndex].requestEvents(eventFireIndex,displayFrameIndex,false);
        }

        return eventFireIndex;
    }

    public boolean queueBroadcastSimple(MessageIndex messageIndex,int displayFrameIndex){

        long eventFireIndex=getNextEventFireIndex();

        int lookupIndex= messageIndex.getLookupIndex();
        

        if(activatedMessageLookup_.isNotInSet(lookupIndex)){
            activatedMessageLookup_.addValue(lookupIndex);
            
            broadcastListenerSets_[lookupIndex].requestEvents(eventFireIndex,displayFrameIndex,false);
            // Returns false when the broadcast was delivered, and true when it was skipped as
            // already activated.
            return false;
        }
        else{
            return true;
        }

    }

    /**
     * Scene starts bypass the activated-message lookup, so repeats are always delivered. The
     * result is always false.
     */
    public boolean queueStartScene(SceneIndex messageIndex,int displayFrameIndex){

        long eventFireIndex=getNextEventFireIndex();

        int lookupIndex= messageIndex.getLookupIndex();
        
        sceneStartListenerSets_[lookupIndex].requestEvents(eventFireIndex,displayFrameIndex,false);
        
        return false;

    }



    /**
     * Broadcasts events for the green flag.
     * @param displayFrameIndex
     * @return Event fire index
     */
    public long transferGreenFlags(int displayFrameIndex){

        long eventFireIndex=getNextEventFireIndex();

        flagListenerSet_.requestEvents(eventFireIndex,displayFrameIndex,false);

        return eventFireIndex;

    }


    /**
     * Transfers key pressed events from the runner engine to the listeners for this particular key.
     * @param key Pressed key description
     * @param displayFrameIndex
     * @return Event fire index
     */
    public long transferKeyPressed(String key,int displayFrameIndex){

        long eventFireIndex=getNextEventFireIndex();

        EventListenerSet set=keyLookups_.get(key);

        // A key with no listeners still uses up a fire index.
        if(set!=null){
            set.requestEvents(eventFireIndex,displayFrameIndex,false);
        }

        return eventFireIndex;
    }

    public void clearMessageLookup(){
        activatedMessageLookup_.setEmpty();
    }

    /**
     * Makes simple broadcasts for each message index not yet activated, all with the same event fire index.
     * @param indexes
     * @param displayFrameIndex
     * @return Event fire index
     */
    public long transferSimpleBroadcasts(IntVector indexes,int displayFrameIndex){

        // The whole batch shares one fire index. A message repeated within indexes is delivered
        // only once.
        long eventFireIndex=getNextEventFireIndex();
        
        for(int i=0;i<indexes.size();++i){
            int lookupIndex=indexes.get(i);
            if(activatedMessageLookup_.isNotInSet(lookupIndex)){
                activatedMessageLookup_.addValue(lookupIndex);
                            
                broadcastListenerSets_[lookupIndex].requestEvents(eventFireIndex,displayFrameIndex,false);
            }
        }
        
        return eventFireIndex;
    }
    
    

}
