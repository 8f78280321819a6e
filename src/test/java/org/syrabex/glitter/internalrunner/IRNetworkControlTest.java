/*
 * Runs two network controls in one JVM, one as host and one as client, sharing a thread pool.
 * Before any test, a system property points adverts at loopback. Most tests join through
 * joinThroughAdvert: the host hosts on a free TCP port and advertises on a free UDP port, and the
 * client discovers it and connects to the first found host. Tests then send broadcasts or net
 * variables, call transmitChanges and wait on futures completed by BroadcastCatcher. After each
 * test both controls are closed.
 */
package org.syrabex.glitter.internalrunner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlEventSource;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlListener;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Two runners on this machine: one hosts and advertises, the other discovers the advert, joins,
 * and receives the host's net broadcasts and net variables. Adverts go to 127.0.0.1, never to the
 * broadcast address.
 */
class IRNetworkControlTest {

	/**
	 * JUnit builds a new instance per test, so each test gets its own pool, controls and future.
	 */
	private final ThreadPool threads_ = new ThreadPool();
	private final IRNetworkControl host_ = new IRNetworkControl(threads_, 1, 2, SILENT);
	private final IRNetworkControl client_ = new IRNetworkControl(threads_, 1, 2, SILENT);
	/**
	 * Completed with the index of the first broadcast the client's catcher sees; later completions
	 * have no effect.
	 */
	private final CompletableFuture<Integer> received_ = new CompletableFuture<>();

	@BeforeAll
	static void advertiseOnThisMachine() {
		System.setProperty("glitter.broadcast.address", "127.0.0.1");
	}

	@AfterEach
	void close() {
		// Both sides are closed after every test so their sockets do not outlive it.
		host_.closeNet();
		client_.closeNet();
	}

