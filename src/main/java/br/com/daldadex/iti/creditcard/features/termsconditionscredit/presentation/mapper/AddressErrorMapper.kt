/*
 * Turns an address-authentication error response into the data a screen shows: an error type,
 * title, subtitle and button string resources, and a tracking label. Validations with an empty
 * errors list are dropped first, and more than two remaining ones short-circuit to the address
 * error. Otherwise the remaining ids are matched against address-part names, and a fixed
 * precedence picks one outcome: any address field, then number plus complement, then number alone,
 * then complement alone, then a generic fallback. decryptString builds one of the compared ids at
 * call time and serialises its work on the shared CipherState lock.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.mapper

import android.view.ViewConfiguration
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.model.AuthenticateAddressErrorData
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.model.AuthenticateAddressErrorResponse
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.model.Validation
import crypto.CipherState

object AddressErrorMapper {

    /**
     * Combined by XOR into every character decryptString produces, together with cipherChar and
     * cipherKey.
     */
    private val cipherMask: Int = 0
    private val cipherChar: Char = '\u0000'
    private val cipherKey: Long = -8375586575966366448L

        /**
         * Example: ids "number" and "complement" with errors, plus "city" with an empty errors
         * list, leave two validations. The early return is skipped, "city" no longer counts, and
         * ERROR_MIX is returned.
         */
        fun toErrorData(authenticateAddressError: AuthenticateAddressErrorResponse): AuthenticateAddressErrorData {
        val validations = authenticateAddressError.validations
            .mapNotNull { validation ->
                if (validation.errors.isNotEmpty()) validation else null
            }

        // Three or more failing validations count as a broad address problem. This result is
        // identical to the address-field branch below, so its type is ERROR_ADDRESS_GENERIC, not
        // ERROR_GENERIC.
        if (validations.size > 2) {
            return AuthenticateAddressErrorData(
                typeError = "ERROR_ADDRESS_GENERIC",
                titleError = R.string.title_address_error_generic,
                subTitleError = R.string.subtitle_address_error_generic,
                textErrorButton = R.string.text_button_update_address,
                trackerError = "Erro_Solicitacao_EnderecoGenerico"
            )
        }

        // Each hasField call rescans the filtered list, and ids must match exactly, so a change in
        // spelling or case falls through to a later branch.
        val hasAddress    = validations.hasField("neighborhood") ||
                validations.hasField("city") ||
                validations.hasField("zipCode") ||
                validations.hasField("address")
        // The obfuscated field name is decoded per element, only when no other address field matched
        val hasObscuredField = !hasAddress && validations.any {
            // decryptString rebuilds the comparison string for every element checked, from the
            // current thread id and the maximum drawing-cache size, on the calling thread.
            it.id == decryptString(
                ((android.os.Process.myTid() shr 22) + 59228).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                193108396 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ).intern()
        }
        val hasNumber     = validations.hasField("number")
        val hasComplement = validations.hasField("complement")

        // Branch order sets precedence. An address-field failure wins even when number or
        // complement also fail, and the combined case must come before the single ones, or
        // ERROR_MIX could never be reached.
        return when {
            hasAddress || hasObscuredField -> {
                AuthenticateAddressErrorData(
                    typeError = "ERROR_ADDRESS_GENERIC",
                    titleError = R.string.title_address_error_generic,
                    subTitleError = R.string.subtitle_address_error_generic,
                    textErrorButton = R.string.text_button_update_address,
                    trackerError = "Erro_Solicitacao_EnderecoGenerico"
                )
            }
            hasNumber && hasComplement -> AuthenticateAddressErrorData(
                typeError = "ERROR_MIX",
                titleError = R.string.title_address_error_mix,
                subTitleError = R.string.subtitle_address_error_mix,
                textErrorButton = R.string.text_button_correct_address,
                trackerError = "Erro_Solicitacao_EnderecoMix"
            )
            hasNumber -> AuthenticateAddressErrorData(
                typeError = "ERROR_NUMBER",
                titleError = R.string.title_address_error_number,
                subTitleError = R.string.subtitle_address_error_number,
                textErrorButton = R.string.text_button_correct_address,
                trackerError = "Erro_Solicitacao_EnderecoNumero"
            )
            // Anything else reaches the else branch, for example a lone "email" validation. It
            // uses the same strings and tracker as the address error, but the type is
            // ERROR_GENERIC.
            hasComplement -> AuthenticateAddressErrorData(
                typeError = "ERROR_COMPLEMENT",
                titleError = R.string.title_address_error_complement,
                subTitleError = R.string.subtitle_address_error_complement,
                textErrorButton = R.string.text_button_correct_address,
                trackerError = "Erro_Solicitacao_EnderecoComplemento"
            )
            else -> AuthenticateAddressErrorData(
                typeError = "ERROR_GENERIC",
                titleError = R.string.title_address_error_generic,
                subTitleError = R.string.subtitle_address_error_generic,
                textErrorButton = R.string.text_button_update_address,
                trackerError = "Erro_Solicitacao_EnderecoGenerico"
            )
        }
    }

    /**
     * Exact, case-sensitive equality on the validation id; an empty list gives false.
     */
    private fun List<Validation>.hasField(field: String): Boolean = any { it.id == field }

    // Decodes an obfuscated string constant
    private fun decryptString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
        // All loop state lives in the shared CipherState fields, so holding its lock keeps
        // concurrent calls from overwriting each other's index and current value.
        synchronized(CipherState.lock) {
            // The copies keep the in-place updates below from modifying the caller's key and state
            // arrays.
            val left = key.clone()
            val right = state.clone()
            left[0] = (seed.code xor left[0].code).toChar()
            right[2] = (right[2].code + offset).toChar()
            // The result has one character per data character, and the state advances one step for
            // each.
            val length = data.size
            val result = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                // next and last cycle through the four slots, so each step reads one slot and
                // rewrites another. For example, index 5 gives next 3 and last 0.
                val next = (CipherState.index + 2) % 4
                val last = (CipherState.index + 3) % 4
                // current is a product-plus-addend remainder modulo 65535. For example, left[index
                // % 4] = 2 and right[next] = 1 give 2*32718+1 = 65437.
                CipherState.current = ((left[CipherState.index % 4].code * 32718 + right[next].code) % 65535).toChar()
                // The quotient of the matching sum that uses left[last] becomes the carry kept in
                // right[last] for later steps.
                right[last] = ((left[last].code * 32718 + right[next].code) / 65535).toChar()
                // The new value feeds later steps and also gives the key character for this
                // position.
                left[last] = CipherState.current
                val position = CipherState.index
                val encoded = data[CipherState.index]
                // The XOR runs on Longs, and toInt().toChar() keeps only the low 16 bits, so the
                // upper bits of cipherKey never reach the output.
                result[position] = (left[last].code.toLong() xor encoded.code.toLong() xor cipherKey xor
                        cipherMask.toLong() xor cipherChar.code.toLong()).toInt().toChar()
                // The loop advances a shared field, which is why it must stay inside the lock.
                CipherState.index++
            }
            return String(result)
        }
    }
}
