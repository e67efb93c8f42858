package br.com.daldadex.sdk.android.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.core.app.ActivityCompat;

import crypto.DecodeState6;

public class PermissionCheckUtil {

    private static int nextState = 1;
    private static int prevState;
    private static char[] charTable = {};
    private static char modulus = '\u0003';

    private PermissionCheckUtil() {
    }

    public static boolean checkPermission(Context context, String permission) {
        int step = prevState + 89;
        nextState = step % 128;
        boolean granted = false;
        if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            step = prevState + 41;
            nextState = step % 128;
            granted = true;
        } else {
            step = prevState + 25;
            nextState = step % 128;
        }
        return granted;
    }

    public static boolean isDateTimeConfiguredToAutomatically(Context context) {
        int step = nextState + 111;
        prevState = step % 128;
        boolean retorno = false;
        boolean dateTimeConfiguredAutomatically;
        if (Build.VERSION.SDK_INT >= 17) {
            step = nextState + 25;
            prevState = step % 128;
            if (step % 2 == 0) {
                dateTimeConfiguredAutomatically = Settings.Global.getInt(context.getContentResolver(),
                        decodeString((byte) (120 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                new char[]{},
                                9 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), 0) == 1;
            } else {
                dateTimeConfiguredAutomatically = Settings.Global.getInt(context.getContentResolver(),
                        decodeString((byte) (10 << ViewConfiguration.getJumpTapTimeout() * 47),
                                new char[]{},
                                23 >>> KeyEvent.getMaxKeyCode() * 79).intern(), 1) == 1;
            }
            if (dateTimeConfiguredAutomatically) {
                step = nextState + 63;
                prevState = step % 128;
                retorno = true;
            }
        }
        return retorno;
    }

    // Undoes the build-time string obfuscation: pairwise table substitution, then an XOR mask.
    private static String decodeString(byte baseIdentifier, char[] secretSauce, int complexityFactor) {
        synchronized (DecodeState6.lock) {
            char[] rootStructure = charTable;
            char dataPool = modulus;
            char[] newRealm = new char[complexityFactor];
            int pairLength;
            if (complexityFactor % 2 != 0) {
                pairLength = complexityFactor - 1;
                newRealm[pairLength] = (char) (secretSauce[pairLength] - baseIdentifier);
            } else {
                pairLength = complexityFactor;
            }

            if (pairLength > 1) {
                for (DecodeState6.index = 0; DecodeState6.index < pairLength; DecodeState6.index += 2) {
                    DecodeState6.first = secretSauce[DecodeState6.index];
                    DecodeState6.second = secretSauce[DecodeState6.index + 1];
                    if (DecodeState6.first == DecodeState6.second) {
                        newRealm[DecodeState6.index] = (char) (DecodeState6.first - baseIdentifier);
                        newRealm[DecodeState6.index + 1] = (char) (DecodeState6.second - baseIdentifier);
                        continue;
                    }
                    DecodeState6.firstRow = DecodeState6.first / dataPool;
                    DecodeState6.firstColumn = DecodeState6.first % dataPool;

                    DecodeState6.secondRow = DecodeState6.second / dataPool;
                    DecodeState6.secondColumn = DecodeState6.second % dataPool;
                    if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                        DecodeState6.firstRow = (DecodeState6.firstRow + dataPool - 1) % dataPool;
                        DecodeState6.secondRow = (DecodeState6.secondRow + dataPool - 1) % dataPool;
                        int firstPosition = (DecodeState6.firstRow * dataPool) + DecodeState6.firstColumn;
                        int secondPosition = (DecodeState6.secondRow * dataPool) + DecodeState6.secondColumn;
                        newRealm[DecodeState6.index] = rootStructure[firstPosition];
                        newRealm[DecodeState6.index + 1] = rootStructure[secondPosition];
                    } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                        DecodeState6.firstColumn = (DecodeState6.firstColumn + dataPool - 1) % dataPool;
                        DecodeState6.secondColumn = (DecodeState6.secondColumn + dataPool - 1) % dataPool;
                        int firstPosition = (DecodeState6.firstRow * dataPool) + DecodeState6.firstColumn;
                        int secondPosition = (DecodeState6.secondRow * dataPool) + DecodeState6.secondColumn;
                        newRealm[DecodeState6.index] = rootStructure[firstPosition];
                        newRealm[DecodeState6.index + 1] = rootStructure[secondPosition];
                    } else {
                        int firstPosition = (DecodeState6.firstRow * dataPool) + DecodeState6.secondColumn;
                        int secondPosition = (DecodeState6.secondRow * dataPool) + DecodeState6.firstColumn;
                        newRealm[DecodeState6.index] = rootStructure[firstPosition];
                        newRealm[DecodeState6.index + 1] = rootStructure[secondPosition];
                    }
                }
            }

            for (int x = 0; x < complexityFactor; x++) {
                newRealm[x] = (char) (newRealm[x] ^ (0x359a));
            }

            return new String(newRealm);
        }
    }
}
