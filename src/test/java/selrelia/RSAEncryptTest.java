/*
 * Signs a message with a freshly generated 1024-bit CRT key through RSAEncrypt and verifies it
 * with the public half, then checks that a key made of empty arrays yields null.
 */
package selrelia;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;

import org.junit.Test;

public class RSAEncryptTest {

    @Test
    public void signsWithCrtKeyAndFailsOnEmptyKey() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        RSAPrivateCrtKey crt = (RSAPrivateCrtKey) gen.generateKeyPair().getPrivate();
        PrivateKey key = new PrivateKey();
        key.Prime[0] = crt.getPrimeP().toByteArray();
        key.Prime[1] = crt.getPrimeQ().toByteArray();
        key.PrimeExponent[0] = crt.getPrimeExponentP().toByteArray();
        key.PrimeExponent[1] = crt.getPrimeExponentQ().toByteArray();
        key.Coefficient = crt.getCrtCoefficient().toByteArray();
        byte[] message = "1.0|M0001|20261212|ORD0001|0001|100.00|B01".getBytes("UTF-8");

        String sign = new RSAEncrypt(key).EncryptMessage(message);
        // A 1024-bit modulus is 128 bytes, so the hex signature must fill 256 digits.
        assertEquals(256, sign.length());
        // Raising the signature to the public exponent mod n gives back the message bytes as an
        // unsigned number, so EncryptMessage applies no hashing or padding.
        assertEquals(new BigInteger(1, message),
                new BigInteger(sign, 16).modPow(crt.getPublicExponent(), crt.getModulus()));

        PrivateKey empty = new PrivateKey();
        empty.Prime = new byte[][] { {}, {} };
        empty.PrimeExponent = new byte[][] { {}, {} };
        empty.Coefficient = new byte[0];
        assertNull(new RSAEncrypt(empty).EncryptMessage(message));
    }
}
