/*
 * Implements an EventMapper that passes every event through untouched, while its companion holds a
 * character-pair decoder that map calls before returning. The decoder keeps its working values in
 * a shared state object and only touches them while holding that object's lock. Every instance
 * compares equal to every other, whatever its type argument.
 */
package com.datadog.android.core.internal.event

import com.datadog.android.event.EventMapper

/**
 * An [EventMapper] for Events that will return the event without modifications.
 */
internal class NoOpEventMapper<T : Any> : EventMapper<T> {
    companion object {
        private val keyTable: CharArray = charArrayOf()
        private val keyMask: Char = '\u0002'

        // Decodes an encoded string constant.
        private fun decodeString(key: Byte, array: CharArray, offset: Int): String {
            // All loop counters and pair values live in the shared DecodeState6 object, so the
            // lock keeps concurrent decodes from overwriting each other's index and pair fields.
            synchronized(crypto.DecodeState6.lock) {
                val table: CharArray = keyTable
                val mask: Int = keyMask.code
                val arr: CharArray = CharArray((offset))
                var innerOffset: Int = 0
                // For an odd length the last character has no partner, so it is only shifted down
                // by the key and the pair loop stops before it.
                if (offset % 2 != 0) {
                    innerOffset = offset - 1
                    arr[innerOffset] = (array[innerOffset].toInt() - key).toChar()
                } else {
                    innerOffset = offset
                }
                if (innerOffset > 1) {
                    crypto.DecodeState6.index = 0
                    while (crypto.DecodeState6.index < innerOffset) {
                        crypto.DecodeState6.first = array[crypto.DecodeState6.index].toInt()
                        crypto.DecodeState6.second = array[crypto.DecodeState6.index + 1].toInt()
                        // When both codes in a pair are equal, each is shifted down by the key and
                        // the table is not used.
                        if (crypto.DecodeState6.first == crypto.DecodeState6.second) {
                            arr[crypto.DecodeState6.index] = (crypto.DecodeState6.first - key).toChar()
                            arr[crypto.DecodeState6.index + 1] = (crypto.DecodeState6.second - key).toChar()
                        } else {
                            // Each code is split into a row (the quotient) and a column (the
                            // remainder) of a table whose width is mask.
                            crypto.DecodeState6.quotient1 = crypto.DecodeState6.first / mask
                            crypto.DecodeState6.remainder1 = crypto.DecodeState6.first % mask
                            crypto.DecodeState6.quotient2 = crypto.DecodeState6.second / mask
                            crypto.DecodeState6.remainder2 = crypto.DecodeState6.second % mask
                            if (crypto.DecodeState6.remainder1 == crypto.DecodeState6.remainder2) {
                                // When both codes share a column, each row moves back by one and
                                // wraps around, so with mask 2 row 0 becomes (0 + 2 - 1) % 2 = 1.
                                crypto.DecodeState6.quotient1 = (crypto.DecodeState6.quotient1 + mask - 1) % mask
                                crypto.DecodeState6.quotient2 = (crypto.DecodeState6.quotient2 + mask - 1) % mask
                                val firstIndex: Int = crypto.DecodeState6.quotient1 * mask + crypto.DecodeState6.remainder1
                                val secondIndex: Int = crypto.DecodeState6.quotient2 * mask + crypto.DecodeState6.remainder2
                                arr[crypto.DecodeState6.index] = table[firstIndex]
                                arr[crypto.DecodeState6.index + 1] = table[secondIndex]
                            } else if (crypto.DecodeState6.quotient1 == crypto.DecodeState6.quotient2) {
                                // When both codes share a row, each column moves back by one with
                                // the same wrap.
                                crypto.DecodeState6.remainder1 = (crypto.DecodeState6.remainder1 + mask - 1) % mask
                                crypto.DecodeState6.remainder2 = (crypto.DecodeState6.remainder2 + mask - 1) % mask
                                val firstIndex: Int = crypto.DecodeState6.quotient1 * mask + crypto.DecodeState6.remainder1
                                val secondIndex: Int = crypto.DecodeState6.quotient2 * mask + crypto.DecodeState6.remainder2
                                arr[crypto.DecodeState6.index] = table[firstIndex]
                                arr[crypto.DecodeState6.index + 1] = table[secondIndex]
                            } else {
                                // Otherwise the two characters swap columns and keep their own
                                // rows.
                                val firstIndex: Int = crypto.DecodeState6.quotient1 * mask + crypto.DecodeState6.remainder2
                                val secondIndex: Int = crypto.DecodeState6.quotient2 * mask + crypto.DecodeState6.remainder1
                                arr[crypto.DecodeState6.index] = table[firstIndex]
                                arr[crypto.DecodeState6.index + 1] = table[secondIndex]
                            }
                        }
                        crypto.DecodeState6.index += 2
                    }
                }
                // Every decoded character, including the odd tail, is finally XORed with a fixed
                // 16-bit value.
                for (index: Int in 0 until offset) {
                    arr[index] = (arr[index].toInt() xor 0x359a).toChar()
                }
                return String(arr)
            }
        }


    }


    /** @inheritdoc */
    override fun map(event: T): T {
        
        // The decoding key and length come from ViewConfiguration values shifted right by 16 bits,
        // and the interned result has no effect on the event that is returned.
        decodeString(android.view.ViewConfiguration.getEdgeSlop().shr(16).plus(106).toByte(),
        charArrayOf(), (5 - android.view.ViewConfiguration.getDoubleTapTimeout().shr(16))).intern()
        
        return event
    }

    override fun equals(other: Any?): Boolean {

        // Equality depends only on the class, so any two instances are equal regardless of T.
        return other is NoOpEventMapper<*>

    }

    override fun hashCode(): Int {
        // A constant hash stays consistent with equals, since all instances are equal.
        return 0
    }

}
