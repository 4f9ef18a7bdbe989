/*
 * Starts one in-memory PgwServer for the class and checks the integer codes PaymentClient makes of
 * its replies. All tests share that server and its order map, so each uses its own order id, and a
 * test that calls setPaid or setReject undoes it in finally so later tests see an unpaid,
 * non-rejecting server.
 */
package client;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.codehaus.xfire.server.http.XFireHttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pgw.PgwServer;

public class PaymentClientTest {

	private static PgwServer pgw;
	private static XFireHttpServer server;
	private static String url;
	private final PaymentClient client = new PaymentClient();

	@BeforeClass
	public static void startPgw() throws Exception {
		// Port 0 picks a free port; closing the socket leaves it for the server to bind.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		pgw = new PgwServer();
		server = pgw.start(port);
		url = "http://127.0.0.1:" + port + "/Payment";
	}

	@AfterClass
	public static void stopPgw() throws Exception {
		server.stop();
	}

	private int pay(String ordId) {
		// PgwServer never reads the check value, so a fixed chk serves for every call.
		return client.pay(url, "1.0", "M0001", "20261212", ordId, "0001", "100.00", "B01", "", "", "", "chk");
	}

	private int refund(String ordId) {
		return client.refund(url, "1.0", "M0001", "20261212", ordId, "0002", "100.00", "B01", "", "chk");
	}

	private int query(String ordId) {
		return client.query(url, "1.0", "M0001", "20261212", ordId, "chk");
	}

	@Test
	public void unpaidOrderIsDeclinedAndCannotBeRefunded() {
		// The server answers 51 for an unpaid order, which the client reports as -851; the refund
		// gets 12, reported as -812.
		assertEquals(-851, pay("ORD0001"));
		assertEquals(0, query("ORD0001"));
		assertEquals("unpaid", client.getStat());
		assertEquals(-812, refund("ORD0001"));
	}

	@Test
	public void paidOrderIsRefunded() {
		pgw.setPaid(true);
		try
		{
			assertEquals(0, pay("ORD0002"));
			assertEquals(0, query("ORD0002"));
			assertEquals("paid", client.getStat());
			assertEquals(0, refund("ORD0002"));
			assertEquals(0, query("ORD0002"));
			assertEquals("refunded", client.getStat());
		}
		finally
		{
			pgw.setPaid(false);
		}
	}

	@Test
	public void nonNumericRejectionCodeGivesServerError() {
		// E1 is not a number, and every call then yields -800.
		pgw.setReject("E1");
		try
		{
			assertEquals(-800, pay("ORD0003"));
			assertEquals(-800, query("ORD0003"));
			assertEquals(-800, refund("ORD0003"));
		}
		finally
		{
			pgw.setReject(null);
		}
	}

	@Test
	public void unknownOrderIsNotFound() {
		assertEquals(-825, query("ORD9999"));
	}
}
