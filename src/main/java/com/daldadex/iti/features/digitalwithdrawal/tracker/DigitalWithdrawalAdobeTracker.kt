/*
 * Reports withdrawal-flow screens and taps to the AdobeTracker it is given. Most methods send one
 * state under the shared SAQUE section with a screen-specific name. trackWithdrawalLimit and
 * trackReturnedWithdrawalChat instead send an action built from a page name and action data. One
 * action-data key is built at runtime by the companion's decodeString, which reads a table and
 * shift that the companion init fills in, and serializes its work on DecodeState.lock.
 */
package com.daldadex.iti.features.digitalwithdrawal.tracker

import android.text.TextUtils
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.session.SessionUtil
import crypto.DecodeState

/**
 * Holds no state of its own and forwards every call straight to adobeTracker, so its methods can
 * be called in any order.
 */
class DigitalWithdrawalAdobeTracker(private val adobeTracker: AdobeTracker) {

    /**
     * Each trackState call in this class passes SAQUE plus a fixed name, so only the screen name
     * differs between these methods.
     */
    fun showWithdrawalGenericError() {
        adobeTracker.trackState(SAQUE, "ErroSaqueGenerico")
    }

    fun showLoadingError() {
        adobeTracker.trackState(SAQUE, "ErroCarregamento")
    }

    fun showNoBalanceError() {
        adobeTracker.trackState(SAQUE, "ErroSemSaldoSaque")
    }

    fun trackFreeWithdrawalUnavailable() {
        adobeTracker.trackState(SAQUE, "SemSaldoSaqueGratuitoUtilizado")
    }

    fun showDailyLimitError() {
        adobeTracker.trackState(SAQUE, "ErroLimiteDiarioSaque")
    }

    fun trackWithdrawalAmount() {
        adobeTracker.trackState(SAQUE, "ValorSaque")
    }

    fun trackWithdrawalSuccess() {
        adobeTracker.trackState(SAQUE, "SaqueSucesso")
    }

    fun trackWithdrawalIncomplete() {
        adobeTracker.trackState(SAQUE, "SaqueNaoConcluido")
    }

    fun trackWithdrawalLoading() {
        adobeTracker.trackState(SAQUE, "LoadingSaque")
    }

    fun trackWithdrawalLimit() {
        // Page name comes from a one-element list holding only SAQUE, unlike the two-part name
        // built in trackReturnedWithdrawalChat.
        val links = adobeTracker.buildPageNameFromList(listOf(SAQUE))

        val data = HashMap<String, String>()
        // The session is stored through toString because the map is typed String to String.
        data["NE"] = SessionUtil.currentSession().toString()
        data["AC"] = "Click"
        data["MO"] = "Corpo"
        data["EL"] = "Botão"
        // The key comes from decodeString with a two-byte array and an offset of 127 minus a
        // TextUtils.indexOf result. intern returns the pooled instance of that string. The char
        // and int inputs are null, so decodeString must take its byte branch or a !! check throws.
        data[decodeString(byteArrayOf(-126, -127), 127 - TextUtils.indexOf("", "", 0, 0), null, null).intern()] = "LimiteSaque"
        val actions = adobeTracker.buildActionData(data)

        adobeTracker.trackAction(links, actions)
    }

    fun trackWithdrawalConfirmation() {
        adobeTracker.trackState(SAQUE, "SaqueConfirmacao")
    }

    fun trackWithdrawalDetail() {
        adobeTracker.trackState(SAQUE, "DetalheSaque")
    }

    fun trackReturnedWithdrawalDetail() {
        adobeTracker.trackState(SAQUE, "DetalheSaqueDevolvido")
    }

    fun trackFeeDetailTimeline() {
        adobeTracker.trackState(SAQUE, "TimelineDetalheTarifa")
    }

    fun trackReturnedWithdrawalChat() {
        // Sends an action instead of a state: the page name has two segments and the action name
        // is built separately.
        adobeTracker.trackAction(
                adobeTracker.buildPageName(SAQUE, "DetalheSaqueDevolvido"),
                adobeTracker.buildActionName("ChatDetalSaqueDevolvido")
        )
    }

    fun trackWithdrawalReceipt() {
        adobeTracker.trackState(SAQUE, "SaqueComprovante")
    }

    fun showAmountExceedsBalanceError() {
        adobeTracker.trackState(SAQUE, "ErroValorMaiorSaldo")
    }

    fun showConnectionError() {
        adobeTracker.trackState(SAQUE, "ErroConexaoSaque")
    }

    companion object {
        /**
         * Shared first segment for every state and page name this class sends.
         */
        private const val SAQUE = "Saque"

        private var decodeFromBytes = false
        private var decodeFromChars = false
        /**
         * Subtracted from each character looked up in decodeTable.
         */
        private var decodeShift = 0
        private lateinit var decodeTable: CharArray

        /**
         * Runs once when the companion is first loaded, so decodeTable is set before decodeString
         * reads it. Reading the lateinit field earlier would throw.
         */
        init {
            initDecoder()
        }

        // Sets up the character table and shift used by decodeString.
        private fun initDecoder() {
            decodeFromBytes = true
            decodeTable = charArrayOf('\u00c2', '\u00bd')
            decodeShift = 121
            decodeFromChars = true
        }

        // Reads the given indices in reverse order, looks each one up in the table
        // (moved by the offset) and subtracts the shift from the character found.
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState's length and index are shared static counters, so the lock keeps two
            // decodes from overwriting each other's position.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val shift = decodeShift
                // The first flag that is true picks which input array is read, and that branch's
                // array must be non-null.
                if (decodeFromBytes) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // For two bytes, result[0] comes from bytes[1] and result[1] from
                        // bytes[0]. A byte plus offset outside the table's two slots throws
                        // ArrayIndexOutOfBoundsException.
                        result[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (decodeFromChars) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Same reversed walk, but the offset is subtracted from each char's code
                        // instead of added.
                        result[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Same reversed walk over ints, with the offset subtracted from each value.
                    result[DecodeState.index] = table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
