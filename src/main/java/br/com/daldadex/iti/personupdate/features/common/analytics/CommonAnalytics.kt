/*
 * Reports continue and back clicks on a named profile screen through PersonUpdateAnalytics. Each
 * call builds the click name by joining a label returned by the companion's decode routine with
 * "MeusDados" and the screen name. It also passes a separately formatted colon-joined cleanable
 * label. Decoding holds CipherState.lock while it drives the shared CipherState.index and scratch
 * fields, so concurrent calls from any instance run one at a time.
 */
package br.com.daldadex.iti.personupdate.features.common.analytics

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics
import crypto.CipherState

open class CommonAnalytics(private val analytics: PersonUpdateAnalytics) : UpdatePersonAnalytics {

    fun trackContinue(screenName: String) {
        analytics.sendClick(
            clickName = analytics.joinLabels(
                decode(
                    (55722 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    charArrayOf(), charArrayOf(),
                    charArrayOf(), TextUtils.indexOf("", "")
                ).intern(),
                "MeusDados",
                screenName
            ),
            cleanableLabel = analytics.formatLabel("Continuar:Perfil:MeusDados:$screenName")
        )
        // Control-flow counter updates; the values are not read here.
        val next = flowSeed + 55
        flowCounter = next % 128
        val parity = next % 2
    }

    /**
     * Matches trackContinue except for how the decode key is derived, the "Voltar" cleanable
     * prefix and a counter step of 69 instead of 55.
     */
    fun trackBack(screenName: String) {
        analytics.sendClick(
            clickName = analytics.joinLabels(
                decode(
                    ((Process.myTid() shr 22) + 55722).toChar(),
                    charArrayOf(), charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionChild(0L) + 1
                ).intern(),
                "MeusDados",
                screenName
            ),
            cleanableLabel = analytics.formatLabel("Voltar:Perfil:MeusDados:$screenName")
        )
        // Control-flow counter updates; the values are not read here.
        val next = flowSeed + 69
        flowCounter = next % 128
        val parity = next % 2
    }

    companion object {
        private var keyChar: Char = '\u0000'
        private var keyInt: Int = 1818534653
        private var keyLong: Long = 0L
        private var flowCounter: Int = 1
        private var flowSeed: Int = 0

        // Decodes an encoded string using a rolling 4-slot state shared through CipherState.
        private fun decode(key: Char, seed: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // The lock is needed because the loop counter and scratch value live in shared
            // CipherState fields, and two concurrent decodes would otherwise advance or overwrite
            // each other's index.
            return synchronized(CipherState.lock) {
                val mixed = seed.clone()
                val carry = state.clone()
                mixed[0] = (key.code xor mixed[0].code).toChar()
                carry[2] = (carry[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // The slots rotate with the index: at index 0 the carry is read from slot 2
                    // and slot 3 is written, at index 1 slot 3 is read and slot 0 is written, and
                    // so on.
                    val source = (CipherState.index + 2) % 4
                    val target = (CipherState.index + 3) % 4
                    // The new slot is mixed[index % 4] * 32718 plus the carry, modulo 65535. The
                    // carry below uses mixed[target] instead, so it must be computed before that
                    // slot is overwritten.
                    CipherState.scratch = ((mixed[CipherState.index % 4].code * 32718 + carry[source].code) % 65535).toChar()
                    carry[target] = ((mixed[target].code * 32718 + carry[source].code) / 65535).toChar()
                    mixed[target] = CipherState.scratch
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // The output char is the low 16 bits of the new slot XORed with the encoded
                    // char and the three companion key fields.
                    result[position] = (mixed[target].code.toLong() xor encoded.code.toLong() xor keyLong xor
                            keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(result)
            }
        }
    }
}
