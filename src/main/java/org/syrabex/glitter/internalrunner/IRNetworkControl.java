/*
 * Keeps a fixed set of numbered net variables and broadcast messages in step between one server
 * and its clients over TCP, and finds servers on the local network by UDP broadcast adverts.
 * Locally changed variables are queued by singleVariableChanged, packed with any queued messages
 * by transmitChanges into a pooled Packet, and written out by the DataTransmitter thread through
 * whichever NetHandler is current: none, a ServerHandler or a ClientHandler. Each SingleConnection
 * runs a listener thread that decodes frames into per-variable IncommingBuffers, which
 * transferIncomming then copies into the registered target values, and that fires broadcast events
 * through the listener kiosk. handlerLock_ serializes changes of the current handler and
 * incommingLock_ guards the receive buffers, while the advertiser and discoverer each run on their
 * own pool task under their own locks.
 */
package org.syrabex.glitter.internalrunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.syrabex.glitter.compiled.RuntimeValueDataStreamUtil;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.walnut.project.event.IRNetControlKiosk;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlEventSource;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.InSetLookup;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public class IRNetworkControl implements IRNetControlEventSource
{


  /**
   * Returned by ClientHandler.getClientIndex, so a client always reports index 0.
   */
  private static final int FIX_ME = 0;

  /**
   * Client index reported when there is no connection or when this side is the server.
   */
  private static final int NON_CLIENT_INDEX = -1;
  /**
   * Frame type bytes: each frame on a TCP stream is CHECK_CODE, then one of these, then an int
   * index and, for variables only, the encoded value.
   */
  private static final byte VAR_UPDATE_TYPE = 0;
  private static final byte MESSAGE_BROADCAST_TYPE = 1;

  /**
   * First int of every host advert datagram; decodeAdvertData drops any datagram that does not
   * start with it.
   */
  private static final int SERVER_HOST_ADVERT_MAGIC = 234892342;

  /**
   * Placeholder filling every allDataUsers_ slot until registerUpdateListener supplies a user for
   * that index.
   */
  private static final NetDataUser NO_USER = new NetDataUser()
  {

  };

  /**
   * Leading byte of every frame; the listener logs any other byte and skips it, reading one byte
   * per pass until it meets this value again.
   */
  private static final byte CHECK_CODE = (byte) 209;

  private final ThreadPool threads_;

  /**
   * NO_HANDLER stands in while neither hosting nor connected, so callers never test for null;
   * writes happen under handlerLock_, though several readers look at it without the lock.
   */
  private NetHandler currentHandler_ = NO_HANDLER;
  private final Object handlerLock_ = new Object();

  private final int numberOfNetVariables_;
  /**
   * Per-variable outgoing state: NO_UPDATE when nothing is queued, or the SetVariable already
   * sitting in toTransmit_, so repeated changes before transmitChanges reuse one entry.
   */
  private final VariableUpdateI[] allVariableUpdates_;
  private final NetDataUser[] allDataUsers_;

  /**
   * Null until registerUpdateListener installs a buffer for that index; decodeVariable reads and
   * discards values for null slots.
   */
  private final IncommingBuffer[] incomingBuffers_;

  /**
   * Pool of spent Packets; the transmitter thread returns each packet here after sending and
   * allocatePacket reuses it.
   */
  private final SimpleVector<Packet> packetStore_ = new SimpleVector<Packet>();

  private final DataTransmitter transmitter_;

  final SimpleLogger logger_;

  private final Object incommingLock_ = new Object();
  /**
   * Indices of variables received since the last transferIncomming, guarded by incommingLock_.
   */
  private final InSetLookup incomingCheck_;
  /**
   * Message indices queued by sendNetBroadcast until transmitChanges writes them; no lock guards
   * it.
   */
  private final InSetLookup triggeredMessages_;

  private final IRNetControlKiosk listenerKiosk_ = new IRNetControlKiosk();

  /**
   * Milliseconds the Advertiser sleeps before each advert.
   */
  private final long hostAdvertisePulse_ = 1000;
  private final Object adveriserLock_ = new Object();
  private Advertiser currentAdveriserOrNull_;

  private final Object discovererLock_ = new Object();
  private Discoverer currentDiscovererOrNull_ = null;

  /**
   * Hosts heard from by the Discoverer, one entry per address and port pair; guarded by
   * synchronizing on the vector itself.
   */
  private final SimpleVector<FoundHost> foundHosts_ = new SimpleVector<FoundHost>();

  /**
   * Sizes every per-variable array to numberOfNetVariables, so every NetVariableIndex lookup index
   * used later must lie in 0 to numberOfNetVariables - 1. The transmitter is created here, but its
   * thread starts only with the first packet.
   */
  public IRNetworkControl(ThreadPool threads,
      int numberOfNetVariables,
      int numberOfMessages,
      SimpleLogger logger)
  {
    threads_ = threads;
    numberOfNetVariables_ = numberOfNetVariables;
    triggeredMessages_ = new InSetLookup(numberOfMessages).setEmpty();
    logger_ = logger;

    allVariableUpdates_ = new VariableUpdateI[numberOfNetVariables];
    allDataUsers_ = new NetDataUser[numberOfNetVariables];
    incomingBuffers_ = new IncommingBuffer[numberOfNetVariables];
    incomingCheck_ = new InSetLookup(numberOfNetVariables);
    incomingCheck_.setEmpty();
    transmitter_ = new DataTransmitter(this);

    // Fill each slot with its null object, so singleVariableChanged can dispatch straight through
    // without a null check.
    for (int i = numberOfNetVariables - 1; i >= 0; --i)
    {
      allVariableUpdates_[i] = NO_UPDATE;
      allDataUsers_[i] = NO_USER;
    }

  }

  public IRNetControlKiosk getListenerKiosk()
  {
    return listenerKiosk_;
  }

  /**
   * Represents a single incomming value, expect one for each net variable,
   *
   * This is doubly-buffered, it gets added to or removed from by network threads
   * but this is only synchronizeed with the incommingLock_ lock, there is a
   * major lock size choice here, one incommingLock_ for everyone or a lock per
   * variable.
   *
   */
  private final static class IncommingBuffer
  {
    /**
     * Receives values from network threads; kept apart from targetValue_ so the target changes
     * only when transferIncomming runs.
     */
    private final GRuntimeValue valueStore_ = new GRuntimeValue();
    private final GRuntimeValue targetValue_;

    public IncommingBuffer(GRuntimeValue targetValue)
    {
      this.targetValue_ = targetValue;
    }

    /**
     * Decodes one value from the stream into the store; a second value for the same variable
     * arriving before a transfer is read into the same object.
     */
    public void doReceiveLocalExSync(DataInputStream dis) throws IOException
    {
      RuntimeValueDataStreamUtil.readFromToDataStream(dis, valueStore_, false);
    }

    /**
     * Copies the latest received value into the target through copyToNoNotify; called only from
     * transferIncomming while incommingLock_ is held.
     */
    public void transferLocalReceivedExSync()
    {
      valueStore_.copyToNoNotify(targetValue_, null);
    }

  }

  //Two STAGES: Coming in from net then transfered to instance
  protected void decodeVariable(int netVarIndex, DataInputStream dis) throws IOException
  {
    if (netVarIndex >= 0 && netVarIndex < allVariableUpdates_.length)
    {
      // The lock keeps transferIncomming from copying a buffer while a listener thread is part way
      // through filling it; listener threads of several connections also take turns here.
      synchronized (incommingLock_)
      {
        IncommingBuffer buffer = incomingBuffers_[netVarIndex];
        if (buffer != null)
        {
          buffer.doReceiveLocalExSync(dis);
          incomingCheck_.addValue(netVarIndex);
        }
        else
        {
          //Not registered locally, read past the value to stay in step with the stream
          RuntimeValueDataStreamUtil.readFromToDataStream(dis, new GRuntimeValue(), false);
        }
      }
    }

  }

  protected void decodeMessage(int messageIndex, DataInputStream dis) throws
      IOException
  {
    // Nothing beyond the index is read for a message, matching transfterMessages, which writes
    // only the int index after the type byte.
    logger_.log("Message received:"+messageIndex);
    listenerKiosk_.fireBroadcastReceived(messageIndex, this);
  }

  private final void clientConnectionLost(ServerHandler server, int clientIndex)
  {
    // Only the current server reports losses; a report from a server already replaced or
    // disengaged is dropped.
    if (currentHandler_ == server)
    {
      listenerKiosk_.fireServerLosesClient(clientIndex, this);
    }
  }

  final void serverConnectionLost(ClientHandler clientHandler)
  {
    // The check is made without the lock, which is taken only for the reset, after the listeners
    // have been told.
    if (currentHandler_ == clientHandler)
    {
      listenerKiosk_.fireClientLosesServer(this);
      synchronized (handlerLock_)
      {
        currentHandler_ = NO_HANDLER;
      }
    }
  }

  private boolean clientConnectionCreated(int clientIndex, ServerHandler serverHandler)
  {
    // Fires the event only while this server is still the current handler; otherwise nothing is
    // fired and false is returned.
    if (currentHandler_ == serverHandler)
    {
      listenerKiosk_.fireServerFindsClient(clientIndex, this);
      return true;
    }
    else
    {
      //Closing, not an issue but we want to know about it
      Thread.dumpStack();
      return false;
    }
  }

  public void sendNetBroadcast(MessageIndex messageIndex)
  {
    // Only queues the index; nothing goes out until the next transmitChanges.
    triggeredMessages_.addValue(messageIndex.getLookupIndex());
    logger_.log("Added message to queue");
  }

  /**
   * Moves every value received since the last call into its registered target. Example: if values
   * for variables 2 and 7 arrived, both buffers are copied and the changed set is emptied, so a
   * second call with nothing new copies nothing.
   */
  public void transferIncomming()
  {
    synchronized (incommingLock_)
    {
      int changedCount = incomingCheck_.getNumberInSet();

      for (int i = changedCount - 1; i >= 0; --i)
      {
        int netVarIndex = incomingCheck_.getStoreValue(i);
        incomingBuffers_[netVarIndex].transferLocalReceivedExSync();
      }

      incomingCheck_.setEmpty();
    }
  }

  /**
   * Takes a pooled Packet and resets its bytes, or makes a new one when the pool is empty;
   * synchronized because packets come back from the transmitter thread.
   */
  private final Packet allocatePacket()
  {
    synchronized (packetStore_)
    {
      if (packetStore_.isEmpty())
      {
        return new Packet();
      }
      else
      {
        Packet p = packetStore_.pop();
        p.reset();
        return p;
      }
    }
  }

  private final void returnPacket(Packet packet)
  {
    synchronized (packetStore_)
    {
      packetStore_.add(packet);
    }
  }

  /**
   * Reusable byte buffer for one outgoing batch of frames; the whole buffer is written to each
   * connection in a single call.
   */
  private final static class Packet
  {

    private final ByteArrayOutputStream packetBuilderBytes_ = new ByteArrayOutputStream();
    private final DataOutputStream packetBuilder_ = new DataOutputStream(packetBuilderBytes_);

    public Packet()
    {
    }

    /**
     * Only the byte store is cleared; the DataOutputStream wraps it and keeps writing into the
     * emptied store.
     */
    public void reset()
    {
      packetBuilderBytes_.reset();
    }

    public DataOutputStream getOutputStream()
    {
      return packetBuilder_;
    }

    public void flush()
    {
      try
      {
        packetBuilder_.flush();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Writes every byte built so far without clearing the buffer, so the same packet can go to
     * several connections in turn.
     */
    public void writeTo(OutputStream outputStream) throws IOException
    {
      packetBuilderBytes_.writeTo(outputStream);
    }

    public void addInt(int value)
    {
      try
      {
        packetBuilder_.writeInt(value);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Starts a variable frame; the caller then writes the int index and the encoded value.
     */
    public void newVariable()
    {
      try
      {
        packetBuilder_.writeByte(CHECK_CODE);
        packetBuilder_.writeByte(VAR_UPDATE_TYPE);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Starts a message frame; addInt follows with the message index.
     */
    public void newMessage()
    {
      try
      {
        packetBuilder_.writeByte(CHECK_CODE);
        packetBuilder_.writeByte(MESSAGE_BROADCAST_TYPE);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * One consumer thread that sends queued packets in order through the current handler, keeping
   * network writes off the caller's thread.
   */
  private final static class DataTransmitter implements XRunnable
  {

    private final SimpleVector<Packet> toTransmit_ = new SimpleVector<Packet>();

    private TaskInterface myThread_;
    private final IRNetworkControl parent_;

    public DataTransmitter(IRNetworkControl parent)
    {
      parent_ = parent;
    }

    /**
     * Starts the pool task with the first packet, then queues the packet and wakes the waiting
     * thread.
     */
    public void addPacket(Packet p)
    {
      if (myThread_ == null)
      {
        myThread_ = parent_.threads_.doTask(this);
      }

      synchronized (toTransmit_)
      {
        toTransmit_.add(p);
        toTransmit_.notifyAll();
      }

    }

    /**
     * The loop has no exit of its own; it ends only when a call throws, such as queryPleaseStop
     * once the task has been asked to stop.
     */
    @Override
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      while (true)
      {
        callback.queryPleaseStop();

        Packet toTransmit;

        synchronized (toTransmit_)
        {
          while (toTransmit_.isEmpty())
          {
            callback.queryPleaseStop();

            try
            {
              // The one-second timeout makes the thread recheck for a stop request even when no
              // packet arrives.
              toTransmit_.wait(1000);
            }
            catch (InterruptedException e)
            {
            }
          }

          //Take the oldest queued packet
          toTransmit = toTransmit_.extractFirstElement();
          // Sending happens while the queue lock is held, so addPacket blocks until the current
          // write finishes.
          parent_.doSendPacket(toTransmit);
        }
        //Off lock
        parent_.returnPacket(toTransmit);
      }
    }

    /**
     * Stops the task and wakes the thread if it is waiting, so it sees the stop request without
     * waiting out the timeout.
     */
    public void close()
    {
      if (myThread_ != null)
      {
        synchronized (toTransmit_)
        {
          myThread_.stopTask();
          toTransmit_.notifyAll();
        }
      }
    }
  }

  /**
   * A ServerHandler answers true; a ClientHandler or no handler answers false.
   */
  public boolean isServer()
  {
    synchronized (handlerLock_)
    {
      return currentHandler_.isServer();
    }
  }

  public boolean isClient()
  {
    synchronized (handlerLock_)
    {
      return currentHandler_.isClient();
    }
  }

  public int getClientIndex()
  {
    synchronized (handlerLock_)
    {
      return currentHandler_.getClientIndex();
    }

  }

  /**
   * Drops the current role only; unlike closeNet, the advertiser, discoverer and transmitter keep
   * running.
   */
  public void closeCurrent()
  {
    synchronized (handlerLock_)
    {
      currentHandler_.disengage();
      currentHandler_ = NO_HANDLER;
    }
  }

  private static final class HostFinder
  {

    public HostFinder(int port)
    {
    }
  }

  /**
   * Name sent in host adverts; read when requestHost builds the server, so a later change affects
   * only servers created afterwards.
   */
  private String netID_ = "Hosty McHostface";

  public void setNetID(String name)
  {
    netID_ = name;
  }

  /**
   * The new server is built before the old handler is disengaged, so if opening the port throws,
   * the previous handler stays current and only the failure event fires.
   */
  public boolean requestHost(int port, int maxConnections)
  {
    NetHandler newHandler;
    synchronized (handlerLock_)
    {
      try
      {
        newHandler = new ServerHandler(port, maxConnections, netID_, this, threads_);
        currentHandler_.disengage();
        currentHandler_ = newHandler;
        listenerKiosk_.fireServerCreated(this);
        return true;
      }
      catch (IOException e)
      {
        logger_.log("Problems creating server:" + e);
        listenerKiosk_.fireServerFailedCreation(this);
        return false;
      }
    }
  }

  /**
   * Looks the host up under the foundHosts_ lock but connects after releasing it, so a slow
   * connect does not block the discoverer from adding hosts.
   */
  public boolean requestFoundHostConnect(int foundHostIndex)
  {
    FoundHost foundHost;

    synchronized (foundHosts_)
    {

      if (foundHostIndex >= 0 && foundHostIndex < foundHosts_.size())
      {
        foundHost = foundHosts_.get(foundHostIndex);
      }
      else
      {
        logger_.logError("Found host index is invalid:" + foundHostIndex);
        return false;
      }

    }

    return requestConnect(foundHost);

  }

  /**
   * Connects to the advertised canonical host name and port. The connect runs under handlerLock_,
   * so sends wait until it succeeds or fails, and the old handler is disengaged only after the new
   * socket is up.
   */
  public boolean requestConnect(FoundHost foundHost)
  {
    NetHandler newHandler;

    synchronized (handlerLock_)
    {
      try
      {
        InetAddress hostAddress = InetAddress.getByName(foundHost.getAddress());
        newHandler = new ClientHandler(hostAddress, foundHost.getPort(), this, threads_);
        currentHandler_.disengage();
        currentHandler_ = newHandler;
        listenerKiosk_.fireClientCreated(this);
        return true;
      }
      catch (IOException e)
      {
        logger_.log("Problems creating client connection to server:" + e);
        listenerKiosk_.fireClientFailedCreation(this);
        return false;
      }
    }
  }

  @Deprecated
  public boolean requestConnect(int port)
  {
    return requestConnect(InetAddress.getLoopbackAddress(), port);
  }

  public boolean requestConnect(InetAddress hostAddress, int port)
  {
    NetHandler newHandler;

    synchronized (handlerLock_)
    {
      try
      {
        newHandler = new ClientHandler(hostAddress, port, this, threads_);
        currentHandler_.disengage();
        currentHandler_ = newHandler;
        listenerKiosk_.fireClientCreated(this);
        return true;
      }
      catch (IOException e)
      {
        logger_.log("Problems creating client connection to server:" + e);
        listenerKiosk_.fireClientFailedCreation(this);
        return false;
      }
    }

  }

  /**
   * Builds at most one packet per call, holding every queued variable and then every queued
   * message. Variables are written from the end of toTransmit_, so changes to variable 3 then
   * variable 5 go out as 5 then 3. Each SetVariable serializes the value object it references at
   * this moment, so the latest state is sent rather than the state at the time of the change. With
   * nothing queued, no packet is allocated.
   */
  public void transmitChanges()
  {
    int toTransmitCount = toTransmit_.size();

    if (toTransmitCount > 0)
    {
      Packet packet = allocatePacket();

      for (int i = toTransmitCount - 1; i >= 0; --i)
      {
        VariableUpdateI update = toTransmit_.get(i);
        try
        {
          packet.newVariable();
          update.doTransmit(allVariableUpdates_, packet.getOutputStream());

        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }

      // Safe to clear because each doTransmit above put its slot back to NO_UPDATE, so the next
      // change queues a fresh entry.
      toTransmit_.removeAllElements();

      if (!triggeredMessages_.isEmpty())
      {
        logger_.log("Some messages to send (variables)");
        transfterMessages(packet);
      }

      // Flushes into the byte store before the transmitter thread takes the packet; after
      // addPacket this thread must not touch it, since it returns to the pool once sent.
      packet.flush();
      transmitter_.addPacket(packet);
    }
    else if (!triggeredMessages_.isEmpty())
    {
      logger_.log("Some messages to send (no variables)");
      Packet packet = allocatePacket();
      transfterMessages(packet);
      packet.flush();
      transmitter_.addPacket(packet);
    }
  }

  /**
   * Appends one message frame per queued index, then empties the set so each broadcast goes out
   * once.
   */
  private final void transfterMessages(Packet packet)
  {

    for (int i = triggeredMessages_.getNumberInSet() - 1; i >= 0; --i)
    {
      int messageIndex = triggeredMessages_.getStoreValue(i);
      packet.newMessage();
      packet.addInt(messageIndex);
    }

    triggeredMessages_.setEmpty();
  }

  /**
   * Runs on the transmitter thread; holding handlerLock_ keeps the handler from being swapped or
   * disengaged during a write.
   */
  private final void doSendPacket(Packet p)
  {
    //Called in network thread
    synchronized (handlerLock_)
    {
      // A handler can replace itself. ClientHandler keeps itself and leaves a failed write to be
      // reported by its listener thread. ServerHandler always keeps itself and drops only the
      // failed connection slot.
      currentHandler_ = currentHandler_.sendUpdate(p);
    }
  }

  /**
   * Shuts everything down: the handler first, then the transmitter thread, the advertiser and the
   * discoverer; stopping the discoverer waits for its thread, so this call can block briefly.
   */
  public void closeNet()
  {
    synchronized (handlerLock_)
    {
      currentHandler_.disengage();
      currentHandler_ = NO_HANDLER;
    }

    transmitter_.close();
    stopAdvertise();
    stopHostDiscover();
  }

  /**
   * Must be called before values for that index are wanted; until then, received values for it are
   * read and dropped.
   */
  public void registerUpdateListener(NetVariableIndex index,
      GRuntimeValue baseValue,
      NetDataUser user)
  {
    allDataUsers_[index.getLookupIndex()] = user;
    incomingBuffers_[index.getLookupIndex()] = new IncommingBuffer(baseValue);
  }

  private final SimpleVector<SetVariable> setVariableStore_ = new SimpleVector<SetVariable>();
  /**
   * Variables changed since the last transmitChanges, each at most once; it has no lock of its
   * own, so singleVariableChanged and transmitChanges need to run on the same thread.
   */
  private final SimpleVector<VariableUpdateI> toTransmit_ = new SimpleVector<VariableUpdateI>();

  private SetVariable obtainVariableSet()
  {
    if (setVariableStore_.isEmpty())
    {
      return new SetVariable();
    }
    else
    {
      return setVariableStore_.pop();
    }

  }

  private final void addToTransmit(VariableUpdateI toAdd)
  {
    toTransmit_.add(toAdd);
  }

  /**
   * Null-object state of a variable slot: the first change after a send creates a SetVariable,
   * queues it and installs it in the slot.
   */
  private final static VariableUpdateI NO_UPDATE
      = new VariableUpdateI()
  {
    @Override
    public VariableUpdateI
        createSetVariable(NetVariableIndex index,
            GRuntimeValue value,
            IRNetworkControl parent
        )
    {
      SetVariable toSet = parent.obtainVariableSet();
      toSet.setValueDirect(index, value);
      parent.addToTransmit(toSet);
      return toSet;
    }

    @Override
    public void doTransmit(VariableUpdateI[] allVariableUpdates,
        DataOutputStream packetBuilder)
    {
      // NO_UPDATE is never added to toTransmit_, so this runs only if that rule is broken; the
      // stack dump shows where.
      Thread.dumpStack();
    }
  };

  /**
   * Queued update for one variable, holding the index and a reference to the value to send.
   */
  private final static class SetVariable implements VariableUpdateI
  {
    //Hold local state of the value to set

    private GRuntimeValue updateValue_;
    private NetVariableIndex index_;

    public SetVariable()
    {
    }

    public VariableUpdateI setValueDirect(NetVariableIndex index,
        GRuntimeValue value)
    {
      updateValue_ = value;
      index_ = index;
      return this;
    }

    /**
     * A later change before the send only replaces the index and value, so the variable stays in
     * the queue once.
     */
    @Override
    public VariableUpdateI
        createSetVariable(NetVariableIndex index,
            GRuntimeValue value,
            IRNetworkControl parent
        )
    {
      index_ = index;
      updateValue_ = value;
      return this;
    }

    /**
     * Writes the index and encoded value after the frame header from newVariable, then returns the
     * slot to NO_UPDATE so the next change queues again.
     */
    @Override
    public void doTransmit(VariableUpdateI[] allVariableUpdates, DataOutputStream packetBuilder) throws
        IOException
    {
      packetBuilder.writeInt(index_.getLookupIndex());
      RuntimeValueDataStreamUtil.addToDataStream(updateValue_, packetBuilder);
      allVariableUpdates[index_.getLookupIndex()] = IRNetworkControl.NO_UPDATE;
    }
  }

  /**
   * Dispatches on the slot's current state: NO_UPDATE queues a new entry, while a SetVariable
   * updates itself; either way the result becomes the slot's new state.
   */
  public void singleVariableChanged(NetVariableIndex index,
      GRuntimeValue value)
  {
    allVariableUpdates_[index.getLookupIndex()]
        = allVariableUpdates_[index.getLookupIndex()].
        createSetVariable(index, value, this);
  }

  /**
   * Outgoing state of one variable; createSetVariable returns the object that becomes the new slot
   * state.
   */
  private interface VariableUpdateI
  {

    public VariableUpdateI createSetVariable(NetVariableIndex index,
        GRuntimeValue value,
        IRNetworkControl parent);

    public void doTransmit(VariableUpdateI[] allVariableUpdates,
        DataOutputStream packetBuilder) throws IOException;

  }

  /**
   * Current network role; sendUpdate returns the handler that should stay current, and
   * createHostAdvert writes an advert and returns true only when this side hosts.
   */
  private interface NetHandler
  {

    public void disengage();

    public NetHandler sendUpdate(Packet packet);

    public int getClientIndex();

    public boolean isClient();

    public boolean isServer();

    public boolean createHostAdvert(InetAddress thisComputersAddress, DataOutputStream packetBuilder) throws IOException;

  }

  /**
   * Inactive role: it sends nothing, advertises nothing, and disengaging it does nothing.
   */
  private static final NetHandler NO_HANDLER = new NetHandler()
  {
    @Override
    public void disengage()
    {
    }

    @Override
    public NetHandler sendUpdate(Packet packet)
    {
      return this;
    }

    @Override
    public int getClientIndex()
    {
      return NON_CLIENT_INDEX;
    }

    @Override
    public boolean isClient()
    {
      return false;
    }

    @Override
    public boolean isServer()
    {
      return false;
    }

    @Override
    public boolean createHostAdvert(InetAddress thisComputersAddress, DataOutputStream packetBuilder)
    {
      return false;
    }

  };
  public static final int SENDER_PORT = 2001;
  public static final int RECEIVER_PORT = 2000;

  /**
   * Represents the current connection to a server, if we want to switch
   * servers the new one is created then this instance is closed.
   *
   */
  final static class ClientHandler implements NetHandler
  {

    final SingleConnection connectionHandler_;
    private final Socket serverConnectionSocket_;

    public ClientHandler(InetAddress hostAddress, int port,
        IRNetworkControl parent,
        ThreadPool threads) throws IOException
    {
      // Connects in the constructor, so a failure throws before this handler can become current.
      serverConnectionSocket_ = new Socket(hostAddress, port);
      try
      {
        connectionHandler_
            = new SingleConnection(serverConnectionSocket_,
                new ConnectionUser()
        {
          @Override
          public void connectionLost(SingleConnection connection)
          {
                      parent.serverConnectionLost(ClientHandler.this);

          }
        },
                parent);
        parent.serverConnectionLost(this);

      }
      catch (IOException e)
      {
        // If setting up the connection fails, the socket is closed before the exception
        // propagates.
        serverConnectionSocket_.close();
        throw e;
      }
      // Listening starts only once the connection object is complete, because the listener thread
      // reports back through it.
      connectionHandler_.startListening();

      Debug.println("Client started");

    }

    @Override
    public void disengage()
    {
      // Closing the socket also makes the listener thread leave its read loop and report the loss.
      connectionHandler_.close();
      Debug.println("Client disengaged");
    }

    @Override
    public NetHandler sendUpdate(Packet packet)
    {
      connectionHandler_.sendUpdate(packet);
      // A failed write closes the connection; its listener thread then reports the loss, which
      // drops this client.
      return this;
    }

    @Override
    public int getClientIndex()
    {
      return FIX_ME;
    }

    @Override
    public boolean isClient()
    {
      return true;
    }

    @Override
    public boolean isServer()
    {
      return false;
    }

    @Override
    public boolean createHostAdvert(InetAddress thisComputersAddress, DataOutputStream packetBuilder) throws
        IOException
    {
      return false;
    }
  }

  /**
   * Hosting role: a pool task accepts connections into a fixed array of slots, one
   * SingleConnection per client, and each packet goes to every occupied slot.
   */
  final static class ServerHandler implements NetHandler
  {
    private ServerSocket server_;
    private final XRunnable connectionHandler_;
    private final TaskInterface handlerThread_;
    /**
     * Set by disengage so the accept loop ends and an accept failure caused by closing is not
     * logged.
     */
    boolean disengaged_ = false;
    /**
     * Slot array shared with each ServerConnectionUser; the index is the client number reported in
     * events, and every access synchronizes on the array.
     */
    private final SingleConnection[] currentConnectionsOrItemNull_;
    private final IRNetworkControl parent_;
    private final int port_;
    private final String projectHostName_;

    public ServerHandler(int port,
        int maxConnections,
        String projectHostName,
        IRNetworkControl parent,
        ThreadPool threads) throws IOException
    {
      port_ = port;
      projectHostName_ = projectHostName;
      parent_ = parent;
      currentConnectionsOrItemNull_ = new SingleConnection[maxConnections];

      final ServerSocket server = server_ = new ServerSocket(port);

      // The one-second accept timeout lets the loop recheck disengaged_ and stop requests even
      // when nobody connects.
      server.setSoTimeout(1000);

      connectionHandler_
          = new XRunnable()
          {
            @Override
            public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
            {

              while (!disengaged_)
              {
                callback.queryPleaseStop();

                try
                {
                  Socket newConnection = server.accept();
                  callback.queryPleaseStop();
                  handleNewConnection(newConnection);
                }
                catch (SocketTimeoutException e)
                {
                  //Fine
                }
                catch (IOException e)
                {
                  // Closing the server socket during disengage makes accept throw; that case is
                  // expected and is not logged.
                  if(!disengaged_)
                  {
                    Debug.println("Server connection accept fail:", e);
                  }
                }
              }
            }
          };

      handlerThread_ = threads.doTask(connectionHandler_);
    }

    @Override
    public boolean createHostAdvert(InetAddress thisComputersAddress, DataOutputStream packetBuilder) throws
        IOException
    {

      encodeAdvertiseData(thisComputersAddress, port_, projectHostName_, packetBuilder);
      return true;
    }

    @Override
    public int getClientIndex()
    {
      return NON_CLIENT_INDEX;
    }

    @Override
    public boolean isClient()
    {
      return false;
    }

    @Override
    public boolean isServer()
    {
      return true;
    }

    /**
     * Writes the packet to every occupied slot; a slot whose write fails is cleared and reported,
     * and the method returns this server.
     */
    @Override
    public NetHandler sendUpdate(Packet packet)
    {
      synchronized (currentConnectionsOrItemNull_)
      {
        for (int i = currentConnectionsOrItemNull_.length - 1; i >= 0; --i)
        {
          SingleConnection sc = currentConnectionsOrItemNull_[i];

          if (sc != null)
          {
            boolean keep = sc.sendUpdate(packet);
            if (!keep)
            {
              currentConnectionsOrItemNull_[i] = null;
              clientConnectionLost(i);
            }
          }
        }

        return this;
      }

    }

    /**
     * Listener-thread callback bound to one slot. The identity check clears the slot only if it
     * still holds the lost connection, so a late report cannot remove a newer client in the same
     * slot or report a loss twice.
     */
    private static final class ServerConnectionUser implements ConnectionUser
    {

      private final int connectionNumber_;
      private final SingleConnection[] currentConnectionsOrItemNull_;
      private final ServerHandler parent_;

      public ServerConnectionUser(int connectionNumber,
          SingleConnection[] currentConnectionsOrItemNull,
          ServerHandler parent)
      {
        connectionNumber_ = connectionNumber;
        currentConnectionsOrItemNull_ = currentConnectionsOrItemNull;
        parent_ = parent;
      }

      @Override
      public void connectionLost(SingleConnection connection)
      {
        synchronized (currentConnectionsOrItemNull_)
        {
          if (connection == currentConnectionsOrItemNull_[connectionNumber_])
          {
            currentConnectionsOrItemNull_[connectionNumber_] = null;
            parent_.clientConnectionLost(connectionNumber_);
          }
        }
      }
    }

    /**
     * Places the socket in the free slot with the highest index. Example: with three slots where
     * only slot 0 is taken, the new client gets slot 2. If building the connection throws, the
     * socket is closed and the slot stays empty.
     */
    final void handleNewConnection(Socket newConnection)
    {
      synchronized (currentConnectionsOrItemNull_)
      {
        boolean foundSpace = false;

        for (int i = currentConnectionsOrItemNull_.length - 1; i >= 0; --i)
        {
          if (currentConnectionsOrItemNull_[i] == null)
          {
            try
            {
              SingleConnection created = currentConnectionsOrItemNull_[i] = new SingleConnection(
                  newConnection,
                  new ServerConnectionUser(i,
                      currentConnectionsOrItemNull_, this), parent_);
              foundSpace = true;
              created.startListening();

              parent_.clientConnectionCreated(i, this);
              parent_.logger_.log("New connection established:" + currentConnectionsOrItemNull_);
            }
            catch (IOException e)
            {
              try
              {
                newConnection.close();
              }
              catch (IOException e2)
              {
                Debug.println("Problems closing socket:", e2);
              }
            }
            break;
          }
        }

        if (!foundSpace)
        {
          parent_.logger_.log("Excess client connection found");
        }
      }
    }

    /**
     * Forwards to the outer control, which fires the loss event only while this server is current.
     */
    public void clientConnectionLost(int connectionNumber)
    {
      parent_.clientConnectionLost(this, connectionNumber);
    }

    /**
     * Order matters: the flag and stop request come first, closing the server socket then breaks a
     * blocked accept, and last every client connection is closed under the slot lock; their
     * listener threads then find their slots empty and report nothing.
     */
    @Override
    public void disengage()
    {
      disengaged_ = true;
      handlerThread_.stopTask();
      try
      {
        server_.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }

      synchronized (currentConnectionsOrItemNull_)
      {
        for (int i = currentConnectionsOrItemNull_.length - 1; i >= 0; --i)
        {
          if (currentConnectionsOrItemNull_[i] != null)
          {
            currentConnectionsOrItemNull_[i].close();
            currentConnectionsOrItemNull_[i] = null;
          }
        }
      }

      Debug.println("Hosting disengaged");
    }
  }

  /**
   * Callback run on a connection's listener thread once that connection has ended.
   */
  interface ConnectionUser
  {

    public void connectionLost(SingleConnection connectionLost);

  }

  /**
   * Corresponds to a connection, either to a server or to a client.
   */
  static final class SingleConnection
  {
    final IRNetworkControl parent_;
    private final XRunnable connectionListener_;
    private final Socket socket_;
    private TaskInterface listenerThread_;
    private final boolean open_ = true;
    private final OutputStream outputStream_;

    final ConnectionUser user_;

    /**
     * Takes both socket streams up front, so a socket that cannot supply them throws here before
     * any thread starts; reading begins only with startListening.
     */
    public SingleConnection(Socket socket,
        ConnectionUser user,
        final IRNetworkControl parent) throws IOException
    {
      socket_ = socket;
      user_ = user;
      parent_ = parent;

      InputStream inputStream = socket.getInputStream();

      outputStream_ = socket.getOutputStream();

      final DataInputStream dis = new DataInputStream(inputStream);

      // Listener loop: reads a check byte, a type byte and an int index, then hands the rest of
      // the frame to decodeVariable or decodeMessage. Any IOException, including end of stream or
      // the socket closing, ends the loop, and the finally block then closes the socket and tells
      // the user, however the loop ended.
      connectionListener_
          = new XRunnable()
          {
            @Override
            public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
            {

              try
              {
                while (true)
                {
                  callback.queryPleaseStop();
                  byte checkCode = dis.readByte();

                  if (checkCode == CHECK_CODE)
                  {
                    byte type = dis.readByte();

                    switch (type)
                    {
                      case VAR_UPDATE_TYPE:
                        int netVarIndex = dis.readInt();
                        parent.decodeVariable(netVarIndex, dis);
                        break;
                      case MESSAGE_BROADCAST_TYPE:
                        int netMessageIndex = dis.readInt();
                        parent.decodeMessage(netMessageIndex, dis);
                        break;
                      // An unknown type is logged without reading any payload; the next byte is
                      // then taken as a check code.
                      default:
                        parent.logger_.log("Unknown net type:" + type);
                        break;
                    }
                  }
                  else
                  {
                    // A byte other than CHECK_CODE is logged and dropped, so the reader scans
                    // forward one byte per pass until frames line up again.
                    parent_.logger_.log("Unexected check code byte received:" + StringUtils.
                        toHEXString8FromByte(checkCode));
                  }
                }
              }
              catch (IOException e)
              {
                Debug.println("Connection lost:", e);
              }
              finally
              {
                close();
                user_.connectionLost(SingleConnection.this);
              }
            }
          };
    }

    /**
     * Synchronized with close so both see the same listenerThread_.
     */
    public synchronized void startListening()
    {
      listenerThread_ = parent_.threads_.doTask(connectionListener_);
    }

    /**
     * Can run more than once for one connection, for example from sendUpdate and then from the
     * listener's finally block; closing an already closed socket has no effect.
     */
    public synchronized void close()
    {
      if (listenerThread_ != null)
      {
        listenerThread_.stopTask();
      }

      try
      {
        socket_.close();
      }
      catch (IOException e)
      {
        Debug.println("Closing single connection error:", e);
      }

    }

    /**
     * Returns false after a failed write, having closed the socket; the listener thread then ends
     * as well and reports the loss.
     */
    public boolean sendUpdate(Packet packet)
    {
      try
      {
        //Hmm, do not need to flush because the packet will be written as a whole
        packet.writeTo(outputStream_);
        return true;
      }
      catch (IOException e)
      {
        close();
        return false;
      }
    }
  }

  /**
   * Host heard in an advert; the address is the canonical host name the server sent, resolved
   * again when connecting.
   */
  public final static class FoundHost
  {
    private final int port_;
    private final String address_;
    private final String projectHostName_;

    private FoundHost(String address, int port, String projectHostName)
    {
      address_ = address;
      port_ = port;
      projectHostName_ = projectHostName;
    }

    public String getAddress()
    {
      return address_;
    }

    public int getPort()
    {
      return port_;
    }

    /**
     * Entries match on port and address alone; the project host name is not compared.
     */
    public boolean isMatching(FoundHost other)
    {
      if (other.port_ == port_ && other.address_.equals(address_))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
  }

  /**
   * Builds advert datagrams in one reused buffer; the Advertiser uses it only while holding its
   * socket lock.
   */
  private static final class AdvertPacketMaker
  {
    private final ByteArrayOutputStream packetData_;
    private final DataOutputStream packetBuilder_;
    private final SimpleLogger errorLogger_;

    public AdvertPacketMaker(SimpleLogger errorLogger)
    {
      errorLogger_ = errorLogger;
      packetData_ = new ByteArrayOutputStream();
      packetBuilder_ = new DataOutputStream(packetData_);
    }

    private final DatagramPacket getCurrentPacketOrNull(InetAddress thisComputersAddress,
        NetHandler currentHandler,
        int currentAdvertisePort,
        InetAddress broadcastAddress)
    {
      // Cleared first so bytes from the previous advert never end up in this one.
      packetData_.reset();

      try
      {
        boolean isHost = currentHandler.createHostAdvert(thisComputersAddress, packetBuilder_);

        // Only a hosting handler writes an advert; for a client or no handler, nothing is sent
        // this pulse.
        if (!isHost)
        {
          return null;
        }

        packetBuilder_.flush();
        // toByteArray returns a copy, so the datagram is unaffected when the buffer is reset on
        // the next pulse.
        byte[] data = packetData_.toByteArray();
        return new DatagramPacket(data, data.length, broadcastAddress, currentAdvertisePort);
      }
      catch (IOException e)
      {
        errorLogger_.logException("Problems createing host advert datagram", e);
        return null;
      }
    }
  }

  /**
   * Returns false and adds nothing when a host with the same address and port is already listed.
   */
  private final boolean addFoundHost(FoundHost newHost)
  {
    synchronized (foundHosts_)
    {
      for (int i = foundHosts_.size() - 1; i >= 0; --i)
      {
        if (newHost.isMatching(foundHosts_.get(i)))
        {
          return false;
        }
      }

      foundHosts_.add(newHost);
      return true;
    }
  }

  public final void clearFoundHosts()
  {
    synchronized (foundHosts_)
    {
      foundHosts_.removeAllElements();
    }
  }

  /**
   * The new array is sized and filled under the same lock, so its length matches the list even
   * while discovery adds hosts.
   */
  public final FoundHost[] getAllFoundHosts()
  {
    synchronized (foundHosts_)
    {
      return foundHosts_.copyInto(new FoundHost[foundHosts_.size()]);
    }
  }

  public final int getFoundHostCount()
  {
    return foundHosts_.size();
  }

  /**
   * Advert layout: magic int, server port, this machine's canonical host name and the project host
   * name, the last two as modified UTF-8 with a two-byte length prefix.
   */
  private static final void encodeAdvertiseData(
      InetAddress thisComputersAddress,
      int hostPort,
      String projectHostName,
      DataOutputStream packetBuilder
  ) throws IOException
  {
    packetBuilder.writeInt(SERVER_HOST_ADVERT_MAGIC);
    packetBuilder.writeInt(hostPort);
    packetBuilder.writeUTF(thisComputersAddress.getCanonicalHostName());
    packetBuilder.writeUTF(projectHostName);
  }

  /**
   * Reverses encodeAdvertiseData on the received bytes only. It returns null for a datagram with
   * another magic number, or for one that ends early, which readInt or readUTF reports with an
   * IOException.
   */
  private static final FoundHost decodeAdvertData(byte[] packetByteData,
      int length,
      SimpleLogger errorLogger
  )
  {
    ByteArrayInputStream packetData = new ByteArrayInputStream(packetByteData, 0, length);
    DataInputStream packetReader = new DataInputStream(packetData);
    try
    {
      int magic = packetReader.readInt();

      if (magic != SERVER_HOST_ADVERT_MAGIC)
      {
        return null;
      }

      int port = packetReader.readInt();
      String address = packetReader.readUTF();
      String projectHostName = packetReader.readUTF();

      return new FoundHost(address, port, projectHostName);
    }
    catch (IOException e)
    {
      errorLogger.logException("Problems createing host advert datagram", e);
      return null;
    }
  }

  /**
   * Broadcasts an advert every hostAdvertisePulse_ milliseconds while this side hosts; its pool
   * task starts in the constructor.
   */
  private static final class Advertiser implements XRunnable
  {
    private final IRNetworkControl parent_;
    private final TaskInterface threadInterface_;
    private boolean active_ = true;
    private final DatagramSocket socket_;
    private final AdvertPacketMaker packetMaker_;
    private final InetAddress broadcastAddress_;
    private final InetAddress thisComputersAddress_;
    private final int advertTargetPort_;

    public Advertiser(IRNetworkControl parent,
        DatagramSocket socket,
        InetAddress broadcastAddress,
        int advertTargetPort)
    {
      parent_ = parent;
      socket_ = socket;
      broadcastAddress_ = broadcastAddress;
      advertTargetPort_ = advertTargetPort;

      thisComputersAddress_ = IOTools.getThisComputerIPAddress(true, InetAddress.getLoopbackAddress());

      packetMaker_ = new AdvertPacketMaker(parent_.logger_);
      threadInterface_ = parent_.threads_.doTask(this);
    }

    /**
     * Closing under the socket lock waits for any send in progress, so the socket is not closed
     * part way through a send.
     */
    public void closeAdveriser()
    {
      active_ = false;
      threadInterface_.stopTask();
      synchronized (socket_)
      {
        socket_.close();
      }
    }

    @Override
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
    {

      while (active_)
      {
        callback.queryPleaseStop();

        try
        {
          // Sleeping first means the first advert goes out one pulse after start.
          Thread.sleep(parent_.hostAdvertisePulse_);

          // Read without handlerLock_, so one pulse may still advertise a handler that is being
          // replaced.
          NetHandler currentHandler = parent_.currentHandler_;

          synchronized (socket_)
          {
            DatagramPacket advertOrNull
                = packetMaker_.getCurrentPacketOrNull(thisComputersAddress_,
                    currentHandler,
                    advertTargetPort_,
                    broadcastAddress_);

            if (advertOrNull != null)
            {

              try
              {
                socket_.setBroadcast(true);
                socket_.send(advertOrNull);
                Debug.println("Sent advert");
              }
              catch (IOException e)
              {
                parent_.logger_.logException("Problems sending host advert datagram", e);
              }

            }
          }

        }
        catch (InterruptedException e)
        {
          Debug.println("EH?");
        }
      }

    }

  }

  /**
   * Listens on the advert port and adds each decodable advert to foundHosts_ until it is closed.
   */
  private static final class Discoverer implements XRunnable
  {
    private final IRNetworkControl parent_;
    private final TaskInterface threadInterface_;
    private boolean active_ = true;
    private final DatagramSocket socket_;
    private final int advertMessagePort_;

    public Discoverer(
        IRNetworkControl parent,
        int advertMessagePort,
        DatagramSocket socket)
    {
      parent_ = parent;
      advertMessagePort_ = advertMessagePort;
      socket_ = socket;
      threadInterface_ = parent_.threads_.doTask(this);
    }

    public void closeDiscoverer()
    {
      active_ = false;
      synchronized (socket_)
      {
        socket_.close();
      }
      // The port is let go only once the receiving thread has left receive, so a discoverer
      // started next can bind it.
      threadInterface_.stopTaskAndWaitForCompletionIgnoreInterrupted();
    }

    @Override
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      try
      {
        DatagramSocket socket = socket_;

        // Datagrams longer than this buffer are cut to its size by receive.
        byte[] buffer = new byte[1000];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

        try
        {
          while (active_)
          {
            callback.queryPleaseStop();

            Debug.println("About to receive");
            // Blocks until a datagram arrives; closeDiscoverer closes the socket to break this
            // wait, which ends the loop with the exception logged below.
            socket.receive(packet);
            Debug.println("RECEIVED:",packet.getLength());
            FoundHost found
                = decodeAdvertData(packet.getData(), packet.getLength(), parent_.logger_);
            Debug.println("REceived:",found);
            if(found!=null)
            {
              Debug.println("Result:",found.getAddress()," on port ",found.getPort());
              parent_.addFoundHost(found);
            }
          }
        }
        finally
        {
          socket.close();
        }
      }
      catch (IOException e)
      {
        parent_.logger_.logException("Problems with host discover:", e);
      }
    }

  }

  private static interface HostUser
  {

  }

  private static interface ConnectionInitial
  {

    public boolean readInitial(DataInputStream dis, AlgorithmCallback callback) throws
        AlgorithmHaltedException, IOException;

  }

  private final static ConnectionInitial NO_INITIAL = new ConnectionInitial()
  {
    @Override
    public boolean readInitial(DataInputStream dis, AlgorithmCallback callback) throws
        AlgorithmHaltedException, IOException
    {
      return true;
    }

  };

  /**
   * Type stored per variable by registerUpdateListener; it declares no methods.
   */
  public static interface NetDataUser
  {

  }

  /**
   * Returns true without change when an advertiser already runs, even if advertTargetPort differs.
   * The socket binds any free local port, since only the target port matters for sending.
   */
  public boolean startAdvertise(int advertTargetPort)
  {
    synchronized (adveriserLock_)
    {
      if (currentAdveriserOrNull_ != null)
      {
        return true;
      }

      try
      {
        DatagramSocket socket = new DatagramSocket();
        // Adverts go to the limited broadcast address, so they reach only hosts on the local
        // network segment; the glitter.broadcast.address property can name another (127.0.0.1).
        currentAdveriserOrNull_
            = new Advertiser(this, socket, InetAddress.getByName(System.getProperty("glitter.broadcast.address", "255.255.255.255")), advertTargetPort);
        return true;
      }
      catch (IOException e)
      {
        logger_.logException("Promblems starting advertiser", e);
        return false;
      }

    }
  }

  public void stopAdvertise()
  {
    synchronized (adveriserLock_)
    {
      if (currentAdveriserOrNull_ != null)
      {
        currentAdveriserOrNull_.closeAdveriser();
        currentAdveriserOrNull_ = null;
      }
    }
  }

  /**
   * Replaces a running discoverer: the old one is closed and its thread waited for before the port
   * is bound again, so restarting on the same port is not refused with the port still in use.
   * Hosts already found are kept.
   */
  public boolean startHostDiscover(int hostAdvertiserPort)
  {
    synchronized (discovererLock_)
    {

      if (currentDiscovererOrNull_ != null)
      {
        currentDiscovererOrNull_.closeDiscoverer();
        currentDiscovererOrNull_ = null;
      }

      try
      {
        DatagramSocket socket = new DatagramSocket(hostAdvertiserPort);

        currentDiscovererOrNull_
            = new Discoverer(this, hostAdvertiserPort, socket);

        return true;
      }
      catch (IOException e)
      {
        logger_.logException("Promblems starting discoverer", e);
        return false;
      }

    }
  }

  /**
   * Blocks until the discoverer's thread has finished, so the port is free when this returns.
   */
  public void stopHostDiscover()
  {
    synchronized (discovererLock_)
    {
      if (currentDiscovererOrNull_ != null)
      {
        currentDiscovererOrNull_.closeDiscoverer();
        currentDiscovererOrNull_ = null;
      }
    }
  }

}
