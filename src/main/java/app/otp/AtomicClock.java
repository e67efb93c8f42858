/*
 * Records how far the device clock differs from a reference time given as text, and keeps that
 * record in SecureStorage. storeParsedTime parses the text with a fixed-zone formatter, then
 * buildAndSaveTime reads the device clock, two settings flags, the default zone name, a formatted
 * local time and the network operator name into an AtomicTime, saved as JSON by saveTime; loadTime
 * reads the same entry back. Patterns, zone ids, setting names, the service name and storage keys
 * all come at run time from decodeChars or decodeString. Those read the key fields set by
 * initKeys, which the static initializer runs first. branchSeed and branchState are shared static
 * counters updated modulo 128 as methods run.
 */
package app.otp;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import br.com.daldadex.security.commons.exception.CommonSecurityException;
import br.com.daldadex.security.securestorage.SecureStorage;
import br.com.daldadex.security.token.model.AtomicTime;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stores a parsed reference time together with details of the local clock.
 */
public final class AtomicClock {

    /**
     * Four round keys used only by decodeString; they must be set by initKeys before any decode.
     */
    private static char roundKey3;
    /**
     * Per-position XOR multiplier used by decodeChars; only the low 16 bits of each product affect
     * a char.
     */
    private static long xorLongKey;
    private static char roundKey2;
    private static char roundKey1;
    private static char roundKey0;
    private static int branchSeed = 1;
    /**
     * Table that decodeChars slices by start index and length; reading past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    private static final String ERROR_MARKER;
    private static final String DISPLAY_DATE_PATTERN;
    private static final String TIME_ZONE_ID;
    private static final String STORAGE_KEY;
    private static final String PARSE_DATE_PATTERN;
    private static final String DEFAULT_OPERATOR;
    private static int branchState;

    /**
     * Any exception from parsing or saving, checked or unchecked, is caught and replaced by
     * CommonSecurityException without the cause attached, so callers see one exception type.
     */
    public static void storeParsedTime(Context context, String time) {
        branchState = (branchSeed + 63) % 128;
        try {
            SimpleDateFormat dateFormat = createDateFormat();
            // parse reads from the start of the text and throws ParseException if the pattern does
            // not match; the zone set in createDateFormat decides which epoch millis the text maps
            // to.
            Date parsedDate = dateFormat.parse(time);
            long millis = parsedDate.getTime();
            buildAndSaveTime(context, millis);
        } catch (Exception e) {
            decodeChars(0, 1, '\u0dd4').intern();
            throw new CommonSecurityException(decodeString("", 14).intern());
        }
        branchState = (branchSeed + 7) % 128;
    }

    /**
     * Builds a new SimpleDateFormat on every call; the class is not thread-safe, so one shared
     * instance could corrupt results under concurrent calls.
     */
    private static SimpleDateFormat createDateFormat() {
        SimpleDateFormat date = new SimpleDateFormat(decodeString("", 19).intern(), Locale.getDefault());
        date.setTimeZone(TimeZone.getTimeZone(decodeChars(1, 3, '\u7b80').intern()));
        int next = branchSeed + 93;
        branchState = next % 128;
        if (next % 2 != 0) {
            // throws NullPointerException on odd counter values
            int length = ((Object[]) null).length;
        }
        return date;
    }

    /**
     * Uses one decoded value as both the storage name and the entry key, exactly as loadTime does,
     * so the two must stay in step.
     */
    private static void saveTime(Context context, AtomicTime time) {
        new SecureStorage(context, decodeChars(4, 20, '\0').intern()).edit()
                .putString(decodeChars(4, 20, '\0').intern(), new Gson().toJson(time)).apply();
        branchState = (branchSeed + 25) % 128;
    }

    public static AtomicTime loadTime(Context context) {
        SecureStorage secureStorage = new SecureStorage(context, decodeChars(4, 20, '\0').intern());
        AtomicTime localTime = secureStorage.getObject(decodeChars(4, 20, '\0').intern(), AtomicTime.class);
        branchState = (branchSeed + 97) % 128;
        return localTime;
    }

