// Stand-in for the vendor's package encryption (com.aware.security, not served by any registry):
// encrypts a text with a fresh AES-256-CBC key and wraps that key with the caller's RSA public key.
package com.aware.security;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class SecurityInterface {

    public SecurityInterface(Context context) {
    }

    /**
     * Puts the AES-256-CBC cipher text of text in aesBlob, the AES key wrapped with publicKey
     * (RSA/ECB/PKCS1, a PEM or bare base64 X.509 key) in rsaKey and the IV in ivBlob, each with its
     * length. Returns 0, or 1 when the public key can't be read, or 2 when encryption fails.
     */
    public int EncryptRSA(String text, String publicKey, byte[][] aesBlob, int[] aesLength,
                          byte[][] rsaKey, int[] rsaKeyLength, byte[][] ivBlob, int[] ivLength) {
        PublicKey key;
        try {
            String body = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
        } catch (Exception e) {
            return 1;
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey aesKey = generator.generateKey();
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
            aesBlob[0] = aes.doFinal(text.getBytes(StandardCharsets.UTF_8));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, key);
            rsaKey[0] = rsa.doFinal(aesKey.getEncoded());
            ivBlob[0] = iv;
        } catch (Exception e) {
            return 2;
        }
        aesLength[0] = aesBlob[0].length;
        rsaKeyLength[0] = rsaKey[0].length;
        ivLength[0] = ivBlob[0].length;
        return 0;
    }
}
