package br.com.daldadex.sdk.android.authcore;

import android.graphics.Color;
import android.graphics.ImageFormat;

import br.com.daldadex.sdk.android.authcore.iti.AuthPreferencesUtil;
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import decoder.DecodeState6;

class AuthClientItiKeyAccessRegistrationObserver implements SingleObserver {

    // Counters that steer the alternating control flow of the callbacks
    private static int              primaryCounter   = 1;
    private static int              secondaryCounter = 0;
    private static char[]           stringDataA      = {};
    private static char             stringKeyA       = '\u0003';

    @Override
    public void onSubscribe(final Disposable d) {
        int state = primaryCounter + 101;
        secondaryCounter = state % 128;
    }

    @Override
    public void onSuccess( final Object value ) {
        int state = secondaryCounter + 21;
        primaryCounter = state % 128;
        boolean trap = state % 2 == 0;
        onSuccess((RouterResponseKeyAccessDTO) value);
        if (trap) {
            int length = ((Object[]) null).length;
        }
    }

    public void onSuccess( final RouterResponseKeyAccessDTO response ) {
        if (response.getMessage().equals(decodeString((byte) (25 - ImageFormat.getBitsPerPixel(0)), new char[] {}, -16777206 - Color.rgb(0, 0, 0)).intern())) {

            int state = secondaryCounter + 113;
            primaryCounter = state % 128;

            if (state % 2 != 0) {
                AuthPreferencesUtil.removeFlagUpdateKeyAccess();
            } else {
                AuthPreferencesUtil.removeFlagUpdateKeyAccess();
                ((AuthClientItiKeyAccessRegistrationObserver) null).superHashCode();
            }
        }

        int next = primaryCounter + 45;
        secondaryCounter = next % 128;
    }

    @Override
    public void onError( final Throwable e ) {
        int state = secondaryCounter + 45;
        primaryCounter = state % 128;

        if (state % 2 == 0) {

            ((AuthClientItiKeyAccessRegistrationObserver) null).superHashCode();
        }
    }

    // Decodes an obfuscated string constant encoded as character pairs over a square table
    private static String decodeString( final byte shift, final char[] encoded, final int length ) {
        String decodedString;

        synchronized( DecodeState6.lock ) {
            final char[] buffTemp = stringDataA;
            final char finalKey     = stringKeyA;

            final char[] tempArr = new char[length];
            int localLength          = length;

            if (localLength % 2 != 0) {
                tempArr[(localLength -= 1)] = ((char) (encoded[localLength] - shift));
            }

            if (localLength > 1) {
                for (DecodeState6.index = 0; DecodeState6.index < localLength; DecodeState6.index += 2) {

                    DecodeState6.first = encoded[DecodeState6.index];
                    DecodeState6.second = encoded[DecodeState6.index + 1];

                    if (DecodeState6.first == DecodeState6.second) {
                        tempArr[DecodeState6.index] = ((char) (DecodeState6.first - shift));
                        tempArr[DecodeState6.index + 1] = ((char) (DecodeState6.second - shift));
                    } else {
                        DecodeState6.firstRow   = DecodeState6.first / finalKey;
                        DecodeState6.firstColumn = DecodeState6.first % finalKey;

                        DecodeState6.secondRow    = DecodeState6.second / finalKey;
                        DecodeState6.secondColumn = DecodeState6.second % finalKey;

                        if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                            DecodeState6.firstRow   = (DecodeState6.firstRow + finalKey - 1) % finalKey;
                            DecodeState6.secondRow    = (DecodeState6.secondRow + finalKey - 1) % finalKey;
                            int firstIndex = DecodeState6.firstRow * finalKey + DecodeState6.firstColumn;
                            int secondIndex    = DecodeState6.secondRow  * finalKey + DecodeState6.secondColumn;
                            tempArr[DecodeState6.index] = buffTemp[firstIndex];
                            tempArr[DecodeState6.index + 1]     = buffTemp[secondIndex];
                        } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                            DecodeState6.firstColumn = (DecodeState6.firstColumn + finalKey - 1) % finalKey;
                            DecodeState6.secondColumn = (DecodeState6.secondColumn + finalKey - 1) % finalKey;
                            int firstIndex = DecodeState6.firstRow * finalKey + DecodeState6.firstColumn;
                            int secondIndex    = DecodeState6.secondRow  * finalKey + DecodeState6.secondColumn;
                            tempArr[DecodeState6.index] = buffTemp[firstIndex];

                            tempArr[DecodeState6.index + 1] = buffTemp[secondIndex];
                        } else {
                            int firstIndex = DecodeState6.firstRow * finalKey + DecodeState6.secondColumn;
                            int secondIndex    = DecodeState6.secondRow  * finalKey + DecodeState6.firstColumn;
                            tempArr[DecodeState6.index] = buffTemp[firstIndex];
                            tempArr[DecodeState6.index + 1] = buffTemp[secondIndex];
                        }
                    }
                }
            }

            for (int k = 0; k < length; k++) {
                tempArr[k] ^= 0x359a;
            }

            decodedString = new String(tempArr);
        }
        return decodedString;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
