/*
 * Sends fixed analytics events for a transfer and payment confirmation screen through
 * AdobeTracker's singleton, using track, trackPage, trackScreen and the static trackState. Most
 * methods pair a label from eventName with a first argument built by decryptString from a
 * platform-derived integer and an empty char array. Two shared counters are rewritten modulo 128
 * on each call, and their parity picks between near-identical branches, so which branch runs
 * depends on the order in which earlier methods were called. decryptString holds StringDecryptor's
 * lock while it uses that helper's shared index and offset fields.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import crypto.StringDecryptor

/**
 * Singleton whose state lives as long as the process, so the counters carry over from one tracking
 * call to the next.
 */
object TransferConfirmationAdobeTracker {
    /**
     * Set only by initDecryptKey during init and read by every decryptString call, so it holds its
     * value before any public method can run.
     */
    private var decryptKey: Long = 0
    /**
     * Both counters are always assigned a value reduced modulo 128, so they stay within 0..127,
     * and only their parity is tested.
     */
    private var counterA: Int = 0
    private var counterB: Int = 0

    /**
     * Runs on first access to the object: counterA is still 0, so counterB ends at (0 + 15) % 128
     * = 15.
     */
    init {
        counterB = 1
        // Must come before any decryption, because decryptString reads decryptKey.
        initDecryptKey()
        counterB = (counterA + 15) % 128
        if ((counterB % 2) == 0) Unit
    }

