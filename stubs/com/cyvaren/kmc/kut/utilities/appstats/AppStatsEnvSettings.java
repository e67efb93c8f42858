/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.appstats;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The device environment the app statistics record. The flag says whether a value is to be
 * anonymised, in which case it is left empty.
 */
public class AppStatsEnvSettings {
    private final Context context;
    private final String sdkVersion;

    public AppStatsEnvSettings(Context context, String sdkVersion) {
        this.context = context;
        this.sdkVersion = sdkVersion;
    }

    private static String value(boolean anonymise, String value) {
        return anonymise || value == null ? "" : value;
    }

    public String getDeviceId(boolean anonymise) {
        return value(anonymise, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getManufacturer(boolean anonymise) {
        return value(anonymise, Build.MANUFACTURER);
    }

    public String getModel(boolean anonymise) {
        return value(anonymise, Build.MODEL);
    }

    public String getMemory(boolean anonymise) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return value(anonymise, String.valueOf(info.totalMem));
    }

    public String getOsVersion(boolean anonymise) {
        return value(anonymise, Build.VERSION.RELEASE);
    }

    public String getLanguage(boolean anonymise) {
        return value(anonymise, Locale.getDefault().getLanguage());
    }

    public String getSdkVersion(boolean anonymise) {
        return value(anonymise, sdkVersion);
    }

    public String getTimeZone(boolean anonymise) {
        return value(anonymise, TimeZone.getDefault().getID());
    }

    public String getCarrier(boolean anonymise) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return value(anonymise, telephony != null ? telephony.getNetworkOperatorName() : null);
    }

    public String getOsName(boolean anonymise) {
        return value(anonymise, "Android");
    }
}
