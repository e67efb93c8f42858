/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

public interface CipherProvider {
    byte[] mac(byte[] kmac, byte[] bytes, boolean trueValue);
    Object initVector();  // FIXME return type Object/*?*/
    byte[] xor(byte[] rndIfd, byte[] rndIFDResponse);
    byte[] decrypt(byte[] kenc, byte[] responseEncrypted, Object initVector);
    byte[] encrypt(byte[] kenc, byte[] s, Object initVector);
    byte[] encryptDesede(byte[] key, byte[] inputData, byte[] iv);
    byte[] decryptDesede(byte[] key, byte[] inputData, byte[] iv);
    byte[] computeMac(byte[] key, byte[] inputData, boolean pad);
    byte[] xorBytes(byte[] b1, byte[] b2);
    byte[] zeroIv();
}
