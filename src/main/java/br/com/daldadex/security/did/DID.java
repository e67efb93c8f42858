package br.com.daldadex.security.did;

import android.content.Context;

import java.util.UUID;

/**
 * The device identifier: the one stored on this device, or a new random one stored on first use.
 */
public final class DID {

    private DID() {
    }

    public static String getDID(Context context) {
        String deviceId = LegacyDID.getDeviceId(context);
        return deviceId != null ? deviceId : LegacyDID.saveDeviceId(context, UUID.randomUUID().toString());
    }
}
