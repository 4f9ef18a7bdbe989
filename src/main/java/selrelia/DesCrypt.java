/*
 * Declares a DES cipher contract over byte arrays with offsets, in ECB, CBC, 64-bit CFB and 64-bit
 * OFB modes. The chaining methods take an ivec array, and the feedback modes also take a num
 * array, which an implementation can update in place for the caller.
 */
package selrelia;

interface DesCrypt {

    /*
     * input [IN] ; output [OUT] ; is_input_encryption
     * [IN] if true encryption else decryption
     */
    public void ecb_encrypt(byte[] input, int idx, byte[] output,
                            int outidx, boolean is_input_encryption);

    public void cbc_encrypt(byte[] input, int idx, int length,
                            byte[] output, int outidx, byte[] ivec,
                            boolean is_input_encryption);

    public void cfb64_encrypt(byte[] input, int idx, int length,
                              byte[] output, int outidx, byte[] ivec,
                              int[] num, boolean encrypt);

    public void ofb64_encrypt(byte[] input, int idx, int length,
                              byte[] output, int outidx, byte[] ivec,
                              int[] num);

}
