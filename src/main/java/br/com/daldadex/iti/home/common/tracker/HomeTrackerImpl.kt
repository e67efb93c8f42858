/*
 * Reports home screen views and user actions to the analytics provider, using page names rebuilt
 * at runtime by a private decoder. Each tracking method passes a shift, an encoded array and a
 * length to decode, then interns the result. The decoder walks the input in pairs against a lookup
 * table indexed by row times width plus column. Its working variables live in the shared
 * DecodeState6 object, so every run holds that object's lock.
 */
package br.com.daldadex.iti.home.common.tracker

import android.graphics.Color
import android.os.Process
import android.view.View
import br.com.daldadex.iti.home.common.providers.HomeAnalyticsProvider
import br.com.daldadex.iti.home.domain.tracker.HomeTracker
import crypto.DecodeState6

internal class HomeTrackerImpl(
    private val analytics: HomeAnalyticsProvider
) : HomeTracker {

    /**
     * Sends a page event with a decoded name and a null section.
     */
    override fun trackScreen() {
        analytics.sendPage(
            decode((Process.getGidForName("") + 117).toByte(), charArrayOf(), Color.blue(0) + 4).intern()
        )
    }

    /**
     * Sends the caller's action name under a decoded page name, with no section.
     */
    override fun trackEvent(actionName: String) {
        analytics.sendAction(
            actionName,
            decode((View.MeasureSpec.getSize(0) + 116).toByte(), charArrayOf(), 4 - Color.argb(0, 0, 0, 0)).intern()
        )
    }

    private companion object {
        private val cipherTable = charArrayOf()
        /**
         * Side length for table indexing; with 4, char code 9 splits into row 9 / 4 = 2 and column
         * 9 % 4 = 1.
         */
        private val cipherWidth = '\u0004'

        // Decodes the protected string literals used by this tracker.
        private fun decode(shift: Byte, encoded: CharArray, length: Int): String {
            // DecodeState6 fields are shared across calls, so the lock keeps concurrent decodes
            // from overwriting each other's index and pair values.
            synchronized(DecodeState6.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With an odd length, the last char has no partner, so it is only shifted back and
                // the pair loop stops one short.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.firstChar = encoded[DecodeState6.index]
                        DecodeState6.secondChar = encoded[DecodeState6.index + 1]
                        // Equal chars in a pair skip the table and are only shifted back.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            decoded[DecodeState6.index] = (DecodeState6.firstChar.code - shift).toChar()
                            decoded[DecodeState6.index + 1] = (DecodeState6.secondChar.code - shift).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.firstChar.code / width
                            DecodeState6.firstColumn = DecodeState6.firstChar.code % width
                            DecodeState6.secondRow = DecodeState6.secondChar.code / width
                            DecodeState6.secondColumn = DecodeState6.secondChar.code % width
                            // Same column: each row moves up one, and row 0 wraps to width - 1.
                            // With width 4, codes 5 and 9 (rows 1 and 2, column 1) read positions
                            // 1 and 5.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                decoded[DecodeState6.index] = table[firstPosition]
                                decoded[DecodeState6.index + 1] = table[secondPosition]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                decoded[DecodeState6.index] = table[firstPosition]
                                decoded[DecodeState6.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                decoded[DecodeState6.index] = table[firstPosition]
                                decoded[DecodeState6.index + 1] = table[secondPosition]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // Every char, including an odd trailing one, is then XORed with a fixed 16-bit
                // mask to give the final text.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
