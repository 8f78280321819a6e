package org.syrabex.glitter.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public class BroadcastTest {


  public static final void main(String[] args) {
    ThreadPool threads = new ThreadPool();
    threads.doTask(new Receiver());
    try {

      final int SENDER_PORT = 2001;

      InetAddress local = InetAddress.getLocalHost();

      Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
      while (networks.hasMoreElements()) {
        NetworkInterface n = networks.nextElement();
        Debug.println("Network interface:", n);
        // Only non-loopback IPv4 addresses are printed, with their canonical host names.
        if (!n.isLoopback()) {
          Enumeration<InetAddress> ee = n.getInetAddresses();
          while (ee.hasMoreElements()) {
            InetAddress i = ee.nextElement();
            if (i instanceof Inet4Address) {
              Debug.println("Address:", i.getHostAddress());
              Debug.println("-Address:", i.getCanonicalHostName());
            }
          }
        } else {
          Debug.println("Loopback");
        }
      }

      // Connecting a datagram socket sends nothing; it only picks a route, so getLocalAddress
      // shows which local address would be used toward the broadcast address.
      try (DatagramSocket socket = new DatagramSocket()) {
        socket.connect(InetAddress.getByName(System.getProperty("glitter.broadcast.address", "255.255.255.255")), 10002);
        Debug.println("Alt way:", socket.getLocalAddress().getHostAddress());
      }

      Debug.println("Local:", local.getHostAddress());
      InetAddress ip = InetAddress.getByName(System.getProperty("glitter.broadcast.address", "255.255.255.255"));
      DatagramSocket socket = new DatagramSocket(SENDER_PORT);
      Debug.println("Created sender");
      try {
        byte[] data = createHelloData();
        DatagramPacket packet
                = new DatagramPacket(data, data.length, ip, RECEIVER_PORT);
        // Sending to a broadcast address needs SO_BROADCAST set first.
        socket.setBroadcast(true);
        packet.setPort(RECEIVER_PORT);

        // No exit condition: only an interrupted sleep or an IOException from send leaves the
        // loop, and finally then closes the socket.
        while (true) {
          Debug.println("Sending packet");
          socket.send(packet);
          Thread.sleep(1000);
        }

      } catch (InterruptedException e) {
        e.printStackTrace();
      } finally {
        socket.close();
      }

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private static final byte[] createHelloData() {
    String hello = "Hello there!";
    return hello.getBytes();
  }

  private static final class Receiver implements XRunnable {
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
      try {
        InetAddress.getLocalHost();
        Debug.println("CREATING RECEIVER");
        DatagramSocket socket = new DatagramSocket(RECEIVER_PORT);
        try {
          while (true) {
            Debug.println("About to receive");
            // Datagrams longer than 1000 bytes are cut off; only getLength bytes are decoded,
            // using the default charset.
            byte[] buffer = new byte[1000];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            Debug.println("RECEIVED:", packet.getLength());
            String received = new String(packet.getData(), 0, packet.getLength());
            Debug.println("REceived:", received);
          }
        } finally {
          socket.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The sender and receiver use different ports, so both sockets can bind on one host.
   */
  public static final int SENDER_PORT = 2001;
  public static final int RECEIVER_PORT = 2000;
}
