/*
 * Builds analytics State, Action and Event objects for the payment-barcode screens. createState
 * puts a decoded leading page segment before the caller's page name and attaches the session id
 * from the Koin-provided session provider. createAction pairs a key with that session id and a
 * State the caller already built. The private decode routine keeps its loop index and scratch
 * values in DecodeState4's shared fields, so all of its work runs under DecodeState4.lock.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

import android.text.TextUtils
import android.view.ViewConfiguration

import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeSessionProvider
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

import crypto.DecodeState4

internal object PaymentBarcodeAnalytics : PaymentBarcodeKoinComponent {

    private val decodeOffset = 173

    internal fun createState(pageName: String): State {
        // The page list always has two entries: the decoded segment first, then pageName. intern()
        // returns the pooled canonical String for the decoded text.
        val pageNames = listOf(
            decode(
                10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 271,
                false,
                charArrayOf(),
                3 - TextUtils.lastIndexOf("", '0', 0, 0)
            ).intern(),
            pageName
        )
        // The provider is resolved on every call, so each State carries the session id current at
        // that moment.
        val session = getKoin().get<PaymentBarcodeSessionProvider>()
        return State(pageNames, session.sessionId)
    }

    internal fun createAction(valueKeyId: String, pageName: State): Action {
        // The session id is looked up again here, so it can differ from the one stored in the
        // passed State if the provider's id changed in between.
        val session = getKoin().get<PaymentBarcodeSessionProvider>()
        return Action(valueKeyId, session.sessionId, pageName as ItauAnalyticsModel)
    }

    internal fun createEvent(eventName: String): Event {
        return Event(eventName)
    }

    // Decodes an obfuscated string literal: shifts each char, rotates and optionally reverses the result.
    private fun decode(length: Int, shift: Int, reverse: Boolean, source: CharArray, rotation: Int): String {
        return synchronized(DecodeState4.lock) {
            var chars = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.current = source[DecodeState4.index]
                // Each output char is the source char plus shift, minus decodeOffset (173). Kotlin
                // Char arithmetic wraps within 16 bits instead of failing.
                chars[DecodeState4.index] = DecodeState4.current + shift
                chars[DecodeState4.index] = chars[DecodeState4.index] - decodeOffset
                DecodeState4.index++
            }
            // Rotation moves the first rotation chars to the end: with length 5 and rotation 2,
            // abcde becomes cdeab. The copy is needed because the second arraycopy would otherwise
            // read slots the first one already overwrote.
            if (rotation > 0) {
                DecodeState4.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
            }
            // Reversal runs after rotation, so swapping these two steps would change the result.
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                chars = reversed
            }
            String(chars)
        }
    }
}
