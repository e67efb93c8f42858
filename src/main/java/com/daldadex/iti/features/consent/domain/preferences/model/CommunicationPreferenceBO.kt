/*
 * Models one communication preference as an id, a title and an active flag. Equality and hashing
 * use all three values, so two instances with the same fields compare and hash alike. Only the
 * title and the flag have getters; the id is read only by equals, hashCode and toString. A private
 * decipher routine turns an encoded char array back into a String by using a character grid held
 * in the companion object. All of its work runs under DecodeState6.lock, because its loop index
 * and scratch values live in that shared object.
 */
package com.daldadex.iti.features.consent.domain.preferences.model

import crypto.DecodeState6

class CommunicationPreferenceBO(
    private val id: String,
    private val title: String,
    private val isActive: Boolean
) {
    fun getTitle() = title

    fun isActive() = isActive

    companion object {
        private var cipherTable: CharArray = charArrayOf()
        private var cipherRadix: Char = '\u0003'
    }
    /**
     * cs is the encoded input and i is how many of its characters are decoded, so the result
     * always has length i. b is subtracted from a lone trailing character and from each pair of
     * equal characters.
     */
    private fun decipher(b: Byte, cs: CharArray, i: Int): String {
        return synchronized(DecodeState6.lock) {
            val cs1 = cipherTable
            val c = cipherRadix.code
            val cs2 = CharArray(i)
            var i1 = i
            // With an odd length, the last character has no partner. It is shifted by b alone, and
            // the pair loop stops one position short.
            if (i % 2 != 0) {
                i1--
                cs2[i1] = (cs[i1].code - b).toChar()
            }
            if (i1 > 1) {
                DecodeState6.index = 0
                while (DecodeState6.index < i1) {
                    DecodeState6.charA = cs[DecodeState6.index].code
                    DecodeState6.charB = cs[DecodeState6.index + 1].code

                    // If the two characters are identical.
                    if (DecodeState6.charA == DecodeState6.charB) {
                        cs2[DecodeState6.index] = (DecodeState6.charA - b).toChar()
                        cs2[DecodeState6.index + 1] = (DecodeState6.charB - b).toChar()
                    } else {
                        // Each character code is split into a row and a column of a c by c grid
                        // over cipherTable. For example, with c = 3, code 7 gives row 2 and column
                        // 1.
                        DecodeState6.rowA = DecodeState6.charA / c
                        DecodeState6.colA = DecodeState6.charA % c
                        DecodeState6.rowB = DecodeState6.charB / c
                        DecodeState6.colB = DecodeState6.charB % c
                        if (DecodeState6.colA == DecodeState6.colB) {
                            // Adding c - 1 before taking the modulo steps back one row with
                            // wraparound. For example, with c = 3, row 0 becomes row 2.
                            DecodeState6.rowA = (DecodeState6.rowA + c - 1) % c
                            DecodeState6.rowB = (DecodeState6.rowB + c - 1) % c
                            val i3 = DecodeState6.rowA * c + DecodeState6.colA
                            val i4 = DecodeState6.rowB * c + DecodeState6.colB
                            cs2[DecodeState6.index] = cs1[i3]
                            cs2[DecodeState6.index + 1] = cs1[i4]
                        } else if (DecodeState6.rowA == DecodeState6.rowB) {
                            DecodeState6.colA = (DecodeState6.colA + c - 1) % c
                            DecodeState6.colB = (DecodeState6.colB + c - 1) % c
                            val i3 = DecodeState6.rowA * c + DecodeState6.colA
                            val i4 = DecodeState6.rowB * c + DecodeState6.colB
                            cs2[DecodeState6.index] = cs1[i3]
                            cs2[DecodeState6.index + 1] = cs1[i4]
                        } else {
                            // When the two characters share neither a row nor a column, they swap
                            // columns and take the cells at the other corners of their rectangle.
                            val i3 = DecodeState6.rowA * c + DecodeState6.colB
                            val i4 = DecodeState6.rowB * c + DecodeState6.colA
                            cs2[DecodeState6.index] = cs1[i3]
                            cs2[DecodeState6.index + 1] = cs1[i4]
                        }
                    }
                    DecodeState6.index += 2
                }
            }
            // Every output character, whether paired or not, is XORed with a fixed mask as the
            // last step.
            for (index in 0..<i) {
                cs2[index] = (cs2[index].code xor 0x359A).toChar()
            }
            String(cs2)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationPreferenceBO) return false

        return id == other.id &&
                title == other.title &&
                isActive == other.isActive
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CommunicationPreferenceBO(id=$id, title=$title, isActive=$isActive)"
    }


}
