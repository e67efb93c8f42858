/*
 * A value object that holds one session string, which Gson fills from the JSON key "data".
 * Equality and hash code depend only on that string. toString decodes a character array with the
 * companion's decode routine, interns the result, then appends the session and a closing
 * parenthesis. decode keeps its working values in fields of the shared DecodeState6 object, so
 * each call holds that object's lock for the whole pass.
 */
package br.com.daldadex.it.model.domain.attendance.messenger

import android.view.View
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import crypto.DecodeState6

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and an absent "data" key leaves the session empty.
 */
class RequestMessengerSessionVO(@SerializedName("data") private val session: String = "") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMessengerSessionVO) return false
        return session == other.session
    }

    override fun hashCode(): Int {
        return session.hashCode()
    }

    override fun toString(): String {
        // For these arguments both platform calls return zero, so the shift is 26 and the length
        // is 35.
        return decode(
            (26 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
            charArrayOf(),
            ExpandableListView.getPackedPositionType(0L) + 35
        ).intern() + session + ")"
    }

    companion object {
        private val charTable: CharArray = charArrayOf()
        private val tableWidth: Char = '\u0005'

        // Undoes the pairwise table substitution, then removes the XOR mask.
        private fun decode(shift: Byte, encoded: CharArray, length: Int): String {
            // The index and row and column values live in static fields of DecodeState6, so two
            // decodes running at once without this lock would overwrite each other's state.
            return synchronized(DecodeState6.lock) {
                val table = charTable
                val width = tableWidth.code
                val out = CharArray(length)
                val pairedLength: Int
                // With an odd length the last character has no partner, so it is only shifted back
                // and is never looked up in the table.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    out[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    // The index is reset before each pass because it is shared across calls and
                    // would otherwise start where the last decode stopped.
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = encoded[DecodeState6.index].code
                        DecodeState6.second = encoded[DecodeState6.index + 1].code
                        // When both characters of a pair are equal, the table is skipped and each
                        // is simply shifted back.
                        if (DecodeState6.first == DecodeState6.second) {
                            out[DecodeState6.index] = (DecodeState6.first - shift).toChar()
                            out[DecodeState6.index + 1] = (DecodeState6.second - shift).toChar()
                        } else {
                            // Each code is split into a row and a column by the width. For
                            // example, with width 5, code 7 gives row 1 column 2 and code 12 gives
                            // row 2 column 2.
                            DecodeState6.firstRow = DecodeState6.first / width
                            DecodeState6.firstColumn = DecodeState6.first % width
                            DecodeState6.secondRow = DecodeState6.second / width
                            DecodeState6.secondColumn = DecodeState6.second % width
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                // In the same column, both rows move back one and wrap around.
                                // Adding width − 1 keeps the value non-negative, so the rows in
                                // the example above become 0 and 1, which gives table positions 2
                                // and 7.
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                out[DecodeState6.index] = table[firstPosition]
                                out[DecodeState6.index + 1] = table[secondPosition]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // In the same row, both columns move back one with the same
                                // wraparound.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                out[DecodeState6.index] = table[firstPosition]
                                out[DecodeState6.index + 1] = table[secondPosition]
                            } else {
                                // Otherwise the two characters swap columns while each keeps its
                                // own row.
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                out[DecodeState6.index] = table[firstPosition]
                                out[DecodeState6.index + 1] = table[secondPosition]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The XOR mask is applied to every position, including the odd tail and any equal
                // pairs.
                for (i in 0 until length) {
                    out[i] = (out[i].code xor 0x359a).toChar()
                }
                String(out)
            }
        }
    }
}
