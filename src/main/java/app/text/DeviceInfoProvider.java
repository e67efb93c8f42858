package app.text;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.Settings;

/**
 * Reads device state for {@link ValueCollector}: uptime, test-monkey use, whether USB debugging is
 * on, charging, battery level and the enabled accessibility services, each as text.
 */
final class DeviceInfoProvider {

    private final Context context;

    DeviceInfoProvider(Context context, ScanConfig settings) {
        this.context = context;
    }

    /** Milliseconds since boot. */
    static String getUptime() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    static String getMonkeyState() {
        return String.valueOf(ActivityManager.isUserAMonkey());
    }

    /** The USB debugging setting, 1 when on. */
    String getSettingsValue() {
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
    }

    /** The power source the device is plugged into, 0 when on battery. */
    String getChargingState() {
        return String.valueOf(batteryExtra(BatteryManager.EXTRA_PLUGGED));
    }

    /** The battery level in percent. */
    String getBatteryStatus() {
        int level = batteryExtra(BatteryManager.EXTRA_LEVEL);
        int scale = batteryExtra(BatteryManager.EXTRA_SCALE);
        return scale > 0 ? String.valueOf(level * 100 / scale) : "";
    }

    String getAccessibilityServices() {
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services == null ? "" : services;
    }

    private int batteryExtra(String name) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? -1 : battery.getIntExtra(name, -1);
    }
}
