/*
 * Supplies the block-cipher primitives for NFC secure messaging: Triple DES and single DES, both
 * in CBC mode without padding, plus a retail MAC built from the single-DES calls. computeMac
 * chains encryptDes block by block with xorBytes and zeroIv, then finishes with decryptDes and
 * encryptDes. Each of the four cipher methods logs any exception and rethrows it as a
 * KmcRuntimeException carrying KMC_NFC_EXCEPTION.
 */
package com.cyvaren.mobile.sdk.bac;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk.nfc.ApduCodec;
import com.cyvaren.mobile.sdk.nfc.CipherProvider;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public class DesCipher implements CipherProvider {

    private static final String TAG = "";

    /**
     * Set by DesCipherMembersInjector.injectHelper. On an instance built with new DesCipher()
     * alone it stays null, and computeMac with pad true then throws NullPointerException.
     */
    @Inject ApduCodec helper;

    @Inject public DesCipher() {
    }

    @Override
    public byte[] encryptDesede(byte[] key, byte[] inputData, byte[] iv) {
        try {
            SecretKeySpec eks1 = new SecretKeySpec(key, "DESede");
            IvParameterSpec params = new IvParameterSpec(iv);
            // NoPadding means inputData must be a multiple of 8 bytes and iv exactly 8 bytes;
            // otherwise init or doFinal throws and the catch below converts the error.
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, eks1, params);
            return cipher.doFinal(inputData);
        } catch (Exception e) {
            Log2.error(TAG, e);
            ErrorInfo errInfo1 = ErrorInfo.KMC_NFC_EXCEPTION;
            throw new KmcRuntimeException(errInfo1, e);
        }
    }

    @Override
    public byte[] decryptDesede(byte[] key, byte[] inputData, byte[] iv) {
        try {
            SecretKeySpec eks1 = new SecretKeySpec(key, "DESede");
            IvParameterSpec params = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, eks1, params);
            return cipher.doFinal(inputData);
        } catch (Exception e) {
            Log2.error(TAG, e);
            ErrorInfo errInfo = ErrorInfo.KMC_NFC_EXCEPTION;
            throw new KmcRuntimeException(errInfo, e);
        }
    }

    /**
     * Retail MAC as in ISO/IEC 9797-1 MAC algorithm 3. Key bytes 0–8 drive a single-DES CBC chain,
     * and bytes 8–16 are used only once, at the end. A key shorter than 16 bytes has its second
     * half zero-filled by copyOfRange.
     */
    @Override
    public byte[] computeMac(byte[] key, byte[] inputData, boolean pad) {
        byte[] macKey1 = Arrays.copyOfRange(key, 0, 8);
        byte[] macKey2 = Arrays.copyOfRange(key, 8, 16);
        // Pad input data if asked
        byte[] data = pad ? helper.padIso9797(inputData, 0, inputData.length, 64) :
                inputData;
        // Each encryptDes call works on one 8-byte block with a zero IV, so it acts as plain DES;
        // the chaining is done by hand through xorBytes.
        byte[] macBlock1 = encryptDes(macKey1, Arrays.copyOfRange(data, 0, 8), zeroIv());
        // Only whole blocks are taken and a trailing partial block is ignored. For 24 bytes of
        // data the loop runs at offsets 8 and 16 and stops at 24.
        for (int block2Offset = 8; block2Offset + 8 <= data.length; block2Offset = block2Offset + 8) {
            byte[] macBlock2 = Arrays.copyOfRange(data, block2Offset, block2Offset + 8);
            macBlock1 = encryptDes(macKey1, xorBytes(macBlock1, macBlock2), zeroIv());
        }
        // decrypt with key 2
        // encrypt with key 1
        macBlock1 = encryptDes(macKey1, decryptDes(macKey2, macBlock1, zeroIv()), zeroIv());
        return macBlock1;
    }

    public byte[] encryptDes(byte[] key0, byte[] inputData, byte[] iv) {
        try {
            SecretKeySpec eks = new SecretKeySpec(key0, "DES");
            IvParameterSpec params = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, eks, params);
            return cipher.doFinal(inputData);
        } catch (Exception e) {
            Log2.error(TAG, e);
            ErrorInfo errInfo1 = ErrorInfo.KMC_NFC_EXCEPTION;
            throw new KmcRuntimeException(errInfo1, e);
        }
    }

    public byte[] decryptDes(byte[] key, byte[] inputData, byte[] iv) {
        try {
            SecretKeySpec eks = new SecretKeySpec(key, "DES");
            IvParameterSpec iv1 = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, eks, iv1);
            return cipher.doFinal(inputData);
        } catch (Exception e) {
            Log2.error(TAG, e);
            ErrorInfo errorInfo = ErrorInfo.KMC_NFC_EXCEPTION;
            throw new KmcRuntimeException(errorInfo, e);
        }
    }

    /**
     * The result length follows b1, so a shorter b2 makes the loop throw
     * ArrayIndexOutOfBoundsException. A null or empty b1 returns b2 itself, not a copy.
     */
    @Override
    public byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 == null || b1.length <= 0) {
            return b2;
        }
        int len = b1.length;
        byte[] xor = new byte[len];
        for (int i = 0; i < len; i++) {
            xor[i] = (byte) (b1[i] ^ b2[i]);
        }
        return xor;
    }

    @Override
    public byte[] zeroIv() {
        return new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    }

}
