/*
 * Filters analytics events so that a bundle identical to the last one seen in its category is
 * dropped instead of forwarded. isDuplicated keeps the string form of the latest bundle for screen
 * views, for interactions and for all other types, and on a repeat it logs the event and returns
 * null. estaDuplicado tracks the last clicked value on its own. Log texts come from decode, which
 * holds DecodeState.lock while it uses the shared DecodeState counters.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.ExpandableListView

import br.com.daldadex.sdk.android.analytics.infrastructure.enums.AnalyticsEventTypeEnum
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.LogSplunk

import crypto.DecodeState

internal object FiltroAnalytics {
    /**
     * These two flags pick which argument decode reads: bytes first, then chars, otherwise ints.
     */
    private var decodeFromBytes = true
    private var decodeFromChars = true
    private var decodeTable = charArrayOf()
    private var decodeShift = 287
    /**
     * Each of these holds the Bundle.toString() of the last accepted event in one category, so
     * only back-to-back repeats are caught: A, B, A passes all three.
     */
    private var tagueamentoDePagina = ""
    private var tagueamentoDeAcao = ""
    private var tagueamentoEcommerce = ""
    private var tagueamentoAdjust = ""
    private var eventEcommerce = ""

    /**
     * Verifica se o evento é duplicado, de acordo com o seu tipo.
     * Retorna null quando o evento é duplicado.
     *
     * @param [dataEvento] representa o evento a ser analisado.
     * @param [tipoEvento] representa o tipo do evento a ser analisado.
     *
     * @see AnalyticsEventTypeEnum
     * */
    fun isDuplicated(dataEvento: Bundle, tipoEvento: String): Bundle? {
        if (tipoEvento == AnalyticsEventTypeEnum.ScreenView.value) {
            // A duplicate returns before the stored value changes, and a new bundle replaces it
            // for the next comparison.
            if (tagueamentoDeAcao == dataEvento.toString()) {
                logEventoDuplicado(dataEvento)
                return null
            } else {
                tagueamentoDeAcao = dataEvento.toString()
            }
        } else if (tipoEvento == AnalyticsEventTypeEnum.Interaction.value) {
            if (tagueamentoDePagina == dataEvento.toString()) {
                logEventoDuplicado(dataEvento)
                return null
            } else {
                tagueamentoDePagina = dataEvento.toString()
            }
        } else {
            // Other types match only when both the bundle text and the event type equal the last
            // ones, so the same bundle under a new type passes.
            if (tagueamentoEcommerce == dataEvento.toString() && eventEcommerce == tipoEvento) {
                logEventoDuplicado(dataEvento)
                return null
            } else {
                tagueamentoEcommerce = dataEvento.toString()
                eventEcommerce = tipoEvento
            }
        }
        return dataEvento
    }

    /**
     * Logs a decoded message template under LogSource.SDK_ANALYTICS, with a decoded placeholder in
     * it replaced by the bundle text.
     */
    private fun logEventoDuplicado(dataEvento: Bundle) {
        AnalyticsLog.d(
            decode(byteArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 127, null, null)
                .replace(
                    decode(byteArrayOf(), 127 - ExpandableListView.getPackedPositionGroup(0L), null, null),
                    dataEvento.toString()
                ),
            LogSource.SDK_ANALYTICS
        )
    }

    /**
     * Returns true only when charClicado differs from the value of the previous call, and stores
     * it, so "a", "a", "b" gives true, false, true.
     */
    fun estaDuplicado(charClicado: String): Boolean {
        var result = false
        if (tagueamentoAdjust != charClicado) {
            tagueamentoAdjust = charClicado
            result = true
        }
        return result
    }

    /**
     * Builds a LogSplunk map that carries a decoded event type and the bundle.
     */
    private fun logSplunkDuplicated(dataEvento: Bundle) : java.util.HashMap<String, Any> {
        return LogSplunk()
            .setEventType(decode(byteArrayOf(), TextUtils.indexOf("", "", 0, 0) + 127, null, null))
            .setData(dataEvento)
            .builder()
    }

    /**
     * Works like the method above, but the caller supplies the event type.
     */
    private fun logSplunkSendFirebase(dataEvento: Bundle, typeEvent: String): java.util.HashMap<String, Any> {
        return LogSplunk()
            .setEventType(typeEvent)
            .setData(dataEvento)
            .builder()
    }

    // Decodifica as strings ofuscadas a partir da tabela de caracteres, lendo os índices de trás para frente
    private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
        // The lock guards DecodeState.length and index, which are shared fields rather than
        // locals, so calls running at the same time would otherwise overwrite each other's loop
        // counters.
        synchronized(DecodeState.lock) {
            val table = decodeTable
            val shift = decodeShift
            if (decodeFromBytes) {
                // If the array for the selected path is null, the !! throws a
                // NullPointerException.
                DecodeState.length = bytes!!.size
                val out = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Input is read from its end, so for length 3, out[0] uses element 2. The byte
                    // path adds offset to the table index, while the char and int paths subtract
                    // it, and shift is then subtracted from the table character.
                    out[DecodeState.index] =
                        table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                    DecodeState.index++
                }
                return String(out)
            }
            if (decodeFromChars) {
                DecodeState.length = chars!!.size
                val out = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] =
                        table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                    DecodeState.index++
                }
                return String(out)
            }
            DecodeState.length = ints!!.size
            val out = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                out[DecodeState.index] =
                    table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                DecodeState.index++
            }
            return String(out)
        }
    }

}
