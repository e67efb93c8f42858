/*
 * Implements LoanOriginationRoutes by asking LoanOriginationFeature for its loan-origination route
 * on every call and returning the Intent that route builds, so no Intent is assembled here. The
 * three builders differ only in what they pass on: the Context alone, a loan code plus a
 * back-stack flag, or that flag plus a flow name. Each call also steps two companion counters
 * modulo 128, which share no data with the intents.
 */
package br.com.daldadex.it.features.loan.implementation

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.init.LoanOriginationFeature
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes
import crypto.DecodeState4

class LoanOriginationRouterImpl : LoanOriginationRoutes {

    companion object {
        /**
         * Subtracted from every character after the per-call shift, so an input char c becomes c +
         * shiftAmount - 18.
         */
        private val decryptOffset = 18

        // Counters driving the parity checks below; the throwing branches are never taken
        private var callCounterA = 1
        private var callCounterB = 0

        // Decodes an obfuscated string literal
        @JvmStatic
        private fun decryptString(length: Int, shiftAmount: Int, reverse: Boolean, chars: CharArray, rotation: Int): String = synchronized(DecodeState4.lock) {
            var output = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.ch = chars[DecodeState4.index]
                output[DecodeState4.index] = DecodeState4.ch + shiftAmount
                output[DecodeState4.index] = output[DecodeState4.index] - decryptOffset
                DecodeState4.index++
            }
            // Rotates left by rotation places; rotation must not exceed length or the arraycopy
            // bounds fail. For example, length 5 and rotation 2 turn ABCDE into CDEAB: CDE is
            // copied to the front and AB to positions 3 and 4.
            if (rotation > 0) {
                DecodeState4.shift = rotation
                var shifted = CharArray(length)
                System.arraycopy(output, 0, shifted, 0, length)
                System.arraycopy(shifted, 0, output, length - DecodeState4.shift, DecodeState4.shift)
                System.arraycopy(shifted, DecodeState4.shift, output, 0, length - DecodeState4.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = output[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                output = reversed
            }
            String(output)
        }
    }

    override fun buildLoanIntent(context: Context): Intent {
        callCounterA = (callCounterB + 87) % 128
        // The route is looked up on each call rather than kept in a field, so whatever
        // LoanOriginationFeature returns at call time is used.
        val intent = LoanOriginationFeature.getLoanOriginationRoute().buildLoanIntent(context)
        val next = callCounterA + 87
        callCounterB = next % 128
        if (next % 2 != 0) {
            try {
                32 / 0
            } catch (exception: Throwable) {
                throw exception
            }
        }
        return intent
    }

    override fun buildLoanIntentForCode(context: Context, loanCode: Int, useStack: Boolean): Intent {
        callCounterA = (callCounterB + 33) % 128
        // loanCode and useStack are forwarded unchanged; what they select is decided by the route
        // implementation.
        val intent = LoanOriginationFeature.getLoanOriginationRoute().buildLoanIntentForCode(context, loanCode, useStack)
        callCounterB = (callCounterA + 113) % 128
        return intent
    }

    override fun buildLoanIntentForFlow(context: Context, useStack: Boolean, flow: String): Intent {
        callCounterA = (callCounterB + 41) % 128
        // The route call keeps the interface's parameter order, with useStack before flow.
        val intent = LoanOriginationFeature.getLoanOriginationRoute().buildLoanIntentForFlow(context, useStack, flow)
        val next = callCounterB + 39
        callCounterA = next % 128
        if (next % 2 == 0) {
            (null as LoanOriginationRouterImpl?)!!.hashCode()
        }
        return intent
    }

}
