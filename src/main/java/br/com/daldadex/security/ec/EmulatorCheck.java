package br.com.daldadex.security.ec;

import android.content.Context;
import android.os.Build;

/**
 * Emulator check: whether the build properties are those of an emulator image.
 */
public final class EmulatorCheck {

    private EmulatorCheck() {
    }

    /** @return ";emulator=true" on an emulator image, else ";emulator=false" */
    public static String getEmulatorInfo(Context context) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.contains("sdk");
        return ";emulator=" + emulator;
    }
}