    /**
     * Reads Settings.Global on API 17 and later and Settings.System before; a missing entry
     * defaults to 0, so only a stored value of exactly 1 counts as set.
     */
    private static boolean isClockFlagSet(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(context.getContentResolver(), decodeChars(24, 9, '\u1971').intern(), 0) != 1) {
                return false;
            }
            int next = (branchState = (branchSeed + 117) % 128) + 11;
            branchSeed = next % 128;
            if (next % 2 != 0) {
                return true;
            }
            // throws NullPointerException on even counter values
            ((AtomicClock) null).superHashCode();
            return true;
        }
        return Settings.System.getInt(context.getContentResolver(), decodeChars(24, 9, '\u1971').intern(), 0) == 1;
    }

    /**
     * Same check as isClockFlagSet but for a second setting name, again true only for the value 1.
     */
    private static boolean isSystemFlagSet(Context context) {
        int next = branchSeed + 125;
        branchState = next % 128;
        boolean useGlobalSettings = next % 2 != 0
                ? Build.VERSION.SDK_INT >= 126
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

        if (useGlobalSettings) {
            if (Settings.Global.getInt(context.getContentResolver(), decodeChars(33, 14, '\u8a68').intern(), 0) != 1) {
                return false;
            }
            branchSeed = (branchState + 19) % 128;
            return true;
        }
        if (Settings.System.getInt(context.getContentResolver(), decodeChars(33, 14, '\u8a68').intern(), 0) == 1) {
            branchState = (branchSeed + 123) % 128;
            return true;
        }
        int last = branchState + 11;
        branchSeed = last % 128;
        if (last % 2 == 0) {
            // throws NullPointerException on even counter values
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Returns the network operator name, or a decoded fallback when it is null or empty; for an
     * empty name, the parity of branchSeed + 15 picks which of two decoded segments is returned.
     */
    private static String getOperatorName(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(decodeString("", 5).intern());

        String operatorName = telManager.getNetworkOperatorName();
        if (operatorName == null) {
            branchState = (branchSeed + 71) % 128;
            return decodeChars(47, 25, '\0').intern();
        }
        if (!operatorName.isEmpty()) {
            return operatorName;
        }
        int next = branchSeed + 15;
        branchState = next % 128;
        if (next % 2 != 0) {
            return decodeChars(44, 23, '\0').intern();
        }
        return decodeChars(47, 25, '\0').intern();
    }

    /**
     * The device time is read once at the start, so the offset compares the reference against that
     * moment, not after the settings and operator lookups.
     */
    private static void buildAndSaveTime(Context context, long parsedTimestamp) {
        long localTimestamp = nowMillis();

        AtomicTime.Builder atomicTimeBuilder = new AtomicTime.Builder()
                .clockFlag(isClockFlagSet(context))
                .systemFlag(isSystemFlagSet(context))
                .timeZone(TimeZone.getDefault().getDisplayName());

        String pattern = decodeString("", 4).intern();
        String localTimeDescription = new SimpleDateFormat(pattern, Locale.getDefault()).format(Long.valueOf(localTimestamp));

        AtomicTime time = atomicTimeBuilder.localTime(localTimeDescription)
                .localTimestamp(localTimestamp)
                .atomicTimestamp(parsedTimestamp)
                .offset(parsedTimestamp - localTimestamp)
                .operator(getOperatorName(context))
                .build();
        saveTime(context, time);
        branchState = (branchSeed + 91) % 128;
    }

    /**
     * Calendar.getTimeInMillis returns epoch millis whatever zone is set, so the zone chosen here
     * does not change the returned value.
     */
    protected static long nowMillis() {
        int next = branchState + 89;
        branchSeed = next % 128;
        int zoneIdLength = 2;
        Calendar calendar;
        if (next % 2 == 0) {
            calendar = Calendar.getInstance();
        } else {
            calendar = Calendar.getInstance();
            zoneIdLength = 3;
        }
        calendar.setTimeZone(TimeZone.getTimeZone(decodeChars(1, zoneIdLength, '\u7b80').intern()));
        long nowMillis = calendar.getTimeInMillis();
        return nowMillis;
    }

    static {
        // Must come first: every decode below reads encodedChars and the keys that initKeys
        // assigns.
        initKeys();
        ERROR_MARKER = decodeChars(0, 1, '\u0dd4').intern();
        DISPLAY_DATE_PATTERN = decodeString("", 4).intern();
        TIME_ZONE_ID = decodeChars(1, 3, '\u7b80').intern();
        STORAGE_KEY = decodeChars(4, 20, '\0').intern();
        PARSE_DATE_PATTERN = decodeString("", 19).intern();
        DEFAULT_OPERATOR = decodeChars(47, 25, '\0').intern();
        branchState = (branchSeed + 69) % 128;
    }

    // Decodes a segment of the encoded char table with a position-dependent XOR.
    private static String decodeChars(int arraySegmentIndex, int arraySegmentSize, char xorKey) {
        // The lock is shared through SyncCounter because the loop index lives in a static field
        // there; without it, concurrent decodes would overwrite each other's index.
        synchronized (SyncCounter.lock) {
            char[] originalArray = new char[arraySegmentSize];
            SyncCounter.counter = 0;
            while (SyncCounter.counter < arraySegmentSize) {
                // Each output char is table[start + i] XOR (i * xorLongKey) XOR xorKey cut to 16
                // bits; at i = 0 the multiplier term is 0, leaving table[start] XOR xorKey.
                originalArray[SyncCounter.counter] = (char) (
                        encodedChars[SyncCounter.counter + arraySegmentIndex] ^
                                SyncCounter.counter * xorLongKey ^
                                xorKey);
                SyncCounter.counter++;
            }
            return new String(originalArray);
        }
    }

    // Decodes a string with 16 inverse TEA-like rounds over char pairs.
    private static String decodeString(String encodedString, int length) {
        char[] tempChars = encodedString != null ? encodedString.toCharArray() : null;
        synchronized (SyncFlag.lock) {
            // The input is handled as char pairs, so its length must be even or the pair read past
            // the end throws.
            char[] decodedArray = new char[tempChars.length];
            SyncFlag.counter = 0;
            char[] roundValues = new char[2];
            while (SyncFlag.counter < tempChars.length) {
                roundValues[0] = tempChars[SyncFlag.counter];
                roundValues[1] = tempChars[SyncFlag.counter + 1];
                // delta starts at 58224 and drops by 40503 each of the 16 rounds; char subtraction
                // wraps modulo 65536, so every step stays within char range.
                int delta = 58224;
                for (int round = 0; round < 16; ++round) {
                    roundValues[1] -=
                            (roundValues[0] + delta) ^ ((roundValues[0] << 4) + roundKey0) ^
                                    ((roundValues[0] >>> 5) + roundKey1);
                    roundValues[0] -=
                            (roundValues[1] + delta) ^ ((roundValues[1] << 4) + roundKey2) ^
                                    ((roundValues[1] >>> 5) + roundKey3);
                    delta -= 40503;
                }
                decodedArray[SyncFlag.counter] = roundValues[0];
                decodedArray[SyncFlag.counter + 1] = roundValues[1];
                SyncFlag.counter += 2;
            }
            // Only the first length chars are returned; a length greater than the decoded array
            // throws.
            return new String(decodedArray, 0, length);
        }
    }

    /**
     * Package-visible, so calling it again resets the table and all five keys that both decoders
     * read.
     */
    static void initKeys() {
        encodedChars = new char[] {};
        xorLongKey = -1428936950911637983L;
        roundKey0 = '\ub327';
        roundKey3 = '\ucc9d';
        roundKey1 = '\udc61';
        roundKey2 = '\u6140';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
