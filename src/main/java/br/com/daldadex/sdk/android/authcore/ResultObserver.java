/*
 * An RxJava Observer that passes each HandleResult to the enclosing AuthHandlerObserver, picking
 * the handler from the ordinal of its currentType, and logs the message of any stream error. Every
 * callback also updates two static counters shared by all instances. decode builds the log tag
 * from a character array while holding the lock on DecodeState6, whose static fields hold the pair
 * it is working on.
 */
package br.com.daldadex.sdk.android.authcore;

import android.util.Log;
import android.view.ViewConfiguration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import crypto.DecodeState6;

class ResultObserver implements Observer {
    /**
     * Both counters are static, so every instance writes the same two values; each write is
     * reduced modulo 128, keeping them in 0..127.
     */
    private static int stepCounter = 0;
    private static int roundCounter = 1;
    /**
     * Lookup grid for decode, read row by row: cell (row, column) sits at index row * gridSize +
     * column, so with gridSize 2 the cells are indexes 0 to 3.
     */
    private static char[] cipherTable = {};
    private static char gridSize = 2;
    /**
     * The AuthHandlerObserver whose currentType, canShowAlternate flag and handler methods decide
     * where each value goes.
     */
    final AuthHandlerObserver outer;

    ResultObserver(AuthHandlerObserver authHandlerObserver) {
        try {
            this.outer = authHandlerObserver;
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        int step = roundCounter + 57;
        stepCounter = step % 128;
        // Only the throwable's message is logged, not its stack trace; the tag comes from decode
        // and is interned.
        Log.e(decode((byte) (7 - (ViewConfiguration.getJumpTapTimeout() >> 16)), new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 4).intern(), throwable.getMessage());
        step = roundCounter + 97;
        stepCounter = step % 128;
    }

    // Decodes an obfuscated string: character pairs are substituted through the
    // cipher table laid out as a grid, then every character is XORed.
    private static String decode(byte offset, char[] encoded, int length) {
        String result;
        // All working indexes live in DecodeState6's static fields, so the lock stops two threads
        // decoding at once from overwriting each other's pair.
        synchronized (DecodeState6.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] decoded = new char[length];
            int pairLength;
            // With an odd length the last character has no partner and only has the offset
            // subtracted; length 5 pairs indexes 0-1 and 2-3 and leaves 4 alone.
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }
            int index = 0;
            if (pairLength > 1) {
                DecodeState6.index = 0;
                while (DecodeState6.index < pairLength) {
                    DecodeState6.first = encoded[DecodeState6.index];
                    DecodeState6.second = encoded[DecodeState6.index + 1];
                    // Equal characters skip the table and only have the offset subtracted.
                    if (DecodeState6.first == DecodeState6.second) {
                        decoded[DecodeState6.index] = (char) (DecodeState6.first - offset);
                        decoded[DecodeState6.index + 1] = (char) (DecodeState6.second - offset);
                    } else {
                        DecodeState6.firstRow = DecodeState6.first / size;
                        DecodeState6.firstColumn = DecodeState6.first % size;
                        DecodeState6.secondRow = DecodeState6.second / size;
                        DecodeState6.secondColumn = DecodeState6.second % size;
                        // Same column: each row moves up one, wrapping; with size 2, characters 1
                        // and 3 sit at (0,1) and (1,1), move to (1,1) and (0,1), and read table
                        // indexes 3 and 1.
                        if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                            DecodeState6.firstRow = ((DecodeState6.firstRow + size) - 1) % size;
                            DecodeState6.secondRow = ((DecodeState6.secondRow + size) - 1) % size;
                            int firstPosition = (DecodeState6.firstRow * size) + DecodeState6.firstColumn;
                            int secondPosition = (DecodeState6.secondRow * size) + DecodeState6.secondColumn;
                            decoded[DecodeState6.index] = table[firstPosition];
                            decoded[DecodeState6.index + 1] = table[secondPosition];
                        } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                            DecodeState6.firstColumn = ((DecodeState6.firstColumn + size) - 1) % size;
                            DecodeState6.secondColumn = ((DecodeState6.secondColumn + size) - 1) % size;
                            int firstPosition = (DecodeState6.firstRow * size) + DecodeState6.firstColumn;
                            int secondPosition = (DecodeState6.secondRow * size) + DecodeState6.secondColumn;
                            decoded[DecodeState6.index] = table[firstPosition];
                            decoded[DecodeState6.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = (DecodeState6.firstRow * size) + DecodeState6.secondColumn;
                            int secondPosition = (DecodeState6.secondRow * size) + DecodeState6.firstColumn;
                            decoded[DecodeState6.index] = table[firstPosition];
                            decoded[DecodeState6.index + 1] = table[secondPosition];
                        }
                    }
                    DecodeState6.index += 2;
                }
            }
            // The XOR covers the whole output, including an odd trailing character and the results
            // of equal pairs.
            while (index < length) {
                decoded[index] = (char) (decoded[index] ^ 0x359a);
                index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public void onNext(Object value) {
        int step = stepCounter + 111;
        roundCounter = step % 128;
        try {
            // The cast throws ClassCastException for any value that is not a HandleResult, and the
            // catch only rethrows it, so the exception leaves onNext.
            onNext((AuthHandlerObserver.HandleResult) value);
        } catch (Exception exception) {
            throw exception;
        }
        step = stepCounter + 41;
        roundCounter = step % 128;
    }

    public void onNext(AuthHandlerObserver.HandleResult handleResult) {
        // The ordinal is read again for each value, so changing currentType between emissions
        // changes where later results go; ordinals above 1 are ignored.
        int ordinal = outer.currentType.ordinal();
        // Ordinal 0 is the primary type, ordinal 1 the alternate one
        if (ordinal == 0) {
            outer.handleTokenResult(handleResult);
            return;
        }
        int step = roundCounter + 115;
        stepCounter = step % 128;
        if (ordinal != 1) {
            return;
        }
        // When canShowAlternate is false, an alternate result is dropped without any callback.
        if (outer.canShowAlternate) {
            step = roundCounter + 35;
            stepCounter = step % 128;
            outer.handleAlternatePasswordResult(handleResult);
        }
    }

    @Override
    public void onComplete() {
        int step = roundCounter + 5;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The Disposable is not stored, so this observer cannot cancel its own subscription.
        int step = stepCounter + 73;
        roundCounter = step % 128;
    }
}
