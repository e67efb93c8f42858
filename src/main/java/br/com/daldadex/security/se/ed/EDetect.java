package br.com.daldadex.security.se.ed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import crypto.DecodeState2;

import app.text.StringPair;
import app.text.ThreadLocks;

public class EDetect {

    private static long decodeKeyLong;
    private static char[] decodeTableA;
    private static Context context;

    // Counters that steer the obfuscated branches below.
    private static int stateA;
    private static int stateIndex;
    private static int stateSlot;
    private static int stateIndexSlot;

    private static char[] decodeTableB;
    private static long decodeKeyB;

    private static final String emulatorModelName;
    private static final String genericBrandName;
    private static String sdkMarker;
    private static String emulatorMarker;

    private static List<String> suspiciousPackages;

    private static String[] blockedPhoneNumbers;
    private static String[] blockedDeviceIds;
    private static String[] blockedSubscriberIds;
    private static String[] rootPaths;
    private static String[] suPaths;
    private static String[] emulatorPaths;
    private static String cpuInfoPath;
    private static String[] cpuInfoMarkers;
    private static String[] qemuPaths;
    private static String[] knownEmulatorPaths;

    private static int minimumSignals;

    private static String markerPartOne;
    private static String markerPartTwo;
    private static String markerPartThree;
    private static String combinedMarker;

    private static StringPair[] propertyChecks;

    static {
        stateSlot = 1;
        stateIndexSlot = 1;
        initDecodeTableA();
        initDecodeTableB();
        emulatorModelName = decryptString(174, 7, '\0').intern();
        genericBrandName = decryptString(144, 7, '\u1168').intern();
        sdkMarker = decryptString(788, 12, '\0').intern();
        emulatorMarker = decryptString(800, 7, '\u1e84').intern();
        suspiciousPackages = new ArrayList<>();
        blockedPhoneNumbers = new String[]{
            decryptString(807, 11, '\0').intern(),
            decryptString(818, 11, '\u65da').intern(),
            decryptString(829, 11, '\u4529').intern(),
            decryptString(840, 11, '\0').intern(),
            decryptString(851, 11, '\u368c').intern(),
            decryptString(862, 11, '\u4f00').intern(),
            decryptString(873, 11, '\0').intern(),
            decryptString(884, 11, '\0').intern(),
            decryptString(895, 11, '\u2f0c').intern(),
            decryptString(906, 11, '\0').intern(),
            decryptString(917, 11, '\u9674').intern(),
            decryptString(928, 11, '\u34d7').intern(),
            decryptString(939, 11, '\u8f99').intern(),
            decryptString(950, 11, '\0').intern(),
            decryptString(961, 11, '\0').intern(),
            decryptString(972, 11, '\uf9fa').intern()
        };
        blockedDeviceIds = new String[]{
            decryptString(983, 15, '\u9f12').intern(),
            decryptString(998, 16, '\uc97d').intern(),
            decryptString(1014, 15, '\u713d').intern()
        };
        blockedSubscriberIds = new String[]{
            decryptString(1029, 15, '\0').intern()
        };
        rootPaths = new String[]{
            decryptString(1044, 17, '\uf8d3').intern(),
            decryptString(1061, 26, '\0').intern()
        };
        suPaths = new String[]{
            decryptString(1087, 10, '\u6754').intern(),
            decryptString(1097, 15, '\0').intern()
        };
        emulatorPaths = new String[]{
            decryptString(1112, 9, '\u64c1').intern(),
            decryptString(1121, 11, '\ub10d').intern(),
            decryptString(1132, 14, '\u7c45').intern(),
            decryptString(1146, 13, '\u453a').intern(),
            decryptString(1159, 11, '\ud93b').intern()
        };
        cpuInfoPath = decryptString(1170, 8, '\0').intern();
        cpuInfoMarkers = new String[]{cpuInfoPath};
        qemuPaths = new String[]{
            decryptString(1178, 17, '\0').intern(),
            decryptString(1195, 14, '\0').intern()
        };
        knownEmulatorPaths = new String[]{
            decryptString(1209, 22, '\u8371').intern(),
            decryptString(1231, 8, '\0').intern(),
            decryptString(1239, 19, '\ub2e4').intern(),
            decryptString(1258, 16, '\u0593').intern(),
            decryptString(1274, 14, '\u065e').intern(),
            decryptString(1288, 12, '\0').intern(),
            decryptString(1300, 14, '\ub196').intern(),
            decryptString(1314, 17, '\u0193').intern()
        };
        minimumSignals = 5;
        markerPartOne = decryptString(1331, 3, '\0').intern();
        markerPartTwo = decryptString(1334, 3, '\u1924').intern();
        markerPartThree = decryptString(1337, 3, '\0').intern();
        combinedMarker = new StringBuilder().append(markerPartOne).append(markerPartTwo).append(markerPartThree).toString();
        propertyChecks = new StringPair[]{
            new StringPair(decryptString(1340, 14, '\0').intern(), null),
            new StringPair(decryptString(1354, 19, '\u2133').intern(), null),
            new StringPair(decryptString(1373, 16, '\uc4f6').intern(), null),
            new StringPair(decryptString(1389, 19, '\0').intern(), null),
            new StringPair(decryptString(1408, 19, '\0').intern(), null),
            new StringPair(decryptString(1427, 13, '\udc42').intern(), decryptString(144, 7, '\u1168').intern()),
            new StringPair(decryptString(1440, 11, '\u9364').intern(), decryptString(144, 7, '\u1168').intern()),
            new StringPair(decryptString(1451, 11, '\0').intern(), cpuInfoPath),
            new StringPair(decryptString(1462, 23, '\u01c0').intern(), null),
            new StringPair(decryptString(1485, 19, '\0').intern(), null),
            new StringPair(decryptString(1504, 14, '\0').intern(), decryptString(1518, 1, '\0').intern()),
            new StringPair(decryptString(1519, 17, '\u22da').intern(), decryptString(174, 7, '\0').intern()),
            new StringPair(decryptString(1536, 16, '\0').intern(), decryptString(100, 3, '\0').intern()),
            new StringPair(decryptString(1552, 15, '\u3d67').intern(), decryptString(100, 3, '\0').intern()),
            new StringPair(decryptString(1567, 11, '\u2363').intern(), null)
        };
        stateSlot = (stateA + 35) % 128;
        stateIndexSlot = (stateIndex + 93) % 128;
    }

    public EDetect(Context context) {
        EDetect.context = context;
        suspiciousPackages.add(decryptString(0, 46, '\u4016').intern());
        suspiciousPackages.add(decryptString(46, 14, '\0').intern());
        suspiciousPackages.add(decryptString(60, 14, '\u7fa9').intern());
        suspiciousPackages.add(decryptString(74, 19, '\0').intern());
    }

