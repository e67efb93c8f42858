/*
 * Extends the base backend error handler so that each kind of backend failure is logged through
 * SDKLog with a message text rebuilt at runtime. Apart from handleError, which logs and then
 * defers to the superclass result, the handlers also post a matching BackendExceptionEvent subtype
 * on the default EventBus. The log text comes from two static decoders that hold an external lock
 * while they run, because their loop indices live in shared static fields. Two static counters are
 * rewritten on every call and are shared by all instances without synchronization.
 */
package br.com.daldadex.sdk.android.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.daldadex.sdk.android.core.endpoint.DefaultErrorHandler;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.type.BackendExceptionEvent;

import de.greenrobot.event.EventBus;

import crypto.DecodeState2;
import crypto.StringDecryptor;

public class DefaultEventedErrorHandler extends DefaultErrorHandler {

    /**
     * Starts at 0. Each handler adds a constant to one of the two counters and stores the sum
     * modulo 128 in the other, so after the first write both stay in 0..127.
     */
    private static int predicateCounter;
    private static int predicateResult = 1;
    /**
     * decryptXorChars reads this table from index shift up to shift+len-1, so every caller's shift
     * and len must fit inside its length.
     */
    private static char[] $ciphertext = {};
    /**
     * Multiplied by the loop index in decryptXorChars, so it has no effect on the first decoded
     * char.
     */
    private static long $secondAddend = 1537778479964326725L;
    /**
     * Passed to StringDecryptor.seededChars and also multiplied into every char past the four key
     * chars in decryptSeededChars.
     */
    private static long $firstAddend = -2864179436991061502L;

    @Override
    public Throwable handleError(BackendException throwable) {
        // Both branches log the same way and differ only in the len argument; for any cache size
        // below 2^24, the shift in the odd-sum branch yields 0.
        int i = predicateCounter + 93;
        predicateResult = i % 128;
        if ((i % 2 == 0 ? 64 : 0) != 64) {
            Object[] os = new Object[0];
            SDKLog.e(this, throwable,
                    decryptSeededChars(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                    new char[]{}).intern(),
                    os);
        } else {
            Object[] os = new Object[0];
            SDKLog.e(this, throwable,
                    decryptSeededChars(ViewConfiguration.getMaximumDrawingCacheSize() % 25,
                    new char[]{}).intern(),
                    os);
        }
        // Unlike the other handlers, this one posts no event and returns whatever the base handler
        // decides.
        return super.handleError(throwable);
    }

