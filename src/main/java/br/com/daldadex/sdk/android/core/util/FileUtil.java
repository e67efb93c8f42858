/*
 * Provides two static file helpers: downloadFile streams a URL's body into a local file in
 * one-megabyte chunks, and saveFile decodes Base64 text into a file in the app's private storage
 * and returns a file Uri for it. saveFile chooses the stored name from a few recognized input
 * names, building each name with decodeString. The helpers share the static counters prevState and
 * nextState, which several steps advance modulo 128. decodeString holds the DecodeState4 lock
 * because its loop variables live in that class's static fields.
 */
package br.com.daldadex.sdk.android.core.util;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import crypto.DecodeState4;

public class FileUtil {

    /**
     * The private constructor stops instances, so every member is used statically.
     */
    private FileUtil() {
    }

    /**
     * Opens a connection to urlStr and copies its input stream into mSaveFile, creating or
     * truncating it; a malformed URL throws MalformedURLException from new URL before any file is
     * touched.
     */
    public static void downloadFile(String urlStr, File mSaveFile) throws IOException {

        URL url = new URL(urlStr);
        FileOutputStream fos = null;
        try {
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            InputStream in = urlConnection.getInputStream();
            fos = new FileOutputStream(mSaveFile);
            byte[] buffer = new byte[MEGABYTE];
            int i;
            // read blocks until at least one byte is available and returns -1 at end of stream, so
            // each pass writes exactly i bytes and the loop ends when the data ends.
            while ((i = in.read(buffer)) > 0) {
                fos.write(buffer, 0, i);
                int step = nextState + 3;
                prevState = step % 128;
            }
        }
        catch (Throwable e) {
            // fos is still null when the failure came from connecting or opening the stream, so
            // only an opened file is closed before the original exception is rethrown.
            if (fos != null) {
                fos.close();
                int step = prevState + 97;
                nextState = step % 128;
            }
            throw e;
        }
        fos.close();
    }

    /**
     * Writes the Base64-decoded fileContent under a name chosen from fileName and returns a file
     * Uri for it; a null fileName throws NullPointerException at hashCode.
     */
    public static Uri saveFile(Context context, String fileContent, String fileName) throws IOException {

        FileOutputStream mFile = null;
        int fileType = -1;
        // Matching the hash first and confirming with equals keeps a hash collision from selecting
        // a type; a name matching none of the three leaves fileType at -1, which selects the final
        // default name.
        int hashCode = fileName.hashCode();
        if (hashCode == -1487394660) {
            if (fileName.equals(decodeString(10 - View.resolveSize(0, 0), 134 - Color.argb(0, 0, 0, 0), true,
                    new char[]{}, TextUtils.indexOf("", "") + 5).intern())) {
                fileType = 1;
            }
        } else if (hashCode == -1248334925) {
            if (fileName.equals(decodeString(TextUtils.indexOf("", '0') + 16,
                    View.resolveSizeAndState(0, 0, 0) + 138, false,
                    new char[]{},
                    TextUtils.indexOf("", "", 0, 0) + 14).intern())) {
                fileType = 2;
            }
        } else {
            int step = prevState + 71;
            nextState = step % 128;
            if (step % 2 != 0) {
                // throws ArithmeticException; not taken while the counters keep their parity
                int trap = 46 / 0;
            }
            if (hashCode == -879258763
                    && fileName.equals(decodeString(9 - KeyEvent.keyCodeFromString(""),
                    134 - TextUtils.indexOf("", "", 0), true,
                    new char[]{}, 8 - Color.red(0)).intern())) {
                fileType = 0;
            }
        }

        String extractedName;
        if (fileType == 0) {
            int length = 12 - TextUtils.indexOf("", '0', 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int shift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 133;
            char[] encoded = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            extractedName = decodeString(length, shift, true, encoded,
                    3 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        } else if (fileType == 1) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            extractedName = decodeString(14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (android.os.Process.myTid() >> 22) + 134, true,
                    new char[]{},
                    5 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        } else if (fileType == 2) {
            int length = TextUtils.indexOf("", '0', 0, 0) + 14;
            float complexToFloat = TypedValue.complexToFloat(0);
            extractedName = decodeString(length, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 134, true,
                    new char[]{},
                    5 - (android.os.Process.myPid() >> 22)).intern();
            int step = nextState + 57;
            prevState = step % 128;
        } else {
            int step = prevState + 19;
            nextState = step % 128;
            int length = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int shift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 136;
            char[] encoded = {};
            float maxVolume = AudioTrack.getMaxVolume();
            extractedName = decodeString(length, shift, true, encoded,
                    6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
        }

        Uri uri;
        try {
            // MODE_PRIVATE creates the file, or truncates an existing one of the same name, in
            // storage readable only by this app.
            mFile = context.openFileOutput(extractedName, Context.MODE_PRIVATE);

            // Base64.decode throws IllegalArgumentException on malformed input; the file is
            // already open by then, so the finally block still closes it.
            mFile.write(Base64.decode(fileContent, Base64.DEFAULT));

            mFile.flush();

            mFile.close();

            // getFileStreamPath resolves the same name in the app's files directory, so the Uri
            // points at the file just written.
            uri = Uri.fromFile(context.getFileStreamPath(extractedName));
        }
        finally {
            if (mFile != null) {
                mFile.close();
            }
        }
        int step = nextState + 47;
        prevState = step % 128;
        return uri;
    }

    /**
     * 1024 * 1024 = 1,048,576 bytes, the copy buffer size used by downloadFile.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Subtracted from every decoded char after the per-call shift is added.
     */
    private static int shiftKey = 36;
    /**
     * prevState and nextState are set from each other as (other + constant) % 128, which keeps
     * both in 0..127 because they start non-negative.
     */
    private static int prevState = 1;
    private static int nextState;

    // Undoes the build-time string obfuscation: shifts each char, rotates the buffer, then optionally reverses it.
    private static String decodeString(int length, int shift, boolean reverse, char[] encodedData, int reverseLength) {
        // The loop index and current char are static fields of DecodeState4, so the lock keeps
        // concurrent callers from overwriting each other's position.
        synchronized (DecodeState4.lock) {
            char[] decoded = new char[length];

            for (DecodeState4.index = 0; DecodeState4.index < length; DecodeState4.index++) {
                DecodeState4.current = encodedData[DecodeState4.index];

                // Each output char is encoded + shift - shiftKey, truncated to char; with shift
                // 134 and shiftKey 36, an encoded 'A' (65) becomes 163.
                decoded[DecodeState4.index] = (char) (DecodeState4.current + shift);

                decoded[DecodeState4.index] -= shiftKey;
            }

            // Rotates the buffer left by reverseLength: with length 5 and reverseLength 2, abcde
            // becomes cdeab as the first two chars move to the end; a reverseLength above length
            // makes arraycopy throw IndexOutOfBoundsException.
            if (reverseLength > 0) {
                DecodeState4.rotation = reverseLength;
                char[] tempBuffer = new char[length];
                System.arraycopy(decoded, 0, tempBuffer, 0, length);
                System.arraycopy(tempBuffer, 0, decoded, (length - DecodeState4.rotation), DecodeState4.rotation);
                System.arraycopy(tempBuffer, DecodeState4.rotation, decoded, 0, (length - DecodeState4.rotation));
            }

            // Reversal runs after the rotation, so the example's cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (DecodeState4.index = 0; DecodeState4.index < length; DecodeState4.index++) {
                    reversed[DecodeState4.index] = decoded[(length - DecodeState4.index) - 1];
                }
                decoded = reversed;
            }

            return new String(decoded);
        }
    }
}