    public int[] collectSignals() {
        stateIndexSlot = (stateIndex + 125) % 128;
        stateA = (stateSlot + 91) % 128;
        int[] signals = new int[7];
        signals[0] = detectPrimary();
        signals[1] = detectHardware();
        signals[2] = detectSecondary();
        signals[3] = detectFiles();
        signals[4] = detectProperties();
        signals[5] = detectNetwork();
        signals[6] = detectQemu();
        int i4 = stateA + 113;
        stateSlot = i4 % 128;
        if (i4 % 2 == 0) {
            stateIndex = (stateIndexSlot + 5) % 128;
            ((EDetect) null).baseHashCode();
        }
        return signals;
    }

    private static boolean checkProduct() {
        if (!Build.PRODUCT.contains(decryptString(100, 3, '\0').intern())) {
            int i = stateIndex + 105;
            stateIndexSlot = i % 128;
            boolean notMatched = i % 2 == 0
                    ? !Build.PRODUCT.contains(decryptString(83, 5, '\u7a56').intern())
                    : !Build.PRODUCT.contains(decryptString(103, 4, '\u0ae1').intern());
            if (notMatched && !Build.PRODUCT.contains(sdkMarker)) {
                stateIndex = (stateIndexSlot + 31) % 128;
                stateSlot = (stateA + 77) % 128;
                if (!Build.PRODUCT.contains(decryptString(107, 10, '\0').intern())
                        && !Build.PRODUCT.contains(decryptString(117, 7, '\0').intern())
                        && !Build.PRODUCT.contains(decryptString(124, 3, '\0').intern())) {
                    stateIndexSlot = (stateIndex + 65) % 128;
                    if (!Build.PRODUCT.contains(decryptString(127, 7, '\uffbd').intern())) {
                        int i4 = stateIndexSlot + 19;
                        stateIndex = i4 % 128;
                        boolean matched = i4 % 2 == 0
                                ? Build.PRODUCT.contains(decryptString(134, 10, '\0').intern())
                                : Build.PRODUCT.contains(decryptString(27091, 56, '\u0001').intern());
                        if (!matched) {
                            stateA = (stateSlot + 77) % 128;
                            if (!Build.PRODUCT.contains(emulatorMarker)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private static boolean checkManufacturer() {
        stateIndexSlot = (stateIndex + 115) % 128;
        boolean isGeneric = decryptString(144, 7, '\u1168').intern().equals(Build.MANUFACTURER);
        if (isGeneric) {
            stateIndexSlot = (stateIndex + 75) % 128;
        } else {
            boolean isUnknown = decryptString(151, 10, '\0').intern().equals(Build.MANUFACTURER);
            if (!isUnknown && !Build.MANUFACTURER.contains(decryptString(103, 4, '\u0ae1').intern())) {
                int i4 = stateA + 115;
                stateSlot = i4 % 128;
                boolean notMatched;
                if (i4 % 2 == 0) {
                    stateIndexSlot = (stateIndex + 35) % 128;
                    notMatched = !Build.MANUFACTURER.contains(decryptString(27536, 3, '\0').intern());
                } else {
                    notMatched = !Build.MANUFACTURER.contains(decryptString(161, 3, '\0').intern());
                }
                if (notMatched && !Build.MANUFACTURER.contains(decryptString(124, 3, '\0').intern())) {
                    stateIndex = (stateIndexSlot + 99) % 128;
                    int i8 = stateA + 73;
                    stateSlot = i8 % 128;
                    if (i8 % 2 == 0) {
                        if (!Build.MANUFACTURER.contains(decryptString(28630, 83, '\0').intern())) {
                            return false;
                        }
                    } else if (!Build.MANUFACTURER.contains(decryptString(164, 10, '\0').intern())) {
                        return false;
                    }
                }
            }
        }
        int i3 = stateA + 93;
        stateSlot = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    private static boolean checkBrand() {
        int i = stateIndex + 7;
        stateIndexSlot = i % 128;
        boolean matched = i % 2 != 0
                ? decryptString(174, 7, '\0').intern().equals(Build.BRAND)
                : decryptString(26379, 79, '\u0001').intern().equals(Build.BRAND);
        if (!matched && !decryptString(181, 11, '\u4373').intern().equals(Build.BRAND)) {
            int i3 = stateIndex + 125;
            stateIndexSlot = i3 % 128;
            boolean equals;
            if (i3 % 2 == 0) {
                stateA = (stateSlot << 121) % 8401;
                equals = decryptString(31027, 3, '\u0001').intern().equals(Build.BRAND);
            } else {
                stateA = (stateSlot + 7) % 128;
                equals = decryptString(192, 4, '\0').intern().equals(Build.BRAND);
            }
            if (!equals && !Build.BRAND.contains(decryptString(103, 4, '\u0ae1').intern())) {
                stateIndex = (stateIndexSlot + 23) % 128;
                return false;
            }
        }
        stateA = (stateSlot + 41) % 128;
        return true;
    }

    private static boolean checkDevice() {
        if (!Build.DEVICE.contains(decryptString(174, 7, '\0').intern())) {
            stateIndexSlot = (stateIndex + 117) % 128;
            stateA = (stateSlot + 93) % 128;
            if (!Build.DEVICE.contains(decryptString(181, 11, '\u4373').intern())) {
                int i2 = stateIndex + 101;
                stateIndexSlot = i2 % 128;
                boolean matched;
                if (i2 % 2 == 0) {
                    stateA = stateSlot << 119 >> 21824;
                    matched = Build.DEVICE.contains(decryptString(19, 2, '\u7507').intern());
                } else {
                    stateA = (stateSlot + 119) % 128;
                    matched = Build.DEVICE.contains(decryptString(103, 4, '\u0ae1').intern());
                }
                if (matched) {
                    stateIndexSlot = (stateIndex + 47) % 128;
                } else if (!Build.DEVICE.contains(sdkMarker)) {
                    stateIndexSlot = (stateIndex + 19) % 128;
                    if (!Build.DEVICE.contains(decryptString(117, 7, '\0').intern())
                            && !Build.DEVICE.contains(decryptString(124, 3, '\0').intern())) {
                        stateIndexSlot = (stateIndex + 55) % 128;
                        if (!Build.DEVICE.contains(decryptString(196, 14, '\0').intern())) {
                            if (!Build.DEVICE.contains(emulatorMarker)) {
                                return false;
                            }
                            stateIndex = (stateIndexSlot + 99) % 128;
                        }
                    }
                }
            }
        }
        return true;
    }

    private static boolean checkModel() {
        int i = stateIndexSlot + 35;
        stateIndex = i % 128;
        boolean exact;
        if (i % 2 != 0) {
            stateSlot = stateA + 16 + 1248;
            exact = decryptString(73, 3, '\0').intern().equals(Build.MODEL);
        } else {
            stateSlot = (stateA + 101) % 128;
            exact = decryptString(100, 3, '\0').intern().equals(Build.MODEL);
        }
        if (exact) {
            stateIndexSlot = (stateIndex + 45) % 128;
            return true;
        }

        boolean checkRest;
        if (decryptString(107, 10, '\0').intern().equals(Build.MODEL)) {
            stateIndexSlot = (stateIndex + 33) % 128;
            checkRest = false;
        } else {
            int i2 = stateIndex + 105;
            stateIndexSlot = i2 % 128;
            checkRest = i2 % 2 != 0;
        }
        if (checkRest) {
            int i2 = stateSlot + 33;
            stateA = i2 % 128;
            boolean contains;
            if (i2 % 2 != 0) {
                stateIndexSlot = (stateIndex + 15) % 128;
                contains = Build.MODEL.contains(decryptString(7725, 3, '\u6cac').intern());
                if (!contains) {
                    stateIndexSlot = (stateIndex + 43) % 128;
                }
            } else {
                contains = Build.MODEL.contains(decryptString(210, 8, '\u6cac').intern());
            }
            if (contains) {
                stateIndexSlot = (stateIndex + 45) % 128;
                return true;
            }
            if (!Build.MODEL.toLowerCase().contains(decryptString(218, 7, '\0').intern())
                    && !Build.MODEL.contains(decryptString(164, 10, '\0').intern())
                    && !Build.MODEL.contains(decryptString(103, 4, '\u0ae1').intern())) {
                if (!decryptString(225, 28, '\u6a95').intern().equals(Build.MODEL)) {
                    stateIndex = (stateIndexSlot + 115) % 128;
                    stateSlot = (stateA + 73) % 128;
                    if (!decryptString(253, 25, '\ub68b').intern().equals(Build.MODEL)) {
                        stateIndex = (stateIndexSlot + 111) % 128;
                        return false;
                    }
                }
            }
        }
        stateIndexSlot = (stateIndex + 45) % 128;
        return true;
    }

    private static boolean checkFingerprint() {
        if (!Build.FINGERPRINT.contains(decryptString(278, 19, '\ufce8').intern())
                && !Build.FINGERPRINT.contains(decryptString(297, 31, '\u9737').intern())) {
            stateIndexSlot = (stateIndex + 1) % 128;
            if (!Build.FINGERPRINT.contains(decryptString(103, 4, '\u0ae1').intern())
                    && !Build.FINGERPRINT.contains(sdkMarker)) {
                int i4 = stateIndex + 63;
                stateIndexSlot = i4 % 128;
                boolean odd;
                if (i4 % 2 == 0) {
                    int i6 = stateA << 60;
                    stateSlot = i6 % 28882;
                    odd = i6 % 2 != 0;
                } else {
                    int i6 = stateA + 61;
                    stateSlot = i6 % 128;
                    odd = i6 % 2 != 0;
                }
                boolean notFound = odd
                        ? !Build.FINGERPRINT.contains(decryptString(196, 14, '\0').intern())
                        : !Build.FINGERPRINT.contains(decryptString(20161, 113, '\0').intern());
                if (notFound
                        && !Build.FINGERPRINT.contains(decryptString(328, 26, '\ue9de').intern())
                        && !Build.FINGERPRINT.contains(emulatorMarker)) {
                    stateA = (stateSlot + 3) % 128;
                    if (!Build.FINGERPRINT.contains(decryptString(354, 23, '\0').intern())) {
                        stateIndexSlot = (stateIndex + 121) % 128;
                        return false;
                    }
                    stateIndexSlot = (stateIndex + 119) % 128;
                }
            }
        }
        int i2 = stateSlot + 57;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            ((EDetect) null).baseHashCode();
        }
        return true;
    }

    private static boolean checkBoard() {
        int i = stateIndex + 41;
        stateIndexSlot = i % 128;
        boolean shortMarker;
        if (i % 2 == 0) {
            int i5 = stateA >> 89;
            stateSlot = i5 >>> 19703;
            shortMarker = i5 + 4 != 0;
        } else {
            int i5 = stateA + 85;
            stateSlot = i5 % 128;
            shortMarker = i5 % 2 != 0;
        }
        String board;
        int offset;
        int length = 4;
        if (shortMarker) {
            board = Build.BOARD.toLowerCase();
            offset = 124;
            length = 3;
            stateIndexSlot = (stateIndex + 69) % 128;
        } else {
            board = Build.BOARD.toLowerCase();
            offset = 11;
        }
        return board.contains(decryptString(offset, length, '\0').intern());
    }

    private static boolean checkBootloader() {
        int i = stateA + 41;
        stateSlot = i % 128;
        String bootloader;
        int offset;
        if (i % 2 == 0) {
            bootloader = Build.BOOTLOADER.toLowerCase();
            offset = 31;
            stateIndex = (stateIndexSlot + 37) % 128;
        } else {
            bootloader = Build.BOOTLOADER.toLowerCase();
            offset = 124;
            stateIndex = (stateIndexSlot + 1) % 128;
        }
        boolean contains = bootloader.contains(decryptString(offset, 3, '\0').intern());
        int i3 = stateIndexSlot + 23;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            stateSlot = (stateA << 3) / 2249;
        } else {
            stateSlot = (stateA + 57) % 128;
        }
        int i5 = stateIndexSlot + 47;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((EDetect) null).baseHashCode();
        }
        return contains;
    }

    private static boolean checkSerial() {
        int i = stateIndex + 89;
        stateIndexSlot = i % 128;
        boolean shortMarker;
        if (i % 2 == 0) {
            int i4 = stateSlot + 86;
            stateA = i4 % 7916;
            shortMarker = i4 + 4 == 0;
        } else {
            int i4 = stateSlot + 45;
            stateA = i4 % 128;
            shortMarker = i4 % 2 == 0;
        }
        String serial;
        int offset;
        int length;
        if (shortMarker) {
            stateIndex = (stateIndexSlot + 51) % 128;
            serial = Build.SERIAL.toLowerCase();
            offset = 124;
            length = 3;
        } else {
            serial = Build.SERIAL.toLowerCase();
            offset = 69;
            length = 5;
            stateIndex = (stateIndexSlot + 17) % 128;
        }
        boolean contains = serial.contains(decryptString(offset, length, '\0').intern());
        int i6 = stateA + 11;
        stateSlot = i6 % 128;
        if (i6 % 2 == 0) {
            stateIndexSlot = (stateIndex + 111) % 128;
            ((EDetect) null).baseHashCode();
        }
        return contains;
    }

    private static boolean lacksBluetooth() {
        int i1 = stateA + 25;
        stateSlot = i1 % 128;
        if (i1 % 2 != 0) {
            stateIndexSlot = (stateIndex + 85) % 128;
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                return true;
            }
        } else {
            BluetoothAdapter.getDefaultAdapter();
            ((EDetect) null).baseHashCode();
        }
        stateA = (stateSlot + 109) % 128;
        return false;
    }

    private static boolean anyPathExists(String[] paths, String tag) {
        stateIndex = (stateIndexSlot + 43) % 128;
        for (String path : paths) {
            stateA = (stateSlot + 35) % 128;
            File file;
            if (ContextCompat.checkSelfPermission(context, decryptString(377, 40, '\u516f').intern())
                    != PackageManager.PERMISSION_GRANTED) {
                file = new File(path);
            } else {
                int i4 = stateIndex + 65;
                stateIndexSlot = i4 % 128;
                boolean markedPath = i4 % 2 == 0
                        ? path.contains(decryptString(13950, 0, '\u6cab').intern())
                        : path.contains(decryptString(417, 1, '\u1496').intern());
                if (!markedPath || !tag.equals(decryptString(418, 3, '\0').intern())) {
                    file = new File(path);
                } else {
                    StringBuilder builder = new StringBuilder();
                    file = new File(builder.append(Environment.getExternalStorageDirectory()).append(path).toString());
                }
            }

            if (file.exists()) {
                String payload = decryptString(421, 6, '\0').intern() + tag + decryptString(427, 12, '\u4168').intern();
                logMessage("", payload);
                return true;
            }
            stateSlot = (stateA + 113) % 128;
        }
        int i4 = stateIndex + 123;
        stateIndexSlot = i4 % 128;
        if (i4 % 2 == 0) {
            int quotient = 20 / 0;
        }
        return false;
    }

    private static boolean checkLine1Number() {
        int i = stateIndexSlot + 75;
        stateIndex = i % 128;
        String number;
        if (i % 2 != 0) {
            number = ((TelephonyManager) context.getSystemService(decryptString(19956, 5, '\u431a').intern())).getLine1Number();
        } else {
            number = ((TelephonyManager) context.getSystemService(decryptString(439, 5, '\u4a5d').intern())).getLine1Number();
        }

        for (String blocked : blockedPhoneNumbers) {
            stateA = (stateSlot + 5) % 128;
            if (blocked.equalsIgnoreCase(number)) {
                logMessage("", decryptString(444, 31, '\u2744').intern());
                stateSlot = (stateA + 69) % 128;
                int i4 = stateIndexSlot + 3;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return true;
            }
            stateIndexSlot = (stateIndex + 15) % 128;
        }
        return false;
    }

    private static boolean checkDeviceId() {
        int i = stateSlot + 115;
        stateA = i % 128;
        String id;
        int start;
        if (i % 2 != 0) {
            stateIndexSlot = (stateIndex + 67) % 128;
            id = ((TelephonyManager) context.getSystemService(decryptString(24334, 4, '\u4a5d').intern())).getDeviceId();
            start = 1;
        } else {
            int i4 = stateIndex + 53;
            stateIndexSlot = i4 % 128;
            if (i4 % 2 == 0) {
                id = ((TelephonyManager) context.getSystemService(decryptString(24237, 3, '\u19b1').intern())).getDeviceId();
            } else {
                id = ((TelephonyManager) context.getSystemService(decryptString(439, 5, '\u4a5d').intern())).getDeviceId();
            }
            start = 0;
        }

        String[] blocked = blockedDeviceIds;
        for (int index = start; index < blocked.length; index++) {
            stateIndexSlot = (stateIndex + 55) % 128;
            if (blocked[index].equalsIgnoreCase(id)) {
                stateSlot = (stateA + 39) % 128;
                logMessage("", decryptString(475, 27, '\u2c98').intern());
                return true;
            }
        }
        return false;
    }

    private static boolean checkSubscriberId() {
        stateIndex = (stateIndexSlot + 21) % 128;
        int i2 = stateA + 105;
        stateSlot = i2 % 128;
        String id;
        int start;
        if (i2 % 2 != 0) {
            id = ((TelephonyManager) context.getSystemService(decryptString(439, 5, '\u4a5d').intern())).getSubscriberId();
            start = 0;
        } else {
            id = ((TelephonyManager) context.getSystemService(decryptString(24615, 4, '\u4a5d').intern())).getSubscriberId();
            start = 1;
        }

        String[] blocked = blockedSubscriberIds;
        for (int index = start; index < blocked.length; index++) {
            if (blocked[index].equalsIgnoreCase(id)) {
                int i6 = stateSlot + 121;
                stateA = i6 % 128;
                int offset;
                int length;
                if (i6 % 2 == 0) {
                    stateIndex = (stateIndexSlot + 23) % 128;
                    offset = 502;
                    length = 22;
                } else {
                    offset = 7332;
                    length = 76;
                }
                logMessage("", decryptString(offset, length, '\u3740').intern());
                int i9 = stateIndex + 117;
                stateIndexSlot = i9 % 128;
                if (i9 % 2 == 0) {
                    int nullLength = ((Object[]) null).length;
                }
                return true;
            }
        }
        return false;
    }

    private static boolean checkNetworkOperator() {
        int i = stateSlot + 15;
        stateA = i % 128;
        String operatorName;
        if (i % 2 != 0) {
            operatorName = ((TelephonyManager) context.getSystemService(decryptString(12090, 5, '\u4a5d').intern())).getNetworkOperatorName();
            if (!decryptString(28233, 79, '\ue184').intern().equalsIgnoreCase(operatorName)) {
                return false;
            }
        } else {
            operatorName = ((TelephonyManager) context.getSystemService(decryptString(439, 5, '\u4a5d').intern())).getNetworkOperatorName();
            boolean matched;
            if (decryptString(524, 7, '\ue184').intern().equalsIgnoreCase(operatorName)) {
                int i2 = stateIndexSlot + 101;
                stateIndex = i2 % 128;
                matched = i2 % 2 == 0;
            } else {
                stateIndexSlot = (stateIndex + 33) % 128;
                matched = false;
            }
            if (!matched) {
                return false;
            }
        }
        stateA = (stateSlot + 41) % 128;
        logMessage("", decryptString(531, 39, '\ub4d0').intern());
        return true;
    }

    private static boolean checkProcFiles() {
        File[] files = new File[]{
            new File(decryptString(570, 17, '\u3732').intern()),
            new File(decryptString(587, 13, '\u51b3').intern())
        };

        int i = 0;
        while (true) {
            if (i >= 2) {
                stateIndexSlot = (stateIndex + 47) % 128;
                return false;
            }
            File candidate = files[i];
            boolean readable = false;
            if (candidate.exists()) {
                int i3 = stateIndexSlot + 51;
                stateIndex = i3 % 128;
                readable = i3 % 2 == 0;
            }
            if (!readable) {
                stateIndex = (stateIndexSlot + 53) % 128;
            } else {
                stateA = (stateSlot + 115) % 128;
                if (candidate.canRead()) {
                    byte[] buffer = new byte[1024];
                    int b = -1;
                    try {
                        InputStream in = new FileInputStream(candidate);
                        b = in.read(buffer);
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (b == 0) {
                        stateA = (stateSlot + 27) % 128;
                        int i4 = stateA + 19;
                        stateSlot = i4 % 128;
                        if (i4 % 2 != 0) {
                            int i6 = stateIndexSlot + 91;
                            stateIndex = i6 % 128;
                            return i6 % 2 != 0;
                        }
                        stateIndex = (stateIndexSlot + 73) % 128;
                        int length = ((Object[]) null).length;
                        return false;
                    }
                    return containsEmulatorMarker(buffer);
                }
            }
            i++;
        }
    }

    private static boolean containsEmulatorMarker(byte[] buffer) {
        String content = new String(buffer);
        for (String marker : cpuInfoMarkers) {
            int i1 = stateA + 5;
            stateSlot = i1 % 128;
            if (i1 % 2 == 0) {
                stateIndex = (stateIndexSlot + 25) % 128;
                content.contains(marker);
                int quotient = 71 / 0;
            } else {
                int i3 = stateIndex + 43;
                stateIndexSlot = i3 % 128;
                if (i3 % 2 == 0) {
                    content.contains(marker);
                    ((EDetect) null).baseHashCode();
                }
                if (content.contains(marker)) {
                    stateSlot = (stateA + 77) % 128;
                    logMessage("", decryptString(600, 29, '\uf504').intern());
                    return true;
                }
                stateIndex = (stateIndexSlot + 57) % 128;
            }
        }
        int i1 = stateSlot + 47;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    private static boolean checkSuCommand() {
        int i = stateSlot + 67;
        stateA = i % 128;
        boolean fallback;
        if (i % 2 != 0) {
            stateIndexSlot = (stateIndex + 53) % 128;
            if (ContextCompat.checkSelfPermission(context, decryptString(15369, 79, '\u2410').intern())
                    != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            stateIndexSlot = (stateIndex + 27) % 128;
            fallback = true;
        } else {
            if (ContextCompat.checkSelfPermission(context, decryptString(629, 27, '\u2410').intern())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            int i2 = stateIndex + 29;
            stateIndexSlot = i2 % 128;
            fallback = i2 % 2 == 0;
        }

        String[] commands = {decryptString(656, 18, '\u3870').intern()};
        StringBuilder output = new StringBuilder();

        try {
            ProcessBuilder builder = new ProcessBuilder(commands);
            builder.directory(new File(decryptString(674, 12, '\u5adb').intern()));
            builder.redirectErrorStream(true);
            InputStream in = builder.start().getInputStream();
            byte[] buffer = new byte[1024];
            stateA = (stateSlot + 69) % 128;

            while (in.read(buffer) != -1) {
                output.append(new String(buffer));
            }
            in.close();
        } catch (Exception e) {
            // Whatever was read before the failure is still inspected.
        }

        String result = output.toString();
        logMessage("", decryptString(686, 15, '\0').intern() + result);

        boolean matched = fallback;
        if (!TextUtils.isEmpty(result)) {
            String separator = decryptString(701, 1, '\0').intern();
            String[] parts = result.split(separator);
            matched = anyRuleMatches(parts);
        }

        return matched;
    }

    private static boolean anyRuleMatches(String[] parts) {
        int i1 = stateIndexSlot + 13;
        stateIndex = i1 % 128;
        int start;
        if (i1 % 2 != 0) {
            stateA = stateSlot >> 111 << 1267;
            start = 1;
        } else {
            stateA = (stateSlot + 119) % 128;
            start = 0;
        }

        for (int index = start; index < parts.length; index++) {
            int i4 = stateIndexSlot + 37;
            stateIndex = i4 % 128;
            boolean throwPath;
            if (i4 % 2 == 0) {
                int i6 = stateA + 83;
                stateSlot = i6 % 128;
                throwPath = i6 % 2 == 0;
            } else {
                int i6 = stateA * 43;
                stateSlot = i6 >>> 15583;
                throwPath = i6 >> 3 == 0;
            }
            if (throwPath) {
                isSuspiciousOutput(parts[index]);
                int length = ((Object[]) null).length;
            } else {
                stateIndexSlot = (stateIndex + 29) % 128;
                stateIndexSlot = (stateIndex + 65) % 128;
                if (isSuspiciousOutput(parts[index])) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final boolean isSuspiciousOutput(String value) {
        int i = stateSlot + 101;
        stateA = i % 128;
        boolean hit;
        if (i % 2 != 0) {
            int i1 = stateIndexSlot + 69;
            stateIndex = i1 % 128;
            hit = i1 % 2 != 0
                    ? value.contains(decryptString(11995, 3, '\0').intern())
                    : value.contains(decryptString(23724, 2, '\0').intern());
        } else {
            hit = value.contains(decryptString(702, 5, '\0').intern());
        }
        if (!hit && !value.contains(decryptString(707, 5, '\0').intern())) {
            stateIndexSlot = (stateIndex + 113) % 128;
            stateIndexSlot = (stateIndex + 99) % 128;
            if (!value.contains(decryptString(712, 4, '\u9ea9').intern())) {
                return false;
            }
        }

        if (value.contains(combinedMarker)) {
            int i1 = stateA + 89;
            stateSlot = i1 % 128;
            if (i1 % 2 != 0) {
                stateIndex = (stateIndexSlot + 105) % 128;
                return true;
            }
            int i3 = stateIndex + 111;
            stateIndexSlot = i3 % 128;
            if (i3 % 2 != 0) {
                int quotient = 93 / 0;
            }
            return true;
        }
        return false;
    }

    private static boolean checkPropertyMatches() {
        int i = stateIndex + 53;
        stateIndexSlot = i % 128;
        int matches;
        int variant;
        if (i % 2 == 0) {
            stateSlot = stateA >>> 36 << 8963;
            matches = 1;
            variant = 1;
        } else {
            stateSlot = (stateA + 11) % 128;
            matches = 0;
            variant = 0;
        }

        for (StringPair pair : propertyChecks) {
            String value = getSystemProperty(context, pair.key);

            if (pair.value == null) {
                stateIndexSlot = (stateIndex + 59) % 128;
                if (value == null) {
                    stateA = (stateSlot + 123) % 128;
                    matches++;
                    continue;
                }
            }
            if (pair.value == null || value == null) {
                continue;
            }

            int i4 = stateSlot + 25;
            stateA = i4 % 128;
            boolean throwPath = false;
            if (i4 % 2 != 0) {
                int i6 = stateIndex + 33;
                stateIndexSlot = i6 % 128;
                throwPath = i6 % 2 != 0;
            }
            if (throwPath) {
                value.contains(pair.value);
                int length = ((Object[]) null).length;
            } else {
                int i6 = stateIndex + 111;
                stateIndexSlot = i6 % 128;
                if (i6 % 2 == 0) {
                    value.contains(pair.value);
                    int quotient = 63 / 0;
                }
                if (!value.contains(pair.value)) {
                    stateIndex = (stateIndexSlot + 39) % 128;
                    continue;
                }
            }
            matches++;
        }

        if (matches < minimumSignals) {
            return false;
        }

        int i4 = stateIndex + 59;
        stateIndexSlot = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = stateA >> 111;
            stateSlot = i5 >> 26542;
            if (i5 + 3 == 0) {
                variant = 1;
            }
        } else {
            int i5 = stateA + 99;
            stateSlot = i5 % 128;
            if (i5 % 2 == 0) {
                variant = 1;
            }
        }
        int offset;
        int length;
        if (variant != 1) {
            offset = 716;
            length = 27;
        } else {
            offset = 3849;
            length = 106;
        }
        logMessage("", decryptString(offset, length, '\ufbb4').intern());
        return true;
    }

    private static String getSystemProperty(Context context, String key) {
        stateIndexSlot = (stateIndex + 61) % 128;
        stateSlot = (stateA + 89) % 128;
        String value;
        try {
            ClassLoader loader = context.getClassLoader();
            String clazzName = decryptString(743, 27, '\0').intern();
            Class<?> clazz = loader.loadClass(clazzName);
            String getName = decryptString(770, 3, '\0').intern();
            Method method = clazz.getMethod(getName, String.class);
            value = (String) method.invoke(clazz, key);
        } catch (Exception e) {
            return null;
        }
        stateA = (stateSlot + 55) % 128;
        int i2 = stateIndex + 13;
        stateIndexSlot = i2 % 128;
        if (i2 % 2 == 0) {
            int quotient = 57 / 0;
        }
        return value;
    }

    private static boolean hasLaunchableApp() {
        stateIndexSlot = (stateIndex + 35) % 128;
        if (!suspiciousPackages.isEmpty()) {
            PackageManager manager = context.getPackageManager();
            for (String pkg : suspiciousPackages) {
                stateIndexSlot = (stateIndex + 1) % 128;
                Intent intent = manager.getLaunchIntentForPackage(pkg);
                if (intent != null && !manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                    stateA = (stateSlot + 99) % 128;
                    return true;
                }
            }
            stateIndexSlot = (stateIndex + 75) % 128;
            return false;
        }

        int i2 = stateIndexSlot + 45;
        stateIndex = i2 % 128;
        boolean result = true;
        if (i2 % 2 != 0) {
            int i5 = stateSlot >> 59;
            stateA = i5 >>> 17608;
            if (i5 / 3 == 0) {
                result = false;
            }
        } else {
            int i5 = stateSlot + 19;
            stateA = i5 % 128;
            if (i5 % 2 == 0) {
                result = false;
            }
        }
        return result;
    }

    private static boolean checkFingerprintParts() {
        stateIndexSlot = (stateIndex + 49) % 128;
        String[] parts;
        String[] tags;
        boolean brandMatched;
        try {
            parts = Build.FINGERPRINT.split(decryptString(417, 1, '\u1496').intern());
            String[] deviceType = parts[2].split(decryptString(773, 1, '\u8eb7').intern());
            tags = parts[4].split(decryptString(773, 1, '\u8eb7').intern());
            brandMatched = checkBrandAndProduct(parts, deviceType);
        } catch (Exception e) {
            return false;
        }

        if (!brandMatched) {
            stateIndexSlot = (stateIndex + 57) % 128;
            stateIndex = (stateIndexSlot + 83) % 128;
            boolean tagsMatched;
            try {
                tagsMatched = checkBuildTags(parts, tags);
            } catch (Exception e) {
                return false;
            }
            if (!tagsMatched) {
                stateSlot = (stateA + 9) % 128;
                return false;
            }
        }
        stateA = (stateSlot + 31) % 128;
        return true;
    }

    private static final boolean checkBrandAndProduct(String[] parts, String[] types) {
        if (Build.BRAND.contains(parts[0])) {
            stateIndex = (stateIndexSlot + 53) % 128;
            stateA = (stateSlot + 99) % 128;
            if (Build.PRODUCT.contains(parts[1])) {
                stateIndex = (stateIndexSlot + 81) % 128;
                stateIndex = (stateIndexSlot + 7) % 128;
                stateA = (stateSlot + 59) % 128;
                if (Build.DEVICE.contains(types[0]) && Build.VERSION.RELEASE.contains(types[1])) {
                    return false;
                }
            }
        }
        return true;
    }

    private static final boolean checkBuildTags(String[] parts, String[] types) {
        stateSlot = (stateA + 27) % 128;
        if (Build.ID.contains(parts[3])) {
            boolean incremental = Build.VERSION.INCREMENTAL.contains(types[0]);
            if (incremental) {
                stateIndex = (stateIndexSlot + 95) % 128;
            }
            if (incremental && Build.TYPE.contains(types[1])) {
                stateIndexSlot = (stateIndex + 13) % 128;
                int i7 = stateSlot + 63;
                stateA = i7 % 128;
                if (i7 % 2 != 0) {
                    stateIndex = (stateIndexSlot + 93) % 128;
                    if (Build.TAGS.contains(parts[5])) {
                        return false;
                    }
                } else {
                    if (Build.TAGS.contains(parts[5])) {
                        return false;
                    }
                    stateIndexSlot = (stateIndex + 3) % 128;
                }
            }
        }

        int i4 = stateSlot + 11;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            stateIndexSlot = (stateIndex + 75) % 128;
            int length = ((Object[]) null).length;
        }
        return true;
    }

    private static boolean checkSuPaths() {
        stateIndex = (stateIndexSlot + 109) % 128;
        stateSlot = (stateA + 45) % 128;
        boolean found = anyPathExists(suPaths, decryptString(103, 4, '\u0ae1').intern());
        int i2 = stateA + 31;
        stateSlot = i2 % 128;
        if (i2 % 2 != 0) {
            return found;
        }
        stateIndex = (stateIndexSlot + 107) % 128;
        stateIndex = (stateIndexSlot + 83) % 128;
        stateIndexSlot = (stateIndex + 115) % 128;
        ((EDetect) null).baseHashCode();
        return found;
    }

    private static boolean checkBuildPaths() {
        stateIndexSlot = (stateIndex + 25) % 128;
        int i2 = stateA + 55;
        stateSlot = i2 % 128;
        boolean found;
        if (i2 % 2 != 0) {
            found = anyPathExists(rootPaths, decryptString(774, 4, '\0').intern());
        } else {
            found = anyPathExists(rootPaths, decryptString(25182, 2, '\0').intern());
            stateIndexSlot = (stateIndex + 99) % 128;
        }
        stateSlot = (stateA + 41) % 128;
        return found;
    }

    private static boolean checkEmulatorPaths() {
        stateIndex = (stateIndexSlot + 35) % 128;
        int i2 = stateSlot + 119;
        stateA = i2 % 128;
        boolean found;
        if (i2 % 2 != 0) {
            stateIndexSlot = (stateIndex + 29) % 128;
            int i5 = stateIndex + 81;
            stateIndexSlot = i5 % 128;
            found = i5 % 2 == 0
                    ? anyPathExists(knownEmulatorPaths, decryptString(21505, 5, '\u5f6b').intern())
                    : anyPathExists(knownEmulatorPaths, decryptString(25688, 4, '\u56d1').intern());
        } else {
            found = anyPathExists(knownEmulatorPaths, decryptString(778, 3, '\u56d1').intern());
        }
        return found;
    }

    private static boolean checkQemuPaths() {
        stateSlot = (stateA + 87) % 128;
        boolean found = anyPathExists(emulatorPaths, decryptString(418, 3, '\0').intern());
        int i = stateA + 7;
        stateSlot = i % 128;
        if (i % 2 != 0) {
            int i3 = stateIndexSlot + 5;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int quotient = 60 / 0;
            }
            return found;
        }
        stateIndexSlot = (stateIndex + 29) % 128;
        ((EDetect) null).baseHashCode();
        return found;
    }

    private static boolean checkQemuState() {
        stateIndexSlot = (stateIndex + 25) % 128;
        int i2 = stateA + 93;
        stateSlot = i2 % 128;
        boolean found;
        if (i2 % 2 == 0) {
            stateIndexSlot = (stateIndex + 43) % 128;
            int i4 = stateIndex + 35;
            stateIndexSlot = i4 % 128;
            found = i4 % 2 == 0
                    ? anyPathExists(qemuPaths, decryptString(4486, 3, '\u0001').intern())
                    : anyPathExists(qemuPaths, decryptString(27286, 2, '\0').intern());
        } else {
            found = anyPathExists(qemuPaths, decryptString(781, 5, '\0').intern());
        }
        stateA = (stateSlot + 105) % 128;
        return found;
    }

    private static final void logMessage(String depth, String payload) {
        // Builds the log line only; nothing is written anywhere.
        String line = new StringBuilder().append(depth).append(payload).append(decryptString(786, 1, '\0').intern()).toString();
        decryptString(787, 1, '\0').intern();
        line.charAt(0);
        stateSlot = (stateA + 13) % 128;
        int i = stateIndex + 107;
        stateIndexSlot = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private static int detectPrimary() {
        stateSlot = (stateA + 25) % 128;
        try {
            if (!checkBuildAndEnvironment()) {
                stateIndex = (stateIndexSlot + 83) % 128;
                stateSlot = (stateA + 121) % 128;
                if (!checkRootOrEnv()) {
                    return 0;
                }
                int i3 = stateIndex + 11;
                stateIndexSlot = i3 % 128;
                if (i3 % 2 == 0) {
                    return 0;
                }
            }
        } catch (Error | Exception ignore) {
            return 0;
        }
        return 1;
    }

    private static boolean checkBuildAndEnvironment() {
        stateSlot = (stateA + 39) % 128;
        if (!checkProduct()) {
            boolean skipRest = checkManufacturer();
            if (!skipRest) {
                int i1 = stateIndex + 59;
                stateIndexSlot = i1 % 128;
                skipRest = i1 % 2 == 0;
            }
            if (skipRest) {
                stateIndex = (stateIndexSlot + 123) % 128;
            } else {
                boolean brand = checkBrand();
                if (brand) {
                    stateIndex = (stateIndexSlot + 41) % 128;
                } else {
                    stateIndexSlot = (stateIndex + 21) % 128;
                    int i2 = stateIndexSlot + 91;
                    stateIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                        checkDevice();
                        ((EDetect) null).baseHashCode();
                    } else if (!checkDevice()) {
                        return false;
                    }
                }
            }
        }
        stateA = (stateSlot + 117) % 128;
        return true;
    }

    private static boolean checkRootOrEnv() {
        int i = stateA + 89;
        stateSlot = i % 128;
        boolean modelMatched;
        if (i % 2 == 0) {
            stateIndex = (stateIndexSlot + 29) % 128;
            modelMatched = checkModel();
            int quotient = 6 / 0;
        } else {
            modelMatched = checkModel();
        }

        if (!modelMatched && !checkFingerprint()) {
            stateSlot = (stateA + 33) % 128;
            if (!checkFingerprintParts()) {
                return false;
            }
        }

        int i2 = stateA + 91;
        stateSlot = i2 % 128;
        if (i2 % 2 != 0) {
            stateIndex = (stateIndexSlot + 101) % 128;
            return true;
        }
        stateIndexSlot = (stateIndex + 91) % 128;
        int quotient = 31 / 0;
        return true;
    }

    private static int detectHardware() {
        try {
            if (checkBoard()) {
                return 1;
            }
            stateA = (stateSlot + 29) % 128;
            if (checkBootloader()) {
                return 1;
            }
            int i2 = stateSlot + 15;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                stateIndexSlot = (stateIndex + 7) % 128;
                boolean suspicious = checkSerial();
                ((EDetect) null).baseHashCode();
                if (suspicious) {
                    return 1;
                }
            } else if (checkSerial()) {
                stateIndexSlot = (stateIndex + 37) % 128;
                return 1;
            }
        } catch (Error | Exception ignore) {
        }
        return 0;
    }

    private static int detectSecondary() {
        try {
            if (checkSensorsAndPaths()) {
                stateIndexSlot = (stateIndex + 89) % 128;
            } else {
                stateSlot = (stateA + 35) % 128;
                if (!checkProcessAndFiles()) {
                    return 0;
                }
            }
        } catch (Error | Exception ignore) {
            return 0;
        }

        int i2 = stateSlot + 43;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return 1;
        }
        stateIndexSlot = (stateIndex + 65) % 128;
        ((EDetect) null).baseHashCode();
        return 1;
    }

    private static boolean checkSensorsAndPaths() {
        if (!lacksBluetooth()) {
            int i1 = stateSlot + 51;
            stateA = i1 % 128;
            boolean operatorMatched;
            if (i1 % 2 == 0) {
                operatorMatched = checkNetworkOperator();
            } else {
                stateIndex = (stateIndexSlot + 117) % 128;
                operatorMatched = checkNetworkOperator();
                int length = ((Object[]) null).length;
            }
            if (!operatorMatched && !checkSuCommand()) {
                return false;
            }
        }
        stateA = (stateSlot + 81) % 128;
        stateIndex = (stateIndexSlot + 95) % 128;
        return true;
    }

    private static boolean checkProcessAndFiles() {
        stateSlot = (stateA + 17) % 128;
        if (checkLine1Number()) {
            return true;
        }
        int i = stateA + 55;
        stateSlot = i % 128;
        if (i % 2 != 0) {
            if (checkDeviceId()) {
                return true;
            }
        } else {
            stateIndexSlot = (stateIndex + 107) % 128;
            stateIndex = (stateIndexSlot + 27) % 128;
            checkDeviceId();
            ((EDetect) null).baseHashCode();
        }

        if (checkSubscriberId()) {
            return true;
        }
        int i3 = stateSlot + 121;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            return false;
        }
        stateIndex = (stateIndexSlot + 33) % 128;
        int length = ((Object[]) null).length;
        return false;
    }

    private static int detectFiles() {
        stateIndexSlot = (stateIndex + 109) % 128;
        int i4 = stateA + 35;
        stateSlot = i4 % 128;
        try {
            if (i4 % 2 == 0) {
                stateIndexSlot = (stateIndex + 1) % 128;
                checkProcFiles();
                int quotient = 73 / 0;
            } else {
                stateIndex = (stateIndexSlot + 7) % 128;
                if (checkProcFiles()) {
                    return 1;
                }
            }
        } catch (Error | Exception ignore) {
            return 0;
        }
        stateA = (stateSlot + 19) % 128;
        return 0;
    }

    private static int detectProperties() {
        int i1 = stateSlot + 107;
        stateA = i1 % 128;
        boolean direct;
        if (i1 % 2 != 0) {
            int i5 = stateIndex + 45;
            stateIndexSlot = i5 % 128;
            direct = i5 % 2 == 0;
            stateIndex = (stateIndexSlot + 11) % 128;
        } else {
            stateIndexSlot = (stateIndex + 57) % 128;
            direct = true;
        }

        try {
            if (!direct) {
                stateIndex = (stateIndexSlot + 123) % 128;
                checkPropertyMatches();
                int length = ((Object[]) null).length;
            } else if (!checkPropertyMatches()) {
                return 0;
            }
        } catch (Error | Exception ignore) {
            return 0;
        }
        stateSlot = (stateA + 45) % 128;
        return 1;
    }

    private static int detectNetwork() {
        boolean suspicious;
        try {
            suspicious = hasLaunchableApp();
        } catch (Error | Exception ignore) {
            return 0;
        }

        if (suspicious) {
            stateSlot = (stateA + 35) % 128;
            int i2 = stateSlot + 35;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                stateIndexSlot = (stateIndex + 123) % 128;
                ((EDetect) null).baseHashCode();
            }
            return 1;
        }
        stateIndexSlot = (stateIndex + 39) % 128;
        return 0;
    }

    private static int detectQemu() {
        try {
            if (checkQemuStateOrPaths()) {
                stateIndexSlot = (stateIndex + 13) % 128;
            } else {
                stateIndex = (stateIndexSlot + 25) % 128;
                int i1 = stateA + 3;
                stateSlot = i1 % 128;
                if (i1 % 2 == 0) {
                    stateIndex = (stateIndexSlot + 65) % 128;
                    checkEmulatorState();
                    int length = ((Object[]) null).length;
                } else if (!checkEmulatorState()) {
                    return 0;
                }
            }
        } catch (Error | Exception ignore) {
            return 0;
        }
        stateSlot = (stateA + 113) % 128;
        return 1;
    }

    private static boolean checkQemuStateOrPaths() {
        int i = stateIndex + 107;
        stateIndexSlot = i % 128;
        boolean throwPath;
        if (i % 2 == 0) {
            int i2 = stateSlot >>> 40;
            stateA = i2 >> 29756;
            throwPath = i2 << 3 != 0;
        } else {
            int i3 = stateSlot + 17;
            stateA = i3 % 128;
            throwPath = i3 % 2 != 0;
        }

        if (throwPath) {
            stateIndexSlot = (stateIndex + 43) % 128;
            checkSuPaths();
            ((EDetect) null).baseHashCode();
        } else if (checkSuPaths()) {
            stateSlot = (stateA + 75) % 128;
            return true;
        }

        if (!checkBuildPaths() && !checkQemuPaths()) {
            return false;
        }
        stateSlot = (stateA + 75) % 128;
        return true;
    }

    private static boolean checkEmulatorState() {
        if (!checkQemuState()) {
            stateIndexSlot = (stateIndex + 113) % 128;
            stateIndexSlot = (stateIndex + 107) % 128;
            int i1 = stateA + 109;
            stateSlot = i1 % 128;
            if (i1 % 2 == 0) {
                checkEmulatorPaths();
                int quotient = 30 / 0;
            } else {
                stateIndexSlot = (stateIndex + 53) % 128;
                if (!checkEmulatorPaths()) {
                    return false;
                }
            }
        } else {
            stateIndexSlot = (stateIndex + 45) % 128;
        }

        int i1 = stateA + 9;
        stateSlot = i1 % 128;
        if (i1 % 2 != 0) {
            return true;
        }
        int length = ((Object[]) null).length;
        return true;
    }

    private static String decryptString(int offset, int length, char keyOffset) {
        String resultString;
        synchronized (ThreadLocks.lock) {
            char[] result = new char[length];
            ThreadLocks.index = 0;

            while (ThreadLocks.index < length) {
                result[ThreadLocks.index] = (char) (decodeTableB[ThreadLocks.index + offset] ^ ThreadLocks.index * decodeKeyB ^ keyOffset);
                ThreadLocks.index++;
            }

            resultString = new String(result);
        }
        return resultString;
    }

    private static String decryptStringAlt(int length, int offset, char keyOffset) {
        String resultString;
        synchronized (DecodeState2.lock) {
            char[] result = new char[length];
            DecodeState2.index = 0;

            while (DecodeState2.index < length) {
                result[DecodeState2.index] = (char) (decodeTableA[DecodeState2.index + offset] ^ DecodeState2.index * decodeKeyLong ^ keyOffset);
                DecodeState2.index++;
            }

            resultString = new String(result);
        }

        return resultString;
    }

    static void initDecodeTableA() {
        try {
            char[] buffer = new char[3166];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(buffer, 0, 3166);
            decodeTableA = buffer;
            decodeKeyLong = 154713837106177999L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initDecodeTableB() {
        try {
            stateIndex = (stateIndexSlot + 61) % 128;
            char[] buffer = new char[1578];
            int adjusted = 3156 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            float minVolume = AudioTrack.getMinVolume();
            ByteBuffer.wrap(decryptStringAlt(adjusted, packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27286)).intern()
                    .getBytes(decryptStringAlt(10 - TextUtils.getOffsetAfter("", 0),
                    3156 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) TextUtils.getOffsetAfter("", 0))
                    .intern())).asCharBuffer().get(buffer, 0, 1578);
            decodeTableB = buffer;
            decodeKeyB = -688640049798225076L;
            stateIndex = (stateIndexSlot + 5) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
