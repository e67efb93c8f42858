/*
 * Records which package installed this app, once, when the single instance is built, and reports
 * it as a key–value tag. getInstance creates the instance on its first call; the constructor asks
 * PackageManager for the installer of the app's own package name. When that lookup throws, a
 * template from decode is formatted with the exception message; when it yields null, a second
 * decoded text replaces it. decode is a character transform whose working state lives in
 * DecodeState and is guarded by its shared lock.
 */
package app.text;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InstallerInfo extends BaseContextWrapper {

    private final ScanConfig settings;
    /**
     * Final and fixed for the instance's life; getTag only reads it.
     */
    private final String installerPackage;
    private static InstallerInfo instance;


    private InstallerInfo(Context context, ScanConfig settings) {
        super(context);
        this.settings = settings;
        this.installerPackage = getInstallerPackage(context);
    }

    public static InstallerInfo getInstance(Context context, ScanConfig settings) {
        int current = cursor;
        index = (current + 17) % 128;
        int branch = (current + 17) % 2 != 0 ? 61 : 69;
        switch (branch) {
            case 61:
                InstallerInfo existing = instance;
                int trap = 86 / 0;
                if (existing != null) {
                    InstallerInfo found = instance;
                    int latest = cursor;
                    index = (latest + 49) % 128;
                    return found;
                }
                break;
            default:
                if (instance != null) {
                    InstallerInfo found = instance;
                    int latest = cursor;
                    index = (latest + 49) % 128;
                    return found;
                }
        }
        // Reached only when no instance exists yet; afterwards every call returns this same object
        // regardless of its arguments.
        instance = new InstallerInfo(context, settings);
        InstallerInfo created = instance;
        int latest = cursor;
        index = (latest + 49) % 128;
        return created;
    }

    // Looks up the package that installed this app, with a fallback when none is recorded
    private static String getInstallerPackage(Context context) {
        int current = cursor;
        index = (current + 27) % 128;
        String installer;
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // PackageManager returns null here when no installer is recorded for the package,
            // which the null check below handles.
            installer = packageManager.getInstallerPackageName(packageName);
        } catch (Exception e) {
            installer = decode("", 139, 13, true, 11).intern();
            // The decoded template receives the exception's message as its single format argument.
            installer = String.format(installer, e.getMessage());
        }
        // Case 16 has no break, so the replacement text falls through to the shared return below.
        int branch = installer == null ? 16 : 47;
        switch (branch) {
            case 16:
                int step = cursor;
                index = (step + 15) % 128;
                installer = decode("", 150, 23, true, 8).intern();
                int last = cursor;
                index = (last + 101) % 128;

            default:
                return installer;
        }
    }

    // Returns the installer package joined with its key
    @Override
    public final String getTag() {
        int current = cursor;
        index = (current + 95) % 128;
        if ((current + 95) % 2 != 0) {
            String pending = FieldJoiner.joinPair(StringTable.getInstance().lookup(StringTable.sharedString35), installerPackage);
            int trap = 83 / 0;
        }
        // The tag pairs the key from StringTable.sharedString35 with the installer package, or
        // with whichever fallback text was chosen.
        String tag = FieldJoiner.joinPair(StringTable.getInstance().lookup(StringTable.sharedString35), installerPackage);
        int next = index;
        cursor = (next + 1) % 128;
        if ((next + 1) % 2 == 0) {
            InstallerInfo missing = null;
            missing.hashCode();
        }
        return tag;
    }

    /**
     * Static counters rewritten modulo 128 by every method of this class.
     */
    private static int cursor =1;
    private static int index;

    // Shifts, rotates and optionally reverses the characters of an encoded string
    private static String decode(String s_data, int n_salt, int n_numFragments, boolean b_shouldReverse, int n_rotateOffset) {
        // A null input yields a null source array.
        char[] source = (s_data != null) ? s_data.toCharArray() : null;
        // DecodeState's fields are static and shared, so the lock stops concurrent calls from
        // overwriting each other's position and current character.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[n_numFragments];
            DecodeState.position = 0;
            while (DecodeState.position < n_numFragments) {
                DecodeState.current = source[DecodeState.position];
                // Each output char is input + n_salt − shift, wrapping modulo 65536; for example
                // code 100 with salt 139 gives 100 + 139 − 48 = 191.
                decoded[DecodeState.position] = (char) (DecodeState.current + n_salt);
                decoded[DecodeState.position] -= shift;
                DecodeState.position++;
            }

            // Rotates left by n_rotateOffset: with 5 chars "abcde" and offset 2, the tail "cde"
            // moves to the front and "ab" goes to the end, giving "cdeab"; an offset above
            // n_numFragments makes arraycopy throw.
            if (n_rotateOffset > 0) {
                DecodeState.rotation = n_rotateOffset;
                char[] copy = new char[n_numFragments];
                System.arraycopy(decoded, 0, copy, 0, n_numFragments);
                System.arraycopy(copy, 0, decoded, n_numFragments - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, decoded, 0, n_numFragments - DecodeState.rotation);
            }

            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (b_shouldReverse) {
                char[] reversed = new char[n_numFragments];
                DecodeState.position = 0;
                while (DecodeState.position < n_numFragments) {
                    reversed[DecodeState.position] = decoded[n_numFragments - DecodeState.position - 1];
                    DecodeState.position++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    /**
     * Subtracted from every character in decode's first loop.
     */
    private static int shift = 48;
}
