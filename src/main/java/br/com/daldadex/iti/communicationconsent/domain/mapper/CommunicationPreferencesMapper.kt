/*
 * Converts between the DTO form of communication preferences and the business object, resolving
 * each option's display title through a StringResourcesProvider. fromDto upper-cases each
 * preference name into an id and looks up its title among the three option pairs in the companion.
 * When the list is null or empty, fromDto falls back to defaultPreferences instead. toDto writes
 * the ids and active flags back. One option id is produced at class load by decryptString, which
 * holds CipherState2.lock because it works on that shared object's fields.
 */
package br.com.daldadex.iti.communicationconsent.domain.mapper

import android.os.Process
import br.com.daldadex.iti.communicationconsent.R
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferenceBO
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferenceDTO
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesDTO
import br.com.daldadex.iti.communicationconsent.ui.common.StringResourcesProvider
import crypto.CipherState2
import java.util.Locale

class CommunicationPreferencesMapper(
    private val stringResourcesProvider: StringResourcesProvider
) {
    fun fromDto(dto: CommunicationPreferencesDTO): CommunicationPreferencesBO {
        val preferences = dto.preferences
        // A null or empty list yields the three options, all active, with isUnregistered true. This
        // lets callers tell the fallback from stored choices.
        if (preferences.isNullOrEmpty()) {
            return defaultPreferences(stringResourcesProvider)
        }

        return CommunicationPreferencesBO(
            preferences = preferences.map { preferenceDto ->
                CommunicationPreferenceBO(
                    id = preferenceDto.preferenceName?.uppercase(Locale.getDefault()).orEmpty(),
                    title = resolveOptionLabel(preferenceDto),
                    isActive = preferenceDto.preferenceIndicator == true
                )
            },
            isUnregistered = false
        )
    }

    /**
     * Ids go out in the upper-cased form made by fromDto, and titles and isUnregistered are not
     * sent.
     */
    fun toDto(bo: CommunicationPreferencesBO): CommunicationPreferencesDTO = CommunicationPreferencesDTO(
        preferences = bo.preferences.map { preference ->
            CommunicationPreferenceDTO(
                preferenceName = preference.id,
                preferenceIndicator = preference.isActive
            )
        }
    )

    /**
     * A null name or one outside the three options gets an empty title, but its entry still stays
     * in the list.
     */
    private fun resolveOptionLabel(dto: CommunicationPreferenceDTO): String =
        when (dto.preferenceName?.uppercase(Locale.getDefault())) {
            smsOption.first -> stringResourcesProvider.getString(smsOption.second)
            emailOption.first -> stringResourcesProvider.getString(emailOption.second)
            pushOption.first -> stringResourcesProvider.getString(pushOption.second)
            else -> ""
        }

    companion object {
        // Subkeys used to decode the obfuscated string constants
        private val SUBKEYS = IntArray(18)

        /**
         * The two ints form one block of four chars, and getGidForName plus four sets how many of
         * those chars are kept; intern returns the pooled instance.
         */
        val smsOption = decryptString(
            Process.getGidForName("") + 4,
            intArrayOf(1094678894, 1681604399)
        ).intern() to R.string.cc_communication_option_sms
        val emailOption = "E-MAIL" to R.string.cc_communication_option_email
        val pushOption = "PUSH" to R.string.cc_communication_option_notification

        /**
         * Options come in the order email, push, sms, and titles are resolved anew on each call.
         */
        fun defaultPreferences(stringResourcesProvider: StringResourcesProvider): CommunicationPreferencesBO =
            CommunicationPreferencesBO(
                preferences = listOf(
                    CommunicationPreferenceBO(
                        id = emailOption.first,
                        title = stringResourcesProvider.getString(emailOption.second),
                        isActive = true
                    ),
                    CommunicationPreferenceBO(
                        id = pushOption.first,
                        title = stringResourcesProvider.getString(pushOption.second),
                        isActive = true
                    ),
                    CommunicationPreferenceBO(
                        id = smsOption.first,
                        title = stringResourcesProvider.getString(smsOption.second),
                        isActive = true
                    )
                ),
                isUnregistered = true
            )

        // Decodes an obfuscated string constant with a 16-round Feistel cipher,
        // two ints (four chars) per block, and keeps the first `length` chars.
        private fun decryptString(length: Int, data: IntArray): String =
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int yields two chars, so the output holds twice as many chars as data has
                // ints.
                val output = CharArray(data.size shl 1)
                // The clone lets each call start from the same subkeys, whatever prepareSubkeys
                // does to the copy.
                val subkeys = SUBKEYS.clone()
                // Index is shared state, so it is reset here under the lock for each call.
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    // Each int splits into its high and low 16 bits, so 0x00010002 becomes chars 1
                    // and 2.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    // (high shl 16) + low rebuilds the original int, so for that example (1 shl
                    // 16) + 2 gives 0x00010002 again.
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.prepareSubkeys(subkeys)
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor subkeys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // This swap undoes the one from the last round before the two final subkeys
                    // are applied.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor subkeys[16]
                    CipherState2.left = CipherState2.left xor subkeys[17]
                    // ushr keeps the sign bit from spreading into the high char.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.prepareSubkeys(subkeys)
                    // Index counts ints, so shl 1 turns it into the char position where this block
                    // goes.
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    // Each block takes two ints, so data must have an even size or index + 1 runs
                    // past its end.
                    CipherState2.index += 2
                }
                // Length must lie between zero and the output size, or the String constructor
                // throws.
                String(output, 0, length)
            }
    }
}
