// Example: pay, query and refund one order at a gateway URL.
// Usage: PaymentExample <gateway URL> <order id> <amount>
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;

import client.PaymentClient;
import selrelia.PrivateKey;
import selrelia.RSAEncrypt;

public class PaymentExample {

	public static void main(String[] args) throws Exception {
		// Takes the gateway URL, order id and amount in that order; fewer than three arguments end
		// in ArrayIndexOutOfBoundsException.
		String url = args[0], ordId = args[1], amount = args[2];
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		RSAPrivateCrtKey crt = (RSAPrivateCrtKey) gen.generateKeyPair().getPrivate();
		PrivateKey key = new PrivateKey();
		// Only the CRT parts are copied, since PrivateKey has no modulus or public exponent;
		// toByteArray gives big-endian bytes that may start with a zero sign byte.
		key.Prime[0] = crt.getPrimeP().toByteArray();
		key.Prime[1] = crt.getPrimeQ().toByteArray();
		key.PrimeExponent[0] = crt.getPrimeExponentP().toByteArray();
		key.PrimeExponent[1] = crt.getPrimeExponentQ().toByteArray();
		key.Coefficient = crt.getCrtCoefficient().toByteArray();
		RSAEncrypt rsa = new RSAEncrypt(key);

		String version = "1.0", merId = "M0001", merDate = "20261212", gateId = "B01";
		// The check value signs the pay fields joined without separators, in the order they are
		// passed, with transaction type 0001.
		String chkValue = rsa.EncryptMessage((version + merId + merDate + ordId + "0001" + amount + gateId).getBytes("UTF-8"));
		PaymentClient client = new PaymentClient();
		System.out.println("pay: " + client.pay(url, version, merId, merDate, ordId, "0001", amount, gateId, "", "", "", chkValue));
		// query returns only a result code; the order status is read afterwards from the client
		// through getStat.
		int rc = client.query(url, version, merId, merDate, ordId, rsa.EncryptMessage((version + merId + merDate + ordId).getBytes("UTF-8")));
		System.out.println("query: " + rc + " stat " + client.getStat());
		// Refund uses transaction type 0002, so its check value is signed afresh.
		chkValue = rsa.EncryptMessage((version + merId + merDate + ordId + "0002" + amount + gateId).getBytes("UTF-8"));
		System.out.println("refund: " + client.refund(url, version, merId, merDate, ordId, "0002", amount, gateId, "", chkValue));
	}
}