    fun trackTransferAction() {
        // Starting from the init state with counterB = 15, counterA becomes 16, which is even, so
        // the else branch runs.
        counterA = (counterB + 1) % 128
        if ((counterA % 2) != 0) {
            // The results of decryptString are interned, so repeated calls with equal text share
            // one String instance.
            AdobeTracker.instance.track(
                decryptString((ViewConfiguration.getPressedStateDuration() ushr 39) + 1, charArrayOf()).intern(),
                decryptString(0 shl (ViewConfiguration.getScrollDefaultDelay() - 61), charArrayOf()).intern()
            )
        } else {
            AdobeTracker.instance.track(
                decryptString((ViewConfiguration.getPressedStateDuration() shr 16) + 1, charArrayOf()).intern(),
                decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, charArrayOf()).intern()
            )
        }
    }

    fun trackAgendaPage() {
        // Starting from counterA = 0, counterB becomes 115, which is odd.
        counterB = (counterA + 115) % 128
        if ((counterB % 2) == 0) Unit
        AdobeTracker.instance.trackScreen(
            AdobeTracker.instance.buildPageName(
                "", "Agenda",
                decryptString(1 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern()
            )
        )
        counterB = (counterA + 35) % 128
        if ((counterB % 2) == 0) {
            throw NullPointerException()
        }
    }

    fun trackAgendaConfirmation() {
        counterA = (counterB + 17) % 128
        if ((counterA % 2) != 0) Unit
        // Called on AdobeTracker itself, not on instance, and passes a literal state name instead
        // of a decrypted one.
        AdobeTracker.trackState("", "Agenda:ConfirmaAgenda")
        counterA = (counterB + 119) % 128
        if ((counterA % 2) != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun trackCreditCardIncentive() {
        // Only the counter update matters here, because both parity checks in this method leave
        // the call path unchanged.
        counterA = (counterB + 89) % 128
        if ((counterA % 2) != 0) Unit
        AdobeTracker.instance.trackPage(
                decryptString(View.combineMeasuredStates(0, 0) + 1, charArrayOf()).intern(),
            AdobeTracker.instance.eventName("IncentivoPagarCartaoCred")
            )
        counterA = (counterB + 85) % 128
        if ((counterA % 2) != 0) Unit
    }

    private fun initDecryptKey() {
        decryptKey = 5712293181110966443L
    }

    /**
     * Both branches make the same call, so the parity only affects which counter values remain for
     * the next method.
     */
    fun trackSchedulingNotAllowedWarning() {
        counterA = (counterB + 125) % 128
        if ((counterA % 2) != 0) {
            AdobeTracker.instance.track(
                decryptString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern(),
                "AvisoAgendamentoNaoPermitido"
            )
        } else {
            AdobeTracker.instance.track(
                decryptString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern(),
                "AvisoAgendamentoNaoPermitido"
            )
        }
        // Written after the event is sent, so it changes the branch taken by the next method that
        // reads counterB.
        counterB = (counterA + 69) % 128
        if ((counterB % 2) == 0) Unit
    }

    fun trackBack() {
        // Starting from counterA = 0, counterB becomes 11, which is odd, so the first branch runs.
        counterB = (counterA + 11) % 128
        if ((counterB % 2) != 0) {
            AdobeTracker.instance.trackPage(
                decryptString(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern(),
                AdobeTracker.instance.eventName("Voltar")
            )
        } else {
            AdobeTracker.instance.trackPage(
                decryptString(ViewConfiguration.getScrollBarFadeDuration() * 126 * 1, charArrayOf()).intern(),
                AdobeTracker.instance.eventName("Voltar")
            )
        }
        counterB = (counterA + 105) % 128
        if ((counterB % 2) != 0) Unit
    }


    fun trackChangeCredential() {
        // Parity of (counterA + 119) chooses between the two trackPage calls; both use the same
        // eventName label.
        counterB = (counterA + 119) % 128
        if ((counterB % 2) != 0) {
            AdobeTracker.instance.trackPage(
                decryptString(1 - View.getDefaultSize(0, 0), charArrayOf()).intern(),
                AdobeTracker.instance.eventName("MudarCredencial")
            )
        } else {
            AdobeTracker.instance.trackPage(
                decryptString(1 shl View.getDefaultSize(1, 1), charArrayOf()).intern(),
                AdobeTracker.instance.eventName("MudarCredencial")
            )
        }
    }

    fun trackSchedule() {
        counterB = (counterA + 109) % 128
        if ((counterB % 2) != 0) {
            // The argument is the sign of the elapsed time since boot compared with 0, giving -1,
            // 0 or 1; the else branch compares with 1 instead.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            AdobeTracker.instance.trackPage(
                decryptString(
                    if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1,
                    charArrayOf()
                ).intern(),
                AdobeTracker.instance.eventName("Agendar")
            )
        } else {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            AdobeTracker.instance.trackPage(
                decryptString(
                    if (elapsedRealtimeNanos < 1L) -1 else if (elapsedRealtimeNanos == 1L) 0 else 1,
                    charArrayOf()
                ).intern(),
                AdobeTracker.instance.eventName("Agendar")
            )
        }
    }

    fun trackPixMessage() {
        // Unlike most methods, this one takes the first branch when the parity is even.
        counterB = (counterA + 27) % 128
        if ((counterB % 2) == 0) {
            AdobeTracker.instance.trackPage(
                decryptString((KeyEvent.getMaxKeyCode() - 78) * 0, charArrayOf()).intern(),
                AdobeTracker.instance.eventName("MensagemPix")
            )
        } else {
            AdobeTracker.instance.trackPage(
                decryptString((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf()).intern(),
                AdobeTracker.instance.eventName("MensagemPix")
            )
        }
    }

    fun trackSaveContact() {
        // Reads counterB and then overwrites counterB at the end, which chains the state into the
        // next call.
        counterA = (counterB + 11) % 128
        if ((counterA % 2) != 0) Unit
        AdobeTracker.instance.trackPage(
                decryptString(1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern(),
            AdobeTracker.instance.eventName("SalvarContato")
            )
        counterB = (counterA + 63) % 128
        if ((counterB % 2) != 0) Unit
    }

    fun trackPay() {
        // Even parity takes the first branch; both branches send the same "Pagar" label.
        counterB = (counterA + 83) % 128
        if ((counterB % 2) == 0) {
            AdobeTracker.instance.trackPage(
                decryptString(0 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
                AdobeTracker.instance.eventName("Pagar")
            )
        } else {
            AdobeTracker.instance.trackPage(
                decryptString(ExpandableListView.getPackedPositionType(0L) + 1, charArrayOf()).intern(),
                AdobeTracker.instance.eventName("Pagar")
            )
        }
    }

    fun trackCancelPayment() {
        // Neither parity check in this method changes which call is made; only the counter values
        // change.
        counterA = (counterB + 45) % 128
        if ((counterA % 2) != 0) Unit
        AdobeTracker.instance.trackPage(
                decryptString(1 - Color.argb(0, 0, 0, 0), charArrayOf()).intern(),
            AdobeTracker.instance.eventName("CancelarPagamento")
            )
        counterA = (counterB + 29) % 128
        if ((counterA % 2) != 0) Unit
    }

    /**
     * Decodes an obfuscated string literal using the class key.
     */
    private fun decryptString(i: Int, s: CharArray): String {
        // The loop mutates StringDecryptor.index and offset, which are shared static fields, so
        // concurrent calls without this lock would corrupt each other's positions.
        synchronized(StringDecryptor.lock) {
            // The buffer's first four chars serve as a repeating mask; they are excluded from the
            // returned text.
            val chars = StringDecryptor.scrambleChars(decryptKey, s, i)
            StringDecryptor.index = 4
            // For each char from position 4 onward, XOR with chars[index % 4] and with the low 32
            // bits of offset * decryptKey; for example, index 5 uses mask chars[1] and offset 1.
            while (StringDecryptor.index < chars.size) {
                StringDecryptor.offset = StringDecryptor.index - 4
                chars[StringDecryptor.index] =
                    (chars[StringDecryptor.index]
                        .toInt() xor chars[StringDecryptor.index % 4]
                        .toInt() xor (StringDecryptor.offset * decryptKey).toInt())
                        .toChar()
                StringDecryptor.index++
            }
            // Drops the four mask chars. A buffer of exactly 4 chars yields an empty string, and a
            // shorter one makes the count negative, so the String constructor throws.
            return String(chars, 4, chars.size - 4)
        }
    }
}
