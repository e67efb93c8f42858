/*
 * Builds a JSON summary of one installed package. The constructor copies seven values out of a
 * PackageInfo, and toJson writes them under keys that decodeString rebuilds from encodedTable on
 * each call. Every getter also rewrites the static cursor and opSeed counters. These counters are
 * shared by all instances and are not locked; they only choose which branch a getter takes and
 * never change the value it returns. Decoding runs under ThreadLocks.lock because it uses the
 * public static ThreadLocks.index as its loop counter.
 */
package app.text;

import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppPackageInfo {

    private String packageName;
    private int versionCode;
    private String versionName;
    /**
     * Boxed from the primitive long in PackageInfo, so this field and lastUpdateTime are never
     * null after construction.
     */
    private Long firstInstallTime;
    private Long lastUpdateTime;
    /**
     * cursor and opSeed are each derived from the other modulo 128, so both always stay in 0..127.
     */
    private static int cursor = 1;
    private static int opSeed;
    /**
     * Multiplied by the character index in decodeString; the long product is cut to its low 16
     * bits when the result is cast to char.
     */
    private static long xorKey = 1803362310756355397L;

    private String sourceDir; // base.apk 路径
    private String dataDir; // 数据目录路径

    /**
     * toJson reads eight slices of this table: 0+12, 12+12, 24+12, 36+23, 59+16, 75+10, 85+8 and
     * 93+8. Together they cover all 101 entries end to end with no overlap, so changing any entry
     * changes exactly one key or the error template.
     */
    private static char[] encodedTable = {'p', '\ucd24', '\u9ae9', '\u67a4', '\u3575', '\u023e', '\ucffb', '\u9cbc', '\u6a46',
            '\u370c', '\u04df', '\ud192', 'v', '\ucd20', '\u9af8', '\u67bc', '\u357d', '\u0236', '\ucff0', '\u9cbc',
            '\u6a4b', '\u3702', '\u04d6', '\ud192', 'v', '\ucd20', '\u9af8', '\u67bc', '\u357d', '\u0236', '\ucff0',
            '\u9cbc', '\u6a46', '\u370c', '\u04df', '\ud192', 'f', '\ucd2c', '\u9af8', '\u67bc', '\u3560', '\u0206',
            '\ucff7', '\u9c8d', '\u6a5b', '\u3719', '\u04d3', '\ud19b', '\u9f50', '\u6ce0', '\u39b2', '\u0762',
            '\ud43f', '\ua1fb', '\u6e85', '\u3c6b', '\u090d', '\ud6c4', '\ua38b', '\u961e', '\u5b56', '\u0c8b',
            '\uf1c9', '\ua339', '\u945e', '\u599c', '\u0af5', '\ufc3b', '\ua16b', '\u92a5', '\u47da', '\u093a',
            '\ufa9a', '\uafd9', '\u911c', 's', '\ucd2a', '\u9aff', '\u67bd', '\u3577', '\u023c', '\ucfc1', '\u9c87',
            '\u6a41', '\u371f', '\ufc79', '\u3139', '\u66e3', '\u9bb3', '\uc956', '\ufe20', '\u33ea', '\u608c',
            '\uc02b', '\u0d59', '\u5a96', '\ua7ce', '\uf508', '\uc20d', '\u0fd5', '\u5cfe'};

    // Decodes an obfuscated string from the shared character table
    private static String decodeString(int encodedStart, int len, char adjution) {
        // Character i of the result is encodedTable[encodedStart + i] XOR (i * xorKey) XOR
        // adjution. At i = 0 the key term is zero, so only adjution alters the first character.
        // The caller must keep encodedStart + len within the table.
        String result;
        // The lock serializes every decode that uses the shared ThreadLocks.index, so two threads
        // cannot advance one loop counter between them.
        synchronized (ThreadLocks.lock) {
            char[] data = new char[len];
            for (ThreadLocks.index = 0; ThreadLocks.index
                    < len; ThreadLocks.index++) {
                data[ThreadLocks.index] = (char)
                        (encodedTable[ThreadLocks.index
                                + encodedStart]
                                ^ (ThreadLocks.index * xorKey)
                                ^ adjution);
            }
            result = new String(data);
        }
        return result;
    }

    /**
     * The arguments are read directly, so a PackageInfo whose applicationInfo is null makes the
     * constructor throw a NullPointerException.
     */
    public AppPackageInfo(PackageInfo packageInfo) {
        this.versionCode = packageInfo.versionCode;
        this.packageName = packageInfo.packageName;
        this.versionName = packageInfo.versionName;
        this.firstInstallTime = packageInfo.firstInstallTime;
        this.lastUpdateTime = packageInfo.lastUpdateTime;
        this.sourceDir = packageInfo.applicationInfo.sourceDir;
        this.dataDir = packageInfo.applicationInfo.dataDir;
    }

    /**
     * 应用程序版本号
     * */
    private int getVersionCode() {
        // With opSeed at its starting value 0, i is 61 and cursor becomes 61; both branches read
        // the same field.
        int i = opSeed + 61;
        cursor = i % 128;
        int code;
        if (i % 2 == 0) {
            code = versionCode;
            try {
                ((AppPackageInfo) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            code = versionCode;
        }
        return code;
    }

    /**
     * 应用程序版本名称string
     * */
    private String getVersionName() {
        int i = cursor + 57;
        opSeed = i % 128;
        String name;
        if (i % 2 == 0) {
            name = versionName;
        } else {
            name = versionName;
            try {
                ((AppPackageInfo) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return name;
    }

    /**
     * 应用安装时间戳
     * */
    private Long getFirstInstallTime() {
        // Worked case from the start state, cursor = 1: i = 70 is even, so opSeed becomes 70. i1
        // then becomes 91, which is odd, so the method returns the stored time.
        int i = cursor + 69;
        int i1 = i % 128;
        opSeed = i1;
        Long time;
        if (i % 2 != 0) {
            time = firstInstallTime;
            try {
                int quotient = 9 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            time = firstInstallTime;
        }
        i1 += 21;
        cursor = i1 % 128;
        if (i1 % 2 != 0) {
            return time;
        }
        try {
            int quotient = 76 / 0;
            return time;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * 应用最近一次更新时间戳
     * */
    private Long getLastUpdateTime() {
        // The first write to opSeed is overwritten two lines later, so only (cursor + 125) % 128
        // remains.
        int i = cursor;
        opSeed = (i + 3) % 128;
        Long time = lastUpdateTime;
        int i1 = i + 125;
        opSeed = i1 % 128;
        if (i1 % 2 == 0) {
            return time;
        }
        try {
            Object[] objArr = null;
            int length = objArr.length;
            return time;
        } catch (Throwable th) {
            throw th;
        }
    }

    private String getPackageName() {
        int i = opSeed = (cursor + 55) % 128;
        String name = packageName;
        int i1 = i + 45;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            try {
                ((AppPackageInfo) null).superHashCode();
                return name;
            } catch (Throwable th) {
                throw th;
            }
        }
        return name;
    }

    /**
     * cursor is assigned twice; only (opSeed + 7) % 128 survives.
     */
    private String getSourceDir() {
        int i = opSeed;
        cursor = (i + 67) % 128;
        String dir = sourceDir;
        cursor = (i + 7) % 128;
        return dir;
    }

    private String getDataDir() {
        int i = opSeed + 75;
        int i1 = i % 128;
        cursor = i1;
        String dir;
        if (i % 2 == 0) {
            dir = dataDir;
            try {
                int quotient = 13 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            dir = dataDir;
        }
        i1 += 77;
        opSeed = i1 % 128;
        return dir;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public final String toJson() {
        String result;
        try {
            JSONObject json = new JSONObject();
            // Each key is decoded again on every call. intern() makes repeated calls share one
            // String instance per key.
            json.put(decodeString(0, 12, '\0').intern(), getPackageName());
            json.put(decodeString(12, 12, '\0').intern(), getVersionCode());
            // On Android, org.json removes a key whose value is null, so a null versionName,
            // sourceDir or dataDir leaves that key out of the output.
            json.put(decodeString(24, 12, '\0').intern(), getVersionName());
            json.put(decodeString(36, 23, '\0').intern(), getFirstInstallTime());
            json.put(decodeString(59, 16, '\u9672').intern(), getLastUpdateTime());
            json.put(decodeString(75, 10, '\0').intern(), getSourceDir());
            json.put(decodeString(85, 8, '\ufc1d').intern(), getDataDir());
            result = json.toString();
        } catch (JSONException e) {
            // Instead of throwing, a JSONException is returned as text. The exception's cause,
            // which may be null, is the only format argument.
            return String.format(decodeString(93, 8, '\uc06e').intern(), e.getCause());
        }
        int i = opSeed + 109;
        cursor = i % 128;
        if (i % 2 != 0) {
            return result;
        }
        try {
            Object[] objArr = null;
            int length = objArr.length;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

}
