// Stand-in for the payment gateway (PGW) server, a billing service: not the gateway rebuilt.
// Keeps orders in memory and answers unpaid unless a test calls setPaid(true).
package pgw;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.xfire.XFire;
import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.server.http.XFireHttpServer;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;
import org.codehaus.xfire.service.invoker.BeanInvoker;

import service.Payment;
import service.QueryResp;

public class PgwServer implements Payment {

	private final Map<String, String> orders = new HashMap<String, String>();
	private boolean paid = false;
	private String reject = null;

	public synchronized void setPaid(boolean paid) {
		this.paid = paid;
	}

	// When set, every call is answered with this rejection code.
	public synchronized void setReject(String reject) {
		this.reject = reject;
	}

	public synchronized String pay(String version, String merId, String merDate, String ordId, String transType, String transAmt, String gateId, String cardInfo, String merPriv, String retUrl, String chkValue) {
		if (reject != null)
		{
			return reject;
		}
		orders.put(ordId, paid ? "paid" : "unpaid");
		return paid ? "00" : "51";
	}

	public synchronized QueryResp query(String version, String merId, String merDate, String ordId, String chkValue) {
		if (reject != null)
		{
			return new QueryResp(reject, null);
		}
		String stat = orders.get(ordId);
		return stat == null ? new QueryResp("25", null) : new QueryResp("00", stat);
	}

	public synchronized String refund(String version, String merId, String merDate, String ordId, String transType, String transAmt, String gateId, String merPriv, String chkValue) {
		if (reject != null)
		{
			return reject;
		}
		if (!"paid".equals(orders.get(ordId)))
		{
			return "12";
		}
		orders.put(ordId, "refunded");
		return "00";
	}

	public XFireHttpServer start(int port) throws Exception {
		XFire xfire = XFireFactory.newInstance().getXFire();
		Service service = new ObjectServiceFactory(xfire.getTransportManager()).create(Payment.class);
		service.setInvoker(new BeanInvoker(this));
		xfire.getServiceRegistry().register(service);
		XFireHttpServer server = new XFireHttpServer(xfire);
		server.setPort(port);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8191;
		new PgwServer().start(port);
		System.out.println("PGW stand-in at http://localhost:" + port + "/Payment");
	}
}