    @Override
    public boolean handleConversionException(BackendException throwable) {
        try {
            Object[] os = new Object[0];
            // For any key-repeat delay and timeout below 65536 the shifts yield 0, so len is 31,
            // shift is 0 because packed position 0 has group type 0, and the key char is 6693.
            SDKLog.e(this, throwable,
                    decryptXorChars(31 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    ExpandableListView.getPackedPositionType(0L),
                    (char) (6693 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern(), os);
            // The event is posted after logging, so subscribers run only once the error has been
            // written.
            EventBus.getDefault().post(new BackendExceptionEvent.Conversion(throwable));
        } catch (Exception e1) {
            // The catch rethrows the same exception, so failures from logging or posting reach the
            // caller unchanged.
            throw e1;
        }
        int i = predicateCounter + 79;
        predicateResult = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return false;
        }
        try {
            ((DefaultEventedErrorHandler) null).superHashCode();
            return false;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    @Override
    public boolean handleHttpException(BackendException throwable) {
        Object[] os = new Object[0];
        // A jump-tap timeout below 65536 shifts to 0, giving len 25.
        int i = (ViewConfiguration.getJumpTapTimeout() >> 16) + 25;
        // A child packed position has its top type bit set, so it is negative and its sign adds
        // -1, giving shift 31.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        SDKLog.e(this, throwable,
                decryptXorChars(i, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 32,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.HTTP(throwable));
        int i1 = predicateCounter + 107;
        predicateResult = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    @Override
    public boolean handleNetworkException(BackendException throwable) {
        Object[] os = new Object[0];
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive once the device has booted, so its sign is 1 and len is 28.
        int i = 29 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        // Color.rgb(0,0,0) is 0xFF000000, that is -16777216, so adding 16777272 gives a shift of
        // 56.
        int i1 = Color.rgb(0, 0, 0) + 16777272;
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the key char is 0 and only the index term changes the table
        // chars.
        SDKLog.e(this, throwable, decryptXorChars(i, i1, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.Network(throwable));
        int i2 = predicateCounter + 119;
        predicateResult = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    @Override
    public boolean handleRouter(BackendException throwable) {
        Object[] os = new Object[0];
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // With a positive CPU time len is 27; normalizeMetaState(0) is 0, so shift is 84.
        SDKLog.e(this, throwable,
                decryptXorChars((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26, KeyEvent.normalizeMetaState(0) + 84,
                (char) TextUtils.getOffsetBefore("", 0)).intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.Router(throwable));
        int i = predicateCounter + 117;
        predicateResult = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return false;
        }
        try {
            ((DefaultEventedErrorHandler) null).superHashCode();
            return false;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    @Override
    public boolean handleUnexpected(BackendException throwable) {
        Object[] os = new Object[0];
        SDKLog.e(this, throwable,
                decryptXorChars(AndroidCharacter.getMirror('0') - 17, TextUtils.lastIndexOf("", '0', 0, 0) + 179,
                (char) View.MeasureSpec.getMode(0)).intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.Unexpected(throwable));
        try {
            // This handler and the token and version-control handlers write predicateCounter from
            // predicateResult, the reverse of the others.
            int i = predicateResult + 63;
            predicateCounter = i % 128;
            int i1 = i % 2;
            return false;
        } catch (Exception e1) {
            throw e1;
        }
    }

    @Override
    public boolean handleToken(BackendException throwable) {
        Object[] os = new Object[0];
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        SDKLog.e(this, throwable,
                decryptXorChars(27 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                TextUtils.indexOf("", "") + 152, (char) Drawable.resolveOpacity(0, 0)).intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.Token(throwable));
        int i = predicateResult + 123;
        predicateCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return false;
        }
        try {
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    @Override
    public boolean handleSession(BackendException throwable) {
        Object[] os = new Object[0];
        SDKLog.e(this, throwable,
                decryptSeededChars(-1 - TextUtils.indexOf("", '0'),
                new char[]{}).intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.Session(throwable));
        int i = predicateCounter + 25;
        predicateResult = i % 128;
        if ((i % 2 == 0 ? 85 : 38) != 38) {
            try {
                ((DefaultEventedErrorHandler) null).superHashCode();
                return false;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return false;
    }

    @Override
    public boolean handleSimultaneousSession(BackendException throwable) {
        Object[] os = new Object[0];
        // Any pid below 2^22 shifts to 0, giving len 41.
        int i = 41 - (android.os.Process.myPid() >> 22);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        SDKLog.e(this, throwable,
                decryptXorChars(i, 112 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (44983 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                .intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.SimultaneousSession(throwable));
        int i1 = predicateCounter + 7;
        predicateResult = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i2 = 68 / 0;
                return false;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return false;
    }

    @Override
    public boolean handleVersionControl(BackendException throwable) {
        Object[] os = new Object[0];
        // The minimum volume is 0.0, so both sign terms are 0, giving len 36 and shift 209; argb
        // of all zeros is 0, so the key char is 38942.
        float minVolume = AudioTrack.getMinVolume();
        float minVolume1 = AudioTrack.getMinVolume();
        SDKLog.e(this, throwable,
                decryptXorChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36,
                209 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1), (char) (38942 - Color.argb(0, 0, 0, 0)))
                .intern(), os);
        EventBus.getDefault().post(new BackendExceptionEvent.VersionControl(throwable));
        int i = predicateResult + 43;
        predicateCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((DefaultEventedErrorHandler) null).superHashCode();
                return false;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return false;
    }

    // Decodes len chars of the shared table from offset shift, xoring with a per-index key and the given char.
    private static String decryptXorChars(int len, int shift, char key) {
        String result;
        // The lock covers the shared DecodeState2.index, so concurrent decodes cannot advance each
        // other's loop. For index 0 the output is $ciphertext[shift] ^ key, because the index
        // product is 0.
        synchronized (DecodeState2.lock) {
            char[] decoded = new char[len];
            DecodeState2.index = 0;
            while (DecodeState2.index < len) {
                decoded[DecodeState2.index] = (char) (int) ($ciphertext[DecodeState2.index + shift] ^ DecodeState2.index * $secondAddend ^ key);
                DecodeState2.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes the given chars; the first four decoded chars act as a rolling key and are dropped from the result.
    private static String decryptSeededChars(int len, char[] encoded) {
        String result;
        // The lock covers the shared index and temp fields. Chars 0..3 serve as the rolling key:
        // index 4 is xored with seeded[0] and a zero product, and index 5 is xored with seeded[1]
        // and 1*$firstAddend cut to 16 bits.
        synchronized (StringDecryptor.lock) {
            char[] seeded = StringDecryptor.seededChars($firstAddend, encoded, len);
            StringDecryptor.index = 4;
            while (StringDecryptor.index < seeded.length) {
                StringDecryptor.temp = StringDecryptor.index - 4;
                seeded[StringDecryptor.index] = (char) (int) (seeded[StringDecryptor.index] ^ seeded[StringDecryptor.index % 4] ^ StringDecryptor.temp * $firstAddend);
                StringDecryptor.index++;
            }
            // A seeded array of n chars yields a string of n-4 chars.
            result = new String(seeded, 4, seeded.length - 4);
        }
        return result;
    }

    /**
     * Calls Object's hashCode through super, skipping any override on this object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
