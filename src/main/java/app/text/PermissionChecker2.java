package app.text;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable model object that holds package metadata and permission info.
 */
public final class PermissionChecker2 {

    /**
     * @return target SDK version of the application.
     */
    public int getTargetSdk() {
        return targetSdk;
    }

    private String packageName;
    private String label;
    private int targetSdk;
    private int permissionFlags;
    private int grantedFlags;
    private int serviceFlags;
    private SignatureDigest details;
    private String applicationName;
    private String versionName;
    private String signature;
    private String category;
    private String exportedActivities;
    public String getCategory() {
        return category == null ? "" : category;
    }

    public void setTargetSdk(int versionCode) {
        this.targetSdk = versionCode;
    }

    public void setPackageName(CharSequence cs) {
        this.packageName = cs.toString();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return detailed digest information about the application.
     */
    public SignatureDigest getDetails() {
        return details;
    }

    public void setDetails(SignatureDigest details) {
        this.details = details;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setCategory(String category) {
        this.category = category == null ? "" : category;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    private Map<String, Integer> permissionBits = PermissionTable.buildTable();
    private Map<String, Integer> serviceBits = PermissionFlags.buildPermissionMap();

    /**
     * Reads the installed package information and collects permission,
     * service and activity information from it.
     */
    public void applyPackageInfo(PackageInfo info) {
        collectPermissionFlags(info);
        collectServicePermissions(info.services);

        if (hasSystemFlag()) {
            collectActivityNames(info.activities);
        }
    }

    private void collectPermissionFlags(PackageInfo info) {
        if (hasRequestedPermissions(info)) {
            for (int index = 0; index < info.requestedPermissions.length; index++) {
                if (permissionBits.containsKey(info.requestedPermissions[index].toLowerCase())) {
                    permissionFlags |= permissionBits.get(info.requestedPermissions[index].toLowerCase());
                    if (isRequestedPermissionGranted(info, index)) {
                        grantedFlags |= permissionBits.get(info.requestedPermissions[index].toLowerCase());
                    }
                }
            }
        }
    }

    private static boolean hasRequestedPermissions(PackageInfo info) {
        return null != info.requestedPermissions && info.requestedPermissions.length > 0;
    }

    private static boolean isRequestedPermissionGranted(PackageInfo info,
                                                        int index) {
        if (Build.VERSION.SDK_INT >= 16) {
            if (null != info.requestedPermissionsFlags) {
                if (info.requestedPermissionsFlags.length > index) {
                    if (0 != (info.requestedPermissionsFlags[index] & 0x2)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            // Grant flags are not available before API 16; treat as granted
            return true;
        }
    }

    private void collectServicePermissions(ServiceInfo[] serviceInfoList) {
        if (null != serviceInfoList) {
            for (ServiceInfo info : serviceInfoList) {
                if (null == info.permission) {
                    continue;
                } else if (serviceBits.containsKey(info.permission.toLowerCase())) {
                    serviceFlags |= serviceBits.get(info.permission.toLowerCase());
                }
            }
        }
    }

    private void collectActivityNames(ActivityInfo[] activityInfoList) {
        List<String> activities = new ArrayList<>();

        if (null == activityInfoList) {
            exportedActivities = "";

            return;
        }
        int length = activityInfoList.length;
        for (int index=0; index < length; index++) {
            activities.add(activityInfoList[index].name);
        }

        exportedActivities = TextUtils.join(decryptLiteral(1, "",  (byte) 43).intern(), activities);
    }

    private boolean hasSystemFlag() {
        boolean isSystemCategory = decryptWithKey("", 0).intern().equalsIgnoreCase(category);
        isSystemCategory |= decryptWithKey("", 0).intern().equalsIgnoreCase(category);
        isSystemCategory |= decryptLiteral(19, "",  (byte) 4).intern().equalsIgnoreCase(category);

        final int SYSTEM_PERMISSION = 0x10;
        final int SYSTEM_SERVICE = 0x1;

        if (     0 == (permissionFlags & SYSTEM_PERMISSION)
                && 0 == (serviceFlags & SYSTEM_SERVICE)
                && !isSystemCategory) {
            return false;
        }

        return true;
    }

    /**
     * @return a String that represents the application information.
     */
    @Override
    public String toString() {
        String tab = decryptLiteral(1, "",  (byte) 57).intern();
        StringBuilder text = new StringBuilder();

        text.append(packageName).append(decryptLiteral(1, "",  (byte) 25).intern()).append(label).append(decryptLiteral(2, "",  (byte) 100).intern())
                .append(decryptLiteral(5, "",  (byte) 113).intern()).append(targetSdk).append(tab).append(decryptLiteral(6, "",  (byte) 99).intern())
                .append(SignatureUtils.toPaddedBinary(permissionFlags, 16)).append(tab).append(decryptWithKey("", 0).intern())
                .append(SignatureUtils.toPaddedBinary(grantedFlags, 16)).append(tab).append(decryptWithKey("", 0).intern())
                .append(SignatureUtils.toPaddedBinary(serviceFlags, 8)).append(tab).append(decryptLiteral(5, "",  (byte) 57).intern())
                .append(details.getDigestHex());

        if (hasSystemFlag()) {
            text.append(decryptLiteral(1, "",  (byte) 25).intern()).append(details.getSubjectName()).append(decryptLiteral(2, "",  (byte) 100).intern())
                    .append(decryptWithKey("", 0).intern()).append(decryptLiteral(1, "",  (byte) 25).intern()).append(exportedActivities)
                    .append(decryptLiteral(2, "",  (byte) 100).intern());
        } else {
            text.append(tab);
        }

        text.append(decryptWithKey("", 0).intern()).append(applicationName).append(tab).append(decryptWithKey("", 0).intern()).append(category);

        text.append(tab).append(decryptLiteral(13, "",  (byte) 11).intern()).append(signature);

        return text.toString();
    }


    private static long analytics = 2209350705996066250L;
    private static int creatorStateB = 1;
    private static char[] opCounter = {};
    private static int creatorStateA = 0;
    private static char INSTANCE = '\u0005';
    private static String decryptLiteral(int length, String UrlMed,  byte pop_op) {
        char[] chars = UrlMed != null ? UrlMed.toCharArray() : null;
        char[] out = new char[length];

        synchronized(IndexCounters.lock){
            char[] table = opCounter;
            char modulus = INSTANCE;
            int pairEnd;

            if ((length % 2) != 0) {
                out[pairEnd = (length - 1)] = (char) (chars[pairEnd] - pop_op);
            } else pairEnd = length;

            if (pairEnd > 1)
                for (IndexCounters.counterD = 0; IndexCounters.counterD < pairEnd; IndexCounters.counterD += 2) {
                    IndexCounters.charB = chars[IndexCounters.counterD];
                    IndexCounters.charA = chars[IndexCounters.counterD + 1];

                    if (IndexCounters.charB == IndexCounters.charA) {
                        out[IndexCounters.counterD] = (char) (IndexCounters.charB - pop_op);
                        out[IndexCounters.counterD + 1] = (char) (IndexCounters.charA - pop_op);
                    } else {
                        IndexCounters.counterC = (int) IndexCounters.charB / modulus;
                        IndexCounters.counterA = (int) IndexCounters.charB % modulus;
                        IndexCounters.counterB = (int) IndexCounters.charA / modulus;
                        IndexCounters.counterE = (int) IndexCounters.charA % modulus;

                        if (IndexCounters.counterA == IndexCounters.counterE) {
                            IndexCounters.counterC = ((int) IndexCounters.counterC + modulus - 1) % modulus;
                            IndexCounters.counterB = ((int) IndexCounters.counterB + modulus - 1) % modulus;
                            out[IndexCounters.counterD] = table[((int) IndexCounters.counterC * modulus + (int) IndexCounters.counterA)];
                            out[IndexCounters.counterD + 1] = table[((int) IndexCounters.counterB * modulus + (int) IndexCounters.counterE)];
                        } else {
                            if (IndexCounters.counterC == IndexCounters.counterB) {
                                IndexCounters.counterA = ((int) IndexCounters.counterA + modulus - 1) % modulus;
                                IndexCounters.counterE = ((int) IndexCounters.counterE + modulus - 1) % modulus;
                                out[IndexCounters.counterD] = table[((int) IndexCounters.counterC * modulus + (int) IndexCounters.counterA)];
                                out[IndexCounters.counterD + 1] = table[((int) IndexCounters.counterB * modulus + (int) IndexCounters.counterE)];
                            } else {
                                out[IndexCounters.counterD] = table[((int) IndexCounters.counterC * modulus + (int) IndexCounters.counterE)];
                                out[IndexCounters.counterD + 1] = table[((int) IndexCounters.counterB * modulus + (int) IndexCounters.counterA)];
                            }
                        }
                    }
                }

            for (pairEnd = 0; pairEnd < length; pairEnd++) out[pairEnd] = (char) (out[pairEnd] ^ 13722);
            return new String(out);
        }
    }

    private static String decryptWithKey(String tresNc, int startTempKB) {
        char[] charstresNc = tresNc != null ? tresNc.toCharArray() : null;

        synchronized (app.text.BitPermuter.lock) {
            charstresNc = app.text.BitPermuter.permute(analytics, charstresNc, startTempKB);
            app.text.BitPermuter.mark = 4;
            while (app.text.BitPermuter.mark < charstresNc.length) {
                app.text.BitPermuter.pos = app.text.BitPermuter.mark - 4;
                charstresNc[app.text.BitPermuter.mark] = (char) ((int) (charstresNc[app.text.BitPermuter.mark] ^ charstresNc[app.text.BitPermuter.mark % 4] ^ (app.text.BitPermuter.pos * analytics)));
                app.text.BitPermuter.mark++;
            }
            return new String(charstresNc, 4, charstresNc.length - 4);
        }
    }


    /**
     * Builds a map from service permission names to their bit flags.
     */
    public static final class PermissionFlags {
        private static long keySeed;
        private static char keyChar;
        private static int keyIndex;

    private static int keyPhase = 1;

    static {
        initDecodeState();
    }

    public static Map<String, Integer> buildPermissionMap() {
        Map<String, Integer> permissions = new HashMap<>();

        permissions.put(firstKey.toLowerCase(), 0x01);
        permissions.put(secondKey.toLowerCase(), 0x02);
        permissions.put(thirdKey.toLowerCase(), 0x04);
        permissions.put(fourthKey.toLowerCase(), 0x08);

        keyCounter = (keyPhase + 3) % 128;
        return permissions;
    }

    // Obfuscated strings for decrypting later.
    private static final String firstKey = decodeKey(448767952, "", "", "", (char) 0xD47D).intern();
    private static final String secondKey = decodeKey(605090250, "", "", "", (char) 0x0000).intern();
    private static final String thirdKey = decodeKey(0x00000000, "", "", "", (char) 0x0000).intern();
    private static final String fourthKey = decodeKey(0x00000000, "", "", "", (char) 0x0000).intern();

    private static int keyCounter = (keyPhase + 71) % 128;

    private static String decodeKey(int key1, String ß, String charset, String input, char seed) {
        char[] α = input != null ? input.toCharArray() : null;
        char[] ny = charset != null ? charset.toCharArray() : null;
        char[] vision = ß != null ? ß.toCharArray() : null;

        char[] P;

        synchronized (app.text.ConstCipher.lock) {
            P = (char[]) ny.clone();
            P[0] = (char) (seed ^ P[0]);

            char[] seedState = (char[]) α.clone();
            seedState[2] = (char) (seedState[2] + (char) key1);

            int length = vision.length;
            char[] castro = new char[length];

            for (app.text.ConstCipher.counter = 0; app.text.ConstCipher.counter < length; app.text.ConstCipher.counter++) {
                int modular = (app.text.ConstCipher.counter + 2) % 4;
                int locator = (app.text.ConstCipher.counter + 3) % 4;

                app.text.ConstCipher.charA = (char) (((int) P[app.text.ConstCipher.counter % 4] * 32718 + (int) seedState[modular]) % 65535);
                seedState[locator] = (char) (((int) P[locator] * 32718 + (int) seedState[modular]) / 65535);
                P[locator] = app.text.ConstCipher.charA;
                castro[app.text.ConstCipher.counter] = (char) (vision[app.text.ConstCipher.counter] ^ P[locator] ^ keySeed ^ keyIndex ^ keyChar);
            }

            return new String(castro);
        }
    }

    static void initDecodeState() {
        keySeed = 1075135669053871248L;
        keyChar = (char) 0x0000;
        keyIndex = 0;
    }
}

    static final class PermissionTable {

    private static long cipherKey;
    private static long cipherMultiplier;
    private static char[] charTable;


    private static int phase = 1;


    static{
         initCipherTables();
}
    private static Map<String, Integer> buildTable() {
        Map<String, Integer> permissionMap = new HashMap<>();

        permissionMap.put(permission1.toLowerCase(), 0x01);
        permissionMap.put(permission2.toLowerCase(), 0x02);
        permissionMap.put(permission4.toLowerCase(), 0x04);
        permissionMap.put(permission8.toLowerCase(), 0x08);
        permissionMap.put(permission16.toLowerCase(), 0x10);
        permissionMap.put(permission32.toLowerCase(), 0x20);
        permissionMap.put(permission64.toLowerCase(), 0x40);
        permissionMap.put(permission128.toLowerCase(), 0x80);
        permissionMap.put(permission256.toLowerCase(), 0x100);
        permissionMap.put(permission512.toLowerCase(), 0x200);
        permissionMap.put(permission1024.toLowerCase(), 0x400);

        phase = (phase + 121) % 128;


        return permissionMap;

    }

    /**
     * Obfuscated strings to be decrypted later.
     */
    private static final String permission1024 = decodeChars((char) 0x98dc, 38, 157).intern();
    private static final String permission512 = decodeChars((char) 0x1bff, 37, 120).intern();
    private static final String permission256 = decryptWithCipherKey("",0).intern();
    private static final String permission128 = decryptWithCipherKey("",0).intern();
    private static final String permission64 = decodeChars((char) 0x4e39, 37, 83).intern();
    private static final String permission32 = decryptWithCipherKey("",0).intern();
    private static final String permission16 = decryptWithCipherKey("",0).intern();
    private static final String permission8 = decryptWithCipherKey("",0).intern();
    private static final String permission4 = decodeChars((char) 0xcfe2, 42, 41).intern();
    private static final String permission2 = decryptWithCipherKey("",0).intern();
    private static final String permission1 = decodeChars((char) 0, 41, 0).intern();


    private static String decodeChars(char phaseShiftKey, int length, int offset) {
        synchronized(DecodeState.lock){
            char[] out = new char[length];
            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++)
                out[DecodeState.index] = (char) (charTable[DecodeState.index + offset] ^ DecodeState.index * cipherMultiplier ^ phaseShiftKey);
            return new String(out);
        }
    }

    private static String decryptWithCipherKey(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;

        synchronized (app.text.BitPermuter.lock) {
            chars = app.text.BitPermuter.permute(cipherKey, chars, offset);
            app.text.BitPermuter.mark = 4;
            while (app.text.BitPermuter.mark < chars.length) {
                app.text.BitPermuter.pos = app.text.BitPermuter.mark - 4;
                chars[app.text.BitPermuter.mark] = (char) ((int) (chars[app.text.BitPermuter.mark] ^ chars[app.text.BitPermuter.mark % 4] ^ (app.text.BitPermuter.pos * cipherKey)));
                app.text.BitPermuter.mark++;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }


    static void initCipherTables() {


        charTable = new char[] {
        };
        cipherMultiplier = -7842207102618964473L;
        cipherKey = 3682248894941438966L;
    }



}



}
