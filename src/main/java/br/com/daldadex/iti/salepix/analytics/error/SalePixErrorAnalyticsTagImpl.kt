/*
 * Reports analytics for the sale flow's error screens, choosing each action tag from the resolved
 * page name. Both action choosers first test whether the page name contains "Presencial". They
 * then test for the string returned by decrypt, then for "Manutencao", and fall back to the
 * internal-error tag. The page starts on the no-connection error screen and can be switched
 * through pageTag. Every check rereads the string from context, so a change applies from the next
 * call.
 */
package br.com.daldadex.iti.salepix.analytics.error

import android.content.Context
import android.view.ViewConfiguration
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import crypto.StringCipherState

class SalePixErrorAnalyticsTagImpl(context: Context) : SalePixErrorAnalyticsTag {

    private var tagContext: Context = context
    /**
     * Starts on the no-connection error screen until pageTag is set.
     */
    private var currentPageTag: Int = R.string.sale_pix_no_connection_error_screen_tag

    override val context: Context get() = tagContext

    override var pageTag: Int
        get() = currentPageTag
        set(value) {
            currentPageTag = value
        }

    /**
     * The error screens report no primary action.
     */
    override val primaryAction: Action? get() = null

    /**
     * Example: a page name containing both "Presencial" and "Manutencao", but not the decoded
     * string, yields the face-to-face maintenance right-icon tag.
     */
    override val secondaryAction: Action? get() = when {
        isPresencial() -> when {
            isNoConnectionError() -> buildAction(R.string.sale_pix_face_to_face_no_connection_error_right_icon_tag)
            isMaintenance() -> buildAction(R.string.sale_pix_face_to_face_maintenance_service_error_right_icon_tag)
            else -> buildAction(R.string.sale_pix_face_to_face_internal_error_right_icon_tag)
        }
        else -> when {
            isNoConnectionError() -> buildAction(R.string.sale_pix_no_connection_error_right_icon_tag)
            isMaintenance() -> buildAction(R.string.sale_pix_maintenance_service_error_right_icon_tag)
            else -> buildAction(R.string.sale_pix_internal_error_right_icon_tag)
        }
    }

    override fun getContinueAction(): Action? = when {
        isPresencial() -> when {
            isNoConnectionError() -> buildAction(R.string.sale_pix_face_to_face_no_connection_error_continue_button_tag)
            isMaintenance() -> buildAction(R.string.sale_pix_face_to_face_maintenance_service_error_continue_button_tag)
            else -> buildAction(R.string.sale_pix_face_to_face_internal_error_continue_button_tag)
        }
        else -> when {
            isNoConnectionError() -> buildAction(R.string.sale_pix_no_connection_error_continue_button_tag)
            isMaintenance() -> buildAction(R.string.sale_pix_maintenance_service_error_continue_button_tag)
            else -> buildAction(R.string.sale_pix_internal_error_continue_button_tag)
        }
    }

    /**
     * Case-sensitive substring test on the resolved page name.
     */
    private fun isPresencial(): Boolean =
        context.getString(pageTag).contains("Presencial")

    private fun isNoConnectionError(): Boolean =
        context.getString(pageTag).contains(
            decrypt((ViewConfiguration.getTapTimeout() shr 16) + 7, charArrayOf()).intern()
        )

    private fun isMaintenance(): Boolean =
        context.getString(pageTag).contains("Manutencao")

    companion object {
        private const val KEY_1: Char = '\ud680'
        private const val KEY_2: Char = '\ue0a1'
        private const val KEY_3: Char = '\uf1d5'
        private const val KEY_4: Char = '\uac10'

        // Decodes an encoded string constant, two chars per block over 16 rounds.
        private fun decrypt(length: Int, encoded: CharArray): String {
            // The lock guards the shared index in StringCipherState, which every caller resets and
            // advances.
            synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Consumes two chars per pass, so an odd-sized input fails on the second read.
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    block[1] = encoded[StringCipherState.index + 1]
                    var sum = 58224
                    // Each round first updates the second char using the first, then the first
                    // using the updated second, and steps sum down by a fixed amount.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + KEY_2.code) xor
                            ((block[0].code ushr 5) + KEY_4.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + KEY_1.code) xor
                            ((block[1].code ushr 5) + KEY_3.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringCipherState.index] = block[0]
                    decoded[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars form the result, so length must not exceed the size
                // of encoded.
                return String(decoded, 0, length)
            }
        }
    }
}
