/*
 * Maps each accreditation deeplink key to an enum constant that also carries a string resource id.
 * findByKey looks up a constant by exact key, and routeDeeplink uses it to choose a screen.
 * isAccreditationKey first removes a substring from the URL, then accepts the rest if it equals a
 * key or contains "accreditation". That substring is rebuilt at call time by decode, which shifts,
 * rotates and optionally reverses a char array. decode works under a lock on the shared
 * DecodeState4 fields.
 */
package br.com.daldadex.iti.contratacao.navigation.deeplink

import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.StringRes
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import crypto.DecodeState4

enum class ActDeeplink(val key: String, @StringRes val stringsResourceId: Int) {
    /**
     * Rastreamento de Pedidos
     *
     * Quando a partir deste deep link ou de um outro com as mesmas condições,
     * precisamos passar uma MerchantId e uma OrderId nos query paramters desta
     * url
     *
     */
    ACCREDITATION_REQUESTS_TRACKING("accreditation-pedidos-tracking", R.string.accreditation_deeplink_requests_tracking),
    ACCREDITATION_LINK("accreditation-credenciamento-link", R.string.accreditation_deeplink_link),
    ACCREDITATION_LINK_MACHINE("accreditation-credenciamento-maquina", R.string.accreditation_deeplink_link_machine),
    ACCREDITATION_DENIED_LINK("accreditation-propostanegada-link", R.string.accreditation_deeplink_denied_link),
    ACCREDITATION_DENIED_LINK_MACHINE("accreditation-propostanegada-linkemaquina", R.string.accreditation_deeplink_denied_link_machine),
    ACCREDITATION_APPROVED_LINK("accreditation-propostaaprovada-link", R.string.accreditation_deeplink_approved_link),
    ACCREDITATION_APPROVED_LINK_MACHINE("accreditation-propostaaprovada-linkemaquina", R.string.accreditation_deeplink_approved_link_machine),
    ACCREDITATION_PIX_APPROVED("accreditation-credenciamento-maquina-pixfinalizado", R.string.accreditation_deeplink_approved_pix_link_machine),
    ACCREDITATION_PIX_MACHINE("accreditation-credenciamento-maquina-pix", R.string.accreditation_credenciamento_maquina_pix);

    /**
     * Returning key means string templates and concatenation of a constant yield its deeplink key,
     * so "$ACCREDITATION_LINK" gives "accreditation-credenciamento-link".
     */
    override fun toString(): String {
        return key
    }

    companion object {
        /**
         * Subtracted from every decoded character; because it is a mutable var, changing it
         * changes every later decode result.
         */
        private var charShift = 34

        /**
         * Linear, case-sensitive exact match over all constants; an unknown or differently cased
         * key returns null, which routeDeeplink treats as nothing to do.
         */
        fun findByKey(key: String): ActDeeplink? {
            return values().firstOrNull { it.key == key }
        }

        /**
         * A null URL is rejected at once; otherwise every occurrence of the decoded substring is
         * removed before matching.
         */
        fun isAccreditationKey(url: String?): Boolean {
            if (url == null) return false
            val cleanUrl = url.replace(
                decode(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                    (Process.myPid() shr 22) + 113,
                    true,
                    charArrayOf('\uffeb', '\u001a', '%', '\u001a', '\uffe0', '\uffe0'),
                    4 - View.combineMeasuredStates(0, 0)
                ).intern(),
                emptyString()
            )
            // The contains check accepts any remaining text with "accreditation" anywhere in it,
            // so a value that is not an exact key can still pass.
            return values().any { it.key == cleanUrl } || cleanUrl.contains("accreditation")
        }

        // Decodifica um texto ofuscado: desloca cada caractere, rotaciona e opcionalmente inverte
        private fun decode(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
            // index, current and shift live in the shared DecodeState4 object, so without this
            // lock two concurrent calls would overwrite each other's loop counter.
            synchronized(DecodeState4.lock) {
                // chars must hold at least length entries, or the loop throws
                // ArrayIndexOutOfBoundsException.
                var result = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = chars[DecodeState4.index]
                    result[DecodeState4.index] = DecodeState4.current + offset
                    result[DecodeState4.index] -= charShift
                    DecodeState4.index++
                }
                // Rotates left by rotation, which must not exceed length or arraycopy throws; with
                // length 6 and rotation 4, "abcdef" becomes "efabcd".
                if (rotation > 0) {
                    DecodeState4.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, result, 0, length - DecodeState4.shift)
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
