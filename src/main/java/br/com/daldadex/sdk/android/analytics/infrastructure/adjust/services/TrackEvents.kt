/*
 * Creates and sends Adjust events held by AdjustEventSingleton. setToken creates the event for a
 * token when FiltroAnalytics.estaDuplicado returns true, and otherwise only logs the current
 * event. activate then tracks whatever event the singleton holds, provided
 * Utils().isAnalyticsModel accepts the argument. Both methods catch any Throwable and report it
 * through CrashlyticsHelper under LogSource.ADJUST instead of rethrowing it. Their log and error
 * messages are built by decodeString from the encodedChars table.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces.IRastreamentoDeEventos
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.CrashlyticsHelper
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.Utils
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FiltroAnalytics
import com.adjust.sdk.Adjust
import crypto.DecodeState5

class TrackEvents : IRastreamentoDeEventos {

    /**
     * The three parameter setters only delegate to the interface's default implementations.
     */
    override fun setCallbackId(callbackId: String) {
        super.setCallbackId(callbackId)
    }

    override fun setCallbackParameter(key: String, value: String) {
        super.setCallbackParameter(key, value)
    }

    override fun setPartnerParameter(key: String, value: String) {
        super.setPartnerParameter(key, value)
    }

    /**
     * Returns this on every path so calls can be chained. The event is created only on the
     * early-return branch, and a thrown error falls through to the debug log.
     */
    override fun setToken(token: String): TrackEvents {
        try {
            if (FiltroAnalytics.estaDuplicado(token)) {
                AdjustEventSingleton.createEvent(token)
                return this
            }
        } catch (error: Throwable) {
            CrashlyticsHelper.recordException(decodeString(
                true,
                intArrayOf(),
                byteArrayOf()
            ).intern(), error, LogSource.ADJUST)
        }
        AnalyticsLog.d(decodeString(
            false,
            intArrayOf(),
            byteArrayOf()
        ).intern() + AdjustEventSingleton.obterAdjustEvent(), LogSource.ADJUST)

        return this
    }

    override fun activate(any: Any) {
        try {
            if (Utils().isAnalyticsModel(any)){
                // Sends whichever event AdjustEventSingleton currently holds, which is the one set
                // by setToken's createEvent call.
                Adjust.trackEvent(AdjustEventSingleton.obterAdjustEvent())
                AnalyticsLog.d(decodeString(
                    true,
                    intArrayOf(),
                    byteArrayOf()
                ).intern() + AdjustEventSingleton.obterAdjustEvent(), LogSource.ADJUST)
            }
        } catch (error: Throwable) {
            CrashlyticsHelper.recordException(decodeString(
                false,
                intArrayOf(),
                byteArrayOf()
            ).intern(), error, LogSource.ADJUST)
        }
    }

    companion object {
        private val encodedChars: CharArray = charArrayOf()

        // Decodes an encoded string from the shared character table.
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // Locks on DecodeState5.lock because the loops use the shared DecodeState5.index as
            // their counter, so concurrent callers would otherwise overwrite each other's
            // position.
            synchronized(DecodeState5.lock) {
                // params holds, in order, the offset and length of the slice copied from
                // encodedChars, a shift amount, and a rotation count.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        // Each output char is twice the input code, plus one when its flag is 1,
                        // minus the previous output char, so every char depends on the one decoded
                        // before it.
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so
                // abcde becomes cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after the rotation, and the two steps do not commute, so their
                // order matters.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // The shift is subtracted from every code point last, after all reordering.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }

}
