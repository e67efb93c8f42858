/*
 * Holds one card's display data (name, status, brand, id and last digits), with equality, hashing
 * and text form built from all five fields. The companion keeps a private character table and a
 * routine that rebuilds a string from a slice of it through up to four ordered steps. Those steps
 * run under the DecodeState5 lock, since their loops keep their index in DecodeState5.i.
 */
package br.com.daldadex.iti.managecards.domain.model

import crypto.DecodeState5

class CardItemVO(val cardName: String,
                 val cardStatus: CardStatus,
                 val cardBrand: String,
                 val id: String,
                 val lastDigits: String
) {
    companion object {
        private val encodedChars = charArrayOf('R', '\u00a6')

        /**
         * offsets is read as start, length, rotation and split point, in that order. When flags is
         * given, the differences are undone first, then the split is rotated, then the text is
         * optionally reversed, and finally rotation is subtracted from every char.
         */
        private fun decryptString(reverse: Boolean, offsets: IntArray, flags: ByteArray?): String {
            // The lock stops two concurrent calls from overwriting each other's index in
            // DecodeState5.i.
            return synchronized(DecodeState5.lock) {
                val offset = offsets[0]
                val length = offsets[1]
                val rotation = offsets[2]
                val unzip = offsets[3]

                // copyOfRange throws if offset plus length runs past the end of the table.
                var chars = encodedChars.copyOfRange(offset, offset + length)

                if (flags != null) {
                    val unzipped = CharArray(length)
                    DecodeState5.i = 0
                    var prev = 0

                    while (DecodeState5.i < length) {
                        val index = DecodeState5.i
                        if (flags[index].toInt() == 1) {
                            // Each output char is twice the input code, plus one when the flag is
                            // 1, minus the previous output; for example, input 5 with flag 1 and
                            // previous 3 gives 10 + 1 - 3 = 8.
                            unzipped[index] = ((chars[index].toInt() shl 1) + 1 - prev).toChar()
                        } else {
                            unzipped[index] = ((chars[index].toInt() shl 1) - prev).toChar()
                        }
                        prev = unzipped[index].toInt()
                        DecodeState5.i = index + 1
                    }
                    chars = unzipped
                }

                if (unzip > 0) {
                    val copy = chars.copyOf()
                    // Together with the next line, this moves the first unzip chars to the end;
                    // for length 5 and unzip 2, "abcde" becomes "cdeab". An unzip larger than
                    // length makes the copy throw.
                    copy.copyInto(chars, destinationOffset = length - unzip, startIndex = 0, endIndex = unzip)
                    copy.copyInto(chars, destinationOffset = 0, startIndex = unzip, endIndex = length - unzip + unzip)
                }

                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.i = 0
                    while (DecodeState5.i < length) {
                        val index = DecodeState5.i
                        reversed[index] = chars[length - index - 1]
                        DecodeState5.i = index + 1
                    }
                    chars = reversed
                }

                if (rotation > 0) {
                    DecodeState5.i = 0
                    while (DecodeState5.i < length) {
                        val index = DecodeState5.i
                        // Subtracts the same rotation from every char code; for example, code 70
                        // with rotation 3 becomes 67.
                        chars[index] = (chars[index].toInt() - rotation).toChar()
                        DecodeState5.i = index + 1
                    }
                }

                String(chars)
            }
        }
    }

    /**
     * Two items are equal only when all five fields match, with each compared by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardItemVO) return false

        if (cardName != other.cardName) return false
        if (cardStatus != other.cardStatus) return false
        if (cardBrand != other.cardBrand) return false
        if (id != other.id) return false
        if (lastDigits != other.lastDigits) return false

        return true
    }

    /**
     * Mixes the same five fields that equals compares, using a factor of 31, so equal items hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = cardName.hashCode()
        result = 31 * result + cardStatus.hashCode()
        result = 31 * result + cardBrand.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + lastDigits.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardItemVO(cardName=$cardName, cardStatus=$cardStatus, cardBrand=$cardBrand, id=$id, lastDigits=$lastDigits)"
    }
}
