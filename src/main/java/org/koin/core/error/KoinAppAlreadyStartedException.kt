package org.koin.core.error

import crypto.DecodeState6

class KoinAppAlreadyStartedException(msg: String) : Exception(msg) {
    companion object {
        private var encodedChars: CharArray = charArrayOf()

        private var xorKey = '\u0002'  // 2 by default

        // Undoes a pairwise grid substitution over encodedChars, then xors every character
        private fun decodeString(k1: Byte, source: CharArray, length: Int): String {
            synchronized(DecodeState6.lock) {
                val seed = encodedChars
                val key = xorKey.code
                val newdata = CharArray(length)

                // an odd trailing character is only shifted
                val pairsEnd: Int
                if (length % 2 != 0) {
                    pairsEnd = length - 1
                    newdata[pairsEnd] = (source[pairsEnd].code - k1).toChar()
                } else {
                    pairsEnd = length
                }

                if (pairsEnd > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairsEnd) {
                        DecodeState6.first = source[DecodeState6.index].code
                        DecodeState6.second = source[DecodeState6.index + 1].code
                        if (DecodeState6.first == DecodeState6.second) {
                            newdata[DecodeState6.index] = (DecodeState6.first - k1).toChar()
                            newdata[DecodeState6.index + 1] = (DecodeState6.second - k1).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.first / key
                            DecodeState6.firstColumn = DecodeState6.first % key
                            DecodeState6.secondRow = DecodeState6.second / key
                            DecodeState6.secondColumn = DecodeState6.second % key
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                // same column: step each row back
                                DecodeState6.firstRow = (DecodeState6.firstRow + key - 1) % key
                                DecodeState6.secondRow = (DecodeState6.secondRow + key - 1) % key
                                newdata[DecodeState6.index] = seed[DecodeState6.firstRow * key + DecodeState6.firstColumn]
                                newdata[DecodeState6.index + 1] = seed[DecodeState6.secondRow * key + DecodeState6.secondColumn]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // same row: step each column back
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + key - 1) % key
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + key - 1) % key
                                newdata[DecodeState6.index] = seed[DecodeState6.firstRow * key + DecodeState6.firstColumn]
                                newdata[DecodeState6.index + 1] = seed[DecodeState6.secondRow * key + DecodeState6.secondColumn]
                            } else {
                                // rectangle: swap the columns
                                newdata[DecodeState6.index] = seed[DecodeState6.firstRow * key + DecodeState6.secondColumn]
                                newdata[DecodeState6.index + 1] = seed[DecodeState6.secondRow * key + DecodeState6.firstColumn]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }

                for (i in 0 until length) {
                    newdata[i] = (newdata[i].code xor 0x359a).toChar()
                }
                return String(newdata)
            }
        }

    }
}
