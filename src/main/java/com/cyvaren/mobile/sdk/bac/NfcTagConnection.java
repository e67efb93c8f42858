/*
 * Adapts an Android IsoDep tag to TagConnection: it holds the current tag, applies a timeout to
 * it, and turns commands into raw bytes and replies into ApduResponse. transceive connects on
 * demand if the tag is not connected. connect and close turn failures into KmcRuntimeException
 * with the tag-connect error code, while transceive lets IOException reach its caller.
 */
package com.cyvaren.mobile.sdk.bac;

import android.nfc.tech.IsoDep;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk._internal.dagger.Injectable;
import com.cyvaren.mobile.sdk.nfc.TagConnection;

import java.io.IOException;

import javax.inject.Inject;

@Injectable
public class NfcTagConnection implements TagConnection {

    private IsoDep tag;
    /**
     * IsoDep.setTimeout takes milliseconds, so this is 40 seconds.
     */
    private int timeout = 40000;
    private boolean tagChanged = false;
    private static final String logTag = "f";

    @Inject
    public NfcTagConnection() {
    }

    @Override
    public void setTag(IsoDep tag) {

        tagChanged = false;
        connect();

        // The timeout is applied to the new tag whenever one is given.
        if (tag != null) {
            tag.setTimeout(timeout);
        }

        this.tag = tag;
    }

    @Override
    public void connect() {
        // Does nothing when no tag is held or the tag is already connected; the timeout is set
        // again after each new connect.
        if (tag != null && !tag.isConnected()) {
            try {
                tag.connect();
                tag.setTimeout(timeout);
            } catch (Exception e) {
                Log2.error(logTag, e);
                throw new KmcRuntimeException(ErrorInfo.KMC_NFC_TAG_CONNECT_ERROR, e);
            }
        }
    }

    @Override
    public void close() {
        if (tag != null) {
            try {
                tag.close();
            } catch (Exception e) {
                Log2.error(logTag, e);
                throw new KmcRuntimeException(ErrorInfo.KMC_NFC_TAG_CONNECT_ERROR, e);
            }
        }
    }

    @Override
    public ApduResponse transceive(ApduCommand command) throws IOException {
        // Requires a non-null tag from setTag; a dropped connection is re-opened here before
        // sending.
        if (!tag.isConnected()) {
            tag.connect();
        }
        // IsoDep returns the raw reply with its SW1 SW2 trailer, and ApduResponse is built from
        // those bytes.
        byte[] dataInByte = tag.transceive(command.toBytes());
        return new ApduResponse(dataInByte);
    }
}
