/*
 * Performs the RSA private-key operation with the Chinese remainder theorem and returns the result
 * as fixed-width hex. The constructor copies the two primes, their exponents and the coefficient
 * out of a PrivateKey as non-negative BigIntegers. EncryptMessage reduces the message modulo each
 * prime, exponentiates each part, and then recombines them.
 */
package selrelia;

import java.math.BigInteger;

public class RSAEncrypt {

    public RSAEncrypt(PrivateKey key) {
        try {
            p = new BigInteger(1, key.Prime[0]);
            q = new BigInteger(1, key.Prime[1]);
            u = new BigInteger(1, key.Coefficient);
            dP = new BigInteger(1, key.PrimeExponent[0]);
            dQ = new BigInteger(1, key.PrimeExponent[1]);
        }
        catch(IllegalArgumentException e) {
        }
    }

    public String EncryptMessage(byte message[]) {
        BigInteger msg = new BigInteger(1, message);
        try {
            BigInteger m1, m2;
            BigInteger m1A;
            m1 = msg.mod(p);
            m2 = msg.mod(q);
            mp = m1.modPow(dP, p);
            mq = m2.modPow(dQ, q);
            if(mp.compareTo(mq) >= 0)
                m1A = mp.subtract(mq);
            else{
            	// When mp < mq this gives p minus the gap, which is congruent to mp - mq modulo p;
            	// the mod(p) below normalizes it.
            	m1A = mq.subtract(mp);
                m1A = p.subtract(m1A);
            }
            // Recombines as mq + q·((mp − mq)·u mod p), which yields the full result only when u
            // is the inverse of q modulo p.
            m1A = m1A.mod(p).multiply(u).mod(p).multiply(q).add(mq);
            String temp = m1A.toString(16);
            // Left-pads with zeros to 256 hex digits, that is 128 bytes; a longer result is
            // returned unpadded.
            while(temp.length() < 256){
            	temp = "0" + temp;
            }
            return temp;
        }
        catch(ArithmeticException e) {
        }
        return null;
    }

    private BigInteger p;
    private BigInteger q;
    private BigInteger mp;
    private BigInteger mq;
    private BigInteger u;
    private BigInteger dP;
    private BigInteger dQ;
}
