/*
 * Maps a legacy home response and the logged-in user into an AccountInfoDTO, with the bank account
 * fields nested in a BankAccountVO and the client name taken from the user when the response has
 * none. The object also holds a character table, set once by init, and a decodeString routine that
 * rebuilds strings from slices of that table under a shared lock. Two counters, guardCounter and
 * guardState, are updated modulo 128 when the object is created and on each mapping call.
 */
package br.com.daldadex.it.features.authentication

import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.data.login.UserLoginResponse
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.domain.models.data.BankAccountVO
import decoding.DecodeState5

object AccountMapper {
    private var decodeTable: CharArray? = null
    /**
     * Starts at 1, so init sets guardState to (1 + 97) % 128 = 98; a first mapping call with a
     * name present then computes step 98 + 59 = 157 and stores 29 here.
     */
    private var guardCounter = 1

    private var guardState = 0

    init {
        initDecodeTable()
        guardState = (guardCounter + 97) % 128
    }

    fun mapToAccountInfo(data: HomeLegacyResponse, user: UserLoginResponse): AccountInfoDTO {
        val account = BankAccountVO(
            accountType = data.accountType,
            status = data.accountStatus,
            bankNumber = data.bank,
            agency = data.branch,
            accountNumber = data.accountNumber,
            accountDigit = data.checkDigit,
            interoperability = data.interoperability,
            currentBalance = data.currentBalance,
            accountId = data.accountId.toInt()
        )

        // Falls back to the logged-in user's name when the account has none
        var clientName = data.name
        if (clientName == null) {
            guardState = (guardCounter + 35) % 128
            clientName = user.name
        }

        // Only cardLimit is converted, to text; every other field is passed through unchanged.
        val accountInfo = AccountInfoDTO(
            cardLimit = data.cardLimit.toString(),
            clientId = data.clientId,
            name = clientName,
            documentNumber = data.documentNumber,
            entityType = data.entityType,
            bankAccount = account
        )
        val step = guardState + 59
        guardCounter = step % 128
        if (step % 2 == 0) {
            (null as AccountMapper?)!!.hashCode()
        }
        return accountInfo
    }

    // Rebuilds a string from a slice of the character table: optional bit unpacking, rotation, reversal and shift
    private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
        // The lock guards DecodeState5.index, a counter shared with every caller, so two threads
        // cannot advance it at the same time.
        synchronized(DecodeState5.lock) {
            // params holds, in order, the table start, the slice length, a value subtracted from
            // every character when positive, and a left-rotation count; start..start+length must
            // lie inside the table or copyInto throws.
            val start = params[0]
            val length = params[1]
            val offset = params[2]
            val rotationSteps = params[3]
            val table = decodeTable!!
            var result: CharArray = CharArray(length)
            table.copyInto(result, 0, start, start + length)
            // With bits given, each output character is twice the input code plus its bit minus
            // the previous output, so 'A' (65) with bit 1 and no previous gives 131; because of
            // the chain, each character depends on all earlier ones.
            if (bits != null) {
                val temp = CharArray(length)
                DecodeState5.index = 0
                var previous = '\u0000'
                while (DecodeState5.index < length) {
                    if (bits[DecodeState5.index].toInt() == 1) {
                        temp[DecodeState5.index] =
                            ((result[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        temp[DecodeState5.index] =
                            ((result[DecodeState5.index].code shl 1) - previous.code).toChar()
                    }
                    previous = temp[DecodeState5.index]
                    DecodeState5.index++
                }
                result = temp
            }

            // Rotates left by rotationSteps, which must not exceed length: with length 5 and 2
            // steps, abcde becomes cdeab.
            if (rotationSteps > 0) {
                val rotated = CharArray(length)
                result.copyInto(rotated, 0, 0, result.size)
                rotated.copyInto(result, length - rotationSteps, 0, rotationSteps)
                rotated.copyInto(result, 0, rotationSteps, rotationSteps + length - rotationSteps)
            }

            if (reverse) {
                val reversed = CharArray(length)
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = result[length - DecodeState5.index - 1]
                    DecodeState5.index++
                }
                result = reversed
            }

            if (offset > 0) {
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    result[DecodeState5.index] = (result[DecodeState5.index].code - params[2]).toChar()
                    DecodeState5.index++
                }
            }

            return String(result)
        }
    }

    private fun initDecodeTable() {
        decodeTable = charArrayOf()
    }
}
