package selrelia;

// RSA private key in CRT form, as RSAEncrypt reads it
public class PrivateKey {

    /**
     * Index 0 holds the p part and index 1 the q part. Both slots start null.
     */
    public byte[][] Prime = new byte[2][];         // p, q
    public byte[][] PrimeExponent = new byte[2][]; // d mod p-1, d mod q-1
    public byte[] Coefficient;                     // q^-1 mod p
}
