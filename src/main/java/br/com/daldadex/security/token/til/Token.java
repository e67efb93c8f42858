package br.com.daldadex.security.token.til;

import android.content.Context;

import app.otp.AtomicClock;

import br.com.daldadex.security.token.model.AtomicTime;

/**
 * Timing of the tokens.
 */
public final class Token {

    private Token() {
    }

    /** Milliseconds to add to the device clock to get the last stored reference time; 0 without one. */
    public static long getTimeOffset(Context context) {
        AtomicTime time = AtomicClock.loadTime(context);
        return time == null ? 0 : time.getOffset();
    }
}
