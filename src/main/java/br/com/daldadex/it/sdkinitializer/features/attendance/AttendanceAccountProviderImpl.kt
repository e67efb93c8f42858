/*
 * Supplies the attendance feature with the signed-in customer's name, identifiers and bank account
 * details, reading them from SessionUtil on every call. Most getters update the two companion
 * counters and throw when a counter sum has a given parity. Several identifier methods delegate to
 * those getters, so they behave the same way. When the user name is blank, the title falls back to
 * a string that decodeString rebuilds from the companion's shuffleTable and shuffleModulus while
 * holding the DecodeState6 lock.
 */
package br.com.daldadex.it.sdkinitializer.features.attendance

import android.graphics.drawable.Drawable
import android.text.TextUtils
import br.com.daldadex.iti.feature.providers.AttendanceAccountProvider
import com.daldadex.iti.core.extensions.onlyDigits
import com.daldadex.iti.data.session.SessionUtil
import crypto.DecodeState6

class AttendanceAccountProviderImpl: AttendanceAccountProvider {
    override fun getTitle(): String {
        val first = rotationSeed + 91
        rotationIndex = first % 128
        var title = SessionUtil.userName
        if (first % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // isBlank treats an all-whitespace user name as missing, not only an empty one.
        if (title.isBlank()) {
            title = decodeString(
                (53 - TextUtils.getTrimmedLength("")).toByte(), charArrayOf(),
                21 - Drawable.resolveOpacity(0, 0)
            ).intern()
            // This counter step runs only when the fallback title is used.
            val fallback = rotationSeed + 101
            rotationIndex = fallback % 128
        }
        val last = rotationIndex + 71
        rotationSeed = last % 128
        return title
    }

    override fun getSubtitle(): String {
        val first = rotationSeed + 39
        rotationIndex = first % 128
        val subtitle = SessionUtil.customerId.toString()
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        return subtitle
    }

    override fun getBranch(): String {
        val first = rotationIndex + 9
        rotationSeed = first % 128
        // The agency goes through onlyDigits before it is returned, while the other account fields
        // are returned as stored.
        val branch = SessionUtil.currentSession().bankAccount.agency.onlyDigits()
        val next = rotationSeed + 109
        rotationIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return branch
    }

    override fun getAccountNumber(): String {
        val first = rotationSeed + 93
        rotationIndex = first % 128
        val accountNumber = SessionUtil.currentSession().bankAccount.accountNumber
        val next = rotationIndex + 77
        rotationSeed = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return accountNumber
    }

    override fun getAccountType(): String {
        val first = rotationIndex + 47
        rotationSeed = first % 128
        val accountType = SessionUtil.currentSession().bankAccount.accountType
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        val next = rotationIndex + 37
        rotationSeed = next % 128
        return accountType
    }

    override fun getAccountDigit(): String {
        val first = rotationSeed + 13
        rotationIndex = first % 128
        val accountDigit = SessionUtil.currentSession().bankAccount.accountDigit
        if (first % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = rotationSeed + 107
        rotationIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return accountDigit
    }

    // The chat's own names for the session's values (the feature's session request reads them).
    override fun getAccountHash(): String = SessionUtil.currentUser().document.orEmpty().hashCode().toString()
    override fun getDocumentNumber(): String = SessionUtil.currentUser().document.orEmpty()
    override fun getName(): String = SessionUtil.userName
    override fun channelId(): String = getDocumentNumber()
    override fun sessionId(): String = SessionUtil.currentSession().sessionId
    /**
     * digitalIdentifier, userId and segmentId reuse getAccountNumber, getBranch and
     * getAccountDigit, so they also run those getters' counter updates and parity throws.
     */
    override fun digitalIdentifier(): String = getAccountNumber()
    override fun userId(): String = getBranch()
    override fun segmentId(): String = getAccountDigit()

    companion object {
        private var shuffleTable: CharArray = charArrayOf()

        private var shuffleModulus: Char = '\u0004'

        private var rotationSeed = 0
        private var rotationIndex = 1

        // Runs once when the companion loads, after the fields above are set. rotationSeed is
        // still 0 here, so next is 111, which is odd, and the ArithmeticException is not thrown.
        init {
            initTables()
            val next = rotationSeed + 111
            rotationIndex = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun initTables() {
            shuffleTable = charArrayOf()
            shuffleModulus = '\u0004'
        }

        // Pairwise substitution over shuffleTable, then XOR with a fixed key.
        private fun decodeString(keyByte: Byte, encodedChars: CharArray, length: Int): String {
            // The whole decode holds DecodeState6.lock because the position, the current pair and
            // their rows and columns live in DecodeState6's shared fields rather than in locals.
            synchronized(DecodeState6.lock) {
                val table = shuffleTable
                val mod = shuffleModulus
                val resultArr: CharArray = CharArray(length)
                val actualLength: Int
                // With an odd length the last char has no partner, so it only has keyByte
                // subtracted, and the pair loop covers just the even prefix actualLength.
                if (length % 2 != 0) {
                    actualLength = length - 1
                    resultArr[actualLength] = (encodedChars[actualLength].code - keyByte).toChar()
                } else {
                    actualLength = length
                }
                var i = 0
                if (actualLength > 1) {
                    DecodeState6.position = 0
                    while (DecodeState6.position < actualLength) {
                        DecodeState6.firstChar = encodedChars[DecodeState6.position]
                        DecodeState6.secondChar = encodedChars[DecodeState6.position + 1]
                        // Two identical chars are not looked up in the table; each one just has
                        // keyByte subtracted.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            resultArr[DecodeState6.position] = (DecodeState6.firstChar.code - keyByte).toChar()
                            resultArr[DecodeState6.position + 1] = (DecodeState6.secondChar.code - keyByte).toChar()
                        } else {
                            // Each char code is split by shuffleModulus into a row (code / mod)
                            // and a column (code % mod). With mod 4, code 9 gives row 2 and column
                            // 1.
                            DecodeState6.firstRow = DecodeState6.firstChar.code / mod.code
                            DecodeState6.firstColumn = DecodeState6.firstChar.code % mod.code
                            DecodeState6.secondRow = DecodeState6.secondChar.code / mod.code
                            DecodeState6.secondColumn = DecodeState6.secondChar.code % mod.code
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                // Same column: both rows move back by one and wrap around, so row
                                // 0 becomes mod - 1. The table index is then row * mod + column.
                                DecodeState6.firstRow = (DecodeState6.firstRow + mod.code - 1) % mod.code
                                DecodeState6.secondRow = (DecodeState6.secondRow + mod.code - 1) % mod.code
                                val posA = DecodeState6.firstRow * mod.code + DecodeState6.firstColumn
                                val posB = DecodeState6.secondRow * mod.code + DecodeState6.secondColumn
                                resultArr[DecodeState6.position] = table[posA]
                                resultArr[DecodeState6.position + 1] = table[posB]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // Same row: both columns move back by one with the same wrap. With
                                // mod 4, columns 0 and 2 become 3 and 1.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + mod.code - 1) % mod.code
                                DecodeState6.secondColumn =
                                    (DecodeState6.secondColumn + mod.code - 1) % mod.code
                                val posA = DecodeState6.firstRow * mod.code + DecodeState6.firstColumn
                                val posB =
                                    DecodeState6.secondRow * mod.code + DecodeState6.secondColumn
                                resultArr[DecodeState6.position] = table[posA]
                                resultArr[DecodeState6.position + 1] = table[posB]
                            } else {
                                // Different row and column: each char keeps its own row and takes
                                // the other char's column, landing on the opposite corners of
                                // their rectangle.
                                val posA = DecodeState6.firstRow * mod.code + DecodeState6.secondColumn
                                val posB =
                                    DecodeState6.secondRow * mod.code + DecodeState6.firstColumn
                                resultArr[DecodeState6.position] = table[posA]
                                resultArr[DecodeState6.position + 1] = table[posB]
                            }
                        }
                        DecodeState6.position += 2
                    }
                }
                // The XOR runs over all length chars, including the odd tail set before the pair
                // loop, and uses the same constant for each one.
                while (i < length) {
                    resultArr[i] = (resultArr[i].code xor 0x359a).toChar()
                    i++
                }
                val intermediateResult = String(resultArr)
                return intermediateResult
            }
        }
    }
}
