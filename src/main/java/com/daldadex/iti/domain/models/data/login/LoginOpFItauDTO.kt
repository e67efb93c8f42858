/*
 * Builds the JSON body holding a password under the key "senha", which defaults to a value
 * computed in the companion object. defaultPassword derives a shift and a length from Android
 * utility calls and passes them to decode. decode keeps its loop state on the shared DecodeState6
 * object, so it does all its work while holding DecodeState6.lock.
 */
package com.daldadex.iti.domain.models.data.login

import android.text.AndroidCharacter
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import decoder.DecodeState6

class LoginOpFItauDTO(@SerializedName("senha") private val password: String = defaultPassword())
{
    private companion object
    {
        // counter and remainder are only rewritten inside defaultPassword and never feed the
        // returned string.
        private var counter = 1
        private var remainder = 0
        // tableWidth is the side of the square grid laid over table: the cell at row r and column
        // c sits at index r * width + c.
        private var tableWidth: Char = '\u0001'
        private var table: CharArray = charArrayOf('\u35ba')

        private fun defaultPassword(): String
        {
            val first = counter + 103
            remainder = first % 128
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The sign of the packed position becomes -1, 0 or 1, so the shift passed to decode is
            // 49, 48 or 47.
            val sign = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
            val password = decode(
                (48 - sign).toByte(),
                charArrayOf(),
                AndroidCharacter.getMirror('0').code - 47
            ).intern()
            val second = counter + 103
            remainder = second % 128
            return password
        }

        // Substitutes character pairs through the table, then applies an XOR mask
        private fun decode(shift: Byte, input: CharArray, length: Int): String
        {
            // index, first, second and the row and column values live on a shared object, so
            // concurrent decodes would overwrite each other's loop position without the lock.
            return synchronized(DecodeState6.lock)
            {
                val cipherTable = table
                val width = tableWidth.code
                val output = CharArray(length)
                val pairedLength: Int
                // An odd length leaves a last character with no partner. It is only shifted down,
                // and the pair loop stops before it: for length 5, pairedLength is 4.
                if (length % 2 != 0)
                {
                    pairedLength = length - 1
                    output[pairedLength] = (input[pairedLength].code - shift).toChar()
                } else
                {
                    pairedLength = length
                }
                if (pairedLength > 1)
                {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength)
                    {
                        DecodeState6.first = input[DecodeState6.index]
                        DecodeState6.second = input[DecodeState6.index + 1]
                        // An equal pair has no two distinct cells to look up, so both characters
                        // are only shifted down.
                        if (DecodeState6.first == DecodeState6.second)
                        {
                            output[DecodeState6.index] = (DecodeState6.first.code - shift).toChar()
                            output[DecodeState6.index + 1] = (DecodeState6.second.code - shift).toChar()
                        } else
                        {
                            DecodeState6.firstRow = DecodeState6.first.code / width
                            DecodeState6.firstColumn = DecodeState6.first.code % width
                            DecodeState6.secondRow = DecodeState6.second.code / width
                            DecodeState6.secondColumn = DecodeState6.second.code % width
                            // In the same column, both rows step up by one, and + width - 1 wraps
                            // row 0 to the last row. With width 5, codes 7 and 12 become rows 0
                            // and 1 and give indices 2 and 7.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn)
                            {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = cipherTable[firstIndex]
                                output[DecodeState6.index + 1] = cipherTable[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow)
                            {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = cipherTable[firstIndex]
                                output[DecodeState6.index + 1] = cipherTable[secondIndex]
                            } else
                            {
                                // Otherwise, each character keeps its row and takes the other's
                                // column. With width 5, codes 6 and 13 map to indices 8 and 11.
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                output[DecodeState6.index] = cipherTable[firstIndex]
                                output[DecodeState6.index + 1] = cipherTable[secondIndex]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The mask is applied to every position, including the odd trailing one.
                for (position in 0 until length)
                {
                    output[position] = (output[position].code xor 0x359a).toChar()
                }
                String(output)
            }
        }
    }
}
