/*
 * Reports biometry page views and click events; each event text is a decoded prefix, plus an error
 * detail for the error events, passed to the inherited sendClick. Strings are decoded by a
 * companion xor decoder whose per-call key is its first argument.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.InitTrackerTags
import cipher.XorStringCipher

class BiometryTracker : InitTrackerTags() {
    fun trackerCurrentPage() {
        sendPage()
    }

    fun trackerSectionErrorAuth(errorCode: String) {
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the key is 56333.
        sendClick(decrypt(TextUtils.indexOf("", '0', 0) + 56334, charArrayOf()).intern() + errorCode)
    }

    /**
     * A null error is appended as the text null by string concatenation.
     */
    fun trackerSectionFailureFlowFacialBiometric(error: String?) {
        sendClick(decrypt(8573 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern() + error)
    }

    fun trackerSectionEmptyIdAuthentication() {
        sendClick(decrypt(64237 + (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern())
    }

    fun trackerSectionFailedToGetStatus() {
        sendClick(decrypt(TextUtils.indexOf("", "") + 36383, charArrayOf()).intern())
    }

    fun trackerSectionSuccessAuth() {
        sendClick(decrypt(KeyEvent.getModifierMetaStateMask().toByte() + 59442, charArrayOf()).intern())
    }

    fun trackerActionOk() {
        sendClick(decrypt(31013 - (Process.myPid() shr 22), charArrayOf()).intern())
    }

    fun trackerActionClose() {
        sendClick(decrypt(60793 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern())
    }

    companion object {
        private const val SECTION_ERROR_AUTH = "|ErroAutenticacao:"
        private const val SECTION_FAILED_FAILED_GET_STATUS = "|ErrorStatus"
        private const val SECTION_SUCCESS_AUTH = "|SucessoAutenticacao"
        private const val SECTION_FAILURE_FLOW_FACIAL_BIOMETRIC = "|FailureFlowFacialBiometric:"
        private const val SECTION_EMPTY_ID_AUTHENTICATION = "|ErrorEmptyIdAuthentication"
        private const val ACTION_CLICK_OK = "|AC:Click|MO:Corpo|EL:Botão|ID:OK"
        private const val ACTION_CLICK_CLOSE = "|AC:Click|MO:Corpo|EL:Botão|ID:Fechar"

        /**
         * Fixed long xored into every char; set in the companion init before any decode runs.
         */
        private var decryptKey = 0L

        init {
            initDecryptKey()
        }

        // Decodes a string by xoring each char with its position times the key and a fixed long
        private fun decrypt(key: Int, dump: CharArray): String {
            // The key and cursor live in the shared XorStringCipher object, so the lock stops
            // concurrent decodes from overwriting them.
            synchronized(XorStringCipher.lock) {
                XorStringCipher.key = key
                val b = CharArray(dump.size)
                XorStringCipher.index = 0
                while (XorStringCipher.index < dump.size) {
                    // Each char is xored with index times key and with decryptKey, and only the
                    // low 16 bits survive the Char conversion; at index 0 the position term is
                    // zero, so only decryptKey applies.
                    b[XorStringCipher.index] = (dump[XorStringCipher.index].code.toLong() xor (XorStringCipher.index * XorStringCipher.key).toLong() xor decryptKey).toInt().toChar()
                    XorStringCipher.index++
                }
                return String(b)
            }
        }

        private fun initDecryptKey()  {
            decryptKey = 812245576758749761L
        }
    }

}
