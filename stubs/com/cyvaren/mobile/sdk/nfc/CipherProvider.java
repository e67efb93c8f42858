/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

/** The ciphers of basic access control: 3DES and DES with an IV, the retail MAC, XOR. */
public interface CipherProvider {
    byte[] encryptDesede(byte[] key, byte[] inputData, byte[] iv);
    byte[] decryptDesede(byte[] key, byte[] inputData, byte[] iv);
    byte[] computeMac(byte[] key, byte[] inputData, boolean pad);
    byte[] encryptDes(byte[] key, byte[] inputData, byte[] iv);
    byte[] decryptDes(byte[] key, byte[] inputData, byte[] iv);
    byte[] xorBytes(byte[] b1, byte[] b2);
    byte[] zeroIv();
}
