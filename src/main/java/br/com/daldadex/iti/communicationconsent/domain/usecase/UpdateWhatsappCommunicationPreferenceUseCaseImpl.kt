/*
 * Builds a WhatsApp communication preference from the caller's flag and a string made at runtime,
 * sends it to the repository and returns the repository's result unchanged. decodeBoString
 * produces the string by calling the companion's stringDe. stringDe keeps its loop index, current
 * char and shift in the shared DecodeState4 object, so it holds that object's lock while it runs.
 * Apart from the repository call, update only advances the companion counters flowIndex and
 * flowState, which never feed into the returned value.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import android.graphics.Color
import android.view.ViewConfiguration
import br.com.daldadex.iti.communicationconsent.data.WhatsappCommunicationPreferenceBO
import br.com.daldadex.iti.communicationconsent.domain.repository.UpdateWhatsappCommunicationPreferenceRepository
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import crypto.DecodeState4

class UpdateWhatsappCommunicationPreferenceUseCaseImpl(
    private val updateWhatsappPreferenceRepository: UpdateWhatsappCommunicationPreferenceRepository
) : UpdateWhatsappCommunicationPreferenceUseCase {
    /**
     * Has no try or catch, so any exception from the repository call reaches the caller, and the
     * counter update below is skipped.
     */
    override suspend fun update(
        params: UpdateWhatsappCommunicationPreferenceUseCase.Params
    ): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated> {
        val result = updateWhatsappPreferenceRepository.updatePreference(
            UpdateWhatsappCommunicationPreferenceRepository.Params(
                WhatsappCommunicationPreferenceBO(
                    decodeBoString(),
                    params.hasPreference
                )
            )
        )
        // Runs only after the repository call returns; with the initial flowIndex of 1, flowState
        // becomes 106 % 128 = 106.
        val index = flowIndex + 105
        flowState = index % 128
        return result
    }

    /**
     * Each argument adds a platform value shifted right by 16, which is 0 for any value under
     * 65536; a fading edge length of 12, for example, gives a length argument of 8. intern returns
     * the pooled instance of the result.
     */
    private fun decodeBoString(): String =
        stringDe(8 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            81 + (ViewConfiguration.getLongPressTimeout() shr 16),
            false,
            charArrayOf(),
            2 + Color.alpha(0)).intern()
    companion object
    {
        private var decryptKey: Int = 4
        private var flowIndex: Int = 1
        private var flowState: Int = 0

        // Shifts every char, rotates the result left by `rotate` and optionally reverses it
        private fun stringDe(length: Int, n2: Int, isReverse: Boolean, encoded: CharArray, rotate: Int): String {
            // The index, current char and shift are shared fields, so concurrent callers would
            // corrupt each other's loop without this lock.
            synchronized (DecodeState4.lock) {
                val decoded = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = encoded[DecodeState4.index]
                    decoded[DecodeState4.index] = (DecodeState4.current.code + n2).toChar()
                    decoded[DecodeState4.index] = (decoded[DecodeState4.index].code - decryptKey).toChar()
                    ++DecodeState4.index
                }
                if (rotate > 0) {
                    DecodeState4.shift = rotate
                    val res = CharArray(length)
                    System.arraycopy(decoded, 0, res, 0, length)
                    // Moves the first shift chars to the end; the next copy fills the front from
                    // position shift onward.
                    System.arraycopy(res, 0, decoded, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(res, DecodeState4.shift, decoded, 0, length - DecodeState4.shift)
                }
                if (isReverse) {
                    val invert = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        invert[DecodeState4.index] = decoded[length - DecodeState4.index - 1]
                        ++DecodeState4.index
                    }
                    return String(invert)
                }
                return String(decoded)
            }
        }

        // Sets the same values as the declarations above.
        init {
            decryptKey = 4
            flowIndex = 1
            flowState = 0
        }
    }
}