	private void joinThroughAdvert() throws Exception {
		client_.getListenerKiosk().addListener(new BroadcastCatcher(received_), false);
		final int advertPort;
		// Binds port 0 to learn a free UDP port and closes it again. The same number is then used
		// for the host's adverts and the client's discovery.
		try (DatagramSocket s = new DatagramSocket(0)) {
			advertPort = s.getLocalPort();
		}
		assertTrue(host_.requestHost(freeTcpPort(), 2));
		assertTrue(host_.isServer());
		assertTrue(host_.startAdvertise(advertPort));
		assertTrue(client_.startHostDiscover(advertPort));
		// Waits up to 100 rounds of 50 ms, about 5 seconds, for the advert to arrive.
		for (int i = 0; i < 100 && client_.getFoundHostCount() == 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(1, client_.getFoundHostCount());
		// Index 0 is the only found host, as the count check above requires.
		assertTrue(client_.requestFoundHostConnect(0));
		assertTrue(client_.isClient());
		assertFalse(client_.isServer());
	}

	@Test
	void netBroadcastReachesTheJoinedRunner() throws Exception {
		joinThroughAdvert();
		// The server takes the connection on its own thread; broadcasts sent before it has are lost.
		Thread.sleep(300);
		host_.sendNetBroadcast(new MessageIndex(1));
		host_.transmitChanges();
		assertEquals(1, received_.get(5, TimeUnit.SECONDS));
	}

	@Test
	void aListenerThatLeavesOnABroadcastLetsTheEarlierOnesHearIt() throws Exception {
		joinThroughAdvert();
		final CompletableFuture<Integer> leaver = new CompletableFuture<>();
		// The second catcher is registered after the first and asks to be removed on its first
		// broadcast. The test needs both to hear index 1, so removing one listener during dispatch
		// must not skip another.
		client_.getListenerKiosk().addListener(new BroadcastCatcher(leaver, ListenerOption.IS_REMOVE), false);
		Thread.sleep(300);
		host_.sendNetBroadcast(new MessageIndex(1));
		host_.transmitChanges();
		assertEquals(1, leaver.get(5, TimeUnit.SECONDS));
		assertEquals(1, received_.get(5, TimeUnit.SECONDS));
	}

	@Test
	void netVariableTakesTheHostsLatestValue() throws Exception {
		joinThroughAdvert();
		Thread.sleep(300);
		// The same index is used on both sides; it is how the client's registered value is matched
		// to the host's changes.
		final NetVariableIndex index = new NetVariableIndex(0, new VariableIndex(0, new ObjectIndex(0), true));
		final GRuntimeValue clientValue = new GRuntimeValue();
		client_.registerUpdateListener(index, clientValue, new IRNetworkControl.NetDataUser() {
		});
		final GRuntimeValue hostValue = new GRuntimeValue();
		// The host value is changed twice, to 3 and then 7, before one transmit; the client must
		// end with the later value, 7.
		hostValue.setAsInt(3, null);
		host_.singleVariableChanged(index, hostValue);
		hostValue.setAsInt(7, null);
		host_.singleVariableChanged(index, hostValue);
		// A broadcast in the same packet tells when the variable has arrived.
		host_.sendNetBroadcast(new MessageIndex(0));
		host_.transmitChanges();
		assertEquals(0, received_.get(5, TimeUnit.SECONDS));
		// The received value is applied to clientValue by this call, so the check on it comes only
		// afterwards.
		client_.transferIncomming();
		assertEquals(7, clientValue.getIntValue());
	}

	/** The value the joined runner holds once the host has sent it this list as a net variable. */
	private GRuntimeValue sentList(GRuntimeValue... items) throws Exception {
		joinThroughAdvert();
		Thread.sleep(300);
		final NetVariableIndex index = new NetVariableIndex(0, new VariableIndex(0, new ObjectIndex(0), true));
		final GRuntimeValue clientValue = new GRuntimeValue();
		client_.registerUpdateListener(index, clientValue, new IRNetworkControl.NetDataUser() {
		});
		// setAsArray returns the value it changed, so the list is built and sent in one
		// expression.
		host_.singleVariableChanged(index, new GRuntimeValue().setAsArray(items));
		host_.sendNetBroadcast(new MessageIndex(0));
		host_.transmitChanges();
		assertEquals(0, received_.get(5, TimeUnit.SECONDS));
		client_.transferIncomming();
		return clientValue;
	}

	@Test
	void netVariableCarriesAList() throws Exception {
		final GRuntimeValue clientValue = sentList(new GRuntimeValue().setAsInt(3, null), new GRuntimeValue().setAsString("b", null));
		assertEquals(2, clientValue.getArrayLength());
		assertEquals(3, clientValue.getComponent(0).getIntValue());
		assertEquals("b", clientValue.getComponent(1).getStringValue());
	}

	@Test
	void aSpriteInANetListLeavesTheValuesAfterItIntact() throws Exception {
		final GRuntimeValue clientValue = sentList(new GRuntimeValue().setAsObject(new BaseSpriteIndexType(1, new ObjectIndex(1))),
				new GRuntimeValue().setAsInt(3, null));
		assertEquals(2, clientValue.getArrayLength());
		// A sprite in the list arrives as the text "Sprite:1", and the integer after it must still
		// read as 3.
		assertEquals("Sprite:1", clientValue.getComponent(0).getStringValue());
		assertEquals(3, clientValue.getComponent(1).getIntValue());
	}

	@Test
	void aNetListOfMoreThan255ItemsArrivesWhole() throws Exception {
		final GRuntimeValue[] items = new GRuntimeValue[300];
		for (int i = 0; i < items.length; i++) {
			// Items hold 0 to 299, so checking item 299 confirms the last one arrived in its
			// place.
			items[i] = new GRuntimeValue().setAsInt(i, null);
		}
		final GRuntimeValue clientValue = sentList(items);
		assertEquals(300, clientValue.getArrayLength());
		assertEquals(299, clientValue.getComponent(299).getIntValue());
	}

	@Test
	void discoveryStartedAgainKeepsFindingTheHost() throws Exception {
		final int advertPort;
		try (DatagramSocket s = new DatagramSocket(0)) {
			advertPort = s.getLocalPort();
		}
		assertTrue(host_.requestHost(freeTcpPort(), 2));
		assertTrue(host_.startAdvertise(advertPort));
		assertTrue(client_.startHostDiscover(advertPort));
		for (int round = 0; round < 3; round++) {
			// Each round clears the found hosts first, so the count must come from a fresh advert.
			// After round 0, discovery is stopped and restarted on the same port.
			client_.clearFoundHosts();
			for (int i = 0; i < 100 && client_.getFoundHostCount() == 0; i++) {
				Thread.sleep(50);
			}
			assertEquals(1, client_.getFoundHostCount(), "round " + round);
			if (round == 0) {
				client_.stopHostDiscover();
				assertTrue(client_.startHostDiscover(advertPort));
			}
		}
	}

	private static int freeTcpPort() throws IOException {
		// Port 0 gives a free TCP port, which is released again before requestHost uses its
		// number.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Discards every log line; both controls are built with it.
	 */
	private static final SimpleLogger SILENT = new SimpleLogger() {
		@Override
		public void log(String toLog) {
		}

		@Override
		public void logError(String toLog) {
		}

		@Override
		public void logException(String toLog, Exception e) {
		}
	};

	/**
	 * Completes its future with the received broadcast index and returns the chosen option,
	 * IS_KEEP unless given another. Every other event keeps the listener registered.
	 */
	private static final class BroadcastCatcher implements IRNetControlListener {
		private final CompletableFuture<Integer> received_;
		private final ListenerOption onBroadcast_;

		BroadcastCatcher(CompletableFuture<Integer> received) {
			this(received, ListenerOption.IS_KEEP);
		}

		BroadcastCatcher(CompletableFuture<Integer> received, ListenerOption onBroadcast) {
			received_ = received;
			onBroadcast_ = onBroadcast;
		}

		@Override
		public ListenerOption broadcastReceived(int broadcast, IRNetControlEventSource source) {
			received_.complete(broadcast);
			return onBroadcast_;
		}

		@Override
		public ListenerOption serverCreated(IRNetControlEventSource source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption clientCreated(IRNetControlEventSource source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption serverFailedCreation(IRNetControlEventSource source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption clientFailedCreation(IRNetControlEventSource source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption serverFindsClient(int clientId, IRNetControlEventSource source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption serverLosesClient(int clientId, IRNetControlEventSource source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption clientLosesServer(IRNetControlEventSource source) {
			return ListenerOption.IS_KEEP;
		}
	}
}
