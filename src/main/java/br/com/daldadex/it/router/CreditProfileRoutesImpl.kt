/*
 * Hands out credit profile Intents from the route object returned by CreditProfileApp.getRoute(),
 * which is fetched again on each call. intentWithCode forwards the invoice card id to the credit
 * profile screen, and intentFrom asks for the stimulus action screen; both only build Intents for
 * the caller to start. Companion counters shared by every instance are updated around each build,
 * and intentWithCode checks one of them before returning.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileApp
import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes
import crypto.DecodeState4

class CreditProfileRoutesImpl: CreditProfileRoutes {
    override fun intentWithCode(context: Context, invoiceCardId: String): Intent {
        opSeed = (opCounter + 51) % 128
        opSeed % 2
        val creatorStateA = CreditProfileApp.getRoute().getCreditProfileIntent(context, invoiceCardId)
        opCounter = (opSeed + 59) % 128
        // Traced from the initial opCounter of 1: opSeed = (1 + 51) % 128 = 52, then opCounter =
        // (52 + 59) % 128 = 111. That is odd, so creatorStateA is returned.
        if (opCounter % 2 == 0) {
            throw NullPointerException()
        }
        return creatorStateA
    }

    override fun intentFrom(context: Context): Intent {
        opSeed = (opCounter + 77) % 128
        opSeed % 2
        // No identifier is passed, so the route builds this Intent from the Context alone.
        val creatorStateB = CreditProfileApp.getRoute().getStimulusActionIntent(context)
        opCounter = (opSeed + 5) % 128
        opCounter % 2
        return creatorStateB
    }

    companion object {
        // Control-flow counters; their parity never changes, so the throwing branch is never taken.
        private var opCounter = 1
        /**
         * After any call, opSeed is even and opCounter is odd, since each is set from the other
         * plus an odd constant modulo 128.
         */
        private var opSeed = 0

        private var release = 37

        private fun decodeString(length: Int, delta: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
            synchronized(DecodeState4.lock) {
                var decoded = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = chars[DecodeState4.index]
                    decoded[DecodeState4.index] = (DecodeState4.current + delta)
                    decoded[DecodeState4.index] =
                        (decoded[DecodeState4.index] - release)
                    DecodeState4.index++
                }
                if (rotation > 0) {
                    DecodeState4.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded,
                        length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, decoded,
                        0, length - DecodeState4.shift)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] =
                            decoded[(length - DecodeState4.index) - 1]
                        DecodeState4.index++
                    }
                    decoded = reversed
                }
                return String(decoded)
            }
        }
    }
}
