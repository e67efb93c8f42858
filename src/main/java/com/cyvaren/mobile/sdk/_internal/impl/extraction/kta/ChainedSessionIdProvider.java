/*
 * Asks several session id providers in the order given and returns the first id that is neither
 * null nor empty, or null if none supplies one.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import android.text.TextUtils;

import com.cyvaren.mobile.sdk._internal.extraction.ExtractionException;

import java.util.Arrays;

public class ChainedSessionIdProvider implements SessionIdProvider {
    private final SessionIdProvider[] providers;

    public ChainedSessionIdProvider(SessionIdProvider... providers) {
        // The array is copied, so later changes to the caller's array cannot alter the order or
        // the members.
        this.providers = Arrays.copyOf(providers, providers.length);
    }

    @Override
    public String getSessionId() throws ExtractionException{
        String sessionId;
        for (SessionIdProvider provider : providers) {
            // An ExtractionException from any provider ends the whole lookup at once instead of
            // moving on to the next provider.
            sessionId = provider.getSessionId();
            if(!TextUtils.isEmpty(sessionId)){
                return sessionId;
            }
        }

        return null;
    }
}
