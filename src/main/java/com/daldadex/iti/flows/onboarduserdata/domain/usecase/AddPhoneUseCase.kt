/*
 * Copies the phone held in the onboarding session into onboarding user data. The data is mapped to
 * its DTO form and gets the session phone as its only list entry when the number passes
 * isValidPhone. It also gets the session's validation id when that id is non-empty, and is then
 * mapped back. The string isValidPhone compares against is built at run time by the companion's
 * decode. That method reads a character table and width set in the companion's init block and
 * guards its scratch state with DecodeState6.lock.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import android.graphics.Color
import android.os.Process
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.model.phone.OnboardPhone
import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject
import stringcodec.DecodeState6

/**
 * Reads session.phone on every call, so the result reflects whatever phone the session holds at
 * that moment.
 */
class AddPhoneUseCase @Inject constructor(
    private val session: OnboardSession
) : DirectUseCase<OnboardUserDataBO, OnboardUserDataBO> {

    /**
     * The two checks are independent: a number that fails isValidPhone can still bring its
     * validation id, and the reverse also holds; when both fail, only what the mappers carry over
     * is returned.
     */
    fun addPhone(params: OnboardUserDataBO): OnboardUserDataBO {
        val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(params)
        val userPhoneInformation = session.phone
        if (isValidPhone(userPhoneInformation)) {
            setPhoneList(userOnboardDTO, userPhoneInformation)
        }
        if (hasPhoneNumber(userPhoneInformation)) {
            setPhoneNumber(userOnboardDTO, userPhoneInformation)
        }
        return OnboardUserDataBO.OnboardUserDataMapper.map(userOnboardDTO)
    }

    private fun hasPhoneNumber(userPhoneInformation: OnboardPhone): Boolean {
        // A blank validation id leaves the DTO's validationId as the mapper set it.
        return userPhoneInformation.validationId.isNotEmpty()
    }

    private fun isValidPhone(userPhoneInformation: OnboardPhone): Boolean {
        // The number must differ both from the decoded string and from the empty string; interning
        // does not affect this check, since Kotlin's != compares string content.
        return userPhoneInformation.userPhoneDTO.number != decode(
            (41 - Color.alpha(0)).toByte(),
            charArrayOf(),
            1 - (Process.myPid() shr 22)
        ).intern()
                && userPhoneInformation.userPhoneDTO.number != ""
    }

    private fun setPhoneList(
        userOnboardDTO: UserOnboardDTO,
        userPhoneInformation: OnboardPhone
    ) {
        // Replaces any phones the DTO already had with a new one-element list holding the
        // session's phone object.
        userOnboardDTO.phones = mutableListOf(userPhoneInformation.userPhoneDTO)
    }

    private fun setPhoneNumber(
        userOnboardDTO: UserOnboardDTO,
        userPhoneInformation: OnboardPhone
    ) {
        // Overwrites any validationId the mapped DTO carried.
        userOnboardDTO.validationId = userPhoneInformation.validationId
        }

    companion object {
        /**
         * decode reads this as a flattened square of side cipherWidth, so a cell index is row *
         * width + column.
         */
        private lateinit var cipherTable: CharArray
        private var cipherWidth: Char = '\u0000'

        /**
         * Runs when the companion is first initialized, so both fields are set before isValidPhone
         * can call decode.
         */
        init {
            initCipherTable()
        }

        @JvmStatic
        internal fun initCipherTable() {
            cipherTable = charArrayOf()
            cipherWidth = '\u0003'
        }

        // Pairs of chars are looked up in a square table of side cipherWidth, an odd last
        // char is shifted back by the key, then every char is XOR-masked.
        private fun decode(key: Byte, input: CharArray, length: Int): String {
            // The loop keeps its index and pair values in DecodeState6's shared fields, so the
            // lock keeps two concurrent decodes from overwriting each other's state.
            return synchronized(DecodeState6.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                // The output size comes from length, not from input.size.
                val output = CharArray(length)
                val pairedLength: Int
                // For an odd length such as 5, pairs cover indices 0 to 3, and index 4 is only
                // shifted back by key before the final mask.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = input[pairedLength] - key.toInt()
                } else {
                    pairedLength = length
                }
                // A length of 0 or 1 skips pairing entirely.
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = input[DecodeState6.index].code
                        DecodeState6.second = input[DecodeState6.index + 1].code
                        // A pair of equal chars is not looked up, and each char is just shifted
                        // back by key.
                        if (DecodeState6.first == DecodeState6.second) {
                            output[DecodeState6.index] = (DecodeState6.first - key).toChar()
                            output[DecodeState6.index + 1] = (DecodeState6.second - key).toChar()
                        } else {
                            // Each code splits into a row and a column; with width 3, code 7 gives
                            // row 2, column 1.
                            DecodeState6.firstRow = DecodeState6.first / width
                            DecodeState6.firstColumn = DecodeState6.first % width
                            DecodeState6.secondRow = DecodeState6.second / width
                            DecodeState6.secondColumn = DecodeState6.second % width
                            // Same column: both rows move up one and wrap, so with width 3, rows 0
                            // and 2 become 2 and 1.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstCell = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondCell = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = table[firstCell]
                                output[DecodeState6.index + 1] = table[secondCell]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstCell = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondCell = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = table[firstCell]
                                output[DecodeState6.index + 1] = table[secondCell]
                            } else {
                                // Otherwise each char takes its own row and the other char's
                                // column; with width 3, (row 0, col 1) and (row 2, col 0) give
                                // cells 0 and 7.
                                val firstCell = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondCell = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                output[DecodeState6.index] = table[firstCell]
                                output[DecodeState6.index + 1] = table[secondCell]
                            }
                        }
                        // Advances by one whole pair.
                        DecodeState6.index += 2
                    }
                }
                // The mask covers every output char, including the shifted odd tail.
                for (i in 0 until length) {
                    output[i] = (output[i].code xor 0x359a).toChar()
                }
                String(output)
            }
        }
    }
}
