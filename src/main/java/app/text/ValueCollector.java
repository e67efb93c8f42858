package app.text;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ValueCollector extends BaseContextWrapper {
    private ScanConfig settings;
    private DeviceInfoProvider collector;
    private Map<String, String> values;

    // Singleton instance to ensure only one instance exists
    private static ValueCollector instance;

    private static int cursor = 1;

    private static int index;

    // Private constructor to initialize fields
    private ValueCollector(Context context, ScanConfig settings) {
        super(context);
        this.collector = new DeviceInfoProvider(context, settings);
        this.settings = settings;
        this.values = buildValues();
    }

    // Collects the device values by key
    private Map<String, String> buildValues() {
        Map<String, String> map = new HashMap<>();
        map.put(StringTable.getInstance().lookup(StringTable.sharedString16), DeviceInfoProvider.getUptime());
        map.put(StringTable.getInstance().lookup(StringTable.sharedString23), DeviceInfoProvider.getMonkeyState());
        map.put(StringTable.getInstance().lookup(StringTable.sharedString24), collector.getSettingsValue());
        map.put(StringTable.getInstance().lookup(StringTable.sharedString25), collector.getChargingState());
        map.put(StringTable.getInstance().lookup(StringTable.sharedString26), collector.getBatteryStatus());
        map.put(StringTable.getInstance().lookup(StringTable.sharedString01), collector.getAccessibilityServices());
        int current = index;
        cursor = (current + 57) % 128;
        int branch = (current + 57) % 2 == 0 ? 63 : 74;
        switch (branch) {
            case 74:
                return map;
            default:
                Object[] empty = null;
                int length = empty.length;
        }
        return map;
    }

    // Singleton pattern
    public static ValueCollector getInstance(Context context, ScanConfig settings) {
        int current = cursor;
        index = (current + 17) % 128;
        if (instance == null) {
            instance = new ValueCollector(context, settings);
        }
        ValueCollector result = instance;
        int next = cursor;
        index = (next + 105) % 128;
        int branch = (next + 105) % 2 != 0 ? 54 : 24;
        switch (branch) {
            case 24:
                return result;
            default:
                ValueCollector missing = null;
                missing.hashCode();
        }
        return result;
    }

    // Joins each non-empty value with its key, separated by a control character
    @Override
    public final String getTag() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                int current = cursor;
                index = (current + 77) % 128;
                if (!builder.toString().isEmpty()) {
                    int step = index;
                    cursor = (step + 123) % 128;
                    int branch = (step + 123) % 2 == 0 ? 77 : 89;
                    switch (branch) {
                        case 77:
                            builder.append('\u0002');
                            break;
                        default:
                            builder.append('\u0003');
                    }
                }
                builder.append(FieldJoiner.joinPair(entry.getKey(), entry.getValue()));
            }
        }
        return builder.toString();
    }
}
