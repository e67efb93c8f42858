package br.com.daldadex.security.token.til;

import android.content.Context;

import br.com.daldadex.security.commons.Crypto;
import br.com.daldadex.security.did.DID;

import java.nio.charset.StandardCharsets;

/**
 * The installation id sent with a feedback on a token transaction: ties the transaction to this
 * device (its DID) without revealing the DID.
 */
public final class Feedback {

    private Feedback() {
    }

    /** @return the hex HMAC-SHA256 of the transaction under the device's DID */
    public static String generate(Context context, String transaction) {
        byte[] mac = Crypto.hmac(DID.getDID(context).getBytes(StandardCharsets.UTF_8),
                transaction.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
